/*
 * Gson-bound record of one bank account entry with wallet id, limit, status, names, account
 * number, settlement and date fields, all as strings. It has no accessors or constructor, so it
 * only holds data as parsed.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bank {

    @SerializedName("walletId")
    @Expose
    private String walletId;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * maxLimit is kept as text, and nothing here converts it or checks its range.
     */
    @SerializedName("maxLimit")
    @Expose
    private String maxLimit;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("nickName")
    @Expose
    private String nickName;
    @SerializedName("insertDate")
    @Expose
    private String insertDate;
    @SerializedName("bin")
    @Expose
    private String bin;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("settlementFor")
    @Expose
    private String settlementFor;
    @SerializedName("beneficiaryType")
    @Expose
    private String beneficiaryType;
    /**
     * lastModifiedDate and insertDate stay as unparsed strings.
     */
    @SerializedName("lastModifiedDate")
    @Expose
    private String lastModifiedDate;
}
