/*
 * Drives the doctor registration form, RegisterAboutActivity, from a signed-out state. One test
 * presses the submit button after each field is filled and expects one toast at a time, in a fixed
 * order: phone, code, password, confirmation, matching, letter and digit mix, and the agreement
 * box. A second requests a real SMS code, reads it back from the test server's store, and expects
 * the profile screen started and an account stored for the phone. A third uses a phone the backend
 * already knows and expects a fragment offering the login.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.started;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.content.Intent;
import android.widget.CheckBox;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registering a new doctor account: the form's checks in their order, then an account made on the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RegisterTest extends SignedOutTestBase {

    /**
     * setup takes the activity through create, start and resume so its views respond to clicks;
     * the launcher_login extra is set to true.
     */
    private RegisterAboutActivity open() {
        Intent intent = new Intent().putExtra("launcher_login", true);
        return Robolectric.buildActivity(RegisterAboutActivity.class, intent).setup().get();
    }

    @Test
    public void eachRequiredFieldIsCheckedInTurn() {
        RegisterAboutActivity a = open();
        // With every field blank, the phone check comes first.
        click(a, R.id.st_login);
        assertEquals("请输入手机号码", toast());
        type(a, R.id.et_phone, "13800000009");
        click(a, R.id.st_login);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_code, "123456");
        click(a, R.id.st_login);
        assertEquals("请输入密码", toast());
        type(a, R.id.et_pwd, "Abcdef12");
        click(a, R.id.st_login);
        assertEquals("请输入确认密码", toast());
        // Abcdef13 differs from Abcdef12 in one character, so the matching check is the next to
        // fail.
        type(a, R.id.et_pwd_second, "Abcdef13");
        click(a, R.id.st_login);
        assertEquals("输入的密码不一致请重新输入", toast());
        // Both entries now match but have no upper-case letter and no digit, so the complexity
        // check is reached only after the match passes.
        type(a, R.id.et_pwd, "abcdefgh");
        type(a, R.id.et_pwd_second, "abcdefgh");
        click(a, R.id.st_login);
        assertEquals("密码要包含大小写字母及数字", toast());
        // A valid matching pair leaves the unchecked agreement box as the only failure left.
        type(a, R.id.et_pwd, "Abcdef12");
        type(a, R.id.et_pwd_second, "Abcdef12");
        click(a, R.id.st_login);
        assertEquals("请阅读并勾选页面协议", toast());
    }

    @Test
    public void newPhoneWithItsSmsCodeRegistersAndGoesOnToTheProfile() throws InterruptedException {
        RegisterAboutActivity a = open();
        type(a, R.id.et_phone, "13800000009");
        click(a, R.id.tv_get_code);
        // The code is not fixed in the test; the wait ends once the server has recorded one for
        // this phone, and it is then typed from the store.
        waitFor("the SMS code", () -> server.store().smsCode("13800000009") != null);
        type(a, R.id.et_code, server.store().smsCode("13800000009"));
        type(a, R.id.et_pwd, "Abcdef12");
        type(a, R.id.et_pwd_second, "Abcdef12");
        // The agreement box is set directly rather than clicked.
        a.<CheckBox>findViewById(R.id.cb_check_agree).setChecked(true);
        click(a, R.id.st_login);
        waitFor("the profile screen", () -> started(a) != null);
        assertEquals(RegisterActivity.class.getName(), started(a));
        // Beyond the next screen, the account must now exist in the server store under this phone.
        assertNotNull(server.store().accountByPhone("13800000009"));
    }

    @Test
    public void aRegisteredPhoneIsOfferedTheLogin() throws InterruptedException {
        RegisterAboutActivity a = open();
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_get_code);
        // Success here means only that some fragment appeared in the activity's support fragment
        // manager after the code request.
        waitFor("the login offer", () -> !a.getSupportFragmentManager().getFragments().isEmpty());
    }
}
