/* Stand-in for the hospital HTTP API, which can't be had here: the endpoints of the doctor/ part 2 screens
 * (income, bank cards, scheduling, prescription templates, quick words, addresses, complaints, feedback). */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Rows belong to the logged-in account ("_account_id", a private key). Income is summed from the
 * "doctor2_income" seed rows of the month asked for (default: the latest month of the account).
 */
final class Doctor2Handler {

    private static final int MAX_ADDRESSES = 20;

    private Doctor2Handler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/online_inquiry/income", Doctor2Handler::income);
        s.get("api/v1/user-center/bank_card/list_encrypt/", c -> ok(array(mine(c, "doctor2_bank_cards"))));
        s.post("api/v1/user-center/bank_card/add/", Doctor2Handler::addBankCard);
        s.delete("api/v1/user-center/bank_card/{id}/", c -> removeMine(c, "doctor2_bank_cards", "银行卡不存在"));
        s.post("api/v1/user-center/doctor/arrangements/", Doctor2Handler::submitArrangement);
        s.get("api/v1/user-center/doctor/arrangements/{id}/week_detail/", Doctor2Handler::weekDetail);
        s.get("api/v1/online_inquiry/prescription_template/", Doctor2Handler::templates);
        s.post("api/v1/online_inquiry/prescription_template/", c -> saveTemplate(c, new JSONObject()));
        s.get("api/v1/online_inquiry/prescription_template/{id}/", c -> ok(Store.visible(template(c))));
        s.put("api/v1/online_inquiry/prescription_template/{id}/", c -> saveTemplate(c, template(c)));
        s.delete("api/v1/online_inquiry/prescription_template/{id}/",
                c -> removeMine(c, "doctor2_templates", "处方模板不存在"));
        s.get("api/v1/online_inquiry/useful_expression", Doctor2Handler::words);
        s.post("api/v1/online_inquiry/useful_expression/", Doctor2Handler::addWords);
        s.put("api/v1/online_inquiry/useful_expression/{id}/", Doctor2Handler::editWords);
        s.delete("api/v1/online_inquiry/useful_expression/{id}/", c -> removeMine(c, "doctor2_words", "常用语不存在"));
        s.get("api/v1/user_center/shipping_address/list_encrypt/", c -> ok(array(mine(c, "doctor2_addresses"))));
        s.post("api/v1/user_center/shipping_address/add/", c -> saveAddress(c, null));
        s.get("api/v1/user_center/shipping_address/{id}/info/", c -> ok(Store.visible(address(c))));
        s.put("api/v1/user_center/shipping_address/{id}/modify/", c -> saveAddress(c, address(c)));
        s.delete("api/v1/user_center/shipping_address/{id}/", c -> removeMine(c, "doctor2_addresses", "地址不存在"));
        s.post("api/v1/customer_service/complaint/", c -> textRow(c, "doctor2_complaints", "content", "投诉内容"));
        s.post("api/v1/app_setting/feedback/", c -> textRow(c, "doctor2_feedback", "content", "反馈内容"));
    }

    // ---- rows of the caller ----

    private static List<JSONObject> mine(Call c, String table) {
        long id = c.accountId();
        return c.store.where(table, r -> r.getLongValue("_account_id") == id);
    }

    private static JSONObject mineById(Call c, String table, String desc) {
        JSONObject row = c.store.need(table, c.pathId("id"), desc);
        if (row.getLongValue("_account_id") != c.accountId()) throw new Fail(400000, desc);
        return row;
    }

    private static JSONObject removeMine(Call c, String table, String desc) {
        c.store.remove(table, mineById(c, table, desc).getLongValue("id"));
        return ok();
    }

    private static JSONObject newRow(Call c) {
        JSONObject row = new JSONObject(true);
        row.put("_account_id", c.accountId());
        return row;
    }

    private static JSONArray array(List<JSONObject> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows) out.add(Store.visible(r));
        return out;
    }

    private static String plain(String field) {
        return field == null ? "" : AESUtil.decrypt(field.trim()).trim();
    }

    // ---- income ----

    private static JSONObject income(Call c) {
        List<JSONObject> rows = Store.sorted(mine(c, "doctor2_income"), "month", true);
        String month = c.query("month");
        if ((month == null || month.isEmpty()) && !rows.isEmpty()) month = rows.get(0).getString("month");
        double total = 0, notSettled = 0, monthFee = 0;
        int task = 0, active = 0, service = 0;
        JSONArray settlements = new JSONArray();
        for (JSONObject r : rows) {
            double fee = r.getDoubleValue("service_fee");
            total += fee;
            if (!r.getBooleanValue("settled")) notSettled += fee;
            else {
                JSONObject s = new JSONObject(true);
                s.put("month", r.getString("month"));
                s.put("income", fee);
                settlements.add(s);
            }
            if (r.getString("month").equals(month)) {
                monthFee = fee;
                task = r.getIntValue("task_integral");
                active = r.getIntValue("active_integral");
                service = r.getIntValue("service_integral");
            }
        }
        JSONObject all = new JSONObject(true);
        all.put("total_fee", total);
        all.put("not_settlement", notSettled);
        all.put("notice", "每月15日结算上月收入");
        all.put("month", month);
        all.put("expect_income", String.format("%.2f", monthFee));
        all.put("settlement_income", String.format("%.2f", total - notSettled));
        all.put("not_settlement_income", String.format("%.2f", notSettled));
        JSONObject some = new JSONObject(true);
        some.put("integral_all", task + active + service);
        some.put("task_integral", task);
        some.put("active_integral", active);
        some.put("service_integral", service);
        some.put("total_fee", monthFee);
        some.put("month", month);
        JSONArray parts = new JSONArray();
        parts.add(part("任务工分", task, "#3464F6"));
        parts.add(part("活动工分", active, "#FF746E"));
        parts.add(part("服务工分", service, "#2FC25B"));
        some.put("income_list", parts);
        JSONObject data = new JSONObject(true);
        data.put("all", all);
        data.put("some", some);
        data.put("settlement_list", settlements);
        return ok(data);
    }

    private static JSONObject part(String name, int value, String color) {
        JSONObject p = new JSONObject(true);
        p.put("name", name);
        p.put("value", value);
        p.put("color", color);
        return p;
    }

    // ---- bank cards ----

    private static JSONObject addBankCard(Call c) {
        String account = plain(c.need("account", "卡号")).replace(" ", "");
        if (!account.matches("\\d{12,19}")) throw new Fail(400010, "银行卡号格式不正确");
        for (JSONObject r : mine(c, "doctor2_bank_cards")) {
            if (account.equals(r.getString("_number"))) throw new Fail(400011, "该银行卡已添加");
        }
        JSONObject row = newRow(c);
        row.put("bank_name", c.need("bank_name", "开卡银行"));
        row.put("bank_branch", c.need("bank_branch", "支行名称"));
        row.put("user_name", c.body().getString("user_name"));
        row.put("province", c.body().getString("province"));
        row.put("city", c.need("city", "所属地区"));
        row.put("_number", account);
        row.put("account", "**** **** **** " + account.substring(account.length() - 4));
        c.store.insert("doctor2_bank_cards", row);
        return ok(array(mine(c, "doctor2_bank_cards")));
    }

    // ---- scheduling ----

    /** The week's arrangement: every day's slots; a slot needs start < end and at least one source. */
    private static JSONObject submitArrangement(Call c) {
        JSONArray days = c.body().getJSONArray("arrange_list");
        if (days == null || days.isEmpty()) throw new Fail(400020, "请添加排班");
        for (int i = 0; i < days.size(); i++) {
            JSONObject day = days.getJSONObject(i);
            String date = day.getString("arrange_date");
            if (date == null || date.isEmpty()) throw new Fail(400021, "排班日期不能为空");
            JSONArray slots = day.getJSONArray("time_slot");
            for (int j = 0; slots != null && j < slots.size(); j++) {
                JSONObject s = slots.getJSONObject(j);
                String start = s.getString("start"), end = s.getString("end");
                if (start == null || end == null || start.compareTo(end) >= 0) {
                    throw new Fail(400022, "结束时间需晚于开始时间");
                }
                int sources;
                try {
                    sources = Integer.parseInt(s.getString("source_num"));
                } catch (RuntimeException e) {
                    sources = 0;
                }
                if (sources <= 0) throw new Fail(400023, "号源数量需大于0");
                s.put("is_update", true);
            }
            long me = c.accountId();
            for (JSONObject old : c.store.where("doctor2_arrangements",
                    r -> r.getLongValue("_account_id") == me && date.equals(r.getString("arrange_date")))) {
                c.store.remove("doctor2_arrangements", old.getLongValue("id"));
            }
            JSONObject row = newRow(c);
            row.put("arrange_date", date);
            row.put("time_slot", slots == null ? new JSONArray() : slots);
            c.store.insert("doctor2_arrangements", row);
        }
        return ok(week(c, c.query("first_date"), true));
    }

    private static JSONObject weekDetail(Call c) {
        return ok(week(c, c.query("first_date"), false));
    }

    /** Seven days from first_date (yyyy-MM-dd), each with the slots stored for it. */
    private static JSONObject week(Call c, String firstDate, boolean committed) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        java.util.Calendar day = java.util.Calendar.getInstance();
        try {
            if (firstDate != null && !firstDate.isEmpty()) day.setTime(f.parse(firstDate));
        } catch (java.text.ParseException e) {
            throw new Fail(400000, "参数错误");
        }
        JSONObject data = new JSONObject(true);
        data.put("first_date", f.format(day.getTime()));
        data.put("is_commit", committed);
        data.put("is_copy", false);
        JSONArray list = new JSONArray();
        long me = c.accountId();
        for (int i = 0; i < 7; i++) {
            String date = f.format(day.getTime());
            JSONObject d = new JSONObject(true);
            d.put("arrange_date", date);
            JSONArray slots = new JSONArray();
            for (JSONObject r : c.store.where("doctor2_arrangements",
                    r -> r.getLongValue("_account_id") == me && date.equals(r.getString("arrange_date")))) {
                slots.addAll(r.getJSONArray("time_slot"));
            }
            d.put("time_slot", slots);
            list.add(d);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        data.put("arrange_list", list);
        return data;
    }

    // ---- prescription templates ----

    private static JSONObject template(Call c) {
        return mineById(c, "doctor2_templates", "处方模板不存在");
    }

    private static JSONObject templates(Call c) {
        String search = c.query("prescription_info");
        JSONArray out = new JSONArray();
        for (JSONObject r : Store.sorted(mine(c, "doctor2_templates"), "id", true)) {
            if (search == null || search.isEmpty() || r.getString("template_name").contains(search)
                    || r.getString("clinical_diagnosis").contains(search)) {
                out.add(Store.visible(r));
            }
        }
        return ok(out);
    }

    private static JSONObject saveTemplate(Call c, JSONObject row) {
        JSONObject b = c.body();
        String name = c.need("template_name", "模板名称");
        String diagnosis = c.need("clinical_diagnosis", "诊断");
        JSONArray drugs = b.getJSONArray("drugs");
        if (drugs == null || drugs.isEmpty()) throw new Fail(400030, "请添加药品");
        for (JSONObject other : mine(c, "doctor2_templates")) {
            if (other != row && name.equals(other.getString("template_name"))) {
                throw new Fail(400031, "模板名称已存在");
            }
        }
        row.put("template_name", name);
        row.put("clinical_diagnosis", diagnosis);
        row.put("remark", b.getString("remark"));
        row.put("diseases_type", b.getIntValue("diseases_type"));
        row.put("long_medical_flag", b.getIntValue("long_medical_flag"));
        row.put("prescription_category", b.getIntValue("prescription_category"));
        row.put("clinic_time", Store.now());
        JSONObject group = new JSONObject(true);
        group.put("group_id", 1);
        group.put("drugs", drugs);
        JSONArray info = new JSONArray();
        info.add(group);
        row.put("drugs_info", info);
        row.put("drugs", drugs);
        if (!row.containsKey("id")) {
            row.put("_account_id", c.accountId());
            row.put("is_collect", false);
            c.store.insert("doctor2_templates", row);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", row.getLongValue("id"));
        return ok(data);
    }

    // ---- quick words (useful expressions, e.g. reject reasons) ----

    private static JSONObject words(Call c) {
        int purpose = c.queryInt("purpose", 1);
        JSONArray out = new JSONArray();
        for (JSONObject r : mine(c, "doctor2_words")) {
            if (r.getIntValue("purpose") == purpose) out.add(Store.visible(r));
        }
        return ok(out);
    }

    private static String wordsText(Call c) {
        String msg = c.need("msg", "内容");
        if (msg.length() > 200) throw new Fail(400040, "内容不能超过200字");
        return msg;
    }

    private static JSONObject addWords(Call c) {
        JSONObject row = newRow(c);
        row.put("msg", wordsText(c));
        row.put("purpose", c.body().getIntValue("purpose") == 0 ? 1 : c.body().getIntValue("purpose"));
        c.store.insert("doctor2_words", row);
        return ok(Store.visible(row));
    }

    private static JSONObject editWords(Call c) {
        JSONObject row = mineById(c, "doctor2_words", "常用语不存在");
        row.put("msg", wordsText(c));
        return ok(Store.visible(row));
    }

    // ---- addresses ----

    private static JSONObject address(Call c) {
        return mineById(c, "doctor2_addresses", "地址不存在");
    }

    private static JSONObject saveAddress(Call c, JSONObject row) {
        String consignee = c.need("consignee", "收货人");
        String phone = UserHandler.phone(c.need("phone_num", "手机号"));
        String district = c.need("district", "所在地区");
        String address = c.need("address", "详细地址");
        if (row == null) {
            if (mine(c, "doctor2_addresses").size() >= MAX_ADDRESSES) throw new Fail(400050, "最多添加20个地址");
            row = newRow(c);
            c.store.insert("doctor2_addresses", row);
        }
        JSONObject b = c.body();
        row.put("consignee", consignee);
        row.put("phone_num", phone);
        row.put("province", b.getString("province"));
        row.put("city", b.getString("city"));
        row.put("district", district);
        row.put("address", address);
        row.put("is_default", b.getBooleanValue("is_default"));
        if (b.getBooleanValue("is_default")) {
            for (JSONObject other : mine(c, "doctor2_addresses")) {
                if (other != row) other.put("is_default", false);
            }
        }
        return ok(Store.visible(row));
    }

    // ---- complaints and feedback ----

    private static JSONObject textRow(Call c, String table, String field, String label) {
        JSONObject row = newRow(c);
        row.putAll(c.body());
        row.put(field, c.need(field, label));
        c.store.insert(table, row);
        return ok();
    }
}
