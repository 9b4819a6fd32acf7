/*
 * One key/value pair in a biller request's optional info list; it has no setters.
 */
package id.spice.parapay.network.request.biller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerInfo {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

}
