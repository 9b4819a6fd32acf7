/*
 * Carries the order id and gross amount of a transaction request; grossAmount is a boxed Integer,
 * so the amount goes out as a JSON number.
 */
package id.spice.parapay.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetails {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("gross_amount")
    @Expose
    private Integer grossAmount;




    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGrossAmount(Integer grossAmount) {
        this.grossAmount = grossAmount;
    }
}
