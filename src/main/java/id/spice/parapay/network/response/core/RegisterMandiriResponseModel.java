/*
 * Holds the status, ticket and mobile number fields of a reply, as read by Gson.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class RegisterMandiriResponseModel implements BaseParserInterface {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("ticket")
    private String ticket;
    @Expose
    @SerializedName("mobileno")
    private String mobileno;

    /**
     * Always returns 0 and does not read the status field, so callers cannot use it to tell
     * outcomes apart.
     */
    @Override
    public int getStatusCode() {
        return 0;
    }
}
