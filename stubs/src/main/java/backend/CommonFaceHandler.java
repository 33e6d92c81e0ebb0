/* Stand-in for the hospital HTTP API, which can't be had here: the face-check token of common/repo/ICommonService. */
package backend;

import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import backend.BackendServer.Call;

/**
 * One face verification token (certify id) per request, for the logged-in account only. The face check itself runs
 * in the face SDK stand-in.
 */
final class CommonFaceHandler {

    private CommonFaceHandler() {
    }

    static void register(BackendServer s) {
        s.post("api/v1/common/face_token/", CommonFaceHandler::faceToken);
    }

    private static JSONObject faceToken(Call c) {
        JSONObject data = new JSONObject(true);
        data.put("token", "face" + c.accountId() + "_" + UUID.randomUUID().toString().replace("-", ""));
        return ok(data);
    }
}
