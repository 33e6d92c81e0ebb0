/*
 * Drives PublishPresenter through a bare activity that records each view callback as a string in
 * events. The tests then open the draft box (DraftListActivity) or the health knowledge tab
 * (HealthKnowledgeFragment) and wait for their adapters to load from the test server. They expect
 * the server store to start with one draft, id 1612, so a new save makes two rows and removing
 * 1612 leaves the box empty. Presenter requests finish asynchronously, so every check polls with
 * waitFor and reads outcomes from the last toast.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.global.ArticleEditActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.DraftListPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.PublishPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/**
 * Publishing health content against the backend stand-in: a draft saved through PublishPresenter shows in the draft
 * box screen, a submitted article shows in the health knowledge list's in-review tab; plus the rules those rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PublishJobsTest extends LoggedInTestBase {

    /** The publish screen's side of PublishPresenter, without its editors. */
    public static class Editor extends AppTestSupport.MvpScreen<PublishPresenter> implements PublishBaseContract.View {
        /**
         * Each view callback appends one tag here, and this list is the only way the tests learn
         * which path the presenter took: a status-0 article ends in "drafts", a status-1 article
         * in "submitted".
         */
        final List<String> events = new ArrayList<>();

        @Override
        protected PublishPresenter createPresenter() {
            // Each built Editor gets its own presenter, which the tests reach through presenter().
            return new PublishPresenter();
        }

        /**
         * The callbacks keep no data, only a tag plus the message for notices and errors, so
         * assertions compare plain strings.
         */
        public void submitSucceed() { events.add("submitted"); }
        public void openDraftList() { events.add("drafts"); }
        public void exitActivity() { events.add("exit"); }
        public void showContentInfo(ResContentInfo info) { events.add("info"); }
        public void showNotice(String message) { events.add("notice " + message); }
        public void showRequestError(int code, String message) { events.add("error " + message); }
    }

    /**
     * Builds a genre-1 request with a fixed abstract. The status goes to setLicense_status: the
     * tests pass 0 for a draft save, answered by openDraftList, and 1 for a submit for review,
     * answered by submitSucceed.
     */
    private static ReqSubmitReview article(String title, String content, int status) {
        ReqSubmitReview r = new ReqSubmitReview();
        r.setGenre(1);
        r.setTitle(title);
        r.setAbstract_ctn("摘要");
        r.setContent(content);
        r.setLicense_status(status);
        return r;
    }

    /**
     * Casts every adapter item to ResHealthContentList.PageData, so it only suits adapters of that
     * item type, as the draft box and the knowledge list both are here. Row order is kept, so
     * index 0 is the first row.
     */
    private static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) out.add(((ResHealthContentList.PageData) o).getTitle());
        return out;
    }

    /**
     * Status 0 with empty content saves a draft. The box then holds it plus the seeded draft, with
     * the new one first.
     */
    @Test
    public void savedDraftIsListedInTheDraftBox() throws InterruptedException {
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        editor.presenter().createContent(article("春季过敏防护", "", 0), "");
        // Waits for the presenter to call openDraftList, which marks the end of the save, before
        // reading the toast.
        waitFor(() -> editor.events.contains("drafts"));
        assertEquals("保存草稿成功", toast());

        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) drafts.findViewById(R.id.recyclerView)).getAdapter();
        // Two rows: the new draft plus the seeded one. The new draft is expected at index 0.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("春季过敏防护", titles(adapter).get(0));
        assertTrue(titles(adapter).contains("糖尿病足的预防"));
    }

    /**
     * With the seeded draft removed, the box opens empty and its edit button disabled. A draft
     * saved afterwards only shows once the open box reloads.
     */
    @Test
    public void emptyDraftBoxOffersEditOnceADraftIsSaved() throws InterruptedException {
        server.store().remove("publish_contents", 1612);
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        View edit = drafts.findViewById(R.id.tv_head_right_text);
        // The header's edit button is disabled while the list is empty.
        waitFor(() -> !edit.isEnabled());
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        editor.presenter().createContent(article("春季过敏防护", "", 0), "");
        waitFor(() -> editor.events.contains("drafts"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) drafts.findViewById(R.id.recyclerView)).getAdapter();
        drafts.onRefreshDraftList(null); // the box's reload of page 1, as a pull-to-refresh does
        // One row means only the newly saved draft, since 1612 was removed. Once a row exists, the
        // edit button is expected to be enabled again.
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(edit.isEnabled());
    }

    /**
     * A status-1 article with content is submitted for review. The knowledge tab built with "1" is
     * expected to list exactly this article.
     */
    @Test
    public void submittedArticleShowsUnderReview() throws InterruptedException {
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        editor.presenter().createContent(article("冬季心脑血管保健", "<p>注意保暖。</p>", 1), "");
        waitFor(() -> editor.events.contains("submitted"));
        assertEquals("提交成功", toast());

        // host wraps the fragment in an activity. The fragment is then taken back as index 0 of
        // its fragment manager so its refresh can be called.
        AppTestSupport.Host host = AppTestSupport.host(HealthKnowledgeFragment.newInstance("1"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) host.findViewById(R.id.rv_list)).getAdapter();
        HealthKnowledgeFragment tab = (HealthKnowledgeFragment) host.getSupportFragmentManager().getFragments().get(0);
        tab.onRefreshHealth(null); // what the RefreshHealth event the presenter posts does
        waitFor(() -> !adapter.getData().isEmpty());
        // Compares the toString of the whole title list, so any extra row fails the check, not
        // just a wrong first title.
        assertEquals("[冬季心脑血管保健]", titles(adapter).toString());
    }

    /**
     * A title of one space is not stopped on the client. The refusal toast carries the server's
     * message, no view callback fires, and no record with that content is stored.
     */
    @Test
    public void submitWithoutTitleIsRefusedWithTheServersMessage() throws InterruptedException {
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        editor.presenter().createContent(article(" ", "<p>正文</p>", 1), "");
        // The refusal arrives asynchronously, so the toast text is polled rather than read once.
        waitFor(() -> "请输入标题".equals(toast()));
        assertTrue(editor.events.isEmpty());
        assertTrue(server.store().where("publish_contents", r -> "正文".equals(r.getString("content"))).isEmpty());
    }

    /**
     * Deletes the seeded draft through the box's select mode, checks that the remaining row opens
     * its editor, then repeats the delete with the same id to get the not-found answer.
     */
    @Test
    public void deletedDraftLeavesTheBoxAndUnknownIdIsRefused() throws InterruptedException {
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        editor.presenter().createContent(article("春季过敏防护", "", 0), "");
        waitFor(() -> editor.events.contains("drafts"));
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);

        List<String> ids = new ArrayList<>();
        // Index 1 is the seeded draft, since the new one is listed first. Its uid is kept for the
        // second, refused delete at the end.
        ids.add(((ResHealthContentList.PageData) adapter.getData().get(1)).getUid());
        // 编辑 opens the select bar; 全选, the new draft's row untick, then 删除(1) and its confirmation
        AppTestSupport.click(drafts, R.id.tv_head_right_text);
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.ctl_operate_bar).getVisibility());
        AppTestSupport.click(drafts, R.id.tv_select_all);
        // Select all ticks every row. Clicking row 0, the new draft, then unticks it, leaving one
        // selected, which the delete label counts as 删除(1).
        CheckBox box = list.getChildAt(0).findViewById(R.id.cb_select);
        assertTrue(box.isShown() && box.isChecked());
        list.getChildAt(0).performClick();
        assertEquals("删除(1)", AppTestSupport.textOf(drafts.getWindow().getDecorView(), R.id.tv_delete));
        // Deleting asks for confirmation in a CommonDialogConfirm dialog, and only its positive
        // button sends the request.
        AppTestSupport.click(drafts, R.id.tv_delete);
        ((DialogFragment) drafts.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm")).getDialog()
                .findViewById(R.id.btn_positive).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> adapter.getData().size() == 1);
        // 1612 is gone from the store, which shows the deleted row was the seeded draft and not
        // the new one.
        assertNull(server.store().find("publish_contents", 1612));
        // out of select mode: the draft left opens its editor
        AppTestSupport.idle();
        // Outside select mode a row click starts ArticleEditActivity instead of toggling a
        // checkbox.
        list.getChildAt(0).performClick();
        assertEquals(ArticleEditActivity.class.getName(), AppTestSupport.started(drafts));

        // Clears earlier toasts so the wait below reads only the answer to this delete.
        ShadowToast.reset();
        DraftListPresenter presenter = new DraftListPresenter(); // the screen's own presenter class, on the screen
        presenter.attachView(drafts);
        // The uid list still names the already deleted draft, so the server answers 内容不存在.
        presenter.deleteContent(ids);
        waitFor(() -> "内容不存在".equals(toast()));
    }
}
