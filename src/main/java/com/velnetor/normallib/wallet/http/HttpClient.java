/*
 * An asynchronous JSON transport for the wallet calls. get, post and put wrap an HttpCallback in a
 * Reply and hand it to exchange. exchange builds the URL from SdkConfig's base address, adds the
 * token header and enqueues the call on one shared OkHttpClient. The response handler runs on
 * OkHttp's thread, where it unwraps the envelope and converts "data" to the callback's declared
 * type. The outcome is then posted through the main-thread Handler: delivery is skipped for a
 * destroyed Activity, and otherwise onFinish follows onSuccess or onFailure. Errors found before
 * any network work arrive the same way, so no callback ever runs synchronously inside exchange.
 */
package com.velnetor.normallib.wallet.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnetor.normallib.SdkConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the library's requests to the wallet service at {@link SdkConfig#getBaseUrl()} with the
 * host user's token ({@code Authorization: jwt <thirdToken>}) and reads the service's envelope
 * {code, msg, desc, data}: code 200 is success, anything else a refusal whose desc is shown.
 */
public final class HttpClient {

    /**
     * The content type of every non-GET body.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client is shared by all requests, so connections and threads are reused. A connect gives
     * up after 15 s and a stalled read after 20 s, and both are reported as a network failure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so every Reply method runs on the UI thread whichever thread posts
     * to it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The failure message that get, post and put pass for the case where no usable base address is
     * configured.
     */
    private static final String UNSET = "钱包服务地址未设置";

    private HttpClient() {
    }

    public static void get(Activity activity, String token, String path, Map<String, String> query, HttpCallback<?> callback) {
        exchange(activity, token, "GET", path, query, null, UNSET, reply(callback));
    }

    public static void post(Activity activity, String token, String path, JSONObject body, HttpCallback<?> callback) {
        exchange(activity, token, "POST", path, null, body, UNSET, reply(callback));
    }

    public static void put(Activity activity, String token, String path, JSONObject body, HttpCallback<?> callback) {
        exchange(activity, token, "PUT", path, null, body, UNSET, reply(callback));
    }

    /** The form a pay password travels in: SHA-256 hex of the six digits, never the digits. */
    public static String passwordForm(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms are required to support SHA-256 and UTF-8, so this branch wraps
            // checked exceptions that are not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /** How one exchange's outcome reaches its caller, on the main thread. */
    public interface Reply {
        /** What the envelope's "data" is read as. */
        Type dataType();

        void onSuccess(Object value);

        void onFailure(String code, String msg);

        void onFinish();
    }

    /**
     * Adapts the typed HttpCallback to Reply. The raw type lets the converted Object go to
     * onSuccess(T) unchecked, and that value is whatever deliverSuccess built from
     * callback.dataType().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Reply reply(final HttpCallback callback) {
        return new Reply() {
            @Override
            public Type dataType() {
                return callback.dataType();
            }

            @Override
            public void onSuccess(Object value) {
                callback.onSuccess(value);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    /**
     * Sends method (GET with the query, else the JSON body) to path under {@link SdkConfig#getBaseUrl()}
     * with the token, and reads the envelope: code 200 hands "data" to onSuccess, other codes hand
     * desc (or msg) to onFailure; unsetMsg is the failure when no base address is set. Nothing
     * reaches a screen (an Activity context) that is already destroyed.
     */
    public static void exchange(final Context context, String token, String method, String path,
                                Map<String, String> query, JSONObject body, String unsetMsg, final Reply reply) {
        String base = SdkConfig.getBaseUrl();
        HttpUrl url = base == null ? null : HttpUrl.parse(base + path);
        if (url == null) {
            deliverFailure(context, reply, "-1", unsetMsg);
            return;
        }
        HttpUrl.Builder u = url.newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder b = new Request.Builder().url(u.build());
        // A null or empty token sends no Authorization header, but the request still goes out.
        if (token != null && !token.isEmpty()) {
            b.header("Authorization", "jwt " + token);
        }
        if ("GET".equals(method)) {
            b.get();
        } else {
            // Every non-GET method carries a JSON body, "{}" when body is null, because OkHttp
            // requires a body for POST and PUT.
            b.method(method, RequestBody.create(JSON_TYPE, body == null ? "{}" : body.toJSONString()));
        }
        // enqueue runs the call on OkHttp's dispatcher threads, and both methods below run there,
        // not on the main thread.
        CLIENT.newCall(b.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport error, timeouts included, maps to code -1 and the fixed
                // connection message.
                deliverFailure(context, reply, "-1", "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // Reading the body can still fail partway through, and that is also treated as
                    // a network failure.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverFailure(context, reply, "-1", "网络连接失败，请稍后重试");
                    return;
                }
                JSONObject envelope;
                try {
                    // Text that cannot be parsed throws, and the exception is folded into a null
                    // envelope.
                    envelope = JSON.parseObject(text);
                } catch (RuntimeException e) {
                    envelope = null;
                }
                if (envelope == null) {
                    // When the text is not an envelope, the HTTP status becomes the failure code;
                    // for example, an error page returned with status 502 gives code "502".
                    deliverFailure(context, reply, String.valueOf(response.code()), "服务器繁忙，请稍后再试");
                } else if (!"200".equals(envelope.getString("code"))) {
                    // desc is preferred. When desc is empty or absent, msg is used instead, and
                    // msg may itself be null.
                    String msg = envelope.getString("desc");
                    deliverFailure(context, reply, envelope.getString("code"),
                            msg == null || msg.isEmpty() ? envelope.getString("msg") : msg);
                } else {
                    deliverSuccess(context, reply, envelope.get("data"));
                }
            }
        });
    }

    private static void deliverSuccess(final Context context, final Reply reply, Object data) {
        final Object value;
        try {
            // data is serialized again and parsed into the declared type on the network thread;
            // for example, HttpCallback<List<RpItem>> gets a List of RpItem. A null data stays
            // null, and a conversion error becomes code -2.
            value = data == null ? null : JSON.parseObject(JSON.toJSONString(data), reply.dataType());
        } catch (RuntimeException e) {
            deliverFailure(context, reply, "-2", "数据格式错误");
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the result is delivered rather than when the request is made,
                // because the Activity may be destroyed while the call is in flight. In that case
                // neither onSuccess nor onFinish runs.
                if (isGone(context)) {
                    return;
                }
                try {
                    reply.onSuccess(value);
                } finally {
                    // The finally block keeps onFinish running even if onSuccess throws, so
                    // loading dialogs still close; the exception itself still propagates on the
                    // main thread.
                    reply.onFinish();
                }
            }
        });
    }

    /**
     * Always posts, even when called from the main thread, so failures found inside exchange
     * arrive only after exchange has returned.
     */
    private static void deliverFailure(final Context context, final Reply reply, final String code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isGone(context)) {
                    return;
                }
                try {
                    reply.onFailure(code, msg);
                } finally {
                    reply.onFinish();
                }
            }
        });
    }

    /**
     * Only Activity contexts are checked; any other Context always receives its callbacks.
     */
    private static boolean isGone(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
