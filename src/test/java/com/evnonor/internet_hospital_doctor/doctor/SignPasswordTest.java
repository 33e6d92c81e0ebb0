package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.signIn;
import static testsupport.AppTestSupport.started;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.ModifySignPassActivity;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorSettingsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.FaceVerifyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppTestSupport;

/** The sign (CA) password from settings: set it the first time (with the server's salt), then change it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SignPasswordTest extends Doctor1TestBase {

    @Test
    public void setThenModifyTheSignPassword() throws InterruptedException {
        signIn("13800000001", "Doctor123");

        // not set yet: settings -> "set sign password" -> salt -> new password twice
        ModifySignPassActivity set = openSignScreen(0);
        enter(set, "123456");
        enter(set, "123457");
        assertEquals("两次密码输入不一致", textOf(set.getWindow().getDecorView(), R.id.tv_err_info));
        enter(set, "123456");
        enter(set, "123456");
        waitFor("the password set", () -> "密码设置成功".equals(toast()));
        assertTrue(set.isFinishing());
        assertEquals(AuthUtil.encPwd("123456").trim(), signPassword());

        // set: settings -> "modify" -> a wrong old password is refused, the right one lets a new one in
        ModifySignPassActivity modify = openSignScreen(2);
        enter(modify, "000000");
        waitFor("the refusal", () -> modify.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm") != null);
        modify.finish();

        ModifySignPassActivity again = openSignScreen(2);
        enter(again, "123456");
        waitFor("the new password step", () -> "请设置手写签章密码，用于签章认证".equals(textOf(again.getWindow().getDecorView(), R.id.tv_tip)));
        enter(again, "654321");
        enter(again, "654321");
        waitFor("the password changed", () -> "密码设置成功".equals(toast()) && again.isFinishing());
        assertEquals(AuthUtil.encPwd("654321").trim(), signPassword());
    }

    /** 忘记签名密码 on the sign screen opens the reset screen for a result; a finished reset closes the sign screen. */
    @Test
    public void forgetSignPasswordOpensTheResetScreen() {
        FaceVerifyResultActivity result = AppTestSupport.open(FaceVerifyResultActivity.class, new Intent().putExtra("type", 2));
        click(result, R.id.tv_forget_sign_pwd);
        Intent reset = shadowOf(result).getNextStartedActivity();
        assertEquals(ForgetSignPasswordActivity.class.getName(), reset.getComponent().getClassName());
        shadowOf(result).receiveResult(reset, Activity.RESULT_OK, null);
        assertTrue(result.isFinishing());
    }

    /** Settings' sign-password entry: the status from the server picks the result screen (0 set, 2 modify). */
    private ModifySignPassActivity openSignScreen(int expectedType) throws InterruptedException {
        DoctorSettingsActivity settings = Robolectric.buildActivity(DoctorSettingsActivity.class).setup().get();
        click(settings, R.id.st_ca_verify);
        waitFor("the sign status", () -> started(settings) != null);
        Intent face = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(FaceVerifyResultActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(expectedType, face.getIntExtra("type", -1));
        FaceVerifyResultActivity result = Robolectric.buildActivity(FaceVerifyResultActivity.class, face).setup().get();
        click(result, R.id.activity_face_verify_result_btn);
        waitFor("the password screen", () -> started(result) != null);
        Intent next = org.robolectric.Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(ModifySignPassActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ModifySignPassActivity.class, next).setup().get();
    }

    private static void enter(Activity a, String digits) {
        View box = a.findViewById(R.id.password_view);
        for (char d : digits.toCharArray()) {
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (d - '0')));
        }
    }

    private String signPassword() {
        return server.store().accountByPhone("13800000001").getString("_sign_password");
    }
}
