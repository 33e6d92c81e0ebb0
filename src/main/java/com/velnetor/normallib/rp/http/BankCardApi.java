package com.velnetor.normallib.rp.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnetor.normallib.SdkConfig;
import com.velnetor.normallib.wallet.http.HttpClient;

import java.io.IOException;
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
 * The red-packet service's requests (sending and paying for red packets, transfers, cards and the
 * pay password), sent to {@link SdkConfig#getBaseUrl()} with the host user's token
 * ({@code Authorization: jwt <thirdToken>}). The service answers with {code, msg, desc, data}:
 * code 200 is success; other codes (numbers, or "jrmf-B0100xx" for pay-password refusals) come
 * back with the message to show. Pay passwords leave the device only in
 * {@link HttpClient#passwordForm}.
 */
public final class BankCardApi {

    private static final String ROOT = "api/v1/rp/";
    private static final String WALLET = "api/v1/wallet/";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BankCardApi() {
    }

    private static JSONObject body(String userId) {
        JSONObject b = new JSONObject();
        b.put("userId", userId);
        return b;
    }

    // ---- sending a red packet ----

    /** The limits for sending; userName and userIcon are the sender as the host app knows them. */
    public static void getSendConfig(Context context, String userId, String thirdToken, String userName,
                                     String userIcon, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("userName", userName);
        b.put("userIcon", userIcon);
        send(context, thirdToken, "POST", ROOT + "send_config/", b, callback);
    }

    /** Creates a single red packet for targetId and the order that pays for it. */
    public static void sendEnvelope(Context context, String userId, String thirdToken, String amount, String message,
                                    String targetId, String extraInfo, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("amount", amount);
        b.put("message", message);
        b.put("targetId", targetId);
        b.put("extraInfo", extraInfo);
        send(context, thirdToken, "POST", ROOT + "envelopes/", b, callback);
    }

    /**
     * Pays an order: type 0 from the balance (with the pay password), 1 with the bound card
     * cardId (with the SMS token), 2 Alipay, 3 WeChat.
     */
    public static void pay(Context context, String userId, String thirdToken, int type, String orderId, String cardId,
                           String password, String token, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("payType", type);
        b.put("orderId", orderId);
        b.put("cardId", cardId);
        if (type == 0 && password != null && password.length() > 0) {
            b.put("password", HttpClient.passwordForm(password));
        }
        b.put("token", token);
        send(context, thirdToken, "POST", ROOT + "pay/", b, callback);
    }

    /** SMS code to the phone of the bound card that is to pay orderId. */
    public static void sendVerifyCode(Context context, boolean isWallet, String userId, String thirdToken, String orderId,
                                      String cardId, String token, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("orderId", orderId);
        b.put("cardId", cardId);
        b.put("token", token);
        send(context, thirdToken, "POST", ROOT + "pay/sms/", b, callback);
    }

    /** Checks the SMS code sent for a card payment; success carries the token to pay with. */
    public static void checkVerifyCode(Context context, boolean isWallet, String userId, String thirdToken, String token,
                                       String code, BaseCallBack<?> callback) {
        checkVerifyCode(context, userId, thirdToken, token, code, callback);
    }

    /** SMS code for finding the pay password, to the phone of a bound card of that identity. */
    public static void sendVerifyCode(Context context, String userId, String thirdToken, String realName,
                                      String identityNo, String phone, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("realName", realName);
        b.put("idCard", identityNo);
        b.put("phone", phone);
        send(context, thirdToken, "POST", ROOT + "sms/", b, callback);
    }

    /** Checks an SMS code against the token of its sending; success carries a valiToken. */
    public static void checkVerifyCode(Context context, String userId, String thirdToken, String token, String code,
                                       BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("token", token);
        b.put("code", code);
        send(context, thirdToken, "POST", ROOT + "sms/check/", b, callback);
    }

    // ---- identity and pay password ----

    /**
     * Real name and ID number: recorded as the account's identity when it has none, else checked
     * against it. Success carries a token that lets the pay password be reset.
     */
    public static void checkUserInfo(Context context, String userId, String thirdToken, String realName,
                                     String identityNo, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("realName", realName);
        b.put("idCard", identityNo);
        send(context, thirdToken, "POST", ROOT + "identity/", b, callback);
    }

    /** First pay password together with the identity it is set under. */
    public static void submitIdentityAndPassword(String userId, String thirdToken, String realName, String identityNo,
                                                 String password, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("realName", realName);
        b.put("idCard", identityNo);
        b.put("password", HttpClient.passwordForm(password));
        send(null, thirdToken, "POST", WALLET + "pay_password/", b, callback);
    }

    /** First pay password of an account whose identity is known. */
    public static void submitPassword(String userId, String thirdToken, String password, BaseCallBack<?> callback) {
        updatePassword(null, userId, thirdToken, password, callback);
    }

    /** Pay password of a verified account that has none yet. */
    public static void updatePassword(Context context, String userId, String thirdToken, String password,
                                      BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("password", HttpClient.passwordForm(password));
        send(context, thirdToken, "POST", WALLET + "pay_password/", b, callback);
    }

    /** New pay password; valiToken proves the identity or SMS check that just passed. */
    public static void resetPassword(Context context, String userId, String thirdToken, String valiToken,
                                     String password, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("valiToken", valiToken);
        b.put("password", HttpClient.passwordForm(password));
        send(context, thirdToken, "PUT", WALLET + "pay_password/", b, callback);
    }

    // ---- red packets and transfers ----

    public static void getRpDetail(Context context, String userId, String thirdToken, String rpId, String userName,
                                   String userIcon, BaseCallBack<?> callback) {
        getRpRecords(context, userId, thirdToken, rpId, userName, userIcon, 1, callback);
    }

    /** The red packet with one page of its receivers (ten a page). */
    public static void getRpRecords(Context context, String userId, String thirdToken, String rpId, String userName,
                                    String userIcon, int page, BaseCallBack<?> callback) {
        send(context, thirdToken, "GET", ROOT + "envelopes/" + rpId + "/?page=" + page, null, callback);
    }

    public static void requestTransDetail(Context context, String userId, String thirdToken, String transferOrder,
                                          BaseCallBack<?> callback) {
        send(context, thirdToken, "GET", ROOT + "transfers/" + transferOrder + "/", null, callback);
    }

    /** The receiver collects the transfer. */
    public static void confirmTrans(Context context, String userId, String thirdToken, String transferOrder,
                                    BaseCallBack<?> callback) {
        send(context, thirdToken, "POST", ROOT + "transfers/" + transferOrder + "/confirm/", body(userId), callback);
    }

    /** The receiver sends the transfer back. */
    public static void rebackTrans(Context context, String userId, String thirdToken, String transferOrder,
                                   BaseCallBack<?> callback) {
        send(context, thirdToken, "POST", ROOT + "transfers/" + transferOrder + "/reback/", body(userId), callback);
    }

    // ---- cards ----

    public static void getSupportBankList(Context context, String userId, String thirdToken, BaseCallBack<?> callback) {
        send(context, thirdToken, "GET", ROOT + "support_banks/", null, callback);
    }

    /** The bank of a card number, with the identity known for the account. */
    public static void queryCardInfo(Context context, String userId, String thirdToken, String cardNo,
                                     BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("cardNo", cardNo);
        send(context, thirdToken, "POST", ROOT + "cards/query/", b, callback);
    }

    /** Starts binding a card: the bank sends a code to phone; success carries the bindId. */
    public static void sendBindCardSms(Context context, String userId, String thirdToken, String realName, String idNo,
                                       String bankCode, String cardNo, String phone, BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("realName", realName);
        b.put("idCard", idNo);
        b.put("bankCode", bankCode);
        b.put("cardNo", cardNo);
        b.put("phone", phone);
        send(context, thirdToken, "POST", ROOT + "cards/sms/", b, callback);
    }

    /** Finishes binding a card with the code the bank sent. */
    public static void verifyBindCard(Context context, String userId, String thirdToken, String bindId, String realName,
                                      String idNo, String bankCode, String cardNo, String phone, String code,
                                      BaseCallBack<?> callback) {
        JSONObject b = body(userId);
        b.put("bindId", bindId);
        b.put("realName", realName);
        b.put("idCard", idNo);
        b.put("bankCode", bankCode);
        b.put("cardNo", cardNo);
        b.put("phone", phone);
        b.put("code", code);
        send(context, thirdToken, "POST", ROOT + "cards/", b, callback);
    }

    // ---- the exchange ----

    private static void send(final Context context, String token, String method, String path, JSONObject body,
                             final BaseCallBack<?> callback) {
        String base = SdkConfig.getBaseUrl();
        HttpUrl url = base == null ? null : HttpUrl.parse(base + path);
        if (url == null) {
            fail(context, callback, "-1", "红包服务地址未设置");
            return;
        }
        Request.Builder b = new Request.Builder().url(url);
        if (token != null && !token.isEmpty()) {
            b.header("Authorization", "jwt " + token);
        }
        if ("GET".equals(method)) {
            b.get();
        } else {
            b.method(method, RequestBody.create(JSON_TYPE, body == null ? "{}" : body.toJSONString()));
        }
        CLIENT.newCall(b.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(context, callback, "-1", "网络连接失败，请稍后重试");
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
                    fail(context, callback, String.valueOf(response.code()), "服务器繁忙，请稍后再试");
                } else if (!"200".equals(envelope.getString("code"))) {
                    String msg = envelope.getString("desc");
                    fail(context, callback, envelope.getString("code"),
                            msg == null || msg.isEmpty() ? envelope.getString("msg") : msg);
                } else {
                    succeed(context, callback, envelope.get("data"));
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void succeed(final Context context, final BaseCallBack callback, Object data) {
        final Object value;
        try {
            value = data == null ? null : JSON.parseObject(JSON.toJSONString(data), callback.dataType());
        } catch (RuntimeException e) {
            fail(context, callback, "-2", "数据格式错误");
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isGone(context)) {
                    return;
                }
                try {
                    callback.onSuccess(context, value);
                } finally {
                    callback.onFinish(context);
                }
            }
        });
    }

    private static void fail(final Context context, final BaseCallBack<?> callback, final String code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isGone(context)) {
                    return;
                }
                try {
                    callback.onFailure(context, code, msg);
                } finally {
                    callback.onFinish(context);
                }
            }
        });
    }

    private static boolean isGone(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
