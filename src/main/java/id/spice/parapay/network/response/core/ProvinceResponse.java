/*
 * Envelope for the province list under "object", with status and message read by Gson.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.ArrayList;

public class ProvinceResponse implements BaseParserInterface {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("object")
    private ArrayList<Province> provinceList = null;

    /**
     * Unboxes statusCode, which Gson leaves null when the key is missing, so such a reply throws
     * NullPointerException here.
     */
    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
