/*
 * Holds a bank-list response mapped from JSON by Gson: status text, message, a numeric statusCode
 * and a list of BankListData entries under the object key. Only the status code is readable from
 * outside.
 */
package id.spice.parapay.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.core.BankListData;

import java.util.List;

/**
 * Create this class Parapay for Bank List Response
 */

public class BankListModel implements BaseParserInterface {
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
    List<BankListData> object = null;

    @Override
    public int getStatusCode() {
        // A missing statusCode key leaves the Integer null, which is reported as 0.
        return statusCode != null ? statusCode : 0;
    }

}
