/*
 * Is an envelope listing entities. Besides status, message and statusCode, it keeps untyped
 * request and response ids and a list of EntityObject id-and-type pairs from the object key, which
 * getEntityObjects returns.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

import java.util.List;

/**
 * Create this class Parapay for Entity Parser
 */

public class EntityModel implements BaseParserInterface {
    private
    @Expose
    @SerializedName("status")
    String status;
    private
    @Expose
    @SerializedName("message")
    String message;
    private
    @Expose
    @SerializedName("statusCode")
    Integer statusCode;
    private
    @Expose
    @SerializedName("requestId")
    Object requestId;
    private
    @Expose
    @SerializedName("responseId")
    Object responseId;
    private
    @Expose
    @SerializedName("object")
    List<EntityObject> object = null;

    public String getStatus() {
        return status;
    }


    public List<EntityObject> getEntityObjects() {
        return object;
    }


    @Override
    public int getStatusCode() {
        // A null statusCode maps to 0, so a real code of 0 cannot be told apart from a missing
        // one.
        return statusCode != null ? statusCode : 0;
    }
}
