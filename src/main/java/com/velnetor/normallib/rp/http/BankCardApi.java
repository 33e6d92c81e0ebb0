package com.velnetor.normallib.rp.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.velnetor.normallib.SdkConfig;
import com.velnetor.normallib.wallet.http.HttpClient;

import java.lang.reflect.Type;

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
        HttpClient.exchange(context, token, method, path, null, body, "红包服务地址未设置", new HttpClient.Reply() {
            @Override
            public Type dataType() {
                return callback.dataType();
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void onSuccess(Object value) {
                ((BaseCallBack) callback).onSuccess(context, value);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(context, code, msg);
            }

            @Override
            public void onFinish() {
                callback.onFinish(context);
            }
        });
    }
}
