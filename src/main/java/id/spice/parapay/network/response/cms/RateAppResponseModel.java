/*
 * Is the envelope for an app rating. It pairs status, message and a primitive statusCode with a
 * RateAppData record under object, which has no getter here.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * Create this class Parapay for Get Rate App Response
 */

public class RateAppResponseModel implements BaseParserInterface {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * An absent key leaves this at 0.
     */
    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    @Expose
    @SerializedName("object")
    private RateAppData object;


    @Override
    public int getStatusCode() {
        return statusCode;
    }

}
