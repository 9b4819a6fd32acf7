/*
 * Wraps an info value typed Object, so Gson accepts any JSON shape there.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsOtpOptionalInfo {

    @SerializedName("info")
    @Expose
    private Object info;
}
