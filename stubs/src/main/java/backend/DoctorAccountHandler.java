/* Stand-in for the hospital HTTP API, which can't be had here: the endpoints of the doctor's sign-in,
 * verification, main-tab and account screens that the other handlers don't answer. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * The task tab's order list and the doctor's online status, the qualification review records, the
 * workbench's carousel, and cancelling the account (SMS code required).
 */
final class DoctorAccountHandler {

    private static final int STATUS_WAITING = 2;
    private static final int STATUS_UNDERWAY = 3;
    private static final int STATUS_FINISHED = 5;

    private DoctorAccountHandler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/online_inquiry/orders/today/", DoctorAccountHandler::ordersToday);
        s.post("api/v1/user-center/users/status/", DoctorAccountHandler::updateStatus);
        s.get("api/v1/user-center/verrify-doctor/", DoctorAccountHandler::verifyRecords);
        s.get("api/v1/user-center/verrify-doctor/{id}/info/", DoctorAccountHandler::recordInfo);
        s.post("api/v1/user-center/verrify-doctor/add/", c -> ok(Store.visible(saveRecord(c, new JSONObject(true)))));
        s.put("api/v1/user-center/verrify-doctor/{id}/modify/", c -> ok(Store.visible(saveRecord(c, ownRecord(c)))));
        s.post("api/v1/user-center/verrify-doctor/check_id_card_number/", c -> {
            idCardNumber(c);
            return ok();
        });
        s.post("api/v1/user-center/users/destroy/", DoctorAccountHandler::cancelAccount);
        s.get("api/v1/rotation/", c -> ok(c.store.array("ads")));
        s.get("api/v1/user-center/users/{id}/statistics/", DoctorAccountHandler::statistics);
        s.get("api/v1/user-center/users/1/encrypt/", DoctorAccountHandler::todayUserInfo);
        s.get("api/v1/patient/patients/patient_register_count/", DoctorAccountHandler::studioStatistics);
        s.get("api/v1/doctor_task/task/pop_up/", c -> ok(new JSONArray()));
        s.get("api/v1/element/", c -> ok(new JSONObject()));
        s.get("api/v1/user-center/doc-setting/acquire/", DoctorAccountHandler::docSetting);
        s.put("api/v1/user-center/doc-setting/modify/", DoctorAccountHandler::modifyDocSetting);
        s.get("api/v1/common/get_sts_token/", DoctorAccountHandler::stsToken);
        s.open("PUT", OSS_BUCKET + "/media/content/{name}", DoctorAccountHandler::putObject);
        s.post("api/v1/rotation/", DoctorAccountHandler::countRotationClick);
        s.post("api/v1/user-center/update_profile/", DoctorAccountHandler::updateProfile);
    }

    private static final String OSS_BUCKET = "oss";
    private static final String OSS_KEY_ID = "loopback-key";

    /** Upload credentials (OssConfigBean) for this server's own object store (path style on loopback). */
    private static JSONObject stsToken(Call c) {
        c.account();
        okhttp3.HttpUrl url = c.request.getRequestUrl();
        JSONObject d = new JSONObject(true);
        d.put("endpoint", url.scheme() + "://" + url.host() + ":" + url.port());
        d.put("bucket_name", OSS_BUCKET);
        d.put("access_key_id", OSS_KEY_ID);
        d.put("access_key_secret", c.store.salt());
        d.put("security_token", c.store.salt());
        d.put("expiration", Store.now());
        return ok(d);
    }

    /** Keeps an uploaded file's name, size and bytes (the app then sends its URL with the forms). */
    private static JSONObject putObject(Call c) {
        String auth = c.request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("OSS " + OSS_KEY_ID + ":")) throw new Fail(403000, "无权上传");
        JSONObject row = new JSONObject(true);
        row.put("name", c.path("name"));
        row.put("size", c.request.getBodySize());
        row.put("bytes", c.request.getBody().clone().readByteArray());
        c.store.insert("doctor_uploads", row);
        return ok();
    }

    /** The bytes of the uploaded file at this path of the object store, else of the seed's (backend/media/content/), or null. */
    static byte[] object(Store store, String[] path) {
        if (path.length != 4 || !OSS_BUCKET.equals(path[0])) return null;
        List<JSONObject> rows = store.where("doctor_uploads", r -> path[3].equals(r.getString("name")));
        if (!rows.isEmpty()) return (byte[]) rows.get(rows.size() - 1).get("bytes");
        try (InputStream in = DoctorAccountHandler.class.getResourceAsStream("/backend/media/content/" + path[3])) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The doctor's counters (ResDoctorStatistics): orders waiting / done today, quick orders open to all, points. */
    private static JSONObject statistics(Call c) {
        JSONObject a = c.account();
        if (c.pathId("id") != a.getLongValue("id")) throw new Fail(400000, "无权查看");
        JSONObject p = UserHandler.profile(c.store, a);
        List<JSONObject> months = Store.sorted(c.store.where("doctor_income",
                r -> r.getLongValue("_account_id") == a.getLongValue("id")), "month", true);
        JSONObject d = new JSONObject(true);
        d.put("num_of_unprocess", p.getJSONObject("inquiry_statistics").getIntValue("wait_processing_count"));
        d.put("num_of_processed", p.getJSONObject("inquiry_statistics").getIntValue("processed_count"));
        d.put("num_of_quick", Integer.parseInt(p.getString("quick_orders_num")));
        d.put("num_of_inquiry_order", p.getJSONObject("business_statistics").getIntValue("inquiry_count"));
        // the pharmacist's mine tab: 审方, the audits waiting or reviewed by her; 订单, her drug-advice (用药咨询) orders
        d.put("num_of_precriptions", c.store.where(PharmacistHandler.AUDITS, x -> x.getIntValue("status") == 1
                || x.getLongValue("pharmacist_id") == a.getLongValue("id")).size());
        d.put("num_of_drugadvise", c.store.where("orders", o -> o.getLongValue("doctor_id") == a.getLongValue("id")
                && o.getIntValue("inquiry_type") == 6).size());
        // the mine tab's 工分 figure: the points of the account's latest month, the figure the points screen heads with
        d.put("income", months.isEmpty() ? "0" : String.valueOf(Math.round(DoctorPracticeHandler.monthPoints(months.get(0)))));
        d.put("integral", String.valueOf(a.getIntValue("integral")));
        d.put("good_mark_rate", 100);
        d.put("task_is_read", true);
        return ok(d);
    }

    /** The task tab's header (ResTodayUserInfo). */
    private static JSONObject todayUserInfo(Call c) {
        JSONObject p = UserHandler.profile(c.store, c.account());
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"name", "title_show", "hospital_name", "clinical_department", "status", "portrait"}) {
            d.put(k, p.get(k));
        }
        return ok(d);
    }

    /** The workbench's counters (ResStudioStatistics): waiting orders, registered patients, open quick orders. */
    private static JSONObject studioStatistics(Call c) {
        JSONObject p = UserHandler.profile(c.store, c.account());
        JSONObject d = new JSONObject(true);
        d.put("num_of_unprocess", p.getJSONObject("inquiry_statistics").getIntValue("wait_processing_count"));
        d.put("count_num", p.getJSONObject("business_statistics").getIntValue("register_count"));
        d.put("num_of_quick", Integer.parseInt(p.getString("quick_orders_num")));
        return ok(d);
    }

    /** Whether the doctor is told of patients who register with them (on unless turned off). */
    private static JSONObject docSetting(Call c) {
        JSONObject d = new JSONObject();
        d.put("patient_register_receive", !Boolean.FALSE.equals(c.account().getBoolean("patient_register_receive")));
        return ok(d);
    }

    private static JSONObject modifyDocSetting(Call c) {
        Boolean on = c.body().getBoolean("patient_register_receive");
        if (on == null) throw new Fail(400001, "参数错误");
        c.account().put("patient_register_receive", on);
        return ok();
    }

    /** The caller's orders: is_finish 1 the finished ones, otherwise those waiting or under way. */
    private static JSONObject ordersToday(Call c) {
        long id = c.accountId();
        boolean finished = c.queryInt("is_finish", 0) == 1;
        Predicate<JSONObject> shown = o -> {
            if (o.getLongValue("doctor_id") != id) return false;
            int status = o.getIntValue("status");
            return finished ? status == STATUS_FINISHED : status == STATUS_WAITING || status == STATUS_UNDERWAY;
        };
        List<JSONObject> mine = c.store.where("orders", shown);
        PharmacistHandler.asOrders(c.store).stream().filter(shown).forEach(mine::add); // his 慢病续方 orders
        JSONArray rows = new JSONArray();
        for (JSONObject o : Store.sorted(mine, "create_time", true)) rows.add(orderRow(c.store, o));
        return c.page(rows, "page", "limit");
    }

    /** An order as ResOrdersToday.DataBean reads it. */
    static JSONObject orderRow(Store store, JSONObject o) {
        JSONObject r = new JSONObject(true);
        r.put("id", o.getLongValue("id"));
        r.put("order_status", o.getIntValue("status"));
        r.put("inquiry_type", o.getIntValue("inquiry_type"));
        int type = o.getIntValue("inquiry_type");
        r.put("order_type_show", type == 2 ? "视频问诊" : type == 3 ? "慢病续方" : "图文问诊");
        r.put("create_time", o.getString("create_time"));
        r.put("menstruation_history", o.getString("menstruation_history"));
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
        List<JSONObject> mine = c.store.where("doctor_verifications", v -> v.getLongValue("account_id") == id);
        return c.page(Store.sorted(mine, "licence_time", true), "page", "limit");
    }

    private static final String[] RECORD_FIELDS = {"name", "gender", "province", "city", "hospital_name",
            "main_institution_code", "main_institution_id", "clinical_department_id", "profession", "title", "title_type",
            "medical_qualification_certificate_num", "licence_certificate_num", "is_general_practitioner",
            "id_card_front", "id_card_reverse", "medical_qualification_certificates", "qualification_urls",
            "licence_or_badge_urls", "title_certificate_num", "title_certificate_date", "portrait"};

    /** A review record, its files kept as object keys (the seed's media/content/…) answered as their addresses here. */
    private static JSONObject recordInfo(Call c) {
        okhttp3.HttpUrl oss = c.request.getRequestUrl().resolve("/" + OSS_BUCKET + "/");
        JSONObject v = Store.visible(ownRecord(c));
        v.replaceAll((k, x) -> objectUrl(oss, x));
        return ok(v);
    }

    private static Object objectUrl(okhttp3.HttpUrl oss, Object key) {
        if (key instanceof List) {
            JSONArray urls = new JSONArray();
            for (Object k : (List<?>) key) urls.add(objectUrl(oss, k));
            return urls;
        }
        return key instanceof String && ((String) key).startsWith("media/") ? oss.resolve((String) key).toString() : key;
    }

    private static JSONObject ownRecord(Call c) {
        JSONObject r = c.store.need("doctor_verifications", c.pathId("id"), "审核记录不存在");
        if (r.getLongValue("account_id") != c.accountId()) throw new Fail(400000, "审核记录不存在");
        return r;
    }

    /**
     * A review submitted (status 1, in review): the form's fields over the record. The ID number arrives AES-encrypted,
     * or null when the form kept the masked one; one ID number belongs to one account (400002).
     */
    private static JSONObject saveRecord(Call c, JSONObject r) {
        JSONObject a = c.account();
        JSONObject body = c.body();
        for (String k : RECORD_FIELDS) {
            if (body.containsKey(k) && body.get(k) != null) r.put(k, body.get(k));
        }
        String id = idCardNumber(c);
        if (id != null) {
            r.put("id_card_number", id);
        }
        if (r.getString("name") == null || r.getString("id_card_number") == null
                || r.getString("id_card_front") == null || r.getString("id_card_reverse") == null) {
            throw new Fail(400001, "请完善身份信息");
        }
        r.put("status", "1");
        r.put("licence_time", Store.now());
        if (!r.containsKey("id")) {
            r.put("account_id", a.getLongValue("id"));
            c.store.insert("doctor_verifications", r);
        }
        a.put("qualification_status", 1);
        return r;
    }

    /**
     * The request's AES-encrypted id_card_number in plain form (null when absent), checked as the form's check and
     * saveRecord check it: a well-formed number that no other account's record holds (400002).
     */
    private static String idCardNumber(Call c) {
        String id = c.body().getString("id_card_number");
        if (id == null) return null;
        id = com.evnonor.internet_hospital_doctor.common.util.AESUtil.decrypt(id.trim()).trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) throw new Fail(400001, "id_card_number 格式有误");
        String mine = id;
        if (!c.store.where("doctor_verifications", v -> mine.equals(v.getString("id_card_number"))
                && v.getLongValue("account_id") != c.accountId()).isEmpty()) {
            throw new Fail(400002, "该身份证已被使用");
        }
        return id;
    }

    /** Needs the SMS code sent to the account's own phone; the account and its sessions are gone after. */
    private static JSONObject cancelAccount(Call c) {
        JSONObject a = c.account();
        c.store.useSmsCode(a.getString("phone"), c.body().getString("sms_code"));
        c.store.logout(a);
        c.store.remove("accounts", a.getLongValue("id"));
        return ok();
    }

    /** A tap on a carousel page (rotation_id), counted on its ad row. */
    private static JSONObject countRotationClick(Call c) {
        JSONObject ad = c.store.need("ads", c.body().getLongValue("rotation_id"), "轮播图不存在");
        ad.put("_clicks", ad.getIntValue("_clicks") + 1);
        return ok();
    }

    /** The profile screen's save (ReqUserProfile): the fields it sends over the account; answers ResUserProfile. */
    private static JSONObject updateProfile(Call c) {
        JSONObject a = c.account();
        JSONObject b = c.body();
        for (String k : new String[]{"name", "province", "city", "hospital_name", "language", "be_adapt_at", "description",
                "portrait"}) {
            if (b.getString(k) != null) a.put(k, b.getString(k));
        }
        if (b.getIntValue("title") != 0) {
            JSONObject t = c.store.where("titles", x -> x.getIntValue("title_type") == b.getIntValue("title")).stream()
                    .findFirst().orElseThrow(() -> new Fail(400001, "请选择职称"));
            a.put("title", b.getIntValue("title"));
            a.put("title_show", t.getString("title_name"));
        }
        JSONObject dept = c.store.find("departments", b.getLongValue("clinical_department_id"));
        // an id not in the list (a pharmacist's form sends 239 for 药剂科) leaves the department as it is
        if (dept != null) a.put("department_id", dept.getLongValue("id"));
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"portrait", "be_adapt_at", "description", "language"}) d.put(k, a.get(k));
        return ok(d);
    }
}
