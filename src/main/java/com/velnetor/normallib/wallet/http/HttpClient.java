package com.velnetor.normallib.wallet.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnetor.normallib.SdkConfig;

import java.io.IOException;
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

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpClient() {
    }

    public static void get(Activity activity, String token, String path, Map<String, String> query, HttpCallback<?> callback) {
        HttpUrl url = url(path, callback);
        if (url == null) {
            return;
        }
        HttpUrl.Builder b = url.newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(activity, request(b.build(), token).get().build(), callback);
    }

    public static void post(Activity activity, String token, String path, JSONObject body, HttpCallback<?> callback) {
        send(activity, path, token, "POST", body, callback);
    }

    public static void put(Activity activity, String token, String path, JSONObject body, HttpCallback<?> callback) {
        send(activity, path, token, "PUT", body, callback);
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
            throw new IllegalStateException(e);
        }
    }

    private static void send(Activity activity, String path, String token, String method, JSONObject body,
                             HttpCallback<?> callback) {
        HttpUrl url = url(path, callback);
        if (url == null) {
            return;
        }
        RequestBody rb = RequestBody.create(JSON_TYPE, body == null ? "{}" : body.toJSONString());
        send(activity, request(url, token).method(method, rb).build(), callback);
    }

    private static Request.Builder request(HttpUrl url, String token) {
        Request.Builder b = new Request.Builder().url(url);
        if (token != null && !token.isEmpty()) {
            b.header("Authorization", "jwt " + token);
        }
        return b;
    }

    private static HttpUrl url(String path, HttpCallback<?> callback) {
        String base = SdkConfig.getBaseUrl();
        HttpUrl url = base == null ? null : HttpUrl.parse(base + path);
        if (url == null) {
            deliverFailure(null, callback, "-1", "钱包服务地址未设置");
        }
        return url;
    }

    private static void send(final Activity activity, Request request, final HttpCallback<?> callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(activity, callback, "-1", "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject envelope;
                try {
                    envelope = JSON.parseObject(text);
                } catch (RuntimeException e) {
                    envelope = null;
                }
                if (envelope == null) {
                    deliverFailure(activity, callback, String.valueOf(response.code()), "服务器繁忙，请稍后再试");
                } else if (envelope.getIntValue("code") != 200) {
                    String msg = envelope.getString("desc");
                    deliverFailure(activity, callback, envelope.getString("code"),
                            msg == null || msg.isEmpty() ? envelope.getString("msg") : msg);
                } else {
                    deliverSuccess(activity, callback, envelope.get("data"));
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliverSuccess(final Activity activity, final HttpCallback callback, Object data) {
        final Object value;
        try {
            value = data == null ? null : JSON.parseObject(JSON.toJSONString(data), callback.dataType());
        } catch (RuntimeException e) {
            deliverFailure(activity, callback, "-2", "数据格式错误");
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isGone(activity)) {
                    return;
                }
                try {
                    callback.onSuccess(value);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private static void deliverFailure(final Activity activity, final HttpCallback<?> callback,
                                       final String code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isGone(activity)) {
                    return;
                }
                try {
                    callback.onFailure(code, msg);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private static boolean isGone(Activity activity) {
        return activity != null && activity.isDestroyed();
    }
}
