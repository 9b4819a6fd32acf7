/*
 * Parses the logout reply, from which callers read the status text and the numeric code.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

public class LogoutModel implements BaseParserInterface {

    /*
         {
          "status": "SUCCESS",
          "status_code": 100,
          "message": "Logout Successfully!",
          "object": ""
        }
     */

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * object is typed String, so an empty string there parses. A JSON object or array under that
     * key would make Gson fail.
     */
    @SerializedName("object")
    @Expose
    private String object;

    public String getStatus() {
        return status;
    }

    @Override
    public int getStatusCode() {
        // The code comes from the "status_code" key, and if that key is absent, unboxing throws
        // NullPointerException.
        return statusCode;
    }
}
