/* Stand-in for the hospital HTTP API, which can't be had here: the endpoints of the doctor's practice screens
 * (income, points, bank cards, scheduling, attendance, prescription templates, quick words, services, collections,
 * comments, hospitals, medals, addresses, complaints, feedback). */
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
 * "doctor_income" seed rows of the month asked for (default: the latest month of the account); the points list and
 * the settled/unsettled records are read from the same rows. Attendance: "doctor_visits" rows (visit_type 1 = start of
 * work, 2 = end); starting needs an online consultation service switched on. Services: "doctor_services" rows
 * (service, is_on, price, min_price, free_info); the prescribing authority needs CA certification. Prescription
 * templates: the caller's "doctor_templates" (source 0) and the shared "doctor_platform_templates" (source 1);
 * collecting a platform template copies it into the caller's templates. Scheduling: "doctor_arrangements" rows (a
 * day's slots); a week is asked by any of its days and answered from its Monday, open to change (is_commit, is_copy)
 * until it is over; working hours are read from the arranged slots.
 */
final class DoctorPracticeHandler {

    private static final int MAX_ADDRESSES = 20;

    private DoctorPracticeHandler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/online_inquiry/income", DoctorPracticeHandler::income);
        s.get("api/v1/user-center/bank_card/list_encrypt/", c -> ok(array(mine(c, "doctor_bank_cards"))));
        s.post("api/v1/user-center/bank_card/add/", DoctorPracticeHandler::addBankCard);
        s.delete("api/v1/user-center/bank_card/{id}/", c -> removeMine(c, "doctor_bank_cards", "银行卡不存在"));
        s.post("api/v1/user-center/doctor/arrangements/", DoctorPracticeHandler::submitArrangement);
        s.get("api/v1/user-center/doctor/arrangements/{id}/week_detail/", DoctorPracticeHandler::weekDetail);
        s.get("api/v1/online_inquiry/prescription_template/", DoctorPracticeHandler::templates);
        s.post("api/v1/online_inquiry/prescription_template/", c -> saveTemplate(c, new JSONObject()));
        s.get("api/v1/online_inquiry/prescription_template/{id}/", c -> ok(Store.visible(template(c))));
        s.put("api/v1/online_inquiry/prescription_template/{id}/", c -> saveTemplate(c, template(c)));
        s.delete("api/v1/online_inquiry/prescription_template/{id}/",
                c -> removeMine(c, "doctor_templates", "处方模板不存在"));
        s.get("api/v1/online_inquiry/useful_expression", DoctorPracticeHandler::words);
        s.post("api/v1/online_inquiry/useful_expression/", DoctorPracticeHandler::addWords);
        s.put("api/v1/online_inquiry/useful_expression/{id}/", DoctorPracticeHandler::editWords);
        s.delete("api/v1/online_inquiry/useful_expression/{id}/", c -> removeMine(c, "doctor_words", "常用语不存在"));
        s.get("api/v1/user_center/shipping_address/list_encrypt/", c -> ok(array(mine(c, "doctor_addresses"))));
        s.post("api/v1/user_center/shipping_address/add/", c -> saveAddress(c, null));
        s.get("api/v1/user_center/shipping_address/{id}/info/", c -> ok(Store.visible(address(c))));
        s.put("api/v1/user_center/shipping_address/{id}/modify/", c -> saveAddress(c, address(c)));
        s.delete("api/v1/user_center/shipping_address/{id}/", c -> removeMine(c, "doctor_addresses", "地址不存在"));
        s.post("api/v1/customer_service/complaint/", c -> textRow(c, "doctor_complaints", "content", "投诉内容"));
        s.post("api/v1/app_setting/feedback/", c -> textRow(c, "doctor_feedback", "content", "反馈内容"));
        s.get("api/v1/doctor_task/all_integral/all/", DoctorPracticeHandler::integral);
        s.post("api/v1/doctor_task/all_integral/type_integral/", DoctorPracticeHandler::integralDetail);
        s.get("api/v1/online_inquiry/income/not_settlement/", DoctorPracticeHandler::notSettled);
        s.get("api/v1/online_inquiry/income/settlement_record/", DoctorPracticeHandler::settled);
        s.get("api/v1/doctor_task/visit/", c -> ok(array(visits(c, false))));
        s.get("api/v1/doctor_task/visit/visit_times/", DoctorPracticeHandler::visitStatus);
        s.post("api/v1/doctor_task/visit/", DoctorPracticeHandler::visit);
        s.get("api/v1/user-center/services/", c -> ok(array(mine(c, "doctor_services"))));
        s.put("api/v1/user-center/service_set/", c -> ok(array(switchService(c))));
        s.put("api/v1/user-center/esign_service_set/", c -> ok(switchService(c).size()));
        s.get("api/v1/content/contents/collect_list/", DoctorPracticeHandler::collections);
        s.post("api/v1/content/contents/collect_new/", DoctorPracticeHandler::collectNew);
        s.get("api/v1/user-center/content_comment/", DoctorPracticeHandler::comments);
        s.get("api/v1/dict/hospital_list/", c -> ok(array(c.store.where("doctor_hospitals",
                r -> c.query("city") == null || c.query("city").isEmpty() || c.query("city").equals(r.getString("_city"))))));
        s.get("api/v1/doctor_task/medal/", c -> ok(array(mine(c, "doctor_medals"))));
        s.post("api/v1/doctor_task/medal/up_medal/", DoctorPracticeHandler::setMedal);
        s.get("api/v1/online_inquiry/orders/quick_orders/", DoctorPracticeHandler::grabPool);
        s.get("api/v1/online_inquiry/prescription_template/{id}/collect/", DoctorPracticeHandler::collectTemplate);
        s.post("api/v1/user-center/doctor/arrangements/copy/", DoctorPracticeHandler::copyArrangement);
        s.get("api/v1/user-center/doctor/workhours/static/", DoctorPracticeHandler::hoursTotals);
        s.get("api/v1/user-center/doctor/workhours/", DoctorPracticeHandler::workhours);
        s.get("api/v1/user-center/doctor/workhours/{timeslot_id}/", DoctorPracticeHandler::workhourSlot);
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
        List<JSONObject> rows = Store.sorted(mine(c, "doctor_income"), "month", true);
        String month = c.query("month");
        if ((month == null || month.isEmpty()) && !rows.isEmpty()) month = rows.get(0).getString("month");
        double total = 0, notSettled = 0, monthFee = 0;
        int task = 0, active = 0, service = 0;
        JSONArray settlements = new JSONArray();
        for (JSONObject r : rows) {
            double fee = r.getDoubleValue("service_fee");
            total += fee;
            if (!r.getBooleanValue("settled")) notSettled += fee;
            if (r.getString("month").equals(month)) {
                monthFee = fee;
                task = r.getIntValue("task_integral");
                active = r.getIntValue("active_integral");
                service = r.getIntValue("service_integral");
            }
        }
        // the settled income of the last twelve months, newest first (the income tab charts half a year or a year)
        java.time.YearMonth last = rows.isEmpty() ? java.time.YearMonth.now() : java.time.YearMonth.parse(rows.get(0).getString("month"));
        for (int i = 0; i < 12; i++) {
            String m = last.minusMonths(i).toString();
            JSONObject s = new JSONObject(true);
            s.put("month", m);
            s.put("income", 0.0);
            for (JSONObject r : rows) if (m.equals(r.getString("month")) && r.getBooleanValue("settled")) s.put("income", r.getDoubleValue("service_fee"));
            settlements.add(s);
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
        parts.add(part("任务工分", task, "3464F6"));
        parts.add(part("活动工分", active, "FF746E"));
        parts.add(part("服务工分", service, "2FC25B"));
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
        for (JSONObject r : mine(c, "doctor_bank_cards")) {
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
        c.store.insert("doctor_bank_cards", row);
        return ok(array(mine(c, "doctor_bank_cards")));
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
            for (JSONObject old : c.store.where("doctor_arrangements",
                    r -> r.getLongValue("_account_id") == me && date.equals(r.getString("arrange_date")))) {
                c.store.remove("doctor_arrangements", old.getLongValue("id"));
            }
            JSONObject row = newRow(c);
            row.put("arrange_date", date);
            row.put("time_slot", slots == null ? new JSONArray() : slots);
            c.store.insert("doctor_arrangements", row);
            for (int j = 0; slots != null && j < slots.size(); j++) {
                slots.getJSONObject(j).put("timeslot_id", row.getLongValue("id") + "-" + j); // the working-hours detail's key
            }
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
        day.add(java.util.Calendar.DAY_OF_MONTH, -((day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7)); // the week's Monday
        java.util.Calendar sunday = (java.util.Calendar) day.clone();
        sunday.add(java.util.Calendar.DAY_OF_MONTH, 6);
        boolean open = f.format(sunday.getTime()).compareTo(Store.now().substring(0, 10)) >= 0; // a week not over yet
        JSONObject data = new JSONObject(true);
        data.put("first_date", f.format(day.getTime()));
        data.put("is_commit", committed || open);
        data.put("is_copy", open);
        JSONArray list = new JSONArray();
        long me = c.accountId();
        for (int i = 0; i < 7; i++) {
            String date = f.format(day.getTime());
            JSONObject d = new JSONObject(true);
            d.put("arrange_date", date);
            JSONArray slots = new JSONArray();
            for (JSONObject r : c.store.where("doctor_arrangements",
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

    /** The week before first_date's week laid on that week's days; not saved (the doctor submits it). */
    private static JSONObject copyArrangement(Call c) {
        JSONObject data = week(c, c.query("first_date"), true);
        java.time.LocalDate monday = java.time.LocalDate.parse(data.getString("first_date"));
        JSONArray last = week(c, monday.minusDays(7).toString(), true).getJSONArray("arrange_list");
        boolean any = false;
        for (int i = 0; i < 7; i++) {
            JSONArray slots = new JSONArray();
            for (Object o : last.getJSONObject(i).getJSONArray("time_slot")) {
                JSONObject slot = new JSONObject(true);
                slot.putAll((JSONObject) o);
                slot.remove("timeslot_id");
                slot.put("is_update", true);
                slots.add(slot);
            }
            any |= !slots.isEmpty();
            data.getJSONArray("arrange_list").getJSONObject(i).put("time_slot", slots);
        }
        if (!any) throw new Fail(400415, "上周暂无排班可复制");
        return ok(data);
    }

    // ---- working hours (from the arranged slots; a day is confirmed once it is over) ----

    private static double slotHours(JSONObject slot) {
        java.time.LocalTime start = java.time.LocalTime.parse(slot.getString("start"));
        java.time.LocalTime end = java.time.LocalTime.parse(slot.getString("end"));
        return java.time.Duration.between(start, end).toMinutes() / 60.0;
    }

    private static String hoursText(double hours) {
        return java.math.BigDecimal.valueOf(hours).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The caller's arranged days with slots, newest first, each as the working-hours list reads it. */
    private static List<JSONObject> workDays(Call c) {
        String today = Store.now().substring(0, 10);
        List<JSONObject> days = new java.util.ArrayList<>();
        for (JSONObject r : Store.sorted(mine(c, "doctor_arrangements"), "arrange_date", true)) {
            JSONArray slots = r.getJSONArray("time_slot");
            if (slots == null || slots.isEmpty()) continue;
            double hours = 0;
            int sources = 0;
            JSONArray out = new JSONArray();
            for (int j = 0; j < slots.size(); j++) {
                JSONObject s = slots.getJSONObject(j);
                hours += slotHours(s);
                sources += s.getIntValue("source_num");
                JSONObject slot = new JSONObject(true);
                slot.put("start", s.getString("start"));
                slot.put("end", s.getString("end"));
                slot.put("source_num", s.getString("source_num"));
                slot.put("time_out_hours", "0");
                slot.put("timeslot_id", s.getString("timeslot_id"));
                out.add(slot);
            }
            JSONObject day = new JSONObject(true);
            day.put("arrange_date", r.getString("arrange_date"));
            day.put("working_hours", hoursText(hours));
            day.put("deduction_hours", "0");
            day.put("plan_id", String.valueOf(r.getLongValue("id")));
            day.put("is_confirm", r.getString("arrange_date").compareTo(today) < 0);
            day.put("time_slot", out);
            day.put("total_number_source", sources);
            days.add(day);
        }
        return days;
    }

    private static JSONObject hoursTotals(Call c) {
        String month = Store.now().substring(0, 7);
        double[] sums = new double[4]; // month confirmed, month pending, total confirmed, total pending
        for (JSONObject d : workDays(c)) {
            double h = d.getDoubleValue("working_hours");
            int k = d.getBooleanValue("is_confirm") ? 0 : 1;
            sums[2 + k] += h;
            if (d.getString("arrange_date").startsWith(month)) sums[k] += h;
        }
        JSONObject data = new JSONObject(true);
        data.put("month", hourPair(sums[0], sums[1]));
        data.put("total", hourPair(sums[2], sums[3]));
        return ok(data);
    }

    private static JSONObject hourPair(double confirmed, double pending) {
        JSONObject o = new JSONObject(true);
        o.put("confirmed_hour", hoursText(confirmed));
        o.put("be_confirm_hour", hoursText(pending));
        return o;
    }

    /** Arranged days between start and end (both yyyy-MM-dd, inclusive, or neither), ten a page. */
    private static JSONObject workhours(Call c) {
        String start = c.query("start"), end = c.query("end");
        List<JSONObject> days = new java.util.ArrayList<>();
        for (JSONObject d : workDays(c)) {
            String date = d.getString("arrange_date");
            if (start != null && !start.isEmpty() && date.compareTo(start) < 0) continue;
            if (end != null && !end.isEmpty() && date.compareTo(end) > 0) continue;
            days.add(d);
        }
        return c.page(days, "page", "limit");
    }

    /** One slot ("arrangement id-index") with the caller's orders received in it. */
    private static JSONObject workhourSlot(Call c) {
        String[] key = c.path("timeslot_id").split("-");
        JSONObject row = key.length == 2 && key[0].matches("\\d+") ? c.store.find("doctor_arrangements", Long.parseLong(key[0])) : null;
        JSONArray slots = row == null || row.getLongValue("_account_id") != c.accountId() ? null : row.getJSONArray("time_slot");
        int index = key.length == 2 && key[1].matches("\\d+") ? Integer.parseInt(key[1]) : -1;
        if (slots == null || index < 0 || index >= slots.size()) throw new Fail(400000, "时段不存在");
        JSONObject slot = slots.getJSONObject(index);
        String date = row.getString("arrange_date");
        JSONArray orders = new JSONArray();
        long me = c.accountId();
        for (JSONObject o : Store.sorted(c.store.where("orders", r -> r.getLongValue("doctor_id") == me), "create_time", false)) {
            String received = o.getString("receive_time") != null ? o.getString("receive_time") : o.getString("create_time");
            if (!received.startsWith(date)) continue;
            String time = received.substring(11, 16);
            if (time.compareTo(slot.getString("start")) < 0 || time.compareTo(slot.getString("end")) >= 0) continue;
            JSONObject p = c.store.find("patients", o.getLongValue("patient_id"));
            JSONObject item = new JSONObject(true);
            item.put("patient_name", p == null ? "" : p.getString("name"));
            item.put("gender", p == null ? 0 : p.getIntValue("gender"));
            item.put("age", p == null ? "" : String.valueOf(p.getIntValue("age")));
            item.put("receive_time", received);
            item.put("finish_time", o.getString("finish_time"));
            item.put("time_out_hours", "0");
            orders.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("arrange_date", date);
        data.put("start", slot.getString("start"));
        data.put("end", slot.getString("end"));
        data.put("source_num", slot.getString("source_num"));
        data.put("order_list", orders);
        return ok(data);
    }

    // ---- prescription templates ----

    private static JSONObject template(Call c) {
        return mineById(c, "doctor_templates", "处方模板不存在");
    }

    private static JSONObject templates(Call c) {
        String search = c.query("prescription_info");
        boolean platform = c.queryInt("source", 0) == 1;
        JSONArray out = new JSONArray();
        for (JSONObject r : Store.sorted(platform ? c.store.list(PLATFORM_TEMPLATES) : mine(c, "doctor_templates"), "id", true)) {
            if (search == null || search.isEmpty() || r.getString("template_name").contains(search)
                    || r.getString("clinical_diagnosis").contains(search)) {
                JSONObject v = Store.visible(r);
                if (platform) v.put("is_collect", collectedCopy(c, r.getLongValue("id")) != null);
                v.put("itemType", 1);
                out.add(v);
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
        for (JSONObject other : mine(c, "doctor_templates")) {
            if (other != row && name.equals(other.getString("template_name"))) {
                throw new Fail(400031, "模板名称已存在");
            }
        }
        row.put("template_name", name);
        row.put("clinical_diagnosis", diagnosis);
        row.put("clinical_diagnosis_code", b.getString("clinical_diagnosis_code"));
        row.put("clinical_diagnosis_type", b.getIntValue("clinical_diagnosis_type"));
        for (int i = 0; i < drugs.size(); i++) drugOfTemplate(c, drugs.getJSONObject(i));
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
            c.store.insert("doctor_templates", row);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", row.getLongValue("id"));
        return ok(data);
    }

    private static final String PLATFORM_TEMPLATES = "doctor_platform_templates";

    /** A drug of a saved template: its name, specification, dosage form, price and unit from the drug list, its dose unit, its usage line. */
    private static void drugOfTemplate(Call c, JSONObject d) {
        JSONObject drug = c.store.find("drugs", d.getLongValue("drug_id"));
        if (drug != null) {
            d.put("name", drug.getString("name"));
            d.put("specifications", drug.getString("spec"));
            d.put("dosage_form", drug.getString("dosage_form"));
            d.put("stock_price", drug.getString("price"));
            d.put("drug_manufacturer", drug.getString("manufacturer"));
            if (d.getString("all_unit") == null) d.put("all_unit", drug.getString("unit"));
        }
        if (d.getString("onetime_unit") == null) d.put("onetime_unit", d.getString("dose_unit"));
        if (d.getString("usage_format") == null) {
            d.put("usage_format", (d.getString("usage") == null ? "" : d.getString("usage")) + " 一次" + d.getString("number")
                    + (d.getString("dose_unit") == null ? "" : d.getString("dose_unit")) + " "
                    + (d.getString("freq") == null ? "" : d.getString("freq")) + " 共" + d.getString("days_of_medication") + "天");
        }
    }

    /** The caller's copy of a platform template, made when it was collected into the caller's templates. */
    private static JSONObject collectedCopy(Call c, long platformId) {
        List<JSONObject> copies = c.store.where("doctor_templates",
                r -> r.getLongValue("_account_id") == c.accountId() && r.getLongValue("_platform_id") == platformId);
        return copies.isEmpty() ? null : copies.get(0);
    }

    /** is_collect 1 copies a platform template into the caller's templates, 2 takes the copy out again. */
    private static JSONObject collectTemplate(Call c) {
        JSONObject p = c.store.need(PLATFORM_TEMPLATES, c.pathId("id"), "处方模板不存在");
        JSONObject copy = collectedCopy(c, p.getLongValue("id"));
        if (c.queryInt("is_collect", 0) == 1 && copy == null) {
            copy = Store.visible(p);
            copy.remove("id");
            copy.put("_account_id", c.accountId());
            copy.put("_platform_id", p.getLongValue("id"));
            copy.put("is_collect", false);
            c.store.insert("doctor_templates", copy);
        } else if (c.queryInt("is_collect", 0) == 2 && copy != null) {
            c.store.remove("doctor_templates", copy.getLongValue("id"));
        }
        JSONObject data = new JSONObject(true);
        data.put("id", p.getLongValue("id"));
        return ok(data);
    }

    // ---- quick words (useful expressions, e.g. reject reasons) ----

    private static JSONObject words(Call c) {
        int purpose = c.queryInt("purpose", 1);
        JSONArray out = new JSONArray();
        for (JSONObject r : mine(c, "doctor_words")) {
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
        c.store.insert("doctor_words", row);
        return ok(Store.visible(row));
    }

    private static JSONObject editWords(Call c) {
        JSONObject row = mineById(c, "doctor_words", "常用语不存在");
        row.put("msg", wordsText(c));
        return ok(Store.visible(row));
    }

    // ---- addresses ----

    private static JSONObject address(Call c) {
        return mineById(c, "doctor_addresses", "地址不存在");
    }

    private static JSONObject saveAddress(Call c, JSONObject row) {
        String consignee = c.need("consignee", "收货人");
        String phone = UserHandler.phone(c.need("phone_num", "手机号"));
        String district = c.need("district", "所在地区");
        String address = c.need("address", "详细地址");
        if (row == null) {
            if (mine(c, "doctor_addresses").size() >= MAX_ADDRESSES) throw new Fail(400050, "最多添加20个地址");
            row = newRow(c);
            c.store.insert("doctor_addresses", row);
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
            for (JSONObject other : mine(c, "doctor_addresses")) {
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

    // ---- points (from the income rows) ----

    private static JSONObject integral(Call c) {
        List<JSONObject> rows = Store.sorted(mine(c, "doctor_income"), "month", true);
        JSONArray info = new JSONArray();
        float unfinished = 0;
        for (JSONObject r : rows) {
            JSONObject m = new JSONObject(true);
            m.put("month", r.getString("month"));
            m.put("month_integral", monthPoints(r));
            m.put("status", r.getBooleanValue("settled") ? 2 : 1);
            m.put("task_integral", r.getFloatValue("task_integral"));
            m.put("task_unfinished", r.getFloatValue("task_unfinished"));
            m.put("order_integral", r.getFloatValue("service_integral"));
            m.put("active_integral", r.getFloatValue("active_integral"));
            unfinished += r.getFloatValue("task_unfinished");
            info.add(m);
        }
        int page = Math.max(1, c.queryInt("page", 1)), size = Math.max(1, c.queryInt("limit", 10));
        JSONObject data = new JSONObject(true);
        data.put("info", new JSONArray(info.subList(Math.min((page - 1) * size, info.size()),
                Math.min(page * size, info.size()))));
        data.put("current_month_integral", rows.isEmpty() ? "0" : String.valueOf(monthPoints(rows.get(0))));
        data.put("unfinished_integral", String.valueOf(unfinished));
        return ok(data);
    }

    static float monthPoints(JSONObject r) {
        return r.getFloatValue("task_integral") + r.getFloatValue("active_integral") + r.getFloatValue("service_integral");
    }

    /** category 1 service / 2 activity / 3 task points of a month: the seeded "integral_info" of that month, if any. */
    private static JSONObject integralDetail(Call c) {
        int category = c.body().getIntValue("category");
        String month = c.need("month", "月份");
        if (category < 1 || category > 3) throw new Fail(400000, "参数错误");
        JSONObject data = new JSONObject(true);
        data.put("month", month);
        data.put("integral_info", new JSONObject());
        for (JSONObject r : mine(c, "doctor_income")) {
            if (!month.equals(r.getString("month"))) continue;
            JSONObject details = r.getJSONObject("_details");
            if (details != null && details.containsKey(String.valueOf(category))) {
                data.put("integral_info", details.get(String.valueOf(category)));
            }
            if (category == 3) {
                data.put("integral_completed", String.valueOf(r.getFloatValue("task_integral")));
                data.put("month_unfinished_integral", String.valueOf(r.getFloatValue("task_unfinished")));
            }
        }
        return ok(data);
    }

    private static JSONObject notSettled(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject r : Store.sorted(mine(c, "doctor_income"), "month", true)) {
            if (r.getBooleanValue("settled")) continue;
            JSONObject m = new JSONObject(true);
            m.put("show_month", r.getString("month"));
            m.put("income", String.format("%.2f", r.getDoubleValue("service_fee")));
            m.put("expect_settlement_date", nextMonth(r.getString("month")) + "-15");
            out.add(m);
        }
        return ok(out);
    }

    /** Settled months grouped by year. */
    private static JSONObject settled(Call c) {
        java.util.Map<String, JSONObject> years = new java.util.LinkedHashMap<>();
        for (JSONObject r : Store.sorted(mine(c, "doctor_income"), "month", true)) {
            if (!r.getBooleanValue("settled")) continue;
            String month = r.getString("month");
            JSONObject year = years.computeIfAbsent(month.substring(0, 4), y -> {
                JSONObject o = new JSONObject(true);
                o.put("show_month", y + "年");
                o.put("all_income", 0d);
                o.put("income_list", new JSONArray());
                return o;
            });
            year.put("all_income", year.getDoubleValue("all_income") + r.getDoubleValue("service_fee"));
            JSONObject m = new JSONObject(true);
            m.put("month", month);
            m.put("month_num", month.substring(5));
            m.put("settlement_date", nextMonth(month) + "-15");
            m.put("income", String.format("%.2f", r.getDoubleValue("service_fee")));
            m.put("is_history", false);
            year.getJSONArray("income_list").add(m);
        }
        JSONArray out = new JSONArray();
        for (JSONObject y : years.values()) {
            y.put("all_income", String.format("%.2f", y.getDoubleValue("all_income")));
            out.add(y);
        }
        return ok(out);
    }

    private static String nextMonth(String month) {
        java.time.YearMonth m = java.time.YearMonth.parse(month).plusMonths(1);
        return m.toString();
    }

    // ---- attendance ----

    /** The caller's visits in the order they were made, or newest first. */
    private static List<JSONObject> visits(Call c, boolean newestFirst) {
        List<JSONObject> visits = mine(c, "doctor_visits");
        if (newestFirst) java.util.Collections.reverse(visits);
        return visits;
    }

    private static JSONObject lastVisit(Call c) {
        List<JSONObject> visits = visits(c, true);
        return visits.isEmpty() ? null : visits.get(0);
    }

    /** visit_status false while at work; visit_time = seconds at work today (the running stint included). */
    private static JSONObject visitStatus(Call c) {
        String today = Store.now().substring(0, 10);
        long seconds = 0, since = -1;
        for (JSONObject v : visits(c, false)) {
            if (!v.getString("sign_time").startsWith(today)) continue;
            long t = v.getLongValue("_at");
            if (v.getIntValue("visit_type") == 1) since = t;
            else if (since >= 0) {
                seconds += (t - since) / 1000;
                since = -1;
            }
        }
        if (since >= 0) seconds += (System.currentTimeMillis() - since) / 1000;
        JSONObject last = lastVisit(c);
        JSONObject data = new JSONObject(true);
        data.put("visit_time", seconds);
        data.put("visit_status", last == null || last.getIntValue("visit_type") != 1);
        return ok(data);
    }

    private static JSONObject visit(Call c) {
        int type = c.body().getIntValue("visit_type");
        if (type != 1 && type != 2) throw new Fail(400000, "参数错误");
        JSONObject last = lastVisit(c);
        boolean atWork = last != null && last.getIntValue("visit_type") == 1;
        if (type == 1) {
            if (atWork) throw new Fail(400002, "您已上班签到");
            boolean consulting = false;
            for (JSONObject s : mine(c, "doctor_services")) {
                String name = s.getString("service");
                if (s.getBooleanValue("is_on") && ("text_diagnose".equals(name) || "video_diagnose".equals(name))) {
                    consulting = true;
                }
            }
            if (!consulting) throw new Fail(400001, "您尚未开通问诊服务");
        } else if (!atWork) {
            throw new Fail(400003, "您尚未上班签到");
        }
        JSONObject row = newRow(c);
        row.put("visit_type", type);
        row.put("type_show", type == 1 ? "上班签到" : "下班签退");
        row.put("sign_time", Store.now());
        row.put("_at", System.currentTimeMillis());
        c.store.insert("doctor_visits", row);
        JSONObject answer = ok();
        answer.put("msg", type == 1 ? "签到成功" : "签退成功");
        answer.put("desc", answer.getString("msg"));
        return answer;
    }

    // ---- doctor services ----

    /** Switches one service of the caller and sets its price (and free consultations); returns all services. */
    private static List<JSONObject> switchService(Call c) {
        JSONObject b = c.body();
        String name = b.getString("service");
        JSONObject row = null;
        for (JSONObject r : mine(c, "doctor_services")) if (r.getString("service").equals(name)) row = r;
        if (row == null) throw new Fail(400000, "服务不存在");
        boolean on = b.getBooleanValue("is_on");
        if ("prescribing_authority".equals(name) && on && !c.account().getBooleanValue("is_certification")) {
            throw new Fail(400485, "您尚未完成CA认证，无法开启在线处方权");
        }
        if (on && b.get("price") != null) {
            double price = b.getDoubleValue("price");
            if (price < row.getDoubleValue("min_price") || price > 99999.99) {
                throw new Fail(400060, "价格需在" + row.getString("min_price") + "至99999.99元之间");
            }
            row.put("price", String.format("%.2f", price));
        }
        if (b.getBooleanValue("is_free")) {
            String start = b.getString("service_start_date"), end = b.getString("service_end_date");
            if (start == null || end == null || start.compareTo(end) > 0) throw new Fail(400061, "开始时间不能大于结束时间");
            long times = b.getLongValue("free_times");
            if (times < 1 || times > 999) throw new Fail(400062, "义诊次数需在1至999次之间");
            JSONObject free = new JSONObject(true);
            free.put("is_free", true);
            free.put("price", "0.00");
            free.put("remaining_free_times", times);
            free.put("service_start_date", start);
            free.put("service_end_date", end);
            row.put("free_info", free);
        } else if (b.containsKey("is_free")) {
            row.remove("free_info"); // the app reads any free_info as a free clinic set up
        }
        row.put("is_on", on);
        if ("prescribing_authority".equals(name)) c.account().put("prescribing_authority", on); // the profile answers it
        return mine(c, "doctor_services");
    }

    // ---- collections and medals ----

    private static JSONObject collections(Call c) {
        int genre = c.queryInt("genre", 1);
        List<JSONObject> rows = Store.sorted(c.store.where("doctor_collections",
                r -> r.getLongValue("_account_id") == c.accountId() && r.getIntValue("genre") == genre), "_collect_time", true);
        rows.replaceAll(r -> PublishHandler.listRow(c, r));
        return c.page(rows, "page", "limit");
    }

    /** The caller's comments, newest first, each with the content it was made on as the content lists give it. */
    private static JSONObject comments(Call c) {
        List<JSONObject> rows = Store.sorted(mine(c, "doctor_comments"), "create_time", true);
        rows.replaceAll(r -> {
            JSONObject v = Store.visible(r);
            if (r.containsKey("content")) v.put("content", PublishHandler.listRow(c, r.getJSONObject("content")));
            return v;
        });
        return c.page(rows, "page", "limit");
    }

    /**
     * action collect: published contents (content_ids) join the caller's collections, as the lists read them (one
     * collected already stays as it is);
     * uncollect: the caller's collections go, named by their own id or by the collected content's.
     */
    private static JSONObject collectNew(Call c) {
        String action = c.body().getString("action");
        JSONArray ids = c.body().getJSONArray("content_ids");
        if (!"collect".equals(action) && !"uncollect".equals(action)) throw new Fail(400000, "参数错误");
        if (ids == null || ids.isEmpty()) throw new Fail(400001, "collect".equals(action) ? "请选择要收藏的内容" : "请选择要取消收藏的内容");
        List<JSONObject> mine = mine(c, "doctor_collections");
        if ("uncollect".equals(action)) {
            for (JSONObject r : mine) {
                if (ids.contains(r.getIntValue("id")) || ids.contains(r.getIntValue("_content_id"))) {
                    c.store.remove("doctor_collections", r.getLongValue("id"));
                }
            }
            return ok();
        }
        for (int i = 0; i < ids.size(); i++) {
            long id = ids.getLongValue(i);
            if (mine.stream().anyMatch(r -> r.getLongValue("id") == id || r.getLongValue("_content_id") == id)) continue;
            JSONObject content = c.store.find("publish_contents", id);
            if (content == null || content.getIntValue("license_status") != PublishHandler.PUBLISHED) {
                throw new Fail(400404, "内容不存在");
            }
            JSONObject row = newRow(c);
            row.put("_content_id", id);
            row.put("_collect_time", Store.now());
            for (String k : new String[]{"genre", "uid", "title", "length_time", "read_count", "like_count", "comments_count",
                    "license_status", "h5_url", "cover_sm_img_url", "cover_big_img_url"}) {
                row.put(k, content.get(k));
            }
            row.put("abstractX", content.getString("abstract_ctn"));
            JSONObject author = c.store.find("accounts", content.getLongValue("account_id"));
            if (author != null) {
                row.put("author_name", author.getString("name"));
                row.put("author_title", author.getString("title_show"));
                row.put("author_portrait", author.getString("portrait"));
            }
            int genre = content.getIntValue("genre");
            row.put("itemType", genre == 2 ? 4 : genre == 3 ? 3 : 1); // KnowledgeSelectAdapter: article, video, audio rows
            c.store.insert("doctor_collections", row);
        }
        return ok();
    }

    private static JSONObject setMedal(Call c) {
        long id = c.body().getLongValue("doc_medal");
        JSONObject medal = c.store.find("doctor_medals", id);
        if (medal == null || medal.getLongValue("_account_id") != c.accountId()) throw new Fail(400000, "勋章不存在");
        medal.put("up", c.body().getIntValue("up") == 1 ? 1 : 0);
        return ok();
    }

    // ---- grab orders (the task tab) ----

    /** Waiting orders no doctor has taken yet, newest first, as the task tab's grab list reads them. */
    private static JSONObject grabPool(Call c) {
        JSONArray rows = new JSONArray();
        for (JSONObject o : Store.sorted(c.store.where("orders",
                r -> r.getLongValue("doctor_id") == 0 && r.getIntValue("status") == 2), "create_time", true)) {
            JSONObject r = DoctorAccountHandler.orderRow(c.store, o);
            r.put("order_time", ConsultHandler.orderTime(o)); // how long it has waited, as its grab screen reads it
            rows.add(r);
        }
        return c.page(rows, "page", "limit");
    }
}
