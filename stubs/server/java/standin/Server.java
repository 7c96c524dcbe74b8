// Stand-in for the app's backend, which can't be had: the HTTP server (routing, envelope, login, uploads, files).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Answers the app's requests for any host: the app names fixed addresses (203.0.113.x:9012), and runs and tests
 * reach this server through the JVM proxy setting, so requests arrive in absolute form and are routed on the path.
 * POST with a JSON body holding "requestCode" goes to the common dispatcher; login, uploads, the video download
 * and the help page are routed by path; GET/HEAD serves stored files under the folder prefixes the app uses.
 */
public class Server {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Upload path to the folder its files are stored in (and served from). */
    private static final Map<String, String> UPLOADS = new HashMap<>();
    static {
        UPLOADS.put("/macs_kindy/api/teacher/uploadTeacher", "teacher");
        UPLOADS.put("/macs_kindy/api/video/channelImage", "channel");
        UPLOADS.put("/macs_kindy/api/schoolGroup/uploadSchoolGroupImages", "schoolGroup");
        UPLOADS.put("/macs_kindy/api/schoolAlbum/uploadSchoolAlbum", "schoolAlbum");
        UPLOADS.put("/macs_kindy/api/menu/uploadMenuImage", "menuImage");
        UPLOADS.put("/macs_kindy/api/square/uploadFramForPhone", "video");
        UPLOADS.put("/macs_kindy/api/square/uploadForPhone", "video");
        UPLOADS.put("/macs_kindy/api/childGrowth/uploadChildGrowth", "childGrowthImage");
        UPLOADS.put("/macs_kindy/api/gradeGroup/uploadGradeGroup", "gradeGroup");
        UPLOADS.put("/macs_kindy/api/childAlbum/uploadChildAlbum", "childAlbum");
        UPLOADS.put("/macs_kindy/api/child/uploadChild", "child");
        UPLOADS.put("/macs_kindy/api/child/uploadChildBackground", "childBackgroundImage");
    }
    private static final String HELP_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>服务中心</title></head>"
            + "<body><h3>服务中心</h3><p>常见问题：</p><ol><li>忘记密码请联系园长重置。</li>"
            + "<li>摄像头不在线时请检查设备网络。</li><li>其他问题请在“意见反馈”中留言。</li></ol></body></html>";

    private final Map<String, Call.Op> ops = new HashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;

    private Server(Store store, int port) throws IOException {
        this.store = store;
        People.register(ops);
        News.register(ops);
        Daily.register(ops);
        Plans.register(ops);
        Video.register(ops);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 with the seed data; port 0 takes a free port. */
    public static Server start(int port) {
        try {
            return new Server(Store.load(), port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9012);
        System.out.println(s.port());
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.endsWith("/system/serviceCenter.html")) {
                send(ex, 200, "text/html;charset=utf-8", HELP_PAGE.getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method) && path.endsWith("/api/teacher/login")) {
                login(ex, form(ex, body));
            } else if ("POST".equals(method) && UPLOADS.containsKey(path)) {
                upload(ex, UPLOADS.get(path), body);
            } else if (path.endsWith("/api/square/downLoadVideoForPhone")) {
                download(ex, query(ex));
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                serveFile(ex, path);
            } else {
                service(ex, body);
            }
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The common endpoint: dispatches on requestCode and answers the {result_code, result_desc, result_data, pageResult} envelope. */
    private void service(HttpExchange ex, byte[] body) throws IOException {
        JsonObject json = null;
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } catch (RuntimeException ignored) { }
        Args a = new Args(json);
        Call.Op op = ops.get(a.str("requestCode") == null ? "" : a.str("requestCode").replace(" ", ""));
        Map<String, Object> env = new LinkedHashMap<>();
        if (op == null) {
            envelope(env, 1, "unknown requestCode", null);
        } else {
            Call call = new Call(store, a, actor(ex, a));
            try {
                Object data;
                synchronized (store) { data = op.run(call); }
                envelope(env, 0, "success", data);
                if (call.pageResult != null) env.put("pageResult", call.pageResult);
            } catch (Call.Fail f) {
                if (f.code == Call.Fail.TIMEOUT) ex.getResponseHeaders().add("SESSIONSTATUS", "TIMEOUT");
                envelope(env, f.code == Call.Fail.TIMEOUT ? 1 : f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope(env, 1, String.valueOf(e), null);
            }
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void envelope(Map<String, Object> env, int code, String desc, Object data) {
        env.put("result_code", code);
        env.put("result_desc", desc);
        env.put("result_data", data);
    }

    /** Who acts: the session cookie, else the last login from this address, else a teacher id in the body. */
    private Integer actor(HttpExchange ex, Args a) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && "JSESSIONID".equals(kv[0]) && store.sessions.containsKey(kv[1])) return store.sessions.get(kv[1]);
            }
        }
        Integer byIp = store.loginByIp.get(ex.getRemoteAddress().getAddress().getHostAddress());
        if (byIp != null && store.teacher(byIp) != null) return byIp;
        Args o = a.obj("object");
        for (Args src : new Args[]{a, o}) {
            for (String k : new String[]{"userId", "teacherId", "sendUserId"}) {
                Integer id = src.num(k);
                if (id != null && store.teacher(id) != null) return id;
            }
        }
        return null;
    }

    /** POST /macs_kindy/api/teacher/login: phone, password (type=1 for every teacher account). */
    private void login(HttpExchange ex, Map<String, String> p) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        synchronized (store) {
            Store.Teacher t = store.teacherByPhone(p.get("phone"));
            if (t == null) {
                envelope(env, 102, "账号不存在", null);
            } else if (t.status == 1) {
                envelope(env, 103, "账号无效被冻结", null);
            } else if (!String.valueOf(t.password).equals(p.get("password"))) {
                envelope(env, 104, "用户名或密码错误", null);
            } else {
                String sid = UUID.randomUUID().toString().replace("-", "");
                store.sessions.put(sid, t.id);
                store.loginByIp.put(ex.getRemoteAddress().getAddress().getHostAddress(), t.id);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
                envelope(env, 0, "success", Views.user(store, t));
            }
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** Stores every file part under the folder and answers the new names, comma-joined, as plain text. */
    private void upload(HttpExchange ex, String folder, byte[] body) throws IOException {
        List<String> names = new ArrayList<>();
        for (Part part : multipart(ex, body)) {
            if (part.filename == null) continue;
            String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
            String name = Store.now() + "" + ThreadLocalRandom.current().nextInt(1000, 10000) + ext;
            store.files.put(folder + "/" + name, part.data);
            names.add(name);
        }
        send(ex, 200, "text/plain;charset=utf-8", String.join(",", names).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /macs_kindy/api/square/downLoadVideoForPhone?videoId=: the square video's file as an attachment. */
    private void download(HttpExchange ex, Map<String, String> q) throws IOException {
        Store.SquareVideo v;
        try { v = store.squareVideo(Integer.parseInt(q.get("videoId"))); } catch (NumberFormatException e) { v = null; }
        byte[] data = v == null || v.address == null ? null : store.files.get("video/" + v.address);
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + v.address + "\"");
        send(ex, 200, contentType(v.address), data);
    }

    /** Files under /macs_kindy/<folder>/<name> (or /app/<folder>/<name>); a name not in that folder is looked up in all. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] seg = path.split("/");
        byte[] data = null;
        String name = seg.length > 0 ? seg[seg.length - 1] : "";
        if (seg.length >= 2 && !name.isEmpty()) {
            data = store.files.get(seg[seg.length - 2] + "/" + name);
            if (data == null) {
                for (Map.Entry<String, byte[]> e : store.files.entrySet())
                    if (e.getKey().endsWith("/" + name)) data = e.getValue();
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !"bytes=-".equals(range)) {
            String[] r = range.substring(6).split("-", -1);
            int from, to;
            if (r[0].isEmpty()) { from = Math.max(0, data.length - Integer.parseInt(r[1])); to = data.length - 1; }
            else { from = Integer.parseInt(r[0]); to = r[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(r[1])); }
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().add("Content-Range", "bytes */" + data.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(data, from, part, 0, part.length);
            send(ex, 206, contentType(name), part);
            return;
        }
        send(ex, 200, contentType(name), data);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html;charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
        ex.sendResponseHeaders(status, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) { out.write(data); }
        }
    }

    // ---- form bodies ----

    private static Map<String, String> query(HttpExchange ex) {
        return urlencoded(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> urlencoded(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null) return out;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            String[] p = kv.split("=", 2);
            out.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    /** Form values from the query, an urlencoded body or a multipart body. */
    private static Map<String, String> form(HttpExchange ex, byte[] body) {
        Map<String, String> out = query(ex);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            for (Part p : multipart(ex, body)) if (p.filename == null) out.put(p.name, new String(p.data, StandardCharsets.UTF_8));
        } else {
            out.putAll(urlencoded(new String(body, StandardCharsets.UTF_8)));
        }
        return out;
    }

    private static class Part { String name, filename; byte[] data; }

    private static List<Part> multipart(HttpExchange ex, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String h : headers.split("\r\n")) {
                if (!h.toLowerCase().startsWith("content-disposition")) continue;
                for (String attr : h.split(";")) {
                    String[] kv = attr.trim().split("=", 2);
                    if (kv.length < 2) continue;
                    String v = kv[1].trim().replaceAll("^\"|\"$", "");
                    if ("name".equals(kv[0])) p.name = v;
                    if ("filename".equals(kv[0])) p.filename = v;
                }
            }
            p.data = new byte[next - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, p.data, 0, p.data.length);
            parts.add(p);
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
