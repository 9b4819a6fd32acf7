/*
 * Carries a transaction response's redirect URL and token as mapped by Gson. Only the token has a
 * getter, and the status code is fixed rather than parsed.
 */
package id.spice.parapay.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for Transaction Response
 */

public class TransactionResponseModel implements BaseParserInterface {
    private
    @Expose
    @SerializedName("redirect_url")
    String redirectUrl;
    private
    @Expose
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }

    @Override
    public int getStatusCode() {
        // Always 0, whatever the JSON holds, because the model maps no status key.
        return 0;
    }
}
