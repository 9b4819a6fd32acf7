package id.spice.parapay.network;

import id.spice.parapay.network.request.ApiMarkerInterface;

/**
 * This holds a call back while a new auth token is fetched. It is later resent with the same
 * enumeration, request, flag and progress message.
 */
public class QueuedApiRequest {
    private ApiEnumeration enumeration;
    private ApiMarkerInterface request;
    private ApiCallback listener;
    private Boolean retryFlag;
    private String progressMessage;

    public QueuedApiRequest(ApiMarkerInterface request, ApiCallback listener, ApiEnumeration enumeration, Boolean retryFlag, String progressMessage) {
        this.request = request;
        this.listener = listener;
        this.enumeration = enumeration;
        this.retryFlag = retryFlag;
        this.progressMessage=progressMessage;
    }

    public ApiMarkerInterface getRequest() {
        return request;
    }

    public ApiEnumeration getEnumeration() {
        return enumeration;
    }

    public Boolean getRetryFlag() {
        return retryFlag;
    }
    public String getProgressMessage() {
        return progressMessage;
    }
}
