/*
 * A named group of promotion offers as Gson reads it from one entry of the "object" array.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoObject {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Null, not empty, when "offers" is absent.
     */
    @Expose
    @SerializedName("offers")
    private List<PromoOffer> offers = null;

    public String getName() {
        return name;
    }

    public List<PromoOffer> getOffers() {
        return offers;
    }
}
