/*
 * Drives the login screen under Robolectric. Each test builds a fresh QYLoginActivity, fills its
 * fields through the AppTestSupport helpers and clicks login. It then waits for one of three
 * outcomes: the next started activity, a DialogConfirm fragment or a toast. Where possible it also
 * checks what the server store or shared preferences hold afterwards. Tests that need a second
 * login screen call AppTestSupport.signOut in between, so each login starts without a current
 * session.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.started;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppTestSupport;

/** Logging in on the login screen, by password and by SMS code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LoginTest extends SignedOutTestBase {

    /**
     * Clicks rl_pwd first so the form is in password mode; in that mode the password goes into
     * edt_captcha, the same field that holds the SMS code otherwise. The agreement box is ticked
     * because login is refused without it (see emptyFieldsAreCheckedBeforeAnyRequest). Login
     * itself is left to the caller.
     */
    private QYLoginActivity passwordForm(String phone, String password) {
        QYLoginActivity activity = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        click(activity, R.id.rl_pwd);
        type(activity, R.id.edt_phone, phone);
        type(activity, R.id.edt_captcha, password);
        activity.<android.widget.CheckBox>findViewById(R.id.cb_check_agree).setChecked(true);
        return activity;
    }

    @Test
    public void rightPasswordOpensTheDoctorsHome() throws InterruptedException {
        QYLoginActivity activity = passwordForm("13800000001", "Doctor123");
        // The login request answers asynchronously, so the test polls until started(activity)
        // reports a launched activity instead of asserting right after the click.
        click(activity, R.id.tv_login);
        waitFor("the home screen", () -> started(activity) != null);
        assertEquals(QYMainActivity.class.getName(), started(activity));
        // On success the login screen finishes itself, so back navigation cannot return to it.
        assertTrue(activity.isFinishing());
        // The token the app keeps in UserManager must be one the server store issued and still
        // accepts.
        assertTrue(server.store().isValidToken(UserManager.get().getToken()));
    }

    /** The password is kept on the device only when 记住密码 is ticked; then the next login screen fills it in. */
    @Test
    public void thePasswordIsKeptOnlyWhenTheUserSavesIt() throws InterruptedException {
        QYLoginActivity unsaved = passwordForm("13800000001", "Doctor123");
        click(unsaved, R.id.tv_login);
        waitFor("the home screen", () -> started(unsaved) != null);
        // Without 记住密码 ticked, sp_pwd is still absent, so the lookup returns its "" default.
        assertEquals("", SharedPreUtil.getString(App.getContext(), "sp_pwd", ""));

        // Signing out here lets the second passwordForm perform a real login rather than find a
        // session already open.
        AppTestSupport.signOut();
        QYLoginActivity saved = passwordForm("13800000001", "Doctor123");
        saved.<android.widget.CheckBox>findViewById(R.id.cb_save_pwd).setChecked(true);
        click(saved, R.id.tv_login);
        waitFor("the home screen", () -> started(saved) != null);
        AppTestSupport.signOut();
        // This screen gets no typing at all, so any password in edt_captcha can only come from
        // what the previous login stored.
        QYLoginActivity next = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        assertEquals("Doctor123", textOf(next.getWindow().getDecorView(), R.id.edt_captcha));
    }

    @Test
    public void wrongPasswordIsRefusedAndTheScreenStays() throws InterruptedException {
        QYLoginActivity activity = passwordForm("13800000001", "Wrong1234");
        click(activity, R.id.tv_login);
        // A refused password is reported in a dialog tagged DialogConfirm rather than as a toast,
        // so the wait looks for that fragment.
        waitFor("the refusal", () -> activity.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        assertNull(started(activity));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsTheBackendsMessage() throws InterruptedException {
        QYLoginActivity activity = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13800000001");
        click(activity, R.id.tv_get_code);
        // Tapping tv_get_code makes the server store record a code for the phone; the test waits
        // for it so it can pick a value that is surely wrong.
        waitFor("the SMS code", () -> server.store().smsCode("13800000001") != null);
        // Of two fixed codes, the one that differs from the issued code is chosen. For example, if
        // the store issued 123456 the test types 654321; for any other code it types 123456.
        String wrong = server.store().smsCode("13800000001").equals("123456") ? "654321" : "123456";
        type(activity, R.id.et_code, wrong);
        activity.<android.widget.CheckBox>findViewById(R.id.cb_check_agree).setChecked(true);
        click(activity, R.id.tv_login);
        // The backend's own error text reaches the user as a toast.
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertNull(started(activity));
    }

    @Test
    public void aServerPickedOnTheLoginScreenIsNamedThere() {
        QYLoginActivity activity = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        // A long press on tv_welcome opens the server-change dialog; idle() runs the main looper
        // so the dialog fragment is added before it is looked up by tag.
        activity.findViewById(R.id.tv_welcome).performLongClick();
        idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showServerChangeDialog")).getDialog()
                .findViewById(R.id.btn_uat).performClick();
        // The choice must outlive the screen: a newly built login screen shows the picked server
        // in tv_server.
        QYLoginActivity restarted = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        assertEquals("UAT", textOf(restarted.getWindow().getDecorView(), R.id.tv_server));
    }

    @Test
    public void emptyFieldsAreCheckedBeforeAnyRequest() {
        // Each check answers at once with a toast, in a fixed order: phone number, then agreement,
        // then the SMS code, then (in password mode) the password length. "short" has 5
        // characters, under the 8 required.
        QYLoginActivity activity = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号码", toast());
        type(activity, R.id.edt_phone, "13800000001");
        click(activity, R.id.tv_login);
        assertEquals("请阅读并勾选页面协议", toast());
        activity.<android.widget.CheckBox>findViewById(R.id.cb_check_agree).setChecked(true);
        click(activity, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        click(activity, R.id.rl_pwd);
        type(activity, R.id.edt_captcha, "short");
        click(activity, R.id.tv_login);
        assertEquals("账号密码不能低于8位字母或数字", toast());
    }
}
