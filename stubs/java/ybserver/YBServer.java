// Stand-in for the ad SDK's server (not the real service): a small HTTP server on a loopback port
// that answers a scene's config from stubs/data/yb-server.json, checks each config request's
// signature (the SDK's own scheme, RequestSigner) with the app's secret from that file, and prints
// each reported event. Point the SDK at it with the yb.server setting
// (System.setProperty("yb.server", server.url())).
package ybserver;

import com.eldatix.yb.d.RequestSigner;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class YBServer {
    private final HttpServer server;
    private final JsonObject data;
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private YBServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                YBServer.class.getResourceAsStream("/yb-server.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad/config", this::config);
        server.createContext("/ad/report", this::report);
        server.start();
    }

    /** Starts the server on a loopback port; 0 takes a free one. */
    public static YBServer start(int port) throws IOException {
        return new YBServer(port);
    }

    /** The address to give the yb.server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The reported events so far, each as "appid scene event platform". */
    public List<String> events() {
        return new ArrayList<>(events);
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange);
        JsonObject app = find(data.getAsJsonArray("apps"), "appid", params.get("appid"), null);
        if (app == null || !RequestSigner.sign(params, app.get("secret").getAsString()).equals(params.get("sign"))) {
            answer(exchange, 403, "{\"code\":403,\"msg\":\"bad signature\"}");
            return;
        }
        JsonObject scene = find(data.getAsJsonArray("scenes"), "ad_scene_id", params.get("ad_scene_id"), params.get("appid"));
        JsonObject body = new JsonObject();
        body.addProperty("code", scene == null ? 404 : 200);
        body.add("data", scene);
        answer(exchange, 200, body.toString());
    }

    private void report(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange);
        String event = params.get("appid") + " " + params.get("ad_scene_id") + " " + params.get("type") + " " + params.get("platform");
        events.add(event);
        System.out.println("[yb-server] event " + event);
        answer(exchange, 200, "{\"code\":200}");
    }

    private static JsonObject find(JsonArray list, String key, String value, String appid) {
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            if (item.get(key).getAsString().equals(value)
                    && (appid == null || item.get("appid").getAsString().equals(appid))) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
