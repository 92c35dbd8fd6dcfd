package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP layer. A request goes to the base URL + "/area/action.php" with the user's
 * X-API-USERID and X-API-PASSWORD headers; the reply is {"errno", "content", "data"}. errno 0
 * hands data, read with Gson, to onSuccess; any other errno hands errno and content to onFail,
 * and a failed network hands -1. Callbacks run on the main thread.
 */
public class HttpApi {

    public static final String HEADER_USERID = "X-API-USERID";
    public static final String HEADER_PASSWORD = "X-API-PASSWORD";
    public static final String NETWORK_ERROR = "网络连接失败，请检查您的网络";

    static final Gson GSON = new Gson();
    /**
     * A cached pool adds a thread for each request that runs at the same time. Idle threads are
     * reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static HttpApi instance;

    /**
     * Lazy and synchronized, so one instance even when first asked from several threads.
     */
    public static synchronized HttpApi getInstance() {
        if (instance == null) {
            instance = new HttpApi();
        }
        return instance;
    }

    /** The server: the host stored for this install (SharedPrefs.currentHost), else the setting. */
    public static String baseUrl() {
        // Read on every request, so a stored host takes effect from the next request. An empty
        // stored host falls back to the resource.
        String host = MiChatApplication.getContext().getSharedPreferences(SharedPrefs.commonPrefName, Context.MODE_PRIVATE)
                .getString(SharedPrefs.currentHost, "");
        return StringUtils.isEmpty(host) ? MiChatApplication.getContext().getString(R.string.server_base_url) : host;
    }

    /** Posts the form params in the background and hands the reply's data, read as type, on. */
    public static <T> void post(final String path, final Map<String, String> params, final Type type,
                                final LoadCallback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = open(path);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    byte[] body = encode(params).getBytes("UTF-8");
                    // Fixed length sends Content-Length and streams the already encoded body.
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                    // deliver runs inside the try, so a Gson or JSON error in the reply also ends
                    // as -1.
                    deliver(readReply(connection), type, callback);
                } catch (IOException | RuntimeException e) {
                    fail(callback, -1, NETWORK_ERROR);
                }
            }
        });
    }

    /** Makes the uploaded photo (its URL and the upload's paramA, paramB) the user's head photo. */
    public void updateHeadpho(String headpho, String paramA, String paramB, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("headpho", headpho);
        params.put("paramA", paramA);
        params.put("paramB", paramB);
        post("/user/update_headpho.php", params, String.class, callback);
    }

    /**
     * Records the face check: the liveness session, its living photo, the head photo it was
     * compared with, and compareResult "1" passed or "0" failed.
     */
    public void submitFaceAuth(String userid, String sessionId, String livingPhoto, String headpho, String paramA,
                               String paramB, String compareResult, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("session_id", sessionId);
        params.put("living_photo", livingPhoto);
        params.put("headpho", headpho);
        params.put("paramA", paramA);
        params.put("paramB", paramB);
        params.put("compare_result", compareResult);
        post("/auth/submit_face_auth.php", params, String.class, callback);
    }

    static void background(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** A POST connection to the path, carrying the user's credentials. */
    static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setRequestProperty(HEADER_USERID, ApiCredentials.getUserid());
        connection.setRequestProperty(HEADER_PASSWORD, ApiCredentials.getPassword());
        return connection;
    }

    static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        // A null map gives an empty body. A null value is sent as "key=".
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String value = e.getValue() == null ? "" : e.getValue();
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        return sb.toString();
    }

    static JsonObject readReply(HttpURLConnection connection) throws IOException {
        // Replies of 400 and above are read from the error stream. The server's
        // {"errno","content"} then still reaches onFail. With no body at all, it fails as
        // IOException.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // A reply that is not a JSON object throws here, and callers turn that into -1.
        return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
    }

    /** errno 0 hands data on as type (a String type gets data's text, or content when no data). */
    static <T> void deliver(JsonObject reply, Type type, LoadCallback<T> callback) {
        // A missing errno gives -1, the same code as a network failure.
        int errno = reply.has("errno") ? reply.get("errno").getAsInt() : -1;
        String content = reply.has("content") && !reply.get("content").isJsonNull() ? reply.get("content").getAsString() : "";
        if (errno != 0) {
            fail(callback, errno, content);
            return;
        }
        JsonElement data = reply.get("data");
        Object result;
        if (type == String.class) {
            // Example: {"errno":0,"data":5} gives "5", an object data gives its JSON text, and
            // {"errno":0,"content":"ok"} gives "ok".
            result = data == null || data.isJsonNull() ? content : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        } else {
            // A missing data gives null for non-String types.
            result = GSON.fromJson(data, type);
        }
        // Unchecked: type must match T, or the callback gets a ClassCastException on the main
        // thread.
        succeed(callback, (T) result);
    }

    static <T> void succeed(final LoadCallback<T> callback, final T result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Posted even when failing at once, so onFail never runs on the calling thread.
     */
    static void fail(final LoadCallback<?> callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
            }
        });
    }
}
