/*
 * Checks that the app's CommonAttachment survives NIM's message service in both directions. A sent
 * message read back by UUID must carry a new CommonAttachment with the same msg_doctor value. The
 * same JSON received as if from another account must parse to that value as well. Registering
 * CustomAttachParser first is what lets the service rebuild the attachment from its JSON.
 */
package stubs.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.session.extension.CommonAttachment;
import com.netease.nim.doctor.session.extension.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The app's custom attachment goes out through its toJson and comes back through its registered parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAttachmentRoundTripTest {

    @Test
    public void commonAttachmentRoundTripsThroughTheAppParser() {
        MsgService service = NIMClient.getService(MsgService.class);
        // The parser must be registered before both sendMessage and receiveMessage, since each
        // turns JSON back into an attachment.
        service.registerCustomAttachmentParser(new CustomAttachParser());
        JSONObject data = new JSONObject();
        data.put("msg_doctor", "您已向患者赠送24小时义诊包");
        CommonAttachment attachment = new CommonAttachment();
        attachment.setJSONObject(data);

        IMMessage message = MessageBuilder.createCustomMessage("team42", SessionTypeEnum.Team, "", attachment);
        service.sendMessage(message, false);
        // The stored message is looked up by the sent message's UUID, so it is the same message
        // read back from the service.
        IMMessage stored = service.queryMessageListByUuidBlock(Collections.singletonList(message.getUuid())).get(0);
        assertTrue(stored.getAttachment() instanceof CommonAttachment);
        // A different object with equal content shows the stored attachment was rebuilt from JSON
        // rather than passed through.
        assertNotSame(attachment, stored.getAttachment());
        assertEquals("您已向患者赠送24小时义诊包",
                ((CommonAttachment) stored.getAttachment()).getJson().getString("msg_doctor"));

        // The same JSON arriving from the patient's side is parsed the same way.
        IMMessage received = service.receiveMessage("patient9", "team42", SessionTypeEnum.Team, "",
                attachment.toJson(true));
        // The incoming message is built from the attachment's own toJson output, so this checks
        // that serialising and parsing agree.
        assertEquals("您已向患者赠送24小时义诊包",
                ((CommonAttachment) received.getAttachment()).getJson().getString("msg_doctor"));
    }
}
