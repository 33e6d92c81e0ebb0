/* Stand-in for the hospital HTTP API, which can't be had here: the endpoints of common/repo/IHomeService that
 * pharmacist/ calls (prescription audits, and the chronic-disease extended-prescription orders). */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Prescription audits ("prescription_audits": status 1 pending, 2 passed, 3 refused, with the patient and the
 * prescription to check) that any pharmacist may take; the first review wins. Passing signs the prescription, so
 * it needs the pharmacist's sign password (as AuthUtil.encPwd sends it) or a passed face check (is_face 1);
 * refusing needs a reason. Extended orders ("extended_orders", order_status as ResExtendedOrder numbers them:
 * 4 waiting, 8 re-applied, 6 in consultation, 2 refused, 12 finished) belong to one doctor, who receives,
 * refuses (with a cause) or finishes them.
 */
final class PharmacistHandler {

    static final String AUDITS = "prescription_audits";
    static final String EXTENDED = "extended_orders";

    private static final String[] AUDIT_STATUS_SHOW = {"", "待审核", "审核通过", "审核驳回"};

    private PharmacistHandler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/online_inquiry/prescription_audits/", PharmacistHandler::audits);
        s.get("api/v1/online_inquiry/prescription_audits/{id}/", PharmacistHandler::auditDetail);
        s.put("api/v1/online_inquiry/prescription_audits/{id}/review/", PharmacistHandler::review);
        s.get("api/v1/user-center/users/{id}/today_statistics/", PharmacistHandler::todayStatistics);
        s.get("api/v1/online_inquiry/orders/{id}/", c -> ok(extendedRow(c, ownExtended(c))));
        s.put("api/v1/online_inquiry/orders/{id}/", PharmacistHandler::extendedOperation);
        s.get("api/v1/online_inquiry/prescription_audits/{id}/history_medical_records/", PharmacistHandler::auditRecords);
        s.get("api/v1/online_inquiry/prescription_audits/{id}/history_prescriptions/", c -> auditPrescriptions(c, false));
        s.get("api/v1/online_inquiry/prescription_audits/{id}/related_prescriptions/", c -> auditPrescriptions(c, true));
    }

    // ---- prescription audits ----

    private static JSONObject pharmacist(Call c) {
        JSONObject a = c.account();
        if (a.getIntValue("profession") != 2) throw new Fail(400403, "仅药师可审核处方");
        return a;
    }

    private static JSONObject auditRow(Call c, JSONObject a) {
        JSONObject p = c.store.find("patients", a.getLongValue("patient_id"));
        JSONObject pre = a.getJSONObject("prescription");
        JSONObject r = new JSONObject(true);
        r.put("audit_id", a.getLongValue("id"));
        r.put("prescription_id", pre == null ? 0 : pre.getLongValue("id"));
        r.put("patient_name", p == null ? "" : p.getString("name"));
        r.put("patient_gender", p == null ? 0 : p.getIntValue("gender"));
        r.put("patient_age", p == null ? "" : p.getString("age"));
        r.put("patient_portrait", "");
        r.put("prescription_ctime", a.getString("create_time"));
        r.put("clinical_diagnosis", pre == null ? "" : pre.getString("clinical_diagnosis"));
        r.put("status", a.getIntValue("status"));
        return r;
    }

    /**
     * A prescription its doctor signed and sent (status 1) goes to the pharmacists: a pending audit of its order's
     * patient, holding the prescription as the audit screen shows it.
     */
    static void fileAudit(Call c, JSONObject p) {
        if (p.getIntValue("status") != 1) return;
        JSONObject order = c.store.find("orders", p.getLongValue("order_id"));
        JSONObject pre = ConsultHandler.prescriptionInfo(c, p);
        for (String k : new String[]{"id", "diseases_type", "long_medical_flag"}) pre.put(k, p.get(k));
        JSONObject a = new JSONObject(true);
        a.put("status", 1);
        a.put("patient_id", order.getLongValue("patient_id"));
        a.put("order_id", order.getLongValue("id"));
        a.put("prescription", pre);
        c.store.insert(AUDITS, a);
    }

    /** A recalled prescription's pending audit leaves the pharmacists' list. */
    static void withdrawAudit(Call c, JSONObject p) {
        for (JSONObject a : c.store.where(AUDITS, a -> a.getIntValue("status") == 1
                && a.getJSONObject("prescription").getLongValue("id") == p.getLongValue("id"))) {
            c.store.remove(AUDITS, a.getLongValue("id"));
        }
    }

    /** Audits of one status (all when absent), newest first, ten a page. */
    private static JSONObject audits(Call c) {
        pharmacist(c);
        String status = c.query("status");
        List<JSONObject> rows = c.store.where(AUDITS,
                a -> status == null || status.isEmpty() || status.equals(a.getString("status")));
        JSONArray data = new JSONArray();
        for (JSONObject a : Store.sorted(rows, "create_time", true)) data.add(auditRow(c, a));
        return c.page(data, "page", "limit");
    }

    /** ResPrescriptionDetail: the patient block and the prescription with its drugs. */
    private static JSONObject auditDetail(Call c) {
        pharmacist(c);
        JSONObject a = c.store.need(AUDITS, c.pathId("id"), "审方单不存在");
        JSONObject p = c.store.find("patients", a.getLongValue("patient_id"));
        JSONObject pre = a.getJSONObject("prescription") == null ? new JSONObject() : a.getJSONObject("prescription");
        JSONObject d = new JSONObject(true);
        d.put("id", pre.getLongValue("id")); // the prescription's (处方ID), as the list shows it
        d.put("order_id", a.getIntValue("order_id"));
        d.put("clinical_diagnosis", pre.getString("clinical_diagnosis"));
        d.put("diseases_type", pre.getIntValue("diseases_type"));
        d.put("long_medical_flag", pre.getIntValue("long_medical_flag"));
        d.put("audit_time", a.getString("audit_time"));
        d.put("prescription_source", 1);
        JSONObject pi = new JSONObject(true);
        if (p != null) {
            int gender = p.getIntValue("gender");
            pi.put("patient_name", p.getString("name"));
            pi.put("patient_age", p.getString("age"));
            pi.put("gender", gender);
            pi.put("patient_gender_show", gender == 1 ? "男" : gender == 2 ? "女" : "未知");
            pi.put("phone", p.getString("phone"));
            pi.put("height", p.getString("height"));
            pi.put("weight", p.getString("weight"));
        }
        d.put("patient_info", pi);
        JSONObject info = new JSONObject(true);
        info.putAll(pre);
        info.put("status", a.getIntValue("status"));
        info.put("unpass_reason", a.getString("unpass_reason"));
        d.put("prescription_info", info);
        return ok(d);
    }

    /**
     * PrescriptionAuditsReviewBean: status 2 passes (signed), 3 refuses with unpass_reason; the audited prescription
     * takes the verdict and its time.
     */
    private static JSONObject review(Call c) {
        JSONObject pharmacist = pharmacist(c);
        JSONObject a = c.store.need(AUDITS, c.pathId("id"), "审方单不存在");
        JSONObject b = c.body();
        if (a.getIntValue("status") != 1) throw new Fail(400118, "该处方已被其他药师审核");
        int status = b.getIntValue("status");
        if (status == 3) {
            String reason = b.getString("unpass_reason");
            if (reason == null || reason.trim().isEmpty()) throw new Fail(400001, "请输入驳回原因");
            a.put("unpass_reason", reason.trim());
        } else if (status == 2) {
            if (b.getIntValue("is_face") != 1) {
                if (!UserHandler.isSignPassword(pharmacist, b.getString("ca_password"))) {
                    throw new Fail(400486, "签名密码错误");
                }
            }
        } else {
            throw new Fail(400000, "参数错误");
        }
        a.put("status", status);
        a.put("pharmacist_id", pharmacist.getLongValue("id"));
        a.put("audit_time", Store.now());
        // the doctor's prescription, where it is one (the seeded audits' are not)
        JSONObject p = c.store.find(ConsultHandler.PRESCRIPTIONS, a.getJSONObject("prescription").getLongValue("id"));
        if (p != null) {
            for (String k : new String[]{"status", "unpass_reason", "audit_time"}) p.put(k, a.get(k));
        }
        JSONObject d = new JSONObject(true);
        d.put("id", a.getLongValue("id"));
        d.put("status", status);
        d.put("status_show", AUDIT_STATUS_SHOW[status]);
        return ok(d);
    }

    /**
     * ResTodayStatistics for the pharmacist's task page (counts as strings): audits waiting, and audits this
     * pharmacist reviewed today. The stand-in keeps no drug-advice records, so those two counts are 0.
     */
    private static JSONObject todayStatistics(Call c) {
        long me = pharmacist(c).getLongValue("id");
        String today = Store.now().substring(0, 10);
        JSONObject d = new JSONObject(true);
        d.put("num_of_unprocess", String.valueOf(c.store.where(AUDITS, a -> a.getIntValue("status") == 1).size()));
        d.put("num_of_processed", String.valueOf(c.store.where(AUDITS, a -> a.getLongValue("pharmacist_id") == me
                && a.getString("audit_time") != null && a.getString("audit_time").startsWith(today)).size()));
        d.put("num_of_drugadvise_done", "0");
        d.put("num_of_drugadvise_undo", "0");
        return ok(d);
    }

    // ---- extended-prescription orders ----

    private static JSONObject ownExtended(Call c) {
        JSONObject o = c.store.need(EXTENDED, c.pathId("id"), "订单不存在");
        if (o.getLongValue("doctor_id") != c.accountId()) throw new Fail(400000, "订单不存在");
        return o;
    }

    private static String statusShow(int status) {
        switch (status) {
            case 2: return "已拒绝";
            case 4: return "待接诊";
            case 6: return "问诊中";
            case 8: return "重申请";
            case 12: return "已完成";
            default: return "已关闭";
        }
    }

    /**
     * The extended orders as rows of "orders" (inquiry_type 3, 慢病续方; status as Mapping.ORDER_STATUS numbers it;
     * price the payment, the complaint the reason for renewal), for the doctor's order lists beside his consultations.
     */
    static List<JSONObject> asOrders(Store store) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : store.list(EXTENDED)) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "order_no", "doctor_id", "patient_id", "create_time"}) o.put(k, e.get(k));
            int status = e.getIntValue("order_status");
            o.put("status", status == 4 || status == 8 ? 2 : status == 6 ? 3 : status == 2 ? 4 : status == 12 ? 5 : 7);
            o.put("inquiry_type", 3);
            o.put("price", e.getBigDecimal("payment"));
            o.put("menstruation_history", e.getString("continue_prescription_reason"));
            out.add(o);
        }
        return out;
    }

    /** ResExtendedOrder.DataBean. */
    private static JSONObject extendedRow(Call c, JSONObject o) {
        JSONObject p = c.store.find("patients", o.getLongValue("patient_id"));
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"id", "order_no", "create_time", "payment", "continue_prescription_reason",
                "receive_time", "refuse_time", "refuse_cause", "finish_time", "past_history", "height", "weight"}) {
            d.put(k, o.get(k));
        }
        int status = o.getIntValue("order_status");
        d.put("order_status", status);
        d.put("order_status_show", statusShow(status));
        d.put("order_type", 7);
        d.put("order_type_show", "慢病续方");
        d.put("submitter_nickname", p == null ? "" : p.getString("name"));
        if (p != null) {
            JSONObject pi = new JSONObject(true);
            pi.put("patient_name", p.getString("name"));
            pi.put("gender", p.getIntValue("gender"));
            pi.put("age", p.getString("age"));
            pi.put("phone", p.getString("phone"));
            pi.put("uniform_id", "ihp" + p.getLongValue("id")); // the patient's IM account, as ImHandler names it
            d.put("patient_info", pi);
        }
        return d;
    }

    /** Form fields action (receive, refuse, finish) and refuse_cause. */
    private static JSONObject extendedOperation(Call c) {
        JSONObject o = ownExtended(c);
        Map<String, String> form = form(c);
        String action = form.getOrDefault("action", "");
        int status = o.getIntValue("order_status");
        switch (action) {
            case "receive":
                if (status != 4 && status != 8) throw new Fail(400114, "订单状态已变化，请刷新后重试");
                o.put("order_status", 6);
                o.put("receive_time", Store.now());
                break;
            case "refuse":
                if (status != 4 && status != 8) throw new Fail(400114, "订单状态已变化，请刷新后重试");
                String cause = form.getOrDefault("refuse_cause", "").trim();
                if (cause.isEmpty()) throw new Fail(400001, "请输入拒绝原因");
                o.put("order_status", 2);
                o.put("refuse_cause", cause);
                o.put("refuse_time", Store.now());
                break;
            case "finish":
                if (status != 6) throw new Fail(400115, "订单未在问诊中，暂时无法结束");
                o.put("order_status", 12);
                o.put("finish_time", Store.now());
                break;
            default:
                throw new Fail(400000, "参数错误");
        }
        return ok(extendedRow(c, o));
    }

    static Map<String, String> form(Call c) {
        Map<String, String> m = new HashMap<>();
        for (String pair : c.request.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- an audit's history: the doctors' records and prescriptions of its patient's orders ----

    /** Whether an order is the audit's own (related) or one of its patient's (history). */
    private static boolean ofAudit(Call c, JSONObject audit, long orderId, boolean ownOrder) {
        if (ownOrder) return orderId == audit.getLongValue("order_id");
        JSONObject o = c.store.find("orders", orderId);
        return o != null && o.getLongValue("patient_id") == audit.getLongValue("patient_id");
    }

    /** ResHistMedicalRecord: the patient's medical records, newest first. */
    private static JSONObject auditRecords(Call c) {
        pharmacist(c);
        JSONObject a = c.store.need(AUDITS, c.pathId("id"), "审方单不存在");
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject r : Store.sorted(c.store.list(ConsultHandler.RECORDS), "create_time", true)) {
            if (!ofAudit(c, a, r.getLongValue("inquiry_order_id"), false)) continue;
            JSONObject row = new JSONObject(true);
            row.put("medical_record_id", r.getLongValue("id"));
            row.put("clinical_diagnosis", r.getString("clinical_diagnosis"));
            row.put("sign_time", r.getString("create_time"));
            rows.add(row);
        }
        return c.page(rows, "page", "limit");
    }

    /** ResHistoricalPres: the prescriptions of the patient's orders, or of the audit's own order; newest first. */
    private static JSONObject auditPrescriptions(Call c, boolean ownOrder) {
        pharmacist(c);
        JSONObject a = c.store.need(AUDITS, c.pathId("id"), "审方单不存在");
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject p : Store.sorted(c.store.list(ConsultHandler.PRESCRIPTIONS), "create_time", true)) {
            if (!ofAudit(c, a, p.getLongValue("order_id"), ownOrder)) continue;
            JSONArray drugs = new JSONArray();
            for (Object d : p.getJSONArray("drugs")) {
                JSONObject drug = new JSONObject(true);
                drug.put("name", ((JSONObject) d).getString("name"));
                drugs.add(drug);
            }
            JSONObject group = new JSONObject(true);
            group.put("drugs", drugs);
            JSONArray info = new JSONArray();
            info.add(group);
            JSONObject row = new JSONObject(true);
            row.put("prescription_id", p.getLongValue("id"));
            row.put("clinical_diagnosis", p.getString("clinical_diagnosis"));
            row.put("issue_time", p.getString("create_time"));
            row.put("drugs_info", info);
            rows.add(row);
        }
        return c.page(rows, "page", "limit");
    }
}
