/* Stand-in for the hospital HTTP API, which can't be had here: the endpoints of the doctor's sign-in,
 * verification, main-tab and account screens (doctor/ part 1) that the other handlers don't answer. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * The task tab's order list and the doctor's online status, the qualification review records, the
 * workbench's carousel, and cancelling the account (SMS code required).
 */
final class Doctor1Handler {

    private static final int STATUS_WAITING = 2;
    private static final int STATUS_UNDERWAY = 3;
    private static final int STATUS_FINISHED = 5;

    private Doctor1Handler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/online_inquiry/orders/today/", Doctor1Handler::ordersToday);
        s.post("api/v1/user-center/users/status/", Doctor1Handler::updateStatus);
        s.get("api/v1/user-center/verrify-doctor/", Doctor1Handler::verifyRecords);
        s.post("api/v1/user-center/users/destroy/", Doctor1Handler::cancelAccount);
        s.get("api/v1/rotation/", c -> ok(c.store.array("ads")));
    }

    /** The caller's orders: is_finish 1 the finished ones, otherwise those waiting or under way. */
    private static JSONObject ordersToday(Call c) {
        long id = c.accountId();
        boolean finished = c.queryInt("is_finish", 0) == 1;
        List<JSONObject> mine = c.store.where("orders", o -> {
            if (o.getLongValue("doctor_id") != id) return false;
            int status = o.getIntValue("status");
            return finished ? status == STATUS_FINISHED : status == STATUS_WAITING || status == STATUS_UNDERWAY;
        });
        JSONArray rows = new JSONArray();
        for (JSONObject o : Store.sorted(mine, "create_time", true)) rows.add(orderRow(c.store, o));
        return c.page(rows, "page", "limit");
    }

    /** An order as ResOrdersToday.DataBean reads it. */
    private static JSONObject orderRow(Store store, JSONObject o) {
        JSONObject r = new JSONObject(true);
        r.put("id", o.getLongValue("id"));
        r.put("order_status", o.getIntValue("status"));
        r.put("inquiry_type", o.getIntValue("inquiry_type"));
        r.put("order_type_show", o.getIntValue("inquiry_type") == 2 ? "视频问诊" : "图文问诊");
        r.put("create_time", o.getString("create_time"));
        r.put("income", String.valueOf(o.getIntValue("price")));
        r.put("is_free", o.getIntValue("price") == 0);
        JSONObject p = store.find("patients", o.getLongValue("patient_id"));
        if (p != null) {
            r.put("patient_name", p.getString("name"));
            r.put("age", String.valueOf(p.getIntValue("age")));
            r.put("gender", p.getIntValue("gender"));
        }
        return r;
    }

    /** Online (1), paused (2) or stopped (3). */
    private static JSONObject updateStatus(Call c) {
        int status = c.body().getIntValue("status");
        if (status < 1 || status > 3) throw new Fail(400000, "状态不正确");
        c.account().put("status", status);
        JSONObject d = new JSONObject();
        d.put("status", status);
        return ok(d);
    }

    /** The caller's qualification reviews, newest first. */
    private static JSONObject verifyRecords(Call c) {
        long id = c.accountId();
        List<JSONObject> mine = c.store.where("doctor1_verifications", v -> v.getLongValue("account_id") == id);
        return c.page(Store.sorted(mine, "licence_time", true), "page", "limit");
    }

    /** Needs the SMS code sent to the account's own phone; the account and its sessions are gone after. */
    private static JSONObject cancelAccount(Call c) {
        JSONObject a = c.account();
        c.store.useSmsCode(a.getString("phone"), c.body().getString("sms_code"));
        c.store.logout(a);
        c.store.remove("accounts", a.getLongValue("id"));
        return ok();
    }
}
