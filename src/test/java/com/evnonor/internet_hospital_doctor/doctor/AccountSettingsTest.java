/*
 * Walks the account settings screens under Robolectric against the test backend server inherited
 * from SignedOutTestBase, reading the SMS codes that the backend stores. Each flow signs in, opens
 * its first activity, and follows the intent it starts, then types, clicks and waits on toasts
 * through the AppTestSupport helpers. The password and cancellation flows first try a code chosen
 * so it always differs from the stored one, then the right code. Finally they check the account
 * kept by the backend.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.signIn;
import static testsupport.AppTestSupport.started;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.doctor.view.AboutActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AccountSecurityActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.CancelAccountActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.CancelAccountSucActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ChangePasswordActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorSettingsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Store;
import testsupport.AppTestSupport;

/** Settings: changing the login password with an SMS code, and cancelling the account with one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AccountSettingsTest extends SignedOutTestBase {

    /**
     * Phone of an account the backend already holds; it signs in with Doctor123.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void changePasswordFromSettingsNeedsAStrongPasswordAndTheSmsCode() throws InterruptedException {
        signIn(PHONE, "Doctor123");
        DoctorSettingsActivity settings = Robolectric.buildActivity(DoctorSettingsActivity.class).setup().get();
        click(settings, R.id.st_change_pwd);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        assertEquals(PHONE, textOf(a.getWindow().getDecorView(), R.id.edt_phone));
        // The phone is filled from the signed-in account and cannot be edited.
        assertFalse(a.findViewById(R.id.edt_phone).isEnabled());

        click(a, R.id.tv_get_code);
        // The code is read from the backend's store once it exists, because the send completes in
        // the background.
        waitFor("the SMS code", () -> server.store().smsCode(PHONE) != null);
        String code = server.store().smsCode(PHONE);
        type(a, R.id.edt_msg, code);
        // Eight lowercase letters break the upper-case, lower-case and digit rule; the toast is
        // asserted right after the click, with no wait.
        type(a, R.id.edt_pwd, "abcdefgh");
        click(a, R.id.st_change);
        assertEquals("密码要包含大小写字母及数字", toast());

        // 654321 if the real code is 123456, else 123456, so the code never matches and the
        // refusal comes from the backend.
        type(a, R.id.edt_msg, code.equals("123456") ? "654321" : "123456");
        type(a, R.id.edt_pwd, "Newpass12");
        click(a, R.id.st_change);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));

        // Only the code changes; the password field still holds Newpass12.
        type(a, R.id.edt_msg, code);
        click(a, R.id.st_change);
        waitFor("the change", () -> "密码修改成功".equals(toast()));
        assertTrue(a.isFinishing());
        assertEquals(QYLoginActivity.class.getName(), started(a));
        assertTrue("settings stay behind the login screen", settings.isFinishing());
        JSONObject account = server.store().accountByPhone(PHONE);
        // Store.passwordForm puts the plain password into the form the store keeps, so a match
        // proves the backend saved the new password.
        assertTrue(server.store().passwordMatches(account, Store.passwordForm("Newpass12")));
    }

    /** About's update check sends the app's version, so the backend's current 3.27.0 is no new version. */
    @Test
    public void theUpdateCheckFindsTheAppUpToDate() {
        AboutActivity about = AppTestSupport.open(AboutActivity.class, new Intent());
        click(about, R.id.ll_check_update);
        waitFor("the answer", () -> "当前已是最新版本!".equals(toast()));
    }

    @Test
    public void cancellingTheAccountNeedsTheSmsCode() throws InterruptedException {
        signIn(PHONE, "Doctor123");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security, R.id.st_cancel_account);
        CancelAccountActivity a = Robolectric.buildActivity(CancelAccountActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();

        // With an empty code field the screen refuses before anything is sent.
        click(a, R.id.tv_sure_cancel);
        assertEquals("验证码不能为空", toast());

        click(a, R.id.tv_send_code);
        waitFor("the SMS code", () -> "发送验证码成功".equals(toast()));
        String code = server.store().smsCode(PHONE);
        type(a, R.id.edt_check_code, code.equals("123456") ? "654321" : "123456");
        click(a, R.id.tv_sure_cancel);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // A wrong code leaves the account in place.
        assertTrue(server.store().accountByPhone(PHONE) != null);

        type(a, R.id.edt_check_code, code);
        click(a, R.id.tv_sure_cancel);
        waitFor("the cancellation", () -> started(a) != null);
        assertEquals(CancelAccountSucActivity.class.getName(), started(a));
        // After the right code, the backend no longer finds any account for the phone.
        assertNull(server.store().accountByPhone(PHONE));
    }
}
