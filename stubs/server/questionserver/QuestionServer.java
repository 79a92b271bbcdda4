// Stands in for the app maker's question-bank server (not available): serves the APIService endpoints from in-memory data.
package questionserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class QuestionServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String APP_CODE = "dsfks";
    private static final String INFO_CODE = "dsfks_v1.0.0_fx_zx";

    // phone, password, userId
    private static final String[][] ACCOUNTS = {{"13800000000", "123456", "1001"}, {"13900000000", "654321", "1002"}};
    // id, code, title
    private static final String[][] BANNERS = {
            {"1", "dsfks_home_banner", "知识点与智能组卷"},
            {"2", "dsfks_shangke_banner", "名师精讲课程"},
            {"3", "dsfks_shangke_banner", "考前冲刺课程"}};
    // name, introduce
    private static final String[][] TEACHERS = {
            {"张明", "刑法学博士，十年法考辅导经验，擅长以案释法。"},
            {"李华", "民法学硕士，主讲民法总则与物权编。"},
            {"王芳", "行政法学者，讲课条理清晰，重点突出。"}};
    // id, kmCode, className, classAsName, price, salePrice, saleNum, teacher indexes, introduce
    private static final String[][] COURSES = {
            {"201", "dsfks_kg1", "刑法精讲班", "刑法精讲班（基础+强化）", "399.00", "199.00", "1268", "0,1",
                    "<p>系统讲解刑法总则与分则的核心考点。</p>"},
            {"202", "dsfks_kg1", "民法系统班", "民法系统班（全程）", "499.00", "299.00", "986", "1",
                    "<p>覆盖民法总则、物权、合同等全部章节。</p>"},
            {"203", "dsfks_kg2", "行政法冲刺班", "行政法与行政诉讼法冲刺班", "299.00", "149.00", "542", "0,1,2",
                    "<p>考前冲刺，精讲高频考点与真题。</p>"}};
    // courseId, chapter, lesson, duration
    private static final String[][] LESSONS = {
            {"201", "第一章 刑法概说", "刑法的基本原则", "00:25:30"},
            {"201", "第一章 刑法概说", "刑法的适用范围", "00:31:05"},
            {"201", "第二章 犯罪构成", "犯罪客观要件", "00:42:10"},
            {"202", "第一章 民法总则", "民事法律关系", "00:36:20"},
            {"202", "第二章 物权", "物权的变动", "00:40:00"},
            {"203", "第一章 行政行为", "行政许可", "00:28:45"},
            {"203", "第一章 行政行为", "行政处罚", "00:33:15"},
            {"203", "第二章 行政诉讼", null, null}}; // a chapter whose lessons are not out yet
    // createTime, title, publishDate, content
    private static final String[][] ARTICLES = {
            {"2024-03-01 09:00:00", "犯罪构成要件的判断顺序", "2024-03-01",
                    "<p>先判断客观构成要件，再判断主观构成要件。</p>"},
            {"2024-03-08 09:00:00", "善意取得的适用条件", "2024-03-08",
                    "<p>受让人受让时为善意，以合理价格转让，并已登记或交付。</p>"},
            {"2024-03-15 09:00:00", "行政复议与行政诉讼的衔接", "2024-03-15",
                    "<p>除法律规定复议前置的情形外，当事人可以自由选择。</p>"}};

    private static final Map<String, Set<String>> PURCHASES = new ConcurrentHashMap<>();
    private static final Set<String> VIP_USERS = ConcurrentHashMap.newKeySet();
    private static final List<Map<String, String>> FEEDBACKS = new CopyOnWriteArrayList<>();
    private static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicLong ORDER_SEQ = new AtomicLong();

    private final HttpServer server;

    private QuestionServer(HttpServer server) {
        this.server = server;
    }

    public static QuestionServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", QuestionServer::handle);
        server.start();
        return new QuestionServer(server);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("QuestionServer at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void recordPurchase(String userId, String courseId) {
        PURCHASES.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(courseId);
    }

    public static void markVip(String userId) {
        VIP_USERS.add(userId);
    }

    public static List<Map<String, String>> feedbacks() {
        return new ArrayList<>(FEEDBACKS);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
            if (post) p.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String userId = exchange.getRequestHeaders().getFirst("userId");
            String host = exchange.getRequestHeaders().getFirst("Host");
            boolean needsPost = path.equals("/api/feedback/add") || path.equals("/api/user/login") || path.equals("/api/order/generate");
            Object body;
            if (needsPost != post) {
                send(exchange, 405, fail("请求方式错误", null));
                return;
            }
            switch (path) {
                case "/api/banner/list": body = banners(p.get("code")); break;
                case "/api/course/list": body = courses(p.get("kmCode")); break;
                case "/api/course/detail": body = courseDetail(p.get("courseId"), userId == null ? "0" : userId, host); break;
                case "/api/common/data": body = commonData(p.get("appCode")); break;
                case "/api/info/list": body = infoList(p.get("code")); break;
                case "/api/feedback/add": body = feedback(p); break;
                case "/api/user/login": body = login(p.get("phone"), p.get("password")); break;
                case "/api/vip/list": body = vipList(p.get("appCode")); break;
                case "/api/order/generate": body = generateOrder(p); break;
                case "/api/order/status": body = orderStatus(p.get("orderNumber")); break;
                default: send(exchange, 404, fail("接口不存在", null)); return;
            }
            send(exchange, 200, body);
        } catch (RuntimeException e) {
            send(exchange, 500, fail("服务器内部错误", null));
        } finally {
            exchange.close();
        }
    }

    private static Object banners(String code) {
        List<Object> list = new ArrayList<>();
        for (String[] b : BANNERS) {
            if (b[1].equals(code)) list.add(map("id", b[0], "title", b[2], "imgUrl", ""));
        }
        return ok(list);
    }

    private static Object courses(String kmCode) {
        List<Object> list = new ArrayList<>();
        for (String[] c : COURSES) {
            if (!c[1].equals(kmCode)) continue;
            List<Object> teachers = new ArrayList<>();
            for (String i : c[7].split(",")) {
                String[] t = TEACHERS[Integer.parseInt(i)];
                teachers.add(map("teacherName", t[0], "teacherImg", "", "introduce", t[1]));
            }
            int count = 0;
            long seconds = 0;
            for (String[] l : LESSONS) {
                if (!l[0].equals(c[0]) || l[2] == null) continue;
                count++;
                String[] hms = l[3].split(":");
                seconds += Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
            }
            list.add(map("classParentId", c[0], "kmCode", c[1], "className", c[2], "classAsName", c[3],
                    "price", c[4], "salePrice", c[5], "saleNum", Integer.parseInt(c[6]), "introduce", c[8],
                    "appHomePicUrl", "", "videoTotalNumber", count,
                    "strVideoTotalLength", String.format(Locale.ROOT, "%.1f", seconds / 3600.0), "videoTeacherDtoList", teachers));
        }
        return ok(list);
    }

    private static Object courseDetail(String courseId, String userId, String host) {
        boolean exists = false;
        for (String[] c : COURSES) exists |= c[0].equals(courseId);
        if (!exists) return fail("课程不存在", new ArrayList<>());
        boolean bought = PURCHASES.getOrDefault(userId, Set.of()).contains(courseId);
        Map<String, List<Object>> chapters = new LinkedHashMap<>();
        int index = 0;
        for (String[] l : LESSONS) {
            if (!l[0].equals(courseId)) continue;
            List<Object> lessons = chapters.computeIfAbsent(l[1], k -> new ArrayList<>());
            if (l[2] == null) continue;
            String videoUrl = "http://" + host + "/video/" + courseId + "-" + (++index) + ".mp4";
            lessons.add(map("videoName", l[2], "videoHms", l[3], "videoUrl", videoUrl, "isBuy", bought));
        }
        List<Object> list = new ArrayList<>();
        chapters.forEach((name, lessons) -> list.add(map("threeClassifyName", name,
                "fourClassifyIdDtoList", List.of(map("fourClassifyName", name, "dictVideoInfoIdDtoList", lessons.isEmpty() ? null : lessons)))));
        return ok(list);
    }

    private static Object commonData(String appCode) {
        if (!APP_CODE.equals(appCode)) return fail("应用不存在", null);
        return ok(map("contactUs", "<p>客服电话：400-000-0000</p><p>服务时间：工作日 9:00-18:00</p>"));
    }

    private static Object infoList(String code) {
        List<Object> list = new ArrayList<>();
        if (INFO_CODE.equals(code)) {
            for (int i = 0; i < ARTICLES.length; i++) {
                String[] a = ARTICLES[i];
                list.add(map("id", String.valueOf(i + 1), "createTime", a[0], "code", code, "title", a[1],
                        "publishDate", a[2], "author", "法考教研组", "content", a[3], "remarks", ""));
            }
        }
        return ok(list);
    }

    private static Object feedback(Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) return fail("内容不能为空", null);
        FEEDBACKS.add(Map.of("userId", p.getOrDefault("userId", "0"), "content", content, "createTime", now(0)));
        return ok(null);
    }

    private static Object login(String phone, String password) {
        for (String[] a : ACCOUNTS) {
            if (a[0].equals(phone) && a[1].equals(password)) {
                return ok(map("userId", a[2], "phone", a[0], "vip", VIP_USERS.contains(a[2])));
            }
        }
        return fail("账号或密码错误", null);
    }

    private static Object vipList(String appCode) {
        if (!APP_CODE.equals(appCode)) return ok(List.of());
        return ok(List.of(map("id", "1", "vipName", "半年VIP", "price", "68.00", "validTime", "180"),
                map("id", "2", "vipName", "一年VIP", "price", "98.00", "validTime", "365")));
    }

    private static Object generateOrder(Map<String, String> p) {
        String orderName = p.getOrDefault("orderName", "");
        String price = p.getOrDefault("price", "");
        if (orderName.isEmpty() || !price.matches("\\d+(\\.\\d{1,2})?")) return fail("订单信息不完整", null);
        String orderNumber = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ORDER_SEQ.incrementAndGet());
        Map<String, Object> order = map("orderNumber", orderNumber, "orderName", orderName, "price", price,
                "createTime", now(0), "validTime", now(30 * 60 * 1000L), "payType", "",
                "picUrl", p.getOrDefault("picUrl", ""), "goodsId", p.getOrDefault("goodsId", ""),
                "orderType", p.getOrDefault("orderType", "").matches("\\d{1,9}") ? Integer.parseInt(p.get("orderType")) : 0, "payStatus", 0,
                "userId", p.getOrDefault("userId", "0"));
        ORDERS.put(orderNumber, order);
        return ok(order);
    }

    private static Object orderStatus(String orderNumber) {
        Map<String, Object> order = orderNumber == null ? null : ORDERS.get(orderNumber);
        if (order == null) return fail("订单不存在", map("orderNumber", orderNumber, "payStatus", 0));
        return ok(order);
    }

    private static Map<String, Object> ok(Object data) {
        return map("success", true, "code", 200, "msg", "成功", "data", data);
    }

    private static Map<String, Object> fail(String msg, Object data) {
        return map("success", false, "code", 400, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String now(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMillis));
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            m.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
