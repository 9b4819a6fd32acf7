/*
 * Holds the API base URLs and reads the entity type and sub-type from stored preferences, falling
 * back to fixed defaults when none is stored.
 */
package id.spice.parapay.util;

import android.text.TextUtils;

import id.spice.parapay.session.PreferenceHelper;

/**
 * Configurations for accessing ApiEndpoints.
 */

public class ApiConfig {

    // The "parapay.base.url" system property, when set, points all three at another server.
    public static String BASE_URL_PRIMARY = System.getProperty("parapay.base.url", "https://wallet.example");
    public static String BASE_URL_SECONDARY = System.getProperty("parapay.base.url", "https://wallet.example");
    public static String BASE_URL_TERTIARY = System.getProperty("parapay.base.url", "https://wallet.example");

    /**
     * A stored ENTITY_SUB_TYPE_VALUE is returned as is; a missing or empty one yields "8".
     */
    public static String getEntitySubType() {
        return !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE"))
                ? PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE") : "8";
    }

    /**
     * A stored ENTITY_TYPE_VALUE is returned as is; a missing or empty one yields "85".
     */
    public static String getEntityType() {
        return !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("ENTITY_TYPE_VALUE"))
                ? PreferenceHelper.getInstance().getString("ENTITY_TYPE_VALUE") : "85";
    }
}
