/*
 * Stand-in backend, its HTTP side: the car-pool share endpoint that the app's ApiClient asks,
 * GET /car_pool/erweima/get?route_id=ID, answered as JSON {code, msg, result: {erweima_path}} from the
 * server's routes; the share page that this link opens; and the passengers' side of that page,
 * GET /car_pool/book?route_id=ID&name=NAME&phone=PHONE&seats=N, which books (and pays) seats on a published
 * route, answered {code, msg}; the app packages of published versions, GET /download/NAME (404 for
 * any other name); an announcement's page, GET /announce?id=N; and the photos sent through applyChange,
 * GET /uploads/PATH. It listens beside the socket, on its port + 1 (the app's api_http_url).
 */
package com.quavivia.driver.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class CarPoolHttp {

    private final StubServer s;
    private final HttpServer http;

    public CarPoolHttp(StubServer s, int port) throws IOException {
        this.s = s;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/car_pool/erweima/get", ex -> reply(ex, "application/json", qrCode(query(ex).get("route_id"))));
        http.createContext("/car_pool/share", ex -> reply(ex, "text/html", sharePage(query(ex).get("route_id"))));
        http.createContext("/car_pool/book", ex -> reply(ex, "application/json", book(query(ex))));
        http.createContext("/download/", ex -> file(ex, "application/vnd.android.package-archive",
                s.download(ex.getRequestURI().getPath().substring("/download/".length()))));
        http.createContext("/uploads/", ex -> file(ex, "image/jpeg", s.photo(ex.getRequestURI().getPath())));
        http.createContext("/announce", ex -> reply(ex, "text/html", announcePage(query(ex).get("id"))));
    }

    public void start() {
        http.start();
        StubServer.log("listening on http://localhost:" + http.getAddress().getPort() + "/car_pool");
    }

    public void stop() {
        http.stop(0);
    }

    private String qrCode(String routeId) {
        JsonObject json = new JsonObject();
        if (route(routeId) == null) {
            json.addProperty("code", StubServer.CODE_BAD_INPUT);
            json.addProperty("msg", "行程不存在");
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("erweima_path", "http://localhost:" + http.getAddress().getPort() + "/car_pool/share?route_id=" + routeId);
            json.addProperty("code", 0);
            json.addProperty("msg", "");
            json.add("result", result);
        }
        return json.toString();
    }

    private String sharePage(String routeId) {
        Driver.Route x = route(routeId);
        if (x == null) return "<html><body>行程不存在</body></html>";
        return "<html><body><h3>" + x.start + " - " + x.end + "</h3><p>出发时间 " + x.startTime + "</p><p>余座 "
                + (x.seats - x.reserved) + "，每座 " + x.price / 100.0 + " 元</p></body></html>";
    }

    private String book(Map<String, String> q) {
        JsonObject json = new JsonObject();
        synchronized (s.lock) {
            Driver.Route x = route(q.get("route_id"));
            int seats = q.getOrDefault("seats", "1").matches("\\d{1,2}") ? Integer.parseInt(q.getOrDefault("seats", "1")) : 0;
            String fail = x == null ? "行程不存在" : x.status != 1 ? "行程" + WalletAndRoutes.ROUTE_STATUS[x.status] + "，不能预订"
                    : seats < 1 || seats > x.seats - x.reserved ? "余座不足" : q.get("phone") == null ? "请填写手机号" : null;
            if (fail != null) {
                json.addProperty("code", StubServer.CODE_BAD_INPUT);
                json.addProperty("msg", fail);
                return json.toString();
            }
            x.reserved += seats;
            x.passengers.add(new String[]{q.getOrDefault("name", "乘客"), q.get("phone"), String.valueOf(seats)});
        }
        json.addProperty("code", 0);
        json.addProperty("msg", "");
        return json.toString();
    }

    private String announcePage(String id) {
        synchronized (s.lock) {
            for (StubServer.Announce a : s.announces)
                if (String.valueOf(a.id).equals(id))
                    return "<html><body><h3>" + a.title + "</h3><p>" + a.typeName + " " + a.startTime + "</p></body></html>";
        }
        return "<html><body>公告不存在</body></html>";
    }

    private Driver.Route route(String id) {
        synchronized (s.lock) {
            for (Driver d : s.drivers.values())
                for (Driver.Route x : d.routes)
                    if (x.id.equals(id)) return x;
        }
        return null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static void file(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }

    private static void reply(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
