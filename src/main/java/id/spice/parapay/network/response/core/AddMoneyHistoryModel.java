/*
 * Top-level Gson envelope for the add-money history reply, holding status, numeric code and
 * message, with the entries nested in an AddMoneyHistoyArray under the "object" key.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class AddMoneyHistoryModel  implements BaseParserInterface {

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
    private AddMoneyHistoyArray object;

    @Override
    public int getStatusCode() {
       // Auto-unboxes the Integer field, so a reply without statusCode throws NullPointerException
       // here instead of giving a default.
       return statusCode;
    }

}
