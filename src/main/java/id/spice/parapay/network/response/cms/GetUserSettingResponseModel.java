/*
 * Is the envelope for user settings: status, message, a primitive statusCode and a list of
 * ContentUserSettingResponse records under object, exposed through getContentUserSettings.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

/**
 * Create this class Parapay for GetUserSettingResponse
 */

public class GetUserSettingResponseModel implements BaseParserInterface {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Because this is a primitive int, an absent key leaves 0, and getStatusCode cannot fail on
     * null.
     */
    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    @Expose
    @SerializedName("object")
    private ArrayList<ContentUserSettingResponse> object;


    public ArrayList<ContentUserSettingResponse> getContentUserSettings() {
        return object;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

}
