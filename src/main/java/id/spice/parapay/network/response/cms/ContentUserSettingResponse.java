/*
 * Holds one user's stored settings record: ids, app type, notification, language,
 * transaction-email, two-step and gallery preferences, and an update timestamp. Every value,
 * including on/off preferences, arrives as a String, so any check of a preference compares text
 * rather than booleans. Getters cover only the gallery, notification, language and
 * transaction-email values.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for Content User Setting
 */

public class ContentUserSettingResponse {

    private
    @Expose
    @SerializedName("_id")
    String id;
    private
    @Expose
    @SerializedName("userId")
    String userId;
    private
    @Expose
    @SerializedName("appType")
    String appType;
    private
    @Expose
    @SerializedName("allowNotification")
    String allowNotification;
    private
    @Expose
    @SerializedName("language")
    String language;
    private
    @Expose
    @SerializedName("emailForTransaction")
    String emailForTransaction;
    private
    @Expose
    @SerializedName("twoStepAuthentication")
    String twoStepAuthentication;
    private
    @Expose
    @SerializedName("storageGalleryStatus")
    String storageGalleryStatus;

    private
    @Expose
    @SerializedName("updatedTimeStamp")
    String updatedTimeStamp;
    /**
     * Maps the __v key, kept as a String.
     */
    private
    @Expose
    @SerializedName("__v")
    String v;

    public String getStorageGalleryStatus() {
        return storageGalleryStatus;
    }

    public String getAllowNotification() {
        return allowNotification;
    }

    public String getLanguage() {
        return language;
    }

    public String getEmailForTransaction() {
        return emailForTransaction;
    }
}
