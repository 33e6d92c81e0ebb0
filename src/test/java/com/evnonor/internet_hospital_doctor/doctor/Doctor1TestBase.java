package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in on loopback with the app pointed at it, and the screen helpers the doctor tests share. */
public abstract class Doctor1TestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = new BackendServer().start();
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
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

    /** The screen the activity started last, or null. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
