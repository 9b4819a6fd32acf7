/*
 * Holds the contact details carried in the app-launch configuration: one email address and a list
 * of contact strings. Each stays null when its key is absent.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Create this class Parapay for Contact parser pojo class
 */

public class Contact {

    private
    @Expose
    @SerializedName("email")
    String email;
    private
    @Expose
    @SerializedName("contactList")
    List<String> contactList = null;

    public String getEmail() {
        return email;
    }

    public List<String> getContactList() {
        return contactList;
    }

}
