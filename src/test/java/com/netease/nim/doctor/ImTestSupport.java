package com.netease.nim.doctor;

import com.evnonor.internet_hospital_doctor.im.config.NimApplication;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;
import testsupport.AppTestSupport;

/** Shared steps of the IM tests: the backend (AppTestSupport) with a logged-in doctor (13800000001, IM account ihd1001). */
final class ImTestSupport {
    static final String DOCTOR_IM = "ihd1001";
    static final String PATIENT_IM = "ihp201";

    private ImTestSupport() {
    }

    /** Starts the backend, logs the doctor in to it and runs the app's IM start (NimApplication.init). */
    static BackendServer startBackendAndIm() throws IOException {
        BackendServer server = AppTestSupport.startBackendLoggedIn();
        NimApplication.init(RuntimeEnvironment.getApplication(), new StatusBarNotificationConfig());
        // the IM stand-in lives for the whole test run: no chat is open and no one is logged in at the start
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.None);
        NIMClient.getService(AuthService.class).logout();
        return server;
    }

    static void loginIm() {
        IMLoginManager.get().login(DOCTOR_IM, "token-1001", "local-im", false, null);
    }
}
