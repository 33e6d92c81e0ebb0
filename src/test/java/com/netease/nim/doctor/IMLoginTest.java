/*
 * Checks the IM login that follows the app login: the user config fetched through MainModel
 * supplies the account, token and app key for IMLoginManager.login. The result is read from four
 * places: the listener, the NIM client status, the UI kit account and the saved preferences. setUp
 * starts the backend and runs the app's IM start with nobody logged in. tearDown logs the IM out,
 * stops the server and clears app state, so each test begins logged out. The first test then
 * reruns NimApplication.init to show that kept credentials log in by themselves and that an
 * explicit logout removes them.
 */
package com.netease.nim.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.doctor.model.MainModel;
import com.evnonor.internet_hospital_doctor.im.config.NimApplication;
import com.netease.nim.doctor.config.preference.Preferences;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import backend.BackendServer;

/** The IM login beside the app login: the user config's IM account and token log in and are kept for the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class IMLoginTest {
    private BackendServer server;
    /**
     * A one-slot array lets the anonymous listener record its result. It stays null until a
     * callback fires, so a null in an assertion means neither callback ran.
     */
    private final String[] outcome = new String[1];

    private final IMLoginManager.ILoginListener listener = new IMLoginManager.ILoginListener() {
        @Override
        public void onSuccess(LoginInfo info) {
            // On success the logged-in account is recorded, for comparison with the doctor's IM
            // account.
            outcome[0] = info.getAccount();
        }

        @Override
        public void onFailed() {
            // On failure a fixed marker is recorded instead of an account.
            outcome[0] = "failed";
        }
    };

    @Before
    public void setUp() throws IOException {
        server = ImTestSupport.startBackendAndIm();
    }

    @After
    public void tearDown() throws IOException {
        // This logout also drops the kept credentials, as the first test shows, so a later test's
        // init does not log in by itself.
        IMLoginManager.get().logOut();
        server.shutdown();
        testsupport.AppTestSupport.leaveNothingBehind();
    }

    @Test
    public void userConfigLogsInToImAndTheNextStartLogsInByItself() {
        // What MainPresenter.getUserConfig / handlerImLogin do after the app login.
        ResUserConfig.DataBean config = new MainModel().getUserConfig().blockingFirst().getData();
        // The assertions right after this call read the outcome with no waiting, so they pass only
        // if login has called the listener before it returns.
        IMLoginManager.get().login(config.getUniform_id(), config.getWangyi_token(),
                config.getWangyi_im_sadkappid(), true, listener);

        assertEquals(ImTestSupport.DOCTOR_IM, outcome[0]);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(ImTestSupport.DOCTOR_IM, NimUIKit.getAccount());
        assertEquals(ImTestSupport.DOCTOR_IM, Preferences.getUserAccount());

        // a new start (same process here) logs in with the kept credentials
        NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).logout();
        NimApplication.init(RuntimeEnvironment.getApplication(), new StatusBarNotificationConfig());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());

        // logging out drops them: the next start stays logged out
        IMLoginManager.get().logOut();
        NimApplication.init(RuntimeEnvironment.getApplication(), new StatusBarNotificationConfig());
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // An explicit logout must not be reported as a forced one.
        assertFalse(IMLoginManager.get().isForceLogout());
    }

    @Test
    public void missingTokenFailsWithoutLoggingIn() {
        // A valid account with an empty token has to reach onFailed without logging in or saving
        // anything.
        IMLoginManager.get().login(ImTestSupport.DOCTOR_IM, "", "local-im", true, listener);
        assertEquals("failed", outcome[0]);
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // Null and empty are both accepted, since either means no account was kept.
        assertTrue(Preferences.getUserAccount() == null || Preferences.getUserAccount().isEmpty());
    }
}
