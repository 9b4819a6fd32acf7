/*
 * Holds the card part of a transaction request, filled through setters and written to JSON by Gson
 * under snake_case keys.
 */
package id.spice.parapay.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCard {



    @SerializedName("card_token")
    @Expose
    private String cardToken;


    @SerializedName("save_card")
    private boolean saveCard;

    @SerializedName("secure")
    @Expose
    private Boolean secure;





    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }





    public void setSecure(Boolean secure) {
        this.secure = secure;
    }



    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }


}
