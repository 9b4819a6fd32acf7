/*
 * Gson-bound record of a key and value pair tied to a wallet id and its own id, all kept as
 * strings, with no accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddMore {

    @SerializedName("walletId")
    @Expose
    private String walletId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
}
