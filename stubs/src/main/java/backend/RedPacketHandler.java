/* Stand-in for the hospital HTTP API, which can't be had here: the red-packet endpoints that the in-house
 * library com.velnetor.normallib (rp.http.BankCardApi) calls. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Red packets, transfers and card binding for the logged-in user, over the wallet's rows ("wallets",
 * "wallet_cards", "wallet_red_packets", "wallet_support_banks") plus "rp_orders" (packets waiting to be paid),
 * "rp_transfers" and "rp_card_bins" (which bank a card number belongs to). Creating a packet only opens an
 * unpaid order; paying it, sending an SMS code through a bank, binding a card or collecting a transfer is
 * refused as for an account whose payment service is not opened, after the checks the real service makes
 * first (order ownership, pay password, balance, identity). No setting passes that refusal.
 */
final class RedPacketHandler {

    static final BigDecimal MAX_AMOUNT = new BigDecimal("200.00");

    private RedPacketHandler() {
    }

    static void register(BackendServer s) {
        String root = "api/v1/rp/";
        s.post(root + "send_config/", c -> {
            JSONObject d = new JSONObject(true);
            d.put("maxAmount", MAX_AMOUNT.toPlainString());
            return ok(d);
        });
        s.post(root + "envelopes/", RedPacketHandler::createEnvelope);
        s.get(root + "envelopes/{id}/", RedPacketHandler::envelope);
        s.post(root + "pay/", RedPacketHandler::pay);
        s.post(root + "pay/sms/", c -> {
            order(c);
            card(c, c.need("cardId", "银行卡"));
            throw new Fail(400714, WalletHandler.NOT_OPENED);
        });
        s.post(root + "sms/", RedPacketHandler::sendResetCode);
        s.post(root + "sms/check/", c -> {
            throw new Fail(400701, "验证码错误或已失效");
        });
        s.post(root + "identity/", RedPacketHandler::identity);
        s.get(root + "transfers/{id}/", c -> ok(Store.visible(transfer(c))));
        s.post(root + "transfers/{id}/confirm/", c -> {
            transfer(c);
            throw new Fail(400714, WalletHandler.NOT_OPENED);
        });
        s.post(root + "transfers/{id}/reback/", c -> {
            transfer(c);
            throw new Fail(400714, WalletHandler.NOT_OPENED);
        });
        s.get(root + "support_banks/", RedPacketHandler::supportBanks);
        s.post(root + "cards/query/", RedPacketHandler::queryCard);
        s.post(root + "cards/sms/", c -> {
            verifiedIdentity(c);
            c.need("cardNo", "银行卡号");
            if (!c.need("phone", "手机号").matches("1\\d{10}")) throw new Fail(400722, "手机号不正确");
            throw new Fail(400714, "银行卡验证未通过：" + WalletHandler.NOT_OPENED);
        });
        s.post(root + "cards/", c -> {
            throw new Fail(400701, "验证码错误或已失效");
        });
    }

    // ---- sending ----

    private static JSONObject createEnvelope(Call c) {
        String a = c.need("amount", "红包金额");
        if (!a.matches("\\d+(\\.\\d{1,2})?")) throw new Fail(400716, "金额不正确");
        BigDecimal amount = new BigDecimal(a).setScale(2);
        if (amount.compareTo(new BigDecimal("0.01")) < 0) throw new Fail(400716, "单个红包金额不可低于0.01元");
        if (amount.compareTo(MAX_AMOUNT) > 0) throw new Fail(400716, "单个红包金额不可超过" + MAX_AMOUNT + "元");
        String target = c.need("targetId", "红包接收人");
        JSONObject w = WalletHandler.wallet(c);
        JSONObject order = new JSONObject(true);
        order.put("account_id", c.accountId());
        order.put("orderId", "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.put("envelopeId", "rp" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        order.put("amount", amount.toPlainString());
        order.put("message", c.body().getString("message"));
        order.put("targetId", target);
        order.put("status", "unpaid");
        c.store.insert("rp_orders", order);

        List<JSONObject> cards = cardsOf(c);
        JSONArray bankCards = new JSONArray();
        for (JSONObject r : cards) {
            JSONObject card = new JSONObject(true);
            card.put("bindCardId", r.getString("cardId"));
            card.put("bankName", r.getString("bankName"));
            String des = r.getString("cardDes");
            card.put("cardNo", des == null || des.length() < 4 ? "" : des.substring(des.length() - 4));
            card.put("mobile", r.getString("_phone"));
            card.put("logoUrl", r.getString("logoUrl"));
            bankCards.add(card);
        }
        boolean identity = w.containsKey("realName");
        boolean pwd = w.containsKey("_pay_password");
        JSONObject d = new JSONObject(true);
        d.put("orderId", order.getString("orderId"));
        d.put("envelopeId", order.getString("envelopeId"));
        d.put("amount", order.getString("amount"));
        d.put("balance", w.getString("balance"));
        d.put("bankCards", bankCards);
        d.put("realName", w.getString("realName"));
        d.put("authStatus", identity ? 1 : 0);
        d.put("pwdStatus", pwd ? 1 : 0);
        d.put("cardStatus", identity && pwd && cards.isEmpty() ? 1 : 0);
        d.put("needSetPwd", identity && !pwd ? "1" : "0");
        d.put("aliPayEnabled", "0");
        d.put("wxPayEnabled", "0");
        return ok(d);
    }

    private static JSONObject order(Call c) {
        String orderId = c.need("orderId", "订单");
        JSONObject o = c.store.where("rp_orders", r -> orderId.equals(r.getString("orderId"))
                && r.getLongValue("account_id") == c.accountId()).stream().findFirst()
                .orElseThrow(() -> new Fail(400723, "订单不存在"));
        if (!"unpaid".equals(o.getString("status"))) throw new Fail(400724, "订单已支付或已关闭");
        return o;
    }

    private static List<JSONObject> cardsOf(Call c) {
        return c.store.where("wallet_cards", r -> r.getLongValue("account_id") == c.accountId());
    }

    private static JSONObject card(Call c, String cardId) {
        return cardsOf(c).stream().filter(r -> cardId.equals(r.getString("cardId"))).findFirst()
                .orElseThrow(() -> new Fail(400715, "银行卡不存在"));
    }

    /** Balance payments check the pay password first; its refusals carry the red-packet service's codes. */
    private static JSONObject pay(Call c) {
        JSONObject o = order(c);
        int type = c.body().getIntValue("payType");
        JSONObject w = WalletHandler.wallet(c);
        if (type == 0) {
            try {
                WalletHandler.verifyPayPassword(c, w);
            } catch (Fail f) {
                String code = f.code == 400708 ? "jrmf-B010002" : f.code == 400709 ? "jrmf-B010001"
                        : f.code == 400710 ? "jrmf-B010000" : String.valueOf(f.code);
                JSONObject e = BackendServer.fail(f.code, f.getMessage());
                e.put("code", code);
                return e;
            }
            if (new BigDecimal(o.getString("amount")).compareTo(new BigDecimal(w.getString("balance"))) > 0) {
                throw new Fail(400717, "余额不足");
            }
        } else if (type == 1) {
            card(c, c.need("cardId", "银行卡"));
            c.need("token", "短信验证");
        } else {
            throw new Fail(400725, "该支付方式未开通");
        }
        throw new Fail(400714, WalletHandler.NOT_OPENED);
    }

    // ---- identity ----

    private static JSONObject verifiedIdentity(Call c) {
        JSONObject w = WalletHandler.wallet(c);
        String name = c.body().getString("realName");
        String idCard = c.body().getString("idCard");
        if (name == null || name.trim().isEmpty()) throw new Fail(400703, "请输入真实姓名");
        if (!WalletHandler.validIdCard(idCard)) throw new Fail(400704, "身份证号不正确");
        if (w.containsKey("realName") && (!name.trim().equals(w.getString("realName"))
                || !idCard.trim().toUpperCase().equals(w.getString("_id_card")))) {
            throw new Fail(400712, "姓名或身份证号与实名信息不一致");
        }
        return w;
    }

    /** Records the identity when the account has none, else checks it; either way a reset token follows. */
    private static JSONObject identity(Call c) {
        JSONObject w = verifiedIdentity(c);
        if (!w.containsKey("realName")) {
            w.put("realName", c.body().getString("realName").trim());
            w.put("_id_card", c.body().getString("idCard").trim().toUpperCase());
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        w.put("_vali_token", token);
        JSONObject d = new JSONObject(true);
        d.put("token", token);
        return ok(d);
    }

    private static JSONObject sendResetCode(Call c) {
        JSONObject w = verifiedIdentity(c);
        if (!w.containsKey("realName")) throw new Fail(400706, "请先完成实名认证");
        String phone = c.need("phone", "手机号");
        if (cardsOf(c).stream().noneMatch(r -> phone.equals(r.getString("_phone")))) {
            throw new Fail(400713, "该手机号未绑定银行卡");
        }
        throw new Fail(400714, WalletHandler.NOT_OPENED);
    }

    // ---- records ----

    private static JSONObject envelope(Call c) {
        long id = c.accountId();
        String rpId = c.path("id");
        JSONObject rp = c.store.where("wallet_red_packets", r -> rpId.equals(r.getString("rpId"))).stream()
                .findFirst().orElseThrow(() -> new Fail(400719, "红包不存在"));
        JSONArray records = rp.getJSONArray("records") == null ? new JSONArray() : rp.getJSONArray("records");
        boolean mine = rp.getLongValue("sender_id") == id;
        String myAmount = "";
        for (int i = 0; i < records.size(); i++) {
            if (records.getJSONObject(i).getLongValue("_account_id") == id) myAmount = records.getJSONObject(i).getString("amount");
        }
        if (!mine && myAmount.isEmpty()) throw new Fail(400720, "无权查看该红包");
        int page = Math.max(1, c.queryInt("page", 1));
        int size = 10;
        JSONArray receivers = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            JSONObject r = records.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("name", r.getString("userName"));
            item.put("time", r.getString("time"));
            item.put("amount", r.getString("amount"));
            item.put("bestFlag", r.getIntValue("isBest"));
            receivers.add(item);
        }
        JSONObject d = new JSONObject(true);
        d.put("senderId", String.valueOf(rp.getLongValue("sender_id")));
        d.put("senderName", rp.getString("senderName"));
        d.put("senderAvatar", rp.getString("avatar"));
        d.put("blessing", rp.getString("blessing"));
        d.put("status", rp.getIntValue("status"));
        d.put("groupFlag", rp.getIntValue("rpType"));
        d.put("pinFlag", rp.getIntValue("pinType"));
        d.put("selfFlag", mine ? 1 : 0);
        d.put("myAmount", myAmount);
        d.put("totalCount", rp.getIntValue("totalCount"));
        d.put("totalAmount", rp.getString("totalAmount"));
        d.put("receivedCount", records.size());
        d.put("receivedAmount", rp.getString("receivedAmount"));
        d.put("finishTime", rp.getString("finishTime"));
        d.put("totalPage", (records.size() + size - 1) / size);
        d.put("receivers", receivers);
        return ok(d);
    }

    private static JSONObject transfer(Call c) {
        String order = c.path("id");
        return c.store.where("rp_transfers", t -> order.equals(t.getString("transferOrder"))
                && (t.getLongValue("_sender_id") == c.accountId() || t.getLongValue("_receiver_id") == c.accountId()))
                .stream().findFirst().orElseThrow(() -> new Fail(400726, "转账记录不存在"));
    }

    // ---- cards ----

    private static JSONObject supportBanks(Call c) {
        JSONArray banks = new JSONArray();
        for (JSONObject r : c.store.list("wallet_support_banks")) {
            JSONObject b = new JSONObject(true);
            b.put("bankName", r.getString("bankName"));
            b.put("iconUrl", r.getString("logoUrl"));
            banks.add(b);
        }
        JSONObject d = new JSONObject(true);
        d.put("banks", banks);
        return ok(d);
    }

    /** The bank of a debit card number (Luhn-checked) by its leading digits. */
    private static JSONObject queryCard(Call c) {
        String cardNo = c.need("cardNo", "银行卡号").replace(" ", "");
        if (!cardNo.matches("\\d{16,19}") || !luhn(cardNo)) throw new Fail(400727, "请输入正确的银行卡号");
        JSONObject bin = c.store.where("rp_card_bins", b -> cardNo.startsWith(b.getString("bin"))).stream()
                .findFirst().orElseThrow(() -> new Fail(400728, "暂不支持该银行卡"));
        JSONObject w = WalletHandler.wallet(c);
        JSONObject d = new JSONObject(true);
        d.put("cardNo", cardNo);
        d.put("bankName", bin.getString("bankName"));
        d.put("bankCode", bin.getString("bankCode"));
        d.put("realName", w.getString("realName"));
        d.put("idNo", w.getString("_id_card"));
        return ok(d);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
