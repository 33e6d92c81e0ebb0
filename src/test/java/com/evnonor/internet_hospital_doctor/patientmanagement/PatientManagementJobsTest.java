/*
 * Drives the patient-management screens under Robolectric against a BackendServer that is started
 * logged in before each test. Each test then checks what the screens show and what reached the
 * server's store. Each test builds its screen directly, or through openFrom, which runs a launcher
 * from a blank host activity and builds the intent it started. The screens load asynchronously, so
 * the AppTestSupport helpers type, click, idle the main looper and poll with waitFor before any
 * assertion reads store rows or screen text. After every test the server is shut down and
 * leaveNothingBehind runs.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.pastTapGuard;
import static testsupport.AppTestSupport.resetApp;
import static testsupport.AppTestSupport.startBackendLoggedIn;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.viewWithText;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.event.SendMsgSucceed;
import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.AddPatientActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ArticleSelectActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ConsultationHistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ConsultationHistoricalPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.EditorialNotesActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.GroupManagerActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.MassMessagingActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientDetailActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientManagementActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientSelectActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.SearchPatientActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.SelectionGroupingActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.SpecialConcernActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;

/** The seed doctor's patient jobs, the special concern list too, on the app's screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PatientManagementJobsTest {

    /**
     * Set fresh in logIn before each test and shut down in stop; the helpers below read its store
     * to check what the screens sent.
     */
    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        resetApp(); // as after the launch screen
        // Every test builds its screens after this, so they reach this server from their first
        // load.
        server = startBackendLoggedIn();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        testsupport.AppTestSupport.leaveNothingBehind();
    }

    private List<JSONObject> patientsWithPhone(String phone) {
        // Matches the exact phone string, so an empty list means the save never reached the store;
        // a row without a phone never matches because equals is called on the argument.
        return server.store().where("patients", p -> phone.equals(p.getString("phone")));
    }

    private AddPatientActivity fillNewPatient(String name, String phone) {
        // Each call builds a new screen, so the refusal test can refill from scratch without
        // clearing earlier input.
        AddPatientActivity a = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        type(a, R.id.et_name, name);
        ((RadioButton) a.findViewById(R.id.rb_woman)).setChecked(true);
        type(a, R.id.tv_birthday, "1980-05-06");
        // The phone is the field the tests vary: eleven characters pass the screen's own check,
        // seven do not.
        type(a, R.id.tv_phone, phone);
        type(a, R.id.tv_group, "未分组");
        return a;
    }

    @Test
    public void patientListShowsTheDoctorsGroupsAndPatients() {
        PatientManagementActivity a = Robolectric.buildActivity(PatientManagementActivity.class).setup().get();
        // Waiting for 未分组 shows the first asynchronous load has finished before the whole text is
        // read.
        waitFor("the group list", () -> text(a.getWindow().getDecorView()).contains("未分组"));
        String text = text(a.getWindow().getDecorView());
        // Passing the text as the message puts everything shown into the failure report.
        assertTrue(text, text.contains("高血压") && text.contains("糖尿病") && text.contains("报到申请"));
    }

    /** The shown row whose text holds the name. */
    private static View row(RecyclerView rows, String name) {
        // Only rows laid out now are children, so a row scrolled off screen is not found; a caller
        // must scroll it into view first, as the reminder test does.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains(name)) return rows.getChildAt(i);
        }
        // Failing here names the missing row instead of a later NullPointerException.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aReminderSentFromTheSearchIsMarkedWhileAnotherGroupIsOpen() {
        // The store is changed before the activity is built, so its first load already sees the
        // move.
        server.store().find("patients", 201).put("group_id", 2101); // 王芳 in 高血压, 陈刚 stays in 未分组
        PatientManagementActivity a = Robolectric.buildActivity(PatientManagementActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.rv_user);
        waitFor("the group list", () -> text(rows).contains("未分组"));
        row(rows, "高血压").performClick(); // opens the group
        idle();
        assertTrue(text(rows).contains("王芳"));
        // The event names patient 202 while only group 2101's rows are open, so the test checks
        // that the mark is kept for a patient not on screen when it arrives.
        EventBus.getDefault().post(new SendMsgSucceed(202)); // as the search screen posts once 陈刚's reminder is sent
        idle();
        row(rows, "未分组").performClick();
        // Scrolling to the last item lays out the rows after the group, so row can find patient
        // 202 among the children.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        // A disabled reminder button is how the sent mark shows in the row.
        assertFalse(row(rows, "陈刚").findViewById(R.id.tv_unregister).isEnabled());
    }

    @Test
    public void addPatientSavesThePatientAndClosesTheScreen() {
        AddPatientActivity a = fillNewPatient("孙丽", "13900000099");
        click(a, R.id.st_save);
        // Saving is asynchronous, so the store is polled for the phone before its row is read.
        waitFor("the new patient", () -> !patientsWithPhone("13900000099").isEmpty());
        JSONObject p = patientsWithPhone("13900000099").get(0);
        assertEquals("孙丽", p.getString("name"));
        assertEquals(2, p.getIntValue("gender"));
        assertEquals(1001, p.getLongValue("doctor_id"));
        // The screen closes only after a successful save; the refusal test checks the other way.
        waitFor("the screen to close", a::isFinishing);
    }

    @Test
    public void addPatientChecksItsFieldsAndShowsTheServersRefusal() {
        AddPatientActivity a = fillNewPatient("", "13900000098");
        click(a, R.id.st_save);
        // The empty name is caught on the screen before any request, so the toast is read at once
        // without waitFor.
        assertEquals("请输入患者姓名", toast());

        a = fillNewPatient("孙丽", "1390000");
        click(a, R.id.st_save);
        // Seven digits fail the screen's own length check, again before any request.
        assertEquals("请输入手机号码", toast());

        // eleven characters pass the screen's check; the server refuses the number (400456)
        a = fillNewPatient("孙丽", "23900000098");
        click(a, R.id.st_save);
        // This refusal comes back from the server, so its toast is polled for instead of read at
        // once.
        waitFor("the refusal", () -> "手机号不合法".equals(toast()));
        // The screen stays open and nothing is stored, so a refused number leaves no half-added
        // patient.
        assertFalse(a.isFinishing());
        assertTrue(patientsWithPhone("23900000098").isEmpty());
    }

    @Test
    public void notesAreAddedToThePatient() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher only starts an intent from the host; that intent is captured and built into
        // the real screen so it gets the extras the launcher set.
        EditorialNotesActivity.launcher(host, 202, false, -1);
        Intent i = shadowOf(host).getNextStartedActivity();
        EditorialNotesActivity a = Robolectric.buildActivity(EditorialNotesActivity.class, i).setup().get();

        click(a, R.id.st_save);
        // Saving with empty notes is refused on the screen with a toast.
        assertEquals("请输入备注说明", toast());

        type(a, R.id.et_notes, "空腹血糖偏高，下周复查");
        click(a, R.id.st_save);
        // Remarks live in their own table keyed by patient id; polling until one exists for 202
        // waits out the request.
        waitFor("the remark", () -> !server.store().where("patient_remarks", r -> r.getLongValue("patient_id") == 202).isEmpty());
        assertEquals("空腹血糖偏高，下周复查",
                server.store().where("patient_remarks", r -> r.getLongValue("patient_id") == 202).get(0).getString("remark"));
    }

    @Test
    public void specialConcernListsTheFollowedPatients() {
        // Only patient 202 is flagged, so the list must show that patient and leave out 201.
        server.store().find("patients", 202).put("is_attention", true);
        SpecialConcernActivity a = Robolectric.buildActivity(SpecialConcernActivity.class).setup().get();
        waitFor(() -> text(a.getWindow().getDecorView()).contains("陈刚"));
        assertFalse(text(a.getWindow().getDecorView()).contains("王芳"));
    }

    /**
     * Runs the launcher against a blank host and builds the target from the intent it started, so
     * the extras each launcher sets reach the screen.
     */
    private static <T extends Activity> T openFrom(Consumer<Activity> launch, Class<T> type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(host);
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private JSONObject group(String name) {
        // Finds by exact name and takes the first match; null means no such group, which the
        // delete test waits for.
        List<JSONObject> g = server.store().where("patient_groups", r -> name.equals(r.getString("group_name")));
        return g.isEmpty() ? null : g.get(0);
    }

    /** Types the name into the open group-name dialog and confirms, until the store and the reloaded list hold it. */
    private void nameGroupInDialog(GroupManagerActivity a, String name) {
        // The latest dialog is the one the last click opened, so this must follow the click that
        // shows the name dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_group_name)).setText(name);
        dialog.findViewById(R.id.yes).performClick();
        waitFor("the group " + name, () -> group(name) != null
                && text(a.getWindow().getDecorView()).contains(name)); // the list reloaded, its loading dialog gone
    }

    private void addGroup(GroupManagerActivity a, String name) {
        // The edit icon opens the name dialog for a new group.
        click(a, R.id.iv_edit);
        nameGroupInDialog(a, name);
    }

    @Test
    public void groupsAreMadeAndAPatientMovedIntoOne() {
        GroupManagerActivity manager = Robolectric.buildActivity(GroupManagerActivity.class).setup().get();
        addGroup(manager, "复诊");
        addGroup(manager, "随访");
        // The new group's id is read from the store, since the server assigns it.
        long followUp = group("随访").getLongValue("id");

        // The picker is opened for patient 201 in 未分组; the group list it shows must include the
        // new group.
        SelectionGroupingActivity pick = openFrom(h -> SelectionGroupingActivity.launcher(h, 1, "未分组", 201), SelectionGroupingActivity.class);
        waitFor("the groups", () -> viewWithText(pick.getWindow().getDecorView(), "随访") != null);
        viewWithText(pick.getWindow().getDecorView(), "随访").performClick();
        click(pick, R.id.st_save);
        // The move is checked in the store against the id read earlier.
        waitFor("the move", () -> server.store().find("patients", 201).getLongValue("group_id") == followUp);
    }

    private void renameGroup(GroupManagerActivity a, String from, String to) {
        // Called before every rename so each tap on a name comes past the tap guard, even right
        // after the previous dialog closed.
        pastTapGuard();
        viewWithText(a.getWindow().getDecorView(), from).performClick(); // the name opens the rename dialog
        nameGroupInDialog(a, to);
    }

    /** Holds the row down past a long press, moves it below the next row and lets go, as a finger drags it. */
    private static void dragBelowNext(RecyclerView list, int row) {
        View from = list.getChildAt(row);
        // x is the row's horizontal centre; y is its vertical centre in list coordinates, since
        // getY is measured from the parent.
        float x = from.getWidth() / 2f, y = from.getY() + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling a full second with the finger still down passes the long-press timeout, which is
        // what starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Ten moves, each a tenth of the row height plus 10 px: with a 100 px row the finger goes
        // 11 px per step and ends 110 px lower, 10 px past the next row's centre.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + step * (from.getHeight() + 10) / 10f, 0));
            idle();
        }
        // The finger lifts at that same final point.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + from.getHeight() + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the drop settles, then the order is sent
    }

    @Test
    public void groupsAreRenamedDeletedAndReorderedInTheManager() {
        // The move is made before the list loads, so deleting that group later has a patient to
        // move out.
        server.store().find("patients", 201).put("group_id", 2102); // 王芳 in 糖尿病
        PatientManagementActivity list = Robolectric.buildActivity(PatientManagementActivity.class).setup().get();
        waitFor("the group list", () -> text(list.getWindow().getDecorView()).contains("未分组"));
        // The manager is opened from the list itself, so the list stays alive and can be checked
        // for the changes at the end.
        click(list, R.id.tv_head_right_text);
        GroupManagerActivity manager = Robolectric.buildActivity(GroupManagerActivity.class, nextStarted(list)).setup().get();
        addGroup(manager, "复诊");
        renameGroup(manager, "高血压", "高血压随访");
        renameGroup(manager, "糖尿病", "糖尿病随访");

        pastTapGuard();
        ((View) viewWithText(manager.getWindow().getDecorView(), "糖尿病随访").getParent()).findViewById(R.id.iv_delete).performClick();
        idle();
        ((DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("DialogConfirm"))
                .getDialog().findViewById(R.id.btn_positive).performClick();
        waitFor("the delete", () -> group("糖尿病随访") == null && !text(manager.getWindow().getDecorView()).contains("糖尿病随访"));
        // The deleted group's patient is left with group_id 0 in the store.
        assertEquals(0, server.store().find("patients", 201).getLongValue("group_id"));

        dragBelowNext(manager.findViewById(R.id.recyclerView), 0); // 高血压随访 below 复诊
        // containsKey guards the compare, since getIntValue reads a missing sort as 0 and could
        // pass before the order is sent.
        waitFor("the new order", () -> group("复诊").containsKey("sort")
                && group("复诊").getIntValue("sort") < group("高血压随访").getIntValue("sort"));
        String managed = text(manager.getWindow().getDecorView());
        assertTrue(managed, managed.indexOf("复诊") < managed.indexOf("高血压随访"));
        // The patient list is checked last and by polling, since it has to reload to show the
        // manager's changes.
        waitFor("the patient list", () -> {
            String shown = text(list.getWindow().getDecorView());
            return !shown.contains("糖尿病") && shown.indexOf("复诊") >= 0 && shown.indexOf("复诊") < shown.indexOf("高血压随访");
        });
    }

    @Test
    public void patientIsFoundByName() throws InterruptedException {
        SearchPatientActivity a = Robolectric.buildActivity(SearchPatientActivity.class).setup().get();
        Thread.sleep(700); // the screen searches 600 ms after the last change, the opening one skipped: type later
        // A single character is typed so the search must match on part of a name.
        type(a, R.id.et_search, "陈");
        waitFor("the match", () -> text(a.getWindow().getDecorView()).contains("陈刚"));
        // The other seeded patient must be filtered out, not just the match shown.
        assertFalse(text(a.getWindow().getDecorView()).contains("王芳"));
    }

    @Test
    public void specialConcernIsSwitchedOnInThePatientsDetail() {
        PatientDetailActivity a = openFrom(h -> PatientDetailActivity.launcher(h, 201), PatientDetailActivity.class);
        waitFor("the patient", () -> text(a.getWindow().getDecorView()).contains("王芳"));
        a.<SuperTextView>findViewById(R.id.st_special).setSwitchIsChecked(true);
        // Success is judged from the store flag, not the switch, because the test set the switch
        // itself.
        waitFor("the change", () -> server.store().find("patients", 201).getBooleanValue("is_attention"));
    }

    @Test
    public void historicalRecordsAndPrescriptionsListThePatientsConsultations() {
        // Both history screens take the patient id as a string, here 203, and each loads its list
        // asynchronously.
        Activity records = openFrom(h -> ConsultationHistoricalMedicalRecordActivity.launcher(h, "203"),
                ConsultationHistoricalMedicalRecordActivity.class);
        waitFor("the record", () -> text(records.getWindow().getDecorView()).contains("急性上呼吸道感染"));
        Activity prescriptions = openFrom(h -> ConsultationHistoricalPrescriptionActivity.launcher(h, "203"),
                ConsultationHistoricalPrescriptionActivity.class);
        waitFor("the prescription", () -> text(prescriptions.getWindow().getDecorView()).contains("阿莫西林胶囊"));
    }

    @Test
    public void articlePickerListsPublishedArticlesOnly() {
        // The picker is opened in its chat mode through its launcher, so it gets the same extras
        // as from a chat.
        ArticleSelectActivity a = openFrom(h -> ArticleSelectActivity.launcher(h, ArticleSelectActivity.FROM_CHAT, 1),
                ArticleSelectActivity.class);
        waitFor("the articles", () -> text(a.getWindow().getDecorView()).contains("高血压患者的日常饮食"));
        assertFalse(text(a.getWindow().getDecorView()).contains("糖尿病足的预防")); // a draft
    }

    @Test
    public void aMassMessageOfAnArticleAloneSendsNoEmptyText() {
        // The patient picker runs first so its result intent can be handed to the mass messaging
        // screen as the user's choice.
        PatientSelectActivity picker = Robolectric.buildActivity(PatientSelectActivity.class).setup().get();
        waitFor("the patients", () -> text(picker.getWindow().getDecorView()).contains("未分组"));
        click(picker, R.id.cb_select); // all
        click(picker, R.id.tv_head_right_text);
        MassMessagingActivity a = Robolectric.buildActivity(MassMessagingActivity.class).setup().get();
        click(a, R.id.vg_user);
        // receiveResult delivers the picker's result to the request the vg_user click started.
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The article carries only a title, built by hand instead of coming from the article
        // picker.
        ResMediaContentListBean.DataBean article = new ResMediaContentListBean.DataBean();
        article.setTitle("高血压患者的日常饮食");
        click(a, R.id.vg_article);
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK,
                new Intent().putExtra(ArticleSelectActivity.SELECTED_ARTICLE, article));
        MsgService messages = NIMClient.getService(MsgService.class);
        // Team session 2301 is counted before sending; exactly one new message means the article
        // went out alone, with no empty text beside it.
        int before = messages.queryMessageListBySessionBlock("2301", SessionTypeEnum.Team).size();
        click(a, R.id.tv_head_right_text); // the text left empty
        assertEquals(before + 1, messages.queryMessageListBySessionBlock("2301", SessionTypeEnum.Team).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void massMessagePickerGivesEachPatientTheirChatGroup() {
        PatientSelectActivity a = Robolectric.buildActivity(PatientSelectActivity.class).setup().get();
        waitFor("the patients", () -> text(a.getWindow().getDecorView()).contains("未分组"));
        click(a, R.id.cb_select); // all
        click(a, R.id.tv_head_right_text);
        List<PatientItem> chosen = (List<PatientItem>) shadowOf(a).getResultIntent()
                .getSerializableExtra(PatientSelectActivity.SELECTED_PATIENTS);
        // Selecting all is expected to return three patients from the seeded list.
        assertEquals(3, chosen.size());
        // The patient name is the failure message, so a patient without a chat group id is named
        // in the report.
        for (PatientItem p : chosen) assertFalse(p.getPatient_name(), TextUtils.isEmpty(p.getImGroupId()));
    }
}
