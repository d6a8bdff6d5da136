/*
 * Stand-in for the app's REST server, used by the tests and the start command.
 * Serves the records of a JSON data file (read anew on each request, so it can be edited while running):
 *   GET  /api/<name>/2          -> {"list":[records of key <name>]}  (contact -> the bare array)
 *   GET  /api/<name>/byId/<id>  -> that record, 404 when none
 *   POST /api/token             -> records {"token":"..."} and answers 200 with the body it got
 *   GET  /api/token             -> the list of tokens received (for checking with curl)
 * Run: java stubs.StubServer [port, default 8080] [data file, default stubs/data.json]
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Path dataFile;
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    public static StubServer start(int port, Path dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
            StubServer stub = new StubServer(http, dataFile);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new RuntimeException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() { server.stop(0); }

    public List<String> tokens() {
        synchronized (tokens) { return new ArrayList<>(tokens); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            String method = ex.getRequestMethod();
            if (p.length == 2 && p[0].equals("api") && p[1].equals("token")) {
                if (method.equals("GET")) { send(ex, 200, GSON.toJson(tokens())); return; }
                if (method.equals("POST")) {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    JsonElement json = GSON.fromJson(body, JsonElement.class);
                    JsonElement token = json != null && json.isJsonObject() ? json.getAsJsonObject().get("token") : null;
                    if (token == null || !token.isJsonPrimitive()) { send(ex, 400, "{\"error\":\"no token\"}"); return; }
                    tokens.add(token.getAsString());
                    System.out.println("token received: " + token.getAsString());
                    send(ex, 200, body);
                    return;
                }
            }
            if (method.equals("GET") && p.length >= 3 && p[0].equals("api")) {
                String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
                JsonElement records = GSON.fromJson(text, JsonObject.class).get(p[1]);
                if (records != null && records.isJsonArray()) {
                    JsonArray list = records.getAsJsonArray();
                    if (p.length == 3 && p[2].equals("2")) {
                        if (p[1].equals("contact")) { send(ex, 200, GSON.toJson(list)); return; }
                        JsonObject wrapped = new JsonObject();
                        wrapped.add("list", list);
                        send(ex, 200, GSON.toJson(wrapped));
                        return;
                    }
                    if (p.length == 4 && p[2].equals("byId")) {
                        for (JsonElement r : list) {
                            JsonElement id = r.isJsonObject() ? r.getAsJsonObject().get("id") : null;
                            if (id != null && id.isJsonPrimitive() && id.getAsString().equals(p[3])) {
                                send(ex, 200, GSON.toJson(r));
                                return;
                            }
                        }
                    }
                }
            }
            send(ex, 404, "{\"error\":\"not found\"}");
        } catch (com.google.gson.JsonParseException e) {
            send(ex, 400, GSON.toJson(Collections.singletonMap("error", "bad JSON: " + e.getMessage())));
        } catch (RuntimeException e) {
            send(ex, 500, GSON.toJson(Collections.singletonMap("error", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data.json");
        StubServer stub = start(port, data);
        System.out.println("Stub server serving " + data.toAbsolutePath() + " at " + stub.baseUrl());
    }
}
