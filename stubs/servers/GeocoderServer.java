// Stands in for the geocoder that GeoCoderClient calls: coordinates -> country code, looked up in
// the country areas kept in memory (rectangles of latitude/longitude); 404 where no area holds the
// point. Binds 127.0.0.1; point the app at it with -Dapp.geocoder.url=url().
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GeocoderServer {

    private static class Area {
        final String country;
        final double latMin, latMax, lonMin, lonMax;

        Area(String country, double latMin, double latMax, double lonMin, double lonMax) {
            this.country = country;
            this.latMin = latMin;
            this.latMax = latMax;
            this.lonMin = lonMin;
            this.lonMax = lonMax;
        }
    }

    private final List<Area> areas = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Areas are searched in the order they were added: add the smaller one first where they overlap. */
    public synchronized GeocoderServer addCountry(String code, double latMin, double latMax, double lonMin, double lonMax) {
        areas.add(new Area(code, latMin, latMax, lonMin, lonMax));
        return this;
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public GeocoderServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = OffersServer.query(ex.getRequestURI().getRawQuery());
        if (!ex.getRequestURI().getPath().equals("/country") || !q.containsKey("lat") || !q.containsKey("lon")) {
            send(ex, 400, "{\"message\":\"lat and lon are needed\"}");
            return;
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (NumberFormatException e) {
            send(ex, 400, "{\"message\":\"bad coordinates\"}");
            return;
        }
        String found = null;
        synchronized (this) {
            requests.add(lat + "," + lon);
            for (Area a : areas) {
                if (lat >= a.latMin && lat <= a.latMax && lon >= a.lonMin && lon <= a.lonMax) {
                    found = a.country;
                    break;
                }
            }
        }
        if (found == null) send(ex, 404, "{\"message\":\"country not found\"}");
        else send(ex, 200, "{\"country\":\"" + found + "\"}");
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
