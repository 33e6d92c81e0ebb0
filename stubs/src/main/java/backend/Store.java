/* Stand-in for the hospital HTTP API, which can't be had here: the in-memory state of the stand-in server,
 * loaded from backend/seed.json. */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.evnonor.internet_hospital_doctor.common.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Tables of JSON rows (every top-level array of the seed: "accounts", "departments", "drugs", "patients",
 * "orders", ...) and single objects (every top-level object: "hospital", ...). Rows are live objects; the server
 * runs one handler at a time under this store's lock, so handlers may change them in place. Keys starting with
 * '_' are private to the server and never sent (see {@link #visible}). Accounts keep the password in the form the
 * app sends it, SHA-256(p + reverse(p) + p); the seed gives it in clear as "password". A seed time written
 * "now-Nm" is N minutes before the load (the server's start), as a fresh row's would be (orders that still wait).
 */
public class Store {

    private static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000;

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, JSONObject> objects = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Set<String> replacedTokens = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsExpiry = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Store fromJson(String json) {
        Store s = new Store();
        JSONObject seed = JSON.parseObject(json, Feature.OrderedField);
        for (String key : seed.keySet()) {
            Object v = seed.get(key);
            if (v instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object o : (JSONArray) v) {
                    JSONObject row = (JSONObject) o;
                    s.nextId = Math.max(s.nextId, row.getLongValue("id") + 1);
                    for (Map.Entry<String, Object> e : row.entrySet()) {
                        String t = e.getValue() instanceof String ? (String) e.getValue() : "";
                        if (t.matches("now-\\d+m")) {
                            e.setValue(time(System.currentTimeMillis() - Long.parseLong(t.substring(4, t.length() - 1)) * 60000));
                        }
                    }
                    rows.add(row);
                }
                s.tables.put(key, rows);
            } else if (v instanceof JSONObject) {
                s.objects.put(key, (JSONObject) v);
            }
        }
        for (JSONObject a : s.table("accounts")) {
            String plain = (String) a.remove("password");
            if (plain != null) a.put("_password", passwordForm(plain));
        }
        return s;
    }

    // ---- tables ----

    private List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A copy of the table's rows, in stored order. */
    public synchronized List<JSONObject> list(String table) {
        return new ArrayList<>(table(table));
    }

    /** The table's rows without their private keys, as a JSON array to answer with. */
    public synchronized JSONArray array(String table) {
        JSONArray out = new JSONArray();
        for (JSONObject row : table(table)) out.add(visible(row));
        return out;
    }

    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    public synchronized JSONObject find(String table, long id) {
        for (JSONObject row : table(table)) if (row.getLongValue("id") == id) return row;
        return null;
    }

    /** Like find, but a missing row is a refusal with {@code desc}. */
    public synchronized JSONObject need(String table, long id, String desc) {
        JSONObject row = find(table, id);
        if (row == null) throw new BackendServer.Fail(400000, desc);
        return row;
    }

    /** Adds the row with a fresh id (and create_time if absent) and returns it. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        row.put("id", nextId++);
        if (!row.containsKey("create_time")) row.put("create_time", now());
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, long id) {
        return table(table).removeIf(r -> r.getLongValue("id") == id);
    }

    /** A single object of the seed, e.g. "hospital". */
    public synchronized JSONObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JSONObject());
    }

    /** A copy of {@code row} without the private ('_') keys. */
    public static JSONObject visible(JSONObject row) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** A copy of {@code list} ordered by {@code field} (as text), newest/largest first when {@code desc}. */
    public static List<JSONObject> sorted(List<JSONObject> list, String field, boolean desc) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort((a, b) -> String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field))));
        if (desc) Collections.reverse(out);
        return out;
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    // ---- accounts and tokens ----

    public synchronized JSONObject accountByPhone(String phone) {
        for (JSONObject a : table("accounts")) if (a.getString("phone").equals(phone)) return a;
        return null;
    }

    /** A new account with the password in the app's sent form; the profile is filled in later (is_intact false). */
    public synchronized JSONObject register(String phone, String sentPassword, int profession) {
        JSONObject a = new JSONObject(true);
        a.put("phone", phone);
        a.put("name", "");
        a.put("profession", profession);
        a.put("status", 1);
        a.put("is_intact", false);
        a.put("is_qualification", false);
        a.put("_password", sentPassword);
        return insert("accounts", a);
    }

    public synchronized boolean passwordMatches(JSONObject account, String sentPassword) {
        return sentPassword != null && sentPassword.equals(account.getString("_password"));
    }

    public synchronized void setPassword(JSONObject account, String sentPassword) {
        account.put("_password", sentPassword);
        logout(account);
    }

    /** A new token for the account. Its earlier tokens stop working ("logged in elsewhere"). */
    public synchronized String issueToken(JSONObject account) {
        long id = account.getLongValue("id");
        tokens.entrySet().removeIf(e -> {
            if (e.getValue() == id) replacedTokens.add(e.getKey());
            return e.getValue() == id;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        return token;
    }

    /** The token's account; an unknown, logged-out or replaced token is a TOKEN_INVALID_* refusal. */
    public synchronized JSONObject accountByToken(String token) {
        Long id = tokens.get(token);
        if (id == null) {
            if (replacedTokens.contains(token)) {
                throw new BackendServer.Fail(Constants.TOKEN_INVALID_3, "您的账号已在其他设备登录");
            }
            throw new BackendServer.Fail(Constants.TOKEN_INVALID_2, "登录已失效，请重新登录");
        }
        JSONObject a = find("accounts", id);
        if (a == null) throw new BackendServer.Fail(Constants.TOKEN_INVALID_4, "账号已注销");
        return a;
    }

    public synchronized boolean isValidToken(String token) {
        return tokens.containsKey(token);
    }

    public synchronized void revoke(String token) {
        tokens.remove(token);
    }

    /** Ends every session of the account. */
    public synchronized void logout(JSONObject account) {
        long id = account.getLongValue("id");
        tokens.values().removeIf(v -> v == id);
    }

    // ---- codes ----

    /** Sends a fresh 6-digit SMS code to the phone; the phone here is the server log and {@link #smsCode}. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsExpiry.put(phone, System.currentTimeMillis() + SMS_CODE_LIFETIME_MS);
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + "，5分钟内有效");
        return code;
    }

    /** The last SMS code sent to the phone and not yet used (the handset, for tests and the start command). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the phone's SMS code; wrong or expired codes are refused with the app's codes. */
    public synchronized void useSmsCode(String phone, String code) {
        if (code == null || !code.matches("\\d{4,6}")) throw new BackendServer.Fail(400006, "验证码格式错误");
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new BackendServer.Fail(400004, "验证码错误");
        if (System.currentTimeMillis() > smsExpiry.get(phone)) {
            smsCodes.remove(phone);
            throw new BackendServer.Fail(400003, "验证码已过期，请重新获取");
        }
        smsCodes.remove(phone);
    }

    /** A fresh 4-digit picture code for the uuid. */
    public synchronized String issueCaptcha(String uuid) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        captchas.put(uuid, code);
        return code;
    }

    public synchronized String captcha(String uuid) {
        return captchas.get(uuid);
    }

    /** Checks and uses up the uuid's picture code. */
    public synchronized void useCaptcha(String uuid, String code) {
        String sent = uuid == null ? null : captchas.remove(uuid);
        if (sent == null || !sent.equalsIgnoreCase(code == null ? "" : code.trim())) {
            throw new BackendServer.Fail(400007, "图形验证码错误");
        }
    }

    /** A random salt (hex), e.g. for the sign-password setting. */
    public synchronized String salt() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The form the app sends a password in: SHA-256 of p + reverse(p) + p, lower-case hex. */
    public static String passwordForm(String plain) {
        try {
            String s = plain + new StringBuilder(plain).reverse() + plain;
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
