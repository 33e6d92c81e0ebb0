/*
 * Drives the live-broadcast comment tab, its comment detail screen and the courseware pages under
 * Robolectric. Each test hosts a fragment or builds an activity, then polls with waitFor until the
 * server's asynchronous answer shows in an adapter or a view. Tests act through the UI and then
 * check both the screen and the rows the inherited server's store holds. When a test needs a
 * second comment, othersComment seeds it into the store before the screen loads. tearDown signs
 * out after each test so no login state carries into the next one.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastActivity;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastComentDetailActivity;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastCommentFragment;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastCoursewareActivity;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastCoursewareFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** The live screen opened from its page with its tabs, the comment tab, the comment detail with its replies, and the courseware pages with their full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveScreensTest extends LoggedInTestBase {

    /**
     * Seeded broadcast that most tests load; the tests expect it to start with exactly one
     * comment, so they wait for a size of 1 before acting.
     */
    private static final int LIVE = 1622;
    @After
    public void tearDown() {
        // Clears the signed-in session so that no test starts from state another test left behind.
        AppTestSupport.signOut();
    }

    /** A comment of the pharmacist on the seeded broadcast. */
    private long othersComment() {
        // The row uses the column names the tab reads back; reply_num starts at 0, so a test can
        // see the server raise it when a reply arrives.
        JSONObject row = new JSONObject();
        row.put("live_id", LIVE);
        row.put("account_id", 1002);
        row.put("user_nick_name", "李华");
        row.put("content_src", "请问课件能下载吗？");
        row.put("reply_num", 0);
        // The store assigns the id on insert; returning it lets tests find this exact row's
        // replies and reply count later.
        return server.store().insert("live_comments", row).getLongValue("id");
    }

    /**
     * Unchecked casts: the list view must exist on that screen and hold a BaseQuickAdapter, or
     * this throws.
     */
    private static BaseQuickAdapter<?, ?> adapterOf(Activity screen, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    /** Taps a view of one row, as the user does on the laid-out list. */
    private static void tapRow(Activity screen, int list, int row, int id) {
        RecyclerView rv = screen.findViewById(list);
        // The list is measured and laid out at a fixed 1080x1920 so that its rows get view
        // holders; without a layout pass, findViewHolderForAdapterPosition can return null and the
        // click below fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        AppTestSupport.pastTapGuard();
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        // Runs the main looper so that whatever the click posted has run before the caller checks.
        AppTestSupport.idle();
    }

    /** The tab's own message box, in the bar beside 发送 (each row holds a hidden input of the same id too). */
    private static android.widget.TextView messageBox(Activity host) {
        // Each row also holds a hidden view with id tv_get_message, so a plain findViewById on the
        // host could return a row's input; searching from the send button's parent limits the
        // search to the bar.
        View bar = (View) host.findViewById(R.id.tv_send_message).getParent();
        return bar.findViewById(R.id.tv_get_message);
    }

    private static void typeComment(AppTestSupport.Host host, String text) {
        // Sets the text directly instead of typing keystrokes; the send click then reads whatever
        // the box holds.
        messageBox(host).setText(text);
    }

    @Test
    public void commentTabListsTheCommentsAndPostsOne() {
        // As LiveBroadcastActivity adds the tab of a broadcast that takes comments.
        AppTestSupport.Host host = AppTestSupport.host(LiveBroadcastCommentFragment.newInstance(LIVE));
        // The adapter exists as soon as the fragment is hosted, but its data arrives later, hence
        // the wait.
        BaseQuickAdapter<?, ?> comments = adapterOf(host, R.id.rl_parent);
        waitFor(() -> comments.getData().size() == 1);
        assertTrue(messageBox(host).isShown()); // the bar below the list

        typeComment(host, "讲得很实用");
        click(host, R.id.tv_send_message);
        // The posted comment raises the count from 1 to 2; the store check confirms that the
        // server filed it under this broadcast.
        waitFor(() -> comments.getData().size() == 2);
        assertEquals(2, server.store().where("live_comments", r -> r.getLongValue("live_id") == LIVE).size());
    }

    @Test
    public void emptyRoomTakesTheFirstCommentFromItsBar() {
        // A second seeded broadcast, used because it has no comments, so the tab shows its empty
        // view.
        int empty = 1621; // seeded without comments
        AppTestSupport.Host host = AppTestSupport.host(LiveBroadcastCommentFragment.newInstance(empty));
        waitFor(() -> host.findViewById(R.id.Fl_null).isShown());
        assertTrue(AppTestSupport.viewWithText(host.getWindow().getDecorView(), "暂无评论").isShown());
        assertTrue(messageBox(host).isShown());

        // The empty view's button only moves focus to the message box; it posts nothing.
        click(host, R.id.btn_comment); // 立刻评论
        assertTrue(messageBox(host).hasFocus());
        typeComment(host, "第一条评论");
        click(host, R.id.tv_send_message);
        RecyclerView rows = host.findViewById(R.id.rl_parent);
        // One wait covers the laid-out row, its text and one matching store row, since the list
        // and the store may update in either order.
        waitFor(() -> rows.getChildCount() == 1 && "第一条评论".equals(textOf(rows.getChildAt(0), R.id.tv_comment))
                && server.store().where("live_comments", r -> r.getLongValue("live_id") == empty && "第一条评论".equals(r.getString("content_src"))).size() == 1);
        assertTrue(rows.isShown());
        // After the first comment, the empty view must be GONE, not just covered, while the bar
        // stays visible.
        assertEquals(View.GONE, host.findViewById(R.id.Fl_null).getVisibility());
        assertTrue(messageBox(host).isShown());
    }

    @Test
    public void commentTabRepliesToOthersAndDeletesItsOwn() {
        long others = othersComment();
        AppTestSupport.Host host = AppTestSupport.host(LiveBroadcastCommentFragment.newInstance(LIVE));
        BaseQuickAdapter<?, ?> comments = adapterOf(host, R.id.rl_parent);
        // Two rows: the seeded one plus the one othersComment added.
        waitFor(() -> comments.getData().size() == 2);

        // Newest first: row 0 is the pharmacist's comment, row 1 the doctor's own, whose button deletes it.
        assertEquals("删除", textOf(((RecyclerView) host.findViewById(R.id.rl_parent)).getChildAt(1), R.id.tv_reply));
        // On the doctor's own row, tv_reply deletes; the same view on another user's row starts a
        // reply instead.
        tapRow(host, R.id.rl_parent, 1, R.id.tv_reply);
        waitFor(() -> comments.getData().size() == 1);
        // Checks the store by id 1631, which the test takes to be the doctor's seeded comment.
        assertEquals(null, server.store().find("live_comments", 1631));

        // After the delete, the other user's comment is still row 0; tapping its reply view makes
        // the next send a reply to that comment rather than a new comment.
        tapRow(host, R.id.rl_parent, 0, R.id.tv_reply);
        typeComment(host, "可以，会后发给大家");
        click(host, R.id.tv_send_message);
        // The server raises the comment's reply_num from 0 to 1, and the reply row records the
        // name of the comment's author.
        waitFor(() -> server.store().find("live_comments", others).getIntValue("reply_num") == 1);
        assertEquals("李华", server.store().where("live_replies", r -> r.getLongValue("comment_id") == others).get(0).getString("reply_user_name"));
    }

    @Test
    public void commentDetailShowsTheCommentAndItsRepliesAndReplies() {
        long others = othersComment();
        long first = 0;
        // Three replies to the comment; reply_comment_id 0 marks them as answering the comment
        // itself. Only the first id is kept, for the check on a reply to a reply.
        for (int i = 1; i <= 3; i++) {
            JSONObject reply = new JSONObject();
            reply.put("comment_id", others);
            reply.put("account_id", 1002);
            reply.put("user_nick_name", "李华");
            reply.put("content_src", "补充" + i);
            reply.put("reply_comment_id", 0);
            reply.put("reply_user_name", "李华");
            long id = server.store().insert("live_replies", reply).getLongValue("id");
            if (i == 1) first = id;
        }
        // Direct inserts do not touch the comment's count, so it is set to 3 by hand; the row's
        // link text reads this count.
        server.store().find("live_comments", others).put("reply_num", 3);
        // As the comment tab's "all replies" link opens it.
        AppTestSupport.Host host = AppTestSupport.host(LiveBroadcastCommentFragment.newInstance(LIVE));
        waitFor(() -> adapterOf(host, R.id.rl_parent).getData().size() == 2);
        RecyclerView rows = host.findViewById(R.id.rl_parent);
        // The link reads 全部3条回复>> only once the row has bound reply_num 3.
        waitFor(() -> rows.getChildCount() > 0 && "全部3条回复>>".equals(textOf(rows.getChildAt(0), R.id.reply_num)));
        tapRow(host, R.id.rl_parent, 0, R.id.reply_num);
        // The tap starts the detail screen; building it from that intent gives it the same extras.
        Intent open = nextStarted(host);
        LiveBroadcastComentDetailActivity detail = Robolectric.buildActivity(LiveBroadcastComentDetailActivity.class, open).setup().get();
        waitFor(() -> "请问课件能下载吗？".equals(textOf(detail.getWindow().getDecorView(), R.id.tv_comment)));
        assertEquals("李华", textOf(detail.getWindow().getDecorView(), R.id.tv_doctor_name));
        BaseQuickAdapter<?, ?> replies = adapterOf(detail, R.id.rl);
        waitFor(() -> replies.getData().size() == 3);

        // A reply to the comment itself, then one to the pharmacist's first reply.
        type(detail, R.id.tv_get_message, "同问");
        click(detail, R.id.tv_send_message);
        waitFor(() -> replies.getData().size() == 4);
        // Row 0's tv_second_reply targets the first seeded reply, so the next send stores
        // reply_comment_id equal to that reply's id, which the assertion below counts.
        tapRow(detail, R.id.rl, 0, R.id.tv_second_reply);
        type(detail, R.id.tv_get_message, "谢谢");
        click(detail, R.id.tv_send_message);
        waitFor(() -> replies.getData().size() == 5);
        // Copied into an effectively final local so the lambda can capture it; first is reassigned
        // inside the loop.
        long answered = first;
        assertEquals(1, server.store().where("live_replies", r -> r.getLongValue("reply_comment_id") == answered).size());

        // The doctor's own reply is deleted from its row.
        tapRow(detail, R.id.rl, 3, R.id.tv_second_reply);
        // Deleting the doctor's reply at position 3 takes the list from 5 to 4, and the store's
        // reply_num ends at 3 seeded + 2 sent - 1 deleted = 4.
        waitFor(() -> replies.getData().size() == 4);
        assertEquals(4, server.store().find("live_comments", others).getIntValue("reply_num"));
    }

    @Test
    public void commentRules() {
        AppTestSupport.Host host = AppTestSupport.host(LiveBroadcastCommentFragment.newInstance(LIVE));
        waitFor(() -> adapterOf(host, R.id.rl_parent).getData().size() == 1);
        // Nothing typed: the screen refuses; only spaces: the server's refusal is shown.
        click(host, R.id.tv_send_message);
        // An empty box is stopped on the client with a toast, and no request goes out.
        assertEquals("请输入评论信息", toast());
        // Three spaces pass the client's check, so the request goes out and the toast shows the
        // server's message; the list keeps its single row.
        typeComment(host, "   ");
        click(host, R.id.tv_send_message);
        waitFor(() -> "请输入评论内容".equals(toast()));
        assertEquals(1, adapterOf(host, R.id.rl_parent).getData().size());

        // Comments come ten a page; the next page is added when the list reaches its end.
        for (int i = 0; i < 11; i++) othersComment();
        // Eleven more comments make 12 in all, more than one page of ten. The test takes the
        // host's first fragment to be the comment tab.
        LiveBroadcastCommentFragment tab = (LiveBroadcastCommentFragment) host.getSupportFragmentManager().getFragments().get(0);
        // onRefresh reloads from page one, giving 10 rows; onLoadMoreRequested then appends page
        // two's remaining 2, giving 12.
        tab.onRefresh(null);
        waitFor(() -> adapterOf(host, R.id.rl_parent).getData().size() == 10);
        tab.onLoadMoreRequested();
        waitFor(() -> adapterOf(host, R.id.rl_parent).getData().size() == 12);
    }

    @Test
    public void pullingTheCommentsDownLoadsThemAndEndsTheRefresh() {
        AppTestSupport.Host host = AppTestSupport.host(LiveBroadcastCommentFragment.newInstance(LIVE));
        waitFor(() -> adapterOf(host, R.id.rl_parent).getData().size() == 1);
        othersComment();
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = host.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh; asserting it makes a refused start
        // fail here rather than in the waits.
        assertTrue(pull.autoRefresh());
        waitFor(() -> adapterOf(host, R.id.rl_parent).getData().size() == 2);
        // The tab must close the refresh after its load, or the layout would stay in the
        // Refreshing state.
        waitFor("the refresh to end", () -> pull.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing);
    }

    @Test
    public void leavingWhileTheCommentsLoadLeavesTheAppRunning() throws InterruptedException {
        List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava hands errors it cannot deliver to this handler; collecting them lets the test
        // assert that none occurred.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add); // where a crash on the main thread goes
        try {
            org.robolectric.android.controller.ActivityController<AppTestSupport.Host> screen = Robolectric.buildActivity(AppTestSupport.Host.class).setup();
            // commitNow attaches the tab synchronously, so its load is already underway before the
            // screen is torn down.
            screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveBroadcastCommentFragment.newInstance(LIVE)).commitNow();
            // The whole teardown runs while the comment request is still outstanding.
            screen.pause().stop().destroy();
            Thread.sleep(1000); // the comments answer after the screen has gone
            // Runs whatever the late answer posted to the main thread.
            AppTestSupport.idle();
            // An empty list prints as [], so any collected error shows up in the failure message.
            assertEquals("[]", crashes.toString());
        } finally {
            // Restores RxJava's default handler so that the collecting one does not leak into
            // later tests.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void coursewarePagesOpenFullScreenAndComeBackAtThePageLeft() {
        List<String> pages = Arrays.asList("http://127.0.0.1:9/c/1.png", "http://127.0.0.1:9/c/2.png", "http://127.0.0.1:9/c/3.png");
        // Created bare and fed pages through showImage, so it needs no broadcast data from the
        // server.
        LiveBroadcastCoursewareFragment tab = new LiveBroadcastCoursewareFragment();
        AppTestSupport.Host host = AppTestSupport.host(tab);
        // What LiveBroadcastActivity hands the tab from the broadcast's file images.
        tab.showImage(new java.util.ArrayList<>(pages));
        // The label is the 1-based position over the page count: three pages, first page, 1/3.
        assertEquals("1/3", textOf(host.getWindow().getDecorView(), R.id.tv_page));
        click(host, R.id.iv_next);
        assertEquals("2/3", textOf(host.getWindow().getDecorView(), R.id.tv_page));

        // The viewer is started with the current page, so it opens at 2/3.
        click(host, R.id.iv_full);
        Intent full = nextStarted(host);
        assertEquals(LiveBroadcastCoursewareActivity.class.getName(), full.getComponent().getClassName());
        LiveBroadcastCoursewareActivity viewer = Robolectric.buildActivity(LiveBroadcastCoursewareActivity.class, full).setup().get();
        assertEquals("2/3", textOf(viewer.getWindow().getDecorView(), R.id.tv_page));
        click(viewer, R.id.iv_next);
        // From 2/3, one next gives 3/3; the second next changes nothing, so the label stays 3/3.
        click(viewer, R.id.iv_next); // stops at the last page
        assertEquals("3/3", textOf(viewer.getWindow().getDecorView(), R.id.tv_page));
        // Finishing with RESULT_OK carries the page the viewer ended on back in its result intent.
        click(viewer, R.id.iv_normal);
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());

        // The result is handed to the tab directly, with request code 110, in the way an activity
        // result would reach it, and the tab moves to 3/3.
        tab.onActivityResult(110, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        assertEquals("3/3", textOf(host.getWindow().getDecorView(), R.id.tv_page));
        // a refresh there starts again from the first page
        tab.showImage(new java.util.ArrayList<>(pages));
        // The fresh showImage reset the position to page 1, so one next gives 2/3 rather than
        // going past 3/3.
        click(host, R.id.iv_next);
        assertEquals("2/3", textOf(host.getWindow().getDecorView(), R.id.tv_page));
    }

    @Test
    public void liveScreenOfThePageShowsItsCommentAndCoursewareTabs() {
        // Two file images on the seeded broadcast give the courseware tab two pages, hence the 1/2
        // at the end.
        server.store().find("live_broadcasts", LIVE).put("file_image", Arrays.asList("http://127.0.0.1:9/c/1.png", "http://127.0.0.1:9/c/2.png"));
        // As the broadcast's H5 page (LiveWebViewActivity) opens it.
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("info://liveDetail?id=" + LIVE))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), LiveBroadcastActivity.class);
        // the broadcast answers before the screen's first layout, when the tabs have no views yet
        org.robolectric.android.controller.ActivityController<LiveBroadcastActivity> screen =
                Robolectric.buildActivity(LiveBroadcastActivity.class, open).create();
        // Only create() has run, so the broadcast's answer adds the three tabs before their
        // fragments have views.
        LiveBroadcastActivity live = screen.get();
        com.google.android.material.tabs.TabLayout tabs = live.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 3);
        // The rest of the lifecycle then lets the tabs build their views.
        screen.start().postCreate(null).resume().visible();
        assertEquals("简介 评论 课件", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        // Selecting the tab creates its fragment, which is then found by type among all fragments,
        // not by position.
        tabs.getTabAt(1).select();
        AppTestSupport.idle();
        LiveBroadcastCommentFragment comments = (LiveBroadcastCommentFragment) live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveBroadcastCommentFragment).findFirst().get();
        RecyclerView list = comments.getView().findViewById(R.id.rl_parent);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // the courseware tab shows the images once it has its view
        tabs.getTabAt(2).select();
        // The courseware fragment was handed its images before it had a view, so it must show them
        // once that view exists.
        AppTestSupport.idle();
        LiveBroadcastCoursewareFragment courseware = (LiveBroadcastCoursewareFragment) live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveBroadcastCoursewareFragment).findFirst().get();
        waitFor(() -> "1/2".equals(textOf(courseware.getView(), R.id.tv_page)));
    }
}
