/*
 * Runs one API call and brings its result back to the main thread. executeRequest captures the
 * URL, the token and the JSON body on the caller's thread. It then either posts a canned mock body
 * or has a pooled worker perform the HTTP exchange through call and read. deliver parses the body
 * into the enumeration's reference class on the main looper and passes it to the subclass's
 * onResponse. Transport failures and parse errors reach the listener's onError instead. Subclasses
 * decide what counts as success through handleResponseCode, and handleDefaultResponse reports
 * success only when it returns true.
 */
package id.spice.parapay.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;

import id.spice.parapay.network.request.ApiMarkerInterface;
import id.spice.parapay.network.response.BaseParserInterface;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.session.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * Does the HTTP for a call: apiType 0 is a GET, 1 a POST of the request as JSON, with the stored
 * auth token in the auth_token header. The work runs off the main thread; the parsed body, or the
 * failure's message, comes back on the main looper.
 */
public abstract class BaseApiClient {

    /**
     * One pool shared by every client instance. It creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Gson gson = new Gson();

    protected void executeRequest(final Context context, final ApiCallback listener, final ApiEnumeration enumeration,
                                  final ApiMarkerInterface requestObject, final boolean mInterfaceUpdatable,
                                  final String progressMessage) throws JSONException {
        // The URL is built now, because a postfix set on the enumeration applies to this call only.
        final String url = enumeration.buildUrl();
        // The token is read when the call is made, not when it runs. A null token leaves the
        // auth_token header out.
        final String authToken = PreferenceHelper.getInstance().getString("auth_token");
        // Serialized up front, so later changes to the request object do not affect this call.
        final String body = requestObject == null ? null : gson.toJson(requestObject);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // When mocking is enabled and a canned body exists for this call, the network is skipped
        // entirely.
        final String cannedBody = MockResponses.mockEnabled ? MockResponses.getMockResponse(enumeration) : null;
        if (cannedBody != null) {
            // Even the canned body is posted rather than delivered inline, so the listener never
            // runs inside executeRequest.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(cannedBody, requestObject, listener, enumeration, mInterfaceUpdatable, progressMessage);
                }
            });
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking exchange, done on the worker thread.
                    final String response = call(url, enumeration.getApiType(), body, authToken);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(response, requestObject, listener, enumeration, mInterfaceUpdatable, progressMessage);
                        }
                    });
                } catch (final IOException e) {
                    // An HTTP error status, a timeout or a connection failure arrives here and is
                    // reported on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e.getMessage(), enumeration);
                            }
                        }
                    });
                }
            }
        });
    }

    private static String call(String url, int apiType, String body, String authToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 30-second limits for connecting and for each read; going past either raises an
            // IOException.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            if (authToken != null) {
                connection.setRequestProperty("auth_token", authToken);
            }
            // Only type 1 sets a method and a body. Any other type keeps the connection's default
            // GET.
            if (apiType == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The stream is closed before the response code is read, so the whole body is sent
                // first. A null request is sent as "{}".
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // For example, a 404 with an empty error body gives the message "404" plus the
            // server's reason phrase. A 404 with a body uses that body as the message.
            if (code >= 400) {
                String error = read(connection.getErrorStream());
                throw new IOException(error.isEmpty() ? code + " " + connection.getResponseMessage() : error);
            }
            return read(connection.getInputStream());
        } finally {
            // Runs on both success and failure.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null, which is treated as an empty body.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only once all of them are collected, so a multi-byte
            // character split across buffers stays intact.
            return bytes.toString("UTF-8");
        }
    }

    private void deliver(String response, ApiMarkerInterface requestObject, ApiCallback listener,
                         ApiEnumeration enumeration, boolean mInterfaceUpdatable, String progressMessage) {
        try {
            // Gson returns null for an empty body, so onResponse can receive a null parsed object.
            BaseParserInterface parsed = gson.fromJson(response, enumeration.getReferenceClass());
            onResponse(parsed, response, requestObject, listener, enumeration, mInterfaceUpdatable, progressMessage);
        } catch (RuntimeException | JSONException e) {
            if (listener != null) {
                listener.onError(e.getMessage(), enumeration);
            }
        }
    }

    /**
     * Always called on the main looper, with both the parsed object and the raw body.
     */
    protected abstract void onResponse(BaseParserInterface parserInterface, String response, ApiMarkerInterface requestObject,
                                       ApiCallback listener, ApiEnumeration enumeration, Boolean mInterfaceUpdatable,
                                       String progressMessage) throws JSONException;

    /**
     * Returns true when the caller should go on with the response.
     */
    protected abstract boolean handleResponseCode(BaseParserInterface baseParserInterface, ApiMarkerInterface requestObject,
                                                  ApiCallback listener, ApiEnumeration enumeration,
                                                  Boolean mInterfaceUpdatable, String progressMessage);

    /**
     * Success is reported only when handleResponseCode returns true. On false, the subclass's
     * handleResponseCode is left to tell the listener.
     */
    protected void handleDefaultResponse(BaseParserInterface parserInterface, ApiMarkerInterface requestObject, ApiCallback listener,
                                         ApiEnumeration enumeration, Boolean mInterfaceUpdatable, String progressMessage) {
        if (handleResponseCode(parserInterface, requestObject, listener, enumeration, mInterfaceUpdatable, progressMessage)) {
            listener.onSuccess(parserInterface, enumeration);
        }
    }

    /**
     * A Toast needs a thread with a looper, which the main-thread delivery path provides.
     */
    protected void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The token in a core response's info, or null when there is none.
     */
    protected String extractAuthToken(String response) {
        // Parses the raw body as the core envelope, whatever the call's own reference class is.
        CoreResponseModel model = gson.fromJson(response, CoreResponseModel.class);
        return model != null && model.getMfsResponseInfo() != null ? model.getMfsResponseInfo().getToken() : null;
    }
}
