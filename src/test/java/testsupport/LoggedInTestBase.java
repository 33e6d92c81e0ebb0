package testsupport;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import backend.BackendServer;

/** A fresh app pointed at the backend stand-in on loopback, with the seeded doctor signed in. */
public abstract class LoggedInTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        AppTestSupport.resetApp();
        server = AppTestSupport.startBackendLoggedIn();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }
}
