/*
 * Stand-in for the ServiceCar app's backend, which can't be had here.
 *
 * A small in-memory HTTP server (JDK com.sun.net.httpserver + Gson) answering every call of the
 * app's ServiceCarService on 127.0.0.1. Every answer is HTTP 200 with the BaseResult envelope
 * {"success","code","msg","data"}; code "502" means the token is not (or no longer) held for any
 * user. GET /wxqy/index answers with wxqy.html, whose script shows the truck detail and licence
 * quote pages from this API. This class holds the plumbing, accounts, messages, wallet, uploads and the catalogue
 * endpoints; Market holds trucks, sales, favourites, wanted ads, jobs, orders and requests.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.LongFunction;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** A business failure: answered as success false with this code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String message) {
            this("200", message);
        }

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One endpoint. The returned object becomes the envelope's data. */
    interface Handler {
        Object handle(Request r) throws Exception;
    }

    static final String RELOGIN = "您的账号在异地登录，请重新登录";
    private static final long CODE_VALID_MS = 10 * 60 * 1000L;
    private static final long VERIFIED_VALID_MS = 30 * 60 * 1000L;
    private static final String[][] MESSAGE_TYPES = {
            {"systemMessage", "系统消息"}, {"tradeMessage", "交易消息"}, {"orderMessage", "订单消息"}};

    final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final Catalog catalog;
    final Random random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Market market;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final Set<String> knownPaths = new HashSet<>();
    private final Set<String> tokenFreePaths = new HashSet<>();
    private volatile long autoStepMillis = Long.getLong("backend.autoStepMillis", 15000L);
    private volatile boolean down;
    private long nextId = 1000;

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> wallet = new ArrayList<>();
    private final Map<String, Request.Upload> uploads = new HashMap<>();

    // ---- entry points ----

    /** Starts a server listening on 127.0.0.1:port and returns it. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** Stops listening at once; the in-memory data goes with this instance. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code issued for this telephone, or null when none was issued. */
    public synchronized String codeFor(String telephone) {
        return lastCodes.get(telephone);
    }

    /**
     * How long a sell request stays in review, a free booking waits to be accepted and a refund
     * takes (default 15 s, or the system property backend.autoStepMillis). 0 makes them immediate.
     */
    public void setAutoStepMillis(long millis) {
        autoStepMillis = Math.max(0, millis);
    }

    /**
     * Stands in for WeChat's payment notice, which never comes here: a to-be-paid order becomes
     * paid and waits to be accepted. Returns false when there is no such order waiting for payment.
     */
    public synchronized boolean confirmPayment(long orderId) {
        return market.confirmPayment(orderId);
    }

    /** Tests only: while down, every request is answered with HTTP 503, as a failing network is. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Tests only: sets the version number the version check answers with; returns the old one. */
    public synchronized int setVersionNumber(int versionNumber) {
        JsonObject version = catalog.root.getAsJsonObject("version");
        int old = version.get("versionNumber").getAsInt();
        version.addProperty("versionNumber", versionNumber);
        return old;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("ServiceCar stand-in backend listening on http://127.0.0.1:" + port);
    }

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        catalog = Catalog.load();
        market = new Market(this);
        registerRoutes();
        market.registerRoutes();
        seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        pool = Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "backend-" + port);
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    // ---- routing ----

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        knownPaths.add(path);
    }

    /** A route whose last path segment is an id, e.g. prefix "/mobile/x/do_y/" + id. */
    void routePrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
    }

    private void registerRoutes() {
        tokenFreePaths.add("/mobile/authority/do_login");
        tokenFreePaths.add("/mobile/consumerUser/register");
        tokenFreePaths.add("/mobile/consumerUser/getTelephoneNumber");
        tokenFreePaths.add("/mobile/consumerUser/checkVerificationCode");
        tokenFreePaths.add("/mobile/consumerUser/resetPassword");
        tokenFreePaths.add("/mobile/consumerUser/get");
        tokenFreePaths.add("/mobile/appVersion/do_getAndroidByVersionNum");

        route("POST", "/mobile/authority/do_login", this::login);
        route("POST", "/mobile/consumerUser/register", this::register);
        route("GET", "/mobile/consumerUser/getTelephoneNumber", this::sendCode);
        route("GET", "/mobile/consumerUser/checkVerificationCode", this::checkCode);
        route("GET", "/mobile/consumerUser/resetPassword", this::resetPassword);
        route("GET", "/mobile/consumerUser/get", this::getUserInfo);
        route("POST", "/mobile/consumerUser/update", this::updateUser);
        route("POST", "/mobile/consumerUser/do_findOneShare", this::invite);

        route("GET", "/mobile/systemMsg/do_countUnReadSystemMsg", this::unreadCount);
        route("GET", "/mobile/systemMsg/do_listSystemMsgBigType", this::messageTypes);
        route("GET", "/mobile/systemMsg/do_listSystemMsg", this::messageList);
        route("POST", "/mobile/systemMsg/do_deleteByBigType", this::deleteMessageType);
        routePrefix("DELETE", "/mobile/systemMsg/do_deleteByUserId/", r -> deleteMessage(r, "msgUserRelId"));
        routePrefix("DELETE", "/mobile/systemMsg/do_delete/", r -> deleteMessage(r, "id"));

        route("GET", "/mobile/userAccount/findAccountBalanceByConsumerUser", r -> balance(loginUser(r)));
        route("GET", "/mobile/userAccount/findDetailByConsumerUser", this::walletRecords);
        route("POST", "/mobile/costSettlement/do_addFinancialWithdraw", this::withdraw);

        route("GET", "/mobile/vehicleBrand/do_findMobileIsEnabledTrue", r -> catalog.brands());
        route("GET", "/mobile/vehicleSeries/do_findMobileByBrandId", r -> catalog.seriesOf(r.lng("brandId")));
        route("GET", "/mobile/vehicleSeries/do_findMobileModelBySeriesId", r -> catalog.modelsOf(r.lng("seriesId")));
        route("GET", "/mobile/organizationManage/do_findMobileAddressByParentId",
                r -> catalog.regionsUnder(r.lng("parentId")));
        route("GET", "/mobile/organizationManage/do_findProvice", r -> catalog.provinces());
        route("GET", "/mobile/truckBaseInfo/do_mobileFindDriveForm", r -> r.str("modelLogo") == null
                ? catalog.allDriveForms() : catalog.dictionary("driveForm_" + r.str("modelLogo")));
        route("GET", "/mobile/truckBaseInfo/do_mobileFindVehicleType", r -> catalog.dictionary("vehicleType"));
        route("GET", "/mobile/dictionary/do_findEmissionStand", r -> catalog.dictionary("emissionStand"));
        route("GET", "/mobile/dictionary/do_findMobileByParentCode",
                r -> catalog.dictionary(r.required("parentCode", "parentCode")));
        route("GET", "/mobile/dictionary/do_findSellingType", r -> catalog.dictionary("sellingType"));
        route("GET", "/mobile/dictionary/do_findGeneralDriveForm", r -> catalog.dictionary("generalDriveForm"));
        route("GET", "/mobile/dictionary/do_findPurchaseYears", r -> catalog.dictionary("purchaseYears"));
        route("GET", "/mobile/truckValuationRecord/do_singleDoubleDrive", r -> catalog.dictionary("singleDoubleDrive"));
        route("GET", "/mobile/driverApplyJob/do_findEducationBackground",
                r -> catalog.dictionary("educationBackground"));
        route("GET", "/mobile/driverApplyJob/do_findSex", r -> catalog.dictionary("sex"));
        route("GET", "/mobile/vehicleInsuranceCategory/do_findMobileAllByEnable", r -> catalog.insuranceParents());
        route("GET", "/mobile/vehicleInsuranceCategory/do_getMobileByParentId",
                r -> catalog.insuranceChildren(r.lng("parentId")));
        route("GET", "/mobile/vehicleInsuranceCompany/do_findMobileAllByEnable", r -> catalog.companies());

        route("GET", "/mobile/advertisingInfo/do_findIndexBanner", r -> banners(r, "index"));
        route("GET", "/mobile/advertisingInfo/do_findSellCarPage", r -> banners(r, "sellCar"));
        route("GET", "/mobile/commonProblems/do_findAll",
                r -> page(r, list(catalog.root.getAsJsonArray("questions"))));
        route("GET", "/mobile/friendlyLink/do_cheGuanQuery", r -> link(r, "cheGuan"));
        route("GET", "/mobile/friendlyLink/do_pipeQuery", r -> link(r, "pipe"));
        route("GET", "/mobile/friendlyLink/do_aeratedPreferential", r -> link(r, "aerated"));
        route("GET", "/mobile/carLicenseQuotation/do_findByEnabled", r -> link(r, "licenseQuotation"));
        route("GET", "/mobile/appVersion/do_getAndroidByVersionNum", this::version);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if (down) {
                send(ex, 503, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            Request r = new Request(ex);
            if ("GET".equals(r.method) && r.path.startsWith("/upload/")) {
                serveUpload(ex, r.path);
                return;
            }
            if ("GET".equals(r.method) && (r.path.equals("/wxqy/index") || r.path.equals("/wxqy/index/"))) {
                try (InputStream page = BackendServer.class.getResourceAsStream("/backend/wxqy.html")) {
                    send(ex, 200, "text/html; charset=utf-8", Request.readAll(page));
                }
                return;
            }
            if ("GET".equals(r.method) && r.path.startsWith("/page/")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>ServiceCar</title></head>"
                        + "<body><h3>" + r.path.substring(6) + "</h3>"
                        + "<p>Stand-in page of the local backend.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope;
            synchronized (this) {
                envelope = dispatch(r);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject envelope = envelope(false, "200", "请求无法处理: " + e.getMessage(), null);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Request r) {
        Handler handler = routes.get(r.method + " " + r.path);
        if (handler == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                String key = e.getKey();
                String prefix = key.substring(key.indexOf(' ') + 1);
                if (key.startsWith(r.method + " ") && r.path.startsWith(prefix) && r.path.length() > prefix.length()) {
                    handler = e.getValue();
                    break;
                }
            }
        }
        if (handler == null) {
            String msg = knownPaths.contains(r.path) ? "unsupported method " + r.method : "unknown path";
            return envelope(false, "200", msg, null);
        }
        String token = r.str("token");
        if (token != null && !sessions.containsKey(token) && !tokenFreePaths.contains(r.path)) {
            return envelope(false, "502", RELOGIN, null);
        }
        try {
            market.tick(System.currentTimeMillis());
            return envelope(true, "200", "操作成功", handler.handle(r));
        } catch (Fail f) {
            return envelope(false, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(false, "200", "服务器内部错误: " + e, null);
        }
    }

    private JsonObject envelope(boolean success, String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data == null) {
            o.add("data", JsonNull.INSTANCE);
        } else {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- shared helpers (also used by Market) ----

    synchronized long nextId() {
        return nextId++;
    }

    long autoStep() {
        return autoStepMillis;
    }

    /** The user the request's token belongs to, or null without a token (unknown tokens never get here). */
    JsonObject currentUser(Request r) {
        String token = r.str("token");
        return token == null ? null : sessions.get(token);
    }

    /** The logged-in user; a request without a token fails with "请先登录". */
    JsonObject loginUser(Request r) {
        JsonObject user = currentUser(r);
        if (user == null) {
            throw new Fail("请先登录");
        }
        return user;
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    JsonObject userById(long id) {
        for (JsonObject u : users) {
            if (id(u) == id) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userByLogin(String loginName) {
        for (JsonObject u : users) {
            if (u.get("account").getAsString().equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    /** The user's name and head picture in the app's ApplyPersonBean shape. */
    JsonObject applyPerson(JsonObject user) {
        JsonObject sys = user.getAsJsonObject("sysUser");
        JsonObject p = new JsonObject();
        p.add("name", sys.get("name"));
        p.add("headImgUrl", sys.get("headImgUrl"));
        return p;
    }

    String phoneOf(JsonObject user) {
        JsonObject sys = user.getAsJsonObject("sysUser");
        return sys.has("telephone") ? sys.get("telephone").getAsString() : user.get("account").getAsString();
    }

    /** A copy of o without the server's own "_" keys. */
    static JsonObject out(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue());
            }
        }
        return copy;
    }

    /** One page of items: page counts from 1, rows defaults to 10; past the end is empty. */
    <T> List<T> page(Request r, List<T> all) {
        int page = Math.max(1, r.integer("page", 1));
        int rows = r.integer("rows", 10);
        rows = rows <= 0 ? 10 : Math.min(rows, 500);
        int from = (page - 1) * rows;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The catalogue entry named by an id parameter; null when the id is absent or 0. */
    static JsonObject pick(Request r, String key, String label, LongFunction<JsonObject> lookup) {
        long id = r.lng(key);
        if (id <= 0) {
            return null;
        }
        JsonObject found = lookup.apply(id);
        if (found == null) {
            throw new Fail("无效的" + label + ": " + id);
        }
        return found;
    }

    /** Fails unless the child region lies under the parent region (either may be null). */
    void checkRegion(JsonObject parent, JsonObject child) {
        if (parent != null && child != null && catalog.parentOfRegion(id(child)) != id(parent)) {
            throw new Fail("所选地区不匹配: " + child.get("name").getAsString() + " 不属于 " + parent.get("name").getAsString());
        }
    }

    static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前" or the date, as the lists show it. */
    static String ago(long time) {
        long minutes = Math.max(0, System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** The time filter the lists send: oneDay, threeDay, fiveDay, oneWeek; anything else passes all. */
    static boolean inTimeRange(long created, String range) {
        long days;
        if ("oneDay".equals(range)) {
            days = 1;
        } else if ("threeDay".equals(range)) {
            days = 3;
        } else if ("fiveDay".equals(range)) {
            days = 5;
        } else if ("oneWeek".equals(range)) {
            days = 7;
        } else {
            return true;
        }
        return System.currentTimeMillis() - created <= days * 24 * 3600 * 1000L;
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    // ---- uploads ----

    /** Keeps one uploaded file and returns it in the app's FileBean shape (id, path). */
    JsonObject saveUpload(Request.Upload upload) {
        long id = nextId();
        String name = upload.name == null ? "file" : upload.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + id + "-" + name;
        uploads.put(path, upload);
        JsonObject file = new JsonObject();
        file.addProperty("id", String.valueOf(id));
        file.addProperty("path", path);
        return file;
    }

    /** All file parts of the request (part name "file"), kept and listed as FileBeans. */
    JsonArray saveUploads(Request r) {
        JsonArray files = new JsonArray();
        for (Request.Upload u : r.files) {
            if (u.data.length > 0) {
                files.add(saveUpload(u));
            }
        }
        return files;
    }

    private void serveUpload(HttpExchange ex, String path) throws IOException {
        Request.Upload upload;
        synchronized (this) {
            upload = uploads.get(path);
        }
        if (upload == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = upload.contentType;
        String lower = path.toLowerCase();
        if (type == null || type.startsWith("multipart/") || type.equals("application/octet-stream")) {
            type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                    ? "image/jpeg" : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        }
        send(ex, 200, type, upload.data);
    }

    /** A plain coloured PNG, kept under the given path; used for banners and seeded trucks. */
    void placeholderImage(String path, int seed) {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color base = Color.getHSBColor((seed * 0.17f) % 1f, 0.45f, 0.85f);
        for (int y = 0; y < 180; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, (x / 40 + y / 45) % 2 == 0 ? base.getRGB() : base.darker().getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        uploads.put(path, new Request.Upload("file", name, "image/png", bytes.toByteArray()));
    }

    private static String absolute(Request r, String url) {
        return url != null && url.startsWith("/") ? "http://" + r.host + url : url;
    }

    // ---- accounts ----

    private Object sendCode(Request r) {
        String tel = r.required("telephone", "手机号");
        if (!isMobile(tel)) {
            throw new Fail("手机号格式不正确");
        }
        boolean forget = r.str("forget") != null;
        if (forget && userByLogin(tel) == null) {
            throw new Fail("该手机号尚未注册");
        }
        if (!forget && userByLogin(tel) != null) {
            throw new Fail("该手机号已注册，请直接登录");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, new String[]{code, String.valueOf(System.currentTimeMillis()), forget ? "forget" : "register"});
        lastCodes.put(tel, code);
        System.out.println("verification code for " + tel + ": " + code);
        return true;
    }

    /**
     * Checks a code for a telephone; a match marks the phone verified, for the purpose the code was
     * asked for (register or forget), for the next half hour.
     */
    private void verify(String tel, String code) {
        String[] issued = codes.get(tel);
        if (issued == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - Long.parseLong(issued[1]) > CODE_VALID_MS) {
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!issued[0].equals(code)) {
            throw new Fail("验证码错误");
        }
        verified.put(tel + "|" + issued[2], System.currentTimeMillis());
    }

    private Object checkCode(Request r) {
        verify(r.required("telephone", "手机号"), r.required("verificationCode", "验证码"));
        return true;
    }

    private Object register(Request r) {
        String loginName = r.required("sysUser.loginName", "手机号");
        String password = r.required("sysUser.password", "密码");
        if (!isMobile(loginName)) {
            throw new Fail("手机号格式不正确");
        }
        if (password.length() < 6) {
            throw new Fail("密码长度不能少于6位");
        }
        if (userByLogin(loginName) != null) {
            throw new Fail("该手机号已注册");
        }
        if (r.str("verificationCode") != null) {
            verify(loginName, r.str("verificationCode"));
        }
        verified.remove(loginName + "|register");
        JsonObject inviter = null;
        String invitation = r.str("invitationCode");
        if (invitation != null) {
            for (JsonObject u : users) {
                if (u.get("_invite").getAsString().equalsIgnoreCase(invitation)
                        || u.get("account").getAsString().equals(invitation)) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw new Fail("邀请码无效");
            }
        }
        String tel = r.str("sysUser.telephone", loginName);
        String name = r.str("sysUser.name", "用户" + loginName.substring(7));
        JsonObject user = createUser(loginName, password, name, tel);
        applyProfile(r, user);
        if (!r.files.isEmpty()) {
            String head = saveUpload(r.files.get(0)).get("path").getAsString();
            user.getAsJsonObject("sysUser").addProperty("headImgUrl", head);
        }
        double bonus = catalog.settings().get("registerBonus").getAsDouble();
        if (bonus > 0) {
            addWalletRecord(id(user), bonus, "1", "注册奖励");
        }
        if (inviter != null) {
            double reward = catalog.settings().get("inviteBonus").getAsDouble();
            addWalletRecord(id(inviter), reward, "1", "邀请奖励");
            notify(id(inviter), "systemMessage", "invite", "邀请奖励", "邀请成功",
                    "您邀请的用户 " + name + " 已注册，奖励" + reward + "元已存入钱包", id(user));
        }
        notify(id(user), "systemMessage", "welcome", "欢迎", "注册成功", "欢迎使用服务车，祝您用车愉快！", 0);
        return sessionView(user, newSession(user));
    }

    JsonObject createUser(String loginName, String password, String name, String telephone) {
        long id = nextId();
        JsonObject sys = new JsonObject();
        sys.addProperty("id", id);
        sys.addProperty("telephone", telephone);
        sys.addProperty("name", name);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("account", loginName);
        user.addProperty("city", 0);
        user.addProperty("province", 0);
        user.addProperty("keeper", false);
        user.addProperty("driver", false);
        user.add("sysUser", sys);
        user.addProperty("_password", password);
        user.addProperty("_invite", Long.toString(id * 7919L + 100000L, 36).toUpperCase());
        users.add(user);
        return user;
    }

    /** Profile fields shared by register and update: age, province, city, org.id, driver, keeper. */
    private void applyProfile(Request r, JsonObject user) {
        if (r.str("age") != null) {
            user.addProperty("age", r.str("age"));
        }
        JsonObject province = pick(r, "province", "省份", catalog::region);
        JsonObject city = pick(r, "city", "城市", catalog::region);
        JsonObject org = pick(r, "org.id", "区县", catalog::region);
        checkRegion(province, city);
        checkRegion(city, org);
        if (province != null) {
            user.addProperty("province", id(province));
        }
        if (city != null) {
            user.addProperty("city", id(city));
        }
        if (org != null) {
            user.add("org", org);
        }
        if (r.bool("driver") != null) {
            user.addProperty("driver", r.bool("driver"));
        }
        if (r.bool("keeper") != null) {
            user.addProperty("keeper", r.bool("keeper"));
        }
    }

    private String newSession(JsonObject user) {
        if (user.has("token")) {
            sessions.remove(user.get("token").getAsString());
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        sessions.put(token, user);
        return token;
    }

    private JsonObject sessionView(JsonObject user, String token) {
        JsonObject view = out(user);
        view.addProperty("token", token);
        return view;
    }

    private Object login(Request r) {
        String loginName = r.required("loginName", "账号");
        String password = r.required("password", "密码");
        JsonObject user = userByLogin(loginName);
        if (user == null) {
            throw new Fail("该账号未注册");
        }
        if (!user.get("_password").getAsString().equals(password)) {
            throw new Fail("密码错误");
        }
        return sessionView(user, newSession(user));
    }

    private Object getUserInfo(Request r) {
        long userId = r.lng("userId");
        if (userId <= 0) {
            throw new Fail("userId不能为空");
        }
        JsonObject user = userById(userId);
        if (user == null) {
            throw new Fail("用户不存在");
        }
        JsonObject view = out(user);
        view.remove("token");
        return view;
    }

    private Object updateUser(Request r) {
        JsonObject user = loginUser(r);
        long sysUserId = r.lng("sysUser.id");
        if (sysUserId > 0 && sysUserId != id(user)) {
            throw new Fail("不能修改其他用户的信息");
        }
        if (r.str("sysUser.telephone") != null && !isMobile(r.str("sysUser.telephone"))) {
            throw new Fail("联系电话格式不正确");
        }
        applyProfile(r, user);
        JsonObject sys = user.getAsJsonObject("sysUser");
        if (r.str("sysUser.name") != null) {
            sys.addProperty("name", r.str("sysUser.name"));
        }
        if (r.str("sysUser.telephone") != null) {
            sys.addProperty("telephone", r.str("sysUser.telephone"));
        }
        if (!r.files.isEmpty()) {
            sys.addProperty("headImgUrl", saveUpload(r.files.get(0)).get("path").getAsString());
        }
        return true;
    }

    private Object resetPassword(Request r) {
        String tel = r.required("telephone", "手机号");
        String password = r.required("password", "密码");
        JsonObject user = userByLogin(tel);
        if (user == null) {
            throw new Fail("该手机号尚未注册");
        }
        if (password.length() < 6) {
            throw new Fail("密码长度不能少于6位");
        }
        if (r.str("verificationCode") != null) {
            verify(tel, r.str("verificationCode"));
        }
        Long at = verified.get(tel + "|forget");
        if (at == null || System.currentTimeMillis() - at > VERIFIED_VALID_MS) {
            throw new Fail("请先获取并验证找回密码的验证码");
        }
        verified.remove(tel + "|forget");
        user.addProperty("_password", password);
        notify(id(user), "systemMessage", "password", "账号安全", "密码已重置", "您的登录密码已重置，如非本人操作请联系客服", 0);
        return true;
    }

    private Object invite(Request r) {
        JsonObject user = currentUser(r);
        String loginName = r.str("consumerLoginName");
        if (loginName != null) {
            user = userByLogin(loginName);
            if (user == null) {
                throw new Fail("用户不存在");
            }
        }
        if (user == null) {
            throw new Fail("请先登录");
        }
        return "http://" + r.host + "/page/invite?invitationCode=" + user.get("_invite").getAsString();
    }

    // ---- messages ----

    /** Adds a message for a user; bigType is one of systemMessage, tradeMessage, orderMessage. */
    JsonObject notify(long userId, String bigType, String typeCode, String typeName, String title, String content,
                      long businessId) {
        JsonObject type = new JsonObject();
        type.addProperty("code", typeCode);
        type.addProperty("name", typeName);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("msgUserRelId", nextId());
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("gmtCreate", fmt(System.currentTimeMillis()));
        m.add("messageType", type);
        m.addProperty("read", 0);
        m.addProperty("businessId", businessId);
        m.addProperty("messageBigType", bigType);
        m.addProperty("_user", userId);
        messages.add(m);
        return m;
    }

    private List<JsonObject> messagesOf(long userId, String bigType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) {
            boolean ofType = bigType == null || bigType.equals(m.get("messageBigType").getAsString());
            if (m.get("_user").getAsLong() == userId && ofType) {
                out.add(m);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private Object unreadCount(Request r) {
        JsonObject user = currentUser(r);
        int count = 0;
        if (user != null) {
            for (JsonObject m : messagesOf(id(user), null)) {
                count += m.get("read").getAsInt() == 0 ? 1 : 0;
            }
        }
        return count;
    }

    /** One entry per message kind that has messages: its newest title, time and unread count (in read). */
    private Object messageTypes(Request r) {
        JsonObject user = loginUser(r);
        JsonArray out = new JsonArray();
        for (String[] type : MESSAGE_TYPES) {
            List<JsonObject> list = messagesOf(id(user), type[0]);
            if (list.isEmpty()) {
                continue;
            }
            int unread = 0;
            for (JsonObject m : list) {
                unread += m.get("read").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("messageBigType", type[0]);
            entry.addProperty("title", type[1]);
            entry.addProperty("content", list.get(0).get("title").getAsString());
            entry.addProperty("gmtCreate", list.get(0).get("gmtCreate").getAsString());
            entry.addProperty("read", unread);
            out.add(entry);
        }
        return out;
    }

    /** One page of a kind's messages (mode = messageBigType), newest first; they count as read afterwards. */
    private Object messageList(Request r) {
        JsonObject user = loginUser(r);
        JsonArray out = new JsonArray();
        for (JsonObject m : page(r, messagesOf(id(user), r.str("mode")))) {
            out.add(out(m));
            m.addProperty("read", 1);
        }
        return out;
    }

    private Object deleteMessageType(Request r) {
        JsonObject user = loginUser(r);
        String type = r.required("messageBigType", "消息类型");
        int removed = 0;
        for (Iterator<JsonObject> it = messages.iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (m.get("_user").getAsLong() == id(user) && type.equals(m.get("messageBigType").getAsString())) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            throw new Fail("没有可删除的消息");
        }
        return true;
    }

    private Object deleteMessage(Request r, String idField) {
        JsonObject user = loginUser(r);
        long id = r.pathId();
        for (Iterator<JsonObject> it = messages.iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (m.get("_user").getAsLong() == id(user) && m.get(idField).getAsLong() == id) {
                it.remove();
                return true;
            }
        }
        throw new Fail("消息不存在");
    }

    // ---- wallet ----

    void addWalletRecord(long userId, double amount, String accountCode, String typeName) {
        JsonObject type = new JsonObject();
        type.addProperty("name", typeName);
        JsonObject account = new JsonObject();
        account.addProperty("code", accountCode);
        JsonObject record = new JsonObject();
        record.add("billingType", type);
        record.addProperty("amount", Math.round(amount * 100) / 100.0);
        record.add("billingAccount", account);
        record.addProperty("completedTime", fmt(System.currentTimeMillis()));
        record.addProperty("_user", userId);
        wallet.add(record);
    }

    private double balance(JsonObject user) {
        double sum = 0;
        for (JsonObject record : wallet) {
            if (record.get("_user").getAsLong() == id(user)) {
                String code = record.getAsJsonObject("billingAccount").get("code").getAsString();
                // Balance payments (2) and withdrawals (5) are kept as positive amounts going out.
                sum += (code.equals("2") || code.equals("5") ? -1 : 1) * record.get("amount").getAsDouble();
            }
        }
        return Math.round(sum * 100) / 100.0;
    }

    private Object walletRecords(Request r) {
        JsonObject user = loginUser(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : wallet) {
            if (record.get("_user").getAsLong() == id(user)) {
                mine.add(out(record));
            }
        }
        Collections.reverse(mine);
        return r.str("page") == null ? mine : page(r, mine);
    }

    private Object withdraw(Request r) {
        JsonObject user = loginUser(r);
        r.required("openid", "微信授权信息");
        Double amount = r.dbl("amount");
        if (amount == null || amount <= 0) {
            throw new Fail("请输入提现金额");
        }
        if (amount < 1) {
            throw new Fail("提现金额不能少于1元");
        }
        if (amount > balance(user)) {
            throw new Fail("余额不足");
        }
        double fee = Math.round(amount * catalog.settings().get("withdrawFeeRate").getAsDouble() * 100) / 100.0;
        addWalletRecord(id(user), amount, "5", "提现");
        notify(id(user), "systemMessage", "withdraw", "提现", "提现申请已提交",
                String.format("提现%.2f元，手续费%.2f元，预计1-3个工作日到账", amount, fee), 0);
        JsonObject info = new JsonObject();
        info.addProperty("information", String.format("提现申请已提交，手续费%.2f元，实际到账%.2f元", fee, amount - fee));
        return info;
    }

    // ---- catalogue endpoints ----

    private Object banners(Request r, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list(catalog.root.getAsJsonObject("banners").getAsJsonArray(kind))) {
            JsonObject banner = Catalog.shallowCopy(b);
            banner.addProperty("img", absolute(r, b.get("img").getAsString()));
            banner.addProperty("link", absolute(r, b.get("link").getAsString()));
            out.add(banner);
        }
        return out;
    }

    private Object link(Request r, String name) {
        JsonObject link = new JsonObject();
        link.addProperty("link", absolute(r, catalog.root.getAsJsonObject("links").get(name).getAsString()));
        return link;
    }

    private Object version(Request r) {
        JsonObject v = Catalog.shallowCopy(catalog.root.getAsJsonObject("version"));
        v.addProperty("addressLink", absolute(r, v.get("addressLink").getAsString()));
        return v;
    }

    // ---- seed data ----

    private void seed() {
        int n = 0;
        for (String kind : new String[]{"index", "sellCar"}) {
            for (JsonObject b : list(catalog.root.getAsJsonObject("banners").getAsJsonArray(kind))) {
                placeholderImage(b.get("img").getAsString(), n++);
            }
        }
        for (JsonObject u : list(catalog.root.getAsJsonArray("users"))) {
            JsonObject user = createUser(u.get("loginName").getAsString(), u.get("password").getAsString(),
                    u.get("name").getAsString(), u.get("telephone").getAsString());
            user.addProperty("age", u.get("age").getAsString());
            user.addProperty("province", u.get("provinceId").getAsLong());
            user.addProperty("city", u.get("cityId").getAsLong());
            user.add("org", catalog.region(u.get("orgId").getAsLong()));
            user.addProperty("driver", u.get("driver").getAsBoolean());
            user.addProperty("keeper", u.get("keeper").getAsBoolean());
        }
        market.seed(this::seedOwner);
    }

    private JsonObject seedOwner(String loginName) {
        JsonObject user = userByLogin(loginName);
        if (user == null) {
            throw new IllegalStateException("catalog.json: unknown owner " + loginName);
        }
        return user;
    }
}
