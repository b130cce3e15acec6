// Stand-in for the app's backend server, which is not part of this project: a small working
// replacement on this machine, at the address GetServices.URL names.
package com.pellerel.spintoearn.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private static final byte[] KEY = "Sp1nToEarnKey016".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "Sp1nToEarnIv0016".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final File dataDir;
    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<JsonObject, LocalDate> checkIns = new IdentityHashMap<>(); // JsonObject equality is by value
    private final Map<JsonObject, List<JsonObject>> requests = new IdentityHashMap<>();

    private BackendServer(HttpServer http, File dataDir, JsonObject data) {
        this.http = http;
        this.dataDir = dataDir;
        this.data = data;
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        JsonObject data = JsonParser.parseString(
                Files.readString(new File(dataDir, "backend.json").toPath())).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        BackendServer server = new BackendServer(http, dataDir, data);
        http.createContext("/", server::handle);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, dir);
        System.out.println("Backend server listening on http://localhost:" + port + "/ (data: " + dir + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                File f = new File(new File(dataDir, "images"), path.substring(8));
                if (!f.isFile()) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                }
                return;
            }
            JsonObject answer;
            if (path.equals("/Android_Login")) {
                answer = login(body(ex));
            } else {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                JsonObject user = user(auth == null ? null : auth.replaceFirst("^Bearer ", ""));
                if (user == null) {
                    JsonObject no = new JsonObject();
                    no.addProperty("flag", false);
                    no.addProperty("message", "Unauthorized");
                    sendJson(ex, 401, no);
                    return;
                }
                switch (path) {
                    case "/DailyCheckIn": answer = checkIn(user); break;
                    case "/GetRedeemPlan": answer = list(plans(user), "No redeem plan"); break;
                    case "/RedeemReq": answer = redeem(user, body(ex)); break;
                    case "/UserRedeemHistory": answer = list(history(user), "No redeem history yet"); break;
                    case "/GetMyTeam": answer = list(team(user), "No one has joined with your referral code yet"); break;
                    case "/GetNotifications": answer = list(data.getAsJsonArray("notifications"), "No notifications"); break;
                    case "/AnswerHelpSupport": answer = list(help(user), "No questions yet"); break;
                    default:
                        send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                        return;
                }
            }
            sendJson(ex, 200, answer);
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject login(JsonObject body) {
        String email = field(body, "email");
        String code = field(body, "referral_code");
        if (!code.isEmpty() && users.stream().noneMatch(u -> str(u, "referral_code").equals(code))) {
            return reply(false, "Invalid referral code", null);
        }
        JsonObject user = users.stream().filter(u -> str(u, "email_id").equalsIgnoreCase(email))
                .findFirst().orElse(null);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_name", field(body, "name"));
            user.addProperty("email_id", email);
            user.addProperty("parent_code", code);
            user.addProperty("referral_code", newCode());
            user.addProperty("final_balance", data.get("signup_bonus").getAsInt());
            users.add(user);
        }
        user.addProperty("mobile_no", field(body, "mobile_no"));
        user.addProperty("country", field(body, "country"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);

        JsonObject shown = user.deepCopy();
        for (String k : new String[] {"telegram_url", "telegram_coin", "youtube_url", "youtube_coin", "rs", "doller"}) {
            shown.add(k, data.get(k));
        }
        JsonObject out = new JsonObject();
        out.add("user", shown);
        out.addProperty("token", token);
        for (String k : new String[] {"google_app_id", "g_banner", "g_interstitial", "g_video", "g_native"}) {
            out.add(k, data.get(k));
        }
        return reply(true, "Login successful", out);
    }

    private synchronized JsonObject user(String token) {
        return token == null ? null : tokens.get(token);
    }

    private String newCode() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
            }
            String code = sb.toString();
            if (users.stream().noneMatch(u -> str(u, "referral_code").equals(code))) {
                return code;
            }
        }
    }

    private synchronized JsonObject checkIn(JsonObject user) {
        LocalDate today = LocalDate.now();
        if (today.equals(checkIns.get(user))) {
            return reply(false, "Daily check-in already done today", null);
        }
        checkIns.put(user, today);
        int bonus = data.get("daily_bonus").getAsInt();
        return reply(true, "You got " + bonus + " coins as your daily bonus", balance(user, bonus));
    }

    private JsonObject balance(JsonObject user, int add) {
        user.addProperty("final_balance", user.get("final_balance").getAsInt() + add);
        JsonObject out = new JsonObject();
        out.add("final_balance", user.get("final_balance"));
        return out;
    }

    private synchronized JsonArray plans(JsonObject user) {
        String group = str(user, "country").equalsIgnoreCase("India") ? "India" : "Other";
        JsonArray out = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("plans")) {
            if (str(p.getAsJsonObject(), "country").equals(group)) {
                out.add(p);
            }
        }
        return out;
    }

    private synchronized JsonObject redeem(JsonObject user, JsonObject body) {
        String number = field(body, "number");
        String planId = field(body, "plan_id");
        JsonObject plan = null;
        for (JsonElement p : plans(user)) {
            if (str(p.getAsJsonObject(), "plan_id").equals(planId)) {
                plan = p.getAsJsonObject();
            }
        }
        if (plan == null) {
            return reply(false, "Invalid plan", null);
        }
        int coin = Integer.parseInt(str(plan, "coin"));
        if (user.get("final_balance").getAsInt() < coin) {
            return reply(false, "You don't have enough coins", null);
        }
        JsonObject req = new JsonObject();
        req.addProperty("plan_id", planId);
        req.addProperty("plan_type", str(plan, "type"));
        req.addProperty("coin", str(plan, "coin"));
        req.addProperty("amount", str(plan, "amount"));
        req.addProperty("country", str(plan, "country"));
        req.addProperty("status", "pending");
        req.add("remark", null);
        req.addProperty("req_date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        req.addProperty(str(plan, "country").equals("India") ? "mobile_no" : "email_id", number);
        requests.computeIfAbsent(user, u -> new ArrayList<>()).add(0, req);
        return reply(true, "Redeem request sent", balance(user, -coin));
    }

    private synchronized JsonArray history(JsonObject user) {
        JsonArray out = new JsonArray();
        requests.getOrDefault(user, List.of()).forEach(out::add);
        return out;
    }

    private synchronized JsonArray team(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            if (str(u, "parent_code").equals(str(user, "referral_code"))) {
                JsonObject m = new JsonObject();
                m.add("user_name", u.get("user_name"));
                m.add("email_id", u.get("email_id"));
                out.add(m);
            }
        }
        return out;
    }

    private JsonArray help(JsonObject user) {
        String base = "http://localhost:" + http.getAddress().getPort() + "/";
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("help")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            if (str(h, "email_id").equalsIgnoreCase(str(user, "email_id"))) {
                for (String k : new String[] {"img1", "img2", "answer_img"}) {
                    if (h.has(k) && !h.get(k).isJsonNull()) {
                        h.addProperty(k, base + h.get(k).getAsString());
                    }
                }
                out.add(h);
            }
        }
        return out;
    }

    private static JsonObject list(JsonArray items, String emptyMessage) {
        return items.size() == 0 ? reply(false, emptyMessage, null) : reply(true, "Success", items);
    }

    private static JsonObject reply(boolean flag, String message, JsonElement payload) {
        JsonObject out = new JsonObject();
        out.addProperty("flag", flag);
        out.addProperty("message", message);
        out.add("data", payload);
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String field(JsonObject body, String key) {
        String hex = str(body, key);
        if (hex.isEmpty()) {
            return "";
        }
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad value for " + key, e);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
