/*
 * Sends requests through the inherited executeRequest and checks each parsed status code before
 * normal handling. For code 120 it shows a session-expired message. For the refresh code it keeps
 * the failed request in a single slot and asks for a new auth token. When that token reply passes
 * the code check, the token is saved in preferences and the kept request is sent again.
 */
package id.spice.parapay.network;

import android.content.Context;
import android.text.TextUtils;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.request.ApiMarkerInterface;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.BaseParserInterface;
import id.spice.parapay.utilities.AppUtils;

import org.json.JSONException;

/**
 * An Api response handler to handle an api response while checking code
 * to determine the further flow of application
 */
public class ApiResponseHandler extends BaseApiClient {

    /**
     * This is set when a token refresh starts and cleared when its answer arrives. While it is
     * true, further expiry responses are neither queued nor refreshed again.
     */
    private boolean retrying = false;
    private Context context;
    private ApiCallback listener;
    private QueuedApiRequest pendingRequest ;

    public ApiResponseHandler(ApiCallback listener, Context context) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Always passes the handler's own context and listener, so a resent queued request reports to
     * this listener, not to the one stored in QueuedApiRequest.
     */
    public <T> void sendRequest(ApiEnumeration enumeration, ApiMarkerInterface requestClassObj, boolean mInterfaceUpdatable,String progressMessage) throws JSONException {
        executeRequest(context, listener, enumeration, requestClassObj, mInterfaceUpdatable,progressMessage);
    }


    @Override
    protected void onResponse(BaseParserInterface parserInterface, String response, ApiMarkerInterface requestObject, ApiCallback listener,
                              ApiEnumeration enumeration, Boolean mInterfaceUpdatable, String progressMessage) throws JSONException {

        // With no listener the response is dropped, including a token reply, so a queued request
        // is never resent.
        if (listener != null) {
            switch (enumeration) {
                case RU_NEW_AUTH_TOKEN:
                    // Cleared before the code check, so even a failed token reply lets the next
                    // refresh-code response start a new refresh.
                    retrying = false;
                    if(handleResponseCode(parserInterface, requestObject, listener, enumeration, mInterfaceUpdatable, progressMessage )) {
                        // The token is extracted twice, once to test it and once to store it; an
                        // empty or null token keeps the value saved earlier.
                        if(!TextUtils.isEmpty(extractAuthToken(response))) {
                            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                            preferenceHelper.putString("auth_token",extractAuthToken(response));
                        }

                        // This assumes handleResponseCode queued a call first; pendingRequest is
                        // null otherwise. The queued progress message is passed on again.
                        sendRequest(pendingRequest.getEnumeration(),pendingRequest.getRequest(), pendingRequest.getRetryFlag(),pendingRequest.getProgressMessage());

                    } else {
                        listener.onError(context.getString(R.string.no_response), enumeration);

                    }

                    break;

                default:
                    handleDefaultResponse(parserInterface, requestObject, listener, enumeration, mInterfaceUpdatable, progressMessage);
                    break;
            }

        }
    }


    @Override
    protected boolean handleResponseCode(BaseParserInterface baseParserInterface, ApiMarkerInterface requestObject, ApiCallback
                                         listener, ApiEnumeration enumeration, Boolean mInterfaceUpdatable, String progressMessage) {
        int code;
        try {
            // If the status code cannot be read, the reply counts as passing and normal handling
            // continues.
            code = baseParserInterface.getStatusCode();
        } catch (Exception e) {
            return true;
        }
        try {
            switch (code) {
                case 120:
                    showMessage(context, context.getString(R.string.msg_session_expired));
                    return false;
                case 122345678:
                    // Queue the failed request and fetch a new auth token before retrying it
                    if (!retrying) {

                        // Keeps the original flag and progress message, so the resend after the
                        // token reply repeats the same call.
                        pendingRequest = new QueuedApiRequest(requestObject,listener,enumeration,mInterfaceUpdatable, progressMessage);

                        retrying = true;
                        CoreServiceRequest request = AppUtils.buildCoreServiceRequest(context);
                        sendRequest(ApiEnumeration.RU_NEW_AUTH_TOKEN, request, mInterfaceUpdatable, progressMessage);
                    }
                    // Returns false whether or not a refresh started, so this reply never reaches
                    // normal handling.
                    return false;
                default:
                    return true;
            }
        } catch (Exception e) {
            // Any exception from showing the message or sending the refresh, such as a
            // JSONException from sendRequest, yields false.
            return false;
        }
    }
}
