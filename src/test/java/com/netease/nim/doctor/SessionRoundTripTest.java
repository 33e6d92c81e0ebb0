package com.netease.nim.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.im.ChatTemplateActivity;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.session.extension.CommonAttachment;
import com.netease.nim.doctor.session.extension.CustomAttachParser;
import com.netease.nim.doctor.session.extension.DefaultCustomAttachment;
import com.netease.nim.doctor.session.extension.GuessAttachment;
import com.netease.nim.doctor.session.extension.HiddenAttachment;
import com.netease.nim.doctor.session.extension.VisionReportAttachment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import backend.BackendServer;

/** A P2P chat with the doctor's custom messages, through the app's session code (SessionHelper, parser, view holders, actions). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SessionRoundTripTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = ImTestSupport.startBackendAndIm();
        ImTestSupport.loginIm();
    }

    @After
    public void tearDown() throws IOException {
        IMLoginManager.get().logOut();
        server.shutdown();
    }

    private P2PMessageActivity openChat() {
        IMLoginManager.get().startChat(RuntimeEnvironment.getApplication(), ImTestSupport.PATIENT_IM, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void customMessagesGoOutAndComeBackThroughTheAppsParserAndViewHolders() {
        P2PMessageActivity screen = openChat();

        JSONObject data = new JSONObject();
        data.put("msg_doctor", "温馨提示：请按时服药");
        CommonAttachment notice = new CommonAttachment();
        notice.setJSONObject(data);
        EventBus.getDefault().post(new SendMessageEvent(
                MessageBuilder.createCustomMessage(ImTestSupport.PATIENT_IM, SessionTypeEnum.P2P, "", notice)));

        GuessAttachment guess = new GuessAttachment();
        IMMessage answer = NIMClient.getService(MsgService.class).receiveMessage(ImTestSupport.PATIENT_IM,
                ImTestSupport.PATIENT_IM, SessionTypeEnum.P2P, "", guess.toJson(true));
        assertTrue(answer.getAttachment() instanceof GuessAttachment);
        assertEquals(guess.getValue(), ((GuessAttachment) answer.getAttachment()).getValue());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(com.netease.nim.uikit.R.id.nim_stub_message_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // MsgViewHolderCommon drops the "温馨提示：" prefix
        TextView shown = row(list, 0).findViewById(com.netease.nim.doctor.R.id.tv_content);
        assertEquals("请按时服药", shown.getText().toString());

        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
        assertEquals(ImTestSupport.PATIENT_IM, recent.getContactId());
        assertEquals("the open chat has nothing unread", 0, recent.getUnreadCount());
    }

    @Test
    public void messageTemplateActionOpensTheChatTemplates() {
        P2PMessageActivity screen = openChat();
        ViewGroup actions = screen.findViewById(com.netease.nim.uikit.R.id.nim_stub_actions);
        View templateButton = null;
        for (int i = 0; i < actions.getChildCount(); i++) {
            if ("消息模板".contentEquals(((TextView) actions.getChildAt(i)).getText())) {
                templateButton = actions.getChildAt(i);
            }
        }
        templateButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatTemplateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void parserRules() {
        CustomAttachParser parser = new CustomAttachParser();
        // a type this version doesn't know still parses
        assertTrue(parser.parse("{\"type\":99,\"data\":{\"a\":1}}") instanceof DefaultCustomAttachment);
        // a vision report meant only for the patient is hidden; one facing the doctor is shown
        assertTrue(parser.parse("{\"type\":34,\"data\":{\"face_to\":2}}") instanceof HiddenAttachment);
        assertTrue(parser.parse("{\"type\":34,\"data\":{\"face_to\":1}}") instanceof VisionReportAttachment);
        // no type at all is not a custom message of this app
        assertEquals(null, parser.parse("{\"data\":{}}"));
    }
}
