/*
 * Holds a stored token record: app version, id, user id, token, language, app type and the __v
 * value, all as Strings mapped by Gson. It sits under object in CmsResponseToken and declares no
 * getters.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for Save Token pojo class
 */

public class SaveToken {
    private
    @Expose
    @SerializedName("appVersion")
    String appVersion;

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
    @SerializedName("token")
    String token;
    private
    @Expose
    @SerializedName("language")
    String language;

    private
    @Expose
    @SerializedName("appType")
    String appType;

    private
    @Expose
    @SerializedName("__v")
    String v;
}
