/*
 * One pending-money record as Gson reads it: ticket and transaction ids, amount and bank details,
 * status, remarks and timing values. The class declares no accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingMoneyResponseData {

    /**
     * timerValue, timeStamp and expiryTimestamp are primitive longs, so each absent key reads as
     * 0.
     */
    @Expose
    @SerializedName("timerValue")
    private long timerValue;

    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("ticketId")
    private String ticketId;
    @Expose
    @SerializedName("comments")
    private String comments;
    @Expose
    @SerializedName("bankWalletId")
    private String bankWalletId;
    @Expose
    @SerializedName("amountCode")
    private String amountCode;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("updateCode")
    private String updateCode;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("txnId")
    private String txnId;
    /**
     * statusCode is a string here, while PendingMoneyResponseModel, which holds this record under
     * "object", keeps its own statusCode as an Integer.
     */
    @Expose
    @SerializedName("statusCode")
    private String statusCode;
    @Expose
    @SerializedName("expiryTimestamp")
    private long expiryTimestamp;
    /**
     * insertDate and modifyDate stay strings, unlike the long timestamps, so parse them before
     * comparing.
     */
    @Expose
    @SerializedName("insertDate")
    private String insertDate;
    @Expose
    @SerializedName("ppAccNo")
    private String ppAccNo;
    @Expose
    @SerializedName("ppAccName")
    private String ppAccName;
    @Expose
    @SerializedName("modifyDate")
    private String modifyDate;
    @Expose
    @SerializedName("accId")
    private String accId;

}
