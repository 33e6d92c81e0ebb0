/*
 * Drives the doctor app's complaint, consulting-platform, task, feedback and medal screens under
 * Robolectric against the backend held in the inherited server field, then checks both what the
 * screens show and the rows in server.store(). A screen is opened with Robolectric.buildActivity
 * from the intent its previous screen started, as nextStarted returns it, so each test walks the
 * path a user's taps would take. Presenters are driven directly through RecordingView subclasses
 * that keep the toasts and data handed to them. Most checks poll with waitFor because the requests
 * answer asynchronously.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.pastTapGuard;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.global.TaskDetailActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedal;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.widget.MyX5WebView;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DialogTextAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.MedalContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MedalPresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MinePresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.SuggestPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.ComplainChoiceActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ComplainContentActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorMyAnswerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorTaskActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MineFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.MyTaskActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.TaskFragment;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Complaints with photos, consulting platform and answers, task page/screen/tab, feedback and medals on the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EvaluationsAndTasksTest extends LoggedInTestBase {

    /**
     * Keeps the medal list MedalPresenter delivers; it stays null until the first delivery, which
     * is what feedbackAndMedals polls on.
     */
    static class MedalView extends RecordingView implements MedalContract.View {
        List<ResMedal.DataBean> medals;

        @Override public void showMedals(List<ResMedal.DataBean> data) { medals = data; }
    }

    /**
     * Every stored complaint, since the predicate accepts each row; the tests use it both to wait
     * for a submission and to prove that none was made.
     */
    private List<JSONObject> complaints() {
        return server.store().where("doctor_complaints", r -> true);
    }

    /** The chat's complain action opens the type choice; a tile opens the form, which submits to the backend. */
    @Test
    public void aComplaintFromTheChatIsSubmitted() throws Exception {
        // A bare host activity plays the chat screen, so the launcher has an activity to start the
        // choice screen from.
        AppTestSupport.Host chat = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
        ComplainChoiceActivity.launcher(chat, 3001, 5001); // as the chat's complain action does
        // The choice screen is built from the exact intent the launcher fired, so the ids 3001 and
        // 5001 reach the form only through the extras.
        ComplainChoiceActivity types =
                Robolectric.buildActivity(ComplainChoiceActivity.class, nextStarted(chat)).setup().get();
        click(types, R.id.rl_flag_fouth);
        Intent next = nextStarted(types);
        ComplainContentActivity form = Robolectric.buildActivity(ComplainContentActivity.class, next).setup().get();

        // The form uploads photos only once OSSUploadUtil holds credentials, so they are fetched
        // first through a MinePresenter whose view ignores everything.
        MinePresenter mine = new MinePresenter();
        mine.attachView(new RecordingView() { });
        // Emptying the static bucket makes the waitFor below see this test's getOssConfig answer
        // instead of passing at once on a leftover value.
        OSSUploadUtil.BUCKET = ""; // an earlier test's credentials
        mine.getOssConfig(); // as the mine tab does: the upload credentials
        waitFor(() -> !OSSUploadUtil.BUCKET.isEmpty());
        File photo = File.createTempFile("complaint", ".jpg");
        photo.deleteOnExit();
        // Three bytes are enough: the upload needs a readable file, not a real image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        RecyclerView photos = form.findViewById(R.id.rv_photo);
        pastTapGuard();
        photos.getChildAt(0).performClick(); // the add tile opens the picker
        // The picker never runs; its result is delivered by hand to the request the add tile
        // started, carrying the one picked item under the extra key the form reads.
        shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", picked));
        // The counter turns to one of nine photos only after the item is accepted, so typing
        // before this would race the photo handling.
        waitFor(() -> "1/9".equals(textOf(form.getWindow().getDecorView(), R.id.tv_photo_count)));

        type(form, R.id.et_content, "患者辱骂医生");
        click(form, R.id.btn_submit);
        waitFor(() -> !complaints().isEmpty());
        JSONObject row = complaints().get(0);
        assertEquals("患者辱骂医生", row.getString("content"));
        // The tile rl_flag_fouth is sent as complaint_type 1.
        assertEquals(1, row.getIntValue("complaint_type"));
        // Both ids travel from the launcher call through the choice screen and the form into the
        // stored row.
        assertEquals(3001, row.getLongValue("be_complained_id"));
        assertEquals(5001, row.getLongValue("be_complained_user_id"));
        // The stored image address lies under the OSS content path, proving the photo was uploaded
        // and not just referenced by its local path.
        assertTrue(row.getJSONArray("images").getString(0).contains("/oss/media/content/"));
        // A successful submit closes the form and the choice screen behind it.
        waitFor(() -> form.isFinishing() && types.isFinishing());
    }

    /** An empty complaint is refused on the form; one of blanks is refused by the backend; a missing photo fails. */
    @Test
    public void complaintRules() throws Exception {
        AppTestSupport.Host types = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
        // This launcher skips the choice screen and opens the form with complaint type 2 directly.
        ComplainContentActivity.launcher(types, 2, 3001, 5001);
        ComplainContentActivity form =
                Robolectric.buildActivity(ComplainContentActivity.class, nextStarted(types)).setup().get();
        // With no text at all the form refuses before any request, so the toast is already there
        // with no waiting.
        click(form, R.id.btn_submit);
        assertEquals("具体投诉内容不能为空", toast());

        ImageItem gone = new ImageItem();
        // A path with no file behind it makes the upload fail, which the form reports by toast.
        gone.path = "/no/such/photo.jpg";
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(gone);
        pastTapGuard();
        ((RecyclerView) form.findViewById(R.id.rv_photo)).getChildAt(0).performClick();
        shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", picked));
        waitFor(() -> "上传失败，请重新上传！".equals(toast()));

        // Two spaces pass the form's own empty check, so the request goes out and the backend's
        // refusal is what surfaces as the toast.
        type(form, R.id.et_content, "  ");
        click(form, R.id.btn_submit);
        waitFor(() -> "请输入投诉内容".equals(toast()));
        // Neither refusal, nor the failed upload, leaves a complaint row.
        assertTrue(complaints().isEmpty());
    }

    /** The workbench opens the consulting platform page; its link to the doctor's answers opens them. */
    @Test
    public void consultingPlatformLeadsToMyAnswers() throws Exception {
        // The platform page's address carries the signed-in doctor's department, so the doctor
        // account must be signed in before the screen is built.
        AppTestSupport.signIn(AppTestSupport.DOCTOR_PHONE, "Doctor123");
        Intent fromWorkbench = new Intent(RuntimeEnvironment.getApplication(), DoctorMyAnswerActivity.class);
        DoctorMyAnswerActivity platform =
                Robolectric.buildActivity(DoctorMyAnswerActivity.class, fromWorkbench).setup().get();
        idle();
        assertEquals("咨询平台", textOf(platform.getWindow().getDecorView(), R.id.tv_title));
        MyX5WebView web = platform.findViewById(R.id.webView);
        // The address is asserted as its message, so a failure prints the full URL.
        assertTrue(web.getUrl(), web.getUrl().contains("#/doctorApp/pages/question/index?department=")
                && web.getUrl().contains("&department_id=11"));

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "info://goto_myAnswer"));
        Intent answers = nextStarted(platform);
        // The same activity class serves both pages; the started intent decides which title and
        // address it shows.
        DoctorMyAnswerActivity mine = Robolectric.buildActivity(DoctorMyAnswerActivity.class, answers).setup().get();
        idle();
        assertEquals("我的回答", textOf(mine.getWindow().getDecorView(), R.id.tv_title));
        String url = ((MyX5WebView) mine.findViewById(R.id.webView)).getUrl();
        assertTrue(url, url.contains("#/doctorApp/pages/question/myAnswer"));
    }

    /** A link on the consulting platform page opens the address it names, query included. */
    @Test
    public void aPlatformLinkOpensItsOwnAddress() throws Exception {
        AppTestSupport.signIn(AppTestSupport.DOCTOR_PHONE, "Doctor123");
        DoctorMyAnswerActivity platform = Robolectric.buildActivity(DoctorMyAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorMyAnswerActivity.class)).setup().get();
        idle();
        MyX5WebView web = platform.findViewById(R.id.webView);
        String link = H5BaseConfig.H5_URL_BASE + "#/doctorApp/pages/question/questionDetail?id=7";
        // This overload takes a WebResourceRequest, so a minimal request for a main-frame GET with
        // a gesture is built around the link.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(link); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        // Returning true here still loads the link in the same web view, and the query ?id=7
        // survives unchanged.
        assertEquals(link, web.getUrl());
    }

    /** The task page (H5) as the Flutter route opens it; without a task the mine tab opens the task screen. */
    @Test
    public void taskPageAndTaskScreen() throws Exception {
        TaskDetailActivity.launcher(RuntimeEnvironment.getApplication());
        // The launcher was given the application, so the started intent is read from the
        // application's shadow, not from an activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TaskDetailActivity page = Robolectric.buildActivity(TaskDetailActivity.class, started).setup().get();
        idle();
        MyX5WebView web = page.findViewById(R.id.webView);
        assertTrue(web.getUrl(), web.getUrl().contains("#/doctorApp/pages/task/task"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "consult://start"));
        assertEquals(DoctorMyAnswerActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "info://closepage"));
        assertTrue(page.isFinishing());

        QYMainActivity main = home();
        MineFragment mine = fragment(main, MineFragment.class);
        pastTapGuard();
        // From the mine tab, tv_renwu opens the native task screen, whose title is then checked.
        mine.getView().findViewById(R.id.tv_renwu).performClick();
        DoctorTaskActivity list = Robolectric.buildActivity(DoctorTaskActivity.class, nextStarted(main)).setup().get();
        assertEquals("我的任务", textOf(list.getWindow().getDecorView(), R.id.tv_title));
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    /** 我的任务 (the task page's link) lists the backend's tasks of the picked status: all, unfinished, finished. */
    @Test
    public void myTasksListsTheTasksOfThePickedStatus() {
        // No extras are needed; the screen loads the first status, all tasks, on its own.
        MyTaskActivity tasks = AppTestSupport.open(MyTaskActivity.class, new Intent());
        DialogTextAdapter list = (DialogTextAdapter) ((RecyclerView) tasks.findViewById(R.id.recyclerView)).getAdapter();
        // Under all, the backend's seeded tasks for this doctor number three.
        waitFor(() -> list.getData().size() == 3);
        pickStatus(tasks, 1);
        // Position 1 (unfinished) and then position 2 (finished) reload the list with only the
        // tasks of that status, in backend order.
        waitFor(() -> list.getData().equals(List.of("完成图文问诊", "每日签到")));
        pickStatus(tasks, 2);
        waitFor(() -> list.getData().equals(List.of("发布科普文章")));
        assertEquals(View.GONE, tasks.findViewById(R.id.tv_no_data).getVisibility());
        // a status with no tasks says so
        server.store().remove("user_tasks", 1062);
        pickStatus(tasks, 2);
        waitFor(() -> list.getData().isEmpty());
        // An empty result shows tv_no_data, where before it stayed hidden.
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.tv_no_data).getVisibility());
    }

    /**
     * Opens the status dialog and taps the row at the given position: 0 all, 1 unfinished, 2
     * finished.
     */
    private static void pickStatus(MyTaskActivity tasks, int position) {
        click(tasks, R.id.tv_type);
        // tv_type shows the choices in a DialogFragment tagged "DF"; its list lives in the
        // dialog's window, not the activity's.
        RecyclerView types = ((DialogFragment) tasks.getSupportFragmentManager().findFragmentByTag("DF")).getDialog()
                .findViewById(R.id.rv_item);
        // The rows exist only once the dialog's list has been laid out, so the tap waits for all
        // three.
        waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(position).performClick();
    }

    private QYMainActivity home() {
        // signIn returns the intent the app would open after logging in, and the main screen is
        // built from it.
        Intent home = AppTestSupport.signIn(AppTestSupport.DOCTOR_PHONE, "Doctor123");
        return Robolectric.buildActivity(QYMainActivity.class, home).setup().get();
    }

    /**
     * Waits until the main screen has added a fragment of the type, then returns the first one;
     * get() cannot fail after the wait.
     */
    private static <T> T fragment(QYMainActivity main, Class<T> type) {
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().get();
    }

    private TaskFragment taskTab() {
        TaskFragment task = fragment(home(), TaskFragment.class);
        // The status reading 在线 shows the tab has loaded the doctor's state, so later taps act on
        // a ready tab.
        waitFor(() -> "在线".equals(textOf(task.getView(), R.id.tv_current_status)));
        return task;
    }

    /** On the task tab the doctor switches to busy through the status menu. */
    @Test
    public void taskTabStatusIsSwitched() throws Exception {
        TaskFragment task = taskTab();
        pastTapGuard();
        task.getView().findViewById(R.id.tv_current_status).performClick();
        pastTapGuard();
        // The status tap opens a popup window, not a dialog, so its tv_pause item is reached
        // through the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pause).performClick();
        waitFor(() -> "忙碌".equals(textOf(task.getView(), R.id.tv_current_status)));
        // The change is saved as status 2 on the doctor's account, alongside the label turning to
        // 忙碌.
        assertEquals(2, server.store().accountByPhone(AppTestSupport.DOCTOR_PHONE).getIntValue("status"));
    }

    /** The processed filter lists finished orders; the grab pool is loaded, its tab closed to this department. */
    @Test
    public void taskTabProcessedOrdersAndGrabPool() throws Exception {
        TaskFragment task = taskTab();
        RecyclerView orders = task.getView().findViewById(R.id.rv_orders);
        RecyclerView pool = task.getView().findViewById(R.id.rv_rob);
        // The grab pool loads with the tab and holds one order before any filter is touched.
        waitFor(() -> pool.getAdapter().getItemCount() == 1);
        pastTapGuard();
        task.getView().findViewById(R.id.tv_num_of_processed).performClick();
        // tv_num_of_processed filters the orders list to processed ones, one of them in the seeded
        // data.
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        // The tab bar vg_tab stays hidden, so the grab pool cannot be opened by a tab switch.
        assertEquals(android.view.View.GONE, task.getView().findViewById(R.id.vg_tab).getVisibility());

        task.getView().findViewById(R.id.vg_rob).performClick();
        // Tapping vg_rob only answers with a toast; no screen starts.
        assertEquals("功能暂未开放", toast());
    }

    /** A grab-pool order whose patient gave no complaint shows an empty complaint, not the word null. */
    @Test
    public void aGrabPoolOrderWithoutAComplaintShowsNoNull() throws Exception {
        // Order 304 loses its menstruation_history field, which is what leaves this order with no
        // complaint to show.
        server.store().find("orders", 304).remove("menstruation_history");
        RecyclerView pool = taskTab().getView().findViewById(R.id.rv_rob);
        waitFor(() -> pool.getAdapter().getItemCount() == 1);
        // Robolectric does not lay the list out itself; without measure and layout the position
        // has no view holder.
        pool.measure(0, 0);
        pool.layout(0, 0, 1080, 1920);
        // The label is followed by nothing, so the missing value becomes an empty string rather
        // than the text null.
        assertEquals("主     诉：", textOf(pool.findViewHolderForAdapterPosition(0).itemView, R.id.tv_description));
    }

    /** Feedback is sent (an empty one refused); medals are listed and one is switched on (an unknown one refused). */
    @Test
    public void feedbackAndMedals() throws Exception {
        RecordingView view = new RecordingView() { };
        SuggestPresenter suggest = new SuggestPresenter();
        suggest.attachView(view);
        // A non-empty text is stored in doctor_feedback and answered with 提交成功, the first toast
        // the view records.
        suggest.submit("希望增加夜间模式");
        waitFor(() -> !view.toasts.isEmpty());
        assertEquals("提交成功", view.toasts.get(0));
        assertEquals("希望增加夜间模式",
                server.store().where("doctor_feedback", r -> true).get(0).getString("content"));
        // An empty text is refused with a second toast, so the wait counts two.
        suggest.submit("");
        waitFor(() -> view.toasts.size() == 2);
        assertEquals("请输入反馈内容", view.toasts.get(1));

        MedalView medals = new MedalView();
        MedalPresenter presenter = new MedalPresenter();
        presenter.attachView(medals);
        // Switching medal 9352 on reloads the list, so the two medals arrive after the success
        // toast, which is then already recorded.
        presenter.setMedal(9352, 1);
        waitFor(() -> medals.medals != null);
        assertEquals(2, medals.medals.size());
        assertEquals("开启成功", medals.toasts.get(0));
        // The switch is stored as up = 1 on that medal's row.
        assertEquals(1, server.store().find("doctor_medals", 9352).getIntValue("up"));
        // Medal id 1 is not in the store, and the refusal is a second toast.
        presenter.setMedal(1, 0);
        waitFor(() -> medals.toasts.size() == 2);
        assertEquals("勋章不存在", medals.toasts.get(1));
    }
}
