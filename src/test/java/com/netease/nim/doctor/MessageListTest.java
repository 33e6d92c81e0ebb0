/*
 * Drives the doctor's message tab and the system-message, notice and interaction lists against the
 * local backend and the NIM client. Data goes in two ways: chats are injected with
 * MsgService.receiveMessage, and system messages are inserted into the backend store. The app is
 * then reset and a screen is built, and the tests poll views until the loaded texts, badges and
 * detail boxes appear. setUp starts the backend and IM and logs the doctor in; tearDown undoes
 * this. The badge scenario is shared by the doctor's and the pharmacist's home screens through
 * systemBadgeFollowsTheBackend.
 */
package com.netease.nim.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.im.InterActiveMsgListActivity;
import com.evnonor.internet_hospital_doctor.im.RecentSessionFragment;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.SystemMsgListActivity;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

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
import testsupport.AppTestSupport;

/** The message tab (MessageListFragment with RecentSessionFragment): latest system message, notice and interaction, then the doctor's chats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MessageListTest {

    /** Hosts the chat list alone. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the fragment's views inflate with the
            // app's theme attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame needs an id because the fragment transaction attaches the fragment by
            // container id.
            frame.setId(View.generateViewId());
            setContentView(frame);
            // commitNow attaches the fragment at once, so its views already exist when setup()
            // returns; the last test reads them with no wait.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), new RecentSessionFragment()).commitNow();
        }
    }

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = ImTestSupport.startBackendAndIm();
        // Every test in this class starts with the doctor logged in to IM.
        ImTestSupport.loginIm();
    }

    @After
    public void tearDown() throws IOException {
        IMLoginManager.get().logOut();
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }

    private static String text(Host host, int id) {
        // The cast fails, and so fails the test, if the id is missing or is not a TextView.
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsLatestNoticeInteractionAndChatsAndOpensThem() throws InterruptedException {
        MsgService im = NIMClient.getService(MsgService.class);
        // Two patients each send one message. The later receive is the newer chat, so the red
        // packet from ihp201 is listed first.
        im.receiveMessage("ihp202", "ihp202", SessionTypeEnum.P2P, "医生您好，我血压有点高", null);
        // Empty text with a type 5 attachment: the tab has to show the red-packet label, not the
        // JSON.
        im.receiveMessage("ihp201", "ihp201", SessionTypeEnum.P2P, "",
                "{\"type\":5,\"data\":{\"rpId\":\"rp9121\",\"content\":\"谢谢医生\",\"title\":\"医生红包\"}}");
        // The reset comes after the injection and before the home screen is built.
        AppTestSupport.resetApp();
        // the doctor's home: its message tab (MessageListFragment) holds the chat list
        QYMainActivity home = Robolectric.buildActivity(QYMainActivity.class).setup().get();
        // The chat list is not there right after setup, so the test polls until a
        // RecentSessionFragment with a view exists.
        AppTestSupport.waitFor("the chat list", () -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RecentSessionFragment && f.getView() != null));
        View tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecentSessionFragment).findFirst().get().getView();

        // The notice and interaction texts come from the backend, so the test waits for them
        // instead of asserting at once.
        AppTestSupport.waitFor("notice loaded", () -> AppTestSupport.textOf(tab, R.id.tv_notice_msg).equals("五一假期排班提醒"));
        AppTestSupport.waitFor("interaction loaded",
                () -> AppTestSupport.textOf(tab, R.id.tv_interactive_msg).equals("王芳赞了你的回答"));

        RecyclerView chats = tab.findViewById(R.id.recycler_recent);
        // The list has no size in the test. Measuring and laying it out at a fixed 1080x1920 makes
        // the layout manager create rows, so findViewByPosition returns them.
        chats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chats.layout(0, 0, 1080, 1920);
        // newest first, named as the backend names the patients; a red packet shows as such
        View row = chats.getLayoutManager().findViewByPosition(0);
        assertEquals("王芳", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("[红包]", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        row = chats.getLayoutManager().findViewByPosition(1);
        assertEquals("陈刚", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("医生您好，我血压有点高", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        // The one message received in this chat, not yet read, gives an unread count of 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());

        row.performClick();
        // Robolectric records started activities instead of launching them. Each
        // getNextStartedActivity call takes one recorded intent, so the next check sees only the
        // next start.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());

        // The system-message row must open the system list.
        tab.findViewById(R.id.rl_system_msg).performClick();
        assertEquals(SystemMsgListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** An unread system message of this account on the backend, newer than the seeded ones. */
    private JSONObject addSystemMessage(long account, String identify, int classification, String body) {
        // The base fields make the message unread with message_type 1. Callers override the times
        // on the returned object with fluentPut when a message should sort as older.
        JSONObject m = JSONObject.parseObject("{\"message_type\": 1, \"is_read\": false, \"create_time\": \"2024-04-21 09:00:00\", \"create_time_show\": \"04-21 09:00\"}");
        m.put("account_id", account);
        m.put("identify", identify);
        m.put("classification", classification);
        m.put("message_body", body);
        // The inserted object is returned so callers can chain fluentPut on it.
        return server.store().insert("system_messages", m);
    }

    /** Badge 1 → 系统消息 opened (all read on the backend) → back: no badge; a new unread notice → back on the tab: 1. */
    private void systemBadgeFollowsTheBackend(ActivityController<? extends FragmentActivity> ctl, long account) {
        FragmentActivity home = ctl.get();
        AppTestSupport.waitFor("the chat list", () -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RecentSessionFragment && f.getView() != null));
        View tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecentSessionFragment).findFirst().map(Fragment::getView).get();
        TextView badge = tab.findViewById(R.id.tv_system_msg_unread);
        // The badge must be visible and read exactly "1" before the list is opened.
        AppTestSupport.waitFor("badge 1", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));

        tab.findViewById(R.id.rl_system_msg).performClick();
        // Pausing the home screen before the list opens mirrors leaving the tab, so the resume
        // below brings a fresh fetch.
        ctl.pause();
        // The list is built from the intent the click recorded, as the app would start it.
        SystemMsgListActivity list = Robolectric.buildActivity(SystemMsgListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Opening the list marks the account's messages read on the backend. The test polls the
        // store until none of this account's messages is unread.
        AppTestSupport.waitFor("all read on the backend", () -> server.store()
                .where("system_messages", m -> m.getLongValue("account_id") == account && !m.getBooleanValue("is_read")).isEmpty());
        list.finish();
        ctl.resume();
        // settle lets the fetch started by the resume finish before the cache is read.
        AppTestSupport.settle(); // the count the return fetched (opening the list already cleared it here)
        // Both the cached count and the badge must follow the backend's zero.
        assertEquals(0, SysMsgCacheManager.get().getLastUnReadSystemMsg(home).getUnreadCount());
        assertEquals(View.GONE, badge.getVisibility());

        // One new unread notice on the backend for this account.
        addSystemMessage(account, "bind_account", 5, "{\"title\":\"银行卡绑定提醒\",\"start\":\"请绑定银行卡\"}");
        // Going to the notice list and back (the pause and resume below) must refetch and show 1
        // again.
        tab.findViewById(R.id.rl_notice_msg).performClick(); // to 通知 and back
        ctl.pause();
        ctl.resume();
        AppTestSupport.waitFor("badge 1 again", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
    }

    @Test
    public void doctorsSystemBadgeFollowsTheBackend() {
        AppTestSupport.resetApp();
        // Doctor account 1001 on the doctor's home screen.
        systemBadgeFollowsTheBackend(Robolectric.buildActivity(QYMainActivity.class).setup(), 1001);
    }

    @Test
    public void pharmacistsSystemBadgeFollowsTheBackend() {
        // The backend login switches to the pharmacist, account 1002, who gets one unread message
        // before the reset so the badge starts at 1.
        AppTestSupport.logIn(server, "13800000002");
        addSystemMessage(1002, "bind_account", 5, "{\"title\":\"银行卡绑定提醒\",\"start\":\"请绑定银行卡\"}");
        AppTestSupport.resetApp();
        systemBadgeFollowsTheBackend(Robolectric.buildActivity(PharmacistMainActivity.class).setup(), 1002);
    }

    @Test
    @Config(qualifiers = "h640dp") // four rows on screen
    public void knowledgeAndQualificationNoticesShowNoDetailBoxOthersDo() {
        // Two new messages join the seeded ones. The prescription notice is newest; the
        // qualification notice gets an older time, so it sorts second.
        addSystemMessage(1001, "electronic_prescription", 5, "{\"title\":\"电子处方\",\"start\":\"处方已开具\",\"patient_name\":\"王芳\"}");
        addSystemMessage(1001, "qualification_pass", 7, "{\"title\":\"资质审核通过\",\"start\":\"您的资质已审核通过\"}")
                .fluentPut("create_time", "2024-04-20 09:00:00").fluentPut("create_time_show", "04-20 09:00");
        AppTestSupport.resetApp();
        SystemMsgListActivity a = Robolectric.buildActivity(SystemMsgListActivity.class).setup().get();
        // The rows come from the backend, so the test waits for all four to be bound.
        AppTestSupport.waitFor("the messages", () -> ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount() == 4);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A prescription notice shows its detail box. Qualification and knowledge-base notices,
        // and the last row, show none.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.vg_detail).getVisibility()); // 电子处方, newest
        assertEquals("资质审核通过", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.vg_detail).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.vg_detail).getVisibility()); // 知识库审核结果提醒
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.vg_detail).getVisibility());
    }

    @Test
    @Config(qualifiers = "h640dp") // four rows on screen
    public void orderNoticeScrolledIntoAReusedRowShowsItsDetails() {
        // Eight newer reminders fill more than a screen, so the older prescription notice has to
        // be bound into a row a reminder used before.
        for (int i = 0; i < 8; i++) {
            addSystemMessage(1001, "bind_account", 5, "{\"title\":\"银行卡绑定提醒\",\"start\":\"请绑定银行卡\"}");
        }
        addSystemMessage(1001, "electronic_prescription", 5, "{\"title\":\"电子处方\",\"start\":\"处方已开具\",\"patient_name\":\"王芳\"}")
                .fluentPut("create_time", "2024-04-20 09:00:00").fluentPut("create_time_show", "04-20 09:00");
        AppTestSupport.resetApp();
        SystemMsgListActivity a = Robolectric.buildActivity(SystemMsgListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor("the messages", () -> list.getChildCount() == 4);
        // Twenty scrolls of 200px go well past the eight reminders. Idling after each lets the
        // list recycle and rebind rows.
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 200);
            AppTestSupport.idle();
        }
        // Position 8, since the eight reminders come first.
        View prescription = list.findViewHolderForAdapterPosition(8).itemView; // after the eight newer reminders
        assertEquals("电子处方", ((TextView) prescription.findViewById(R.id.tv_title)).getText().toString());
        // tv_info must be visible for the order notice even though its recycled row last held a
        // reminder.
        assertEquals(View.VISIBLE, prescription.findViewById(R.id.tv_info).getVisibility());
    }

    @Test
    public void interactionsShowAsReadOnReturnToTheirList() {
        AppTestSupport.resetApp();
        ActivityController<InterActiveMsgListActivity> ctl = Robolectric.buildActivity(InterActiveMsgListActivity.class).setup();
        RecyclerView list = ctl.get().findViewById(R.id.recyclerView);
        // The test waits for both a bound first row and exactly one item in the adapter, since the
        // data comes from the backend.
        AppTestSupport.waitFor("the interaction", () -> list.findViewHolderForAdapterPosition(0) != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // On first load the interaction shows its unread dot.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_msg_status).getVisibility());
        // Opening the list marks interaction 721 read on the backend.
        AppTestSupport.waitFor("read on the backend", () -> server.store().find("im_interactive", 721).getBooleanValue("is_read"));
        AppTestSupport.settle();
        ctl.pause().resume(); // back from the answer a row opens
        // Only after the refetch on resume may the dot be gone.
        AppTestSupport.waitFor("the unread dot gone", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_msg_status).getVisibility() != View.VISIBLE);
    }

    @Test
    public void newSystemMessageShowsWithItsUnreadCountUntilRead() {
        // Host holds only RecentSessionFragment, so the cache updates below reach its views
        // without the home screen.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LastSystemMsgBean msg = new LastSystemMsgBean("资质审核通过", "您的资质已审核通过", "2024-04-20", "qualification");
        msg.setUnreadCount(2);
        // The cache is fed as a backend reply would feed it. The assertions follow with no wait,
        // so the fragment's title and badge must update at once.
        SysMsgCacheManager.get().onRestGetSystemMsgRecord(msg);
        assertEquals("资质审核通过", text(host, R.id.tv_system_msg));
        assertEquals("2", text(host, R.id.tv_system_msg_unread));

        // Marking the system messages read hides the badge.
        SysMsgCacheManager.get().onSystemMsgRead();
        assertEquals(View.GONE, host.findViewById(R.id.tv_system_msg_unread).getVisibility());
        // SysMsgCacheManager is a shared singleton, so the cached message is cleared to keep it
        // out of later tests.
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(RuntimeEnvironment.getApplication());
    }
}
