/*
 * Gson body fragment carrying per-request metadata: a timestamp, a request id and a service type,
 * each set through its own setter.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MfsTransactionInfo {

    /**
     * A primitive long, so an unset timestamp serializes as 0 rather than being omitted. It is
     * sent as a JSON number.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("requestId")
    private String requestId;

    @Expose
    @SerializedName("serviceType")
    private String serviceType;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public String toString() {
        return "ClassPojo [timestamp = " + timestamp + ", requestId = " + requestId + ", serviceType = " + serviceType + "]";
    }
}
