/*
 * Gson body fragment identifying where a request comes from: channel, surrounding system, msisdn,
 * mpin and entity id. Only entityId, channelId and surroundSystem have setters. Unlike
 * MfsRequestInfo, nothing here hashes mpin.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsSourceInfo {

    @Expose
    @SerializedName("channelId")
    private String channelId;

    @Expose
    @SerializedName("surroundSystem")
    private String surroundSystem;

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    @Expose
    @SerializedName("mpin")
    private String mpin;

    @Expose
    @SerializedName("entityId")
    private String entityId;

    public void setEntityId(String entityId){
        this.entityId = entityId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSurroundSystem(String surroundSystem) {
        this.surroundSystem = surroundSystem;
    }

    /**
     * Prints only channelId and surroundSystem. msisdn, mpin and entityId never appear in log
     * output built from this method.
     */
    @Override
    public String toString() {
        return "ClassPojo [channelId = " + channelId + ", surroundSystem = " + surroundSystem + "]";
    }
}
