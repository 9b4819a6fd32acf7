/*
 * Holds one entry of an add-money history list as Gson reads it. Each field is a String bound by
 * @SerializedName to the JSON key of the same name, and each is marked with @Expose. The class has
 * no constructor or accessors, so values reach it only through reflective parsing.
 * AddMoneyHistoyArray collects these entries in its searchTicketResponse list.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddMoneyHistoryData {

    @SerializedName("txnId")
    @Expose
    private String txnId;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    /**
     * insertDate, modifyDate and timestamp are kept as the raw strings from the reply, and nothing
     * here parses or checks their format.
     */
    @SerializedName("insertDate")
    @Expose
    private String insertDate;
    @SerializedName("modifyDate")
    @Expose
    private String modifyDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("ticketId")
    @Expose
    private String ticketId;
    @SerializedName("ppAccNo")
    @Expose
    private String ppAccNo;
    @SerializedName("accId")
    @Expose
    private String accId;
    @SerializedName("bankWalletId")
    @Expose
    private String bankWalletId;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("ppAccName")
    @Expose
    private String ppAccName;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("amountCode")
    @Expose
    private String amountCode;

}
