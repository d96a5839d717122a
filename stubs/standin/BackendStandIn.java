// Stand-in for the app's backend, a sign-in and billing service that can't be had here: one small HTTP
// server on 127.0.0.1, at the port of the host setting (assets/host.properties). It reads each request
// as the app signs it (a JSON body whose form fields are AES-encrypted with the requestKey of
// assets/project.properties, and a token header) and answers in the envelope {code, msg, data},
// AES-encrypted with the same key. Guests get a new token and user id; users are not VIP and orders
// stay unpaid, unless a test's own call says otherwise; feedback is kept; a wrong token gets a 403.
// It also stands in for the ad server: it answers the ad switch (ads on, compliant: privacy first) and
// the loop-play config, serves the app's own ads (splash, feed, insert, reward video) with solid-colour
// placeholder pictures of its own, and records every report it is sent. Under each video URL that it
// hands out it serves a silent clip made in code: a WAV of 8 kHz, 16-bit mono, 15 s long, longer than
// the reward countdown. The host has no video decoder, but its player plays PCM audio, so the clip plays
// through and the countdown runs to its end.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {
    /** The fields that the app's RequestSignInterceptor adds in plain text; every other one is encrypted. */
    private static final Set<String> PLAIN_FIELDS = Set.of("projectId", "appClient", "channel", "version", "deviceId", "model");
    private static BackendStandIn running;

    private final Gson gson = new Gson();
    private final String requestKey;
    private final String baseUrl;
    private final HttpServer server;
    private final Map<String, Map<String, Object>> usersByToken = new ConcurrentHashMap<>();
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> extraInfo = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    /** The placeholder pictures: their colours tell the ad formats apart. */
    private static final Map<String, Color> PICTURES = Map.of("splash", new Color(0x1565C0), "feed", new Color(0x2E7D32),
            "insert", new Color(0xEF6C00), "reward", new Color(0x6A1B9A), "logo", new Color(0x424242));
    private int lastUserId;

    private BackendStandIn(String host, String requestKey) throws IOException {
        URI uri = URI.create(host);
        this.requestKey = requestKey;
        this.baseUrl = host;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        extraInfo.add(row("ICP备案号：", "ICP备00000000号", host + "icp.html"));
        extraInfo.add(row("客服邮箱：", "service@localhost", null));
    }

    /** Starts the stand-in on the settings of the app's assets folder, once per process. */
    public static synchronized BackendStandIn start(File assets) throws IOException {
        if (running == null) {
            running = new BackendStandIn(load(new File(assets, "host.properties")).getProperty("host"),
                    load(new File(assets, "project.properties")).getProperty("requestKey"));
        }
        return running;
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    private static Map<String, String> row(String label, String value, String link) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("label", label);
        row.put("value", value);
        row.put("link", link);
        return row;
    }

    /** Makes the user of token a VIP, or not: only a test's own call does this. */
    public void setVip(String token, boolean vip) {
        usersByToken.get(token).put("is_vip", vip);
    }

    /** What /feedback/create was sent, oldest first. */
    public List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The reports the ad server was sent, oldest first: each request's fields and its "path". */
    public List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/ad/") && path.endsWith(".png")) {
                Color color = PICTURES.getOrDefault(path.substring(4, path.length() - 4), Color.GRAY);
                BufferedImage image = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics graphics = image.getGraphics();
                graphics.setColor(color);
                graphics.fillRect(0, 0, 360, 240);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
            if (path.startsWith("/ad/") && path.endsWith(".mp4")) {
                send(exchange, 200, "audio/wav", silentWav(8000, 15));
                return;
            }
            if (path.endsWith(".html")) {
                String title = path.substring(1, path.length() - 5);
                send(exchange, 200, "text/html; charset=utf-8",
                        "<html><body><h1>" + title + "</h1><p>" + title + " page of the backend stand-in.</p></body></html>");
                return;
            }
            Map<String, String> fields = readFields(exchange);
            String token = exchange.getRequestHeaders().getFirst("token");
            Map<String, Object> user = token == null ? null : usersByToken.get(token);
            if (token != null && user == null) {
                send(exchange, 403, "text/plain", "unknown token");
                return;
            }
            Object answer = answer(path, fields, user);
            if (answer == FORBIDDEN) {
                send(exchange, 403, "text/plain", "no token");
            } else {
                send(exchange, 200, "text/plain", encrypt(gson.toJson(answer)));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static final Object FORBIDDEN = new Object();

    /** A silent 16-bit mono PCM WAV file of the given rate and length. */
    private static byte[] silentWav(int sampleRate, int seconds) {
        int dataSize = sampleRate * 2 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    private Object answer(String path, Map<String, String> fields, Map<String, Object> user) {
        if (path.equals("/login/doRegisterTourist")) {
            return envelope(0, "ok", login());
        } else if (path.equals("/app/extraInfo")) {
            return envelope(0, "ok", Collections.singletonMap("list", new ArrayList<>(extraInfo)));
        } else if (path.startsWith("/v3/report/") || path.equals("/ad/saveDeviceInfo")) {
            Map<String, String> report = new HashMap<>(fields);
            report.put("path", path);
            reports.add(report);
            return envelope(0, "ok", path.equals("/v3/report/launch") ? Map.of("activatePlan", 1) : null);
        } else if (path.equals("/ad/getAdSwitchV6")) {
            return envelope(0, "ok", Map.of("isBlack", "0", "isCompliant", "1", "compliantAdInit", "1",
                    "businessId", "216", "blackType", "0"));
        } else if (path.equals("/ad/oaidOrSerialIdBlackV6")) {
            return envelope(0, "ok", Map.of("isBlack", "0"));
        } else if (path.equals("/app/ad/getShuquAdPlayConfig")) {
            return envelope(0, "ok", Map.of("videoLoopPlay", "1", "feedLoopPlay", "1", "splashLoopPlay", "1", "insertLoopPlay", "1"));
        } else if (path.equals("/app/ad/randomAdSplash")) {
            return envelope(0, "ok", Map.of("jump_type", "1", "jump_url", baseUrl + "ad.html", "img1_url", baseUrl + "ad/splash.png",
                    "is_shake", "0", "trigger", 0, "angle", 0));
        } else if (path.equals("/app/ad/randomAdFeed") || path.equals("/app/ad/getAdFeed")) {
            return envelope(0, "ok", localAd("feed", "jumpType", "jumpUrl", "url", "bottomUrl"));
        } else if (path.equals("/app/ad/randomAdInsert") || path.equals("/app/ad/getAdInsert")) {
            return envelope(0, "ok", localAd("insert", "jump_type", "jump_url", "top_url", "down_url"));
        } else if (path.equals("/app/ad/randomAdVideo")) {
            return envelope(0, "ok", Map.of("videoUrl", baseUrl + "ad/reward.mp4", "jumpType", "InnerFrame",
                    "jumpUrl", baseUrl + "ad.html", "imgUrl", baseUrl + "ad/reward.png"));
        } else if (user == null) {
            return FORBIDDEN;
        } else if (path.equals("/customer/info") || path.equals("/customer/asset")) {
            return envelope(0, "ok", userInfo(user));
        } else if (path.equals("/feedback/create")) {
            Map<String, String> sent = new HashMap<>(fields);
            sent.put("userId", String.valueOf(user.get("id")));
            feedback.add(sent);
            return envelope(0, "ok", null);
        } else if (path.startsWith("/order/")) {
            return envelope(1, "unpaid", null);
        }
        return envelope(404, "unknown request " + path, null);
    }

    /** One of the app's own picture ads, under the field names of its format. */
    private Map<String, Object> localAd(String format, String jumpType, String jumpUrl, String picture, String lowerPicture) {
        Map<String, Object> ad = new HashMap<>();
        ad.put(jumpType, "1");
        ad.put(jumpUrl, baseUrl + "ad.html");
        ad.put(picture, baseUrl + "ad/" + format + ".png");
        ad.put(lowerPicture, baseUrl + "ad/" + format + ".png");
        ad.put("title", "Stand-in " + format + " ad");
        ad.put("intro", "An ad of the ad server stand-in");
        ad.put("template_id", "1");
        ad.put("logo_url", baseUrl + "ad/logo.png");
        ad.put("button_text", "Open");
        ad.put("button_text_color", "#FFFFFF");
        ad.put("button_color", "#1565C0");
        ad.put("button_border_color", "#0D47A1");
        return ad;
    }

    private synchronized Map<String, Object> login() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", ++lastUserId);
        user.put("token", UUID.randomUUID().toString());
        user.put("nickname", "游客" + lastUserId);
        user.put("head_img_url", "");
        user.put("mobile", "");
        user.put("is_bind_wechat", false);
        user.put("login_type", 1);
        user.put("expire_time", "");
        user.put("is_vip", false);
        usersByToken.put((String) user.get("token"), user);
        return user;
    }

    private static Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("token");
        info.remove("is_bind_wechat");
        return info;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    /** The request's fields: the JSON body of a signed request, its form fields decrypted. */
    private Map<String, String> readFields(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        if (body.startsWith("{")) {
            Map<String, String> json = gson.fromJson(body, new TypeToken<Map<String, String>>() { }.getType());
            boolean plain = exchange.getRequestURI().toString().contains("test");
            json.forEach((name, value) -> fields.put(name,
                    plain || PLAIN_FIELDS.contains(name) || value.isEmpty() ? value : decrypt(value)));
        }
        return fields;
    }

    private Cipher cipher(int mode) throws Exception {
        StringBuilder key = new StringBuilder(requestKey);
        while (key.length() < 16) {
            key.insert(0, '0');
        }
        byte[] bytes = key.toString().getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(bytes, "AES"), new IvParameterSpec(bytes));
        return cipher;
    }

    private String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("a field that the requestKey doesn't decrypt", e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
