/*
 * Gson-bound holder of four string fields read from JSON keys of the same names. It has no
 * constructor or accessors, so only parsing fills it.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Agreement {

    @SerializedName("mrgpe")
    @Expose
    private String mrgpe;
    @SerializedName("mdr")
    @Expose
    private String mdr;
    @SerializedName("sda")
    @Expose
    private String sda;
    @SerializedName("poc")
    @Expose
    private String poc;

}
