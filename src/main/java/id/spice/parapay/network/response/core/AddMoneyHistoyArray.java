/*
 * Middle layer between AddMoneyHistoryModel and its entries.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddMoneyHistoyArray {

    /**
     * The list stays null, not empty, when the JSON has no searchTicketResponse key.
     */
    @SerializedName("searchTicketResponse")
    @Expose
    private ArrayList<AddMoneyHistoryData> searchTicketResponse = null;

    }
