/* Stand-in for the hospital HTTP API, which can't be had here: the endpoints of common/repo/ICommonService. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Registration (SMS code, account, profile), password reset, SMS and picture codes, the start-up ad, the
 * department and title lists, the prescription dictionaries (frequency, usage, unit) and the region list.
 */
final class CommonHandler {

    private CommonHandler() {
    }

    static void register(BackendServer s) {
        // also IUserService.getVerify (same path)
        s.open("POST", "api/v1/user-center/sms_verify/encrypt/", CommonHandler::sendSmsCode);
        s.open("POST", "api/v1/user-center/captcha/", CommonHandler::captcha);
        s.open("POST", "api/v1/user-center/doctor/register/encrypt/", CommonHandler::registerAccount);
        s.open("POST", "api/v1/user-center/users/passwordreset/", CommonHandler::resetPassword);
        s.open("GET", "api/v1/rotation/startup/", c -> ok(c.store.array("ads")));
        s.open("GET", "api/v1/user-center/clinical-departments/", CommonHandler::departments);
        s.open("GET", "api/v1/user-center/users/titles/", CommonHandler::titles);
        s.post("api/v1/user-center/users/register_info/encrypt/", CommonHandler::registerInfo);
        s.get("api/v1/electronic_prescription/freq/", c -> ok(c.store.array("freq")));
        s.get("api/v1/electronic_prescription/usage/", c -> ok(c.store.array("usage")));
        s.get("api/v1/electronic_prescription/unit", c -> ok(c.store.array("units")));
        // province > city > district, for the region picker (InjectFragment asks level 3)
        s.open("GET", "api/v1/dict/district_list/", c -> ok(c.store.array("districts")));
        s.get("api/v1/content/contents/content_share/{id}/", CommonHandler::sharedContent);
    }

    /** The article a link names (by uid or id), as the one-row list the article detail reads. */
    private static JSONObject sharedContent(Call c) {
        String id = c.path("id");
        JSONArray rows = new JSONArray();
        for (JSONObject r : c.store.where("publish_contents", r -> id.equals(r.getString("uid")) || id.equals(r.getString("id")))) {
            rows.add(Store.visible(r));
        }
        return ok(rows);
    }

    private static JSONObject sendSmsCode(Call c) {
        String phone = UserHandler.phone(c.body().getString("phone"));
        if (c.body().getString("uuid") != null) UserHandler.checkCaptcha(c);
        c.store.issueSmsCode(phone);
        return ok();
    }

    /** A picture code for the uuid, drawn as seven-segment digits (no fonts needed), as a Base64 PNG. */
    private static JSONObject captcha(Call c) {
        String uuid = c.body().getString("uuid");
        if (uuid == null || uuid.isEmpty()) throw new Fail(400000, "参数错误");
        String code = c.store.issueCaptcha(uuid);
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1773FC));
        // segments a..g of each digit as bits 0..6
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] seg = {{2, 0, 12, 3}, {13, 2, 3, 13}, {13, 17, 3, 13}, {2, 29, 12, 3}, {0, 17, 3, 13}, {0, 2, 3, 13}, {2, 15, 12, 3}};
        for (int i = 0; i < code.length(); i++) {
            int m = masks[code.charAt(i) - '0'];
            for (int k = 0; k < 7; k++) {
                if ((m & (1 << k)) != 0) g.fillRect(6 + 24 * i + seg[k][0], 4 + seg[k][1], seg[k][2], seg[k][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JSONObject d = new JSONObject();
        d.put("base64_image", Base64.getEncoder().encodeToString(png.toByteArray()));
        return ok(d);
    }

    /** The app sends passwords as SHA-256 hex (64 characters); anything else is refused. */
    private static String sentPassword(Call c, String field) {
        String p = c.need(field, "密码");
        if (!p.matches("[0-9a-f]{64}")) throw new Fail(400000, "密码格式错误");
        return p;
    }

    private static JSONObject registerAccount(Call c) {
        String phone = UserHandler.phone(c.body().getString("phone_num"));
        if (c.store.accountByPhone(phone) != null) throw new Fail(400005, "该号码已注册，请直接登录");
        String p1 = sentPassword(c, "password1");
        if (!p1.equals(c.body().getString("password2"))) throw new Fail(400008, "输入的密码不一致请重新输入");
        c.store.useSmsCode(phone, c.body().getString("verification_code"));
        JSONObject a = c.store.register(phone, p1, 1);
        return ok(UserHandler.session(c.store, a));
    }

    private static JSONObject resetPassword(Call c) {
        String phone = UserHandler.phone(c.body().getString("phone"));
        JSONObject a = UserHandler.registered(c.store, phone);
        String p = sentPassword(c, "password");
        c.store.useSmsCode(phone, c.body().getString("sms_code"));
        c.store.setPassword(a, p);
        return ok();
    }

    private static JSONObject departments(Call c) {
        JSONObject d = new JSONObject();
        d.put("department_list", c.store.array("departments"));
        return ok(d);
    }

    private static JSONObject titles(Call c) {
        String profession = c.query("profession");
        JSONObject d = new JSONObject();
        d.put("title_list", c.store.where("titles", t -> profession == null || profession.isEmpty()
                || profession.equals(t.getString("profession"))));
        return ok(d);
    }

    /** The profile step of registration: fills in the account and marks it complete (is_intact). */
    private static JSONObject registerInfo(Call c) {
        JSONObject a = c.account();
        JSONObject b = c.body();
        String name = c.need("name", "姓名");
        JSONObject dept = c.store.need("departments", b.getLongValue("clinical_department_id"), "请选择执业科室");
        int title = b.getIntValue("title");
        JSONObject t = c.store.where("titles", x -> x.getIntValue("title_type") == title).stream().findFirst()
                .orElseThrow(() -> new Fail(400001, "请选择职称"));
        a.put("name", name);
        if (b.getInteger("profession") != null) a.put("profession", b.getIntValue("profession"));
        a.put("province", b.getString("province"));
        a.put("city", b.getString("city"));
        if (b.getString("hospital_name") != null && !b.getString("hospital_name").isEmpty()) {
            a.put("hospital_name", b.getString("hospital_name"));
        }
        a.put("department_id", dept.getLongValue("id"));
        a.put("title", title);
        a.put("title_show", t.getString("title_name"));
        a.put("be_adapt_at", b.getString("be_adapt_at"));
        a.put("description", b.getString("description"));
        a.put("is_intact", true);
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"name", "profession", "province", "city", "title", "be_adapt_at", "description",
                "in_quick_active", "quick_active", "department_id"}) {
            d.put(k, a.get(k));
        }
        d.put("hospital_name", a.getString("hospital_name") != null ? a.getString("hospital_name")
                : c.store.object("hospital").getString("name"));
        d.put("clinical_department_id", dept.getLongValue("id"));
        return ok(d);
    }
}
