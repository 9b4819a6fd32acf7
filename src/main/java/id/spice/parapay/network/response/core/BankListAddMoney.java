/*
 * Envelope for the bank list used by add money, holding code, status, message and a BankList under
 * "object".
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class BankListAddMoney implements BaseParserInterface {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("object")
    @Expose
    private BankList object;

    @Override
    public int getStatusCode() {
        // Unboxes the Integer field, so a reply lacking statusCode throws NullPointerException.
        return statusCode;
    }
}
