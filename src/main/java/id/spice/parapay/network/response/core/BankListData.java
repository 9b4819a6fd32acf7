/*
 * One bank account entry parsed from JSON, with account number, account name, bin and bank name.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankListData {
    @SerializedName("accNo")
    @Expose
    private String accNo;
    @SerializedName("accName")
    @Expose
    private String accName;
    @SerializedName("bin")
    @Expose
    private String bin;
    @SerializedName("bankName")
    @Expose
    private String bankName;

    /**
     * isChecked carries no Gson annotations and starts false.
     */
    private boolean isChecked;
}
