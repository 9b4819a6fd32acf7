/*
 * Pairs an entity id with its type, both Strings mapped by Gson. Only the id has a getter.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Create this class Parapay for Entity Object Parser
 */

public class EntityObject {
    private
    @Expose
    @SerializedName("entityId")
    String entityId;
    private
    @Expose
    @SerializedName("entityType")
    String entityType;

    public String getEntityId() {
        return entityId;
    }


}
