/* Stand-in for the hospital HTTP API, which can't be had here: the mall's page that the recommend-goods screen opens and
 * the recommendation it sends (common/repo/IShoppingService). */
package backend;

import static backend.BackendServer.ok;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Seed table "mall_goods": the service packages on sale (id = promote_goods_id, package_id, commodity_id, name, desc,
 * price, number of free consultations, image). The mall page links each to info://recommend; a recommendation is kept
 * in "mall_package_sends" and its goods card (the app's GoodsAttachment, type 25) goes to the chat group of the
 * doctor's latest order with that patient.
 */
final class MallHandler {

    private static final String GOODS = "mall_goods";
    private static final int GOODS_CARD = 25;

    private MallHandler() {
    }

    static void register(BackendServer s) {
        s.open("GET", "mall-h5/", MallHandler::mallPage);
        s.post("api/v1/goodsdistribute/ihd/package/send_package/", MallHandler::sendPackage);
    }

    private static JSONObject mallPage(Call c) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>market</title>"
                + "</head><body>");
        for (JSONObject g : c.store.list(GOODS)) {
            page.append("<p>").append(g.getString("name")).append(" ¥").append(g.getString("price"))
                    .append(" <a href=\"info://recommend?package_id=").append(g.get("package_id"))
                    .append("&amp;promote_goods_id=").append(g.getLongValue("id"))
                    .append("&amp;commodity_id=").append(g.get("commodity_id")).append("\">推荐给患者</a></p>");
        }
        return BackendServer.html(page.append("</body></html>").toString());
    }

    private static JSONObject sendPackage(Call c) {
        JSONObject b = c.body();
        JSONObject goods = c.store.find(GOODS, b.getLongValue("promote_goods_id"));
        if (goods == null || !String.valueOf(goods.get("package_id")).equals(b.getString("package_id"))
                || !String.valueOf(goods.get("commodity_id")).equals(b.getString("commodity_id"))) {
            throw new Fail(400000, "商品不存在");
        }
        long doctor = c.accountId(), patient = b.getLongValue("patient_id");
        List<JSONObject> orders = c.store.where("orders",
                o -> o.getLongValue("doctor_id") == doctor && o.getLongValue("patient_id") == patient);
        if (orders.isEmpty()) throw new Fail(400000, "患者不存在");
        String team = Store.sorted(orders, "create_time", true).get(0).getString("group_id");
        JSONObject sent = new JSONObject(true);
        sent.put("doctor_id", doctor);
        sent.put("patient_id", patient);
        sent.put("promote_goods_id", goods.getLongValue("id"));
        sent.put("group_id", team);
        c.store.insert("mall_package_sends", sent);

        JSONObject card = new JSONObject(true);
        for (String k : new String[]{"name", "desc", "price", "number", "image", "commodity_id"}) card.put(k, goods.get(k));
        card.put("pack_send_id", sent.getLongValue("id"));
        JSONObject attach = new JSONObject(true);
        attach.put("type", GOODS_CARD);
        attach.put("data", card);
        // the IM server delivers the card to the group, on the client's main thread as its messages arrive
        new Handler(Looper.getMainLooper()).post(() -> NIMClient.getService(MsgService.class)
                .receiveMessage("ihd" + doctor, team, SessionTypeEnum.Team, "", attach.toJSONString()));
        return ok();
    }
}
