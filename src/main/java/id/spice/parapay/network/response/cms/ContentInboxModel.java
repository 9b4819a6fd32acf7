/*
 * Holds inbox data: a list of SubContentInboxModel notifications plus total and unread counts.
 * Only the list has a getter, so the counts are parsed but not readable here.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Create this class Parapay for ContentInbox Parser
 */

public class ContentInboxModel {

    private
    @Expose
    @SerializedName("notifications")
    ArrayList<SubContentInboxModel> notifications;
    private
    @Expose
    @SerializedName("totalNotifications")
    Integer totalNotifications;
    private
    @Expose
    @SerializedName("unreadNotifications")
    Integer unreadNotifications;

    public ArrayList<SubContentInboxModel> getNotifications() {
        return notifications;
    }
}
