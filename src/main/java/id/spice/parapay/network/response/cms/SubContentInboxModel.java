/*
 * Holds one inbox notification: read and importance markers, user name and msisdn, amount, ids,
 * channel, service, subject, type, body, transaction id, icon, user id, status and two time
 * values. Every field but __v is a String, including isRead and isImportant, so those markers are
 * text. Getters cover only icon, timestampNum, id, body and subject.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for Content Inbox
 */

public class SubContentInboxModel {

    private  @Expose @SerializedName("isRead")
    String isRead;
    private  @Expose @SerializedName("userName")
    String userName;
    private  @Expose @SerializedName("msisdn")
    String msisdn;
    private  @Expose @SerializedName("amount")
    String amount;
    private  @Expose @SerializedName("_id")
    String id;
    private  @Expose @SerializedName("__v")
    Integer v;
    private  @Expose @SerializedName("isImportant")
    String isImportant;
    private  @Expose @SerializedName("channel")
    String channel;
    private  @Expose @SerializedName("service")
    String service;
    private  @Expose @SerializedName("subject")
    String subject;
    private  @Expose @SerializedName("type")
    String type;
    private  @Expose @SerializedName("timestamp")
    String timestamp;
    private  @Expose @SerializedName("body")
    String body;
    private  @Expose @SerializedName("transactionId")
    String transactionId;
    private  @Expose @SerializedName("icon")
    String icon;
    /**
     * The numeric timestamp is kept as a String, so ordering by it as text differs from numeric
     * order when lengths differ. For example, "9" sorts after "10".
     */
    private  @Expose @SerializedName("timestampNum")
    String timestampNum;
    private  @Expose @SerializedName("userId")
    String userId;
    private  @Expose @SerializedName("status")
    String status;

    public String getIcon() {
        return icon;
    }
    public String getTimestampNum() {
        return timestampNum;
    }

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }
}
