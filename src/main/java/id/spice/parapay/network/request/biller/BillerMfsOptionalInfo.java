/*
 * Wraps the list of key/value pairs sent as the biller request's optional info.
 */
package id.spice.parapay.network.request.biller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillerMfsOptionalInfo{
    @SerializedName("info")
    @Expose
    private List<BillerInfo> info;
}
