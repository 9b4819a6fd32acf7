/*
 * Describes one language from the CMS language list: its name, id, code, country and status. Only
 * name and code have getters.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for Language pojo class
 */

public class LanguageModel {
    private
    @Expose
    @SerializedName("name")
    String name;    private
    @Expose
    @SerializedName("_id")
    String id;
    private
    @Expose
    @SerializedName("code")
    String code;
    private
    @Expose
    @SerializedName("country")
    String country;
    /**
     * Status is kept as text, not as a flag.
     */
    private
    @Expose
    @SerializedName("status")
    String status;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
