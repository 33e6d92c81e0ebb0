/* Stand-in for the hospital HTTP API, which can't be had here: the user-center endpoints of common/repo/IUserService. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Login (password and SMS code), phone check, user center, IM config, logout, SMS codes for the logged-in
 * user, the CA steps (the e-sign service's real-name and signature pages, served here) and the sign (CA) password, the
 * bank card lookup and the task list. Phones arrive AES-encrypted by the app (AESUtil) or plain; the "encrypt"
 * answers send phone and certificate numbers AES-encrypted, as the beans' setters expect.
 */
final class UserHandler {

    private UserHandler() {
    }

    static void register(BackendServer s) {
        s.open("POST", "api/v1/user-center/users/login/encrypt/", UserHandler::login);
        s.open("POST", "api/v1/user-center/users/login/verifycode/encrypt/", UserHandler::loginByCode);
        s.open("POST", "api/v1/user-center/users/verify_phone/encrypt/", UserHandler::checkPhone);
        s.open("GET", "api/v1/user-center/admin_config/", c -> ok(c.store.object("admin_config")));
        s.open("GET", "api/v1/common/app_virsion/", UserHandler::appVersion);
        s.get("api/v1/user-center/userinfo/encrypt/", c -> ok(profile(c.store, c.account())));
        s.get("api/v1/user-center/configinformation/", UserHandler::userConfig);
        s.get("api/v1/user-center/users/logout/", c -> {
            c.store.revoke(c.token());
            return ok();
        });
        s.get("api/v1/user-center/users/sms_verify/", c -> sendCodeToOwnPhone(c));
        s.post("api/v1/online_inquiry/sms_verify/", c -> sendCodeToOwnPhone(c));
        s.get("api/v1/online-inquiry/esignbao/ca/veriry_sign_collected_status/", UserHandler::signStatus);
        s.get("api/v1/online-inquiry/esignbao/ca/get_salt/", c -> ok(saltFor(c.account(), c.store)));
        s.post("api/v1/online-inquiry/esignbao/ca/authentication/", UserHandler::roleValid);
        s.post("api/v1/online-inquiry/esignbao/ca/set_ca_password/", UserHandler::setSignPassword);
        s.post("api/v1/online-inquiry/esignbao/ca/reset_ca_password/", UserHandler::resetSignPassword);
        s.post("api/v1/online-inquiry/esignbao/ca/check_ca_password/", UserHandler::checkSignPassword);
        s.post("api/v1/online-inquiry/esignbao/ca/real_name_veriry/", c -> caPage(c, "certify"));
        s.post("api/v1/online-inquiry/ca/collect_signature/", c -> caPage(c, "signature"));
        s.open("GET", "esign/{step}/{flow}/", UserHandler::caStepPage);
        s.open("GET", "esign/{step}/{flow}/done/", UserHandler::caStepDone);
        s.post("api/v1/user-center/bank_card/bank_card_affiliation_info/", UserHandler::cardAffiliation);
        s.get("api/v1/user-center/task/", UserHandler::tasks);
    }

    // ---- phones ----

    /** The plain phone of a request field (AES-encrypted by the app, or plain); a malformed one is refused. */
    static String phone(String field) {
        String phone = field == null ? "" : AESUtil.decrypt(field.trim()).trim();
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(400006, "手机号格式不正确");
        return phone;
    }

    static JSONObject registered(Store store, String phone) {
        JSONObject a = store.accountByPhone(phone);
        if (a == null) throw new Fail(400002, "该号码尚未注册，是否立即注册？");
        return a;
    }

    /** The picture code, when the admin config asks for one (is_captcha 1). */
    static void checkCaptcha(Call c) {
        if (c.store.object("admin_config").getIntValue("is_captcha") == 1) {
            c.store.useCaptcha(c.body().getString("uuid"), c.body().getString("pic_verify_code"));
        }
    }

    // ---- login ----

    private static JSONObject login(Call c) {
        String phone = phone(c.body().getString("username"));
        checkCaptcha(c);
        JSONObject a = registered(c.store, phone);
        if (!c.store.passwordMatches(a, c.body().getString("password"))) {
            throw new Fail(400000, "账号或密码错误");
        }
        return ok(session(c.store, a));
    }

    private static JSONObject loginByCode(Call c) {
        String phone = phone(c.body().getString("phone_number"));
        checkCaptcha(c);
        JSONObject a = c.store.accountByPhone(phone);
        if (a == null) throw new Fail(400000, "该号码尚未注册，是否立即注册？");
        c.store.useSmsCode(phone, c.body().getString("verify_code"));
        return ok(session(c.store, a));
    }

    /** Registered: 200000 (the register screen then says so); unknown: 400000, which the app turns into "register?". */
    private static JSONObject checkPhone(Call c) {
        String phone = phone(c.body().getString("phone_num"));
        if (c.store.accountByPhone(phone) == null) throw new Fail(400000, "该号码尚未注册，是否立即注册？");
        JSONObject o = ok();
        o.put("code", 200000);
        o.put("desc", "该号码已注册");
        return o;
    }

    /** The profile plus a new token: the data of ResLoginBean. */
    static JSONObject session(Store store, JSONObject account) {
        JSONObject p = profile(store, account);
        p.put("token", store.issueToken(account));
        return p;
    }

    /** What the app reads as ResUserCenter.DataBean / ResLoginBean.DataBean. */
    static JSONObject profile(Store store, JSONObject a) {
        JSONObject p = Store.visible(a);
        long id = a.getLongValue("id");
        p.put("phone", AESUtil.encrypt(a.getString("phone")));
        for (String k : new String[]{"id_card_number", "licence_certificate_num", "medical_qualification_certificate_num"}) {
            if (a.getString(k) != null) p.put(k, AESUtil.encrypt(a.getString(k)));
        }
        p.put("uniform_id", "ihd" + id);
        p.put("user_name", a.getString("name"));
        p.put("profession_display", a.getIntValue("profession") == 2 ? "药师" : "医师");
        int gender = a.getIntValue("gender");
        p.put("gender_show", gender == 1 ? "男" : gender == 2 ? "女" : "");
        p.put("status", accountStatus(a));
        p.put("status_show", p.getIntValue("status") == 1 ? "在线" : "离线");
        JSONObject review = latestReview(store, id);
        if (review != null) p.put("qualification_id", String.valueOf(review.getLongValue("id")));
        List<JSONObject> cards = store.where("doctor_bank_cards", r -> r.getLongValue("_account_id") == id);
        p.put("is_account", !cards.isEmpty());
        p.put("is_bind_bankcard", !cards.isEmpty());
        if (!cards.isEmpty()) {
            JSONObject card = cards.get(cards.size() - 1), info = new JSONObject(true);
            info.put("bankcard_id", card.getLongValue("id"));
            info.put("user_name", card.getString("user_name"));
            p.put("bankcard_info", info);
        }
        if (a.getString("hospital_name") == null) p.put("hospital_name", store.object("hospital").getString("name"));
        JSONObject dept = store.find("departments", a.getLongValue("department_id"));
        if (dept != null) {
            p.put("clinical_department", dept.getString("name"));
            p.put("clinical_department_id", String.valueOf(dept.getLongValue("id")));
        }
        p.put("is_ca_passed", a.containsKey("_sign_password"));
        int waiting = 0, underway = 0, done = 0, income = 0, pool = 0, all = 0;
        List<JSONObject> orders = new ArrayList<>(store.list("orders"));
        orders.addAll(PharmacistHandler.asOrders(store)); // his 慢病续方 orders count as the lists show them
        for (JSONObject o : orders) {
            int status = o.getIntValue("status");
            if (o.getLongValue("doctor_id") == 0 && status == 2) pool++;
            if (o.getLongValue("doctor_id") != id) continue;
            all++;
            if (status == 2) waiting++;
            if (status == 3) underway++;
            if (status == 5) {
                done++;
                income += o.getIntValue("price");
            }
        }
        String today = Store.now().substring(0, 10);
        int patients = store.where("patients", x -> x.getLongValue("doctor_id") == id).size();
        int newPatients = store.where("patients", x -> x.getLongValue("doctor_id") == id
                && x.getString("create_time") != null && x.getString("create_time").startsWith(today)).size();
        JSONObject inquiry = new JSONObject(true);
        inquiry.put("wait_processing_count", waiting);
        inquiry.put("processed_count", done);
        inquiry.put("new_register_count", newPatients);
        JSONObject business = new JSONObject(true);
        business.put("inquiry_count", all);
        business.put("register_count", patients);
        business.put("income", income);
        p.put("inquiry_statistics", inquiry);
        p.put("business_statistics", business);
        p.put("to_treat_num", String.valueOf(waiting));
        p.put("underway_num", String.valueOf(underway));
        p.put("quick_orders_num", String.valueOf(pool));
        // the knowledge home's 关注 / 文章 / 阅读: the account's fans (is_fan of its interactions), its published
        // contents and their reads
        p.put("focus_num", store.where("im_interactive", m -> m.getLongValue("account_id") == id
                && m.getBooleanValue("is_fan")).stream().map(m -> m.getString("name")).distinct().count());
        List<JSONObject> published = store.where("publish_contents", r -> r.getLongValue("account_id") == id
                && r.getIntValue("license_status") == PublishHandler.PUBLISHED);
        p.put("articles_num", published.size());
        p.put("articles_read_num", published.stream().mapToInt(r -> r.getIntValue("read_count")).sum());
        return p;
    }

    /**
     * ResLoginBean's codes: once the qualification review has passed, the work status the account row keeps (1 在线,
     * 2 忙碌, 3 停诊: DoctorAccountHandler.updateStatus); before that -12 审核未通过 or -11 未完善.
     */
    static int accountStatus(JSONObject a) {
        if (a.getBooleanValue("is_qualification")) return a.getIntValue("status");
        return a.getIntValue("qualification_status") == 3 ? -12 : -11;
    }

    /** The account's newest qualification review (DoctorAccountHandler's "doctor_verifications"), or null. */
    static JSONObject latestReview(Store store, long accountId) {
        List<JSONObject> mine = store.where("doctor_verifications", v -> v.getLongValue("account_id") == accountId);
        return mine.isEmpty() ? null : Store.sorted(mine, "licence_time", true).get(0);
    }

    private static JSONObject userConfig(Call c) {
        JSONObject a = c.account();
        JSONObject im = c.store.object("im");
        JSONObject d = new JSONObject(true);
        d.put("uniform_id", "ihd" + a.getLongValue("id"));
        if (!a.containsKey("_im_token")) a.put("_im_token", c.store.salt());
        d.put("wangyi_token", a.getString("_im_token"));
        d.put("wangyi_im_sadkappid", im.getString("app_key"));
        d.put("im_sdkappid", im.getIntValue("sdk_app_id"));
        d.put("video_sdkappid", im.getIntValue("sdk_app_id"));
        d.put("user_sig", a.getString("_im_token"));
        d.put("video_user_sig", a.getString("_im_token"));
        return ok(d);
    }

    private static JSONObject appVersion(Call c) {
        JSONObject v = c.store.object("app_version").clone();
        String asked = c.query("virsion");
        v.put("is_update", asked != null && compareVersions(v.getString("cur_virsion"), asked) > 0);
        return ok(v);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static JSONObject sendCodeToOwnPhone(Call c) {
        c.store.issueSmsCode(c.account().getString("phone"));
        return ok();
    }

    // ---- bank card lookup, tasks ----

    /** Bank and region of a card number (account, AES-encrypted), by its leading digits ("bank_card_bins"); unknown: empty. */
    private static JSONObject cardAffiliation(Call c) {
        String number = AESUtil.decrypt(c.need("account", "卡号")).replace(" ", "");
        if (!number.matches("\\d{12,19}")) throw new Fail(400010, "银行卡号格式不正确");
        JSONObject d = new JSONObject(true);
        for (JSONObject bin : c.store.list("bank_card_bins")) {
            if (number.startsWith(bin.getString("bin"))) {
                for (String k : new String[]{"bank_name", "province", "city"}) d.put(k, bin.getString(k));
            }
        }
        return ok(d);
    }

    /**
     * 我的任务: the caller's "user_tasks" rows, each with its status (1 未完成, 2 已完成 once current_times reaches
     * total_times); the query's status 1 or 2 keeps those, anything else lists all; paged by page and limit.
     */
    private static JSONObject tasks(Call c) {
        long id = c.accountId();
        int wanted = c.queryInt("status", 0);
        JSONArray rows = new JSONArray();
        for (JSONObject t : Store.sorted(c.store.where("user_tasks", r -> r.getLongValue("_account_id") == id), "end_time", false)) {
            JSONObject r = Store.visible(t);
            boolean done = t.getIntValue("current_times") >= t.getIntValue("total_times");
            r.put("status", done ? 2 : 1);
            r.put("status_display", done ? "已完成" : "未完成");
            if (wanted != 1 && wanted != 2 || wanted == r.getIntValue("status")) rows.add(r);
        }
        return c.page(rows, "page", "limit");
    }

    // ---- CA: the e-sign service's pages (the real-name check, then the handwritten signature), served here ----

    private static final String CA_CALLBACK = "http://www.callback-host.example/";

    /** The address of the step's page for the caller; a one-time flow id in it stands for the session. */
    private static JSONObject caPage(Call c, String step) {
        String flow = c.store.salt();
        c.account().put("_ca_flow", flow);
        JSONObject d = new JSONObject();
        d.put("url", c.request.getRequestUrl().resolve("/esign/" + step + "/" + flow + "/").toString());
        return ok(d);
    }

    private static JSONObject flowAccount(Call c) {
        String step = c.path("step");
        if (!"certify".equals(step) && !"signature".equals(step)) throw new Fail(404000, "接口不存在");
        for (JSONObject a : c.store.list("accounts")) if (c.path("flow").equals(a.getString("_ca_flow"))) return a;
        throw new Fail(400000, "认证已过期，请重新发起");
    }

    private static JSONObject caStepPage(Call c) {
        JSONObject a = flowAccount(c);
        boolean certify = "certify".equals(c.path("step"));
        String title = certify ? "实名认证" : "签名采集";
        String phone = a.getString("phone");
        String text = certify
                ? "<p>姓名：" + a.getString("name") + "</p><p>手机号：" + phone.substring(0, 3) + "****" + phone.substring(7)
                + "</p><p>请确认以上为本人信息，完成实名认证。</p>"
                : "<p>签名人：" + a.getString("name") + "</p><p>确认后，您的签名将用于电子处方与病历的签署。</p>";
        return BackendServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3>" + text + "<p><a href=\"done/\">确认</a></p></body></html>");
    }

    /** The step is done: the account is certified, or its signature collected; the page returns to the app. */
    private static JSONObject caStepDone(Call c) {
        JSONObject a = flowAccount(c);
        a.remove("_ca_flow");
        a.put("certify".equals(c.path("step")) ? "is_certification" : "is_sign_collected", true);
        String back = CA_CALLBACK + "?step=" + c.path("step");
        return BackendServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url="
                + back + "\"><title>完成</title></head><body><a href=\"" + back + "\">返回</a></body></html>");
    }

    // ---- sign (CA) password; the app sends it already encoded (AuthUtil.encPwd), kept and compared trimmed ----

    private static JSONObject signStatus(Call c) {
        JSONObject a = c.account();
        JSONObject d = new JSONObject(true);
        d.put("is_certification", a.getBooleanValue("is_certification"));
        d.put("is_sign_collected", a.getBooleanValue("is_sign_collected"));
        d.put("is_ca_password_seted", a.containsKey("_sign_password"));
        d.put("is_effective_flow_id", a.getBooleanValue("is_certification"));
        return ok(d);
    }

    /** A one-time salt that allows setting the sign password once (after face check or SMS check). */
    private static JSONObject saltFor(JSONObject account, Store store) {
        String salt = store.salt();
        account.put("_sign_salt", salt);
        JSONObject d = new JSONObject();
        d.put("salt", salt);
        return d;
    }

    /** Forgotten sign password: the phone's SMS code proves the owner and yields a salt. */
    private static JSONObject roleValid(Call c) {
        JSONObject a = c.account();
        String phone = phone(c.body().getString("phone_number"));
        if (!phone.equals(a.getString("phone"))) throw new Fail(400000, "手机号与当前账号不一致");
        c.store.useSmsCode(phone, c.body().getString("verify_code"));
        JSONObject d = saltFor(a, c.store);
        d.put("is_correct", true);
        return ok(d);
    }

    private static JSONObject setSignPassword(Call c) {
        JSONObject a = c.account();
        String salt = c.body().getString("salt");
        if (salt == null || !salt.equals(a.remove("_sign_salt"))) throw new Fail(400491, "操作已过期，请重新验证");
        a.put("_sign_password", c.need("ca_password", "签名密码"));
        return ok();
    }

    private static JSONObject resetSignPassword(Call c) {
        JSONObject a = c.account();
        if (!isSignPassword(a, c.body().getString("old_ca_password"))) throw new Fail(400486, "原签名密码错误");
        a.put("_sign_password", c.need("new_ca_password", "新签名密码"));
        return ok();
    }

    private static JSONObject checkSignPassword(Call c) {
        JSONObject d = new JSONObject();
        d.put("is_correct", isSignPassword(c.account(), c.body().getString("ca_password")));
        return ok(d);
    }

    /**
     * Whether sent is the account's sign password, compared in the form it is kept (trimmed, as Call.need stores it);
     * an account without one is refused with 400485.
     */
    static boolean isSignPassword(JSONObject a, String sent) {
        if (!a.containsKey("_sign_password")) throw new Fail(400485, "您暂未设置签名密码");
        return a.getString("_sign_password").equals(String.valueOf(sent).trim());
    }
}
