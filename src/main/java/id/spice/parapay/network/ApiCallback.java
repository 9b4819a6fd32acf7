package id.spice.parapay.network;

/**
 * Receives the outcome of one call: the parsed response, or the message of a failure.
 */
public interface ApiCallback<T> {
    void onSuccess(T result, ApiEnumeration apiType);

    void onError(String error, ApiEnumeration apiType);
}
