/*
 * Robolectric tests that drive the pharmacist audit, history and service screens, and the doctor's
 * extended-order screen, against an in-process backend whose store the tests both seed and read.
 * Each test gets a reset app and a new backend from start, and stop shuts both down. A test logs
 * in, builds each screen from the intent the app itself fires, and waits with waitFor for the
 * asynchronous responses. It then checks the screen (toasts, texts, dialogs) and the store rows
 * the app changed. shownPending and storePending put the list's pending rows and the store's
 * pending audits into the same form so the two can be compared.
 */
package com.evnonor.internet_hospital_doctor.pharmacist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.logIn;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.pastTapGuard;
import static testsupport.AppTestSupport.resetApp;
import static testsupport.AppTestSupport.signIn;
import static testsupport.AppTestSupport.signOut;
import static testsupport.AppTestSupport.startBackend;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.viewWithText;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.doctor.view.FaceVerifyResultActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.RejectTemplateActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.PrescriptionAuditsPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistServerActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PrescriptionAuditsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

import backend.BackendServer;

/** Pharmacist: audits with their patient's history, the consultation service; doctor: extended-prescription orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PharmacistJobsTest {

    /**
     * A new backend for each test; its store() is what the app reads and writes, and what the
     * assertions check afterwards.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        resetApp(); // as after the launch screen
        // Started after the app reset, and kept in the field so the helpers and stop can reach it.
        server = startBackend();
    }

    @After
    public void stop() throws Exception {
        // The backend is shut down before the shared test support clears what the test left, so
        // nothing serves a later test.
        server.shutdown();
        testsupport.AppTestSupport.leaveNothingBehind();
    }

    /**
     * Reads the row again on every call, so a call made after an action sees the backend's change.
     */
    private JSONObject audit(long id) {
        return server.store().find("prescription_audits", id);
    }

    /** The audit screen for one audit, with a presenter of its own attached to it. */
    private PrescriptionAuditsPresenter auditScreen(String auditId) {
        // A throwaway host activity exists only so launcher can fire its intent; the shadow
        // records that intent instead of starting it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrescriptionAuditsActivity.launcher(host, auditId);
        Intent i = shadowOf(host).getNextStartedActivity();
        // Building the screen from the recorded intent gives it exactly the extras launcher put
        // in.
        PrescriptionAuditsActivity a = Robolectric.buildActivity(PrescriptionAuditsActivity.class, i).setup().get();
        // A presenter of the test's own, attached to the screen, so tests can call
        // auditPrescriptionsRefuseOrAdopt directly without tapping.
        PrescriptionAuditsPresenter p = new PrescriptionAuditsPresenter();
        p.attachView(a);
        return p;
    }

    @Test
    public void auditPassSignsThePrescriptionAfterAFaceCheck() {
        // Logs in as the pharmacist account, whose id the store holds as 1002.
        logIn(server, "13800000002");
        PrescriptionAuditsPresenter p = auditScreen("2301");
        // With the face check marked as passed, the pass is signed at once; the next two tests
        // leave it unset and get the password dialog or the face-verify screen instead.
        p.isFacePass = true;
        // Arguments are the audit id, the new status ("2" passes, "3" refuses), the refuse flag
        // and the reason, which is empty for a pass.
        p.auditPrescriptionsRefuseOrAdopt("2301", "2", false, "");
        waitFor("the pass", () -> "签名发送成功".equals(toast()));
        assertEquals(2, audit(2301).getIntValue("status"));
        // The audit now carries the id of the pharmacist who passed it.
        assertEquals(1002, audit(2301).getLongValue("pharmacist_id"));
    }

    /** The audit shows its prescription's drugs; passing it asks for the sign password, which signs it. */
    @Test
    public void auditShowsItsDrugsAndPassesWithTheSignPassword() {
        logIn(server, "13800000002");
        // as settings store it (trimmed); AuthUtil.encPwd's Base64 ends in a newline
        server.store().accountByPhone("13800000002").put("_sign_password", AuthUtil.encPwd("123456").trim());
        PrescriptionAuditsPresenter p = auditScreen("2301");
        PrescriptionAuditsActivity screen = (PrescriptionAuditsActivity) p.getView().getActivity();
        // The drugs arrive asynchronously; the header fields are only read once they show.
        waitFor("the drugs", () -> text(screen.getWindow().getDecorView()).contains("硝苯地平控释片"));
        // its prescription's id (as the list shows it), class and long-term flag
        assertEquals("(处方ID：2401)", textOf(screen.getWindow().getDecorView(), R.id.tv_prescription_id));
        assertEquals("慢性病", textOf(screen.getWindow().getDecorView(), R.id.tv_classify));
        assertEquals("是", textOf(screen.getWindow().getDecorView(), R.id.tv_duration));
        p.auditPrescriptionsRefuseOrAdopt("2301", "2", false, "");
        // Passing without a face check opens the password dialog fragment under this tag.
        waitFor("the password", () -> screen.getSupportFragmentManager().findFragmentByTag("DialogInputPassword") != null);
        View box = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogInputPassword"))
                .getDialog().findViewById(R.id.password_view);
        // Each digit becomes its key code, e.g. '3' gives KEYCODE_0 + 3 = KEYCODE_3; the sixth
        // digit completes the entry and triggers the signing.
        for (char d : "123456".toCharArray()) {
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (d - '0')));
        }
        waitFor("the pass", () -> "签名发送成功".equals(toast()));
        assertEquals(2, audit(2301).getIntValue("status"));
    }

    @Test
    public void auditRefuseKeepsTheReason() {
        logIn(server, "13800000002");
        auditScreen("2302").auditPrescriptionsRefuseOrAdopt("2302", "3", true, "剂量超出常规");
        waitFor("the refusal", () -> "驳回操作成功".equals(toast()));
        assertEquals(3, audit(2302).getIntValue("status"));
        assertEquals("剂量超出常规", audit(2302).getString("unpass_reason"));
    }

    @Test
    public void auditRulesRefuseAnEmptyReasonAMissingSignatureAndASecondReview() {
        logIn(server, "13800000002");
        // A refusal with an empty reason is rejected with a toast.
        auditScreen("2302").auditPrescriptionsRefuseOrAdopt("2302", "3", true, "");
        waitFor("the empty-reason refusal", () -> "请输入驳回原因".equals(toast()));

        // passing without a face check asks for the sign password; one never set sends the pharmacist to set it first
        server.store().accountByPhone("13800000002").remove("_sign_password");
        PrescriptionAuditsPresenter p = auditScreen("2302");
        p.auditPrescriptionsRefuseOrAdopt("2302", "2", false, "");
        Activity screen = p.getView().getActivity();
        assertEquals(FaceVerifyResultActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Status 1 (pending) is unchanged, since the pharmacist was sent to set a password and no
        // pass was sent.
        assertEquals(1, audit(2302).getIntValue("status"));

        // Audit 2303 is already passed (status 2), so the backend turns this refusal down and the
        // status stays 2.
        auditScreen("2303").auditPrescriptionsRefuseOrAdopt("2303", "3", true, "重复审核");
        waitFor("the second-review refusal", () -> "该处方已被其他药师审核".equals(toast()));
        assertEquals(2, audit(2303).getIntValue("status"));
    }

    @Test
    public void extendedOrderIsReceivedAndAStaleActionIsRefused() {
        logIn(server, "13800000001");
        // Launched from the application context; the shadow application records the intent.
        ExtendedOrderActivity.launcher(RuntimeEnvironment.getApplication(), 2501);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExtendedOrderActivity a = Robolectric.buildActivity(ExtendedOrderActivity.class, i).setup().get();
        View bottom = a.findViewById(R.id.bottom);
        // The bottom bar is shown once the order has loaded.
        waitFor("the order", () -> bottom.getVisibility() == View.VISIBLE);

        // Taps are made past the tap guard so the click is not dropped as a repeat.
        pastTapGuard();
        a.onViewClicked(a.findViewById(R.id.btn_accept));
        // Order status 6 is what receiving sets; the screen then shows the in-consultation
        // actions.
        waitFor("the order to be received", () -> server.store().find("extended_orders", 2501).getIntValue("order_status") == 6);
        waitFor("the in-consultation actions", () -> a.findViewById(R.id.ll_action_group).getVisibility() == View.VISIBLE);

        // receiving again is refused: the order is no longer waiting
        server.store().find("extended_orders", 2501).put("order_status", 12);
        pastTapGuard();
        a.onViewClicked(a.findViewById(R.id.btn_accept));
        waitFor("the refusal", () -> a.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm") != null);
    }

    @Test
    public void pharmacistLoginOpensThePharmacistHomeWithItsTabs() {
        signOut();
        // signIn returns the intent of the home that the login chose for this account's role.
        Intent home = signIn("13800000002", "Pharma123");
        assertEquals(PharmacistMainActivity.class.getName(), home.getComponent().getClassName());

        ActivityController<PharmacistMainActivity> screen = Robolectric.buildActivity(PharmacistMainActivity.class, home).setup();
        PharmacistMainActivity a = screen.get();
        String text = text(a.getWindow().getDecorView());
        // The whole screen text is the failure message, so a missing tab label shows what was
        // there instead.
        assertTrue(text, text.contains("审方") && text.contains("消息") && text.contains("我的"));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        waitFor("the pending audits", () -> text(a.getWindow().getDecorView()).contains("王芳"));
        // Two audits are waiting in the seeded store; the mine tab's audit number reads 3.
        waitFor("the count of audits waiting", () -> "2".equals(((TextView) a.findViewById(R.id.tv_count)).getText().toString()));
        waitFor("the mine tab's 审方", () -> "3".equals(((TextView) a.findViewById(R.id.tv_num_of_audit)).getText().toString()));
        screen.destroy(); // leaves EventBus, which a later test shares: two homes reloading one list, the repeat guard drops one
    }

    /** The pharmacist's service screen once its 用药咨询 price has loaded, with the service switched on. */
    private PharmacistServerActivity serviceScreenSwitchedOn() {
        logIn(server, "13800000002");
        PharmacistServerActivity a = Robolectric.buildActivity(PharmacistServerActivity.class).setup().get();
        // Waiting for the loaded price of 20.00 means the switch and price edits below are made on
        // loaded data.
        waitFor("the service", () -> "20.00".equals(((TextView) a.findViewById(R.id.et_input_text)).getText().toString()));
        a.<SuperTextView>findViewById(R.id.st_consultation).setSwitchIsChecked(true);
        return a;
    }

    @Test
    public void medicineConsultationIsSwitchedOnWithItsPrice() {
        PharmacistServerActivity a = serviceScreenSwitchedOn();
        ((TextView) a.findViewById(R.id.et_input_text)).setText("25");
        pastTapGuard();
        a.findViewById(R.id.st_save_server).performClick();
        JSONObject service = server.store().find("doctor_services", 9315);
        // The row is fetched once and polled, so the save has to update that same row object in
        // the store.
        waitFor("the save", () -> service.getBooleanValue("is_on") && "25.00".equals(service.getString("price")));
    }

    @Test
    public void medicineConsultationWithItsPriceClearedIsNotSaved() {
        PharmacistServerActivity a = serviceScreenSwitchedOn();
        ((TextView) a.findViewById(R.id.et_input_text)).setText("");
        // The empty price is refused before anything is sent, so the toast is checked at once
        // without waiting.
        click(a, R.id.st_save_server);
        assertEquals("用药咨询价格不能为空", toast());
        // The refused save leaves the service switched off in the store.
        assertFalse(server.store().find("doctor_services", 9315).getBooleanValue("is_on"));
    }

    @Test
    public void anAuditShowsItsPatientsEarlierRecordsAndPrescriptions() {
        // A medical record and a prescription, both tied to inquiry order 302, that the audit's
        // history screens should list.
        JSONObject record = new JSONObject();
        record.put("inquiry_order_id", 302);
        record.put("clinical_diagnosis", "高血压2级");
        server.store().insert("consult_medical_records", record);
        JSONObject prescription = JSONObject.parseObject("{\"order_id\": 302, \"clinical_diagnosis\": \"高血压2级\","
                + " \"drugs\": [{\"name\": \"苯磺酸氨氯地平片\"}]}");
        server.store().insert("consult_prescriptions", prescription);
        logIn(server, "13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HistoricalMedicalRecordActivity.launcher(host, "2302", false); // as the audit screen of 陈刚's prescription does
        Activity records = Robolectric.buildActivity(HistoricalMedicalRecordActivity.class, nextStarted(host)).setup().get();
        waitFor("the records", () -> text(records.getWindow().getDecorView()).contains("高血压2级"));
        HistoricalPrescriptionActivity.launcher(host, "2302", 1, false);
        Activity history = Robolectric.buildActivity(HistoricalPrescriptionActivity.class, nextStarted(host)).setup().get();
        waitFor("the prescriptions", () -> text(history.getWindow().getDecorView()).contains("苯磺酸氨氯地平片"));
    }

    /** The prescription ids the list's rows show as 待审核. */
    private static Set<String> shownPending(RecyclerView list) {
        // TreeSet makes the comparison with storePending independent of row order and prints the
        // ids sorted.
        Set<String> ids = new TreeSet<>();
        // Only attached child rows are seen, i.e. rows laid out on screen, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView status = row.findViewById(R.id.tv_status);
            // Rows without a status view are skipped; the rest match on the status text shown for
            // pending rows.
            if (status != null && "待审核".equals(status.getText().toString())) ids.add(textOf(row, R.id.tv_prescription_id));
        }
        return ids;
    }

    private Set<String> storePending() {
        Set<String> ids = new TreeSet<>();
        // Status 1 marks a pending audit; each id is written as the list row shows it, without the
        // parentheses the audit screen adds.
        server.store().where("prescription_audits", a -> a.getIntValue("status") == 1)
                .forEach(a -> ids.add("处方ID：" + a.getJSONObject("prescription").getLongValue("id")));
        return ids;
    }

    /** Refused through the reason templates, the prescription leaves the home's list and counts without a pull. */
    @Test
    public void aRefusalThroughTheReasonTemplatesUpdatesTheHomeWithoutAPull() {
        // One saved refusal reason for account 1002 with purpose 1, so the reason screen lists
        // exactly one row.
        server.store().insert("doctor_words", JSONObject.parseObject("{\"_account_id\": 1002, \"purpose\": 1, \"msg\": \"剂量超出常规\"}"));
        signOut();
        ActivityController<PharmacistMainActivity> home =
                Robolectric.buildActivity(PharmacistMainActivity.class, signIn("13800000002", "Pharma123")).setup();
        View page = home.get().getWindow().getDecorView();
        RecyclerView list = home.get().findViewById(R.id.rv_list);
        // Both the rows and the header count have to agree with the store before the test goes on.
        waitFor("the pending audits", () -> shownPending(list).equals(storePending())
                && String.valueOf(storePending().size()).equals(textOf(page, R.id.tv_count)));

        // 陈刚's prescription (处方ID：2402), opened from its row
        View row = list.getChildAt(0);
        assertEquals("处方ID：2402", textOf(row, R.id.tv_prescription_id));
        pastTapGuard();
        row.performClick();
        Intent opened = nextStarted(home.get());
        home.pause().stop(); // as on a device, the home is stopped while the audit covers it
        PrescriptionAuditsActivity audit = Robolectric.buildActivity(PrescriptionAuditsActivity.class, opened).setup().get();
        waitFor("the drugs", () -> text(audit.getWindow().getDecorView()).contains("二甲双胍缓释片"));

        // 驳回 → the reason screen → the saved reason → 确定
        click(audit, R.id.sb_refuse);
        // The refuse button starts the reason screen for a result; the shadow holds that request
        // so the test can build and later answer it.
        ShadowActivity.IntentForResult asked = shadowOf(audit).getNextStartedActivityForResult();
        RejectTemplateActivity reasons = Robolectric.buildActivity(RejectTemplateActivity.class, asked.intent).setup().get();
        RecyclerView rows = reasons.findViewById(R.id.recyclerView);
        waitFor("the reasons", () -> rows.getChildCount() == 1);
        pastTapGuard();
        rows.getChildAt(0).performClick();
        // Picking a reason opens a dialog whose 确定 sends the refusal.
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The reason screen finishes once the refusal has gone through.
        waitFor("the refusal", reasons::isFinishing);
        assertEquals("剂量超出常规", audit(2302).getString("unpass_reason"));
        // The result is handed back by hand, because the separately built activities are not
        // connected.
        shadowOf(audit).receiveResult(asked.intent, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        // On the reason screen's result the audit screen closes itself.
        assertTrue(audit.isFinishing());

        // back on the home, no pull: the list and the header are the store's
        home.restart().resume();
        // Reviewed audits are this pharmacist's audits with an audit time; the count is taken
        // after the refusal and compared with the header's total.
        String reviewed = String.valueOf(server.store().where("prescription_audits",
                a -> a.getLongValue("pharmacist_id") == 1002 && a.getString("audit_time") != null).size());
        waitFor("the home to match the store", () -> shownPending(list).equals(storePending())
                && String.valueOf(storePending().size()).equals(textOf(page, R.id.tv_count))
                && reviewed.equals(textOf(page, R.id.tv_total)));
        // Of the two audits that were pending, only 2401 remains after 2402 is refused.
        assertEquals("[处方ID：2401]", shownPending(list).toString());
    }
}
