/*
 * Stand-in for the app's backend, hospital site and update site (not served here): one small
 * in-memory HTTP server for local runs and tests, with an HTTPS listener (port 443, the test
 * certificate in standin.p12) beside the plain one. Routes on the path only:
 *   /guahaoServer/...  backend API, over HTTPS only (form-encoded POST or GET params, JSON answers),
 *   /images/<file>     generated doctor photos (hospital site),
 *   /download/<file>   the latest update file (update site; deliberately not an Android package).
 * State (users, sessions with captcha and login, bookings, cards, feedback) lives in memory and
 * starts from seed.json.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    static final String BASE = "https://www.service.example/guahaoServer";
    static final int HTTPS_PORT = 443;
    static final int PAGE_SIZE = 10;
    static final String VOID = "已作废";
    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([^;,\\s]+)");
    private static final Pattern SLOT = Pattern.compile("guahao/([^/]+)/(\\d+)$");
    /** 5x7 digit glyphs, one int per row, bit 4 = leftmost pixel. */
    private static final int[][] GLYPHS = {
            {0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E}, {0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E},
            {0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F}, {0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E},
            {0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02}, {0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E},
            {0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E}, {0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08},
            {0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E}, {0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C}};

    static final class Session { String captcha; String user; }
    static final class Appt { String user; String slot; JSONObject pub; }

    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> doctors = new ArrayList<>();
    private final List<JSONObject> cardList = new ArrayList<>();
    private final List<JSONObject> feedbackList = new ArrayList<>();
    private final List<JSONObject> resetMailList = new ArrayList<>();
    private final List<Appt> appts = new ArrayList<>();
    private final Set<String> taken = new HashSet<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private JSONObject version;
    private long nextPatient = 10001;
    private int nextOrder = 1;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;

    // ---------------------------------------------------------------- lifecycle and test API

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.load();
        s.http = HttpServer.create(new InetSocketAddress("0.0.0.0", port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.start();
        s.https = HttpsServer.create(new InetSocketAddress("0.0.0.0", HTTPS_PORT), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        s.https.createContext("/", s::handle);
        s.https.setExecutor(s.pool);
        s.https.start();
        return s;
    }

    /** The test certificate's TLS context; the JVMs of the tests and the start trust it (pom.xml). */
    private static SSLContext tls() throws IOException {
        char[] pass = "standin".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/standin/standin.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, pass);
            KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            factory.init(keys, pass);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        start(port);
        System.out.println("Stand-in server listening on ports " + port + " and " + HTTPS_PORT);
    }

    /** Current captcha text of the session named by e.g. "JSESSIONID=abc", or null. */
    public synchronized String captchaOf(String cookie) {
        Session s = session(cookie);
        return s == null ? null : s.captcha;
    }

    public synchronized List<JSONObject> feedback() { return copies(feedbackList); }

    public synchronized List<JSONObject> resetMails() { return copies(resetMailList); }

    public synchronized JSONObject user(String username) {
        JSONObject u = byField(users, "username", username);
        return u == null ? null : copy(u);
    }

    public synchronized List<JSONObject> appointments(String username) {
        List<JSONObject> out = new ArrayList<>();
        for (Appt a : appts) if (a.user.equals(username)) out.add(copy(a.pub));
        return out;
    }

    /** Card records {cardNumber, name, idCard, owner, cardIdv} bound to that user. */
    public synchronized List<JSONObject> cards(String username) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : cardList) if (username.equals(c.getString("owner"))) out.add(copy(c));
        return out;
    }

    // ---------------------------------------------------------------- seed

    private void load() throws IOException {
        String text;
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/server/standin/seed.json"));
        }
        JSONObject seed = JSON.parseObject(text);
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            users.add(u);
            nextPatient = Math.max(nextPatient, Long.parseLong(u.getString("number")) + 1);
        }
        for (Object o : seed.getJSONArray("doctors")) doctors.add((JSONObject) o);
        int n = 1;
        for (Object o : seed.getJSONArray("cards")) {
            JSONObject c = (JSONObject) o;
            c.put("cardIdv", "c" + n++);
            cardList.add(c);
        }
        version = seed.getJSONObject("version");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/guahaoServer/") && ex instanceof HttpsExchange) {
                String p = path.substring("/guahaoServer".length());
                if (p.equals("/captcha")) captcha(ex);
                else {
                    Map<String, String> q = params(ex);
                    String cookie = q.containsKey("cookie") ? q.get("cookie") : ex.getRequestHeaders().getFirst("Cookie");
                    JSONObject r;
                    try {
                        r = api(p, q, cookie);
                    } catch (RuntimeException e) {
                        r = new JSONObject();
                        r.put("code", 500);
                        r.put("message", "服务器异常！");
                        r.put("data", "服务器异常！");
                    }
                    if (r == null) notFound(ex);
                    else send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/images/") && hasImage(path.substring(1))) {
                send(ex, 200, "image/png", photo(path.substring(1)));
            } else if (path.startsWith("/download/") && path.substring(1).equals(version.getString("update_url"))) {
                String body = "Stand-in update file for version " + version.getString("vername")
                        + " (vercode " + version.getIntValue("vercode") + "); this is not an Android package.\n";
                send(ex, 200, "application/octet-stream", body.getBytes(StandardCharsets.UTF_8));
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "application/json; charset=utf-8",
                "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);
        return q;
    }

    private static void parseForm(String s, Map<String, String> q) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- captcha and pictures

    private void captcha(HttpExchange ex) throws IOException {
        String text;
        synchronized (this) {
            Session s = session(ex.getRequestHeaders().getFirst("Cookie"));
            if (s == null) {
                String id = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
                s = new Session();
                sessions.put(id, s);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
            }
            s.captcha = text = String.format("%04d", rnd.nextInt(10000));
        }
        int scale = 4, w = 8 + text.length() * 28, h = 7 * scale + 16;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, 0xF0F0E6);
        for (int i = 0; i < text.length(); i++) {
            int[] g = GLYPHS[text.charAt(i) - '0'];
            int x0 = 8 + i * 28, y0 = 4 + rnd.nextInt(9), color = rnd.nextInt(0x60) << 16 | rnd.nextInt(0x60) << 8 | 0x80;
            for (int r = 0; r < 7; r++)
                for (int c = 0; c < 5; c++)
                    if ((g[r] >> (4 - c) & 1) != 0)
                        for (int dy = 0; dy < scale; dy++)
                            for (int dx = 0; dx < scale; dx++) img.setRGB(x0 + c * scale + dx, y0 + r * scale + dy, color);
        }
        for (int i = 0; i < 60; i++) img.setRGB(rnd.nextInt(w), rnd.nextInt(h), 0x909090);
        send(ex, 200, "image/png", png(img));
    }

    private synchronized boolean hasImage(String file) {
        return byField(doctors, "imageUrl", file) != null;
    }

    private static byte[] photo(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int color = (name.hashCode() & 0xFFFFFF) | 0x404040;
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, color);
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- backend API

    private Session session(String cookie) {
        if (cookie == null) return null;
        Matcher m = SESSION.matcher(cookie);
        return m.find() ? sessions.get(m.group(1)) : null;
    }

    /** Compares and uses up the session's captcha (case-insensitive, spaces removed). */
    private static boolean checkCaptcha(Session s, String code) {
        if (s == null || s.captcha == null) return false;
        String want = s.captcha;
        s.captcha = null;
        return code != null && code.replace(" ", "").equalsIgnoreCase(want.replace(" ", ""));
    }

    private synchronized JSONObject api(String p, Map<String, String> q, String cookie) {
        Session s = session(cookie);
        JSONObject u = s == null || s.user == null ? null : byField(users, "username", s.user);
        JSONObject r = new JSONObject();
        r.put("code", 200);
        switch (p) {
            case "/user/getLogin":
                r.put("code_url", BASE + "/captcha");
                r.put("code_click_url", BASE + "/captcha");
                r.put("login_url", BASE + "/user/userLogin");
                break;
            case "/user/userLogin": {
                boolean ok = checkCaptcha(s, q.get("code"));
                String name = q.get("userName");
                JSONObject found = null;
                for (JSONObject x : users)
                    if ((x.getString("username").equals(name) || x.getString("email").equals(name))
                            && x.getString("password").equals(q.get("password"))) found = x;
                if (ok && found != null) s.user = found.getString("username");
                r.put("data", ok && found != null ? "登录成功！" : "登录失败！");
                break;
            }
            case "/user/userInfo": {
                if (u == null) {
                    r.put("code", 401);
                    r.put("message", "未登录");
                    break;
                }
                JSONObject pub = new JSONObject();
                for (String k : new String[]{"name", "username", "telephone", "idCard"}) pub.put(k, u.getString(k));
                JSONObject email = new JSONObject();
                email.put("email", u.getString("email"));
                r.put("data", pub);
                r.put("email", email);
                r.put("number", u.getString("number"));
                break;
            }
            case "/user/getRegister":
                r.put("code_url", BASE + "/captcha");
                r.put("register_url", BASE + "/user/register");
                break;
            case "/user/register": {
                if (!checkCaptcha(s, q.get("code"))) r.put("data", "验证码错误");
                else if (byField(users, "email", q.get("email")) != null) r.put("data", "邮箱已被使用");
                else {
                    JSONObject n = new JSONObject();
                    n.put("username", q.get("username"));
                    n.put("email", q.get("email"));
                    n.put("password", q.get("password"));
                    n.put("telephone", q.get("telephoneNumber"));
                    n.put("name", q.get("username"));
                    n.put("idCard", "");
                    n.put("number", String.valueOf(nextPatient++));
                    users.add(n);
                    r.put("data", "注册成功");
                }
                break;
            }
            case "/user/username_unique": {
                String n = q.get("username");
                r.put("data", byField(users, "username", n) != null ? "用户名已存在"
                        : byField(users, "telephone", n) != null ? "手机号已使用" : "用户名可用");
                break;
            }
            case "/user/getForget_password":
                r.put("code_url", BASE + "/captcha");
                r.put("url", BASE + "/user/forget_password");
                break;
            case "/user/forget_password": {
                JSONObject f = byField(users, "email", q.get("email"));
                if (!checkCaptcha(s, q.get("code"))) r.put("data", "验证码错误");
                else if (f == null) r.put("data", "用户不存在");
                else {
                    String un = f.getString("username"), em = f.getString("email");
                    r.put("data", "用户存在");
                    r.put("send_url", BASE + "/user/retrieve_password");
                    r.put("email", em);
                    r.put("emailv", "邮箱验证");
                    r.put("username", un.charAt(0) + "***" + un.charAt(un.length() - 1));
                    r.put("emaily", em.charAt(0) + "***@" + em.substring(em.indexOf('@') + 1));
                }
                break;
            }
            case "/user/retrieve_password": {
                String em = q.get("email");
                if (byField(users, "email", em) != null) {
                    JSONObject mail = new JSONObject();
                    mail.put("email", em);
                    mail.put("time", System.currentTimeMillis());
                    resetMailList.add(mail);
                    r.put("data", "发送成功");
                } else r.put("data", "发送失败");
                break;
            }
            case "/user/getPassword":
                r.put("code_url", BASE + "/captcha");
                r.put("change_url", BASE + "/user/changePassword");
                break;
            case "/user/changePassword": {
                boolean ok = checkCaptcha(s, q.get("code"));
                String nw = q.get("newpassword");
                ok = ok && u != null && u.getString("password").equals(q.get("oldpassword")) && nw != null && !nw.isEmpty();
                if (ok) u.put("password", nw);
                r.put("data", ok ? "修改密码成功！" : "修改密码失败！");
                break;
            }
            case "/doctor/doctorList": {
                int page = toInt(q.get("page"), 1);
                JSONArray a = new JSONArray();
                for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(doctors.size(), page * PAGE_SIZE); i++)
                    a.add(doctorPub(doctors.get(i)));
                r.put("data", a);
                r.put("sousuo_url", BASE + "/doctor/souSuoDoctors");
                break;
            }
            case "/doctor/doctorInfo": {
                JSONObject d = byField(doctors, "doctorCode", q.get("doctorCode"));
                if (d == null) {
                    r.put("code", 404);
                    r.put("message", "医生不存在");
                    break;
                }
                JSONObject pub = doctorPub(d);
                JSONArray free = new JSONArray();
                JSONArray slots = d.getJSONArray("slots");
                for (int i = 0; i < slots.size(); i++) {
                    String key = "guahao/" + d.getString("doctorCode") + "/" + i;
                    if (taken.contains(key)) continue;
                    JSONObject slot = new JSONObject();
                    slot.put("time", slots.getJSONObject(i).getString("time"));
                    slot.put("stateUrl", key);
                    free.add(slot);
                }
                pub.put("slots", free);
                r.put("data", pub);
                break;
            }
            case "/doctor/souSuoDoctors": {
                String text = q.getOrDefault("doctorName", "");
                JSONArray a = new JSONArray();
                for (JSONObject d : doctors) if (d.getString("doctorName").contains(text)) a.add(doctorPub(d));
                r.put("data", a);
                break;
            }
            case "/user/guaHaoInfo": {
                String key = q.get("stateUrl");
                JSONObject d = freeSlotDoctor(key);
                if (u == null || d == null) {
                    r.put("data", "号源不可用");
                    break;
                }
                String card = null;
                for (JSONObject c : cardList) if (card == null && u.getString("username").equals(c.getString("owner"))) card = c.getString("cardNumber");
                r.put("resource", key);
                r.put("idCard", u.getString("idCard"));
                r.put("cardNumber", card != null ? card : u.getString("number"));
                r.put("code_url", BASE + "/captcha");
                r.put("submit_url", BASE + "/user/okGuaHao");
                r.put("name", u.getString("name"));
                r.put("doctorName", d.getString("doctorName"));
                r.put("guahaoTime", slotTime(d, key));
                r.put("guahPlace", d.getString("add"));
                r.put("guahPrice", d.getString("price"));
                break;
            }
            case "/user/okGuaHao": {
                boolean ok = checkCaptcha(s, q.get("captcha"));
                String key = q.get("resource");
                JSONObject d = freeSlotDoctor(key);
                if (!ok || u == null || d == null) {
                    r.put("data", "预约失败");
                    break;
                }
                Matcher m = SLOT.matcher(key);
                m.find();
                String slotKey = "guahao/" + m.group(1) + "/" + Integer.parseInt(m.group(2)), time = slotTime(d, key);
                taken.add(slotKey);
                int n = nextOrder++;
                Appt a = new Appt();
                a.user = u.getString("username");
                a.slot = slotKey;
                a.pub = new JSONObject();
                a.pub.put("doctorName", d.getString("doctorName"));
                a.pub.put("dept", d.getString("doctorDept"));
                a.pub.put("taketime", time);
                a.pub.put("takeadd", d.getString("add"));
                a.pub.put("timeSlot", time.contains(" ") ? time.substring(time.lastIndexOf(' ') + 1) : time);
                a.pub.put("number", String.format("%06d", n));
                a.pub.put("cost", d.getString("price"));
                a.pub.put("channel", "手机APP");
                a.pub.put("state", "预约成功");
                a.pub.put("stateurl", "order/" + n);
                appts.add(a);
                r.put("data", "预约挂号成功");
                break;
            }
            case "/user/subscribe": {
                JSONObject owner = byField(users, "number", q.get("number"));
                JSONArray list = new JSONArray();
                if (owner != null)
                    for (Appt a : appts) if (a.user.equals(owner.getString("username"))) list.add(copy(a.pub));
                r.put("data", list);
                break;
            }
            case "/user/cancelGuaHao": {
                boolean done = false;
                for (Appt a : appts)
                    if (u != null && !done && a.user.equals(u.getString("username"))
                            && a.pub.getString("stateurl").equals(q.get("stateUrl")) && !VOID.equals(a.pub.getString("state"))) {
                        a.pub.put("state", VOID);
                        taken.remove(a.slot);
                        done = true;
                    }
                r.put("data", done ? "取消成功" : "取消失败");
                break;
            }
            case "/user/cardId": {
                JSONArray a = new JSONArray();
                if (u != null)
                    for (JSONObject c : cardList)
                        if (u.getString("username").equals(c.getString("owner"))) {
                            JSONObject e = new JSONObject();
                            e.put("cardId", c.getString("cardNumber"));
                            e.put("cardIdv", c.getString("cardIdv"));
                            a.add(e);
                        }
                r.put("data", a);
                break;
            }
            case "/user/getCardIdUrl":
                r.put("cardIdUrl", BASE + "/user/addCardId");
                break;
            case "/user/addCardId": {
                JSONObject c = byField(cardList, "cardNumber", q.get("medicalCardId"));
                boolean ok = u != null && c != null && c.getString("owner") == null;
                if (ok) c.put("owner", u.getString("username"));
                JSONObject msg = new JSONObject();
                msg.put("msg", ok ? "卡绑定成功" : "卡邦定失败,无效卡");
                r.put("message", msg);
                break;
            }
            case "/user/cancelCardId": {
                JSONObject c = byField(cardList, "cardIdv", q.get("cardId"));
                boolean ok = u != null && c != null && u.getString("username").equals(c.getString("owner"));
                if (ok) c.remove("owner");
                r.put("data", ok ? "取消成功" : "取消失败");
                break;
            }
            case "/user/send_email": {
                String content = q.get("content");
                if (content != null && !content.isEmpty()) {
                    JSONObject f = new JSONObject();
                    f.put("content", content);
                    f.put("sender", q.get("sender"));
                    f.put("time", System.currentTimeMillis());
                    feedbackList.add(f);
                    r.put("data", "发送成功");
                } else r.put("data", "发送失败");
                break;
            }
            case "/user/selectUpdate": {
                if (version.getIntValue("vercode") > toInt(q.get("vercode"), 0)) {
                    r.put("data", "有新版本");
                    r.put("vercode", version.getIntValue("vercode"));
                    r.put("vername", version.getString("vername"));
                    r.put("update_url", version.getString("update_url"));
                } else r.put("data", "暂无新版本");
                break;
            }
            default:
                return null;
        }
        return r;
    }

    /** The doctor owning the slot named by a stateUrl, if that slot exists and is free. */
    private JSONObject freeSlotDoctor(String stateUrl) {
        if (stateUrl == null) return null;
        Matcher m = SLOT.matcher(stateUrl);
        if (!m.find()) return null;
        JSONObject d = byField(doctors, "doctorCode", m.group(1));
        int i = toInt(m.group(2), -1);
        if (d == null || i < 0 || i >= d.getJSONArray("slots").size()) return null;
        return taken.contains("guahao/" + m.group(1) + "/" + i) ? null : d;
    }

    private static String slotTime(JSONObject d, String stateUrl) {
        Matcher m = SLOT.matcher(stateUrl);
        m.find();
        return d.getJSONArray("slots").getJSONObject(Integer.parseInt(m.group(2))).getString("time");
    }

    private static JSONObject doctorPub(JSONObject d) {
        JSONObject c = copy(d);
        c.remove("slots");
        return c;
    }

    private static JSONObject byField(List<JSONObject> list, String field, String value) {
        if (value == null) return null;
        for (JSONObject o : list) if (value.equals(o.getString(field))) return o;
        return null;
    }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static JSONObject copy(JSONObject o) { return JSON.parseObject(JSON.toJSONString(o)); }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) out.add(copy(o));
        return out;
    }
}
