package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

/** The backend stand-in on loopback with the app pointed at it, and the screen helpers the doctor tests share. */
public abstract class Doctor1TestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        // As after the launch screen: MVP screens restart the app when it never ran.
        App.flag = 0;
        // The tap guard's last time lives on across tests while the clock starts anew: forget it.
        forgetLastTap();
        // UserManager keeps the signed-in account in static fields: start each test signed out.
        UserManager.get().clearToken();
        UserManager.get().clearPhone();
        server = new BackendServer().start();
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
    }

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
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (requests answer on the loopback server). */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** A tap, after the app's double-tap guard (500 ms) has passed. */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View view = activity.findViewById(id);
        assertTrue("view not shown: " + activity.getResources().getResourceEntryName(id), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in on the login screen with the password (as the user does) and returns the screen it opens next. */
    protected static Intent signIn(String phone, String password) throws InterruptedException {
        QYLoginActivity login = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        click(login, R.id.rl_pwd);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_captcha, password);
        login.<CheckBox>findViewById(R.id.cb_check_agree).setChecked(true);
        click(login, R.id.tv_login);
        waitUntil("the login", () -> started(login) != null);
        return shadowOf(login).getNextStartedActivity();
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible text of a view tree, one text a line. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The screen the activity started last, or null. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
