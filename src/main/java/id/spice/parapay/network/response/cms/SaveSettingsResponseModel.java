/*
 * Is the envelope for saved settings: message, status, a primitive statusCode and a
 * ContentUserSettingResponse under object. getContentUserSetting returns it as a single record,
 * not the list that GetUserSettingResponseModel carries.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * Create this class Parapay for Save Settings
 */

public class SaveSettingsResponseModel implements BaseParserInterface {

    private @Expose @SerializedName("message")
    String message;

    private @Expose @SerializedName("object")
    ContentUserSettingResponse object;
    private @Expose @SerializedName("status")
    String status;
    /**
     * Because this is a primitive int, an absent key reads as 0.
     */
    private @Expose @SerializedName("statusCode")
    int statusCode;

    public ContentUserSettingResponse getContentUserSetting() {
        return object;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
