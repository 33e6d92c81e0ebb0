package com.velnetor.normallib.wallet.http;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The wallet service's requests. Every call is made for the host user whose token is thirdToken;
 * userId is sent along so the service can check that the two belong together. Pay passwords leave
 * the device only in {@link HttpClient#passwordForm}.
 */
public final class WalletApi {

    private static final String ROOT = "api/v1/wallet/";

    private WalletApi() {
    }

    private static JSONObject body(String userId) {
        JSONObject b = new JSONObject();
        b.put("userId", userId);
        return b;
    }

    private static Map<String, String> query(String userId) {
        Map<String, String> q = new HashMap<>();
        if (userId != null) {
            q.put("userId", userId);
        }
        return q;
    }

    /** Balance, frozen amount and number of bound cards; userName/userIcon update the wallet's owner. */
    public static void getMyWalletInfo(Activity activity, String userId, String thirdToken, String userName,
                                       String userIcon, HttpCallback<?> callback) {
        Map<String, String> q = query(userId);
        if (userName != null) {
            q.put("userName", userName);
        }
        if (userIcon != null) {
            q.put("userIcon", userIcon);
        }
        HttpClient.get(activity, thirdToken, ROOT + "info/", q, callback);
    }

    public static void getSecureInfo(Activity activity, String userId, String thirdToken, HttpCallback<?> callback) {
        HttpClient.get(activity, thirdToken, ROOT + "secure/", query(userId), callback);
    }

    /** First pay password, for an account whose identity is already verified. */
    public static void setPwd(Activity activity, String userId, String thirdToken, String pwd, HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("password", HttpClient.passwordForm(pwd));
        HttpClient.post(activity, thirdToken, ROOT + "pay_password/", b, callback);
    }

    /** First pay password together with the real name and ID number it is set under. */
    public static void setPwdWithIdentity(Activity activity, String userId, String thirdToken, String name,
                                          String idCard, String pwd, HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("password", HttpClient.passwordForm(pwd));
        b.put("realName", name);
        b.put("idCard", idCard);
        HttpClient.post(activity, thirdToken, ROOT + "pay_password/", b, callback);
    }

    /** New pay password; valiToken proves the old password or an identity check just passed. */
    public static void updatePwd(Activity activity, String userId, String thirdToken, String valiToken, String pwd,
                                 HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("password", HttpClient.passwordForm(pwd));
        b.put("valiToken", valiToken);
        HttpClient.put(activity, thirdToken, ROOT + "pay_password/", b, callback);
    }

    /** Checks the current pay password; success carries a valiToken. */
    public static void checkPassword(Activity activity, String userId, String thirdToken, String pwd,
                                     HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("password", HttpClient.passwordForm(pwd));
        HttpClient.post(activity, thirdToken, ROOT + "pay_password/check/", b, callback);
    }

    public static void identityAuthen(Activity activity, String userId, String thirdToken, String name, String idCard,
                                      HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("realName", name);
        b.put("idCard", idCard);
        HttpClient.post(activity, thirdToken, ROOT + "identity/", b, callback);
    }

    /** Checks name and ID number against the verified identity; success carries a valiToken. */
    public static void checkNameAndIdCard(Activity activity, String userId, String thirdToken, String name,
                                          String idCard, HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("realName", name);
        b.put("idCard", idCard);
        HttpClient.post(activity, thirdToken, ROOT + "identity/check/", b, callback);
    }

    /** SMS code to the phone of a bound card; success carries the requestCode. */
    public static void sendBindCode(Activity activity, String userId, String thirdToken, String name, String idCard,
                                    String phone, HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("realName", name);
        b.put("idCard", idCard);
        b.put("phone", phone);
        HttpClient.post(activity, thirdToken, ROOT + "bind_code/", b, callback);
    }

    public static void checkBindCode(Activity activity, String userId, String thirdToken, String requestCode,
                                     String code, HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("requestCode", requestCode);
        b.put("code", code);
        HttpClient.post(activity, thirdToken, ROOT + "bind_code/check/", b, callback);
    }

    public static void getSupportBankList(Activity activity, String userId, String thirdToken, HttpCallback<?> callback) {
        HttpClient.get(activity, thirdToken, ROOT + "support_banks/", query(userId), callback);
    }

    public static void getBankCards(Activity activity, String userId, String thirdToken, HttpCallback<?> callback) {
        HttpClient.get(activity, thirdToken, ROOT + "bank_cards/", query(userId), callback);
    }

    /** Binds a card; the service checks it with the bank. */
    public static void bindCard(Activity activity, String userId, String thirdToken, String cardNo, String phone,
                                HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("cardNo", cardNo);
        b.put("phone", phone);
        HttpClient.post(activity, thirdToken, ROOT + "bank_cards/", b, callback);
    }

    /** Opens a recharge order on a bound card; success carries its orderId. */
    public static void recharge(Activity activity, String userId, String thirdToken, String cardId, String amount,
                                HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("cardId", cardId);
        b.put("amount", amount);
        HttpClient.post(activity, thirdToken, ROOT + "recharge/", b, callback);
    }

    /** Pays a recharge order with the pay password. */
    public static void confirmRecharge(Activity activity, String userId, String thirdToken, String orderId, String pwd,
                                       HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("orderId", orderId);
        b.put("password", HttpClient.passwordForm(pwd));
        HttpClient.post(activity, thirdToken, ROOT + "recharge/confirm/", b, callback);
    }

    /** Withdraws to a bound card; quick 1 uses the fee channel. */
    public static void withdraw(Activity activity, String userId, String thirdToken, String amount, int quick,
                                String pwd, HttpCallback<?> callback) {
        JSONObject b = body(userId);
        b.put("amount", amount);
        b.put("quick", quick);
        b.put("password", HttpClient.passwordForm(pwd));
        HttpClient.post(activity, thirdToken, ROOT + "withdraw/", b, callback);
    }

    /** Received (type 0) or sent (type 1) red packets, one page. */
    public static void getRpList(Activity activity, String userId, String thirdToken, int type, int page,
                                 HttpCallback<?> callback) {
        Map<String, String> q = query(userId);
        q.put("type", String.valueOf(type));
        q.put("page", String.valueOf(page));
        HttpClient.get(activity, thirdToken, ROOT + "red_packets/", q, callback);
    }

    public static void getRpDetail(Activity activity, String userId, String thirdToken, String rpId, int page,
                                   HttpCallback<?> callback) {
        Map<String, String> q = query(userId);
        q.put("page", String.valueOf(page));
        HttpClient.get(activity, thirdToken, ROOT + "red_packets/" + rpId + "/", q, callback);
    }

    /** Trade records: type 0 all, 1 income, 2 expense; freeze 1 lists frozen records. */
    public static void getTradeList(Activity activity, String userId, String thirdToken, int type, int freeze,
                                    HttpCallback<?> callback) {
        Map<String, String> q = query(userId);
        q.put("type", String.valueOf(type));
        q.put("freeze", String.valueOf(freeze));
        HttpClient.get(activity, thirdToken, ROOT + "trades/", q, callback);
    }
}
