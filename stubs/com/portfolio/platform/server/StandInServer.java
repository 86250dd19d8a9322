/*
 * Stand-in for the app's own server, which cannot be had: the REST service behind
 * com.portfolio.platform.data.source.remote.ApiServiceV2, AuthApiGuestService, AuthApiUserService,
 * GuestApiService and the log upload com.evlaria.frameworks.buttonservice.log.LogApiService.
 * An HTTP server on this machine (the JDK's com.sun.net.httpserver) that keeps its data in memory.
 * The app finds it through the setting read by com.solrerio.ServerUrlProvider
 * (system property "portfolio.server.url", e.g. the value of getUrl()).
 *
 * Auth (rpc/auth/...): accounts by email and password (kept as salted SHA-256) or by social service
 * and token; login, register, email codes, password reset and change, logout, token refresh and
 * legacy exchange. Calls under users/me and rpc/ must carry "Authorization: Bearer <accessToken>"
 * of a token this server issued; errors come as the body ServerError reads
 * ({"_error": code, "_errorMessage": ..., "_userMessage": ...}) with the HTTP code the app checks.
 * Everything else is answered from a generic store: a path is either a document (profile,
 * *-settings, *-statistic, weather-info, rpc/..., users/me/X/Y/Z) or a collection of items keyed by
 * "id" (else "installationId", else a new id). Bodies with "_items" upsert several items, "_ids"
 * deletes them; lists come back as {"_items", "items", "_range": {offset, limit, hasNext}, ...},
 * filtered by their other query values (dotted names read nested fields), startDate/endDate and
 * sortBy, and paged by offset and limit (or size). users/me paths are kept per account; other paths
 * (catalogs such as firmwares, skus, hybrid-apps) are shared and filled through seed().
 * A watch localization asked for a locale with none of its own comes in the locale's language,
 * else the first one.
 * A read's answer carries an ETag and may be kept if checked again each time: a GET whose
 * If-None-Match names the current ETag is answered 304 without a body, as the app's HTTP cache expects.
 * The maps geocoding call the app makes at the same address (GET geocode/json?latlng=lat,lng)
 * answers the nearest of the places seeded into "geocode" ({"formatted_address", "lat", "lng"}).
 */
package com.portfolio.platform.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final String USER_PREFIX = "users/me";

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> docs = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> lists = new HashMap<>();
    /** email or "service:token" -> account {uid, salt, hash}. */
    private final Map<String, JsonObject> accounts = new HashMap<>();
    /** access token -> {uid, expiresAt (ms)}. */
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private int tokenLifetimeSeconds = 3600;
    private String logAccessKey;
    private String logSecretKey;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    /** Starts on a free port. */
    public static StandInServer start() throws IOException {
        return new StandInServer(0);
    }

    /** Starts on the given port, 0 for a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the setting "portfolio.server.url", e.g. http://127.0.0.1:40123 */
    public String getUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Puts server-side data: into a document path it sets the document, into a collection path
     * (e.g. "firmwares", "skus", "diana-complication-apps") it adds the item. Paths are as the
     * services name them; users/me paths are not seeded here.
     */
    public synchronized void seed(String path, JsonObject value) {
        String key = normalize(path);
        if (isDocument(key)) {
            docs.put(key, value.deepCopy());
        } else {
            upsert(collection(key), value.deepCopy(), false);
        }
    }

    /** The last code sent by rpc/auth/request-email-otp to this address (no mail goes out). */
    public synchronized String getEmailCode(String email) {
        return emailCodes.get(email == null ? null : email.trim().toLowerCase(Locale.US));
    }

    /** The log events received on app_log/event. */
    public synchronized List<JsonObject> getLogs() {
        return new ArrayList<>(logs);
    }

    /** Lifetime of the access tokens issued from now on (accessTokenExpiresIn). */
    public synchronized void setTokenLifetime(int seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** With a key set, app_log/event takes only requests signed with it (as LogInterceptor signs). */
    public synchronized void setLogKey(String accessKey, String secretKey) {
        logAccessKey = accessKey;
        logSecretKey = secretKey;
    }

    /** Runs until killed: java ... com.portfolio.platform.server.StandInServer [port] */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.US);
            String path = normalize(exchange.getRequestURI().getRawPath());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String text = readAll(exchange.getRequestBody());
            JsonElement body = text.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(text);
            synchronized (this) {
                reply = route(method, path, query, body, exchange.getRequestHeaders());
            }
        } catch (RuntimeException e) {
            reply = error(400, 400000, "Bad request: " + e.getMessage());
        }
        byte[] bytes = (reply.body == null ? "{}" : reply.body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (exchange.getRequestMethod().equalsIgnoreCase("GET") && reply.code == 200) {
            // A read may be kept by the app's HTTP cache, which checks it again on each request: an
            // unchanged answer (same ETag) comes back as 304 without a body, read from that cache.
            String etag = "\"" + hash("", new String(bytes, StandardCharsets.UTF_8)) + "\"";
            exchange.getResponseHeaders().set("Cache-Control", "private, no-cache");
            exchange.getResponseHeaders().set("ETag", etag);
            // The header is compared as one whole string, so a list of ETags, "*" or a weak W/ tag
            // in If-None-Match never gives a 304 here, although HTTP allows each of them to match.
            if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
                return;
            }
        } else {
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
        }
        exchange.sendResponseHeaders(reply.code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private Reply route(String method, String path, Map<String, String> query, JsonElement body, Headers headers) {
        JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (path.startsWith("rpc/auth/")) {
            return auth(path.substring("rpc/auth/".length()), in, headers);
        }
        if (path.equals("app_log/event")) {
            return log(in, headers);
        }
        if (path.equals("geocode/json")) {
            return geocode(query.get("latlng"));
        }
        String key = path;
        String uid = null;
        if (path.equals(USER_PREFIX) || path.startsWith(USER_PREFIX + "/") || path.startsWith("rpc/")) {
            Object user = user(headers);
            if (user instanceof Reply) {
                return (Reply) user;
            }
            uid = (String) user;
            if (path.startsWith(USER_PREFIX)) {
                key = "users/" + uid + path.substring(USER_PREFIX.length());
            }
        }
        if (path.equals(USER_PREFIX)) {
            if (method.equals("DELETE")) {
                deleteAccount(uid);
                return ok(new JsonObject());
            }
            return document(method, "users/" + uid + "/profile", in);
        }
        if (path.equals("rpc/device/generate-pairing-key")) {
            byte[] randomKey = new byte[8];
            random.nextBytes(randomKey);
            JsonObject reply = new JsonObject();
            reply.addProperty("randomKey", java.util.Base64.getEncoder().encodeToString(randomKey));
            return ok(reply);
        }
        if (path.equals("rpc/device/swap-pairing-keys")) {
            // This server holds no watch keys: the watch's data goes back to it, which checks it
            // under its own key.
            JsonObject reply = new JsonObject();
            reply.addProperty("encryptedData", string(in, "encryptedData"));
            return ok(reply);
        }
        if (isDocument(key)) {
            return document(method, key, in);
        }
        String[] parts = key.split("/");
        if (uid != null && parts.length == 4) {
            String parent = parts[0] + "/" + parts[1] + "/" + parts[2];
            return parts[3].equals("latest-active") ? latestActive(parent) : item(method, parent, parts[3], in);
        }
        Reply reply = collection(method, key, query, body);
        if (key.endsWith("/goal-events") && !method.equals("GET")) {
            countGoalEvents(key.substring(0, key.length() - "goal-events".length()));
        }
        return reply;
    }

    // ---- accounts and tokens ----

    private Reply auth(String call, JsonObject in, Headers headers) {
        String email = lower(string(in, "email"));
        String social = string(in, "service") + ":" + string(in, "token");
        if (call.equals("check-account-existence-by-email") || call.equals("check-account-existence-by-social")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("existing", accounts.containsKey(call.endsWith("email") ? email : social));
            return ok(reply);
        }
        if (call.equals("register") || call.equals("register-with")) {
            boolean byEmail = call.equals("register");
            if (byEmail && !email.contains("@")) {
                return error(400, 400005, "Invalid email address");
            }
            if (byEmail && string(in, "password").isEmpty()) {
                return error(400, 400001, "Password is required");
            }
            if (!byEmail && (string(in, "service").isEmpty() || string(in, "token").isEmpty())) {
                return error(400, 400001, "Service and token are required");
            }
            String accountKey = byEmail ? email : social;
            if (accounts.containsKey(accountKey)) {
                return error(409, 409001, "Account already exists");
            }
            String uid = UUID.randomUUID().toString().replace("-", "");
            JsonObject account = new JsonObject();
            account.addProperty("uid", uid);
            if (byEmail) {
                setPassword(account, string(in, "password"));
            }
            accounts.put(accountKey, account);
            String now = now();
            JsonObject profile = new JsonObject();
            profile.addProperty("id", uid);
            profile.addProperty("uid", uid);
            profile.addProperty("authType", byEmail ? "email" : string(in, "service"));
            for (String field : new String[]{"email", "firstName", "lastName", "birthday", "gender"}) {
                if (in.has(field)) {
                    profile.add(field, in.get(field));
                }
            }
            if (byEmail) {
                profile.addProperty("email", email);
            }
            if (in.has("isDiagnosticEnabled")) {
                profile.add("diagnosticEnabled", in.get("isDiagnosticEnabled"));
            }
            // The day of sign-up as the user counts days (the app reads it in its own zone).
            profile.addProperty("registerDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            profile.addProperty("registrationComplete", true);
            profile.addProperty("createdAt", now);
            profile.addProperty("updatedAt", now);
            docs.put("users/" + uid + "/profile", profile);
            return ok(issue(uid));
        }
        if (call.equals("login") || call.equals("login-with")) {
            JsonObject account = accounts.get(call.equals("login") ? email : social);
            if (call.equals("login") && (account == null || !account.has("hash")
                    || !hash(account.get("salt").getAsString(), string(in, "password")).equals(account.get("hash").getAsString()))) {
                return error(401, 401001, "Invalid email or password");
            }
            if (account == null) {
                return error(404, 404001, "Account not found");
            }
            return ok(issue(account.get("uid").getAsString()));
        }
        if (call.equals("password/request-reset") || call.equals("request-email-otp")) {
            if (!email.contains("@")) {
                return error(400, 400005, "Invalid email address");
            }
            if (call.equals("password/request-reset")) {
                return accounts.containsKey(email) ? ok(new JsonObject()) : error(404, 404001, "Email is not registered");
            }
            emailCodes.put(email, String.format(Locale.US, "%04d", random.nextInt(10000)));
            return ok(new JsonObject());
        }
        if (call.equals("verify-email-otp")) {
            String code = emailCodes.get(email);
            if (code == null || !code.equals(string(in, "otp"))) {
                return error(401, 401020, "Invalid code");
            }
            emailCodes.remove(email);
            return ok(new JsonObject());
        }
        if (call.equals("token/refresh")) {
            String uid = refreshTokens.remove(string(in, "refreshToken"));
            return uid == null ? error(401, 401010, "Invalid refresh token") : ok(issue(uid));
        }
        if (call.equals("token/exchange-legacy")) {
            JsonObject token = accessTokens.remove(string(in, "accessToken"));
            return token == null ? error(401, 401026, "Unknown token") : ok(issue(token.get("uid").getAsString()));
        }
        Object user = user(headers);
        if (user instanceof Reply) {
            return (Reply) user;
        }
        String uid = (String) user;
        if (call.equals("logout")) {
            revoke(uid);
            return ok(new JsonObject());
        }
        if (call.equals("password/change")) {
            for (JsonObject account : accounts.values()) {
                if (account.get("uid").getAsString().equals(uid) && account.has("hash")) {
                    if (!hash(account.get("salt").getAsString(), string(in, "oldPassword")).equals(account.get("hash").getAsString())) {
                        return error(400, 400002, "Current password is wrong");
                    }
                    if (string(in, "newPassword").isEmpty()) {
                        return error(400, 400001, "Password is required");
                    }
                    setPassword(account, string(in, "newPassword"));
                    return ok(new JsonObject());
                }
            }
            return error(400, 400002, "Account has no password");
        }
        return error(404, 404000, "Unknown call " + call);
    }

    /** The uid the bearer token stands for, or the error reply. */
    private Object user(Headers headers) {
        String value = headers.getFirst("Authorization");
        // The scheme is matched case-sensitively, so "bearer <token>" is refused here even though
        // HTTP treats authentication schemes as case-insensitive.
        String token = value != null && value.startsWith("Bearer ") ? value.substring(7).trim() : "";
        JsonObject entry = accessTokens.get(token);
        if (entry == null) {
            return error(401, 401001, "Unauthorized");
        }
        if (entry.get("expiresAt").getAsLong() <= System.currentTimeMillis()) {
            return error(401, 401011, "Token expired");
        }
        return entry.get("uid").getAsString();
    }

    private JsonObject issue(String uid) {
        String access = newToken();
        String refresh = newToken();
        long expiresAt = System.currentTimeMillis() + tokenLifetimeSeconds * 1000L;
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid);
        entry.addProperty("expiresAt", expiresAt);
        accessTokens.put(access, entry);
        refreshTokens.put(refresh, uid);
        JsonObject auth = new JsonObject();
        auth.addProperty("accessToken", access);
        auth.addProperty("refreshToken", refresh);
        auth.addProperty("accessTokenExpiresAt", format(new Date(expiresAt)));
        auth.addProperty("accessTokenExpiresIn", tokenLifetimeSeconds);
        auth.addProperty("uid", uid);
        auth.addProperty("objectId", uid);
        JsonObject profile = docs.get("users/" + uid + "/profile");
        auth.addProperty("createdAt", profile != null ? string(profile, "createdAt") : now());
        return auth;
    }

    private void revoke(String uid) {
        accessTokens.values().removeIf(entry -> entry.get("uid").getAsString().equals(uid));
        refreshTokens.values().removeIf(uid::equals);
    }

    private void deleteAccount(String uid) {
        revoke(uid);
        accounts.values().removeIf(account -> account.get("uid").getAsString().equals(uid));
        String prefix = "users/" + uid + "/";
        docs.keySet().removeIf(k -> k.startsWith(prefix));
        lists.keySet().removeIf(k -> k.startsWith(prefix));
    }

    private void setPassword(JsonObject account, String password) {
        String salt = newToken();
        account.addProperty("salt", salt);
        account.addProperty("hash", hash(salt, password));
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private static String hash(String salt, String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + text).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }

    private Reply log(JsonObject in, Headers headers) {
        String signature = headers.getFirst("Authorization");
        if (signature == null || !signature.startsWith("Signature=")) {
            return error(401, 401001, "Unsigned log request");
        }
        if (logSecretKey != null) {
            String expected;
            try {
                expected = hex(MessageDigest.getInstance("SHA-1").digest(
                        (headers.getFirst("X-Cyc-Timestamp") + logSecretKey).getBytes(StandardCharsets.UTF_8)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            if (!logAccessKey.equals(headers.getFirst("X-Cyc-Access-Key-Id")) || !signature.equals("Signature=" + expected)) {
                return error(401, 401001, "Bad log signature");
            }
        }
        logs.add(in);
        return ok(new JsonObject());
    }

    /**
     * The Geocoding API needs a key, gives several results with address_components and
     * geometry.location, and answers INVALID_REQUEST for a malformed latlng. This gives at most
     * one result: the seeded object as it was stored, with flat lat and lng. It answers
     * ZERO_RESULTS when latlng is missing or does not have two parts, and a part that is not a
     * number throws NumberFormatException, which serve turns into a 400.
     */
    private Reply geocode(String latLng) {
        String[] point = latLng == null ? new String[0] : latLng.split(",");
        JsonArray results = new JsonArray();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        // The nearest seeded place is chosen however far away it is, by squared differences in
        // degrees that take no account of longitude lines closing toward the poles; the real
        // service answers the address found at the point.
        for (JsonObject place : point.length == 2 ? collection("geocode").values() : new ArrayList<JsonObject>()) {
            double dLat = place.get("lat").getAsDouble() - Double.parseDouble(point[0].trim());
            double dLng = place.get("lng").getAsDouble() - Double.parseDouble(point[1].trim());
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = place;
            }
        }
        if (nearest != null) {
            results.add(nearest.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("status", nearest == null ? "ZERO_RESULTS" : "OK");
        return ok(reply);
    }

    // ---- generic store ----

    private static boolean isDocument(String path) {
        String[] parts = path.split("/");
        String last = parts[parts.length - 1];
        return path.startsWith("rpc/") || (path.startsWith("users/") && parts.length >= 5)
                || last.equals("profile") || last.endsWith("-settings") || last.endsWith("-statistic")
                || last.equals("weather-info");
    }

    private Reply document(String method, String key, JsonObject in) {
        JsonObject doc = docs.get(key);
        if (method.equals("GET") || (method.equals("POST") && key.startsWith("rpc/"))) {
            return doc == null ? error(404, 404001, "Not found") : ok(doc);
        }
        if (method.equals("DELETE")) {
            return docs.remove(key) == null ? error(404, 404001, "Not found") : ok(new JsonObject());
        }
        JsonObject next = method.equals("PATCH") && doc != null ? merge(doc.deepCopy(), in) : in.deepCopy();
        stamp(next, doc);
        docs.put(key, next);
        return ok(next);
    }

    private LinkedHashMap<String, JsonObject> collection(String key) {
        LinkedHashMap<String, JsonObject> items = lists.get(key);
        if (items == null) {
            items = new LinkedHashMap<>();
            lists.put(key, items);
        }
        return items;
    }

    private Reply collection(String method, String key, Map<String, String> query, JsonElement body) {
        LinkedHashMap<String, JsonObject> items = collection(key);
        JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (method.equals("GET")) {
            String locale = query.get("metadata.locale");
            JsonObject answer = page(new ArrayList<>(items.values()), query);
            if (key.equals("assets/diana-watch-localizations") && locale != null && answer.getAsJsonArray("_items").size() == 0) {
                // A locale with no file of its own gets its language's file (fr_FR the fr one), else the
                // first file: the app takes the first item for whatever locale the phone is in.
                List<JsonObject> language = new ArrayList<>();
                for (JsonObject item : items.values()) {
                    JsonElement its = field(item, "metadata.locale");
                    if (its != null && its.getAsString().split("_")[0].equals(locale.split("_")[0])) {
                        language.add(item);
                    }
                }
                Map<String, String> rest = new LinkedHashMap<>(query);
                rest.remove("metadata.locale");
                answer = page(language.isEmpty() ? new ArrayList<>(items.values()) : language, rest);
            }
            return ok(answer);
        }
        JsonArray out = new JsonArray();
        if (method.equals("DELETE")) {
            JsonArray ids = in.has("_ids") ? in.getAsJsonArray("_ids") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject removed = items.remove(id.getAsString());
                if (removed != null) {
                    out.add(removed);
                }
            }
            return ok(envelope(out, 0, out.size(), false, out.size()));
        }
        JsonArray many = body.isJsonArray() ? body.getAsJsonArray() : array(in);
        if (many == null) {
            return ok(upsert(items, in.deepCopy(), method.equals("PATCH")));
        }
        for (JsonElement element : many) {
            if (element.isJsonObject()) {
                out.add(upsert(items, element.getAsJsonObject().deepCopy(), method.equals("PATCH")));
            }
        }
        return ok(envelope(out, 0, out.size(), false, out.size()));
    }

    private Reply item(String method, String parent, String id, JsonObject in) {
        LinkedHashMap<String, JsonObject> items = collection(parent);
        JsonObject old = items.get(id);
        if (method.equals("GET") || method.equals("DELETE")) {
            if (old == null) {
                return error(404, 404001, "Not found");
            }
            if (method.equals("DELETE")) {
                items.remove(id);
            }
            return ok(old);
        }
        if (old == null && method.equals("PATCH")) {
            return error(404, 404001, "Not found");
        }
        JsonObject next = method.equals("PATCH") ? merge(old.deepCopy(), in) : in.deepCopy();
        next.addProperty(idField(next), id);
        stamp(next, old);
        items.put(id, next);
        return ok(next);
    }

    private Reply latestActive(String parent) {
        JsonObject found = null;
        for (JsonObject device : collection(parent).values()) {
            if (found == null || (device.has("isActive") && device.get("isActive").getAsBoolean())) {
                found = device;
            }
        }
        return found == null ? error(404, 404001, "No device") : ok(found);
    }

    private JsonObject upsert(LinkedHashMap<String, JsonObject> items, JsonObject item, boolean merge) {
        String field = idField(item);
        if (!item.has(field) || item.get(field).isJsonNull() || item.get(field).getAsString().isEmpty()) {
            item.addProperty(field, UUID.randomUUID().toString());
        }
        String id = item.get(field).getAsString();
        JsonObject old = items.get(id);
        JsonObject next = merge && old != null ? merge(old.deepCopy(), item) : item;
        stamp(next, old);
        items.put(id, next);
        return next;
    }

    private static String idField(JsonObject item) {
        return !item.has("id") && item.has("installationId") ? "installationId" : "id";
    }

    private static void stamp(JsonObject next, JsonObject old) {
        String now = now();
        if (!next.has("createdAt")) {
            next.addProperty("createdAt", old != null && old.has("createdAt") ? old.get("createdAt").getAsString() : now);
        }
        next.addProperty("updatedAt", now);
    }

    private static JsonObject merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> entry : patch.entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return target;
    }

    /** The day (yyyy-MM-dd) an item is of: its date, start time, tracking time or creation time. */
    private static String day(JsonObject item) {
        for (String name : new String[]{"date", "startTime", "trackedAt", "createdAt"}) {
            JsonElement value = item.get(name);
            if (value != null && value.isJsonPrimitive() && value.getAsString().length() >= 10) {
                return value.getAsString().substring(0, 10);
            }
        }
        return null;
    }

    /**
     * The daily goal summaries follow the tracked events, as on the real server: each day that has
     * events gets their count as its total, and keeps its target (else the goal setting's).
     */
    private void countGoalEvents(String prefix) {
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject event : collection(prefix + "goal-events").values()) {
            String day = day(event);
            if (day != null) {
                counts.put(day, counts.containsKey(day) ? counts.get(day) + 1 : 1);
            }
        }
        LinkedHashMap<String, JsonObject> summaries = collection(prefix + "goal-daily-summaries");
        JsonObject settings = docs.get(prefix + "goal-settings");
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject summary = null;
            for (JsonObject item : summaries.values()) {
                if (count.getKey().equals(day(item))) {
                    summary = item;
                }
            }
            if (summary == null) {
                summary = new JsonObject();
                summary.addProperty("id", count.getKey());
                summary.addProperty("date", count.getKey());
                summary.addProperty("goalTarget", settings != null && settings.has("currentTarget") ? settings.get("currentTarget").getAsInt() : 8);
                upsert(summaries, summary, false);
            }
            summary.addProperty("totalTracked", count.getValue());
            stamp(summary, summary);
        }
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> query) {
        String start = query.get("startDate");
        String end = query.get("endDate");
        for (Iterator<JsonObject> it = all.iterator(); it.hasNext(); ) {
            JsonObject item = it.next();
            boolean keep = true;
            for (Map.Entry<String, String> entry : query.entrySet()) {
                String name = entry.getKey();
                if (name.equals("offset") || name.equals("limit") || name.equals("size") || name.equals("sortBy")
                        || name.equals("startDate") || name.equals("endDate")) {
                    continue;
                }
                JsonElement value = field(item, name);
                // An item that does not state the field is not excluded by it.
                if (value != null && !(value.isJsonPrimitive() && sameValue(value.getAsJsonPrimitive(), entry.getValue()))) {
                    keep = false;
                }
            }
            String day = day(item);
            if (day != null) {
                if ((start != null && start.length() >= 10 && day.compareTo(start.substring(0, 10)) < 0)
                        || (end != null && end.length() >= 10 && day.compareTo(end.substring(0, 10)) > 0)) {
                    keep = false;
                }
            }
            if (!keep) {
                it.remove();
            }
        }
        final String sortBy = query.get("sortBy");
        if (sortBy != null && !sortBy.isEmpty()) {
            final boolean descending = sortBy.startsWith("-");
            final String name = descending ? sortBy.substring(1) : sortBy;
            Collections.sort(all, (a, b) -> {
                int order = compare(field(a, name), field(b, name));
                return descending ? -order : order;
            });
        }
        int offset = Math.max(0, number(query.get("offset"), 0));
        int limit = number(query.containsKey("limit") ? query.get("limit") : query.get("size"), Integer.MAX_VALUE);
        if (limit <= 0) {
            limit = Integer.MAX_VALUE;
        }
        JsonArray items = new JsonArray();
        for (int i = offset; i < all.size() && i - offset < limit; i++) {
            items.add(all.get(i));
        }
        boolean hasNext = (long) offset + limit < all.size();
        return envelope(items, offset, limit == Integer.MAX_VALUE ? all.size() : limit, hasNext, all.size());
    }

    private static JsonObject envelope(JsonArray items, int offset, int limit, boolean hasNext, int total) {
        JsonObject range = new JsonObject();
        range.addProperty("offset", offset);
        range.addProperty("limit", limit);
        range.addProperty("hasNext", hasNext);
        JsonObject reply = new JsonObject();
        reply.add("_items", items);
        reply.add("items", items.deepCopy());
        reply.add("_range", range);
        reply.addProperty("offset", offset);
        reply.addProperty("size", items.size());
        reply.addProperty("total", total);
        return reply;
    }

    /** The value at a dotted name such as "metadata.serialNumber", or null. */
    private static JsonElement field(JsonObject item, String dotted) {
        JsonElement current = item;
        for (String part : dotted.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(part);
        }
        return current == null || current.isJsonNull() ? null : current;
    }

    private static boolean sameValue(JsonPrimitive value, String text) {
        if (value.isNumber()) {
            try {
                return value.getAsBigDecimal().compareTo(new java.math.BigDecimal(text)) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return value.getAsString().equals(text);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null || !a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : 0);
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return a.getAsBigDecimal().compareTo(b.getAsBigDecimal());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    // ---- small helpers ----

    private static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** The error body ServerError reads. */
    private static Reply error(int httpCode, int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("_error", code);
        body.addProperty("_errorMessage", message);
        body.addProperty("_userMessage", message);
        return new Reply(httpCode, body);
    }

    private static String normalize(String path) {
        String p = path == null ? "" : decode(path).replaceAll("/+", "/");
        p = p.replaceAll("^/", "").replaceAll("/$", "");
        return p.replaceFirst("^v\\d+(\\.\\d+)?/", "");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            // A "+" is kept as a literal plus in paths and query values, whereas form-encoded
            // query strings read it as a space; a client that encodes spaces as "+" therefore has
            // its words arrive joined by plus signs.
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The items of a body: "_items" or "items", whichever holds some; null for a single item. */
    private static JsonArray array(JsonObject in) {
        JsonArray a = in.has("_items") && in.get("_items").isJsonArray() ? in.getAsJsonArray("_items") : null;
        JsonArray b = in.has("items") && in.get("items").isJsonArray() ? in.getAsJsonArray("items") : null;
        return a != null && (a.size() > 0 || b == null) ? a : b;
    }

    private static String string(JsonObject in, String name) {
        JsonElement value = in.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String lower(String text) {
        return text.trim().toLowerCase(Locale.US);
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
