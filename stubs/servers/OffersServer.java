// Stands in for the offer-wall server (offer4app) that OffersClient / OfferEmitter call: offers,
// per-client taken offers with their goals, complaints, reviewed flags and the 303 redirect of
// "serve", all kept in memory. Binds 127.0.0.1; point the app at it with -Dapp.offers.url=url().
package servers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OffersServer {
    private static final String BASE = "/api/v1/";
    // 1x1 PNG for the icons this server hands out
    static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGOw7f7wHwAFeQK4oAFFDAAAAABJRU5ErkJggg==");

    public static class GoalDef {
        int id;
        String title;
        int type;
        float reward;

        public GoalDef(int id, String title, int type, float reward) {
            this.id = id;
            this.title = title;
            this.type = type;
            this.reward = reward;
        }
    }

    public static class OfferDef {
        int id;
        String title;
        String appTitle;
        String bundleId;
        float reward;
        String comment;
        int minAndroid;
        List<String> countries = new ArrayList<>();
        List<GoalDef> goals = new ArrayList<>();
    }

    /** What one client did with one offer. */
    public static class Taken {
        public long installDate;
        public final Map<Integer, Long> achieved = new HashMap<>();
        public boolean archived;
        public boolean reviewed;
    }

    private final Gson gson = new Gson();
    private final Map<Integer, OfferDef> offers = new LinkedHashMap<>();
    private final Map<String, Map<Integer, Taken>> clients = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private HttpServer server;
    private int nextOfferId = 1;

    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    /** Adds an offer shown to devices of the given countries (all when empty) from minAndroid on. Returns its id. */
    public synchronized int addOffer(String title, String bundleId, float reward, int minAndroid, List<String> countries, GoalDef... goals) {
        OfferDef o = new OfferDef();
        o.id = nextOfferId++;
        o.title = title;
        o.appTitle = title;
        o.bundleId = bundleId;
        o.reward = reward;
        o.minAndroid = minAndroid;
        if (countries != null) o.countries.addAll(countries);
        Collections.addAll(o.goals, goals);
        offers.put(o.id, o);
        return o.id;
    }

    public synchronized Taken taken(String clientId, int offerId) {
        Map<Integer, Taken> m = clients.get(clientId);
        return m == null ? null : m.get(offerId);
    }

    public synchronized List<JsonObject> complaints() {
        return new ArrayList<>(complaints);
    }

    public OffersServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/icons/")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, ICON);
                return;
            }
            if (!path.startsWith(BASE)) {
                send(ex, 404, "{\"message\":\"not found\"}");
                return;
            }
            path = path.substring(BASE.length());
            if (ex.getRequestHeaders().getFirst("X-Api-Key") == null) {
                send(ex, 401, "{\"message\":\"no api key\"}");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object[] res;
            synchronized (this) {
                res = route(ex, ex.getRequestMethod(), path, q, body);
            }
            send(ex, (Integer) res[0], (String) res[1]);
        } catch (RuntimeException e) {
            send(ex, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    private Object[] route(HttpExchange ex, String method, String path, Map<String, String> q, String body) {
        String client = q.get("client_id");
        Matcher m;
        if (method.equals("GET") && path.equals("offers")) {
            List<JsonObject> list = new ArrayList<>();
            int android = q.containsKey("android_version") ? Integer.parseInt(q.get("android_version")) : 0;
            String country = q.get("country");
            for (OfferDef o : offers.values()) {
                if (taken(client, o.id) != null || android < o.minAndroid) continue;
                if (!o.countries.isEmpty() && (country == null || !o.countries.contains(country.toUpperCase()))) continue;
                list.add(toJson(o, client, null));
            }
            return ok(gson.toJson(list));
        }
        if (method.equals("GET") && (m = match("clients/([^/]+)/offers", path)) != null) {
            boolean archive = "1".equals(q.get("flag"));
            String cid = m.group(1);
            List<JsonObject> list = new ArrayList<>();
            Map<Integer, Taken> mine = clients.getOrDefault(cid, Collections.emptyMap());
            for (Map.Entry<Integer, Taken> e : mine.entrySet()) {
                if (e.getValue().archived == archive) list.add(toJson(offers.get(e.getKey()), cid, e.getValue()));
            }
            return ok(gson.toJson(list));
        }
        if ((m = match("offers/(\\d+)(/.*)?", path)) == null) {
            if (method.equals("GET") && (m = match("serve/(\\d+)", path)) != null) return serve(ex, Integer.parseInt(m.group(1)), client);
            return new Object[]{404, "{\"message\":\"not found\"}"};
        }
        OfferDef o = offers.get(Integer.parseInt(m.group(1)));
        if (o == null) return new Object[]{404, "{\"message\":\"no such offer\"}"};
        String rest = m.group(2) == null ? "" : m.group(2);
        Taken t = taken(client, o.id);
        if (method.equals("GET") && rest.isEmpty()) return ok(gson.toJson(toJson(o, client, t)));
        if (method.equals("POST") && rest.equals("/complain")) {
            JsonObject c = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            c.addProperty("offerId", o.id);
            c.addProperty("clientId", client);
            complaints.add(c);
            return ok("{}");
        }
        if (t == null) return new Object[]{404, "{\"message\":\"offer not taken\"}"};
        if (method.equals("POST") && rest.equals("/reviewed")) {
            t.reviewed = true;
            return ok("{}");
        }
        if (method.equals("POST") && rest.equals("/goal-done") && q.containsKey("goal_id")) {
            int goalId = Integer.parseInt(q.get("goal_id"));
            if (o.goals.stream().noneMatch(g -> g.id == goalId)) return new Object[]{404, "{\"message\":\"no such goal\"}"};
            t.achieved.put(goalId, System.currentTimeMillis() / 1000);
            // all goals done: the offer goes to the archive
            t.archived = t.achieved.size() == o.goals.size();
            return ok("{}");
        }
        return new Object[]{404, "{\"message\":\"not found\"}"};
    }

    // the user opens the offer: it becomes one of his active offers, and the answer sends him to the store
    private Object[] serve(HttpExchange ex, int id, String client) {
        OfferDef o = offers.get(id);
        if (o == null || client == null) return new Object[]{404, "{\"message\":\"no such offer\"}"};
        Map<Integer, Taken> mine = clients.computeIfAbsent(client, k -> new LinkedHashMap<>());
        if (!mine.containsKey(id)) {
            Taken t = new Taken();
            t.installDate = System.currentTimeMillis() / 1000;
            mine.put(id, t);
        }
        ex.getResponseHeaders().set("Location", "market://details?id=" + o.bundleId);
        return new Object[]{303, ""};
    }

    private JsonObject toJson(OfferDef o, String client, Taken t) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("url", "serve/" + o.id + "?client_id=" + client);
        j.addProperty("appTitle", o.appTitle);
        j.addProperty("title", o.title);
        j.addProperty("bundleId", o.bundleId);
        j.addProperty("icon", "http://127.0.0.1:" + server.getAddress().getPort() + "/icons/" + o.id + ".png");
        j.addProperty("reward", o.reward);
        j.addProperty("comment", o.comment);
        j.addProperty("type", 0);
        j.addProperty("installDate", t == null ? 0 : t.installDate);
        j.addProperty("status", t != null && !t.archived);
        j.addProperty("isReviewed", t != null && t.reviewed);
        j.addProperty("block", "offers");
        List<JsonObject> goals = new ArrayList<>();
        for (GoalDef g : o.goals) {
            JsonObject gj = new JsonObject();
            gj.addProperty("id", g.id);
            gj.addProperty("title", g.title);
            gj.addProperty("type", g.type);
            gj.addProperty("reward", g.reward);
            Long at = t == null ? null : t.achieved.get(g.id);
            gj.addProperty("achieved", at != null);
            gj.addProperty("updatedAt", at == null ? 0 : at);
            goals.add(gj);
        }
        j.add("goals", gson.toJsonTree(goals));
        return j;
    }

    private static Object[] ok(String body) {
        return new Object[]{200, body};
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        if (!ex.getResponseHeaders().containsKey("Content-Type"))
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
