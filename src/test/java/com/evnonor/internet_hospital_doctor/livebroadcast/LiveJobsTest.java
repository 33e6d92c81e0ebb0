package com.evnonor.internet_hospital_doctor.livebroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.event.MQTTEvent;
import com.evnonor.internet_hospital_doctor.common.event.MQTTSubscribeEvent;
import com.evnonor.internet_hospital_doctor.common.mqtt.MQTTService;
import com.evnonor.internet_hospital_doctor.common.mqtt.MqttBroker;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcast;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcastDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveQuestionnaire;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastContract;
import com.evnonor.internet_hospital_doctor.livebroadcast.presenter.LiveBroadcastPresenter;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastListActivity;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveWebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Live broadcasts against the backend stand-in: the list screen, sign-up, and the watch count over MQTT. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveJobsTest extends LoggedInTestBase {

    /** The live screen's side of LiveBroadcastPresenter, without the player and chat room. */
    public static class LiveScreen extends AppTestSupport.MvpScreen<LiveBroadcastPresenter> implements LiveBroadcastContract.View {
        /**
         * Labels in call order; tests check them with contains, so a label only proves the
         * callback came at least once.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The last broadcast handed over, kept so the sign-up test can read is_apply after the
         * reload.
         */
        ResLiveBroadcastDetail.DataBean detail;

        @Override
        protected LiveBroadcastPresenter createPresenter() {
            return new LiveBroadcastPresenter();
        }

        /**
         * The presenter's first flag picks the label: "detail" for an initial load, "reloaded"
         * otherwise; the sign-up test takes "reloaded" as its sign of success.
         */
        public void showBroadcast(ResLiveBroadcastDetail.DataBean dataBean, boolean first) {
            detail = dataBean;
            events.add(first ? "detail" : "reloaded");
        }

        /**
         * Logged as "undo"; the refused second sign-up is detected by waiting for this label.
         */
        public void onLikeFail() { events.add("undo"); }
        public void afterGetQuestionnaires(List<ResLiveQuestionnaire.DataBean> data) { events.add("questionnaires"); }
    }

    /**
     * Filled on whatever thread EventBus delivers on and read by the test thread; poll with a
     * timeout waits here without a spin loop.
     */
    private final BlockingQueue<MQTTEvent> mqtt = new LinkedBlockingQueue<>();

    /**
     * Receives only while registered, which happens inside the MQTT test's try block and is undone
     * in its finally.
     */
    @Subscribe
    public void onMqtt(MQTTEvent event) {
        mqtt.add(event);
    }

    @Test
    public void listScreenShowsBroadcastsFiltersByStatusAndOpensTheirPage() throws InterruptedException {
        LiveBroadcastListActivity screen = Robolectric.buildActivity(LiveBroadcastListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // The default tab shows the two seeded broadcasts.
        waitFor(() -> adapter.getData().size() == 2);

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Selecting index 3 reloads with that status filter, which leaves one seeded replay.
        tabs.getTabAt(3).select(); // 回放
        waitFor(() -> adapter.getData().size() == 1);
        ResLiveBroadcast.DataBean replay = (ResLiveBroadcast.DataBean) adapter.getData().get(0);
        assertEquals("儿童用药安全讲座", replay.getTitle());

        // The listener is called directly with a null view, so the opened page has to be built
        // from the adapter's row 0, not from a view.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("儿童用药安全讲座", opened.getStringExtra("title"));
    }

    /** A tab that fails to load leaves the rows shown, and pulling up for more goes on from them. */
    @Test
    public void moreAfterAFailedTabChangeFollowsTheRowsShown() {
        // day runs 10 to 29, twenty rows, so with the seeded two the list grows 10, 20, 22 page by
        // page.
        for (int day = 10; day < 30; day++) { // with the two seeded ones, 22 broadcasts: three pages of ten
            JSONObject row = new JSONObject();
            row.put("title", "预告直播" + day);
            row.put("status", 2);
            row.put("start_time", "2024-05-" + day + " 19:00:00");
            server.store().insert("live_broadcasts", row);
        }
        LiveBroadcastListActivity screen = Robolectric.buildActivity(LiveBroadcastListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Scrolling far past the end reaches the bottom and triggers the adapter's load-more for
        // page two.
        list.scrollBy(0, 100000); // up against the bottom
        waitFor(() -> adapter.getData().size() == 20);

        // Nothing listens on loopback port 9, so the tab's load fails and shows a toast.
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/"); // no network
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select(); // 直播中
        waitFor("the failed load", () -> toast() != null);
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
        list.scrollBy(0, 100000);
        waitFor(() -> adapter.getData().size() > 20);
        // Exactly 22 means the last two rows were appended once after the twenty still shown: the
        // failed tab change neither cleared the rows nor reset the page count.
        assertEquals(22, adapter.getData().size());
    }

    /** A pull-down that fails to load ends, and the next pull-down loads the list again. */
    @Test
    public void aFailedPullDownEndsAndTheNextOneLoads() {
        LiveBroadcastListActivity screen = Robolectric.buildActivity(LiveBroadcastListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        SmartRefreshLayout pull = screen.findViewById(R.id.sr_layout);

        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/"); // no network
        // autoRefresh returns true only when it starts a refresh, so this also proves the layout
        // was idle.
        assertTrue(pull.autoRefresh());
        waitFor("the failed load", () -> toast() != null);
        // Until the state leaves Refreshing, a second autoRefresh would be refused.
        waitFor("the refresh to end", () -> pull.getState() != RefreshState.Refreshing);
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
        // Renaming record 1621 gives the next refresh something to show; row 0 changes title only
        // if the list is really loaded again.
        server.store().find("live_broadcasts", 1621).put("title", "基层慢病管理直播（改期）");
        // Lets the header finish closing so autoRefresh can start a new refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the header folds away
        assertTrue(pull.autoRefresh());
        waitFor(() -> "基层慢病管理直播（改期）".equals(((ResLiveBroadcast.DataBean) adapter.getData().get(0)).getTitle()));
    }

    @Test
    public void signUpOnceThenSecondSignUpIsRefused() throws InterruptedException {
        LiveScreen screen = Robolectric.buildActivity(LiveScreen.class).setup().get();
        // The first sign-up to 1621 succeeds and the presenter reloads the detail, logged as
        // "reloaded".
        screen.presenter().applyLive(1621);
        waitFor(() -> screen.events.contains("reloaded"));
        assertTrue(screen.detail.isIs_apply());

        // The same broadcast again is refused: the presenter calls onLikeFail and the server's
        // message appears as the toast.
        screen.presenter().applyLive(1621);
        waitFor(() -> screen.events.contains("undo"));
        assertEquals("您已报名", toast());
    }

    @Test
    public void recordedWatchArrivesAsWatchCountOnTheLiveTopic() throws Exception {
        MqttBroker broker = MqttBroker.start();
        System.setProperty("mqtt.broker", broker.url); // the backend's publisher
        SharedPreUtil.putString(RuntimeEnvironment.getApplication(), MQTTService.KEY_BROKER_URL, broker.url);
        ServiceController<MQTTService> service = Robolectric.buildService(MQTTService.class).create();
        EventBus.getDefault().register(this);
        try {
            waitFor(() -> service.get().isConnected());
            // Subscribes to the watch topic of broadcast 1622, the same id that recordPlay reports
            // below.
            EventBus.getDefault().post(new MQTTSubscribeEvent(1, "internet_hospital/doctor/live/watch/1622"));
            // Without this pause recordPlay could publish before the subscription exists and the
            // message would be missed.
            Thread.sleep(300); // the subscription is made on EventBus's background thread

            LiveScreen screen = Robolectric.buildActivity(LiveScreen.class).setup().get();
            screen.presenter().recordPlay(1622);
            // Waits at most ten seconds; if nothing arrives, event is null and the next line
            // fails.
            MQTTEvent event = mqtt.poll(10, TimeUnit.SECONDS);
            assertEquals(MQTTEvent.LIVE_WATCH_COUNT, event.event);
            assertEquals(357, (int) event.extend);
        } finally {
            EventBus.getDefault().unregister(this);
            service.destroy();
            System.clearProperty("mqtt.broker");
            broker.stop();
        }
    }
}
