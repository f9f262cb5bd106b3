package de.jaltara.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One request to a backend: method, path segments below the backend's prefix, body and headers,
 * and the ways to answer it.
 */
final class Exchange {

    interface Handler {
        void handle(Exchange exchange) throws IOException;
    }

    private interface IoAction {
        void run() throws IOException;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpExchange mExchange;
    private final String mBaseUrl;
    private final List<String> mPath = new ArrayList<>();

    Exchange(HttpExchange exchange, String baseUrl) {
        mExchange = exchange;
        mBaseUrl = baseUrl;
        String[] segments = exchange.getRequestURI().getRawPath().split("/");
        // segments[0] is empty, segments[1] the backend's prefix
        for (String segment : Arrays.asList(segments).subList(Math.min(2, segments.length), segments.length)) {
            if (!segment.isEmpty()) {
                mPath.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            }
        }
    }

    void run(Handler handler) {
        try {
            handler.handle(this);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            safely(() -> error(400, "Malformed request: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            safely(() -> error(500, String.valueOf(e)));
        } finally {
            mExchange.close();
        }
    }

    private static void safely(IoAction runnable) {
        try {
            runnable.run();
        } catch (IOException | RuntimeException ignored) {
            // the answer has been started already
        }
    }

    String baseUrl() {
        return mBaseUrl;
    }

    String method() {
        return mExchange.getRequestMethod();
    }

    /** True if the request has this method and exactly these path segments ("*" matches any one). */
    boolean is(String method, String... path) {
        if (!method.equals(method()) || path.length != mPath.size()) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            if (!"*".equals(path[i]) && !path[i].equals(mPath.get(i))) {
                return false;
            }
        }
        return true;
    }

    String segment(int index) {
        return mPath.get(index);
    }

    String header(String name) {
        return mExchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON object in the body; an empty body is an empty object. */
    JsonObject body() throws IOException {
        try (Reader reader = new InputStreamReader(mExchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement element = new JsonParser().parse(reader);
            if (element.isJsonNull()) {
                return new JsonObject();
            }
            return element.getAsJsonObject();
        }
    }

    void json(int status, JsonElement json) throws IOException {
        send(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    void file(String contentType, File file) throws IOException {
        if (!file.isFile()) {
            notFound();
            return;
        }
        send(200, contentType, Files.readAllBytes(file.toPath()));
    }

    void send(int status, String contentType, byte[] body) throws IOException {
        mExchange.getResponseHeaders().set("Content-Type", contentType);
        mExchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = mExchange.getResponseBody()) {
            out.write(body);
        }
    }

    void noContent() throws IOException {
        mExchange.sendResponseHeaders(204, -1);
    }

    /** An error in the backends' common error shape {status, message}. */
    void error(int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("message", message);
        json(status, error);
    }

    void notFound() throws IOException {
        error(404, "Nothing at " + mExchange.getRequestURI().getPath());
    }

    static JsonElement read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }
}
