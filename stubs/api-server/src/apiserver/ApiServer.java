/*
 * Stand-in for the app's API backend (the real one can't be had here). Not part of the app: a test source root of
 * the build. A JDK HttpServer answering the paths of framework/api/Url_constant.kt in the envelope the app's parsers
 * read ({"code":200,"msg":"","data":...}; see framework RequestCallbacks and arouter ResponseParser), computing each
 * answer from its store (data/seed.json, made-up content) and the request. The endpoints of each area of the app are
 * registered by a class of this package (see StartEndpoints), which ApiServer's constructor calls.
 * Run alone: java -cp <test classpath> apiserver.ApiServer [port]
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Business codes the app reads: 200 success, 401 not logged in (arouter ResponseParser logs out). */
    public static final int OK = 200, UNAUTHORIZED = 401, BAD_REQUEST = 400, NOT_FOUND = 404;

    public interface Endpoint {
        /** The envelope's data; throw ApiError for a business error. */
        JsonElement handle(Call call);
    }

    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, and its parameters from the query string and a JSON or form body together. */
    public final class Call {
        public final String method, path;
        public final JsonObject params = new JsonObject();
        /** The raw body as ISO-8859-1 text (a multipart upload's parts stay countable). */
        public String body = "";
        final Map<String, List<String>> headers;

        Call(String method, String path, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        public ApiServer server() {
            return ApiServer.this;
        }

        public String param(String name, String def) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The token sent as a "token" or "Authorization" header, a token cookie, or a token parameter. */
        public String token() {
            for (String h : new String[]{"token", "Authorization"}) {
                List<String> v = headers.get(h);
                if (v != null && !v.isEmpty() && !v.get(0).isEmpty()) return v.get(0).replaceFirst("^Bearer ", "");
            }
            List<String> cookies = headers.get("Cookie");
            if (cookies != null) for (String c : cookies) for (String part : c.split(";")) {
                String p = part.trim();
                if (p.startsWith("token=")) return p.substring(6);
            }
            return param("token", "");
        }

        /** The user the token belongs to, or null. */
        public JsonObject user() {
            String userId = tokens.get(token());
            return userId == null ? null : find("users", "id", userId);
        }

        /** The logged-in user; a call without a valid token gets code 401. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw new ApiError(UNAUTHORIZED, "请先登录");
            return u;
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The store: the seed's tables, changed by the calls. Guarded by itself. */
    public final JsonObject store;
    /** "METHOD path params" of each call received, oldest first (tests check what the app sent). */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public ApiServer(int port) throws IOException {
        store = data("seed.json");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        StartEndpoints.register(this);
        HomeShellEndpoints.register(this);
        PersonalHubEndpoints.register(this);
        ArouterCommonEndpoints.register(this);
        MatchListsEndpoints.register(this);
        MatchDetailEndpoints.register(this);
        NewsDetailEndpoints.register(this);
        VideoEndpoints.register(this);
        GroupChatEndpoints.register(this);
        ArenaEndpoints.register(this);
        WalletEndpoints.register(this);
        BallWorldEndpoints.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port, no trailing slash (the app appends paths that begin with "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers the answer to a path; a path given with or without its leading "/" is the same path. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.startsWith("/") ? path : "/" + path, endpoint);
    }

    public JsonArray table(String name) {
        synchronized (store) {
            if (!store.has(name)) store.add(name, new JsonArray());
            return store.getAsJsonArray(name);
        }
    }

    /** A data file of the server (data/[name], on the class path under api-server/) as a JSON object. */
    static JsonObject data(String name) {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-server/" + name)) {
            if (in == null) throw new IOException("api-server/" + name + " not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Appends the rows of each table of data file [name] to the store's table of that name ("_" keys are notes). */
    void addTables(String name) {
        data(name).entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) table(e.getKey()).addAll(e.getValue().getAsJsonArray());
        });
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        synchronized (store) {
            for (JsonElement e : table(table)) {
                JsonElement f = e.getAsJsonObject().get(field);
                if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs a user in: a new token that later calls send. */
    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** One page of rows in the paging shape the app's list beans read (pageNum from 1). */
    public static JsonObject page(JsonArray rows, int pageNum, int pageSize) {
        int total = rows.size();
        int size = Math.max(1, pageSize);
        int pages = (total + size - 1) / size;
        int num = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(total, num * size); i++) list.add(rows.get(i).deepCopy());
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("size", list.size());
        p.addProperty("total", total);
        p.addProperty("pages", pages);
        p.addProperty("isFirstPage", num == 1);
        p.addProperty("isLastPage", num >= pages);
        p.addProperty("hasNextPage", num < pages);
        p.addProperty("isNextPage", num < pages);
        p.addProperty("hasPreviousPage", num > 1);
        p.addProperty("isPreviousPage", num > 1);
        p.addProperty("navigatePages", 8);
        JsonArray nums = new JsonArray();
        for (int i = 1; i <= pages; i++) nums.add(i);
        p.add("navigatePageNumbers", nums);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            reply(ex, 200, "image/png", Placeholders.png(path));
            return;
        }
        Call call = new Call(ex.getRequestMethod(), path, ex.getRequestHeaders());
        addQuery(call.params, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        call.body = new String(raw, StandardCharsets.ISO_8859_1);
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!body.isBlank()) {
            if (type != null && type.contains("x-www-form-urlencoded")) addQuery(call.params, body);
            else try {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> call.params.add(e.getKey(), e.getValue()));
            } catch (RuntimeException notJson) {
                // multipart or text: the parameters stay those of the query string
            }
        }
        received.add(call.method + " " + path + " " + call.params);
        Endpoint endpoint = endpoints.get(path);
        // a path registered with a trailing "/" answers every path one segment below it
        if (endpoint == null) endpoint = endpoints.get(path.substring(0, path.lastIndexOf('/') + 1));
        JsonObject envelope = new JsonObject();
        if (endpoint == null) {
            envelope.addProperty("code", NOT_FOUND);
            envelope.addProperty("msg", "no such path: " + path);
            envelope.add("data", JsonNull.INSTANCE);
        } else {
            try {
                JsonElement data;
                synchronized (store) {
                    data = endpoint.handle(call);
                }
                envelope.addProperty("code", OK);
                envelope.addProperty("msg", "success");
                envelope.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", JsonNull.INSTANCE);
            }
        }
        // image and page addresses in the seed are written relative to this server
        // "data" is written even when null (Gson leaves out null members): the app's parsers read the key
        JsonElement data = envelope.remove("data");
        String head = new Gson().toJson(envelope);
        String json = (head.substring(0, head.length() - 1) + ",\"data\":" + new Gson().toJson(data) + "}").replace("{host}", baseUrl());
        reply(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void addQuery(JsonObject params, String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(k, v);
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in server at " + s.baseUrl());
    }
}
