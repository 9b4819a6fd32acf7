/*
 * One province entry, a name and an id, both strings, as Gson reads it; the class has no
 * accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Province {

    @Expose
    @SerializedName("provinceName")
    private String provinceName;
    @Expose
    @SerializedName("provinceId")
    private String provinceId;

}
