/*
 * Is the envelope for inbox notifications: status and message, a primitive statusCode, and a
 * ContentInboxModel under object holding the notification list and counts. getContentInbox returns
 * that inner model as parsed.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * Create this class Parapay for InboxNotificationResponseModel
 */

public class InboxNotificationResponseModel implements BaseParserInterface {


    private
    @Expose
    @SerializedName("status")
    String status;
    private
    @Expose
    @SerializedName("message")
    String message;
    /**
     * Because this is a primitive int, it reads 0 when the key is absent.
     */
    private
    @Expose
    @SerializedName("statusCode")
    int statusCode;
    private
    @Expose
    @SerializedName("object")
    ContentInboxModel object;

    public String getStatus() {
        return status;
    }

    public ContentInboxModel getContentInbox() {
        return object;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
