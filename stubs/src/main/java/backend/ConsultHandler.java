/* Stand-in for the hospital HTTP API, which can't be had here: the consultation endpoints of common/repo/IHomeService
 * and ICommonService that onlineconsult/ and inquiry/ call (orders, drugs, medical records, prescriptions). */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * The doctor's consultation orders (from the seed's orders and patients; status as Mapping.ORDER_STATUS numbers it,
 * doctor_id 0 is the grab pool), the drug search (seed drugs), the diagnosis dictionary (seed icd10s), medical
 * records and prescriptions of an order, and the free consultations given in a chat ("free_clinics"). Signing a record or a prescription (is_sign) needs the sign password the
 * doctor set (sent as AuthUtil.encPwd makes it) or a passed face check (is_face 1).
 */
final class ConsultHandler {

    static final String RECORDS = "consult_medical_records";
    static final String PRESCRIPTIONS = "consult_prescriptions";

    private static final String[] STATUS_SHOW = {"", "待支付", "待接诊", "问诊中", "已拒绝", "已完成", "已退款", "已取消", "退款中"};
    private static final String[] TYPE_SHOW = {"", "图文问诊", "视频问诊", "慢病续方"};
    /** A prescription's diseases_type and long_medical_flag as the prescription screens name them (from 1). */
    private static final String[] DISEASES_TYPE_SHOW = {"", "普通", "急性病", "慢性病", "未知"};
    private static final String[] LONG_MEDICAL_SHOW = {"", "否", "是", "未知"};

    private ConsultHandler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/online_inquiry/orders/order_list/", ConsultHandler::orderList);
        s.get("api/v1/online_inquiry/orders/list_encrypt/", ConsultHandler::orderList);
        s.get("api/v1/online_inquiry/orders/{id}/order_encrypt/", c -> ok(orderDetail(c, ownOrder(c, c.pathId("id")))));
        s.get("api/v1/pharmacy/drugs", ConsultHandler::drugs);
        s.post("api/v1/online_inquiry/medical_records/add_encrypt/", ConsultHandler::addRecord);
        s.put("api/v1/online_inquiry/medical_records/{id}/modify_encrypt/", ConsultHandler::modifyRecord);
        s.get("api/v1/prescription-orders/{id}/medical_record/", ConsultHandler::orderRecordOrNone);
        s.get("api/v1/prescription-orders/{id}/medical_record/encrypt/", ConsultHandler::orderRecord);
        s.get("api/v1/online_inquiry/medical_records/{id}/info/", ConsultHandler::recordDetail);
        s.get("api/v1/online_inquiry/prescription_audits/{id}/medical_record_encrypt/", ConsultHandler::auditRecord);
        s.post("api/v2/online_inquiry/prescriptions/add/", ConsultHandler::addPrescription);
        s.get("api/v2/online_inquiry/prescriptions/", ConsultHandler::prescriptionList);
        s.get("api/v2/online_inquiry/prescriptions/{id}/", ConsultHandler::prescriptionDetail);
        s.get("api/v2/online_inquiry/prescriptions/{id}/recall/", ConsultHandler::recallable);
        s.put("api/v2/online_inquiry/prescriptions/{id}/modify/", ConsultHandler::modifyPrescription);
        s.get("api/v1/online_inquiry/orders/transfer_list/", ConsultHandler::transferList);
        s.get("api/v1/online_inquiry/orders/{id}/preinquiry_medicalrecord/", ConsultHandler::preinquiryRecord);
        s.put("api/v1/online_inquiry/orders/{id}/modify/", ConsultHandler::modifyOrder);
        s.get("api/v1/online_inquiry/orders/{id}/quick_order_encrypt/", c -> ok(orderDetail(c, openOrder(c))));
        s.put("api/v1/online_inquiry/orders/{id}/modify_quick_order/", ConsultHandler::modifyQuickOrder);
        s.get("api/v1/online_inquiry/orders/{id}/history_prescriptions/", ConsultHandler::historyPrescriptions);
        s.get("api/v1/medical_dict/icd10s/", ConsultHandler::icd10s);
        s.get("api/v1/online_inquiry/orders/{id}/drug_advice/", ConsultHandler::drugAdvice);
        s.post("api/v1/online_inquiry/free_clinic/add/", ConsultHandler::addFreeClinic);
    }

    // ---- orders ----

    private static JSONObject ownOrder(Call c, long id) {
        JSONObject o = c.store.need("orders", id, "订单不存在");
        if (o.getLongValue("doctor_id") != c.account().getLongValue("id")) throw new Fail(400000, "订单不存在");
        return o;
    }

    /** An order as the list rows show it: patient, type, status and income. */
    private static JSONObject orderRow(Call c, JSONObject o) {
        JSONObject p = c.store.find("patients", o.getLongValue("patient_id"));
        int status = o.getIntValue("status");
        int type = o.getIntValue("inquiry_type");
        JSONObject r = new JSONObject(true);
        r.put("id", o.getLongValue("id"));
        r.put("order_no", o.getString("order_no"));
        r.put("patient_name", p == null ? "" : p.getString("name"));
        r.put("gender", p == null ? 0 : p.getIntValue("gender"));
        r.put("age", p == null ? "" : p.getString("age"));
        r.put("order_status", status);
        r.put("order_status_show", status < STATUS_SHOW.length ? STATUS_SHOW[status] : "");
        r.put("inquiry_type", type);
        r.put("order_type", type);
        r.put("order_type_show", type < TYPE_SHOW.length ? TYPE_SHOW[type] : "");
        r.put("create_time", o.getString("create_time"));
        r.put("income", o.getString("price"));
        r.put("payment", o.getString("price"));
        r.put("description", o.getString("menstruation_history")); // the complaint (主诉), as the pre-consultation record names it
        r.put("is_free", o.getDoubleValue("price") == 0);
        return r;
    }

    /**
     * The doctor's orders, newest first; status (when given), the prescription state (tag_search, as
     * prescriptionState numbers it) and a patient-name search narrow them.
     */
    private static JSONObject orderList(Call c) {
        long doctor = c.account().getLongValue("id");
        String status = c.query("status");
        String search = c.query("search");
        String tag = c.query("tag_search");
        Predicate<JSONObject> shown = o -> o.getLongValue("doctor_id") == doctor
                && (status == null || status.isEmpty() || status.equals(o.getString("status")))
                && (tag == null || tag.isEmpty() || tag.equals(prescriptionState(c, o)));
        List<JSONObject> mine = c.store.where("orders", shown);
        PharmacistHandler.asOrders(c.store).stream().filter(shown).forEach(mine::add); // his 慢病续方 orders
        List<JSONObject> rows = Store.sorted(mine, "create_time", true)
                .stream().map(o -> orderRow(c, o))
                .filter(r -> search == null || search.isEmpty() || r.getString("patient_name").contains(search))
                .collect(Collectors.toList());
        return c.page(rows, "page", "page_size");
    }

    /**
     * The order's prescription state as the work platform's filters send it (tag_search): "1" none yet (未开方),
     * "3" its latest prescription refused by the pharmacist (已驳回, status 3), "2" otherwise (已开方).
     */
    private static String prescriptionState(Call c, JSONObject o) {
        List<JSONObject> own = Store.sorted(c.store.where(PRESCRIPTIONS,
                p -> p.getLongValue("order_id") == o.getLongValue("id")), "create_time", true);
        return own.isEmpty() ? "1" : own.get(0).getIntValue("status") == 3 ? "3" : "2";
    }

    /**
     * The order detail screen's order: the row, its chat group, whether its record is signed (a signed one opens
     * read-only) and the patient_info block (phone AES-encrypted, as the bean reads it).
     */
    private static JSONObject orderDetail(Call c, JSONObject o) {
        JSONObject d = orderRow(c, o);
        d.put("status", o.getIntValue("status"));
        d.put("price", o.getString("price"));
        d.put("patient_id", o.getLongValue("patient_id"));
        d.put("group_id", o.getString("group_id")); // the order's chat group (进入问诊)
        d.put("medical_record_is_sign", c.store.where(RECORDS, r -> r.getLongValue("inquiry_order_id") == o.getLongValue("id"))
                .stream().anyMatch(r -> r.getBooleanValue("is_sign")));
        for (String k : new String[]{"receive_time", "refuse_time", "refuse_cause", "finish_time", "refund_time",
                "refund_cause", "update_time", "order_integral"}) {
            d.put(k, o.getString(k));
        }
        d.put("order_time", orderTime(o));
        d.put("submitter_nickname", d.getString("patient_name"));
        JSONObject p = c.store.find("patients", o.getLongValue("patient_id"));
        if (p != null) {
            d.put("phone", p.getString("phone"));
            JSONObject pi = new JSONObject(true);
            pi.put("patient_name", p.getString("name"));
            pi.put("gender", p.getString("gender"));
            pi.put("age", p.getString("age"));
            pi.put("phone", AESUtil.encrypt(p.getString("phone")));
            d.put("patient_info", pi);
        }
        return d;
    }

    /** The caller's own order, or one in the grab pool (no doctor yet), which any doctor may look at. */
    private static JSONObject openOrder(Call c) {
        JSONObject o = c.store.need("orders", c.pathId("id"), "订单不存在");
        return o.getLongValue("doctor_id") == 0 ? o : ownOrder(c, o.getLongValue("id"));
    }

    private static String show(String[] names, int value) {
        return value >= 0 && value < names.length ? names[value] : "";
    }

    /** Seconds a waiting order has waited, or an order under way has left of its 24 hours (order_time). */
    static long orderTime(JSONObject o) {
        long now = System.currentTimeMillis() / 1000;
        if (o.getIntValue("status") == 3 && o.getString("receive_time") != null) {
            return Math.max(0, seconds(o.getString("receive_time")) + 24 * 3600 - now);
        }
        return Math.max(0, now - seconds(o.getString("create_time")));
    }

    private static long seconds(String time) {
        return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Moves the order on: receive (待接诊 → 问诊中) or refuse (→ 已拒绝, with a cause), finish (问诊中 → 已完成) or
     * refund (→ 已退款); each stamps its time (receive_time, refuse_time, ...).
     */
    private static void act(JSONObject o, String action, String cause) {
        int status = o.getIntValue("status");
        switch (action) {
            case "receive":
            case "refuse":
                if (status != 2) throw new Fail(400328, "订单状态已变更，请刷新后重试");
                if (action.equals("refuse")) {
                    if (cause.isEmpty()) throw new Fail(400001, "请输入拒诊原因");
                    o.put("refuse_cause", cause);
                }
                o.put("status", action.equals("receive") ? 3 : 4);
                break;
            case "finish":
            case "refund":
                if (status != 3) throw new Fail(400115, "当前订单不在问诊中");
                if (action.equals("refund")) o.put("refund_cause", cause);
                o.put("status", action.equals("finish") ? 5 : 6);
                break;
            default:
                throw new Fail(400001, "参数错误");
        }
        o.put(action + "_time", Store.now());
        o.put("update_time", Store.now());
    }

    /** Form fields action (receive 接诊, refuse 拒诊, finish 结束问诊, refund 退费) and refuse_cause, on the caller's order. */
    private static JSONObject modifyOrder(Call c) {
        JSONObject o = ownOrder(c, c.pathId("id"));
        Map<String, String> form = PharmacistHandler.form(c);
        act(o, form.getOrDefault("action", ""), form.getOrDefault("refuse_cause", "").trim());
        return ok(orderDetail(c, o));
    }

    /** 快速接诊 (body action): receive takes a pool order (抢单) for the caller; finish ends the caller's order (义诊). */
    private static JSONObject modifyQuickOrder(Call c) {
        JSONObject o = c.store.need("orders", c.pathId("id"), "订单不存在");
        String action = String.valueOf(c.body().getString("action"));
        if (action.equals("receive")) {
            if (o.getLongValue("doctor_id") != 0) throw new Fail(400002, "该订单已被其他医生接诊");
            act(o, action, "");
            o.put("doctor_id", c.accountId());
        } else {
            act(ownOrder(c, o.getLongValue("id")), action, "");
        }
        return ok(orderDetail(c, o));
    }

    /**
     * The prescriptions of the order's patient, newest first (ResHistoricalPres; the template screen's 历史处方 reads
     * the same rows as ResPrescriptionsTemplateList).
     */
    private static JSONObject historyPrescriptions(Call c) {
        long patient = openOrder(c).getLongValue("patient_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Store.sorted(c.store.list(PRESCRIPTIONS), "create_time", true)) {
            JSONObject o = c.store.find("orders", p.getLongValue("order_id"));
            if (o == null || o.getLongValue("patient_id") != patient) continue;
            JSONObject r = new JSONObject(true);
            r.put("id", p.getLongValue("id"));
            r.put("prescription_id", p.getLongValue("id"));
            r.put("issue_time", p.getString("create_time"));
            r.put("clinic_time", p.getString("create_time"));
            for (String k : new String[]{"clinical_diagnosis", "clinical_diagnosis_code", "clinical_diagnosis_type",
                    "diseases_type", "long_medical_flag", "remark"}) {
                r.put(k, p.get(k));
            }
            r.put("drugs_info", drugGroups(p));
            rows.add(r);
        }
        return c.page(rows, "page", "limit");
    }

    /** The diagnosis dictionary (seed "icd10s": code, name, type): the rows whose name or code holds the search text. */
    private static JSONObject icd10s(Call c) {
        String search = c.query("search") == null ? "" : c.query("search").trim();
        JSONArray rows = new JSONArray();
        for (JSONObject d : c.store.list("icd10s")) {
            if (d.getString("name").contains(search) || d.getString("code").contains(search.toUpperCase())) {
                rows.add(Store.visible(d));
            }
        }
        return ok(rows);
    }

    /** A medication consultation of the caller (ResMedicationConsultation): the order, its patient, its last prescription. */
    private static JSONObject drugAdvice(Call c) {
        JSONObject o = ownOrder(c, c.pathId("id"));
        JSONObject row = orderDetail(c, o);
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"id", "group_id", "description"}) d.put(k, row.get(k));
        d.put("submitter_nickname", row.getString("patient_name"));
        JSONObject info = new JSONObject(true);
        for (String k : new String[]{"order_type", "order_type_show", "order_no", "payment", "create_time",
                "inquiry_type", "order_status", "order_status_show", "receive_time", "finish_time", "refuse_time",
                "refuse_cause", "refund_time", "refund_cause"}) {
            info.put(k, row.get(k));
        }
        d.put("order_info", info);
        JSONObject p = c.store.find("patients", o.getLongValue("patient_id"));
        if (p != null) {
            JSONObject pi = new JSONObject(true);
            pi.put("patient_name", p.getString("name"));
            pi.put("gender", p.getIntValue("gender"));
            pi.put("gender_show", p.getIntValue("gender") == 1 ? "男" : "女");
            pi.put("age", p.getString("age"));
            pi.put("height", p.getString("height"));
            pi.put("weight", p.getString("weight"));
            d.put("patient_info", pi);
        }
        List<JSONObject> prescriptions = c.store.where(PRESCRIPTIONS, x -> x.getLongValue("order_id") == o.getLongValue("id"));
        if (!prescriptions.isEmpty()) {
            JSONObject last = prescriptions.get(prescriptions.size() - 1);
            JSONObject rp = new JSONObject(true);
            rp.put("id", last.getLongValue("id"));
            rp.put("doctor_name", c.account().getString("name"));
            rp.put("create_time", last.getString("create_time"));
            rp.put("clinical_diagnosis", last.getString("clinical_diagnosis"));
            rp.put("remark", last.getString("remark"));
            rp.put("prescription_info", last.getJSONArray("drugs"));
            d.put("prescription", rp);
        }
        return ok(d);
    }

    /** 义诊: a free 24-hour consultation for the patient of the caller's chat group (body group_id, send_time). */
    private static JSONObject addFreeClinic(Call c) {
        String group = c.need("group_id", "会话");
        long me = c.accountId();
        JSONObject order = c.store.where("orders", o -> group.equals(o.getString("group_id"))
                && o.getLongValue("doctor_id") == me).stream().findFirst()
                .orElseThrow(() -> new Fail(400001, "未找到该会话的问诊订单"));
        JSONObject f = new JSONObject(true);
        f.put("group_id", group);
        f.put("order_id", order.getLongValue("id"));
        f.put("patient_id", order.getLongValue("patient_id"));
        f.put("doctor_id", me);
        f.put("send_time", c.body().getLongValue("send_time"));
        c.store.insert("free_clinics", f);
        return ok();
    }

    // ---- drugs ----

    /** Drugs whose name contains the search text, in the shape of DrugsInfo.DataBean. */
    private static JSONObject drugs(Call c) {
        String search = c.query("search");
        List<JSONObject> rows = c.store.where("drugs", d -> search == null || d.getString("name").contains(search))
                .stream().map(d -> {
                    JSONObject r = new JSONObject(true);
                    r.put("id", d.getLongValue("id"));
                    r.put("name", d.getString("name"));
                    r.put("commodity_name", d.getString("name"));
                    r.put("specification", d.getString("spec"));
                    r.put("dosage_form_show", d.getString("dosage_form"));
                    r.put("stock_unit", d.getString("unit"));
                    r.put("stock_price", d.getString("price"));
                    r.put("drug_manufacturer", d.getString("manufacturer"));
                    return r;
                }).collect(Collectors.toList());
        return c.page(rows, "page", "page_size");
    }

    // ---- signing ----

    /** A signed (is_sign) record or prescription needs the doctor's sign password, or a passed face check. */
    static void checkSign(Call c, JSONObject body) {
        if (!body.getBooleanValue("is_sign") || body.getIntValue("is_face") == 1) return;
        if (!UserHandler.isSignPassword(c.account(), body.getString("ca_password"))) {
            throw new Fail(400486, "签名密码错误");
        }
    }

    // ---- medical records ----

    private static JSONObject recordOut(Call c, JSONObject r) {
        JSONObject o = Store.visible(r);
        JSONObject order = c.store.find("orders", r.getLongValue("inquiry_order_id"));
        JSONObject p = order == null ? null : c.store.find("patients", order.getLongValue("patient_id"));
        if (p != null) {
            o.put("patient_name", p.getString("name"));
            o.put("patient_gender", p.getIntValue("gender"));
            o.put("patient_age", p.getString("age"));
        }
        JSONObject doctor = order == null ? null : c.store.find("accounts", order.getLongValue("doctor_id"));
        o.put("doctor_name", doctor == null ? "" : doctor.getString("name"));
        o.put("clinical_time", r.getString("create_time"));
        return o;
    }

    private static JSONObject recordFields(Call c, JSONObject into) {
        JSONObject b = c.body();
        into.put("clinical_diagnosis", c.need("clinical_diagnosis", "诊断"));
        into.put("chief_complaint", c.need("chief_complaint", "主诉"));
        for (String k : new String[]{"clinical_diagnosis_code", "history_of_allergry", "history_of_past_illness",
                "history_of_present_illness", "supplementary_examination", "suggestions", "medical_advice"}) {
            into.put(k, b.getString(k));
        }
        into.put("clinical_diagnosis_type", b.getIntValue("clinical_diagnosis_type"));
        into.put("is_treat", "1".equals(b.getString("is_treat")) || "true".equals(b.getString("is_treat")));
        into.put("is_sign", b.getBooleanValue("is_sign"));
        return into;
    }

    private static JSONObject addRecord(Call c) {
        JSONObject order = ownOrder(c, c.body().getLongValue("inquiry_order_id"));
        checkSign(c, c.body());
        if (!c.store.where(RECORDS, r -> r.getLongValue("inquiry_order_id") == order.getLongValue("id")).isEmpty()) {
            throw new Fail(400000, "该问诊已有病历");
        }
        JSONObject r = new JSONObject(true);
        r.put("inquiry_order_id", order.getLongValue("id"));
        c.store.insert(RECORDS, recordFields(c, r));
        return ok(recordOut(c, r));
    }

    private static JSONObject modifyRecord(Call c) {
        JSONObject r = c.store.need(RECORDS, c.pathId("id"), "病历不存在");
        ownOrder(c, r.getLongValue("inquiry_order_id"));
        checkSign(c, c.body());
        recordFields(c, r);
        return ok(recordOut(c, r));
    }

    private static JSONObject orderRecord(Call c) {
        JSONObject order = ownOrder(c, c.pathId("id"));
        return c.store.where(RECORDS, r -> r.getLongValue("inquiry_order_id") == order.getLongValue("id")).stream()
                .findFirst().map(r -> ok(recordOut(c, r))).orElseThrow(() -> new Fail(400000, "暂无病历"));
    }

    /** The order's record for the record editor; an order without one answers without data (the editor opens empty). */
    private static JSONObject orderRecordOrNone(Call c) {
        JSONObject order = ownOrder(c, c.pathId("id"));
        return c.store.where(RECORDS, r -> r.getLongValue("inquiry_order_id") == order.getLongValue("id")).stream()
                .findFirst().map(r -> ok(recordOut(c, r))).orElseGet(() -> {
                    JSONObject none = ok();
                    none.remove("data");
                    return none;
                });
    }

    /** One record by its id (RecordDetail's media_id), for the doctor of its order. */
    private static JSONObject recordDetail(Call c) {
        JSONObject r = c.store.need(RECORDS, c.pathId("id"), "病历不存在");
        ownOrder(c, r.getLongValue("inquiry_order_id"));
        return ok(recordOut(c, r));
    }

    /** The record of an audited prescription's order (RecordDetail's pre_id), for pharmacists. */
    private static JSONObject auditRecord(Call c) {
        if (c.account().getIntValue("profession") != 2) throw new Fail(400403, "仅药师可审核处方");
        long order = c.store.need("prescription_audits", c.pathId("id"), "审方不存在").getLongValue("order_id");
        return c.store.where(RECORDS, r -> r.getLongValue("inquiry_order_id") == order).stream()
                .findFirst().map(r -> ok(recordOut(c, r))).orElseThrow(() -> new Fail(400000, "暂无病历"));
    }

    // ---- prescriptions ----

    private static JSONObject addPrescription(Call c) {
        JSONObject p = new JSONObject(true);
        p.put("order_id", ownOrder(c, c.body().getLongValue("order_id")).getLongValue("id"));
        c.store.insert(PRESCRIPTIONS, prescriptionFields(c, p));
        PharmacistHandler.fileAudit(c, p);
        JSONObject d = new JSONObject();
        d.put("prescription_id", p.getLongValue("id"));
        return ok(d);
    }

    /** The request's diagnosis, drugs and signing, stored into p (a new prescription or one changed in place). */
    private static JSONObject prescriptionFields(Call c, JSONObject p) {
        JSONObject b = c.body();
        String diagnosis = c.need("clinical_diagnosis", "诊断");
        JSONArray drugs = b.getJSONArray("drugs");
        if (drugs == null || drugs.isEmpty()) throw new Fail(400001, "请添加药品");
        JSONArray stored = new JSONArray();
        for (Object x : drugs) {
            JSONObject item = (JSONObject) x;
            JSONObject drug = c.store.need("drugs", item.getLongValue("drug_id"), "药品不存在");
            JSONObject s = new JSONObject(true);
            s.putAll(item);
            s.put("drug_name", drug.getString("name"));
            s.put("name", drug.getString("name"));
            s.put("specifications", drug.getString("spec"));
            s.put("drug_manufacturer", drug.getString("manufacturer"));
            s.put("dosage_form", drug.getString("dosage_form"));
            s.put("stock_price", drug.getString("price"));
            s.put("sale_status", drug.getOrDefault("sale_status", 1)); // 1 on sale: the editor reopens only those
            // the usage line as the drug editor (AddWestMedicineActivity) writes it
            s.put("usage_format", String.format("%s 一次%s%s %s 共%s天", item.getOrDefault("usage", ""),
                    item.getOrDefault("number", ""), item.getOrDefault("onetime_unit_name", ""),
                    item.getOrDefault("freq", ""), item.getOrDefault("days_of_medication", "")));
            stored.add(s);
        }
        checkSign(c, b);
        p.put("clinical_diagnosis", diagnosis);
        p.put("clinical_diagnosis_code", b.getString("clinical_diagnosis_code"));
        p.put("clinical_diagnosis_type", b.getIntValue("clinical_diagnosis_type"));
        p.put("diseases_type", b.getIntValue("diseases_type"));
        p.put("long_medical_flag", b.getIntValue("long_medical_flag"));
        p.put("prescription_category", b.getIntValue("prescription_category"));
        p.put("remark", b.getString("remark"));
        p.put("is_sign", b.getBooleanValue("is_sign"));
        // 1 sent to the pharmacist (signed), 0 saved unsent
        p.put("status", b.getBooleanValue("is_sign") ? 1 : 0);
        p.put("drugs", stored);
        return p;
    }

    /**
     * A change of the caller's prescription: action "recall" takes a sent one back, out of the pharmacists' list, while
     * the recall check allows it (status 4, which 本次处方 reopens in the prescription editor); without an action the
     * request is stored over it as addPrescription stores a new one (an edited draft saved or sent, a refused one
     * signed again), a sent one filed for audit again.
     */
    private static JSONObject modifyPrescription(Call c) {
        JSONObject p = c.store.need(PRESCRIPTIONS, c.pathId("id"), "处方不存在");
        if ("recall".equals(c.body().getString("action"))) {
            recallable(c);
            p.put("status", 4);
            PharmacistHandler.withdrawAudit(c, p);
        } else {
            ownOrder(c, p.getLongValue("order_id"));
            prescriptionFields(c, p);
            PharmacistHandler.fileAudit(c, p);
        }
        JSONObject d = new JSONObject();
        d.put("prescription_id", p.getLongValue("id"));
        return ok(d);
    }

    private static JSONObject prescriptionDetail(Call c) {
        JSONObject p = c.store.need(PRESCRIPTIONS, c.pathId("id"), "处方不存在");
        JSONObject order = ownOrder(c, p.getLongValue("order_id"));
        JSONObject patient = c.store.find("patients", order.getLongValue("patient_id"));
        JSONObject d = new JSONObject(true);
        d.put("id", p.getLongValue("id"));
        d.put("order_id", order.getLongValue("id"));
        d.put("order_status", order.getIntValue("status"));
        d.put("clinical_diagnosis", p.getString("clinical_diagnosis"));
        d.put("clinical_diagnosis_code", p.getString("clinical_diagnosis_code"));
        d.put("clinical_diagnosis_type", p.getIntValue("clinical_diagnosis_type"));
        d.put("diseases_type", p.getIntValue("diseases_type"));
        d.put("long_medical_flag", p.getIntValue("long_medical_flag"));
        d.put("diseases_type_show", show(DISEASES_TYPE_SHOW, p.getIntValue("diseases_type")));
        d.put("long_medical_flag_show", show(LONG_MEDICAL_SHOW, p.getIntValue("long_medical_flag")));
        d.put("doctor_remark", p.getString("remark"));
        JSONObject pi = new JSONObject(true);
        if (patient != null) {
            pi.put("patient_name", patient.getString("name"));
            pi.put("patient_age", patient.getString("age"));
            pi.put("gender", patient.getIntValue("gender"));
            pi.put("patient_gender_show", patient.getIntValue("gender") == 1 ? "男" : "女");
        }
        d.put("patient_info", pi);
        d.put("audit_time", p.getString("audit_time"));
        d.put("prescription_info", prescriptionInfo(c, p));
        return ok(d);
    }

    /**
     * The prescription block (prescription_info) of the doctor's detail and of the pharmacist's audit: by the caller,
     * its doctor, with the pharmacist's verdict (status, unpass_reason) and the drugs.
     */
    static JSONObject prescriptionInfo(Call c, JSONObject p) {
        JSONObject info = new JSONObject(true);
        info.put("order_id", p.getLongValue("order_id"));
        info.put("doctor_name", c.account().getString("name"));
        JSONObject dept = c.store.find("departments", c.account().getLongValue("department_id"));
        info.put("clinical_department", dept == null ? "" : dept.getString("name"));
        info.put("create_time", p.getString("create_time"));
        info.put("clinical_diagnosis", p.getString("clinical_diagnosis"));
        info.put("status", p.getIntValue("status"));
        info.put("unpass_reason", p.getString("unpass_reason"));
        info.put("prescription_category", p.getIntValue("prescription_category"));
        info.put("remark", p.getString("remark"));
        info.put("is_sign", p.getBooleanValue("is_sign"));
        info.put("prescription_drugs", drugGroups(p));
        return info;
    }

    /** A prescription's drugs as the screens read them: one group (group_id 1) holding them all. */
    private static JSONArray drugGroups(JSONObject p) {
        JSONObject group = new JSONObject(true);
        group.put("group_id", 1);
        group.put("drugs", p.getJSONArray("drugs"));
        JSONArray groups = new JSONArray();
        groups.add(group);
        return groups;
    }

    /** The order's prescriptions, western (category 1) and Chinese (category 2) apart. */
    private static JSONObject prescriptionList(Call c) {
        JSONObject order = ownOrder(c, Long.parseLong(c.query("order_id")));
        JSONArray west = new JSONArray();
        JSONArray east = new JSONArray();
        for (JSONObject p : c.store.where(PRESCRIPTIONS, x -> x.getLongValue("order_id") == order.getLongValue("id"))) {
            JSONObject r = new JSONObject(true);
            r.put("prescription_id", p.getLongValue("id"));
            r.put("issue_time", p.getString("create_time"));
            r.put("clinical_diagnosis", p.getString("clinical_diagnosis"));
            r.put("prescription_status", p.getIntValue("status"));
            if (p.getIntValue("prescription_category") == 2) {
                east.add(r);
            } else {
                r.put("drugs", p.getJSONArray("drugs"));
                west.add(r);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("order_id", order.getLongValue("id"));
        d.put("order_status", order.getIntValue("status"));
        d.put("west", west);
        d.put("east", east);
        return ok(d);
    }

    /**
     * The referrals of the doctor's orders, newest first: rows of "order_transfers" (order_id,
     * after_transfer_department, transfer_explain, create_time, receive_time) with the order's patient and number.
     */
    private static JSONObject transferList(Call c) {
        long doctor = c.accountId();
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject t : Store.sorted(c.store.list("order_transfers"), "create_time", true)) {
            JSONObject o = c.store.find("orders", t.getLongValue("order_id"));
            if (o == null || o.getLongValue("doctor_id") != doctor) continue;
            JSONObject order = orderRow(c, o);
            JSONObject r = Store.visible(t);
            JSONObject patient = new JSONObject(true);
            patient.put("name", order.getString("patient_name"));
            patient.put("gender_show", order.getIntValue("gender") == 1 ? "男" : "女");
            patient.put("age", order.getString("age"));
            r.put("patient_info", patient);
            JSONObject info = new JSONObject(true);
            info.put("order_no", order.getString("order_no"));
            info.put("order_type", order.getString("order_type_show"));
            r.put("order_info", info);
            rows.add(r);
        }
        return c.page(rows, "page", "limit");
    }

    /** What the patient told before the consultation (ResReadyConsultMedicalRecord): the order's complaint and histories. */
    private static JSONObject preinquiryRecord(Call c) {
        JSONObject o = ownOrder(c, c.pathId("id"));
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"menstruation_history", "history_of_present_illness", "history_of_allergry",
                "history_of_past_illness"}) {
            d.put(k, o.getString(k));
        }
        for (String k : new String[]{"clinical_diagnosis", "question"}) {
            d.put(k, o.containsKey(k) ? o.getJSONArray(k) : new JSONArray());
        }
        return ok(d);
    }

    /** Whether the caller's sent prescription can still be recalled: only while it waits for the audit (status 1). */
    private static JSONObject recallable(Call c) {
        JSONObject p = c.store.need(PRESCRIPTIONS, c.pathId("id"), "处方不存在");
        ownOrder(c, p.getLongValue("order_id"));
        if (p.getIntValue("status") != 1) throw new Fail(400000, "该处方当前不可撤回");
        return ok();
    }
}
