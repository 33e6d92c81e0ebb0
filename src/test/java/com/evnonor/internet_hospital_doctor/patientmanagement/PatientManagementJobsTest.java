package com.evnonor.internet_hospital_doctor.patientmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.resetApp;
import static testsupport.AppTestSupport.startBackendLoggedIn;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.AddPatientActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.EditorialNotesActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientManagementActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.SpecialConcernActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** The seed doctor's patient jobs, the special concern list too, on the app's screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PatientManagementJobsTest {

    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        resetApp(); // as after the launch screen
        server = startBackendLoggedIn();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private List<JSONObject> patientsWithPhone(String phone) {
        return server.store().where("patients", p -> phone.equals(p.getString("phone")));
    }

    private AddPatientActivity fillNewPatient(String name, String phone) {
        AddPatientActivity a = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        type(a, R.id.et_name, name);
        ((RadioButton) a.findViewById(R.id.rb_woman)).setChecked(true);
        type(a, R.id.tv_birthday, "1980-05-06");
        type(a, R.id.tv_phone, phone);
        type(a, R.id.tv_group, "未分组");
        return a;
    }

    @Test
    public void patientListShowsTheDoctorsGroupsAndPatients() {
        PatientManagementActivity a = Robolectric.buildActivity(PatientManagementActivity.class).setup().get();
        waitFor("the group list", () -> text(a.getWindow().getDecorView()).contains("未分组"));
        String text = text(a.getWindow().getDecorView());
        assertTrue(text, text.contains("高血压") && text.contains("糖尿病") && text.contains("报到申请"));
    }

    @Test
    public void addPatientSavesThePatientAndClosesTheScreen() {
        AddPatientActivity a = fillNewPatient("孙丽", "13900000099");
        click(a, R.id.st_save);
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
        click(a, R.id.st_save);
        assertEquals("请输入患者姓名", toast());

        a = fillNewPatient("孙丽", "1390000");
        click(a, R.id.st_save);
        assertEquals("请输入手机号码", toast());

        // eleven characters pass the screen's check; the server refuses the number (400456)
        a = fillNewPatient("孙丽", "23900000098");
        click(a, R.id.st_save);
        waitFor("the refusal", () -> "手机号不合法".equals(toast()));
        assertFalse(a.isFinishing());
        assertTrue(patientsWithPhone("23900000098").isEmpty());
    }

    @Test
    public void notesAreAddedToThePatient() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditorialNotesActivity.launcher(host, 202, false, -1);
        Intent i = shadowOf(host).getNextStartedActivity();
        EditorialNotesActivity a = Robolectric.buildActivity(EditorialNotesActivity.class, i).setup().get();

        click(a, R.id.st_save);
        assertEquals("请输入备注说明", toast());

        type(a, R.id.et_notes, "空腹血糖偏高，下周复查");
        click(a, R.id.st_save);
        waitFor("the remark", () -> !server.store().where("patient_remarks", r -> r.getLongValue("patient_id") == 202).isEmpty());
        assertEquals("空腹血糖偏高，下周复查",
                server.store().where("patient_remarks", r -> r.getLongValue("patient_id") == 202).get(0).getString("remark"));
    }

    @Test
    public void specialConcernListsTheFollowedPatients() {
        server.store().find("patients", 202).put("is_attention", true);
        SpecialConcernActivity a = Robolectric.buildActivity(SpecialConcernActivity.class).setup().get();
        waitFor(() -> text(a.getWindow().getDecorView()).contains("陈刚"));
        assertFalse(text(a.getWindow().getDecorView()).contains("王芳"));
    }
}
