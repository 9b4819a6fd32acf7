/*
 * Gson request body with a single mobileNumber key, tagged with ApiMarkerInterface.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.request.ApiMarkerInterface;

public class RegisterMandiriRequestModel implements ApiMarkerInterface{

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
}
