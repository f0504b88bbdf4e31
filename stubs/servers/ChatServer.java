// Stands in for the chat server that ChatClient (REST under "api/") and ChatSocketManager
// (socket.io) talk to. Users, rooms (common, paid, support, private), messages with their hash,
// moderators, bans and uploads live in memory. Login takes a Google ID token: its account (sub) is the
// user's identity and its name names a new user (the signature is not checked here); other tokens
// stand for themselves. Common rooms come only from addRoom; other unknown rooms are private. The socket side speaks socket.io 2 / Engine.IO 3 over
// long polling (no websocket upgrade is offered), which the socket.io Java client 1.x uses as it is.
// Binds 127.0.0.1; point the app at it with -Dapp.chat.url=url().
package servers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChatServer {
    private static final long HOUR = 3600_000L;
    private static final int PAGE = 50;

    public static class User {
        public String userId;
        public String name;
        public String picture;
        public boolean admin;
        public boolean verified;
        public boolean birthday;
        public int badge;
        transient String token;
        public transient float balance;
    }

    public static class Room {
        public String id;
        public String name;
        public float cost;
        public Message lastMessage;
        transient int type;
        transient final Set<String> moderators = new LinkedHashSet<>();
        transient final List<Message> messages = new ArrayList<>();
    }

    public static class Picture {
        String link;
        String thumbLink;
    }

    public static class Message {
        public String id;
        public String localId;
        public String userId;
        public String roomId;
        public int type;
        public String text = "";
        public long createdAt;
        public User user;
        public Message replyTo;
        public Picture picture;
        public User admin;
        public User bannedUser;
        public String hash;
        public boolean deleted;
    }

    public static class Upload {
        public String id;
        public String name;
        public transient String mime;
        public transient byte[] bytes;
        public transient String userId;
    }

    /** One Engine.IO client: packets wait in out until its next poll. */
    private static class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        String userId;
        String roomId;
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, JsonObject> bans = new HashMap<>();
    /**
     * Sessions leave this map only through close(), which runs on an Engine.IO close packet or a
     * socket.io disconnect packet. A real Engine.IO server also closes a client whose pings stop
     * for longer than pingInterval plus pingTimeout. This stub never does that, so a client that
     * simply vanishes keeps its session and stays in its room's count.
     */
    private final Map<String, Session> sessions = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private int nextId = 1;

    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public ChatServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    // ---- state, for the start command and tests ----

    /** A user known by its sign-in identity (a Google account's sub, or a plain token); unknown ones become new users at login. */
    public synchronized User addUser(String token, String name, boolean admin) {
        User u = new User();
        u.userId = "u" + nextId++;
        u.token = token;
        u.name = name;
        u.admin = admin;
        u.verified = true;
        u.picture = url() + "api/avatars/" + u.userId + ".png";
        users.put(u.userId, u);
        return u;
    }

    /** type: 1 common, 2 support, 3 private; cost > 0 makes a paid room. */
    public synchronized Room addRoom(String id, String name, int type, float cost) {
        Room r = new Room();
        r.id = id;
        r.name = name;
        r.type = type;
        r.cost = cost;
        rooms.put(id, r);
        return r;
    }

    /** Another user writes in a room (as from his own client): stored and sent to whoever is in it. */
    public synchronized Message say(String userId, String roomId, String text) {
        Message m = newMessage(userId, roomId, 1, text);
        store(m);
        broadcast(roomId, "message", gson.toJsonTree(m));
        return m;
    }

    /** The last message written in a room, null for none (the backend's conversations read it). */
    public synchronized Message lastMessage(String roomId) {
        Room r = rooms.get(roomId);
        return r == null || r.lastMessage == null || r.lastMessage.deleted ? null : r.lastMessage;
    }

    /** The ID token Google's sign-in hands the app for an account: a JWT whose payload names it (unsigned here). */
    public static String idToken(String sub, String name) {
        // Google signs its ID tokens with RS256, and they also carry iss, aud, exp and iat claims.
        // This token has only sub and name, an alg of none and an empty signature part. It works
        // only against a server that skips those checks, as login here does.
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", sub);
        claims.addProperty("name", name);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    public synchronized void addModerator(String roomId, String userId) {
        room(roomId).moderators.add(userId);
    }

    public synchronized List<Message> messages(String roomId) {
        List<Message> list = new ArrayList<>();
        for (Message m : room(roomId).messages) if (!m.deleted) list.add(m);
        return list;
    }

    public synchronized boolean isBanned(String userId) {
        return bans.containsKey(userId);
    }

    public synchronized Upload upload(String id) {
        return uploads.get(id);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = OffersServer.query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/socket.io")) {
                engine(ex, q, body);
            } else if (path.startsWith("/api/")) {
                api(ex, ex.getRequestMethod(), path.substring(5), q, body);
            } else {
                send(ex, 404, "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    private void api(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws IOException {
        if (path.startsWith("avatars/")) {
            sendBytes(ex, 200, "image/png", OffersServer.ICON);
            return;
        }
        if (method.equals("GET") && path.startsWith("uploads/")) {
            Upload up;
            synchronized (this) {
                up = uploads.get(path.substring(8));
            }
            if (up == null) send(ex, 404, "{\"message\":\"no such file\"}");
            else sendBytes(ex, 200, up.mime, up.bytes);
            return;
        }
        if (method.equals("POST") && path.equals("upload")) {
            upload(ex, body);
            return;
        }
        Object[] res;
        synchronized (this) {
            res = route(method, path, q, new String(body, StandardCharsets.UTF_8));
        }
        send(ex, (Integer) res[0], res[1] instanceof String ? (String) res[1] : gson.toJson(res[1]));
    }

    private Object[] route(String method, String path, Map<String, String> q, String body) {
        String userId = q.get("userId");
        switch (method + " " + path) {
            case "POST login": {
                Map<String, String> form = OffersServer.query(body);
                String token = form.get("token");
                if (token == null || token.isEmpty()) return err(401, "no token");
                // an ID token stands for its Google account; its name names a new user
                JsonObject claims = claims(token);
                String identity = claims != null && claims.has("sub") ? claims.get("sub").getAsString() : token;
                User u = null;
                for (User x : users.values()) if (identity.equals(x.token)) u = x;
                if (u == null) {
                    u = addUser(identity, claims != null && claims.has("name") ? claims.get("name").getAsString() : "User " + nextId, false);
                }
                if (bans.containsKey(u.userId)) return new Object[]{403, bans.get(u.userId)};
                return ok(u);
            }
            case "GET messages": {
                Room r = room(q.get("roomId"));
                if (!users.containsKey(userId)) return err(401, "login first");
                List<Message> page = new ArrayList<>();
                String before = q.get("before");
                boolean older = before == null;
                // newest first, starting below the cursor message
                for (int i = r.messages.size() - 1; i >= 0 && page.size() < PAGE; i--) {
                    Message m = r.messages.get(i);
                    if (!older) {
                        older = m.id.equals(before);
                        continue;
                    }
                    if (!m.deleted) page.add(m);
                }
                return ok(page);
            }
            case "GET message": {
                Message m = find(q.get("id"));
                return m == null || m.deleted ? err(404, "no such message") : ok(m);
            }
            case "GET moderators": {
                Room r = room(q.get("roomId"));
                List<User> list = new ArrayList<>();
                for (User u : users.values()) if (u.admin || r.moderators.contains(u.userId)) list.add(u);
                return ok(list);
            }
            case "GET rooms": {
                List<Room> list = new ArrayList<>();
                for (Room r : rooms.values()) if (r.type == 1) list.add(r);
                return ok(list);
            }
            case "POST message/delete-my": {
                Message m = find(q.get("id"));
                if (m == null) return err(404, "no such message");
                if (!m.userId.equals(userId)) return err(403, "not your message");
                deleteMessages(m.roomId, x -> x == m);
                return ok("{}");
            }
            case "POST message/delete":
            case "POST message/delete-hour":
            case "POST message/delete-all":
            case "POST message/ban": {
                Message m = find(q.get("id"));
                if (m == null) return err(404, "no such message");
                if (!isModerator(room(m.roomId), userId)) return err(403, "not a moderator");
                long since = System.currentTimeMillis() - HOUR;
                if (path.equals("message/delete")) deleteMessages(m.roomId, x -> x == m);
                else if (path.equals("message/delete-hour")) deleteMessages(m.roomId, x -> x.userId.equals(m.userId) && x.createdAt >= since);
                else if (path.equals("message/delete-all")) deleteMessages(m.roomId, x -> x.userId.equals(m.userId));
                else ban(users.get(userId), users.get(m.userId), m.roomId);
                return ok("{}");
            }
            default:
                return err(404, "not found");
        }
    }

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            send(ex, 400, "{\"message\":\"multipart expected\"}");
            return;
        }
        Upload up = new Upload();
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String headers = part.substring(0, h);
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (headers.contains("name=\"file\"")) {
                int f = headers.indexOf("filename=\"");
                up.name = f < 0 ? "file" : java.net.URLDecoder.decode(headers.substring(f + 10, headers.indexOf('"', f + 10)), StandardCharsets.UTF_8);
                int c = headers.toLowerCase().indexOf("content-type:");
                up.mime = c < 0 ? "application/octet-stream" : headers.substring(c + 13).split("\r\n")[0].trim();
                up.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (headers.contains("name=\"userId\"")) {
                up.userId = content;
            }
        }
        synchronized (this) {
            if (up.bytes == null || up.userId == null || !users.containsKey(up.userId)) {
                send(ex, 400, "{\"message\":\"file and a known userId are needed\"}");
                return;
            }
            up.id = "f" + nextId++;
            uploads.put(up.id, up);
        }
        send(ex, 200, gson.toJson(up));
    }

    // ---- chat logic (called with the lock held) ----

    private Room room(String id) {
        if (id == null) throw new IllegalArgumentException("roomId is needed");
        Room r = rooms.get(id);
        if (r == null) {
            // support and private rooms are made on first use; common rooms only by addRoom
            r = addRoom(id, id, id.startsWith("support_") ? 2 : 3, 0);
        }
        return r;
    }

    private boolean isModerator(Room r, String userId) {
        User u = users.get(userId);
        return u != null && (u.admin || r.moderators.contains(userId));
    }

    private Message find(String id) {
        for (Room r : rooms.values()) for (Message m : r.messages) if (m.id.equals(id)) return m;
        return null;
    }

    private interface Filter {
        boolean take(Message m);
    }

    private void deleteMessages(String roomId, Filter filter) {
        JsonArray changed = new JsonArray();
        for (Message m : room(roomId).messages) {
            if (!m.deleted && filter.take(m)) {
                m.deleted = true;
                changed.add(gson.toJsonTree(m));
            }
        }
        if (changed.size() > 0) broadcast(roomId, "messages_updated", changed);
    }

    private void ban(User admin, User banned, String roomId) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", banned.userId);
        data.addProperty("adminName", admin.name);
        // 0 days: for good
        data.addProperty("days", 0);
        JsonObject event = new JsonObject();
        event.add("data", data);
        bans.put(banned.userId, event);
        Message m = newMessage(banned.userId, roomId, 1002, "");
        m.admin = admin;
        m.bannedUser = banned;
        store(m);
        broadcast(roomId, "info", gson.toJsonTree(m));
        broadcast(roomId, "ban", event);
    }

    private Message newMessage(String userId, String roomId, int type, String text) {
        Message m = new Message();
        m.id = "m" + nextId++;
        m.userId = userId;
        m.roomId = roomId;
        m.type = type;
        m.text = text == null ? "" : text;
        m.createdAt = System.currentTimeMillis();
        m.user = users.get(userId);
        m.hash = md5(m.id + m.userId + m.roomId + m.type + m.text + m.createdAt);
        return m;
    }

    private void store(Message m) {
        Room r = room(m.roomId);
        r.messages.add(m);
        r.lastMessage = m;
    }

    private void onSocketEvent(Session s, String event, JsonObject data) {
        if (event.equals("login")) {
            String userId = str(data, "userId");
            if (!users.containsKey(userId)) {
                emit(s, "server_error", error(401, "unknown user"));
                return;
            }
            String old = s.roomId;
            s.userId = userId;
            s.roomId = str(data, "roomId");
            room(s.roomId);
            if (old != null && !old.equals(s.roomId)) broadcastCount(old);
            broadcastCount(s.roomId);
        } else if (event.equals("message")) {
            if (s.userId == null || !s.userId.equals(str(data, "userId"))) {
                emit(s, "server_error", error(401, "login first"));
                return;
            }
            if (bans.containsKey(s.userId)) {
                emit(s, "ban", bans.get(s.userId));
                return;
            }
            String roomId = str(data, "roomId") == null ? s.roomId : str(data, "roomId");
            Room r = room(roomId);
            User u = users.get(s.userId);
            if (r.cost > 0) {
                if (u.balance < r.cost) {
                    emit(s, "not_enough_money", new JsonObject());
                    return;
                }
                u.balance -= r.cost;
            }
            int type = data.has("type") ? data.get("type").getAsInt() : 1;
            Message m = newMessage(s.userId, roomId, type, str(data, "text"));
            m.localId = str(data, "localId");
            String fileId = str(data, "fileId");
            if (fileId != null) {
                if (!uploads.containsKey(fileId)) {
                    emit(s, "server_error", error(404, "no such file"));
                    return;
                }
                m.picture = new Picture();
                m.picture.link = url() + "api/uploads/" + fileId;
                m.picture.thumbLink = m.picture.link;
            }
            Message reply = find(str(data, "replyTo"));
            if (reply != null) {
                Message copy = gson.fromJson(gson.toJson(reply), Message.class);
                copy.replyTo = null;
                m.replyTo = copy;
            }
            store(m);
            broadcast(roomId, "message", gson.toJsonTree(m));
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    private void broadcastCount(String roomId) {
        int n = 0;
        for (Session x : sessions.values()) if (roomId.equals(x.roomId)) n++;
        JsonObject c = new JsonObject();
        c.addProperty("count", n);
        broadcast(roomId, "count", c);
    }

    private void broadcast(String roomId, String event, JsonElement data) {
        for (Session x : sessions.values()) if (roomId.equals(x.roomId)) emit(x, event, data);
    }

    private void emit(Session s, String event, JsonElement data) {
        JsonArray a = new JsonArray();
        a.add(event);
        a.add(data);
        s.out.add("42" + a);
    }

    // ---- Engine.IO 3 long polling ----

    private void engine(HttpExchange ex, Map<String, String> q, byte[] body) throws IOException {
        if (!"polling".equals(q.get("transport"))) {
            send(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        String sid = q.get("sid");
        Session s;
        synchronized (this) {
            if (sid == null) {
                s = new Session();
                sessions.put(s.sid, s);
                s.out.add("0{\"sid\":\"" + s.sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}");
                // socket.io: connected to the default namespace
                s.out.add("40");
            } else {
                s = sessions.get(sid);
            }
        }
        if (s == null) {
            send(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if (ex.getRequestMethod().equals("POST")) {
            for (String packet : decodePayload(new String(body, StandardCharsets.UTF_8))) {
                synchronized (this) {
                    onPacket(s, packet);
                }
            }
            sendBytes(ex, 200, "text/html", "ok".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> packets = new ArrayList<>();
        try {
            String first = s.out.poll(10, TimeUnit.SECONDS);
            packets.add(first == null ? "6" : first);
            s.out.drainTo(packets);
        } catch (InterruptedException e) {
            packets.add("6");
        }
        StringBuilder payload = new StringBuilder();
        for (String p : packets) payload.append(p.length()).append(':').append(p);
        sendBytes(ex, 200, "text/plain; charset=UTF-8", payload.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void onPacket(Session s, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        if (type == '2') {
            s.out.add("3" + packet.substring(1));
        } else if (type == '1') {
            close(s);
        } else if (type == '4' && packet.length() > 1) {
            char sio = packet.charAt(1);
            if (sio == '1') {
                close(s);
            } else if (sio == '2') {
                JsonArray a = JsonParser.parseString(packet.substring(packet.indexOf('['))).getAsJsonArray();
                JsonElement arg = a.size() > 1 ? a.get(1) : null;
                if (arg != null && arg.isJsonPrimitive()) arg = JsonParser.parseString(arg.getAsString());
                onSocketEvent(s, a.get(0).getAsString(), arg != null && arg.isJsonObject() ? arg.getAsJsonObject() : new JsonObject());
            }
        }
    }

    private void close(Session s) {
        sessions.remove(s.sid);
        s.out.add("6");
        if (s.roomId != null) broadcastCount(s.roomId);
    }

    private static List<String> decodePayload(String payload) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            if (colon < 0) break;
            int len = Integer.parseInt(payload.substring(i, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + len));
            i = colon + 1 + len;
        }
        return packets;
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** The payload of a JWT (header.payload.signature, base64url); null for any other token. */
    private static JsonObject claims(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Object[] ok(Object body) {
        return new Object[]{200, body};
    }

    private static Object[] err(int code, String message) {
        return new Object[]{code, error(code, message)};
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        sendBytes(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
