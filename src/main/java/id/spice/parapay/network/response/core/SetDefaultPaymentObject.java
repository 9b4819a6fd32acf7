package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What setting up a payment method returns: for banks with a registration page, the page to open
 * and the URLs it ends on; on failure, the message.
 */
public class SetDefaultPaymentObject {

    @Expose
    @SerializedName("webViewUrl")
    private String webViewUrl;

    @Expose
    @SerializedName("successUrl")
    private String successUrl;

    @Expose
    @SerializedName("failureUrl")
    private String failureUrl;

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getFailureUrl() {
        return failureUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
