/*
 * Builds WelcomeActivity against a fresh test server and checks which screen it starts next. The
 * outcome depends on the stored isFirstTimeEnterTag flag, a saved auto-login and any pending push
 * jump parameters. setUp starts the server; tearDown shuts it down and calls leaveNothingBehind
 * after each test.
 */
package com.evnonor.internet_hospital_doctor.start;

import static org.junit.Assert.assertEquals;
import static testsupport.AppTestSupport.DOCTOR_PHONE;
import static testsupport.AppTestSupport.logIn;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.startBackend;

import android.app.Application;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.WelcomeActivity;
import com.evnonor.internet_hospital_doctor.common.NotificationJumpManager;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.GuideActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.NoLoginMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** The launcher as the manifest's application starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * A new server per test, from startBackend in setUp.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        testsupport.AppTestSupport.leaveNothingBehind();
    }

    /**
     * Reduces the next started intent to its target class name, so tests compare it with
     * X.class.getName().
     */
    private static String next(WelcomeActivity screen) {
        return nextStarted(screen).getComponent().getClassName();
    }

    /**
     * With isFirstTimeEnterTag unset the launcher opens NoLoginMainActivity. Once the flag is
     * false and no login is saved, it opens GuideActivity.
     */
    @Test
    public void firstStartShowsTheVisitorHomeAndLaterStartsWithoutLoginGoToTheGuide() throws Exception {
        assertEquals(NoLoginMainActivity.class.getName(), next(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
        // Stored in the same Application the second build reads, so only that second start sees
        // the flag as false.
        SharedPreUtil.putBoolean(app, "isFirstTimeEnterTag", false);
        assertEquals(GuideActivity.class.getName(), next(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
    }

    @Test
    public void savedLoginSignsInAgainAndOpensATappedPushsPage() throws Exception {
        SharedPreUtil.putBoolean(app, "isFirstTimeEnterTag", false);
        // logIn signs the doctor in against the server, and setAutoLogin(true) marks that login to
        // be restored on start.
        logIn(server, DOCTOR_PHONE);
        UserManager.get().setAutoLogin(true);
        Map<String, Object> push = new HashMap<>();
        // page_type 1 with a jump_url is the payload that leads to CommonWebViewActivity, as
        // asserted below.
        push.put("page_type", 1);
        push.put("jump_url", "http://127.0.0.1/notice.html");
        NotificationJumpManager.get().setJumpInfoParams(push);
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The page of the push is opened last, over the home screen.
        assertEquals(CommonWebViewActivity.class.getName(), next(screen));
        assertEquals(QYMainActivity.class.getName(), next(screen));
    }
}
