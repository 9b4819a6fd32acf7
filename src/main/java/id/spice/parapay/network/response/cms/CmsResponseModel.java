/*
 * Is the CMS envelope for screen content. Besides status, message and statusCode, it carries a
 * ScreenData object whose arrays group BaseScreenDataModel entries by section, such as services
 * and offers.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * Create this class Parapay for cms response Model
 */

public class CmsResponseModel implements BaseParserInterface {

    private
    @Expose
    @SerializedName("status")
    String status;
    private
    @Expose
    @SerializedName("message")
    String message;
    private
    @Expose
    @SerializedName("statusCode")
    Integer statusCode;
    private
    @Expose
    @SerializedName("object")
    ScreenData screenData = null;


    @Override
    public int getStatusCode() {
        // Unboxes the Integer with no null check, so the statusCode key must be present before
        // this is called.
        return statusCode;
    }

    public ScreenData getScreenData() {
        return screenData;
    }

    public String getStatus() {
        return status;
    }


    public String getMessage() {
        return message;
    }
}
