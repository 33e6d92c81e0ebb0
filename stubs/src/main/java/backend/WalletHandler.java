/* Stand-in for the hospital HTTP API, which can't be had here: the wallet and red-packet endpoints that the
 * in-house library com.velnetor.normallib (wallet.http.WalletApi) calls. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * The logged-in user's wallet: a "wallets" row per account (balance, frozen amount, real name, pay password in
 * the form the app sends it, SHA-256 hex), "wallet_cards", "wallet_red_packets", "wallet_trades" and
 * "wallet_support_banks" rows. The payment service itself is not open for any account here, so every request
 * that would move money or verify a card with a bank is refused as for an unpaid account, after the checks the
 * real service makes first (pay password, balance, card ownership). No setting passes that refusal.
 */
final class WalletHandler {

    static final String NOT_OPENED = "账户未开通支付服务，暂不能完成该操作";
    private static final int MAX_PWD_ERRORS = 5;

    private WalletHandler() {
    }

    static void register(BackendServer s) {
        String root = "api/v1/wallet/";
        s.get(root + "info/", WalletHandler::info);
        s.get(root + "secure/", WalletHandler::secure);
        s.post(root + "pay_password/", WalletHandler::setPassword);
        s.put(root + "pay_password/", WalletHandler::changePassword);
        s.post(root + "pay_password/check/", WalletHandler::checkPassword);
        s.post(root + "identity/", WalletHandler::identity);
        s.post(root + "identity/check/", WalletHandler::checkIdentity);
        s.post(root + "bind_code/", WalletHandler::sendBindCode);
        s.post(root + "bind_code/check/", c -> {
            throw new Fail(400701, "验证码错误或已失效");
        });
        s.get(root + "support_banks/", c -> ok(c.store.array("wallet_support_banks")));
        s.get(root + "bank_cards/", c -> ok(visibleAll(cardsOf(c))));
        s.post(root + "bank_cards/", WalletHandler::bindCard);
        s.post(root + "recharge/", WalletHandler::recharge);
        s.post(root + "recharge/confirm/", WalletHandler::confirmRecharge);
        s.post(root + "withdraw/", WalletHandler::withdraw);
        s.get(root + "red_packets/", WalletHandler::redPackets);
        s.get(root + "red_packets/{id}/", WalletHandler::redPacket);
        s.get(root + "trades/", WalletHandler::trades);
    }

    // ---- the account's wallet ----

    /** The caller's wallet row, made empty (balance 0) on first use. */
    static JSONObject wallet(Call c) {
        long id = c.accountId();
        List<JSONObject> rows = c.store.where("wallets", w -> w.getLongValue("account_id") == id);
        if (!rows.isEmpty()) return rows.get(0);
        JSONObject w = new JSONObject(true);
        w.put("account_id", id);
        w.put("balance", "0.00");
        w.put("freezeAmount", "0.00");
        return c.store.insert("wallets", w);
    }

    private static List<JSONObject> cardsOf(Call c) {
        long id = c.accountId();
        return c.store.where("wallet_cards", r -> r.getLongValue("account_id") == id);
    }

    private static JSONArray visibleAll(List<JSONObject> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows) out.add(Store.visible(r));
        return out;
    }

    private static JSONObject info(Call c) {
        JSONObject w = wallet(c);
        JSONObject d = new JSONObject(true);
        d.put("balance", w.getString("balance"));
        d.put("freezeAmount", w.getString("freezeAmount"));
        d.put("cardCount", cardsOf(c).size());
        d.put("isSupportQuickRedeem", w.getIntValue("isSupportQuickRedeem"));
        d.put("freezeExist", !c.store.where("wallet_trades",
                t -> t.getLongValue("account_id") == c.accountId() && t.getIntValue("freeze") == 1).isEmpty());
        return ok(d);
    }

    private static JSONObject secure(Call c) {
        JSONObject w = wallet(c);
        JSONObject d = new JSONObject(true);
        d.put("payPwdState", w.containsKey("_pay_password") ? 1 : 0);
        d.put("identityState", w.containsKey("realName") ? 1 : 0);
        return ok(d);
    }

    // ---- pay password and identity ----

    /** The sent password form: 64 hex characters (SHA-256 of the six digits). */
    private static String passwordForm(Call c) {
        String p = c.need("password", "支付密码");
        if (!p.matches("[0-9a-f]{64}")) throw new Fail(400702, "支付密码格式不正确");
        return p;
    }

    private static void verifyIdentityInput(String name, String idCard) {
        if (name == null || name.trim().isEmpty()) throw new Fail(400703, "请输入真实姓名");
        if (!validIdCard(idCard)) throw new Fail(400704, "身份证号不正确");
    }

    /** An 18-character resident ID with the GB 11643 check character. */
    static boolean validIdCard(String id) {
        if (id == null || !id.trim().toUpperCase().matches("\\d{17}[0-9X]")) return false;
        String s = id.trim().toUpperCase();
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return s.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    private static JSONObject setPassword(Call c) {
        JSONObject w = wallet(c);
        String pwd = passwordForm(c);
        if (w.containsKey("_pay_password")) throw new Fail(400705, "支付密码已设置，请使用修改支付密码");
        String name = c.body().getString("realName");
        String idCard = c.body().getString("idCard");
        if (name != null || idCard != null) {
            verifyIdentityInput(name, idCard);
            w.put("realName", name.trim());
            w.put("_id_card", idCard.trim().toUpperCase());
        } else if (!w.containsKey("realName")) {
            throw new Fail(400706, "请先完成实名认证");
        }
        w.put("_pay_password", pwd);
        w.put("_pwd_errors", 0);
        return ok();
    }

    private static JSONObject changePassword(Call c) {
        JSONObject w = wallet(c);
        String pwd = passwordForm(c);
        String token = c.body().getString("valiToken");
        String issued = w.getString("_vali_token");
        w.remove("_vali_token"); // one use, right or wrong
        if (token == null || issued == null || !issued.equals(token)) {
            throw new Fail(400707, "验证已失效，请重新验证");
        }
        w.put("_pay_password", pwd);
        w.put("_pwd_errors", 0);
        return ok();
    }

    /** Checks the pay password; five wrong tries lock it until it is reset. */
    static void verifyPayPassword(Call c, JSONObject w) {
        if (!w.containsKey("_pay_password")) throw new Fail(400708, "未设置支付密码");
        int errors = w.getIntValue("_pwd_errors");
        if (errors >= MAX_PWD_ERRORS) throw new Fail(400709, "支付密码错误次数过多，请找回支付密码");
        if (!w.getString("_pay_password").equals(passwordForm(c))) {
            w.put("_pwd_errors", ++errors);
            if (errors >= MAX_PWD_ERRORS) throw new Fail(400709, "支付密码错误次数过多，请找回支付密码");
            throw new Fail(400710, "支付密码错误，还可以输入" + (MAX_PWD_ERRORS - errors) + "次");
        }
        w.put("_pwd_errors", 0);
    }

    private static JSONObject issueValiToken(JSONObject w) {
        String token = UUID.randomUUID().toString().replace("-", "");
        w.put("_vali_token", token);
        JSONObject d = new JSONObject(true);
        d.put("valiToken", token);
        return ok(d);
    }

    private static JSONObject checkPassword(Call c) {
        JSONObject w = wallet(c);
        verifyPayPassword(c, w);
        return issueValiToken(w);
    }

    private static JSONObject identity(Call c) {
        JSONObject w = wallet(c);
        String name = c.body().getString("realName");
        String idCard = c.body().getString("idCard");
        verifyIdentityInput(name, idCard);
        if (w.containsKey("realName")) throw new Fail(400711, "已完成实名认证");
        w.put("realName", name.trim());
        w.put("_id_card", idCard.trim().toUpperCase());
        return ok();
    }

    private static JSONObject checkIdentity(Call c) {
        JSONObject w = wallet(c);
        String name = c.body().getString("realName");
        String idCard = c.body().getString("idCard");
        verifyIdentityInput(name, idCard);
        if (!w.containsKey("realName")) throw new Fail(400706, "请先完成实名认证");
        if (!name.trim().equals(w.getString("realName")) || !idCard.trim().toUpperCase().equals(w.getString("_id_card"))) {
            throw new Fail(400712, "姓名或身份证号与实名信息不一致");
        }
        return issueValiToken(w);
    }

    // ---- cards and money ----

    private static JSONObject sendBindCode(Call c) {
        String phone = c.need("phone", "手机号");
        if (cardsOf(c).stream().noneMatch(r -> phone.equals(r.getString("_phone")))) {
            throw new Fail(400713, "该手机号未绑定银行卡");
        }
        throw new Fail(400714, NOT_OPENED);
    }

    private static JSONObject bindCard(Call c) {
        c.need("cardNo", "银行卡号");
        c.need("phone", "手机号");
        if (!wallet(c).containsKey("realName")) throw new Fail(400706, "请先完成实名认证");
        throw new Fail(400714, "银行卡验证未通过：" + NOT_OPENED);
    }

    private static JSONObject ownCard(Call c) {
        String cardId = c.need("cardId", "银行卡");
        return cardsOf(c).stream().filter(r -> cardId.equals(r.getString("cardId"))).findFirst()
                .orElseThrow(() -> new Fail(400715, "银行卡不存在"));
    }

    private static double amount(Call c) {
        String a = c.need("amount", "金额");
        if (!a.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(a) <= 0) throw new Fail(400716, "金额不正确");
        return Double.parseDouble(a);
    }

    private static JSONObject recharge(Call c) {
        ownCard(c);
        amount(c);
        throw new Fail(400714, NOT_OPENED);
    }

    private static JSONObject confirmRecharge(Call c) {
        c.need("orderId", "订单");
        verifyPayPassword(c, wallet(c));
        throw new Fail(400714, NOT_OPENED);
    }

    private static JSONObject withdraw(Call c) {
        JSONObject w = wallet(c);
        double amount = amount(c);
        verifyPayPassword(c, w);
        if (amount > w.getDoubleValue("balance")) throw new Fail(400717, "余额不足");
        if (cardsOf(c).isEmpty()) throw new Fail(400718, "请先绑定银行卡");
        throw new Fail(400714, NOT_OPENED);
    }

    // ---- records ----

    private static JSONObject redPackets(Call c) {
        long id = c.accountId();
        int type = c.queryInt("type", 0);
        List<JSONObject> rows = Store.sorted(c.store.where("wallet_red_packets",
                r -> type == 0 ? receivedBy(r, id) : r.getLongValue("sender_id") == id), "time", true);
        JSONArray out = new JSONArray();
        for (JSONObject r : rows) {
            JSONObject item = new JSONObject(true);
            item.put("rpId", r.getString("rpId"));
            item.put("name", type == 0 ? r.getString("senderName") : r.getString("blessing"));
            item.put("amount", type == 0 ? shareOf(r, id) : r.getString("totalAmount"));
            item.put("time", r.getString("time"));
            item.put("blessing", r.getString("blessing"));
            out.add(item);
        }
        return ok(out);
    }

    private static boolean receivedBy(JSONObject rp, long accountId) {
        JSONArray records = rp.getJSONArray("records");
        if (records == null) return false;
        for (int i = 0; i < records.size(); i++) {
            if (records.getJSONObject(i).getLongValue("_account_id") == accountId) return true;
        }
        return false;
    }

    private static String shareOf(JSONObject rp, long accountId) {
        JSONArray records = rp.getJSONArray("records");
        for (int i = 0; records != null && i < records.size(); i++) {
            if (records.getJSONObject(i).getLongValue("_account_id") == accountId) {
                return records.getJSONObject(i).getString("amount");
            }
        }
        return "0.00";
    }

    private static JSONObject redPacket(Call c) {
        long id = c.accountId();
        String rpId = c.path("id");
        JSONObject rp = c.store.where("wallet_red_packets", r -> rpId.equals(r.getString("rpId"))).stream()
                .findFirst().orElseThrow(() -> new Fail(400719, "红包不存在"));
        boolean mine = rp.getLongValue("sender_id") == id;
        if (!mine && !receivedBy(rp, id)) throw new Fail(400720, "无权查看该红包");
        int page = Math.max(1, c.queryInt("page", 1));
        JSONArray records = rp.getJSONArray("records") == null ? new JSONArray() : rp.getJSONArray("records");
        int size = 10;
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            slice.add(Store.visible(records.getJSONObject(i)));
        }
        JSONObject d = Store.visible(rp);
        d.remove("records");
        d.put("userId", String.valueOf(rp.getLongValue("sender_id")));
        d.put("userName", rp.getString("senderName"));
        d.put("selfFlag", mine ? 1 : 0);
        d.put("leftCount", rp.getIntValue("totalCount") - records.size());
        d.put("myAmount", mine ? "" : shareOf(rp, id));
        d.put("totalPage", (records.size() + size - 1) / size);
        d.put("records", slice);
        return ok(d);
    }

    private static JSONObject trades(Call c) {
        long id = c.accountId();
        int type = c.queryInt("type", 0);
        int freeze = c.queryInt("freeze", 0);
        List<JSONObject> rows = Store.sorted(c.store.where("wallet_trades", t -> t.getLongValue("account_id") == id
                && t.getIntValue("freeze") == freeze
                && (type == 0 || (type == 1) == !t.getString("amount").startsWith("-"))), "time", true);
        return ok(visibleAll(rows));
    }
}
