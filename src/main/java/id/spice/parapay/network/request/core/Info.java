package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One key/value pair of a request's optional info, e.g. ("platform", "1").
 */
public class Info {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public Info(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
