/* Stand-in for the hospital HTTP API, which can't be had here: the health content (publish, drafts, columns) and
 * live broadcast endpoints of common/repo/IHomeService and ICommonService. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Tables: "publish_columns" (uid, name_cn), "publish_contents" (uid, account_id, genre, title, abstract_ctn, content,
 * license_status as the app's list tabs filter it: 0 draft / 1 in review / 3 rejected / 7 published, ...), "live_broadcasts" (status 1 live / 2 upcoming /
 * 5 replay; the list filter 0 = every status; apply = takes sign-ups, _applied / _likers = account ids), "live_comments" (live_id, account_id, content_src),
 * "live_questionnaires" (live_id, name, is_expire, _answered = account ids). A published content's h5_url is its page here
 * (html5/contents/{uid}/, given relative to this server).
 * A watch of a live broadcast publishes its new watch count on the broker named by the system property mqtt.broker
 * (default tcp://127.0.0.1:1883) to internet_hospital/doctor/live/watch/{id}, as {"event":1,"extend":count}.
 */
final class PublishHandler {

    static final String WATCH_TOPIC = "internet_hospital/doctor/live/watch/";
    private static final String[] STATUS_DISPLAY = {"草稿", "审核中", "", "未通过", "", "", "", "已发布"};
    static final int PUBLISHED = 7;

    private PublishHandler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/content/contents/", PublishHandler::contents);
        s.post("api/v1/content/contents/", PublishHandler::createContent);
        s.get("api/v1/content/contents/{id}/", PublishHandler::contentInfo);
        s.put("api/v1/content/contents/{id}/", PublishHandler::changeContent);
        s.delete("api/v1/content/contents/", PublishHandler::deleteContents);
        s.get("api/v1/publish/sections/navigation/", c -> ok(c.store.array("publish_columns")));

        s.get("api/v1/content/live_content/", PublishHandler::lives);
        s.get("api/v1/content/live_content/{id}/", PublishHandler::liveDetail);
        s.get("api/v1/content/live_content/{id}/apply/", PublishHandler::applyLive);
        s.post("api/v1/content/live_content/{id}/like/", PublishHandler::likeLive);
        s.get("api/v1/content/live_content/{id}/watch_live/", PublishHandler::watchLive);
        s.get("api/v1/content/live_content/{id}/play_record/", c -> {
            JSONObject live = live(c);
            live.put("playback_count", live.getIntValue("playback_count") + 1);
            return ok("");
        });
        s.get("api/v1/questionnaire/question/{id}/live_question/", PublishHandler::liveQuestionnaires);
        s.get("api/v1/content/live_content/{id}/comment_list/", PublishHandler::comments);
        s.post("api/v1/content/live_content/{id}/comment/", PublishHandler::comment);
        s.get("api/v1/content/live_content/{id}/comment_detail/", PublishHandler::commentDetail);
        s.get("api/v1/content/live_content/{id}/reply_list/", PublishHandler::replies);
        s.post("api/v1/content/live_content/{id}/comment_reply/", PublishHandler::reply);
        s.delete("api/v1/content/live_content/{id}/comment_delete/", PublishHandler::deleteComment);
        s.post("api/v1/content/contents/{id}/share/", PublishHandler::shared);
        s.open("GET", "html5/contents/{uid}/", PublishHandler::articlePage);
    }

    /** An article shared from its page: counted on its row. */
    private static JSONObject shared(Call c) {
        for (JSONObject r : c.store.where("publish_contents", r -> c.path("id").equals(r.getString("uid")))) {
            r.put("share_count", r.getIntValue("share_count") + 1);
            return ok();
        }
        throw new Fail(400404, "内容不存在");
    }

    // ---- content ----

    private static List<JSONObject> contentsOf(Call c) {
        long me = c.accountId();
        return c.store.where("publish_contents", r -> r.getLongValue("account_id") == me);
    }

    private static JSONObject ownContent(Call c, String uid) {
        for (JSONObject r : contentsOf(c)) if (uid.equals(r.getString("uid"))) return r;
        throw new Fail(400404, "内容不存在");
    }

    private static JSONObject contents(Call c) {
        String status = c.query("license_status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : contentsOf(c)) {
            int st = r.getIntValue("license_status");
            if (status == null || status.isEmpty() || String.valueOf(st).equals(status)) rows.add(r);
        }
        String section = c.query("section_id"), search = c.query("search");
        // A column other than the hot one ("0") lists the rows published under it; a search, the titles holding it.
        if (section != null && !"0".equals(section)) {
            rows.removeIf(r -> r.getJSONArray("section") == null || !r.getJSONArray("section").contains(section));
        }
        if (search != null) rows.removeIf(r -> !String.valueOf(r.getString("title")).contains(search));
        if (section != null || search != null || c.query("doctor_id") != null) {
            // The knowledge feeds (workbench, share lists, search, knowledge home's 全部动态) offer published content
            // only, each row in its list style (itemType 1), with its author's name and title.
            rows.removeIf(r -> r.getIntValue("license_status") != PUBLISHED);
            JSONObject me = c.account();
            rows.replaceAll(r -> {
                JSONObject v = r.clone();
                v.putIfAbsent("itemType", 1);
                v.putIfAbsent("author_name", me.getString("name"));
                v.putIfAbsent("author_title", me.getString("title_show"));
                return v;
            });
        }
        rows.replaceAll(r -> listRow(c, r));
        return c.page(Store.sorted(rows, "update_time", true), "page", "limit");
    }

    /** A content row as the lists read it: its abstract also as abstractX, its page (h5_url) as an address here. */
    static JSONObject listRow(Call c, JSONObject r) {
        JSONObject v = Store.visible(r);
        if (v.containsKey("abstract_ctn")) v.put("abstractX", v.getString("abstract_ctn"));
        String page = v.getString("h5_url");
        if (!blank(page) && !page.contains("://")) v.put("h5_url", c.request.getRequestUrl().resolve("/" + page).toString());
        return v;
    }

    /** A published article's page (h5_url): the article, and a button that collects it (collect_new) with the app's token. */
    private static JSONObject articlePage(Call c) {
        String uid = c.path("uid");
        JSONObject r = null;
        for (String table : new String[]{"publish_contents", "doctor_collections"}) {
            for (JSONObject x : c.store.where(table, x -> uid.equals(x.getString("uid")))) r = x;
        }
        if (r == null || r.getIntValue("license_status") != PUBLISHED) throw new Fail(400404, "文章尚未发布");
        JSONObject author = c.store.find("accounts", r.getLongValue("account_id"));
        String by = author != null ? author.getString("name") : r.getString("author_name");
        String summary = r.getString(r.containsKey("abstract_ctn") ? "abstract_ctn" : "abstractX");
        String body = r.getString("content");
        return BackendServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r.getString("title")
                + "</title></head><body><h2>" + r.getString("title") + "</h2><p>" + (by == null ? "" : by) + "</p><p>"
                + (summary == null ? "" : summary) + "</p>" + (body == null ? "" : body)
                + "<p><button onclick=\"collect()\">收藏</button> <a href=\"info://goCollectList\">我的收藏</a></p><script>"
                + "function collect(){var t=(document.cookie.match(/(?:^|; )token=([^;]*)/)||[])[1];"
                + "fetch('/api/v1/content/contents/collect_new/',{method:'POST',headers:{'Content-Type':'application/json',"
                + "'Authorization':'jwt '+t},body:JSON.stringify({action:'collect',content_ids:[" + r.getLongValue("id") + "]})})"
                + ".then(function(a){return a.json();}).then(function(d){alert(d.desc);});}</script></body></html>");
    }

    private static JSONObject contentInfo(Call c) {
        return ok(Store.visible(ownContent(c, c.path("id"))));
    }

    /** A submit (license_status 1) needs a title and a body; a draft only needs something filled in. */
    private static void check(JSONObject b) {
        int status = b.getIntValue("license_status");
        if (status != 0 && status != 1) throw new Fail(400001, "状态错误");
        boolean submit = status == 1;
        String title = b.getString("title");
        if (submit) {
            if (blank(title)) throw new Fail(400001, "请输入标题");
            if (blank(b.getString("content"))) throw new Fail(400001, "请输入内容");
        } else if (blank(title) && blank(b.getString("abstract_ctn")) && blank(b.getString("content"))
                && blank(b.getString("cover_big_img_url"))) {
            throw new Fail(400001, "草稿内容为空");
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void fill(JSONObject row, JSONObject b) {
        for (String k : Arrays.asList("genre", "title", "abstract_ctn", "content", "keyword", "length_time",
                "cover_big_img_url", "cover_sm_img_url", "media_url", "section", "images", "view_permission")) {
            if (b.containsKey(k)) row.put(k, b.get(k));
        }
        int status = b.getIntValue("license_status");
        row.put("license_status", status);
        row.put("license_status_display", STATUS_DISPLAY[status]);
        row.put("update_time", Store.now());
    }

    private static JSONObject createContent(Call c) {
        JSONObject b = c.body();
        check(b);
        JSONObject row = new JSONObject(true);
        row.put("uid", UUID.randomUUID().toString().replace("-", ""));
        row.put("account_id", c.accountId());
        row.put("genre", 1);
        fill(row, b);
        c.store.insert("publish_contents", row);
        return ok();
    }

    private static JSONObject changeContent(Call c) {
        JSONObject row = ownContent(c, c.path("id"));
        JSONObject b = c.body();
        check(b);
        fill(row, b);
        return ok();
    }

    private static JSONObject deleteContents(Call c) {
        String ids = c.query("ids");
        if (blank(ids)) throw new Fail(400001, "请选择要删除的内容");
        for (String uid : ids.split(",")) {
            JSONObject row = ownContent(c, uid.trim());
            c.store.remove("publish_contents", row.getLongValue("id"));
        }
        return ok();
    }

    // ---- live broadcasts ----

    private static JSONObject live(Call c) {
        return c.store.need("live_broadcasts", c.pathId("id"), "直播不存在");
    }

    private static JSONObject lives(Call c) {
        String status = c.query("status");
        String title = c.query("title");
        List<JSONObject> rows = c.store.where("live_broadcasts", r ->
                (blank(status) || "0".equals(status) || String.valueOf(r.getIntValue("status")).equals(status))
                        && (title == null || r.getString("title").contains(title)));
        return c.page(Store.sorted(rows, "start_time", true), "page", "page_size");
    }

    private static boolean has(JSONObject row, String key, long account) {
        JSONArray a = row.getJSONArray(key);
        return a != null && a.contains(account);
    }

    private static JSONObject liveDetail(Call c) {
        JSONObject live = live(c);
        long me = c.accountId();
        JSONObject out = Store.visible(live);
        out.put("is_apply", has(live, "_applied", me));
        out.put("is_like", has(live, "_likers", me));
        return ok(out);
    }

    private static JSONArray list(JSONObject row, String key) {
        JSONArray a = row.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            row.put(key, a);
        }
        return a;
    }

    private static JSONObject applyLive(Call c) {
        JSONObject live = live(c);
        if (live.getIntValue("status") != 2 || !live.getBooleanValue("apply")) throw new Fail(400002, "该直播无需报名");
        JSONArray applied = list(live, "_applied");
        long me = c.accountId();
        if (applied.contains(me)) throw new Fail(400003, "您已报名");
        applied.add(me);
        return ok("");
    }

    private static JSONObject likeLive(Call c) {
        JSONObject live = live(c);
        JSONArray likers = list(live, "_likers");
        long me = c.accountId();
        boolean like = "like".equals(c.body().getString("action"));
        if (like && !likers.contains(me)) {
            likers.add(me);
        } else if (!like && likers.remove(me)) {
            // removed
        } else {
            throw new Fail(400004, like ? "已点赞" : "尚未点赞");
        }
        live.put("like_count", likers.size() + live.getIntValue("_base_likes"));
        return ok("");
    }

    private static JSONObject watchLive(Call c) {
        JSONObject live = live(c);
        int count = live.getIntValue("read_show_count") + 1;
        live.put("read_show_count", count);
        publish(WATCH_TOPIC + live.getLongValue("id"), "{\"event\":1,\"extend\":" + count + "}");
        return ok("");
    }

    /** Best effort: without a broker the watch is still counted. */
    static void publish(String topic, String payload) {
        String broker = System.getProperty("mqtt.broker", "tcp://127.0.0.1:1883");
        try {
            MqttClient client = new MqttClient(broker, MqttClient.generateClientId(), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setConnectionTimeout(2);
            client.connect(options);
            client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
            client.disconnect();
            client.close();
        } catch (Exception e) {
            System.err.println("[backend] no MQTT broker at " + broker + ": " + e.getMessage());
        }
    }

    /** The broadcast's questionnaires (table "live_questionnaires"); is_answer when the caller's id is in _answered. */
    private static JSONObject liveQuestionnaires(Call c) {
        long liveId = live(c).getLongValue("id");
        long me = c.accountId();
        JSONArray out = new JSONArray();
        for (JSONObject r : c.store.where("live_questionnaires", q -> q.getLongValue("live_id") == liveId)) {
            JSONObject v = Store.visible(r);
            JSONArray answered = r.getJSONArray("_answered");
            v.put("is_answer", answered != null && answered.toJavaList(Long.class).contains(me));
            out.add(v);
        }
        return ok(out);
    }

    private static JSONObject comments(Call c) {
        long liveId = live(c).getLongValue("id");
        long me = c.accountId();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Store.sorted(c.store.where("live_comments", x -> x.getLongValue("live_id") == liveId),
                "create_time", true)) {
            JSONObject out = Store.visible(r);
            out.put("my_comment", r.getLongValue("account_id") == me);
            rows.add(out);
        }
        return c.page(rows, "page", "limit");
    }

    private static JSONObject comment(Call c) {
        JSONObject live = live(c);
        JSONObject row = authored(c);
        row.put("live_id", live.getLongValue("id"));
        row.put("reply_num", 0);
        row.put("reply_list", new JSONArray());
        c.store.insert("live_comments", row);
        live.put("comments_count", live.getIntValue("comments_count") + 1);
        return ok("");
    }

    /** A comment or reply of the caller: its text (content_src) is needed. */
    private static JSONObject authored(Call c) {
        String text = c.body().getString("content_src");
        if (blank(text)) throw new Fail(400001, "请输入评论内容");
        JSONObject account = c.account();
        JSONObject row = new JSONObject(true);
        row.put("account_id", account.getLongValue("id"));
        row.put("user_nick_name", account.getString("name"));
        row.put("content_src", text.trim());
        return row;
    }

    // ---- replies to live comments: table "live_replies" (comment_id, account_id, reply_comment_id = the reply answered, or 0) ----

    private static JSONObject commentDetail(Call c) {
        JSONObject row = c.store.need("live_comments", c.pathId("id"), "评论不存在");
        JSONObject out = Store.visible(row);
        out.put("my_comment", row.getLongValue("account_id") == c.accountId());
        return ok(out);
    }

    private static JSONObject replies(Call c) {
        long commentId = c.store.need("live_comments", c.pathId("id"), "评论不存在").getLongValue("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Store.sorted(c.store.where("live_replies", x -> x.getLongValue("comment_id") == commentId),
                "create_time", false)) {
            JSONObject out = Store.visible(r);
            out.put("my_comment", r.getLongValue("account_id") == c.accountId());
            rows.add(out);
        }
        return c.page(rows, "page", "limit");
    }

    /** {id} is the comment replied to, or one of its replies. */
    private static JSONObject reply(Call c) {
        long id = c.pathId("id");
        JSONObject answered = c.store.find("live_replies", id);
        JSONObject comment = c.store.need("live_comments",
                answered == null ? id : answered.getLongValue("comment_id"), "评论不存在");
        JSONObject row = authored(c);
        row.put("comment_id", comment.getLongValue("id"));
        row.put("reply_comment_id", answered == null ? 0 : id);
        row.put("reply_user_name", (answered == null ? comment : answered).getString("user_nick_name"));
        c.store.insert("live_replies", row);
        comment.put("reply_num", comment.getIntValue("reply_num") + 1);
        if (list(comment, "reply_list").size() < 2) list(comment, "reply_list").add(Store.visible(row));
        return ok("");
    }

    /** The caller's own comment (with its replies) or reply. */
    private static JSONObject deleteComment(Call c) {
        long id = c.pathId("id");
        JSONObject reply = c.store.find("live_replies", id);
        JSONObject row = reply != null ? reply : c.store.need("live_comments", id, "评论不存在");
        if (row.getLongValue("account_id") != c.accountId()) throw new Fail(400003, "只能删除自己的评论");
        if (reply != null) {
            JSONObject comment = c.store.find("live_comments", reply.getLongValue("comment_id"));
            comment.put("reply_num", comment.getIntValue("reply_num") - 1);
            list(comment, "reply_list").removeIf(r -> ((JSONObject) r).getLongValue("id") == id);
            c.store.remove("live_replies", id);
        } else {
            for (JSONObject r : c.store.where("live_replies", x -> x.getLongValue("comment_id") == id)) {
                c.store.remove("live_replies", r.getLongValue("id"));
            }
            c.store.remove("live_comments", id);
            JSONObject live = c.store.find("live_broadcasts", row.getLongValue("live_id"));
            live.put("comments_count", live.getIntValue("comments_count") - 1);
        }
        return ok("");
    }
}
