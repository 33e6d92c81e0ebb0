package com.evnonor.internet_hospital_doctor.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.*;
import com.evnonor.internet_hospital_doctor.authvalid.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ScratchD1Test extends Doctor1TestBase {
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
    }
    void show(Class<? extends Activity> c, Intent i) throws InterruptedException {
        System.out.println("######## " + c.getSimpleName());
        try {
            Activity a = Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
            settle();
            System.out.println(text(a.getWindow().getDecorView()).replace('\n', '|'));
            System.out.println("toast=" + toast() + " started=" + started(a));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
    @Test
    public void explore() throws Exception {
        signIn("13800000001", "Doctor123");
        System.out.println("qid=" + UserManager.getQualificationId());
        String which = System.getProperty("which", "all");
        show(AuthenticationActivity.class, new Intent().putExtra("qualificationId", UserManager.getQualificationId()));
        show(DoctorSettingsActivity.class, new Intent());
        show(AccountSecurityActivity.class, new Intent());
        show(ChangePasswordActivity.class, new Intent().putExtra("phone", "13800000001").putExtra("edit", false));
        show(CancelAccountActivity.class, new Intent());
        show(ModifySignPassActivity.class, new Intent());
        show(ForgetSignPasswordActivity.class, new Intent());
        show(SignPassListActivity.class, new Intent());
        show(FaceVerifyResultActivity.class, new Intent());
    }
}
