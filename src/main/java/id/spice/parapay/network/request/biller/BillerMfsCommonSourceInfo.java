/*
 * Source metadata nested in a biller request under mfsCommonSourceInfo; with no setters, its
 * fields are filled only through reflection such as Gson.
 */
package id.spice.parapay.network.request.biller;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerMfsCommonSourceInfo{
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("surroundSystem")
    @Expose
    private String surroundSystem;
    @SerializedName("transType")
    @Expose
    private String transType;
    @SerializedName("clientTransactionId")
  @Expose
     private String clientTransactionId;
    @SerializedName("channelId")
  @Expose
     private String channelId;
    /**
     * A primitive long defaults to 0, so timestamp is always written, even when never set.
     */
    @SerializedName("timestamp")
  @Expose
     private long timestamp;

}
