package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on this machine. It
 * serves the posts, categories and remote-config values of a data file (stubs/backend/data.json),
 * and stores and returns the profiles and push tokens it is sent. Every answer has the shape the
 * app reads: {"status": "success" or "fail", "data": ...}; config answers a plain key-value map.
 * Run it with: java -cp CLASSPATH backend.BackendStub [PORT [DATA_FILE]]; its base URL is
 * http://127.0.0.1:PORT/app/.
 */
public final class BackendStub {

    public static final String DATA_FILE = "stubs/backend/data.json";

    public JsonArray posts;
    public JsonArray categories;
    public JsonObject config;
    /** Stored profiles by secret key. */
    public final Map<String, JsonObject> profiles = new HashMap<>();
    public final List<String> tokens = new ArrayList<>();

    private final HttpServer server;
    private final Gson gson = new Gson();

    public BackendStub(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            posts = data.getAsJsonArray("posts");
            categories = data.getAsJsonArray("categories");
            config = data.getAsJsonObject("config");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStub stub = new BackendStub(port, Paths.get(args.length > 1 ? args[1] : DATA_FILE));
        stub.start();
        System.out.println("Backend stand-in at " + stub.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        String method = exchange.getRequestMethod();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonElement answer;
        synchronized (this) {
            if (method.equals("GET") && path.equals("posts")) {
                answer = reply(true, posts);
            } else if (method.equals("GET") && path.equals("categories")) {
                answer = reply(true, categories);
            } else if (method.equals("GET") && path.equals("config")) {
                answer = config;
            } else if (method.equals("GET") && path.equals("profile")) {
                JsonObject profile = profiles.get(query(exchange.getRequestURI().getRawQuery()).get("secretKey"));
                answer = reply(profile != null, profile);
            } else if (method.equals("POST") && path.equals("profile")) {
                answer = saveProfile(JsonParser.parseString(body).getAsJsonObject());
            } else if (method.equals("POST") && path.equals("token")) {
                String token = query(body).get("token");
                if (token != null && !token.isEmpty()) {
                    tokens.add(token);
                }
                answer = reply(token != null && !token.isEmpty(), gson.toJsonTree("success"));
            } else {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "{}");
                return;
            }
        }
        send(exchange, HttpURLConnection.HTTP_OK, gson.toJson(answer));
    }

    /**
     * A profile needs a name and an email. One whose secret key is stored updates that profile;
     * any other is created with a new user id and secret key.
     */
    private JsonElement saveProfile(JsonObject sent) {
        if (blank(sent, "name") || blank(sent, "email")) {
            return reply(false, null);
        }
        JsonObject stored = blank(sent, "secretKey") ? null : profiles.get(sent.get("secretKey").getAsString());
        JsonObject profile = stored != null ? stored : new JsonObject();
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            profile.add(field.getKey(), field.getValue());
        }
        if (stored == null) {
            profile.addProperty("userId", String.valueOf(profiles.size() + 1));
            profile.addProperty("secretKey", UUID.randomUUID().toString());
        }
        profiles.put(profile.get("secretKey").getAsString(), profile);
        profile.addProperty("message", stored == null ? "Profile created" : "Profile updated");
        return reply(true, profile);
    }

    private static boolean blank(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().trim().isEmpty();
    }

    private static JsonObject reply(boolean success, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", success ? "success" : "fail");
        reply.add("data", data);
        return reply;
    }

    private static Map<String, String> query(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
