/*
 * Runs the knowledge-sharing screens under Robolectric against the backend in the inherited server
 * field, building each next screen from the intent the previous one started. Fixture rows are
 * added to server.store() before a screen opens so its first load includes them, and lists are
 * read through their BaseQuickAdapter data. Because Robolectric does not lay out lists, row
 * measures and lays out a list before a row's view is fetched. Static state touched here, the
 * qualification flag and App's WeChat field, is put back so later tests start from the same state.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogShare;
import com.evnonor.internet_hospital_doctor.doctor.view.ArticleSearchActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.EducationTotalColumnsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.KnowledgeHomeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MyArticleFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.MyCollectionActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MyCommentFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.ShareHealthActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ShareKnowledgeActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Knowledge sharing: the share lists (published content only) and their column picker, search, the knowledge home (articles, comments),
 * the collection screen's delete and sharing an article to WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class KnowledgeSharingTest extends LoggedInTestBase {

    /**
     * UserManager's qualification flag is static, so a test that sets it true would otherwise
     * leave it set for the next test.
     */
    @After
    public void tearDown() {
        UserManager.setIsQualification(false);
    }

    /**
     * Opens the screen with an intent naming it and no extras.
     */
    private static <A extends Activity> A open(Class<A> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Casts to the library adapter so tests can read getData; a list with another adapter type
     * throws here.
     */
    private static BaseQuickAdapter<?, ?> list(Activity screen, int id) {
        return (BaseQuickAdapter<?, ?>) screen.<RecyclerView>findViewById(id).getAdapter();
    }

    /** The row's view at the position, the list laid out. */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.measure(0, 0);
        // The 1000 by 4000 box is tall enough for the rows the tests touch, including the
        // load-more row after ten comments.
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A published article of the doctor under the column. */
    private JSONObject article(String title, String column) {
        // The true argument keeps fields in insertion order.
        JSONObject row = new JSONObject(true);
        // The uid is derived from the title's hash, so distinct titles get distinct uids in
        // practice.
        row.put("uid", "u" + title.hashCode());
        row.put("account_id", 1001);
        // Genre 1, an article, under the doctor's account 1001; the status 7 is the value the
        // lists accept as published.
        row.put("genre", 1);
        row.put("title", title);
        row.put("license_status", 7);
        row.put("update_time", "2024-01-01 08:00:00");
        // The section holds one column id, the one the column filter matches.
        row.put("section", new JSONArray(Collections.singletonList(column)));
        return server.store().insert("publish_contents", row);
    }

    private static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        // Each item is cast to the content bean, so this suits only lists of that bean.
        for (Object o : adapter.getData()) out.add(((ResMediaContentListBean.DataBean) o).getTitle());
        return out;
    }

    @Test
    public void knowledgeListShowsColumnsAndThePickedColumnsArticles() {
        article("吃对早餐", "col-diet");
        ShareKnowledgeActivity share = open(ShareKnowledgeActivity.class);
        BaseQuickAdapter<?, ?> rows = list(share, R.id.recyclerView);
        // The seeded article comes before the inserted one, and the seeded draft is left out.
        waitFor(() -> titles(rows).equals(java.util.Arrays.asList("高血压患者的日常饮食", "吃对早餐"))); // not the draft
        TabLayout tabs = share.findViewById(R.id.tabLayout);
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        assertEquals("健康饮食", tabs.getTabAt(2).getText().toString());

        click(share, R.id.iv_knowledge_more);
        Intent pick = nextStarted(share);
        EducationTotalColumnsActivity columns = open(EducationTotalColumnsActivity.class, pick);
        row(columns, R.id.rv_columns, 2).performClick();
        assertTrue(columns.isFinishing());
        // Robolectric does not pass a finished screen's result back, so the picker's result code
        // and intent are handed to the share screen by hand.
        shadowOf(share).receiveResult(pick, shadowOf(columns).getResultCode(), shadowOf(columns).getResultIntent());
        // Picking column row 2 selects tab 2, 健康饮食, and reloads the list with only the article
        // filed under col-diet.
        assertEquals(2, tabs.getSelectedTabPosition());
        waitFor(() -> titles(rows).equals(Collections.singletonList("吃对早餐")));
    }

    @Test
    public void searchFromTheHealthListFindsArticlesByTitle() {
        ShareHealthActivity health = open(ShareHealthActivity.class);
        waitFor(() -> list(health, R.id.recyclerView).getData().size() == 1);
        click(health, R.id.tv_search);
        ArticleSearchActivity search = open(ArticleSearchActivity.class, nextStarted(health));
        BaseQuickAdapter<?, ?> rows = list(search, R.id.recyclerView);
        // Typing alone runs the search; no search key is pressed before the wait.
        type(search, R.id.et_search, "高血压");
        waitFor(() -> titles(rows).equals(Collections.singletonList("高血压患者的日常饮食")));
        assertEquals("少盐少油，规律作息。", ((ResMediaContentListBean.DataBean) rows.getData().get(0)).getAbstractX());

        row(search, R.id.recyclerView, 0).performClick();
        assertEquals(ArticleWebViewActivity.class.getName(), nextStarted(search).getComponent().getClassName());

        // rules: a search with nothing typed is refused; clearing the field clears the list
        type(search, R.id.et_search, "");
        assertTrue(rows.getData().isEmpty());
        // The search key with an empty field is refused by toast instead of sending a query.
        search.<EditText>findViewById(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void knowledgeHomeShowsTheProfileArticlesAndComments() {
        ShareKnowledgeActivity share = open(ShareKnowledgeActivity.class);
        // without the qualification check passed, the certification dialog opens instead
        UserManager.setIsQualification(false);
        click(share, R.id.vg_home);
        assertNotNull(share.getSupportFragmentManager().findFragmentByTag("showUserCertificationDialog"));
        assertNull(AppTestSupport.started(share));
        UserManager.setIsQualification(true);
        click(share, R.id.vg_home);
        KnowledgeHomeActivity home = open(KnowledgeHomeActivity.class, nextStarted(share));
        waitFor(() -> "张明".equals(AppTestSupport.textOf(home.getWindow().getDecorView(), R.id.tv_user_name)));
        // The reads shown come from the published article alone.
        assertEquals("120", AppTestSupport.textOf(home.getWindow().getDecorView(), R.id.tv_read)); // the published article's reads
        MyArticleFragment articles = fragment(home, MyArticleFragment.class);
        MyCommentFragment comments = fragment(home, MyCommentFragment.class);
        BaseQuickAdapter<?, ?> articleRows = list(articles, R.id.rv_my_article);
        BaseQuickAdapter<?, ?> commentRows = list(comments, R.id.rv_my_comment);
        // Both lists load on their own fragments, so the wait checks both before reading either.
        waitFor(() -> articleRows.getData().size() == 1 && commentRows.getData().size() == 1); // published only, not the draft
        assertEquals("讲得很清楚，已推荐给患者", ((ResComment.DataBean) commentRows.getData().get(0)).getComment());
        // 查看原文 opens the commented article's page
        row(home, R.id.rv_my_comment, 0).findViewById(R.id.tv_reply).performClick();
        // The link opens the commented content's HTML5 page on the backend, with the id c9321 in
        // its path.
        assertEquals(server.url() + "html5/contents/c9321/", nextStarted(home).getStringExtra("url"));
    }

    @Test
    public void knowledgeHomeListsLoadTheirNextPage() {
        // Ten added articles plus the seeded published one make eleven, so a first page of ten
        // leaves one for the next page.
        for (int i = 0; i < 10; i++) article("文章" + i, "col-diet");
        for (int i = 0; i < 10; i++) {
            JSONObject comment = new JSONObject(true);
            comment.put("_account_id", 1001);
            comment.put("comment", "评论" + i);
            // The day cycles 1 to 9 and wraps: i = 8 gives day 9, i = 9 gives day 1.
            comment.put("create_time", "2024-01-0" + (i % 9 + 1) + " 08:00:00");
            server.store().insert("doctor_comments", comment);
        }
        KnowledgeHomeActivity home = open(KnowledgeHomeActivity.class);
        MyArticleFragment articles = fragment(home, MyArticleFragment.class);
        MyCommentFragment comments = fragment(home, MyCommentFragment.class);
        BaseQuickAdapter<?, ?> articleRows = list(articles, R.id.rv_my_article);
        BaseQuickAdapter<?, ?> commentRows = list(comments, R.id.rv_my_comment);
        waitFor(() -> articleRows.getData().size() == 10 && commentRows.getData().size() == 10);
        articles.onLoadMoreRequested();
        comments.onLoadMoreRequested();
        // Each load-more call adds the single remaining row.
        waitFor(() -> articleRows.getData().size() == 11 && commentRows.getData().size() == 11);
    }

    @Test
    public void aCommentPageThatFailsIsToldAndOfferedAgain() throws Exception {
        for (int i = 0; i < 10; i++) {
            JSONObject comment = new JSONObject(true);
            comment.put("_account_id", 1001);
            comment.put("comment", "评论" + i);
            server.store().insert("doctor_comments", comment);
        }
        KnowledgeHomeActivity home = open(KnowledgeHomeActivity.class);
        MyCommentFragment comments = fragment(home, MyCommentFragment.class);
        BaseQuickAdapter<?, ?> commentRows = list(comments, R.id.rv_my_comment);
        waitFor(() -> commentRows.getData().size() == 10);
        // Shutting the server makes the next page's request fail at the network level.
        server.shutdown(); // the network is gone when the next page is asked for
        comments.onLoadMoreRequested();
        waitFor(() -> "网络错误，请稍后再试".equals(toast()));
        // Position 10, after the ten loaded comments, is the load-more row, which now shows its
        // retry state.
        assertEquals(View.VISIBLE, row(home, R.id.rv_my_comment, 10).findViewById(R.id.load_more_load_fail_view).getVisibility());
    }

    @Test
    public void collectionScreenRemovesTheCheckedArticle() {
        MyCollectionActivity mine = open(MyCollectionActivity.class);
        BaseQuickAdapter<?, ?> rows = list(mine, R.id.recyclerView);
        waitFor(() -> rows.getData().size() == 1);
        click(mine, R.id.btn_edit);
        // rule: nothing checked, nothing to delete
        click(mine, R.id.tv_delete);
        assertEquals("请选择要删除的文章", toast());

        row(mine, R.id.recyclerView, 0).findViewById(R.id.cb_select).performClick();
        click(mine, R.id.tv_delete);
        // The confirm dialog is found under the tag showUserCertificationDialog, the tag this
        // screen gives it.
        CommonDialogConfirm confirm = (CommonDialogConfirm) mine.getSupportFragmentManager().findFragmentByTag("showUserCertificationDialog");
        confirm.getDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> rows.getData().isEmpty());
        // Confirming removes the collection row 9321 from the store, not only from the list.
        assertNull(server.store().find("doctor_collections", 9321));
        // the third tab lists the collected audio (genre 2)
        mine.<TabLayout>findViewById(R.id.tabLayout).getTabAt(2).select();
        waitFor(() -> titles(rows).equals(Collections.singletonList("糖尿病足的护理")));
    }

    @Test
    public void aCheckLeftBehindOnAnotherTabDeletesNothing() {
        MyCollectionActivity mine = open(MyCollectionActivity.class);
        BaseQuickAdapter<?, ?> rows = list(mine, R.id.recyclerView);
        waitFor(() -> rows.getData().size() == 1);
        click(mine, R.id.btn_edit);
        row(mine, R.id.recyclerView, 0).findViewById(R.id.cb_select).performClick();
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        waitFor(() -> titles(rows).equals(Collections.singletonList("糖尿病足的护理")));
        tabs.getTabAt(0).select();
        // Coming back to tab 0 reloads the article, and the reload drops the earlier check mark.
        waitFor(() -> titles(rows).equals(Collections.singletonList("高血压患者的日常饮食")));
        // the article comes back unchecked, so nothing is to be deleted
        click(mine, R.id.btn_edit);
        click(mine, R.id.tv_delete);
        assertEquals("请选择要删除的文章", toast());
    }

    /** An article collected on its page (its 收藏 button sends collect_new) is listed in 我的收藏 with its author's avatar. */
    @Test
    public void aNewlyCollectedArticleKeepsItsAuthorsAvatar() {
        // The author's portrait is set on account 1001 before the content is collected, so the
        // listed row must carry it.
        server.store().find("accounts", 1001).put("portrait", server.url() + "media/content/portrait1001.jpg");
        HashMap<String, Object> collect = new HashMap<>();
        collect.put("action", "collect");
        collect.put("content_ids", Collections.singletonList(1611));
        // deleteCollections with action collect adds content 1611 to the collection; call returns
        // the answer, whose first element is ok.
        assertEquals("ok", AppTestSupport.call(new MVPModel().getCommonService().deleteCollections(collect))[0]);
        MyCollectionActivity mine = open(MyCollectionActivity.class);
        BaseQuickAdapter<?, ?> rows = list(mine, R.id.recyclerView);
        // The new collection joins the seeded one, and it is the first row.
        waitFor(() -> rows.getData().size() == 2);
        assertEquals(server.url() + "media/content/portrait1001.jpg",
                ((ResMediaContentListBean.DataBean) rows.getData().get(0)).getAuthor_portrait());
    }

    @Test
    public void articlePageSharesToWeChat() throws Exception {
        ShareKnowledgeActivity share = open(ShareKnowledgeActivity.class);
        waitFor(() -> list(share, R.id.recyclerView).getData().size() == 1);
        row(share, R.id.recyclerView, 0).performClick();
        ArticleWebViewActivity page = open(ArticleWebViewActivity.class, nextStarted(share));
        WebView web = page.findViewById(R.id.webView);
        // the article's own page, served by the backend
        String url = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "html5/contents/c1611/"));
        // Fetching the same address proves the backend serves the article's text there.
        try (okhttp3.Response shown = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(shown.body().string().contains("每日食盐不超过5克"));
        }
        String link = "https://h5.example/article/c1611";
        String ask = "share://article?miniprogramUrl=x&contentUrl=" + Base64.encodeToString(link.getBytes(), Base64.NO_WRAP);

        // no WeChat on the phone: the share is refused
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, ask));
        AppTestSupport.idle();
        DialogShare dialog = (DialogShare) page.getSupportFragmentManager().findFragmentByTag("DialogShare");
        dialog.getDialog().findViewById(R.id.tv_wx_friend).performClick();
        assertEquals("您还未安装微信客户端", toast());
        // Even the refused share is counted: share_count on content 1611 rises to 1.
        waitFor(() -> server.store().find("publish_contents", 1611).getIntValue("share_count") == 1);

        List<BaseReq> sent = new ArrayList<>();
        Field api = App.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        // A proxy stands in for App's static wxApi: it records each sendReq argument and answers
        // true from every boolean method, so WeChat counts as present.
        api.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.getReturnType() == boolean.class ? true : null;
        }));
        try {
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, ask));
            AppTestSupport.idle();
            dialog = (DialogShare) page.getSupportFragmentManager().findFragmentByTag("DialogShare");
            dialog.getDialog().findViewById(R.id.tv_wx_circle).performClick();
            waitFor(() -> sent.size() == 1);
        } finally {
            // The static field is reset in finally so later tests see it unset even if this one
            // fails.
            api.set(null, null);
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The tv_wx_circle item sends to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("高血压患者的日常饮食", req.message.title);
        // The shared address is the Base64-decoded contentUrl, equal to the original link.
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /**
     * The fragment's view must exist, so call this only after fragment has returned it.
     */
    private static BaseQuickAdapter<?, ?> list(Fragment screen, int id) {
        return (BaseQuickAdapter<?, ?>) screen.getView().<RecyclerView>findViewById(id).getAdapter();
    }

    private static <F extends Fragment> F fragment(AppCompatActivity screen, Class<F> type) {
        // Waits until the screen has added a fragment of the type, naming the type in the wait,
        // then returns the first one.
        waitFor(type.getSimpleName(), () -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }
}
