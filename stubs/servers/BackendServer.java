// Stands in for the app's own backend (A4OApi through RestClient and RestService), which can't be
// reached here: an in-memory server on 127.0.0.1. A device login creates or finds the user; the
// user's profile, balance, friends, conversations, photos and likes, presents, payments, VIP,
// templates, settings and news feed live in memory and change as requests say. Images it hands
// out are served by itself under /images/. Errors follow the app's conventions: 401 without a
// key or user, 403 {"reason"} for a banned user, 503 in maintenance, 400 for an outdated app
// version, 402 not enough money, 404 not found, other codes with {"message"}. What happens outside
// the app (other users, the payment provider, the store, staff) comes through its public methods.
package servers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final String HEADER_API_KEY = "X-Api-Key";
    public static final String HEADER_DEVICE = "X-Device-Id";
    public static final String HEADER_TOKEN = "X-Public-Token";
    public static final String HEADER_VERSION = "X-App-Version";
    public static final float VIP_PRICE = 99f;
    public static final int NAME_CHANGE_PAUSE_SEC = 24 * 3600;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokenByDevice = new HashMap<>();
    private final Map<Long, Photo> photos = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> feed = new ArrayList<>();
    private final List<JsonObject> giftCategories = new ArrayList<>();
    private final Map<Integer, JsonObject> gifts = new HashMap<>();
    private final Map<String, JsonObject> helpCategories = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, String> googlePurchases = new HashMap<>();
    private final List<JsonElement> clientLogs = new ArrayList<>();
    private final JsonArray news = new JsonArray();
    private final JsonArray quizzes = new JsonArray();
    private final JsonArray games = new JsonArray();
    private final JsonArray providers = new JsonArray();
    private final JsonArray customOffers = new JsonArray();
    private final JsonArray fakeOffers = new JsonArray();
    private final Map<String, String> deletionReasons = new HashMap<>();
    private long nextId = 1000;
    private Game game;
    private final Map<Integer, Game> finishedGames = new HashMap<>();
    private float quizBank;
    public static final int KEYS_FOR_CHEST = 20;
    public static final int BET_COST = 1;
    public static final int GAME_SECONDS = 60;
    public static final float QUIZ_PASS = 5f;
    public static final int MODERATOR = 1, FRIENDLY = 26, FRIENDLY_TARGET = 5; // id из Badge.java
    private boolean maintenance;
    private int minVersion;
    private volatile CompletableFuture<Void> providersAsked = CompletableFuture.completedFuture(null);
    /** The chat server whose private rooms hold what friends wrote (conversations' last message). */
    public ChatServer chat;

    public BackendServer() throws IOException {
        this(0);
    }

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        seed();
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The value for the app.backend.url setting. */
    public String baseUrl() {
        return root() + "api/";
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.baseUrl());
    }

    // ---- administration: what the backend's staff and the outside world do ----

    /** A user that signed up on another device; returns the public token. */
    public synchronized String addUser(String name) {
        return newAccount("device-" + nextId(), name).token;
    }

    public synchronized void credit(String token, float amount) {
        Account a = accounts.get(token);
        a.balance += amount;
        a.addTransaction(6, "Admin bonus", amount);
    }

    public synchronized void giveKeys(String token, int keys) {
        accounts.get(token).keys += keys;
    }

    public synchronized int keys(String token) {
        return accounts.get(token).keys;
    }

    /** The round ends now (the next request picks the winner). */
    public synchronized void endGame() {
        if (game != null)
            game.endAt = now();
    }

    /** A finished quiz: the winners share the bank. */
    public synchronized void finishQuiz(String... winnerTokens) {
        JsonObject quiz = new JsonObject();
        quiz.addProperty("id", nextId());
        quiz.addProperty("start_time", now());
        float share = winnerTokens.length == 0 ? 0 : quizBank / winnerTokens.length;
        quiz.addProperty("reward", quizBank);
        JsonArray winners = new JsonArray();
        int place = 0;
        for (String t : winnerTokens) {
            Account a = accounts.get(t);
            a.balance += share;
            a.addTransaction(11, "Quiz", share);
            JsonObject w = shortUser(a);
            w.addProperty("reward", share);
            winners.add(w);
            JsonObject p = payload("reward", share);
            p.addProperty("place", ++place);
            addFeed(a, "quizWinner", p);
        }
        quiz.add("winners", winners);
        quizzes.add(quiz);
        quizBank = 0;
        for (Account a : accounts.values())
            a.quizPass = false;
    }

    /** Staff make the user a moderator (badge 1, Badge.MODERATOR in the app). */
    public synchronized void makeModerator(String token) {
        accounts.get(token).badges.add(0, MODERATOR);
    }

    /** Why a moderator deleted this photo or feed event (by id), or null. */
    public synchronized String deletionReason(String id) {
        return deletionReasons.get(id);
    }

    /** Staff verified the user: the quiz pass is offered to verified users. */
    public synchronized void verify(String token) {
        accounts.get(token).verified = true;
    }

    public synchronized void ban(String token, String reason) {
        accounts.get(token).banned = reason;
    }

    public synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    public synchronized void setMinVersion(int version) {
        minVersion = version;
    }

    /** The store recorded this purchase; subscribe-from-google accepts only recorded ones. */
    public synchronized void recordGooglePurchase(String productId, String purchaseToken) {
        googlePurchases.put(purchaseToken, productId);
    }

    public synchronized String tokenOfDevice(String deviceId) {
        return tokenByDevice.get(deviceId);
    }

    public synchronized float balance(String token) {
        return accounts.get(token).balance;
    }

    public synchronized String friendship(String token, String other) {
        return accounts.get(token).friends.get(other);
    }

    public synchronized boolean isVip(String token) {
        return accounts.get(token).vip;
    }

    public synchronized String name(String token) {
        return accounts.get(token).name;
    }

    public synchronized String birthday(String token) {
        return accounts.get(token).birthday;
    }

    public synchronized int photoCount(String token) {
        int n = 0;
        for (Photo p : photos.values())
            if (p.owner.equals(token)) n++;
        return n;
    }

    /** A partner offer wall (GET providers); returns its id. */
    public synchronized int addProvider(String name, boolean supported) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) nextId());
        o.addProperty("name", name);
        o.addProperty("icon", root() + "images/provider_" + name + ".png");
        o.addProperty("supported", supported);
        providers.add(o);
        return o.get("id").getAsInt();
    }

    /** The app's own offer in a block of the wall ("offers", "providers", "fake-offers"); returns its id. */
    public synchronized int addCustomOffer(String block, int type, String bundleId, String comment, float reward, int order, boolean hideAfterClick) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) nextId());
        o.addProperty("reward", reward);
        o.addProperty("icon", root() + "images/custom_" + bundleId + ".png");
        o.addProperty("order", order);
        o.addProperty("block", block);
        o.addProperty("askToReview", 0);
        o.addProperty("type", type);
        o.addProperty("bundleId", bundleId);
        o.addProperty("comment", comment);
        o.addProperty("url", "market://details?id=" + bundleId);
        o.addProperty("hideAfterClick", hideAfterClick);
        customOffers.add(o);
        return o.get("id").getAsInt();
    }

    /** A contest row of the wall (types 200-203: key task, quiz, roulette, contest); returns its id. */
    public synchronized int addFakeOffer(int type, String title, String bundleId, float reward) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) nextId());
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("bundleId", bundleId);
        o.addProperty("icon", root() + "images/fake_" + type + ".png");
        o.addProperty("reward", reward);
        fakeOffers.add(o);
        return o.get("id").getAsInt();
    }

    /** The offers this user hid (POST delete-offer). */
    public synchronized List<Integer> deletedOffers(String token) {
        return new ArrayList<>(accounts.get(token).deletedOffers);
    }

    public synchronized int clientLogCount() {
        return clientLogs.size();
    }

    /** The next device login is answered only after the offer providers have been (at most 5 s later). */
    public void holdAuthUntilProviders() {
        providersAsked = new CompletableFuture<>();
    }

    // ---- model ----

    private class Account {
        String id, token, device, name, statusText = "", birthday, refcode, referrer, banned;
        long createdAt = now(), nameChangedAt;
        float balance, holded, unwithdrawn, income;
        int birthdayChangesLeft = 3, keys, profileViews, unreadSupport, gnomes, chestsOpened;
        boolean vip, quizPass, verified;
        Long avatarId;
        JsonObject vipData;
        JsonObject settings = new JsonObject();
        JsonArray templates = new JsonArray();
        List<Integer> badges = new ArrayList<>();
        Map<String, String> friends = new LinkedHashMap<>();
        List<String> hiddenRooms = new ArrayList<>();
        List<JsonObject> transactions = new ArrayList<>();
        List<JsonObject> presents = new ArrayList<>();
        List<JsonObject> payouts = new ArrayList<>();
        Set<Integer> deletedOffers = new LinkedHashSet<>();

        void addTransaction(int type, String description, float amount) {
            if (amount > 0)
                income += amount;
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId());
            t.addProperty("type", type);
            t.addProperty("description", description);
            t.addProperty("amount", amount); // списание со знаком минус, как его читает приложение
            t.addProperty("is_debit", amount < 0);
            t.addProperty("updated_at", now());
            t.add("payload", new JsonObject());
            transactions.add(0, t);
        }

        String picture() {
            return avatarId == null ? root() + "images/avatar.png" : photos.get(avatarId).url();
        }
    }

    private class Photo {
        long id;
        String owner, image;
        long createdAt = now();
        List<String> likes = new ArrayList<>(), likesVip = new ArrayList<>();

        String url() {
            return root() + "images/" + image;
        }

        JsonObject json(Account viewer) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("url", url());
            o.addProperty("thumbUrl", url());
            o.addProperty("likes", likes.size());
            o.addProperty("likesVip", likesVip.size());
            o.addProperty("liked", likes.contains(viewer.token));
            o.addProperty("likedVip", likesVip.contains(viewer.token));
            o.addProperty("is_avatar", Long.valueOf(id).equals(accounts.get(owner).avatarId));
            return o;
        }
    }

    private static class Payment {
        String code, owner;
        float amount;
        JsonObject provider;
        boolean paid;
    }

    private static class HttpError extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();

        HttpError(int code, String key, String text) {
            super(text);
            this.code = code;
            body.addProperty(key, text);
        }
    }

    private static HttpError error(int code, String message) {
        return new HttpError(code, "message", message);
    }

    // ---- HTTP ----

    private static class Req {
        String method, endpoint;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        byte[] body;
        byte[] file;
        String fileField;
        HttpExchange ex;

        String q(String name) {
            return query.get(name);
        }

        String f(String name) {
            return form.get(name);
        }

        JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/images/")) {
                out = image(path.substring("/images/".length()));
                type = "image/png";
            } else if (path.startsWith("/api/")) {
                r.endpoint = path.substring("/api/".length());
                if (r.endpoint.equals("auth"))
                    providersAsked.completeOnTimeout(null, 5, TimeUnit.SECONDS).join();
                JsonElement answer;
                synchronized (this) {
                    if (r.endpoint.equals("providers"))
                        providersAsked.complete(null);
                    answer = route(r);
                }
                // a bare value (the bad-words list) goes as plain text, as the scalars converter reads it
                if (answer != null && answer.isJsonPrimitive())
                    type = "text/plain; charset=utf-8";
                out = (answer == null ? "{}" : answer.isJsonPrimitive() ? answer.getAsString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            } else {
                throw error(404, "not found: " + path);
            }
        } catch (HttpError e) {
            code = e.code;
            out = gson.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            JsonObject o = new JsonObject();
            o.addProperty("message", String.valueOf(e));
            out = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
        else if (contentType != null && contentType.startsWith("multipart/form-data"))
            parseMultipart(r, contentType.substring(contentType.indexOf("boundary=") + 9));
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty())
            return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The first file part: its field name and bytes. */
    private static void parseMultipart(Req r, String boundary) {
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("--" + boundary);
        int headersEnd = text.indexOf("\r\n\r\n", start);
        if (start < 0 || headersEnd < 0)
            return;
        String headers = text.substring(start, headersEnd);
        int name = headers.indexOf("name=\"");
        if (name >= 0)
            r.fileField = headers.substring(name + 6, headers.indexOf('"', name + 6));
        int end = text.indexOf("\r\n--" + boundary, headersEnd);
        r.file = text.substring(headersEnd + 4, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private Account caller(Req r) {
        String key = r.ex.getRequestHeaders().getFirst(HEADER_API_KEY);
        if (key == null || key.isEmpty())
            throw error(401, "api key required");
        String token = r.ex.getRequestHeaders().getFirst(HEADER_TOKEN);
        Account a = token == null ? null : accounts.get(token);
        if (a == null) {
            String device = r.ex.getRequestHeaders().getFirst(HEADER_DEVICE);
            a = device == null ? null : accounts.get(tokenByDevice.get(device));
        }
        if (a == null)
            throw error(401, "authorization required");
        if (a.banned != null)
            throw new HttpError(403, "reason", a.banned);
        return a;
    }

    private void checkClient(Req r) {
        if (maintenance)
            throw error(503, "maintenance");
        String version = r.ex.getRequestHeaders().getFirst(HEADER_VERSION);
        if (minVersion > 0 && (version == null || Integer.parseInt(version) < minVersion))
            throw error(400, "update the app");
    }

    private JsonElement route(Req r) {
        checkClient(r);
        String e = r.endpoint;
        if (r.method.equals("POST") && e.equals("auth"))
            return auth(r);
        // поставщики заданий не данные пользователя: хватает ключа API
        String key = r.ex.getRequestHeaders().getFirst(HEADER_API_KEY);
        if (r.method.equals("GET") && e.equals("providers") && key != null && !key.isEmpty())
            return providers();
        Account me = caller(r);
        switch (r.method + " " + e) {
            // профиль и пользователи
            case "GET user-stat": return userStat(me, other(r.q("id")));
            case "GET profile-data-new": return profileData(me, r.q("id") == null ? me : other(r.q("id")));
            case "POST set-name": return setName(me, r.f("name"));
            case "POST set-status-text": me.statusText = r.f("status_text"); addFeed(me, "changeStatus", payload("status", me.statusText)); return null;
            case "POST set-badge": return setBadge(me, Integer.parseInt(r.f("badgeId")));
            case "POST set-birthday": return setBirthday(me, r.f("birthday"));
            case "GET achievements": return achievements(me);
            case "GET referral": return affiliate(me);
            case "GET user-referrals": return referrals(r.q("id") == null ? me : other(r.q("id")), intOr(r.q("start"), 0));
            case "GET transactions": return list(other(r.q("id") == null ? me.token : r.q("id")).transactions);
            case "GET counters": return counters(me);
            case "GET settings": return me.settings;
            case "POST settings": me.settings = r.json(); return me.settings;
            // справочники
            case "GET get-countries": return countries();
            case "GET custom-offers": return customOffers();
            case "GET fake-offers": return fakeOffers();
            case "POST delete-offer": me.deletedOffers.add(intOr(r.q("id"), 0)); return null;
            case "GET deleted-offers": return gson.toJsonTree(me.deletedOffers);
            case "GET news": return news;
            case "GET quizzes": return quizzes;
            case "GET games": return games;
            case "GET entertainment-list-all": return gamesList();
            case "GET filthy-words": return new com.google.gson.JsonPrimitive("дурак,idiot");
            // друзья и беседы
            case "GET friend/new-list": return friends(me, r.q("type"), r.q("fromId"), intOr(r.q("count"), 20), r.q("q"));
            case "POST friend/send-request": return sendRequest(me, other(r.q("id")));
            case "POST friend/confirm-request": return confirm(me, other(r.q("id")));
            case "POST friend/delete": return unfriend(me, other(r.q("id")));
            case "POST friend/accept-all-requests": for (String t : tokens(me, "incoming")) confirm(me, accounts.get(t)); return null;
            case "POST friend/delete-all-requests": for (String t : tokens(me, "incoming")) unfriend(me, accounts.get(t)); return null;
            case "GET friend/conversations": return conversations(me);
            case "GET friend/delete-conversation": me.hiddenRooms.add(r.q("id")); return conversations(me);
            // фото
            case "POST image/upload": return upload(me, r, false);
            case "POST set-picture": return upload(me, r, true);
            case "GET image/list": return photoList(me, other(r.q("id")), r.q("from"), intOr(r.q("count"), 20));
            case "GET image/view": return photo(r).json(me);
            case "GET image/avatar": return avatar(me, other(r.q("id")));
            case "GET image/set-as-avatar": return setAvatar(me, photo(r));
            case "POST image/create-like": return like(me, photo(r), false, true);
            case "POST image/create-like-vip": return like(me, photo(r), true, true);
            case "GET image/delete-like": return like(me, photo(r), false, false);
            case "GET image/delete-like-vip": return like(me, photo(r), true, false);
            case "GET image/toggle-like": return like(me, photo(r), false, !photo(r).likes.contains(me.token));
            case "GET image/toggle-like-vip": return like(me, photo(r), true, !photo(r).likesVip.contains(me.token));
            case "GET image/delete": return deletePhoto(me, photo(r), r.q("reason"));
            case "GET image/deletion-reasons": return deletionReasons();
            // новости
            case "GET social/index": return newsLetter(me, r.q("after"), intOr(r.q("start"), 0));
            case "POST social/delete-event": return deleteEvent(me, r.q("id"), r.q("reason"));
            // подарки
            case "GET present/categories": return list(giftCategories);
            case "POST present/create": return buyPresent(me, r.json());
            // VIP и оплата
            case "GET get-vip-settings-options": return vipSkins();
            case "POST set-vip-profile-settings": return setVipData(me, r);
            case "POST subscription/subscribe": return subscribeFromBalance(me);
            case "POST subscription/subscribe-from-google": return subscribeFromGoogle(me, r.f("productId"), r.f("token"));
            case "GET payment/providers": return paymentProviders();
            case "POST payment/create": return createPayment(me, intOr(r.f("provider_id"), 0), Float.parseFloat(r.f("amount")));
            case "POST payment/check": return checkPayment(me, r.f("code"));
            case "GET statistic": return statistic(other(r.q("id")));
            case "POST referral-code": return activateCode(me, r.f("code"));
            case "GET rating": return rating(me, "week");
            case "GET balance-rating": return rating(me, "balance");
            case "GET referral-rating": return rating(me, "refs");
            // игры
            case "GET get-reward": return openChest(me);
            case "GET active-game": return gameJson(currentGame(), me);
            case "POST bet": return bet(me);
            case "GET game": return gameJson(game(intOr(r.q("id"), -1)), me);
            case "GET can-participate-quiz": return quizLogin(me);
            case "GET get-quiz-pass": return buyQuizPass(me);
            case "GET event": return santa(me);
            case "POST event/set-gnome": me.gnomes |= 1 << intOr(r.q("id"), 0); return santa(me);
            // полученные подарки
            case "GET present/client": return receivedGifts(other(r.q("token")));
            case "PUT present/set-place": received(me, r.q("id")).addProperty("place", r.json().get("place").getAsInt()); return null;
            case "GET present/hide-message": received(me, r.q("id")).addProperty("message", ""); return null;
            // выплаты
            case "GET requisites": return requisites();
            case "GET withdrawal-requests": return list(me.payouts);
            // чат и журнал
            case "GET get-chat-templates": return me.templates;
            case "POST set-chat-templates": return setTemplates(me, r.f("templates"));
            case "POST client-log": for (JsonElement l : JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray()) clientLogs.add(l); return null;
            case "POST device-info": clientLogs.add(r.json()); return null;
            default: break;
        }
        if (r.method.equals("GET") && e.startsWith("support/category/"))
            return helpCategory(e.substring("support/category/".length()));
        if (r.method.equals("POST") && e.startsWith("withdrawal-requests/"))
            return withdraw(me, e.substring("withdrawal-requests/".length()), r);
        if (r.method.equals("GET") && e.startsWith("present/item/"))
            return gift(Integer.parseInt(e.substring("present/item/".length())));
        throw error(404, "unknown endpoint " + r.method + " " + e);
    }

    // ---- users ----

    private Account newAccount(String device, String name) {
        Account a = new Account();
        a.id = randomHex(16);
        a.token = randomHex(16);
        a.device = device;
        a.name = name;
        a.refcode = randomHex(3).toUpperCase();
        accounts.put(a.token, a);
        tokenByDevice.put(device, a.token);
        return a;
    }

    private JsonElement auth(Req r) {
        String key = r.ex.getRequestHeaders().getFirst(HEADER_API_KEY);
        String device = r.ex.getRequestHeaders().getFirst(HEADER_DEVICE);
        if (key == null || key.isEmpty() || device == null)
            throw error(401, "api key and device required");
        Account a = accounts.get(tokenByDevice.get(device));
        if (a == null)
            a = newAccount(device, "User " + (accounts.size() + 1));
        if (a.banned != null)
            throw new HttpError(403, "reason", a.banned);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("refcode", a.refcode);
        o.addProperty("is_referral", a.referrer != null);
        o.addProperty("email", "");
        o.addProperty("email_verified", 0);
        o.addProperty("name", a.name);
        o.addProperty("public_token", a.token);
        o.addProperty("created_at", a.createdAt);
        o.addProperty("balance", a.balance);
        o.addProperty("holded_balance", a.holded);
        o.addProperty("unwithdrawn_balance", a.unwithdrawn);
        o.addProperty("picture", a.picture());
        o.addProperty("picture_big", a.picture());
        o.addProperty("status_text", a.statusText);
        o.add("badges", gson.toJsonTree(a.badges));
        o.addProperty("birthday", a.birthday);
        o.addProperty("birthday_changes_left", a.birthdayChangesLeft);
        o.addProperty("need_update", false);
        o.addProperty("can_participate_in_game", true);
        o.addProperty("verified", a.verified);
        o.addProperty("incoming_requests", tokens(a, "incoming").size());
        o.addProperty("new_messages", 0);
        o.addProperty("sound", true);
        o.addProperty("server_time", now());
        o.addProperty("keys", a.keys);
        o.addProperty("unread_support_messages_count", a.unreadSupport);
        o.add("quiz_start_in", JsonNull.INSTANCE);
        o.addProperty("fortune_wheel", true);
        o.addProperty("income_payments", true);
        o.add("vip_data", a.vip ? a.vipData : JsonNull.INSTANCE);
        o.addProperty("actual_version_code", 240);
        return o;
    }

    private Account other(String token) {
        Account a = token == null ? null : accounts.get(token);
        if (a == null)
            throw error(404, "user not found");
        return a;
    }

    private JsonObject userStat(Account me, Account u) {
        if (u != me)
            u.profileViews++;
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("picture", u.picture());
        o.addProperty("picture_big", u.picture());
        o.addProperty("public_token", u.token);
        o.addProperty("friendship_status", me.friends.get(u.token));
        o.addProperty("roomId", "confirmed".equals(me.friends.get(u.token)) ? roomId(me, u) : null);
        o.addProperty("status_text", u.statusText);
        o.addProperty("profile_views", u.profileViews);
        return o;
    }

    private JsonObject profileData(Account me, Account u) {
        if (u != me)
            u.profileViews++;
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("picture", u.picture());
        o.addProperty("picture_big", u.picture());
        o.addProperty("status", u.statusText);
        o.addProperty("balance", u.balance);
        o.addProperty("balance_hold", u.holded);
        o.addProperty("total_income", u.income);
        o.addProperty("change_name_in", Math.max(0, u.nameChangedAt + NAME_CHANGE_PAUSE_SEC - now()));
        o.addProperty("profile_views", u.profileViews);
        o.addProperty("referrals_count", referralsOf(u).size());
        JsonArray slots = list(u.presents.subList(0, Math.min(3, u.presents.size()))); while (slots.size() < 3) slots.add(JsonNull.INSTANCE); o.add("presents", slots); // the profile shows 3 gift slots
        o.addProperty("gifts_count", u.presents.size());
        o.add("badges", gson.toJsonTree(u.badges));
        o.addProperty("friend_status", me.friends.get(u.token));
        o.addProperty("roomId", "confirmed".equals(me.friends.get(u.token)) ? roomId(me, u) : null);
        o.addProperty("is_birthday", u.birthday != null && u.birthday.startsWith(new java.text.SimpleDateFormat("dd-MM").format(new java.util.Date())));
        o.addProperty("vip_expire_in", u.vip ? 30 * 24 * 3600 : 0);
        o.addProperty("public_token", u.token);
        o.add("images", photoList(me, u, null, 20));
        o.add("vip_data", u.vip ? u.vipData : JsonNull.INSTANCE);
        int likes = 0, likesVip = 0;
        for (Photo p : photos.values()) {
            if (p.owner.equals(u.token)) {
                likes += p.likes.size();
                likesVip += p.likesVip.size();
            }
        }
        o.addProperty("likes", likes);
        o.addProperty("likes_vip", likesVip);
        return o;
    }

    private JsonElement setName(Account me, String name) {
        if (name == null || name.trim().isEmpty())
            throw error(422, "empty name");
        if (me.nameChangedAt + NAME_CHANGE_PAUSE_SEC > now())
            throw error(400, "the name was changed recently");
        JsonObject p = payload("oldName", me.name);
        p.addProperty("name", name);
        me.name = name;
        me.nameChangedAt = now();
        addFeed(me, "changeName", p);
        return null;
    }

    private JsonElement setBadge(Account me, int badgeId) {
        if (!me.badges.remove(Integer.valueOf(badgeId)))
            throw error(404, "badge not achieved");
        me.badges.add(0, badgeId);
        return gson.toJsonTree(me.badges);
    }

    private JsonElement setBirthday(Account me, String birthday) {
        if (birthday == null || !birthday.matches("\\d{2}-\\d{2}-\\d{4}"))
            throw error(422, "date must be dd-MM-yyyy");
        if (me.birthdayChangesLeft <= 0)
            throw error(409, "no birthday changes left");
        me.birthday = birthday;
        me.birthdayChangesLeft--;
        JsonObject o = new JsonObject();
        o.addProperty("birthday", birthday);
        o.addProperty("birthday_changes_left", me.birthdayChangesLeft);
        return o;
    }

    private JsonObject achievements(Account me) {
        JsonArray all = new JsonArray();
        int[][] targets = {{FRIENDLY, FRIENDLY_TARGET}};
        int friends = tokens(me, "confirmed").size();
        for (int[] t : targets) {
            JsonObject b = new JsonObject();
            b.addProperty("id", t[0]);
            b.addProperty("achieved", me.badges.contains(t[0]));
            b.addProperty("value", friends);
            b.addProperty("target", t[1]);
            all.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("specials", new JsonArray());
        o.add("achievements", all);
        return o;
    }

    /** Бейдж за число друзей (Badge.FRIENDLY) выдаётся сразу, как цель достигнута. */
    private void checkFriendBadges(Account a) {
        int friends = tokens(a, "confirmed").size();
        int[][] targets = {{FRIENDLY, FRIENDLY_TARGET}};
        for (int[] t : targets) {
            if (friends >= t[1] && !a.badges.contains(t[0])) {
                a.badges.add(t[0]);
                addFeed(a, "badge", payload("badge", t[0]));
            }
        }
    }

    private List<Account> referralsOf(Account u) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values())
            if (u.token.equals(a.referrer)) list.add(a);
        return list;
    }

    private JsonObject affiliate(Account me) {
        JsonObject o = new JsonObject();
        o.addProperty("code", me.refcode);
        o.addProperty("payout", 10);
        o.addProperty("reward", 5);
        o.addProperty("referrals_count", referralsOf(me).size());
        float income = 0;
        for (JsonObject t : me.transactions)
            if (t.get("type").getAsInt() == 3) income += t.get("amount").getAsFloat();
        o.addProperty("referral_income", income);
        return o;
    }

    private JsonArray referrals(Account u, int start) {
        JsonArray out = new JsonArray();
        List<Account> refs = referralsOf(u);
        for (int i = start; i < refs.size() && i < start + 20; i++)
            out.add(shortUser(refs.get(i)));
        return out;
    }

    private JsonObject shortUser(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("name", a.name);
        o.addProperty("picture", a.picture());
        o.addProperty("public_token", a.token);
        o.add("vip_data", a.vip ? a.vipData : JsonNull.INSTANCE);
        return o;
    }

    private JsonArray counters(Account me) {
        JsonArray out = new JsonArray();
        out.add(counter("support_message", me.unreadSupport));
        out.add(counter("news", news.size()));
        out.add(counter("roulette", games.size()));
        out.add(counter("incoming_requests", tokens(me, "incoming").size()));
        return out;
    }

    private static JsonObject counter(String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    // ---- friends ----

    private List<String> tokens(Account me, String status) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> f : me.friends.entrySet())
            if (f.getValue().equals(status)) list.add(f.getKey());
        return list;
    }

    private JsonObject friends(Account me, String type, String fromId, int count, String q) {
        List<String> matching = new ArrayList<>();
        for (String t : tokens(me, type == null ? "confirmed" : type))
            if (q == null || accounts.get(t).name.toLowerCase().contains(q.toLowerCase())) matching.add(t);
        int start = fromId == null ? 0 : matching.indexOf(fromId) + 1;
        JsonArray models = new JsonArray();
        for (int i = start; i < matching.size() && models.size() < count; i++) {
            Account f = accounts.get(matching.get(i));
            JsonObject o = shortUser(f);
            o.addProperty("type", me.friends.get(f.token));
            o.addProperty("roomId", roomId(me, f));
            models.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", matching.size());
        o.addProperty("next", start + models.size() < matching.size());
        o.add("models", models);
        return o;
    }

    private JsonElement sendRequest(Account me, Account u) {
        if (u == me)
            throw error(422, "can not befriend yourself");
        String status = me.friends.get(u.token);
        if ("incoming".equals(status))
            return confirm(me, u);
        if (status == null) {
            setFriendship(me, u, "outgoing");
            setFriendship(u, me, "incoming");
        }
        return null;
    }

    private JsonElement confirm(Account me, Account u) {
        if (!"incoming".equals(me.friends.get(u.token)))
            throw error(404, "no friendship request");
        setFriendship(me, u, "confirmed");
        setFriendship(u, me, "confirmed");
        addFeed(me, "addFriend", payload("name", u.name));
        addFeed(u, "addFriend", payload("name", me.name));
        checkFriendBadges(me);
        checkFriendBadges(u);
        return null;
    }

    private JsonElement unfriend(Account me, Account u) {
        me.friends.remove(u.token);
        u.friends.remove(me.token);
        return null;
    }

    private void setFriendship(Account a, Account b, String status) {
        a.friends.put(b.token, status);
    }

    private static String roomId(Account a, Account b) {
        return a.token.compareTo(b.token) < 0 ? a.token + "_" + b.token : b.token + "_" + a.token;
    }

    private JsonArray conversations(Account me) {
        JsonArray out = new JsonArray();
        for (String t : tokens(me, "confirmed")) {
            Account f = accounts.get(t);
            String room = roomId(me, f);
            ChatServer.Message m = chat == null ? null : chat.lastMessage(room);
            // a conversation is listed once something is written in it
            if (me.hiddenRooms.contains(room) || m == null)
                continue;
            JsonObject o = shortUser(f);
            o.addProperty("roomID", room);
            o.addProperty("can_write", true);
            o.addProperty("unseen", 0);
            JsonObject last = new JsonObject(); last.addProperty("text", m.text); last.addProperty("created", m.createdAt); last.addProperty("is_me", false); last.addProperty("is_viewed", true); o.add("last_message", last);
            o.addProperty("badge_type", f.badges.isEmpty() ? 0 : f.badges.get(0));
            o.addProperty("is_birthday", false);
            out.add(o);
        }
        return out;
    }

    // ---- photos ----

    private Photo photo(Req r) {
        Photo p = r.q("id") == null ? null : photos.get(Long.parseLong(r.q("id")));
        if (p == null)
            throw error(404, "photo not found");
        return p;
    }

    private JsonObject upload(Account me, Req r, boolean asAvatar) {
        if (r.file == null || r.file.length == 0)
            throw error(422, "no image");
        Photo p = new Photo();
        p.id = nextId();
        p.owner = me.token;
        p.image = "photo_" + p.id + ".png";
        images.put(p.image, r.file);
        photos.put(p.id, p);
        if (asAvatar) {
            me.avatarId = p.id;
            addFeed(me, "changeAvatar", photoPayload(p));
        } else {
            addFeed(me, "newPhoto", photoPayload(p));
        }
        return p.json(me);
    }

    private JsonObject photoList(Account me, Account u, String from, int count) {
        List<Photo> own = new ArrayList<>();
        for (Photo p : photos.values())
            if (p.owner.equals(u.token)) own.add(0, p);
        int start = 0;
        if (from != null) {
            for (int i = 0; i < own.size(); i++)
                if (own.get(i).id == Long.parseLong(from)) start = i + 1;
        }
        JsonArray models = new JsonArray();
        for (int i = start; i < own.size() && models.size() < count; i++)
            models.add(own.get(i).json(me));
        JsonObject o = new JsonObject();
        o.addProperty("count", own.size());
        o.add("models", models);
        o.addProperty("next", start + models.size() < own.size());
        return o;
    }

    private JsonObject avatar(Account me, Account u) {
        if (u.avatarId == null)
            throw error(404, "no avatar");
        return photos.get(u.avatarId).json(me);
    }

    private JsonObject setAvatar(Account me, Photo p) {
        if (!p.owner.equals(me.token))
            throw error(422, "not your photo");
        me.avatarId = p.id;
        addFeed(me, "changeAvatar", photoPayload(p));
        return p.json(me);
    }

    private JsonObject like(Account me, Photo p, boolean vipLike, boolean on) {
        if (vipLike && !me.vip)
            throw new HttpError(403, "reason", "VIP only");
        List<String> likes = vipLike ? p.likesVip : p.likes;
        likes.remove(me.token);
        if (on)
            likes.add(me.token);
        return p.json(me);
    }

    private JsonElement deletePhoto(Account me, Photo p, String reason) {
        // свои фото удаляет владелец, чужие - модератор с причиной из списка
        if (!p.owner.equals(me.token) && !moderated(me, String.valueOf(p.id), reason))
            throw error(422, "not your photo");
        photos.remove(p.id);
        images.remove(p.image);
        Account owner = accounts.get(p.owner);
        if (Long.valueOf(p.id).equals(owner.avatarId))
            owner.avatarId = null;
        return null;
    }

    /** Модератор удаляет чужое с причиной из списка; причина запоминается. */
    private boolean moderated(Account me, String id, String reason) {
        if (!me.badges.contains(MODERATOR) || reason == null || !deletionReasons().has(reason))
            return false;
        deletionReasons.put(id, reason);
        return true;
    }

    private static JsonObject deletionReasons() {
        JsonObject o = new JsonObject();
        o.addProperty("spam", "Спам");
        o.addProperty("obscene", "Непристойное содержание");
        o.addProperty("other", "Другое");
        return o;
    }

    // ---- news feed ----

    private static JsonObject payload(String key, Object value) {
        JsonObject p = new JsonObject();
        if (value instanceof Number)
            p.addProperty(key, (Number) value);
        else
            p.addProperty(key, value == null ? null : value.toString());
        return p;
    }

    /** Лента открывает фото по нажатию: его id, url и превью, как в JSON фото. */
    private static JsonObject photoPayload(Photo p) {
        JsonObject pl = payload("picture", p.url());
        pl.addProperty("id", p.id);
        pl.addProperty("url", p.url());
        pl.addProperty("thumbUrl", p.url());
        return pl;
    }

    private void addFeed(Account a, String type, JsonObject payload) {
        JsonObject client = new JsonObject();
        client.addProperty("id", a.token);
        client.addProperty("name", a.name);
        client.addProperty("picture", a.picture());
        client.addProperty("badge", a.badges.isEmpty() ? null : a.badges.get(0));
        client.add("vipData", a.vip ? a.vipData : JsonNull.INSTANCE);
        JsonObject item = new JsonObject();
        item.addProperty("id", randomHex(16));
        item.addProperty("seq", nextId());
        item.addProperty("type", type);
        item.addProperty("createdAt", System.currentTimeMillis()); // лента читает миллисекунды
        item.add("client", client);
        item.add("payload", payload);
        item.add("hiddenFor", new JsonArray());
        feed.add(0, item);
    }

    /** Лента: новые сверху, по 20; after = createdAt, start = seq (nextIndex) последнего показанного. */
    private JsonObject newsLetter(Account me, String after, int start) {
        JsonArray data = new JsonArray();
        long next = 0;
        for (JsonObject item : feed) {
            long seq = item.get("seq").getAsLong();
            if (start > 0 && seq >= start || after != null && item.get("createdAt").getAsLong() > Long.parseLong(after))
                continue;
            if (item.getAsJsonArray("hiddenFor").contains(new com.google.gson.JsonPrimitive(me.token)))
                continue;
            if (data.size() == 20)
                break;
            JsonObject copy = item.deepCopy();
            copy.remove("seq");
            copy.remove("hiddenFor");
            data.add(copy);
            next = seq;
        }
        JsonObject o = new JsonObject();
        o.addProperty("nextIndex", next);
        o.add("data", data);
        return o;
    }

    private JsonElement deleteEvent(Account me, String id, String reason) {
        for (JsonObject item : feed) {
            if (item.get("id").getAsString().equals(id)) {
                if (moderated(me, id, reason))
                    feed.remove(item); // модератор удаляет для всех
                else
                    item.getAsJsonArray("hiddenFor").add(me.token);
                return null;
            }
        }
        throw error(404, "event not found");
    }

    // ---- presents ----

    private JsonObject gift(int id) {
        JsonObject g = gifts.get(id);
        if (g == null)
            throw error(404, "gift not found");
        return g;
    }

    private static String str(JsonObject o, String... keys) {
        for (String k : keys)
            if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        return null;
    }

    private JsonElement buyPresent(Account me, JsonObject body) {
        String giftId = str(body, "present_id");
        JsonObject g = gift(giftId == null ? -1 : Integer.parseInt(giftId));
        Account to = other(str(body, "user_token"));
        float cost = g.get("cost_actual").getAsFloat();
        if (me.balance < cost)
            throw error(402, "not enough money");
        me.balance -= cost;
        me.addTransaction(13, "Present " + g.get("name").getAsString(), -cost);
        String message = str(body, "message");
        boolean anonymous = "1".equals(str(body, "is_anonim"));
        JsonObject present = new JsonObject();
        present.addProperty("id", nextId());
        present.addProperty("present_id", g.get("id").getAsInt());
        present.addProperty("name", g.get("name").getAsString());
        present.addProperty("url", g.get("url").getAsString());
        present.addProperty("message", message == null ? "" : message);
        present.addProperty("public_token", anonymous ? null : me.token);
        present.addProperty("created_at", now());
        present.addProperty("cost_nominal", g.get("cost_nominal").getAsFloat());
        present.addProperty("cost_actual", cost);
        present.addProperty("discount", g.get("discount").getAsInt());
        to.presents.add(0, present);
        JsonObject pl = new JsonObject();
        pl.add("present", present);
        JsonObject receiver = shortUser(to);
        receiver.addProperty("id", to.token);
        pl.add("receiver", receiver);
        addFeed(me, "gift", pl);
        return null;
    }

    // ---- VIP and payments ----

    private JsonObject vipSkins() {
        JsonObject o = new JsonObject();
        o.add("avatarBorders", gson.toJsonTree(new String[]{root() + "images/border1.png", root() + "images/border2.png"}));
        o.add("vipBadges", gson.toJsonTree(new String[]{root() + "images/badge1.png", root() + "images/badge2.png"}));
        o.add("vipBackgrounds", gson.toJsonTree(new String[]{root() + "images/bg1.png", root() + "images/bg2.png"}));
        o.addProperty("price", VIP_PRICE);
        return o;
    }

    private JsonElement setVipData(Account me, Req r) {
        if (!me.vip)
            throw new HttpError(403, "reason", "VIP only");
        JsonObject v = new JsonObject();
        v.addProperty("avatarBorder", r.f("avatar_frame"));
        v.addProperty("vipBackground", r.f("background"));
        v.addProperty("vipBadge", r.f("vip_badge"));
        me.vipData = v;
        return null;
    }

    private void becomeVip(Account me) {
        me.vip = true;
        if (me.vipData == null) {
            me.vipData = new JsonObject();
            me.vipData.addProperty("avatarBorder", root() + "images/border1.png");
            me.vipData.addProperty("vipBadge", root() + "images/badge1.png");
            me.vipData.addProperty("vipBackground", root() + "images/bg1.png");
        }
        addFeed(me, "vip", payload("days", 30));
    }

    private JsonElement subscribeFromBalance(Account me) {
        if (me.balance < VIP_PRICE)
            throw error(402, "not enough money");
        me.balance -= VIP_PRICE;
        me.addTransaction(14, "VIP", -VIP_PRICE);
        becomeVip(me);
        return null;
    }

    private JsonElement subscribeFromGoogle(Account me, String productId, String purchaseToken) {
        if (purchaseToken == null || productId == null || !productId.equals(googlePurchases.get(purchaseToken)))
            throw error(404, "purchase not found");
        googlePurchases.remove(purchaseToken);
        becomeVip(me);
        return null;
    }

    private JsonArray paymentProviders() {
        JsonArray out = new JsonArray();
        String[][] p = {{"1", "qiwi", "RUB"}, {"2", "yandex", "RUB"}, {"3", "webmoney", "USD"}};
        for (String[] w : p) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(w[0]));
            o.addProperty("name", w[1]);
            o.addProperty("currency", w[2]);
            o.addProperty("icon", root() + "images/" + w[1] + ".png");
            o.addProperty("wallet", "wallet-" + w[1]);
            out.add(o);
        }
        return out;
    }

    private JsonObject createPayment(Account me, int providerId, float amount) {
        if (amount <= 0)
            throw error(422, "amount must be positive");
        JsonObject provider = null;
        for (JsonElement p : paymentProviders())
            if (p.getAsJsonObject().get("id").getAsInt() == providerId) provider = p.getAsJsonObject();
        if (provider == null)
            throw error(404, "provider not found");
        Payment pay = new Payment();
        pay.code = randomHex(4);
        pay.owner = me.token;
        pay.amount = amount;
        pay.provider = provider;
        payments.put(pay.code, pay);
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("code", pay.code);
        o.add("provider", provider);
        return o;
    }

    /** The provider's side: money for this code arrived. */
    public synchronized void payIn(String code) {
        payments.get(code).paid = true;
    }

    private JsonElement checkPayment(Account me, String code) {
        Payment pay = payments.get(code);
        if (pay == null || !pay.owner.equals(me.token))
            throw error(404, "payment not found");
        if (!pay.paid)
            throw error(409, "payment not received yet");
        payments.remove(code);
        me.balance += pay.amount;
        me.addTransaction(16, "Replenishment", pay.amount);
        return null;
    }

    private JsonElement setTemplates(Account me, String json) {
        me.templates = JsonParser.parseString(json).getAsJsonArray();
        return null;
    }

    // ---- statistics, promo codes, ratings ----

    private JsonArray statistic(Account u) {
        JsonArray out = new JsonArray();
        out.add(stat(1, "Задания", u, 2));
        JsonObject refs = stat(0, "Рефералы", u, 3);
        refs.addProperty("count", referralsOf(u).size());
        out.add(refs);
        out.add(stat(-1, "Рулетка", u, 8));
        out.add(stat(-2, "Викторина", u, 11, 12));
        JsonObject gifts = stat(-3, "Подарки", u, 13);
        gifts.addProperty("amount", gifts.get("count").getAsInt()); // «Подарено»: куплено подарков другим
        gifts.addProperty("count", u.presents.size()); // «Получено»
        out.add(gifts);
        return out;
    }

    private JsonObject stat(int id, String name, Account u, int... types) {
        int count = 0;
        float amount = 0;
        for (JsonObject t : u.transactions) {
            for (int type : types) {
                if (t.get("type").getAsInt() == type) {
                    count++;
                    amount += t.get("amount").getAsFloat();
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("icon", root() + "images/stat" + id + ".png");
        o.addProperty("count", count);
        o.addProperty("amount", amount);
        return o;
    }

    /** Промокод - реферальный код другого пользователя; активировать можно один раз. */
    private JsonElement activateCode(Account me, String code) {
        Account owner = null;
        for (Account a : accounts.values())
            if (a.refcode.equalsIgnoreCase(code == null ? "" : code.trim())) owner = a;
        if (owner == null)
            throw error(404, "promo code not found");
        if (owner == me || me.referrer != null)
            throw error(409, "promo code can not be activated");
        me.referrer = owner.token;
        me.balance += 5;
        me.addTransaction(5, "Promo code " + owner.refcode, 5);
        return null;
    }

    private JsonArray rating(Account me, String kind) {
        List<Account> all = new ArrayList<>(accounts.values());
        Map<String, Float> value = new HashMap<>();
        long weekAgo = now() - 7 * 24 * 3600;
        for (Account a : all) {
            float v = 0;
            if (kind.equals("balance")) {
                v = a.balance;
            } else if (kind.equals("refs")) {
                v = referralsOf(a).size();
            } else {
                for (JsonObject t : a.transactions)
                    if (!t.get("is_debit").getAsBoolean() && t.get("updated_at").getAsLong() >= weekAgo)
                        v += t.get("amount").getAsFloat();
            }
            value.put(a.token, v);
        }
        all.sort((a, b) -> Float.compare(value.get(b.token), value.get(a.token)));
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size() && i < 100; i++) {
            JsonObject o = shortUser(all.get(i));
            o.addProperty("amount", value.get(all.get(i).token));
            out.add(o);
        }
        return out;
    }

    // ---- chest, roulette, quiz, santa ----

    private JsonObject openChest(Account me) {
        if (me.keys < KEYS_FOR_CHEST)
            throw error(409, "not enough keys");
        me.keys -= KEYS_FOR_CHEST;
        me.chestsOpened++;
        float amount = 1 + me.chestsOpened % 5;
        boolean big = amount == 5;
        me.balance += amount;
        me.addTransaction(10, "Chest", amount);
        addFeed(me, big ? "megaChest" : "chest", payload("reward", amount));
        JsonObject o = new JsonObject();
        o.addProperty("is_big", big);
        o.addProperty("amount", amount);
        return o;
    }

    private class Game {
        int id;
        long startAt, endAt;
        Map<String, Integer> bets = new LinkedHashMap<>();
        String winner;

        int bank() {
            int bank = 0;
            for (int b : bets.values())
                bank += b;
            return bank;
        }
    }

    /** The running round; a finished one gets its winner and is archived first. */
    private Game currentGame() {
        if (game != null && now() >= game.endAt) {
            finish(game);
            game = null;
        }
        return game;
    }

    private Game game(int id) {
        currentGame();
        Game g = game != null && game.id == id ? game : finishedGames.get(id);
        if (g == null)
            throw error(404, "game not found");
        return g;
    }

    private void finish(Game g) {
        // победитель - по ставкам: чем больше поставил, тем больше шанс
        int ticket = g.bank() == 0 ? 0 : random.nextInt(g.bank());
        for (Map.Entry<String, Integer> b : g.bets.entrySet()) {
            ticket -= b.getValue();
            if (ticket < 0) {
                g.winner = b.getKey();
                break;
            }
        }
        finishedGames.put(g.id, g);
        if (g.winner == null)
            return;
        Account w = accounts.get(g.winner);
        w.balance += g.bank();
        w.addTransaction(8, "Roulette", g.bank());
        JsonObject item = shortUser(w);
        item.addProperty("id", g.id);
        item.addProperty("end_at", g.endAt);
        item.addProperty("bet", BET_COST);
        item.addProperty("bet_count", g.bets.get(g.winner) / BET_COST); // ставка победителя: bet × bet_count
        item.addProperty("bank", g.bank());
        games.add(item);
        addFeed(w, "fortuneWheelWinner", payload("reward", g.bank()));
    }

    private JsonElement bet(Account me) {
        Game g = currentGame();
        if (g == null) {
            g = game = new Game();
            g.id = (int) nextId();
            g.startAt = now();
            g.endAt = g.startAt + GAME_SECONDS;
        }
        if (me.balance < BET_COST)
            throw error(402, "not enough money");
        me.balance -= BET_COST;
        me.addTransaction(7, "Bet", -BET_COST);
        g.bets.merge(me.token, BET_COST, Integer::sum);
        return gameJson(g, me);
    }

    private JsonObject gameJson(Game g, Account me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g == null ? -1 : g.id);
        o.addProperty("start_at", g == null ? 0 : g.startAt);
        o.addProperty("end_at", g == null ? 0 : g.endAt);
        o.addProperty("bank", g == null ? 0 : g.bank());
        o.addProperty("participants_count", g == null ? 0 : g.bets.size());
        o.addProperty("bet_cost", BET_COST);
        JsonArray participants = new JsonArray();
        if (g != null) {
            for (Map.Entry<String, Integer> b : g.bets.entrySet()) {
                JsonObject p = shortUser(accounts.get(b.getKey()));
                p.addProperty("id", accounts.get(b.getKey()).id.hashCode());
                p.addProperty("bet", b.getValue());
                participants.add(p);
                if (b.getKey().equals(g.winner))
                    o.add("winner", p);
            }
        }
        o.add("participants", participants);
        o.addProperty("can_bet", me.balance >= BET_COST && (g == null || g.winner == null) ? 1 : 0);
        o.addProperty("server_time", now());
        o.addProperty("new_balance", me.balance);
        return o;
    }

    /** Викторина - каждый час; участвовать можно с купленным пропуском. */
    private JsonObject quizLogin(Account me) {
        JsonObject o = new JsonObject();
        o.addProperty("can_participate", me.quizPass);
        o.addProperty("cost", QUIZ_PASS);
        o.addProperty("bank", quizBank);
        o.addProperty("start_in", 3600 - now() % 3600);
        return o;
    }

    private JsonElement buyQuizPass(Account me) {
        if (me.quizPass)
            throw error(409, "the pass is already bought");
        if (me.balance < QUIZ_PASS)
            throw error(402, "not enough money");
        me.balance -= QUIZ_PASS;
        me.addTransaction(7, "Quiz pass", -QUIZ_PASS);
        me.quizPass = true;
        quizBank += QUIZ_PASS;
        return null;
    }

    private static JsonObject santa(Account me) {
        JsonObject o = new JsonObject();
        o.addProperty("gnomes_data", me.gnomes);
        o.addProperty("presents_count", Integer.bitCount(me.gnomes));
        return o;
    }

    // ---- received presents ----

    private JsonArray receivedGifts(Account u) {
        List<JsonObject> sorted = new ArrayList<>(u.presents);
        sorted.sort((a, b) -> Integer.compare(place(a), place(b)));
        JsonArray out = new JsonArray();
        for (JsonObject p : sorted) {
            JsonObject g = new JsonObject();
            for (String k : new String[]{"id", "present_id", "name", "url", "message", "created_at"})
                g.add(k, p.get(k));
            String from = p.has("public_token") && !p.get("public_token").isJsonNull() ? p.get("public_token").getAsString() : null;
            if (from != null) {
                Account s = accounts.get(from);
                JsonObject sender = new JsonObject();
                sender.addProperty("id", s.token);
                sender.addProperty("name", s.name);
                sender.addProperty("picture", s.picture());
                sender.add("vipData", s.vip ? s.vipData : JsonNull.INSTANCE);
                g.add("sender", sender);
            }
            out.add(g);
        }
        return out;
    }

    private static int place(JsonObject present) {
        return present.has("place") ? present.get("place").getAsInt() : Integer.MAX_VALUE;
    }

    private JsonObject received(Account me, String id) {
        for (JsonObject p : me.presents)
            if (p.get("id").getAsString().equals(id)) return p;
        throw error(404, "gift not found");
    }

    // ---- payouts ----

    private JsonArray requisites() {
        JsonArray out = new JsonArray();
        String[][] r = {{"qiwi", "QIWI", "RUB"}, {"card", "Банковская карта", "RUB"}, {"phone", "Мобильный телефон", "RUB"}};
        for (String[] x : r) {
            JsonObject o = new JsonObject();
            o.addProperty("type", x[0]);
            o.addProperty("title", x[1]);
            o.addProperty("icon", root() + "images/requisite_" + x[0] + ".png");
            o.addProperty("currency_code", x[2]);
            out.add(o);
        }
        return out;
    }

    /** Заявка на вывод: сумма сразу уходит с баланса. */
    private JsonObject withdraw(Account me, String type, Req r) {
        boolean known = false;
        for (JsonElement q : requisites())
            known |= q.getAsJsonObject().get("type").getAsString().equals(type);
        if (!known)
            throw error(404, "unknown payout method");
        float amount = Float.parseFloat(r.f("amount"));
        String wallet = r.f("wallet");
        if (amount <= 0 || wallet == null || wallet.isEmpty())
            throw error(422, "amount and wallet required");
        if (amount > me.balance)
            throw error(402, "not enough money");
        me.balance -= amount; // только с баланса: приложение показывает balance - held
        me.addTransaction(1, "Withdrawal " + type, -amount);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(nextId()));
        o.addProperty("amount", amount);
        o.addProperty("status", 0);
        o.addProperty("requisite", type + " " + wallet);
        o.addProperty("created_at", now());
        me.payouts.add(0, o);
        return o;
    }

    // ---- catalogues (seed data) ----

    private void seed() {
        String[][] cats = {{"1", "Цветы"}, {"2", "Животные"}};
        int giftId = 100;
        for (String[] c : cats) {
            JsonObject cat = new JsonObject();
            cat.addProperty("id", Integer.parseInt(c[0]));
            cat.addProperty("name", c[1]);
            cat.addProperty("image_url", root() + "images/category" + c[0] + ".png");
            JsonArray items = new JsonArray();
            for (int i = 0; i < 2; i++, giftId++) {
                JsonObject g = new JsonObject();
                g.addProperty("id", giftId);
                g.addProperty("present_id", giftId);
                g.addProperty("name", c[1] + " " + (i + 1));
                g.addProperty("url", root() + "images/gift" + giftId + ".png");
                g.addProperty("cost_nominal", 10 + 10 * i);
                g.addProperty("cost_actual", 10 + 10 * i);
                g.addProperty("discount", 0);
                g.addProperty("free_count", 0);
                gifts.put(giftId, g);
                items.add(g);
            }
            cat.add("presents", items);
            giftCategories.add(cat);
        }
        helpCategories.put("0", help("0", "Помощь", "Выберите тему", new String[][]{{"2", "Выплаты"}, {"1", "Написать в поддержку"}}));
        helpCategories.put("2", help("2", "Выплаты", "Выплата приходит в течение 3 дней", new String[][]{{"3", "Сроки выплат"}}));
        helpCategories.put("3", help("3", "Сроки выплат", "Заявки рассматриваются по рабочим дням", new String[0][]));
        JsonObject n = new JsonObject();
        n.addProperty("id", 1);
        n.addProperty("title", "Добро пожаловать");
        n.addProperty("text", "Выполняйте задания и получайте награды");
        n.addProperty("image_url", root() + "images/news1.png");
        n.addProperty("created_at", now());
        news.add(n);
        addProvider("offer4app", true);
        addProvider("upmob", true);
        addCustomOffer("offers", 209, "com.example.partner", "Установите и откройте", 5, 1, false);
        String[] contests = {"Задание за ключи", "Викторина", "Рулетка", "Конкурс"};
        for (int type = 200; type <= 203; type++)
            addFakeOffer(type, contests[type - 200], "com.example.contest" + type, 1);
    }

    private static JsonObject help(String id, String name, String description, String[][] options) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("description", description);
        JsonArray opts = new JsonArray();
        for (String[] op : options) {
            JsonObject x = new JsonObject();
            x.addProperty("id", op[0]);
            x.addProperty("name", op[1]);
            x.addProperty("category_id", id);
            opts.add(x);
        }
        o.add("options", opts);
        return o;
    }

    private JsonObject helpCategory(String id) {
        JsonObject c = helpCategories.get(id);
        if (c == null)
            throw error(404, "category not found");
        return c;
    }

    private JsonArray countries() {
        JsonArray out = new JsonArray();
        String[][] c = {{"1", "RU", "Россия"}, {"2", "UA", "Украина"}, {"99", "99", "Другая"}};
        for (String[] x : c) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(x[0]));
            o.addProperty("code", x[1]);
            o.addProperty("name", x[2]);
            o.addProperty("image_url", root() + "images/flag_" + x[1] + ".png");
            out.add(o);
        }
        return out;
    }

    private JsonArray providers() {
        return providers;
    }

    private JsonArray customOffers() {
        return customOffers;
    }

    private JsonArray fakeOffers() {
        return fakeOffers;
    }

    private JsonArray gamesList() {
        JsonArray out = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("name", "Игры");
        JsonArray list = new JsonArray();
        JsonObject g = new JsonObject();
        g.addProperty("name", "Puzzle");
        g.addProperty("url", root() + "games/puzzle");
        g.addProperty("type", "internal");
        list.add(g);
        group.add("games", list);
        out.add(group);
        return out;
    }

    // ---- images ----

    /** Uploads as they came (deleted ones are gone); the seeded art is a solid 8x8 PNG coloured by its name. */
    private byte[] image(String name) throws IOException {
        synchronized (this) {
            if (images.containsKey(name))
                return images.get(name);
        }
        if (name.startsWith("photo_"))
            throw error(404, "photo not found");
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xffffff;
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private static JsonArray list(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items)
            out.add(o);
        return out;
    }

    private static int intOr(String s, int def) {
        return s == null ? def : Integer.parseInt(s);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private synchronized long nextId() {
        return ++nextId;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b)
            s.append(String.format("%02x", x));
        return s.toString();
    }
}
