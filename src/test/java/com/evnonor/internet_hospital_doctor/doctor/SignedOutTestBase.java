package com.evnonor.internet_hospital_doctor.doctor;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import backend.BackendServer;
import testsupport.AppTestSupport;

/** The backend stand-in on loopback with the app pointed at it, signed out; screen helpers come from AppTestSupport. */
public abstract class SignedOutTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        AppTestSupport.resetApp();
        AppTestSupport.signOut();
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }
}
