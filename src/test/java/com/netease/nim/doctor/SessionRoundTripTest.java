/*
 * Runs the doctor's chats through the app's session code against the local backend and the NIM
 * client. Chats open through IMLoginManager.startChat and startGroupChat, whose recorded intents
 * build P2PMessageActivity or TeamMessageActivity. Custom messages go out through an EventBus
 * SendMessageEvent or come in through MsgService.receiveMessage. They are then parsed by
 * CustomAttachParser and drawn by the app's view holders, including rows reused while scrolling.
 * The group tests use team 2302 of order 302 and cover the action bar (quick replies, templates,
 * complaint) and DoctorBusinessManager's patient lookup. Each test starts after resetApp, the
 * backend start and the IM login.
 */
package com.netease.nim.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.view.ComplainChoiceActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import java.util.List;
import testsupport.AppTestSupport;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.im.ChatTemplateActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.session.extension.CommonAttachment;
import com.netease.nim.doctor.session.extension.CustomAttachParser;
import com.netease.nim.doctor.session.extension.CustomAttachmentType;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import backend.BackendServer;

/** The doctor's chats through the app's session code (SessionHelper, parser, view holders, actions): P2P and order 302's group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SessionRoundTripTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        AppTestSupport.resetApp();
        server = ImTestSupport.startBackendAndIm();
        ImTestSupport.loginIm();
    }

    @After
    public void tearDown() throws IOException {
        IMLoginManager.get().logOut();
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }

    private P2PMessageActivity openChat() {
        return openChat(ImTestSupport.PATIENT_IM);
    }

    private P2PMessageActivity openChat(String patient) {
        // startChat only records its intent. The target class is checked before the screen is
        // built from it.
        IMLoginManager.get().startChat(RuntimeEnvironment.getApplication(), patient, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The list has no size in the test. A fixed 1080x1920 layout makes rows exist for
        // findViewByPosition.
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
        // The outgoing notice goes through the EventBus event. The later count of 2 shows that the
        // open chat's list took it in.
        EventBus.getDefault().post(new SendMessageEvent(
                MessageBuilder.createCustomMessage(ImTestSupport.PATIENT_IM, SessionTypeEnum.P2P, "", notice)));

        GuessAttachment guess = new GuessAttachment();
        // The patient's reply is built from GuessAttachment's own JSON, so the parser must turn it
        // back into a GuessAttachment with the same value.
        IMMessage answer = NIMClient.getService(MsgService.class).receiveMessage(ImTestSupport.PATIENT_IM,
                ImTestSupport.PATIENT_IM, SessionTypeEnum.P2P, "", guess.toJson(true));
        assertTrue(answer.getAttachment() instanceof GuessAttachment);
        assertEquals(guess.getValue(), ((GuessAttachment) answer.getAttachment()).getValue());
        // Idling runs the posted list updates before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(com.netease.nim.uikit.R.id.nim_stub_message_list);
        // Two items: the sent notice and the received reply.
        assertEquals(2, list.getAdapter().getItemCount());
        // MsgViewHolderCommon drops the "温馨提示：" prefix
        TextView shown = row(list, 0).findViewById(com.netease.nim.doctor.R.id.tv_content);
        assertEquals("请按时服药", shown.getText().toString());

        // The first recent contact is this patient. Because their chat is open, the received reply
        // adds nothing unread.
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
        assertEquals(ImTestSupport.PATIENT_IM, recent.getContactId());
        assertEquals("the open chat has nothing unread", 0, recent.getUnreadCount());
    }

    /** A custom message of the patient's side in their chat: {"type": type, "data": data}. */
    private static void receive(String patient, int type, String data) {
        // The JSON is built by concatenation, so data must already be a valid JSON value.
        NIMClient.getService(MsgService.class).receiveMessage(patient, patient, SessionTypeEnum.P2P, "",
                "{\"type\":" + type + ",\"data\":" + data + "}");
    }

    @Test
    public void aRecordCardWithoutItsOrderOpensNothingAndADrugConsultationShowsTheDrugOfItsList() {
        // The record card carries no order id.
        receive("ihp202", CustomAttachmentType.MedicalRecord, "{\"title\":\"电子病历\",\"desc\":\"诊断：头痛\"}");
        receive("ihp202", CustomAttachmentType.WzJiShuTuWen,
                "{\"clinical_diagnosis\":\"头痛\",\"drug_list\":[{\"name\":\"布洛芬缓释胶囊\",\"specification\":\"0.3g*20粒\"}]}");
        RecyclerView list = openChat("ihp202").findViewById(com.netease.nim.uikit.R.id.nim_stub_message_list);
        // Row 0 is that card; tapping it must neither throw nor open anything.
        row(list, 0).findViewById(com.netease.nim.uikit.R.id.nim_stub_item_content).performClick(); // threw NumberFormatException
        // Row 1 shows the drug name and its specification joined by one space.
        assertEquals("布洛芬缓释胶囊 0.3g*20粒", AppTestSupport.textOf(row(list, 1), R.id.tv_medical));
    }

    @Test
    public void cardsScrolledIntoReusedRowsShowAndOpenTheirOwn() {
        // Preference key "52" set to 2 marks report 52 rejected. A row reused from a report 52
        // card would therefore carry the gray background.
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0).edit().putInt("52", 2).apply(); // report 52 rejected
        // The first three cards differ from the eight triples that follow: report 51, an empty
        // drug list, and order 303 with no inquiry type.
        receive("ihp203", CustomAttachmentType.InvestigationReport, "{\"package_id\":\"51\"}");
        receive("ihp203", CustomAttachmentType.Medical, "{\"drug_list\":[]}");
        receive("ihp203", CustomAttachmentType.ClinicInfo, "{\"title\":\"入组提醒\",\"order_id\":303}");
        for (int i = 0; i < 8; i++) {
            receive("ihp203", CustomAttachmentType.InvestigationReport, "{\"package_id\":\"52\"}");
            receive("ihp203", CustomAttachmentType.Medical, "{\"drug_list\":[{\"name\":\"阿莫西林胶囊\",\"specification\":\"0.25g*24粒\"}]}");
            receive("ihp203", CustomAttachmentType.ClinicInfo, "{\"title\":\"入组提醒\",\"order_id\":302,\"inquiry_type\":6}");
        }
        P2PMessageActivity chat = openChat("ihp203");
        RecyclerView list = chat.findViewById(com.netease.nim.uikit.R.id.nim_stub_message_list);
        // the chat opens at its newest cards; scrolling up binds the first three into rows the newer ones had
        while (list.canScrollVertically(-1)) {
            // Scrolling up in 200px steps until the list can go no further. Idling after each step
            // lets the rows recycle.
            list.scrollBy(0, -200);
            AppTestSupport.idle();
        }
        // Position 0 is the report 51 card, which must not keep the rejected styling of a report
        // 52 row.
        TextView report = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tips);
        assertNull("not the gray of a rejected report", report.getBackground());
        // The empty drug list must show empty text, not the drug of a reused row.
        assertEquals("", AppTestSupport.textOf(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_drugs));
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.vg_other)).getChildAt(0).performClick();
        // -1: the card names no inquiry type
        assertEquals(-1, shadowOf(chat).getNextStartedActivity().getIntExtra(MissionDetailsActivity.KEY_INQUIRY_TYPE, 0));
    }

    /** Order 302's group, as 进入问诊 opens it. */
    private TeamMessageActivity openGroupChat() {
        // Team 2302 is the group of order 302.
        IMLoginManager.get().startGroupChat(RuntimeEnvironment.getApplication(), "2302");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TeamMessageActivity.class, intent).setup().get();
    }

    private static View action(Activity chat, String title) {
        // Returns null when no action carries the title, which the tests use to prove an action is
        // absent.
        return AppTestSupport.viewWithText(chat.findViewById(com.netease.nim.uikit.R.id.nim_stub_actions), title);
    }

    private static IMMessage lastOfGroup() {
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListBySessionBlock("2302", SessionTypeEnum.Team);
        // The last message of team 2302 is the one most recently sent there; the call throws if
        // the session is empty.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void quickReplyShowsTheDoctorsRepliesAndAPickedOneGoesIntoTheChat() {
        TeamMessageActivity chat = openGroupChat();
        // The title comes from the patient of order 302.
        assertEquals("the group is named after its patient", "陈刚", AppTestSupport.textOf(chat.getWindow().getDecorView(), R.id.nim_stub_title));
        action(chat, "快捷回复").performClick();
        TabLayout tabs = chat.findViewById(R.id.tab_layout_quick_reply);
        ViewGroup pages = chat.findViewById(R.id.view_pager_quick_reply);
        AppTestSupport.waitFor("the replies", () -> AppTestSupport.viewWithText(pages, "请上传近期的检查报告。") != null);
        // The second tab's title is checked exactly as shown, ending in "...".
        assertEquals("用药指导...", tabs.getTabAt(1).getText().toString());

        RecyclerView replies = pages.findViewById(R.id.recycler_view_quick_reply);
        // Tapping a reply must close the quick-reply panel. Pressing send then puts the reply into
        // the group.
        row(replies, 1).performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.nim_stub_quick_reply).getVisibility());
        chat.findViewById(R.id.nim_stub_send).performClick();
        assertEquals("请上传近期的检查报告。", lastOfGroup().getContent());
    }

    @Test
    public void turningThePhoneWithTheQuickRepliesOpenKeepsTheChat() {
        IMLoginManager.get().startGroupChat(RuntimeEnvironment.getApplication(), "2302");
        ActivityController<TeamMessageActivity> chat = Robolectric.buildActivity(TeamMessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        action(chat.get(), "快捷回复").performClick();
        AppTestSupport.waitFor("the replies", () -> AppTestSupport.viewWithText(
                chat.get().findViewById(R.id.view_pager_quick_reply), "请上传近期的检查报告。") != null);
        // recreate rebuilds the activity as a configuration change would; the group title has to
        // survive it.
        chat.recreate();
        assertEquals("陈刚", AppTestSupport.textOf(chat.get().getWindow().getDecorView(), R.id.nim_stub_title));
    }

    @Test
    public void groupTemplatesGoIntoThatChatAndTheDoctorsOwnCanBeChangedOrDeleted() {
        // Each of the three P2P checks opens its own chat.
        assertNull("a P2P chat offers no templates", action(openChat(), "消息模板"));
        assertNull("nor articles: they go into the current team", action(openChat(), "发送文章"));
        assertNull("nor quick replies: they load only for a team chat", action(openChat(), "快捷回复"));
        TeamMessageActivity chat = openGroupChat();
        action(chat, "消息模板").performClick();
        ChatTemplateActivity templates = AppTestSupport.open(ChatTemplateActivity.class, shadowOf(chat).getNextStartedActivity());
        RecyclerView list = templates.findViewById(R.id.recyclerView);
        // Three templates come from the backend for this doctor.
        AppTestSupport.waitFor("the templates", () -> list.getAdapter().getItemCount() == 3);
        // The header's right text switches the list into its edit mode.
        AppTestSupport.click(templates, R.id.tv_head_right_text);
        // 修改 only for the doctor's own template (703, the last)
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tv_edit).getVisibility());
        assertNotEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_edit).getVisibility());
        row(list, 2).findViewById(R.id.tv_delete).performClick();
        AppTestSupport.idle();
        // The confirmation dialog is found by its fragment tag.
        CommonDialogConfirm confirm = (CommonDialogConfirm) templates.getSupportFragmentManager()
                .findFragmentByTag("showUserCertificationDialog");
        confirm.getDialog().findViewById(R.id.btn_positive).performClick();
        AppTestSupport.waitFor("the deletion", () -> list.getAdapter().getItemCount() == 2);
        // Confirming deletes template 703 from the backend store as well as from the list.
        assertNull(server.store().find("im_chat_templates", 703));

        // Tapping the first remaining template sends it. Idling lets the send finish before the
        // group's last message is read.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您好，我是您的接诊医生，请详细描述一下您的症状。", lastOfGroup().getContent());
    }

    @Test
    public void aComplaintInTheGroupNamesItsPatient() {
        TeamMessageActivity chat = openGroupChat();
        // The group's patient lookup has to set patient 202 before the complaint action is used.
        AppTestSupport.waitFor("the group's order", () -> DoctorBusinessManager.getInstance().getmPatientId() == 202);
        action(chat, "投诉").performClick();
        Intent complaint = shadowOf(chat).getNextStartedActivity();
        assertEquals(ComplainChoiceActivity.class.getName(), complaint.getComponent().getClassName());
        // Both extras carry the group's patient, 202.
        assertEquals(202, complaint.getLongExtra("PATIENT_ID", 0));
        assertEquals(202, complaint.getLongExtra("USER_ID", 0));
    }

    /** Order 304 waits in the pool, not this doctor's: the lookup of its group finds none after 302's. */
    @Test
    public void aGroupWithoutTheDoctorsOrderOpensNoCardWithTheOrderOfTheGroupBefore() {
        openGroupChat();
        AppTestSupport.waitFor("the group's order", () -> DoctorBusinessManager.getInstance().getmPatientId() == 202);
        // Group 2304 opens right after 302's lookup succeeded, so the manager still holds 302's
        // patient until the new lookup fails.
        IMLoginManager.get().startGroupChat(RuntimeEnvironment.getApplication(), "2304");
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The failed lookup must clear the patient info rather than keep 302's.
        AppTestSupport.waitFor("the failed lookup", () -> DoctorBusinessManager.getInstance().getPatientInfo() == null);
        // A type 30 card naming order 304 arrives in the group.
        NIMClient.getService(MsgService.class).receiveMessage("ihp202", "2304", SessionTypeEnum.Team, "",
                "{\"type\":30,\"data\":{\"order_id\":\"304\",\"drug_list\":[{\"name\":\"阿莫西林胶囊\"}]}}");
        AppTestSupport.idle();
        // Tapping the card's jump area must show the failure toast instead of opening with the
        // order of the group before.
        row(chat.findViewById(com.netease.nim.uikit.R.id.nim_stub_message_list), 0).findViewById(R.id.jump_ll).performClick();
        assertEquals("患者信息获取失败,请重新进入聊天再查看!", AppTestSupport.toast());
    }

    @Test
    public void parserRules() {
        CustomAttachParser parser = new CustomAttachParser();
        // a type this version doesn't know still parses
        assertTrue(parser.parse("{\"type\":99,\"data\":{\"a\":1}}") instanceof DefaultCustomAttachment);
        // a vision report meant only for the patient is hidden; one facing the doctor is shown
        assertTrue(parser.parse("{\"type\":34,\"data\":{\"face_to\":2}}") instanceof HiddenAttachment);
        // face_to 2 gives a HiddenAttachment and face_to 1 gives a VisionReportAttachment, so only
        // the value of face_to picks between them.
        assertTrue(parser.parse("{\"type\":34,\"data\":{\"face_to\":1}}") instanceof VisionReportAttachment);
        // no type at all is not a custom message of this app
        assertEquals(null, parser.parse("{\"data\":{}}"));
    }
}
