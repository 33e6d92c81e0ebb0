package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import testsupport.AppTestSupport;

/** The app's LoginPresenter logs in against the stand-in backend, through the app's own model and HTTP stack. */
@RunWith(RobolectricTestRunner.class)
public class LoginAgainstBackendTest {

    /** A screen for the presenter's loading dialog. */
    public static class Screen extends QyActivityImpl {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme); // not in the manifest, so it gets the app's theme here
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutResID() {
            return 0;
        }
    }

    /** What the presenter reported: {"ok"|"fail", data, code, message}. */
    private Object[] result;
    private BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }

    private void login(String phone, String password) throws InterruptedException {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        new LoginPresenter(new ResultCallBack() {
            @Override
            public void onSuccess(int requestCode, Object data, int code, String message) {
                result = new Object[]{"ok", data, code, message};
            }

            @Override
            public void onFail(int requestCode, Object data, int code, String message) {
                result = new Object[]{"fail", data, code, message};
            }
        }).login(screen, phone, password, null, false);
        AppTestSupport.waitFor(() -> result != null);
    }

    @Test
    public void rightPasswordLogsInAndItsTokenOpensTheUserCenter() throws InterruptedException {
        login("13800000001", "Doctor123");
        assertEquals("ok", result[0]);
        ResLoginBean.DataBean user = ((ResLoginBean) result[1]).getData();
        assertEquals("13800000001", user.getPhone());
        assertEquals(1, user.getProfession());
        assertTrue(server.store().isValidToken(user.getToken()));

        // later calls carry the token (TokenClient) and get the logged-in account
        UserManager.get().setToken(user.getToken());
        result = AppTestSupport.call(new MVPModel().getUserService().getUserCenterInfo());
        assertEquals("ok", result[0]);
        assertEquals("张明", ((ResUserCenter) result[1]).getData().getName());
    }

    @Test
    public void wrongPasswordIsRefused() throws InterruptedException {
        login("13800000001", "Wrong12345");
        assertEquals("fail", result[0]);
        assertEquals(400000, result[2]);
        assertEquals("账号或密码错误", result[3]);
    }
}
