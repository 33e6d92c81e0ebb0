/* Stand-in for the hospital HTTP API, which can't be had here: a loopback server (okhttp's MockWebServer) that
 * answers the app's Retrofit services from in-memory state seeded from backend/seed.json. */
package backend;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.Constants;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The server. Routes are (method, path pattern) pairs, e.g. {@code get("api/v1/things/{id}/", c -> ok(...))};
 * {@code {name}} segments match one path segment and are read with {@link Call#path}. Routes added with
 * get/post/put/delete need a logged-in caller ({@code Authorization: jwt <token>}); {@link #open} routes don't.
 * Every answer is HTTP 200 with the app's envelope {code, msg, desc, data[, pagination]}: code 200 is success, a
 * 6-digit 4xxxxx code with a Chinese desc is a refusal, and Constants.TOKEN_INVALID_* mean "log in again".
 */
public class BackendServer {

    /** One endpoint: reads the call, returns the whole envelope (see {@link #ok}, {@link #page}) or throws {@link Fail}. */
    public interface Handler {
        JSONObject handle(Call call);
    }

    /** A refusal with the app's error code and the text the app shows. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsLogin;
        final Handler handler;

        Route(String method, String pattern, boolean needsLogin, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.needsLogin = needsLogin;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || segments.length != path.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return params;
        }
    }

    /** MockWebServer logs every request at INFO; kept here so the level sticks. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING);
    }

    private static BackendServer shared;

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Store store;

    public BackendServer() {
        this(Store.fromSeed());
    }

    public BackendServer(Store store) {
        this.store = store;
        // one line per area's handler file
        UserHandler.register(this);
        HomeHandler.register(this);
        ImHandler.register(this);
        CommonHandler.register(this);
        DoctorAccountHandler.register(this);
        DoctorPracticeHandler.register(this); // before PublishHandler: its contents/{id}/ would take contents/collect_list/
        PublishHandler.register(this);
        CommonFaceHandler.register(this);
        WalletHandler.register(this);
        RedPacketHandler.register(this);
        ConsultHandler.register(this);
        PatientHandler.register(this);
        PharmacistHandler.register(this);
        MallHandler.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    public Store store() {
        return store;
    }

    public BackendServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** Base URL, ending with '/'. */
    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    // ---- routes: one line each ----

    public BackendServer get(String path, Handler h) {
        return route("GET", path, true, h);
    }

    public BackendServer post(String path, Handler h) {
        return route("POST", path, true, h);
    }

    public BackendServer put(String path, Handler h) {
        return route("PUT", path, true, h);
    }

    public BackendServer delete(String path, Handler h) {
        return route("DELETE", path, true, h);
    }

    /** A route that answers without login (login, register, SMS codes, start-up data). */
    public BackendServer open(String method, String path, Handler h) {
        return route(method, path, false, h);
    }

    public BackendServer route(String method, String path, boolean needsLogin, Handler h) {
        routes.add(new Route(method, path, needsLogin, h));
        return this;
    }

    // ---- the app's settings ----

    /** Starts the process-wide server once and points the app's base URLs at it (what the start command uses). */
    public static synchronized BackendServer pointAppAt(Context context) throws IOException {
        if (shared == null) shared = new BackendServer().start();
        pointAppAt(context, shared.url());
        return shared;
    }

    /** Writes the app's own base-URL settings, the keys common.App reads, as LoginPresenter.saveServerUrl does. */
    public static void pointAppAt(Context context, String baseUrl) {
        SharedPreUtil.putString(context, Constants.HTTP_URL_BASE, baseUrl);
        SharedPreUtil.putString(context, Constants.HTTP_MALL_URL_BASE_SP, baseUrl);
        SharedPreUtil.putString(context, Constants.HTTP_MALL_H5__BASE_SP, baseUrl + "mall-h5/");
        SharedPreUtil.putString(context, Constants.HTTP_H5_URL, baseUrl + "html5/");
        SharedPreUtil.putString(context, Constants.HTTP_H5_V2_BASEURL, baseUrl + "v2/");
    }

    // ---- envelopes ----

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("msg", "success");
        o.put("desc", "操作成功");
        o.put("data", data == null ? new JSONObject() : data);
        return o;
    }

    public static JSONObject ok() {
        return ok(null);
    }

    /** One page of {@code all} (rows without private keys), with the app's pagination block; pages start at 1. */
    public static JSONObject page(List<?> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JSONArray rows = new JSONArray();
        for (Object row : all.subList(from, to)) rows.add(row instanceof JSONObject ? Store.visible((JSONObject) row) : row);
        JSONObject o = ok(rows);
        JSONObject p = new JSONObject(true);
        p.put("total_page", (all.size() + size - 1) / size);
        p.put("current_page", page);
        p.put("page_pieces", size);
        p.put("total_pieces", all.size());
        o.put("pagination", p);
        return o;
    }

    /** A web page of the stand-in (article pages, the e-sign service's pages), answered as HTML instead of the envelope. */
    public static JSONObject html(String page) {
        JSONObject o = new JSONObject();
        o.put(HTML, page);
        return o;
    }

    private static final String HTML = "_html";

    static JSONObject fail(int code, String desc) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", desc);
        o.put("desc", desc);
        o.put("data", null);
        return o;
    }

    // ---- dispatch ----

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String[] path = split(url.encodedPath());
        byte[] object = "GET".equals(request.getMethod()) ? DoctorAccountHandler.object(store, path) : null;
        if (object != null) return new MockResponse().setBody(new okio.Buffer().write(object)); // an uploaded file
        JSONObject body;
        Route route = null;
        Map<String, String> params = null;
        for (Route r : routes) {
            params = r.match(request.getMethod(), path);
            if (params != null) {
                route = r;
                break;
            }
        }
        if (route == null) {
            System.err.println("[backend] no route for " + request.getMethod() + " " + url.encodedPath());
            body = fail(404000, "接口不存在");
        } else {
            Call call = new Call(request, params, store);
            try {
                synchronized (store) { // one handler at a time: handlers change rows in place
                    if (route.needsLogin) call.account();
                    body = route.handler.handle(call);
                }
            } catch (Fail f) {
                body = fail(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                body = fail(500000, "服务器繁忙，请稍后再试");
            }
        }
        if (body.containsKey(HTML)) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body.getString(HTML));
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setHeader("Cache-Control", "no-store")
                .setBody(JSON.toJSONString(body, SerializerFeature.WriteMapNullValue));
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    /** What a handler gets: the request, its path parameters, its JSON body and the logged-in account. */
    public static final class Call {
        public final RecordedRequest request;
        public final Store store;
        private final Map<String, String> params;
        private Object body;

        Call(RecordedRequest request, Map<String, String> params, Store store) {
            this.request = request;
            this.params = params;
            this.store = store;
        }

        public String path(String name) {
            return params.get(name);
        }

        public long pathId(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(400000, "参数错误");
            }
        }

        public String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        public int queryInt(String name, int fallback) {
            try {
                String v = query(name);
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** One page of {@code all} as asked by the query parameters {@code pageParam} and {@code sizeParam}. */
        public JSONObject page(List<?> all, String pageParam, String sizeParam) {
            return BackendServer.page(all, queryInt(pageParam, 1), queryInt(sizeParam, 10));
        }

        /** The JSON object body (empty if none). */
        public JSONObject body() {
            Object b = parsedBody();
            return b instanceof JSONObject ? (JSONObject) b : new JSONObject();
        }

        /** The JSON array body (empty if none). */
        public JSONArray bodyArray() {
            Object b = parsedBody();
            return b instanceof JSONArray ? (JSONArray) b : new JSONArray();
        }

        /** A required string of the body; missing or blank is a refusal. */
        public String need(String field, String label) {
            String v = body().getString(field);
            if (v == null || v.trim().isEmpty()) throw new Fail(400001, "请输入" + label);
            return v.trim();
        }

        private Object parsedBody() {
            if (body == null) {
                String text = request.getBody().readUtf8();
                try {
                    body = text.trim().isEmpty() ? new JSONObject() : JSON.parse(text);
                } catch (RuntimeException e) {
                    throw new Fail(400000, "请求格式错误");
                }
            }
            return body;
        }

        public String token() {
            String auth = request.getHeader("Authorization");
            if (auth == null || !auth.startsWith("jwt ")) return null;
            return auth.substring(4).trim();
        }

        /** The account the caller's token belongs to; refuses with a TOKEN_INVALID_* code otherwise. */
        public JSONObject account() {
            String token = token();
            if (token == null || token.isEmpty()) throw new Fail(Constants.TOKEN_INVALID_1, "请先登录");
            return store.accountByToken(token);
        }

        public long accountId() {
            return account().getLongValue("id");
        }
    }
}
