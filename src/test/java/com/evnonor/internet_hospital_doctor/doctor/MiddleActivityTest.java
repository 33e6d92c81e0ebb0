/*
 * Tests the bridge that MiddleActivity provides for a "record" call. MiddleActivity.start gets a
 * callback and launches the screen; the screen then starts RecordActivity for a result and passes
 * what it gets back to the callback. The test collects every callback value in answers. It checks
 * that a finished recording yields a map with its path and duration and closes the screen. It also
 * checks that a cancelled recording yields a single null, even after the screen is destroyed.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.doctor.view.MiddleActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The Flutter channel's "record" call: MiddleActivity opens the recorder and answers the call with its file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MiddleActivityTest {

    /**
     * JUnit creates a new test instance per test, so each test starts with an empty list.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * start() launches through the application; the launched Intent is taken from the
     * application's shadow and used to build the activity, so its extras carry the type.
     */
    private ActivityController<MiddleActivity> open(int type) {
        Application app = RuntimeEnvironment.getApplication();
        MiddleActivity.start(app, type, answers::add);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MiddleActivity.class, started).setup();
    }

    @Test
    public void aFinishedRecordingIsTheAnswer() {
        MiddleActivity screen = open(MiddleActivity.TYPE_RECORD).get();
        // Once set up, the screen has already asked RecordActivity for a result; this retrieves
        // that request.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RecordActivity.class.getName(), asked.intent.getComponent().getClassName());

        Intent data = new Intent().putExtra(RecordActivity.FILE_PATH, "/sdcard/a.wav")
                .putExtra(RecordActivity.MEDIA_LENGTH, 75);
        // Delivers the result as if RecordActivity returned OK: the callback then receives one map
        // holding the file path and the length (75).
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        assertEquals(1, answers.size());
        Map<?, ?> answer = (Map<?, ?>) answers.get(0);
        assertEquals("/sdcard/a.wav", answer.get("path"));
        assertEquals(75, answer.get("duration"));
        // After answering, the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledRecordingAnswersNullOnce() {
        ActivityController<MiddleActivity> controller = open(MiddleActivity.TYPE_RECORD);
        MiddleActivity screen = controller.get();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        // Driving the screen to destroy after a cancel must not send a second answer, so the list
        // stays at one null.
        controller.pause().stop().destroy();
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
    }
}
