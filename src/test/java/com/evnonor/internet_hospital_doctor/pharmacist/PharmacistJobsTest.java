package com.evnonor.internet_hospital_doctor.pharmacist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.PrescriptionAuditsPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PrescriptionAuditsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The pharmacist's prescription audit and the doctor's extended-prescription order, on the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PharmacistJobsTest {

    private BackendServer server;

    @Before
    public void start() throws IOException {
        server = new BackendServer().start();
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private void logIn(String phone) {
        UserManager.get().setToken(server.store().issueToken(server.store().accountByPhone(phone)));
    }

    private static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    private JSONObject audit(long id) {
        return server.store().find("prescription_audits", id);
    }

    /** The audit screen for one audit, with a presenter of its own attached to it. */
    private PrescriptionAuditsPresenter auditScreen(String auditId) {
        PrescriptionAuditsActivity.launcher(RuntimeEnvironment.getApplication(), auditId);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrescriptionAuditsActivity a = Robolectric.buildActivity(PrescriptionAuditsActivity.class, i).setup().get();
        PrescriptionAuditsPresenter p = new PrescriptionAuditsPresenter();
        p.attachView(a);
        return p;
    }

    @Test
    public void auditPassSignsThePrescriptionAfterAFaceCheck() {
        logIn("13800000002");
        PrescriptionAuditsPresenter p = auditScreen("2301");
        p.isFacePass = true;
        p.auditPrescriptionsRefuseOrAdopt("2301", "2", false, "");
        waitFor("the pass", () -> audit(2301).getIntValue("status") == 2);
        assertEquals(1002, audit(2301).getLongValue("pharmacist_id"));
        assertEquals("签名发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void auditRefuseKeepsTheReason() {
        logIn("13800000002");
        auditScreen("2302").auditPrescriptionsRefuseOrAdopt("2302", "3", true, "剂量超出常规");
        waitFor("the refusal", () -> audit(2302).getIntValue("status") == 3);
        assertEquals("剂量超出常规", audit(2302).getString("unpass_reason"));
        assertEquals("驳回操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void auditRulesRefuseAnEmptyReasonAMissingSignatureAndASecondReview() {
        logIn("13800000002");
        auditScreen("2302").auditPrescriptionsRefuseOrAdopt("2302", "3", true, "");
        waitFor("the empty-reason refusal", () -> "请输入驳回原因".equals(ShadowToast.getTextOfLatestToast()));

        // passing without a face check needs the sign password, which this pharmacist has not set
        server.store().accountByPhone("13800000002").remove("_sign_password");
        auditScreen("2302").auditPrescriptionsRefuseOrAdopt("2302", "2", true, "");
        waitFor("the unsigned refusal", () -> "您暂未设置签名密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, audit(2302).getIntValue("status"));

        auditScreen("2303").auditPrescriptionsRefuseOrAdopt("2303", "3", true, "重复审核");
        waitFor("the second-review refusal", () -> "该处方已被其他药师审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, audit(2303).getIntValue("status"));
    }

    @Test
    public void extendedOrderIsReceivedAndAStaleActionIsRefused() {
        logIn("13800000001");
        ExtendedOrderActivity.launcher(RuntimeEnvironment.getApplication(), 2501);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExtendedOrderActivity a = Robolectric.buildActivity(ExtendedOrderActivity.class, i).setup().get();
        View bottom = a.findViewById(R.id.bottom);
        waitFor("the order", () -> bottom.getVisibility() == View.VISIBLE);

        SystemClock.sleep(600); // past CheckDoubleClick's window
        a.onViewClicked(a.findViewById(R.id.btn_accept));
        waitFor("the order to be received", () -> server.store().find("extended_orders", 2501).getIntValue("order_status") == 6);
        waitFor("the in-consultation actions", () -> a.findViewById(R.id.ll_action_group).getVisibility() == View.VISIBLE);

        // receiving again is refused: the order is no longer waiting
        server.store().find("extended_orders", 2501).put("order_status", 12);
        SystemClock.sleep(600); // past CheckDoubleClick's window
        a.onViewClicked(a.findViewById(R.id.btn_accept));
        waitFor("the refusal", () -> a.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm") != null);
    }
}
