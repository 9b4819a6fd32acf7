/*
 * Envelope listing KycModel entries with code, status and message.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

public class KycResponse implements BaseParserInterface {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The Java name differs from the JSON key, so the list is read from "object" into kycList.
     */
    @SerializedName("object")
    @Expose
    private ArrayList<KycModel> kycList = null;

    @Override
    public int getStatusCode() {
        // Unboxing fails with NullPointerException when statusCode is missing.
        return statusCode;
    }
}
