// Stand-in for the app's API server (Constant1.URL): serves the resource lists and details from data.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    private final JSONObject data;
    private HttpServer server;

    public ApiServer(String dataJson) {
        data = JSON.parseObject(dataJson);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/list", ex -> reply(ex, list(query(ex))));
        server.createContext("/api/detail", ex -> reply(ex, detail(query(ex).get("id"))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private String list(Map<String, String> q) {
        JSONArray rows = data.getJSONArray(q.get("kind"));
        if (rows == null) {
            return null;
        }
        JSONArray hits = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean ok = matches(row.getString(row.containsKey("name") ? "name" : "busnum"), q.get("name"), true);
            for (String key : new String[] {"levels", "type", "region"}) {
                ok &= matches(row.getString(key), q.get(key), false);
            }
            if (ok) {
                hits.add(row);
            }
        }
        int pageNo = number(q.get("pageNo"), 1);
        int pageSize = number(q.get("pageSize"), 20);
        int from = Math.min(hits.size(), (pageNo - 1) * pageSize);
        JSONObject result = new JSONObject(true);
        result.put("total", hits.size());
        result.put("museum".equals(q.get("kind")) ? "datas" : "data",
                hits.subList(from, Math.min(hits.size(), from + pageSize)));
        return result.toJSONString();
    }

    private String detail(String id) {
        for (String kind : data.keySet()) {
            JSONArray rows = data.getJSONArray(kind);
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String rowId = row.getString("id");
                if (rowId != null && rowId.equals(id)) {
                    return "{\"data\":" + row.toJSONString() + "}";
                }
            }
        }
        return "{\"data\":null}";
    }

    private static boolean matches(String value, String want, boolean contains) {
        return want == null || want.isEmpty()
                || value != null && (contains ? value.contains(want) : value.equals(want));
    }

    private static int number(String s, int fallback) {
        return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        String file = args.length > 1 ? args[1] : "stubs/server/data.json";
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        new ApiServer(json).start(port);
        System.out.println("API stand-in on http://localhost:" + port + "/");
    }
}
