/* Stand-in for the course backend (Api) and the WeChat sign-in service (WxApi): a local in-memory HTTP server. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the course backend (Api's base URL, https://api.example/Api/) and for the four
 * WeChat calls of WxApi (https://api.weixin.qq.com/), neither of which can be had here.
 * A small HTTP server on 127.0.0.1 that keeps users, SMS codes, QR logins, comments, search
 * history, play records and orders in memory, seeded from a data file the caller gives.
 * Every reply follows the backend's envelope: {"result":"1","message":"...","data":...} on success
 * (unwrapped beans carry their fields beside "result":"1"); a refusal is "result":"0" with a
 * Chinese "message". The WeChat paths answer WeChat's own shapes (errcode on refusal).
 * It is the billing stand-in too: every payment and renewal check answers unpaid, balance payments
 * are refused, and only test code may mark an order paid ({@link #markPaid}). Test code may also
 * set a path's reply ({@link #reply}), for answers the real backend may give that the data file
 * cannot make (such as a list left out as null).
 * The phone's side of a QR login confirms the code a device shows, either as a user
 * ({@link #confirmScan}: registration id, uid) or in WeChat with an account of the data file
 * ({@link #confirmScanWithWechat}: registration id, that account's "code"); ipadCheckStatus then
 * answers the user who holds the account's unionid, or, when none does, an empty "uid" with the
 * "unionid", so that the device binds a phone to it first.
 *
 * Data file (JSON; values are strings unless said otherwise, dates yyyy-MM-dd):
 * <pre>
 * {
 *   "tabs":       [{"fid","name"}],             home tabs (titleTable); fid "polyv" is the live tab
 *   "categories": [{"fid","tab","name"}],       sub-categories of the tab whose fid is "tab" (cateList)
 *   "courses":    [{"cid","fid" (its category),"name","price" ("0" = free),"img","widthimg",
 *                   "number" (learners),"point" (0-5),"looktime" (trial seconds, "0" = locked),
 *                   "course_type" ("1" VIP course: free for members),"course_icon","course_type_word",
 *                   "intro" (HTML of the intro page),
 *                   "lessons": [{"cid" (distinct from every course cid),"name","long_time","minimg",
 *                                "url" (video URL without R.string.video_suffix_name),"looktime"?}]}],
 *   "lives":      [{"id","fid" (its category),"title","publisher","img","money","type" ("2" 训练营),
 *                   "live" ("直播中"/"待开播"/...),"day","start_time" (HH:mm),"content"}],
 *   "agreements": {"6": HTML, "2": HTML, "reg": HTML, "off": HTML},  userxieyiData by type; regxieyiData; offxieyiData
 *   "versions":   [{"vid","hao","v_content"}],
 *   "hotKeys":    ["..."],                      suggested search words
 *   "vipPrice", "privilegePrice":               prices of membership renewal and of the privilege (super VIP)
 *   "wechat":     [{"code" (the auth code WeChat would give),"openid","unionid","nickname","headimgurl"}],
 *   "users":      [{"uid","tel","pwd","name","headImg","vip" ("1"),"vipTime","privilege" ("1"),
 *                   "privilege_time","yue","giveYue","unionid","device_id"}]   optional
 * }
 * </pre>
 */
public class BackendServer {
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject data;
    private final String[] videoKeys;
    private HttpServer server;
    private int nextId = 10000;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> courses = new HashMap<>();   // course or lesson cid -> course
    private final Map<String, JsonObject> lessons = new HashMap<>();   // lesson cid -> lesson; course cid -> its first lesson
    private final Map<String, String> smsSent = new HashMap<>(), smsPending = new HashMap<>(); // tel -> code
    private final Map<String, JsonObject> scans = new HashMap<>();     // registration id -> user or WeChat account confirmed by a phone
    private final Map<String, List<String>> searches = new HashMap<>(); // uid -> keys, newest first
    private final Map<String, List<JsonObject>> comments = new HashMap<>(); // course cid -> comments, newest first
    private final Map<String, Integer> records = new HashMap<>();      // uid/lesson cid -> seconds played
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> usage = new ArrayList<>();  // useRecordRequest forms, oldest first
    private final Map<String, JsonObject> wxTokens = new HashMap<>();  // WeChat token -> account
    private final Map<String, byte[]> avatars = new HashMap<>();       // uid -> uploaded image
    private final Map<String, String> replies = new HashMap<>();       // path -> reply set by a test

    public BackendServer(String dataJson, String[] videoKeys) {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
        this.videoKeys = videoKeys;
        for (JsonElement e : arr(data, "courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(s(c, "cid"), c);
            for (JsonElement l : arr(c, "lessons")) {
                courses.put(s(l, "cid"), c);
                lessons.put(s(l, "cid"), l.getAsJsonObject());
                lessons.putIfAbsent(s(c, "cid"), l.getAsJsonObject());
            }
        }
        for (JsonElement e : arr(data, "users")) {
            JsonObject u = newUser("");
            users.remove(s(u, "uid"));
            e.getAsJsonObject().entrySet().forEach(x -> u.add(x.getKey(), x.getValue()));
            users.put(s(u, "uid"), u);
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The app's Api base URL. */
    public String baseUrl() {
        return wxBaseUrl() + "Api/";
    }

    /** WxApi's base URL. */
    public String wxBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code "sent" to this phone (also printed to the log). */
    public synchronized String lastSmsCode(String phone) {
        return smsSent.get(phone);
    }

    /** The phone's side of a QR login: the user uid confirms the code shown by the device. */
    public synchronized void confirmScan(String registrationId, String uid) {
        scans.put(registrationId, users.get(uid));
    }

    /** The same, confirmed in WeChat with the data file's account whose auth code is given. */
    public synchronized void confirmScanWithWechat(String registrationId, String code) {
        scans.put(registrationId, find(arr(data, "wechat"), "code", code));
    }

    /**
     * Test only: marks an order paid, as WeChat Pay would report it. Nothing in the server calls
     * it. A course order makes the course bought; a "vip" or "privilege" order extends that state
     * by a year.
     */
    public synchronized void markPaid(String orderSn) {
        JsonObject o = orders.get(orderSn), u = users.get(s(o, "uid"));
        o.addProperty("paid", true);
        String k = s(o, "kind"), t = timeKey(k);
        if (u != null && !k.equals("course")) {
            String from = active(u, k) && !s(u, t).isEmpty() ? s(u, t) : LocalDate.now().toString();
            u.addProperty(k, "1");
            u.addProperty(t, LocalDate.parse(from).plusYears(1).toString());
        }
    }

    /** Test only: from now on answers this path with the given JSON, as the real backend may. */
    public synchronized void reply(String path, String json) {
        replies.put(path, json);
    }

    /** What the server has recorded (users, orders, comments, search history, play records, usage), for tests. */
    public synchronized JsonObject snapshot() {
        return gson.toJsonTree(Map.of("users", users, "orders", orders, "comments", comments,
                "searches", searches, "records", records, "usage", usage)).getAsJsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String p = path.startsWith("/Api/") ? path.substring(5) : path.substring(1);
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        f.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        System.out.println("[backend] " + p);
        Object r;
        synchronized (this) {
            try {
                r = answer(p, f);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = fail("服务器错误：" + e);
            }
        }
        if (r == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] out = r instanceof byte[] b ? b : r.toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", r instanceof byte[] ? "image/jpeg"
                    : r instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    /** One reply: a JsonObject, an HTML String, image bytes, or null (404). */
    private Object answer(String p, Map<String, String> f) {
        String uid = g(f, "uid");
        JsonObject u = users.get(uid), c = courses.get(g(f, "cid"));
        if (replies.containsKey(p)) return JsonParser.parseString(replies.get(p));
        if (p.startsWith("img/")) return avatars.get(p.split("/")[1]);
        if (p.startsWith("qr/")) return orders.containsKey(p.substring(3)) ? qr("weixin://wxpay/bizpayurl?pr=" + p.substring(3)) : null;
        if (p.startsWith("page/intro/")) {
            JsonObject x = courses.get(p.substring(11));
            return x == null ? null : html(s(x, "name"), s(x, "intro"));
        }
        switch (p) {
            // ---- 页面 ----
            case "page/tequan": {
                String price = s(data, "privilegePrice");
                return html("开通特权", "<p>开通特权，全部课程畅学一年</p><p>¥ " + price + "</p>"
                        + "<button onclick=\"android.openSuperVipAndroid('" + price + "')\">立即开通</button>");
            }
            // ---- 验证码 ----
            case "getCodeLoginCode", "verifycode_unifysend", "smsverification", "appBangWxOrQQ": {
                String tel = g(f, "tel");
                if (!tel.matches("1\\d{10}")) return fail("请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                smsSent.put(tel, code);
                smsPending.put(tel, code);
                System.out.println("[backend] SMS code for " + tel + ": " + code);
                return ok("验证码已发送", null);
            }
            // ---- 注册 / 登录 ----
            case "registerPingBan": {
                String tel = g(f, "tel");
                if (byTel(tel) != null) return fail("该手机号已注册");
                if (g(f, "pwd").isEmpty()) return fail("请输入密码");
                if (!useCode(tel, g(f, "checkCode"))) return fail("验证码错误或已失效");
                JsonObject x = newUser(tel);
                x.addProperty("pwd", g(f, "pwd"));
                return ok("注册成功", login(x));
            }
            case "login": {
                JsonObject x = byTel(g(f, "tel"));
                if (x == null) return fail("该手机号未注册");
                if (g(f, "pwd").isEmpty() || !g(f, "pwd").equals(s(x, "pwd"))) return fail("密码错误");
                return ok("登录成功", login(x));
            }
            case "codeLogin": {
                String tel = g(f, "tel");
                if (!useCode(tel, g(f, "code"))) return fail("验证码错误或已失效");
                JsonObject x = byTel(tel);
                return ok("登录成功", login(x != null ? x : newUser(tel)));
            }
            case "ipadWxCodeLogin": {
                String tel = g(f, "tel"), unionid = g(f, "unionid");
                if (unionid.isEmpty()) return fail("微信授权失败，请重新扫码");
                if (tel.isEmpty()) {
                    JsonObject x = find(users.values(), "unionid", unionid);
                    return x == null ? fail("该微信未绑定手机号，请先绑定") : ok("登录成功", login(x));
                }
                if (!useCode(tel, g(f, "code"))) return fail("验证码错误或已失效");
                JsonObject x = byTel(tel), w = find(arr(data, "wechat"), "unionid", unionid);
                if (x == null) {
                    x = newUser(tel);
                    if (w != null) {
                        x.addProperty("name", s(w, "nickname"));
                        x.addProperty("headImg", s(w, "headimgurl"));
                    }
                }
                x.addProperty("unionid", unionid);
                return ok("登录成功", login(x));
            }
            case "ipadCheckStatus": {
                JsonObject x = scans.remove(g(f, "registrationID"));
                if (x != null && x.has("openid")) {
                    // a WeChat account: its user, or none yet (then the device binds a phone)
                    String unionid = s(x, "unionid");
                    x = find(users.values(), "unionid", unionid);
                    if (x == null) return ok("请绑定手机号", obj("uid", "", "unionid", unionid));
                }
                return x == null ? fail("等待手机扫码确认") : ok("登录成功", login(x));
            }
            case "deviceActive": {
                String dev = g(f, "device_id");
                if (dev.isEmpty()) return fail("获取设备号失败，无法激活");
                JsonObject x = find(users.values(), "device_id", dev);
                if (x == null) {
                    x = newUser("");
                    x.addProperty("device_id", dev);
                }
                return ok("激活成功", login(x));
            }
            case "deviceTel": {
                String tel = g(f, "tel");
                if (u == null) return fail("用户不存在");
                JsonObject o = byTel(tel);
                if (o != null && o != u) return fail("该手机号已绑定其他账号");
                if (!useCode(tel, g(f, "code"))) return fail("验证码错误或已失效");
                u.addProperty("tel", tel);
                return ok("绑定成功", null);
            }
            case "userout":
                if (u == null) return fail("用户不存在");
                u.addProperty("sid", "");
                return ok("退出登录成功", null);
            case "userOff":
                if (users.remove(uid) == null) return fail("用户不存在");
                searches.remove(uid);
                return ok("账号已注销", null);
            case "useRecordRequest":
                usage.add(f);
                return ok("", null);
            // ---- 个人中心 ----
            case "newnewUserCenter", "newUserCenter":
                if (u == null) return fail("用户不存在");
                return ok("", obj("name", s(u, "name"), "img", s(u, "headImg"), "vip", active(u, "vip") ? "1" : "0",
                        "vipTime", s(u, "vipTime"), "isPrivilege", active(u, "privilege") ? "1" : "0",
                        "privilege_time", s(u, "privilege_time"), "yue", s(u, "yue"), "giveYue", s(u, "giveYue"),
                        "userxieyiUrl", ""));
            case "newupdateimg": {
                if (u == null) return fail("用户不存在");
                String b = g(f, "img");
                byte[] img = Base64.getMimeDecoder().decode(b.substring(b.indexOf(',') + 1));
                if (img.length == 0) return fail("请选择头像图片");
                avatars.put(uid, img);
                u.addProperty("headImg", wxBaseUrl() + "img/" + uid + "/" + (++nextId));
                return ok("头像修改成功", obj("img", s(u, "headImg")));
            }
            case "deviceNickname": {
                if (u == null) return fail("用户不存在");
                String n = g(f, "nickname").trim();
                if (n.isEmpty()) return fail("请输入昵称");
                u.addProperty("name", n);
                return ok("昵称修改成功", null);
            }
            // ---- 首页 ----
            case "titleTable":
                return ok("", arr(data, "tabs"));
            case "cateList": {
                JsonArray a = new JsonArray();
                for (JsonElement e : arr(data, "categories"))
                    if (s(e, "tab").equals(g(f, "fid"))) a.add(obj("fid", s(e, "fid"), "name", s(e, "name")));
                return ok("", obj("cateData", a));
            }
            case "cateCourses": {
                // the same path lists a course category (HomeNewClassBean) or a live category (HomeLiveBean)
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : arr(data, "courses")) if (s(e, "fid").equals(g(f, "fid"))) l.add(card(e));
                for (JsonElement e : arr(data, "lives")) if (s(e, "fid").equals(g(f, "fid"))) l.add(card(e));
                l.forEach(x -> x.addProperty("count", String.valueOf(l.size())));
                return ok("", page(l, f));
            }
            case "liveInfo": {
                JsonObject v = find(arr(data, "lives"), "id", g(f, "id"));
                return v == null ? fail("直播不存在") : obj("result", "1", "message", "", "data", v);
            }
            // ---- 搜索 ----
            case "search": {
                JsonArray h = new JsonArray(), d = new JsonArray();
                for (String k : searches.getOrDefault(uid, List.of())) h.add(obj("searchKey", k));
                for (JsonElement k : arr(data, "hotKeys")) d.add(obj("name", k));
                return obj("result", "1", "message", "", "hisData", h, "data", d);
            }
            case "searchCourse": {
                String key = g(f, "searchKey").trim();
                if (key.isEmpty()) return fail("请输入搜索关键字");
                if (u != null) {
                    List<String> h = searches.computeIfAbsent(uid, k -> new ArrayList<>());
                    h.remove(key);
                    h.add(0, key);
                }
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : arr(data, "courses"))
                    if (s(e, "name").toLowerCase().contains(key.toLowerCase()))
                        l.add(obj("cid", s(e, "cid"), "img", s(e, "img"), "name", s(e, "name"),
                                "num", s(e, "number"), "price", s(e, "price")));
                return ok("", page(l, f));
            }
            case "delUserSearch":
                searches.remove(uid);
                return obj("result", "1", "message", "清除成功");
            // ---- 课程 ----
            case "newsecondClassVideo": {
                if (c == null) return fail("课程不存在");
                JsonArray a = new JsonArray();
                for (JsonElement l : arr(c, "lessons"))
                    a.add(obj("cid", s(l, "cid"), "name", s(l, "name"), "long_time", s(l, "long_time"),
                            "minimg", s(l, "minimg"), "isSee", canSee(u, c) ? "1" : "0", "looktime", look(c, l)));
                return ok("", obj("courseList", a));
            }
            case "videoInfo": {
                JsonObject l = lessons.get(g(f, "cid"));
                if (c == null || l == null) return fail("课程不存在");
                Integer done = records.get(uid + "/" + s(l, "cid"));
                return ok("", obj("parent_id", s(c, "cid"), "cid", s(l, "cid"), "name", s(l, "name"),
                        "img", s(c, "img"), "money", s(c, "price"), "looktime", look(c, l),
                        "completed", done == null ? 0 : done, "course_url", encode(s(l, "url"), s(l, "cid")),
                        "intro_url", wxBaseUrl() + "page/intro/" + s(c, "cid"), "tequan_url", wxBaseUrl() + "page/tequan",
                        "isBuy", canSee(u, c) ? "1" : "0", "isPurchase", u != null && active(u, "privilege")));
            }
            case "userplaying": {
                JsonObject l = lessons.get(g(f, "cid"));
                if (u == null || l == null) return fail("播放记录保存失败");
                records.put(uid + "/" + s(l, "cid"), num(g(f, "completed"), 0));
                return ok("", null);
            }
            case "threeCourseDetailsComments":
                if (c == null) return fail("课程不存在");
                return ok("", page(comments.getOrDefault(s(c, "cid"), List.of()), f));
            case "courseCommnet":
                if (u == null) return fail("用户不存在");
                if (c == null) return fail("课程不存在");
                if (g(f, "content").isEmpty()) return fail("请输入评论内容");
                comments.computeIfAbsent(s(c, "cid"), k -> new ArrayList<>()).add(0, obj("uid", uid,
                        "name", s(u, "name"), "img", s(u, "headImg"), "star", g(f, "star"), "content", g(f, "content"),
                        "time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
                return obj("result", "1", "message", "评论成功");
            // ---- 协议 / 版本 ----
            case "userxieyiData":
                return agreement(g(f, "type"));
            case "regxieyiData":
                return agreement("reg");
            case "offxieyiData":
                return agreement("off");
            case "versions_history":
                return ok("", arr(data, "versions"));
            // ---- 支付（一律未支付，只有测试代码可 markPaid） ----
            case "spendcourseSecond": {
                if (u == null) return fail("用户不存在");
                if (c == null) return fail("课程不存在");
                JsonObject o = order(uid, "course", s(c, "cid"), s(c, "price"));
                return ok("", obj("ordernum", s(o, "orderSn"), "price", s(c, "price"), "balance", s(u, "yue"),
                        "giveYue", s(u, "giveYue"), "vipTime", s(u, "vipTime"), "wxUrl", s(o, "code_url")));
            }
            case "ipadCourseIsPaySecond": {
                boolean paid = false;
                for (JsonObject o : orders.values())
                    paid |= c != null && s(o, "uid").equals(uid) && s(o, "cid").equals(s(c, "cid")) && o.get("paid").getAsBoolean();
                return ok("", obj("is_success", paid ? "1" : "0"));
            }
            case "balancepayThree", "balancepay":
                if (u == null) return fail("用户不存在");
                return fail(money(g(f, "price")).compareTo(money(s(u, "yue"))) > 0 ? "余额不足,请用微信支付" : "余额支付失败，订单未支付");
            case "pingBanSaoMaBuy", "V2WxCodePay": {
                if (u == null) return fail("用户不存在");
                boolean vip = p.equals("V2WxCodePay");
                JsonObject o = order(uid, vip ? "vip" : "privilege", "", s(data, vip ? "vipPrice" : "privilegePrice"));
                return ok("", obj("orderSn", s(o, "orderSn"), "code_url", s(o, "code_url")));
            }
            case "ipadSelectUserTeQuanSecond": {
                JsonObject o = orders.get(g(f, "ordernum"));
                return o == null ? fail("订单不存在") : ok("", obj("is_success", o.get("paid").getAsBoolean() ? "1" : "0"));
            }
            case "V2PayRes": {
                JsonObject o = orders.get(g(f, "orderSn"));
                return o == null ? fail("订单不存在")
                        : ok("", obj("orderSn", s(o, "orderSn"), "result", o.get("paid").getAsBoolean() ? "1" : "0"));
            }
            // ---- 微信（WxApi） ----
            case "cgi-bin/token":
                return obj("access_token", token(null), "expires_in", 7200);
            case "cgi-bin/ticket/getticket":
                return obj("errcode", 0, "errmsg", "ok", "ticket", token(null), "expires_in", 7200);
            case "sns/oauth2/access_token": {
                JsonObject w = find(arr(data, "wechat"), "code", g(f, "code"));
                if (w == null) w = wxTokens.get(g(f, "code")); // a refresh token given in place of the code
                if (w == null) return obj("errcode", 40029, "errmsg", "invalid code");
                return obj("access_token", token(w), "expires_in", 7200, "refresh_token", token(w),
                        "openid", s(w, "openid"), "scope", "snsapi_userinfo", "unionid", s(w, "unionid"));
            }
            case "sns/userinfo": {
                JsonObject w = wxTokens.get(g(f, "access_token"));
                if (w == null) return obj("errcode", 40001, "errmsg", "invalid credential");
                return obj("openid", s(w, "openid"), "nickname", s(w, "nickname"), "sex", 0,
                        "headimgurl", s(w, "headimgurl"), "unionid", s(w, "unionid"));
            }
            default:
                return fail("接口不存在：" + p);
        }
    }

    // ---- 用户 ----

    private JsonObject newUser(String tel) {
        String uid;
        do uid = String.valueOf(++nextId); while (users.containsKey(uid));
        JsonObject u = obj("uid", uid, "sid", "", "tel", tel, "pwd", "",
                "name", "用户" + (tel.length() > 4 ? tel.substring(tel.length() - 4) : uid), "headImg", "",
                "vip", "0", "vipTime", "", "privilege", "0", "privilege_time", "", "yue", "0.00", "giveYue", "0.00",
                "unionid", "", "device_id", "");
        users.put(uid, u);
        return u;
    }

    private JsonObject byTel(String tel) {
        return tel.isEmpty() ? null : find(users.values(), "tel", tel);
    }

    /** A new session; the UserInfoBean the login calls answer. */
    private JsonObject login(JsonObject u) {
        u.addProperty("sid", token(null));
        return obj("uid", s(u, "uid"), "sid", s(u, "sid"), "name", s(u, "name"), "headImg", s(u, "headImg"),
                "vip", active(u, "vip") ? "1" : "0");
    }

    /** A code works once, for the phone it was sent to. */
    private boolean useCode(String tel, String code) {
        return !code.isEmpty() && code.equals(smsPending.get(tel)) && smsPending.remove(tel) != null;
    }

    private static String timeKey(String kind) {
        return kind.equals("vip") ? "vipTime" : "privilege_time";
    }

    /** "vip" or "privilege" on and not expired. */
    private static boolean active(JsonObject u, String kind) {
        String t = s(u, timeKey(kind));
        return s(u, kind).equals("1") && (t.isEmpty() || t.compareTo(LocalDate.now().toString()) >= 0);
    }

    /** Free course, bought course, privilege, or a VIP course for a member. */
    private boolean canSee(JsonObject u, JsonObject c) {
        if (money(s(c, "price")).signum() == 0) return true;
        if (u == null) return false;
        if (active(u, "privilege") || s(c, "course_type").equals("1") && active(u, "vip")) return true;
        for (JsonObject o : orders.values())
            if (s(o, "uid").equals(s(u, "uid")) && s(o, "cid").equals(s(c, "cid")) && o.get("paid").getAsBoolean()) return true;
        return false;
    }

    private static String look(JsonObject c, JsonElement l) {
        String t = s(l, "looktime"), d = s(c, "looktime");
        return !t.isEmpty() ? t : d.isEmpty() ? "0" : d;
    }

    private JsonObject order(String uid, String kind, String cid, String price) {
        String sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++nextId);
        JsonObject o = obj("orderSn", sn, "uid", uid, "kind", kind, "cid", cid, "price", price, "paid", false,
                "code_url", wxBaseUrl() + "qr/" + sn);
        orders.put(sn, o);
        return o;
    }

    /** The picture behind an order's code_url: its WeChat Pay code as a QR image (JPEG, like the avatars). */
    private static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String token(JsonObject wx) {
        String t = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        if (wx != null) wxTokens.put(t, wx);
        return t;
    }

    /**
     * The video URL protocol Base64Util reads: the last digit a and the one before it b index the
     * keys; the rest is base64(md5(key a) + base64(url) + md5(key b)).
     */
    private String encode(String url, String cid) {
        int n = Math.min(videoKeys.length, 10), h = Math.abs(cid.hashCode()), a = h % n, b = h / n % n;
        Base64.Encoder e = Base64.getEncoder();
        String text = md5(videoKeys[a]) + e.encodeToString(url.getBytes(UTF_8)) + md5(videoKeys[b]);
        return e.encodeToString(text.getBytes(UTF_8)) + b + a;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- 回复 ----

    private JsonObject ok(String message, Object data) {
        return obj("result", "1", "message", message, "data", data);
    }

    private JsonObject fail(String message) {
        return obj("result", "0", "message", message);
    }

    private JsonObject agreement(String type) {
        JsonObject a = data.has("agreements") ? data.getAsJsonObject("agreements") : new JsonObject();
        return a.has(type) ? ok("", obj("content", a.get(type))) : fail("协议不存在");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** A list item for cateCourses: the data entry without its lessons, intro and content. */
    private static JsonObject card(JsonElement e) {
        JsonObject x = e.getAsJsonObject().deepCopy();
        x.remove("lessons");
        x.remove("intro");
        x.remove("content");
        x.addProperty("showMoney", true);
        return x;
    }

    private static JsonArray page(List<JsonObject> l, Map<String, String> f) {
        int n = num(g(f, "number"), 10), from = Math.max(0, (num(g(f, "page"), 1) - 1) * n);
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(from + n, l.size()); i++) a.add(l.get(i));
        return a;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    // ---- 小工具 ----

    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement e : list) if (s(e, key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String s(JsonElement e, String key) {
        JsonElement v = e == null ? null : e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String g(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }
}
