/*
 * Records one app rating: the numeric rating, app type, id, user id, review text, rating date, the
 * __v value, and whether it was updated on the app store. That last value is kept as a String. No
 * getters are declared.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for Rate App Data
 */

public class RateAppData {

    private @Expose @SerializedName("rating")
    Integer rating;
    private @Expose @SerializedName("appType")
    String appType;
    private @Expose @SerializedName("_id")
    String id;
    private @Expose @SerializedName("userId")
    String userId;
    private @Expose @SerializedName("review")
    String review;
    private @Expose @SerializedName("ratingDate")
    String ratingDate;
    private @Expose @SerializedName("__v")
    Integer v;
    private @Expose @SerializedName("isUpdatedOnAppStore")
    String isUpdatedOnAppStore;

}
