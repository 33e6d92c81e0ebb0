/* Stand-in for the hospital HTTP API, which can't be had here: the IM part's endpoints (chat templates, notices,
 * interactions, and IDoctorServer of the session: patient info of a chat group, quick replies). */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ServerDirectory;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Seed tables: "im_chat_templates" (category 1 platform templates for everyone, category 2 a doctor's own, with
 * account_id), "im_notices" (platform notices, category "2"), "im_interactive" (per account_id) and
 * "im_quick_reply_groups" (per account_id, each with its expression_list). The patient info of a chat group comes
 * from the order whose group_id is that group.
 */
final class ImHandler {

    private ImHandler() {
    }

    static void register(BackendServer s) {
        NIMClient.setServerDirectory(new ImAccounts(s.store()));
        s.get("api/v1/patient/patients/template/", ImHandler::templates);
        s.post("api/v1/patient/patients/add_template/", ImHandler::addTemplate);
        s.put("api/v1/patient/patients/{id}/edit_template/", ImHandler::editTemplate);
        s.delete("api/v1/patient/patients/{id}/del_template/", ImHandler::deleteTemplate);
        s.get("api/v1/message_notice/message_notices/", ImHandler::notices);
        s.post("api/v1/message_notice/message_notices/mark_read/", ImHandler::readNotices);
        s.get("api/v1/message_notice/message_interactive/", ImHandler::interactions);
        s.post("api/v1/message_notice/message_interactive/mark_read/", ImHandler::readInteractions);
        s.post("api/v1/user-center/im_group_patient_infomation/", ImHandler::groupPatientInfo);
        s.get("api/v1/online_inquiry/useful_expression/group_list/", ImHandler::quickReplyGroups);
        s.get("api/v1/online_inquiry/useful_expression/expression_list/", ImHandler::quickReplySearch);
    }

    /**
     * What this server registers with the IM server: IM accounts are "ihd" + account id (doctors, pharmacists) and
     * "ihp" + patient id, named as their rows are; an order's chat group is a team named after the order's patient,
     * with the order's doctor and patient in it.
     */
    private static final class ImAccounts implements ServerDirectory {
        private final Store store;

        ImAccounts(Store store) {
            this.store = store;
        }

        @Override
        public String userName(String account) {
            String table = account == null ? null : account.startsWith("ihd") ? "accounts"
                    : account.startsWith("ihp") ? "patients" : null;
            if (table == null || !account.substring(3).matches("\\d+")) return null;
            JSONObject row = store.find(table, Long.parseLong(account.substring(3)));
            return row == null ? null : row.getString("name");
        }

        private JSONObject order(String teamId) {
            List<JSONObject> orders = store.where("orders", o -> teamId.equals(o.getString("group_id")));
            return orders.isEmpty() ? null : orders.get(0);
        }

        @Override
        public String teamName(String teamId) {
            JSONObject order = order(teamId);
            return order == null ? null : userName("ihp" + order.getLongValue("patient_id"));
        }

        @Override
        public List<String> teamMembers(String teamId) {
            JSONObject order = order(teamId);
            List<String> members = new ArrayList<>();
            if (order != null) {
                members.add("ihd" + order.getLongValue("doctor_id"));
                members.add("ihp" + order.getLongValue("patient_id"));
            }
            return members;
        }
    }

    // ---- chat templates ----

    private static List<JSONObject> templatesOf(Call c) {
        long id = c.accountId();
        return c.store.where("im_chat_templates",
                t -> t.getIntValue("category") == 1 || t.getLongValue("account_id") == id);
    }

    private static JSONObject templates(Call c) {
        JSONArray rows = new JSONArray();
        for (JSONObject t : templatesOf(c)) rows.add(Store.visible(t));
        return ok(rows);
    }

    private static String content(Call c) {
        String content = c.need("content", "模板内容");
        if (content.length() > 200) throw new Fail(400002, "模板内容不能超过200字");
        return content;
    }

    private static JSONObject addTemplate(Call c) {
        JSONObject t = new JSONObject(true);
        t.put("content", content(c));
        t.put("category", 2);
        t.put("account_id", c.accountId());
        c.store.insert("im_chat_templates", t);
        return ok();
    }

    /** Only the doctor's own templates (category 2) can be changed or deleted. */
    private static JSONObject ownTemplate(Call c) {
        JSONObject t = c.store.need("im_chat_templates", c.pathId("id"), "模板不存在");
        if (t.getIntValue("category") != 2 || t.getLongValue("account_id") != c.accountId()) {
            throw new Fail(403001, "平台模板不能修改");
        }
        return t;
    }

    private static JSONObject editTemplate(Call c) {
        JSONObject t = ownTemplate(c);
        t.put("content", content(c));
        return ok();
    }

    private static JSONObject deleteTemplate(Call c) {
        c.store.remove("im_chat_templates", ownTemplate(c).getLongValue("id"));
        return ok();
    }

    // ---- notices and interactions ----

    private static JSONObject notices(Call c) {
        String category = c.query("category");
        List<JSONObject> rows = c.store.where("im_notices",
                n -> category == null || category.equals(n.getString("category")));
        long me = c.accountId();
        for (JSONObject n : rows) {
            JSONArray readers = n.getJSONArray("_read_by");
            n.put("is_readed", readers != null && readers.contains(me) ? 1 : 0);
        }
        return c.page(Store.sorted(rows, "pre_send_time", true), "page", "limit");
    }

    private static JSONObject readNotices(Call c) {
        long me = c.accountId();
        for (JSONObject n : c.store.list("im_notices")) {
            JSONArray readers = n.getJSONArray("_read_by");
            if (readers == null) n.put("_read_by", readers = new JSONArray());
            if (!readers.contains(me)) readers.add(me);
        }
        return ok();
    }

    private static List<JSONObject> interactionsOf(Call c) {
        long id = c.accountId();
        return c.store.where("im_interactive", m -> m.getLongValue("account_id") == id);
    }

    private static JSONObject interactions(Call c) {
        return c.page(Store.sorted(interactionsOf(c), "operate_time", true), "page", "limit");
    }

    private static JSONObject readInteractions(Call c) {
        for (JSONObject m : interactionsOf(c)) m.put("is_read", true);
        return ok();
    }

    // ---- IDoctorServer: the session's patient and quick replies ----

    /** Body ["groupId"]: the order and patient behind the chat group, as a one-row list. */
    private static JSONObject groupPatientInfo(Call c) {
        JSONObject doctor = c.account();
        String groupId = c.bodyArray().getString(0);
        List<JSONObject> orders = c.store.where("orders", o -> groupId != null && groupId.equals(o.getString("group_id"))
                && o.getLongValue("doctor_id") == doctor.getLongValue("id"));
        JSONObject answer = ok(new JSONArray());
        if (orders.isEmpty()) {
            answer.put("desc", "未找到该会话的问诊订单");
            return answer;
        }
        JSONObject order = orders.get(0);
        JSONObject patient = c.store.find("patients", order.getLongValue("patient_id"));
        JSONObject d = new JSONObject(true);
        d.put("status", order.getIntValue("status"));
        d.put("jurisdiction", true);
        d.put("has_prescription", doctor.getBooleanValue("prescribing_authority"));
        d.put("has_medical", true);
        d.put("use_preferential", order.getIntValue("order_source") == 3);
        d.put("order_id", order.getLongValue("id"));
        d.put("user_id", order.getLongValue("patient_id")); // the patient's account; its IM account is "ihp" + id
        d.put("patient_id", order.getLongValue("patient_id"));
        d.put("patient_age", patient == null ? 0 : patient.getIntValue("age"));
        d.put("inquiry_type", order.getIntValue("inquiry_type"));
        d.put("patient_name", patient == null ? "" : patient.getString("name"));
        d.put("gender", patient == null ? 0 : patient.getIntValue("gender"));
        d.put("order_source", order.getIntValue("order_source"));
        d.put("doc_uniform_id", "ihd" + doctor.getLongValue("id"));
        answer.getJSONArray("data").add(d);
        return answer;
    }

    private static List<JSONObject> quickReplyGroupsOf(Call c) {
        long id = c.accountId();
        return c.store.where("im_quick_reply_groups", g -> g.getLongValue("account_id") == id);
    }

    private static JSONObject quickReplyGroups(Call c) {
        JSONArray rows = new JSONArray();
        for (JSONObject g : quickReplyGroupsOf(c)) rows.add(Store.visible(g));
        return ok(rows);
    }

    /** The expressions of all the doctor's groups whose text contains the search text (all when none). */
    private static JSONObject quickReplySearch(Call c) {
        String key = c.query("search");
        JSONArray rows = new JSONArray();
        for (JSONObject g : quickReplyGroupsOf(c)) {
            JSONArray list = g.getJSONArray("expression_list");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject e = list.getJSONObject(i);
                if (key == null || key.isEmpty() || e.getString("msg").contains(key)) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", e.getLongValue("id"));
                    row.put("group_id", g.getLongValue("group_id"));
                    row.put("msg", e.getString("msg"));
                    rows.add(row);
                }
            }
        }
        return ok(rows);
    }
}
