/*
 * Top-level transaction request sent as JSON, grouping transaction details, card data and item
 * lines.
 */
package id.spice.parapay.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionRequestModel implements ApiMarkerInterface {

    /**
     * Created eagerly so callers can fill it through the getter without a null check; the getter
     * hands back this same live object.
     */
    @SerializedName("transaction_details")
    @Expose
    private TransactionDetails transactionDetails = new TransactionDetails();
    @SerializedName("credit_card")
    @Expose
    private CreditCard creditCard = new CreditCard();
    /**
     * Stays null until setItemDetails is called, and Gson omits item_details by default while it
     * is null.
     */
    @SerializedName("item_details")
    @Expose
    private List<ItemDetail> itemDetails = null ;

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }


    public void setItemDetails(List<ItemDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }
}
