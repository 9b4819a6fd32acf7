/*
 * Is a CMS envelope whose object key holds a SaveToken record. Only status and status code have
 * getters.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class CmsResponseToken implements BaseParserInterface {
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
    SaveToken object;

    public String getStatus() {
        return status;
    }

    @Override
    public int getStatusCode() {
        // Requires statusCode in the JSON, because the Integer is unboxed here without a default.
        return statusCode;
    }
}
