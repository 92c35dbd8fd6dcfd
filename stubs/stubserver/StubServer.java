package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on a free port of
 * 127.0.0.1 (JDK com.sun.net.httpserver) with exactly the endpoints that the app calls, its state
 * in memory and its files in a temp folder. Each area registers its endpoints here. Replies are
 * {"errno", "content", "data"}; requests are known by their X-API-USERID and X-API-PASSWORD.
 */
public class StubServer {

    /** The data set that ships with the stand-in. */
    public static final File DATA_SET = new File("stubs/data/dataset.json");

    /** One endpoint: reads the request, changes the state, answers. */
    public interface Endpoint {
        JsonObject handle(Request request) throws IOException;
    }

    /** A request: who sent it, its form, query or multipart fields, and its uploaded files. */
    public static class Request {
        public String userid;
        public JsonObject user;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final File fileDir;
    /** Users by id, as the data set and the endpoints keep them. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Every other list of the data set (videos, ...) by name. */
    public final Map<String, List<JsonObject>> lists = new HashMap<>();

    public StubServer() throws IOException {
        fileDir = Files.createTempDirectory("michat-stub").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
    }

    /** Starts a server with the shipped data set. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.load(DATA_SET);
        ShortVideoEndpoints.register(server);
        FaceAuthEndpoints.register(server);
        MatchEndpoints.register(server);
        UserVideoEndpoints.register(server);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> list = lists.get(name);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(name, list);
        }
        return list;
    }

    /**
     * Loads users and lists. A string value "file:NAME" names a file beside the data set: it is
     * copied into the server's folder and the value becomes the URL that serves it.
     */
    public void load(File dataSet) throws IOException {
        String text = new String(Files.readAllBytes(dataSet.toPath()), StandardCharsets.UTF_8);
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        for (Entry<String, JsonElement> entry : root.entrySet()) {
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                for (Entry<String, JsonElement> field : new ArrayList<>(item.entrySet())) {
                    JsonElement value = field.getValue();
                    if (value.isJsonPrimitive() && value.getAsString().startsWith("file:")) {
                        String name = value.getAsString().substring(5);
                        item.addProperty(field.getKey(), saveFile(name,
                                Files.readAllBytes(new File(dataSet.getParentFile(), name).toPath())));
                    }
                }
                if ("users".equals(entry.getKey())) {
                    users.put(item.get("userid").getAsString(), item);
                } else {
                    list(entry.getKey()).add(item);
                }
            }
        }
    }

    /** Stores a file and returns the URL that serves it. */
    public synchronized String saveFile(String name, byte[] data) throws IOException {
        File file = new File(fileDir, name);
        for (int i = 1; file.exists(); i++) {
            file = new File(fileDir, i + "_" + name);
        }
        Files.write(file.toPath(), data);
        return url() + "/files/" + file.getName();
    }

    public static JsonObject ok(Object data) {
        JsonObject reply = reply(0, "");
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return reply;
    }

    public static JsonObject reply(int errno, String content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errno", errno);
        reply.addProperty("content", content);
        return reply;
    }

    public static String str(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File file = new File(fileDir, path.substring(7));
                if (!file.isFile() || !file.getParentFile().equals(fileDir)) {
                    send(exchange, 404, new byte[0], "text/plain");
                } else {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                }
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, reply(404, "no such endpoint").toString().getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Request request = read(exchange);
            JsonObject answer;
            synchronized (this) {
                request.user = users.get(exchange.getRequestHeaders().getFirst("X-API-USERID"));
                if (request.user == null || !str(request.user, "password").equals(exchange.getRequestHeaders().getFirst("X-API-PASSWORD"))) {
                    answer = reply(-2, "请先登录");
                } else {
                    request.userid = str(request.user, "userid");
                    answer = endpoint.handle(request);
                }
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(exchange, 500, reply(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request.params);
        }
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(bytes.toByteArray(), type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(bytes.toByteArray(), StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body at its boundary into fields and files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                request.files.put(name, content);
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
