package com.evnonor.internet_hospital_doctor.patientmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.AddPatientActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.EditorialNotesActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientManagementActivity;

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
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The doctor's patient jobs on the app's own screens against the stand-in backend, logged in as the seed doctor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PatientManagementJobsTest {

    private BackendServer server;

    @Before
    public void logIn() throws IOException {
        App.flag = 0; // as after the launch screen
        forgetLastTap();
        server = new BackendServer().start();
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
        UserManager.get().setToken(server.store().issueToken(server.store().accountByPhone("13800000001")));
    }

    /** The tap guard's last time lives on across tests while the clock starts anew: forget it. */
    private static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = CheckDoubleClick.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    static String screenText(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** A tap on a view, past CheckDoubleClick's 500 ms window since the previous one. */
    private static void tap(Activity a, int id) {
        SystemClock.sleep(600);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<JSONObject> patientsWithPhone(String phone) {
        return server.store().where("patients", p -> phone.equals(p.getString("phone")));
    }

    private AddPatientActivity fillNewPatient(String name, String phone) {
        AddPatientActivity a = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((RadioButton) a.findViewById(R.id.rb_woman)).setChecked(true);
        ((TextView) a.findViewById(R.id.tv_birthday)).setText("1980-05-06");
        ((EditText) a.findViewById(R.id.tv_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.tv_group)).setText("未分组");
        return a;
    }

    @Test
    public void patientListShowsTheDoctorsGroupsAndPatients() {
        PatientManagementActivity a = Robolectric.buildActivity(PatientManagementActivity.class).setup().get();
        waitFor("the group list", () -> screenText(a).contains("未分组"));
        String text = screenText(a);
        assertTrue(text, text.contains("高血压") && text.contains("糖尿病") && text.contains("报到申请"));
    }

    @Test
    public void addPatientSavesThePatientAndClosesTheScreen() {
        AddPatientActivity a = fillNewPatient("孙丽", "13900000099");
        tap(a, R.id.st_save);
        waitFor("the new patient", () -> !patientsWithPhone("13900000099").isEmpty());
        JSONObject p = patientsWithPhone("13900000099").get(0);
        assertEquals("孙丽", p.getString("name"));
        assertEquals(2, p.getIntValue("gender"));
        assertEquals(1001, p.getLongValue("doctor_id"));
        waitFor("the screen to close", a::isFinishing);
    }

    @Test
    public void addPatientChecksItsFieldsAndShowsTheServersRefusal() {
        AddPatientActivity a = fillNewPatient("", "13900000098");
        tap(a, R.id.st_save);
        assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());

        a = fillNewPatient("孙丽", "1390000");
        tap(a, R.id.st_save);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // eleven characters pass the screen's check; the server refuses the number (400456)
        a = fillNewPatient("孙丽", "23900000098");
        tap(a, R.id.st_save);
        waitFor("the refusal", () -> "手机号不合法".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertTrue(patientsWithPhone("23900000098").isEmpty());
    }

    @Test
    public void notesAreAddedToThePatient() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditorialNotesActivity.launcher(host, 202, false, -1);
        Intent i = shadowOf(host).getNextStartedActivity();
        EditorialNotesActivity a = Robolectric.buildActivity(EditorialNotesActivity.class, i).setup().get();

        tap(a, R.id.st_save);
        assertEquals("请输入备注说明", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_notes)).setText("空腹血糖偏高，下周复查");
        tap(a, R.id.st_save);
        waitFor("the remark", () -> !server.store().where("patient_remarks", r -> r.getLongValue("patient_id") == 202).isEmpty());
        assertEquals("空腹血糖偏高，下周复查",
                server.store().where("patient_remarks", r -> r.getLongValue("patient_id") == 202).get(0).getString("remark"));
    }
}
