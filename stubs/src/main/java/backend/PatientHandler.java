/* Stand-in for the hospital HTTP API, which can't be had here: the patient-management endpoints of
 * common/repo/IHomeService that patientmanagement/ calls (patients by group, groups and their edits, adding a patient,
 * remarks, search, their records and prescriptions) and the articles a doctor sends to patients. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * The logged-in doctor's patients (seed "patients" with doctor_id and im_group_id, their chat group; group_id 0 or
 * absent is "未分组"), their groups ("patient_groups": doctor_id, group_name, sort: the place adjust_order gave) and
 * remarks ("patient_remarks": patient_id, remark, pictures).
 */
final class PatientHandler {

    static final String GROUPS = "patient_groups";
    static final String REMARKS = "patient_remarks";
    static final String UNGROUPED = "未分组";

    private PatientHandler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/patient/patients/list_encrypt/", PatientHandler::patientsByGroup);
        s.get("api/v1/patient/patients/patient_register/", c -> ok(new JSONArray()));
        s.get("api/v1/patient/groups/list_encrypt/", PatientHandler::groups);
        s.post("api/v1/patient/patients/", PatientHandler::addPatient);
        s.get("api/v1/patient/patients/{id}/info/", PatientHandler::patientInfo);
        s.get("api/v1/patient/remarks/", PatientHandler::remarks);
        s.post("api/v1/patient/remarks/", PatientHandler::addRemark);
        s.get("api/v1/patient/remarks/{id}/", c -> ok(remarkRow(ownRemark(c))));
        s.put("api/v1/patient/remarks/{id}/", PatientHandler::changeRemark);
        s.get("api/v1/patient/patients/attention/", PatientHandler::attention);
        s.post("api/v1/patient/groups/add/", PatientHandler::addGroup);
        s.put("api/v1/patient/groups/{id}/modify/", PatientHandler::renameGroup);
        s.delete("api/v1/patient/groups/{id}/", PatientHandler::deleteGroup);
        s.post("api/v1/patient/groups/adjust_order/", PatientHandler::adjustGroupOrder);
        s.put("api/v1/patient/patients/{id}/change_group/", PatientHandler::changeGroup);
        s.put("api/v1/patient/patients/{id}/change_attention/", c -> {
            ownPatient(c, c.pathId("id")).put("is_attention", c.body().getBooleanValue("is_attention"));
            return ok();
        });
        s.get("api/v1/patient/patients/no_group_encrypt/", PatientHandler::search);
        s.get("api/v1/patient/patients/{id}/platemr/", PatientHandler::historicalRecords);
        s.get("api/v1/patient/patients/{id}/platrp/", PatientHandler::historicalPrescriptions);
        s.get("api/v1/patient/patients/content/", PatientHandler::contentForSend);
    }

    private static List<JSONObject> patientsOf(Call c) {
        long doctor = c.accountId();
        return c.store.where("patients", p -> p.getLongValue("doctor_id") == doctor);
    }

    /** The caller's groups in the order adjust_order gave ("sort"); those it never placed follow in stored order. */
    private static List<JSONObject> groupsOf(Call c) {
        long doctor = c.accountId();
        List<JSONObject> groups = c.store.where(GROUPS, g -> g.getLongValue("doctor_id") == doctor);
        groups.sort(java.util.Comparator.comparingInt(
                g -> g.containsKey("sort") ? g.getIntValue("sort") : Integer.MAX_VALUE));
        return groups;
    }

    private static JSONObject ownGroup(Call c, long id) {
        JSONObject g = c.store.need(GROUPS, id, "分组不存在");
        if (g.getLongValue("doctor_id") != c.accountId()) throw new Fail(400000, "分组不存在");
        return g;
    }

    private static JSONObject ownPatient(Call c, long id) {
        JSONObject p = c.store.need("patients", id, "患者不存在");
        if (p.getLongValue("doctor_id") != c.accountId()) throw new Fail(400000, "患者不存在");
        return p;
    }

    /** A patient as ResPatientsGroupList.Patient reads it. */
    private static JSONObject patientRow(JSONObject p) {
        int gender = p.getIntValue("gender");
        JSONObject r = new JSONObject(true);
        r.put("patient_id", p.getLongValue("id"));
        r.put("patient_name", p.getString("name"));
        r.put("patient_age", p.getString("age"));
        r.put("patient_gender", gender);
        r.put("patient_gender_display", gender == 1 ? "男" : gender == 2 ? "女" : "未知");
        r.put("is_registered", p.getBooleanValue("is_registered"));
        r.put("is_attention", p.getBooleanValue("is_attention"));
        r.put("patient_partrait", "");
        r.put("group_id", p.getIntValue("group_id"));
        r.put("patient_phone_num", p.getString("phone"));
        r.put("is_send_sms", false);
        r.put("im_group_id", p.getString("im_group_id")); // the patient's chat group (mass messages go there)
        return r;
    }

    /** The doctor's groups in stored order, each with its patients, then "未分组" for the rest. */
    private static JSONObject patientsByGroup(Call c) {
        List<JSONObject> patients = patientsOf(c);
        JSONArray data = new JSONArray();
        for (JSONObject g : groupsOf(c)) {
            long gid = g.getLongValue("id");
            data.add(group(g.getString("group_name"), patients, p -> p.getLongValue("group_id") == gid));
        }
        data.add(group(UNGROUPED, patients, p -> c.store.find(GROUPS, p.getLongValue("group_id")) == null));
        return ok(data);
    }

    private static JSONObject group(String name, List<JSONObject> patients, java.util.function.Predicate<JSONObject> in) {
        JSONArray list = new JSONArray();
        for (JSONObject p : patients) if (in.test(p)) list.add(patientRow(p));
        JSONObject g = new JSONObject(true);
        g.put("group_name", name);
        g.put("patient_list", list);
        return g;
    }

    /** The groups a patient can be put in (ResGroups: name, group_id). */
    private static JSONObject groups(Call c) {
        JSONArray data = new JSONArray();
        for (JSONObject g : groupsOf(c)) {
            JSONObject r = new JSONObject(true);
            r.put("name", g.getString("group_name"));
            r.put("group_id", g.getLongValue("id"));
            data.add(r);
        }
        return ok(data);
    }

    /** ReqPatientInfo(2): name, gender, birth_date, phone_num (11 digits, not yet one of the doctor's), group_id. */
    private static JSONObject addPatient(Call c) {
        JSONObject b = c.body();
        String name = c.need("name", "患者姓名");
        String phone = b.getString("phone_num");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400456, "手机号不合法");
        for (JSONObject p : patientsOf(c)) {
            if (phone.equals(p.getString("phone"))) throw new Fail(400457, "该患者已存在");
        }
        long groupId = b.getLongValue("group_id");
        if (groupId != 0) ownGroup(c, groupId);
        JSONObject p = new JSONObject(true);
        p.put("name", name);
        p.put("gender", b.getIntValue("gender"));
        p.put("birth_date", b.getString("birth_date"));
        p.put("age", age(b.getString("birth_date")));
        p.put("phone", phone);
        p.put("doctor_id", c.accountId());
        p.put("group_id", groupId);
        p.put("is_attention", b.getBooleanValue("is_attention"));
        p.put("create_time", Store.now());
        c.store.insert("patients", p);
        return ok();
    }

    private static int age(String birthDate) {
        try {
            return Period.between(LocalDate.parse(birthDate), LocalDate.now()).getYears();
        } catch (DateTimeParseException | NullPointerException e) {
            throw new Fail(400001, "请选择出生日期");
        }
    }

    /** ResPatientInfo: the patient with its group. */
    private static JSONObject patientInfo(Call c) {
        JSONObject p = ownPatient(c, c.pathId("id"));
        JSONObject g = c.store.find(GROUPS, p.getLongValue("group_id"));
        int gender = p.getIntValue("gender");
        JSONObject d = new JSONObject(true);
        d.put("name", p.getString("name"));
        d.put("patient_age", p.getString("age"));
        d.put("gender_display", gender == 1 ? "男" : gender == 2 ? "女" : "未知");
        d.put("phone_num", p.getString("phone"));
        d.put("is_attention", p.getBooleanValue("is_attention"));
        d.put("group_id", p.getString("im_group_id"));
        JSONObject gi = new JSONObject(true);
        gi.put("group_id", g == null ? 0 : g.getLongValue("id"));
        gi.put("group_name", g == null ? UNGROUPED : g.getString("group_name"));
        d.put("group_info", gi);
        return ok(d);
    }

    private static JSONObject remarkRow(JSONObject r) {
        JSONObject o = new JSONObject(true);
        o.put("id", r.getLongValue("id"));
        o.put("remark", r.getString("remark"));
        o.put("pictures", r.getJSONArray("pictures") == null ? new JSONArray() : r.getJSONArray("pictures"));
        o.put("create_time", r.getString("create_time"));
        return o;
    }

    private static JSONObject ownRemark(Call c) {
        JSONObject r = c.store.need(REMARKS, c.pathId("id"), "备注不存在");
        if (r.getLongValue("doctor_id") != c.accountId()) throw new Fail(400000, "备注不存在");
        return r;
    }

    /** One patient's remarks, newest first, ten a page. */
    private static JSONObject remarks(Call c) {
        long patient = ownPatient(c, c.queryInt("patient_id", 0)).getLongValue("id");
        JSONArray rows = new JSONArray();
        for (JSONObject r : Store.sorted(c.store.where(REMARKS, r -> r.getLongValue("patient_id") == patient), "id", true)) {
            rows.add(remarkRow(r));
        }
        return c.page(rows, "page", "limit");
    }

    /** ReqAddRemarks: remark (required, at most 500 characters), patient_id, pictures. */
    private static JSONObject addRemark(Call c) {
        JSONObject b = c.body();
        String text = remarkText(c);
        ownPatient(c, b.getLongValue("patient_id"));
        JSONObject r = new JSONObject(true);
        r.put("patient_id", b.getLongValue("patient_id"));
        r.put("doctor_id", c.accountId());
        r.put("remark", text);
        r.put("pictures", b.getJSONArray("pictures") == null ? new JSONArray() : b.getJSONArray("pictures"));
        r.put("create_time", Store.now());
        c.store.insert(REMARKS, r);
        return ok();
    }

    private static JSONObject changeRemark(Call c) {
        JSONObject r = ownRemark(c);
        r.put("remark", remarkText(c));
        if (c.body().containsKey("pictures")) r.put("pictures", c.body().getJSONArray("pictures"));
        return ok();
    }

    private static String remarkText(Call c) {
        String text = c.need("remark", "备注内容");
        if (text.length() > 500) throw new Fail(400001, "备注内容不能超过500字");
        return text;
    }

    /** The doctor's specially followed patients (is_attention), a page of patient rows (ResSpacial). */
    private static JSONObject attention(Call c) {
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject p : patientsOf(c)) if (p.getBooleanValue("is_attention")) rows.add(patientRow(p));
        return c.page(rows, "page", "limit");
    }

    /** ReqGroupInfo's name for a group of the caller's: not "未分组", not another of the caller's groups than this one. */
    private static String groupName(Call c, JSONObject renamed) {
        String name = c.need("name", "分组名称");
        if (UNGROUPED.equals(name)) throw new Fail(400001, "组名不能为未分组");
        for (JSONObject g : groupsOf(c)) {
            if (g != renamed && name.equals(g.getString("group_name"))) throw new Fail(400001, "该分组已存在");
        }
        return name;
    }

    /** ReqGroupInfo: a new group of the caller's, named. */
    private static JSONObject addGroup(Call c) {
        JSONObject g = new JSONObject(true);
        g.put("doctor_id", c.accountId());
        g.put("group_name", groupName(c, null));
        c.store.insert(GROUPS, g);
        return ok();
    }

    /** ReqGroupInfo: the group's new name. */
    private static JSONObject renameGroup(Call c) {
        JSONObject group = ownGroup(c, c.pathId("id"));
        group.put("group_name", groupName(c, group));
        return ok();
    }

    /** Removes the group; its patients are left ungrouped (group_id 0). */
    private static JSONObject deleteGroup(Call c) {
        long id = ownGroup(c, c.pathId("id")).getLongValue("id");
        for (JSONObject p : patientsOf(c)) if (p.getLongValue("group_id") == id) p.put("group_id", 0);
        c.store.remove(GROUPS, id);
        return ok();
    }

    /** The caller's group ids (strings) in their new order. */
    private static JSONObject adjustGroupOrder(Call c) {
        JSONArray ids = c.bodyArray();
        for (int i = 0; i < ids.size(); i++) ownGroup(c, ids.getLongValue(i)).put("sort", i);
        return ok();
    }

    /** ReqChangeGroup: moves the patient to one of the caller's groups (0: 未分组). */
    private static JSONObject changeGroup(Call c) {
        JSONObject p = ownPatient(c, c.pathId("id"));
        long groupId = c.body().getLongValue("group_id");
        if (groupId != 0) ownGroup(c, groupId);
        p.put("group_id", groupId);
        return ok();
    }

    /** The caller's patients whose name holds patient_name (ResSearchPatient), each with its group's name. */
    private static JSONObject search(Call c) {
        String name = c.query("patient_name") == null ? "" : c.query("patient_name").trim();
        JSONArray rows = new JSONArray();
        for (JSONObject p : patientsOf(c)) {
            if (!p.getString("name").contains(name)) continue;
            JSONObject r = patientRow(p);
            JSONObject g = c.store.find(GROUPS, p.getLongValue("group_id"));
            r.put("group_name", g == null ? UNGROUPED : g.getString("group_name"));
            rows.add(r);
        }
        return ok(rows);
    }

    /** Whether an order is one of the caller's with the patient of the path. */
    private static java.util.function.Predicate<Long> ordersOf(Call c) {
        long patient = ownPatient(c, c.pathId("id")).getLongValue("id");
        long doctor = c.accountId();
        return id -> {
            JSONObject o = c.store.find("orders", id);
            return o != null && o.getLongValue("patient_id") == patient && o.getLongValue("doctor_id") == doctor;
        };
    }

    /** The patient's medical records from the caller's consultations, newest first (ResHistoricalMedical). */
    private static JSONObject historicalRecords(Call c) {
        java.util.function.Predicate<Long> mine = ordersOf(c);
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject r : Store.sorted(c.store.list(ConsultHandler.RECORDS), "create_time", true)) {
            if (!mine.test(r.getLongValue("inquiry_order_id"))) continue;
            JSONObject row = new JSONObject(true);
            row.put("id", r.getLongValue("id"));
            row.put("clinical_diagnosis", r.getString("clinical_diagnosis"));
            row.put("clinical_time", r.getString("create_time"));
            rows.add(row);
        }
        return c.page(rows, "page", "limit");
    }

    /** The patient's prescriptions from the caller's consultations, newest first (ResHistoricalPrescription). */
    private static JSONObject historicalPrescriptions(Call c) {
        java.util.function.Predicate<Long> mine = ordersOf(c);
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject p : Store.sorted(c.store.list(ConsultHandler.PRESCRIPTIONS), "create_time", true)) {
            if (!mine.test(p.getLongValue("order_id"))) continue;
            List<String> names = new java.util.ArrayList<>();
            for (Object d : p.getJSONArray("drugs")) names.add(((JSONObject) d).getString("name"));
            JSONObject row = new JSONObject(true);
            row.put("id", p.getLongValue("id"));
            row.put("clinical_diagnosis", p.getString("clinical_diagnosis"));
            row.put("drug_name", String.join("、", names));
            row.put("sign_time", p.getString("create_time"));
            rows.add(row);
        }
        return c.page(rows, "page", "limit");
    }

    /** Published articles (license_status 7) a doctor may send to patients, by title (search), with their authors. */
    private static JSONObject contentForSend(Call c) {
        String search = c.query("search") == null ? "" : c.query("search");
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject r : Store.sorted(c.store.list("publish_contents"), "update_time", true)) {
            if (r.getIntValue("license_status") != 7 || !String.valueOf(r.getString("title")).contains(search)) continue;
            JSONObject v = Store.visible(r);
            JSONObject author = c.store.find("accounts", r.getLongValue("account_id"));
            v.putIfAbsent("abstractX", r.getString("abstract_ctn"));
            v.putIfAbsent("itemType", 1); // the picker's list style
            v.putIfAbsent("author_name", author == null ? "" : author.getString("name"));
            v.putIfAbsent("author_title", author == null ? "" : author.getString("title_show"));
            rows.add(v);
        }
        return c.page(rows, "page", "limit");
    }
}
