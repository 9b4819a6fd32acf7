package walletserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the wallet server the app calls (the real one cannot be had): a small working
 * replacement on the JDK's HttpServer, listening on 127.0.0.1 only, with its state in memory.
 * Answers follow the app's two wire envelopes (status 100 is success), computed from the request
 * and the state. Tests start it in-process on a free port; main() runs it standalone.
 */
public class WalletServer {

    /** Who may call a route. */
    public enum Access { PUBLIC, SIGNED_IN, REFRESH }

    /** Which envelope a route answers in. */
    public enum Envelope { CORE, CMS }

    /** Works out the answer to one call. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One incoming call: its path, JSON body and, when it carries a valid token, its session. */
    public static class Call {
        public String method;
        public String path;
        /** The part of the path after the route's prefix, e.g. "62/8123/85". */
        public String rest;
        public JsonObject body;
        public String token;
        public WalletState.Session session;

        /** The signed-in account, or null on a public call without a session. */
        public WalletState.Account account() {
            return session == null ? null : session.account;
        }

        /** A string of mfsRequestInfo, or null. */
        public String info(String key) {
            return string(body == null ? null : body.getAsJsonObject("mfsRequestInfo"), key);
        }

        /** A top-level string of the body (the content calls' shape), or null. */
        public String field(String key) {
            return string(body, key);
        }

        /** A string of mfsCommonServiceRequest.mfsTransactionInfo, or null. */
        public String transactionInfo(String key) {
            JsonObject common = body == null ? null : body.getAsJsonObject("mfsCommonServiceRequest");
            return string(common == null ? null : common.getAsJsonObject("mfsTransactionInfo"), key);
        }

        private static String string(JsonObject object, String key) {
            if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
                return null;
            }
            JsonElement value = object.get(key);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    private static class Route {
        final String prefix;
        final Envelope envelope;
        final Access access;
        final Handler handler;

        Route(String prefix, Envelope envelope, Access access, Handler handler) {
            this.prefix = prefix;
            this.envelope = envelope;
            this.access = access;
            this.handler = handler;
        }
    }

    /** The status of a call whose token expired: the app fetches a new one and replays it. */
    public static final int STALE_TOKEN = 122345678;
    /** The status of a call whose session is gone. */
    public static final int SESSION_EXPIRED = 120;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final WalletState state;
    /** The path of every JSON call received, in order. */
    public final List<String> calls = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public WalletServer(WalletState state) {
        this.state = state;
        RegistrationEndpoints.register(this);
        HomeEndpoints.register(this);
        ProfileEndpoints.register(this);
        InboxEndpoints.register(this);
        MerchantEndpoints.register(this);
        PaymentEndpoints.register(this);
    }

    public void route(String prefix, Envelope envelope, Access access, Handler handler) {
        routes.add(new Route(prefix, envelope, access, handler));
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. */
    public WalletServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at, e.g. "http://127.0.0.1:8123". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/qr/") || path.startsWith("/bank/")) {
                Pages.serve(this, exchange);
                return;
            }
            synchronized (state) {
                calls.add(path);
            }
            Route route = find(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("No such call: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call();
            call.method = exchange.getRequestMethod();
            call.path = path;
            call.rest = path.substring(route.prefix.length());
            String text = read(exchange.getRequestBody());
            call.body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            call.token = exchange.getRequestHeaders().getFirst("auth_token");
            Object answer;
            synchronized (state) {
                answer = checkAccess(route, call);
                if (answer == null) {
                    answer = route.handler.handle(call);
                }
            }
            send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Route find(String path) {
        Route best = null;
        for (Route route : routes) {
            if (path.startsWith(route.prefix) && (best == null || route.prefix.length() > best.prefix.length())) {
                best = route;
            }
        }
        return best;
    }

    /**
     * An unknown token is taken as no token (its session is gone); an expired one is stale (only
     * the token refresh takes it). Signed-in calls and the refresh need a known one.
     * Returns the refusal, or null when the call may go on.
     */
    private Object checkAccess(Route route, Call call) {
        WalletState.Session session = call.token == null ? null : state.sessions.get(call.token);
        if (session != null) {
            if (session.expired() && route.access != Access.REFRESH) {
                return refusal(route, STALE_TOKEN, "Auth token expired");
            }
            call.session = session;
        }
        if ((route.access == Access.SIGNED_IN && (call.session == null || call.account() == null))
                || (route.access == Access.REFRESH && call.session == null)) {
            return refusal(route, SESSION_EXPIRED, "Session expired");
        }
        return null;
    }

    private Object refusal(Route route, int code, String message) {
        return route.envelope == Envelope.CORE ? core(code, message, null) : cms(code, "Failed", message, null);
    }

    /** The account and payment calls' envelope; 100 is success. */
    public static Map<String, Object> core(int code, String description, Object responseInfo) {
        return obj("mfsCommonServiceResponse", obj(
                        "mfsStatusInfo", obj("status", code == 100 ? "Success" : "Failed", "errorCode", code, "errorDescription", description),
                        "mfsTransactionInfo", obj("timestamp", String.valueOf(System.currentTimeMillis()), "requestId", "0",
                                "responseId", String.valueOf(ThreadLocalRandom.current().nextLong(1000000000000000L, 9999999999999999L)))),
                "mfsResponseInfo", responseInfo,
                "mfsOptionalInfo", obj("info", null));
    }

    public static Map<String, Object> coreOk(Object responseInfo) {
        return core(100, "Success.", responseInfo);
    }

    /** The content calls' envelope; 100 is success. */
    public static Map<String, Object> cms(int code, String status, String message, Object object) {
        return obj("statusCode", code, "status", status, "message", message, "object", object, "requestId", null, "responseId", null);
    }

    public static Map<String, Object> cmsOk(Object object) {
        return cms(100, "Success", "Success", object);
    }

    /** An ordered JSON object from key/value pairs. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in on its own: java walletserver.WalletServer [port]. */
    public static void main(String[] args) throws Exception {
        WalletServer server = new WalletServer(WalletState.seeded()).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Wallet stand-in listening on " + server.baseUrl());
    }
}
