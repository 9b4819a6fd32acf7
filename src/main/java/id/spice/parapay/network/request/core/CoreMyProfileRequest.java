/*
 * Request body carrying a customer id, its type and an entity type under in_-prefixed keys; with
 * no setters, only reflection fills these fields.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.request.ApiMarkerInterface;

public class CoreMyProfileRequest implements ApiMarkerInterface {

    @SerializedName("in_CUSTOMER_ID_TYPE")
    @Expose
    private String inCUSTOMERIDTYPE;
    @SerializedName("in_CUSTOMER_ID")
    @Expose
    private String inCUSTOMERID;
    @SerializedName("in_ENTITY_TYPE")
    @Expose
    private String inENTITYTYPE;
}
