/* Stand-in for the hospital HTTP API, which can't be had here: the endpoints of common/repo/IHomeService. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import backend.BackendServer.Call;

/**
 * The logged-in user's system messages ("system_messages" rows with account_id, newest first); the other IHomeService
 * endpoints are answered by the handler file of their area.
 */
final class HomeHandler {

    private HomeHandler() {
    }

    static void register(BackendServer s) {
        s.get("api/v1/message_push/push_contents/", HomeHandler::systemMessages);
        s.put("api/v1/message_push/push_contents/1/", HomeHandler::readAllSystemMessages);
    }

    private static List<JSONObject> messagesOf(Call c) {
        long id = c.accountId();
        return Store.sorted(c.store.where("system_messages", m -> m.getLongValue("account_id") == id),
                "create_time", true);
    }

    private static JSONObject systemMessages(Call c) {
        List<JSONObject> mine = messagesOf(c);
        JSONObject page = c.page(mine, "page", "limit");
        page.put("not_read_num", mine.stream().filter(m -> !m.getBooleanValue("is_read")).count());
        return page;
    }

    private static JSONObject readAllSystemMessages(Call c) {
        for (JSONObject m : messagesOf(c)) m.put("is_read", true);
        return ok();
    }
}
