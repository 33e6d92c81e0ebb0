package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.TokenClient;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.ICommonService;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;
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
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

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

    @Test
    public void auditRequestsAnsweredTogetherAreNoRepeatsAfterwards() throws Exception {
        // the interceptor cancels an audit request only while the same one is in flight; many finishing at once
        // on OkHttp's threads must leave none held, or a later ask for the same list is cancelled (null)
        TokenClient.TokenInterceptor interceptor = new TokenClient.TokenInterceptor();
        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Future<Response>> answers = new ArrayList<>();
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 4000; i++) {
                Interceptor.Chain chain = chainFor(server.url() + "api/v1/online_inquiry/prescription_audits/?page=" + i);
                answers.add(threads.submit(() -> interceptor.intercept(chain)));
            }
            for (Future<Response> answer : answers) assertNotNull(answer.get());
            answers.clear();
        }
        threads.shutdown();
    }

    @Test
    public void aRequestCancelledAsItConnectsLeavesTheNextOneAnswered() throws Exception {
        // a reload disposes the list request before it (the comment tab's first load and onResume), at times just as
        // its connection opens: that connection, closed before any use, must not hold the next request in endless retries
        AppTestSupport.logIn(server, "13800000001");
        Retrofit retrofit = new TokenClient().createClient(server.url());
        OkHttpClient cancelling = ((OkHttpClient) retrofit.callFactory()).newBuilder().eventListener(new EventListener() {
            @Override
            public void connectionAcquired(Call call, Connection connection) {
                call.cancel(); // as the dispose does
            }
        }).build();
        try {
            cancelling.newCall(new Request.Builder().url(server.url() + "api/v1/content/live_content/1622/comment_list/").build()).execute();
        } catch (IOException cancelled) {
            // the cancelled call fails with its IOException, which TokenInterceptor passes on
        }
        HashMap<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("limit", 10);
        ResCommentListBean comments = retrofit.create(ICommonService.class).commentList(1622, page)
                .subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, comments.getData().size());
    }

    @Test
    public void aRequestThatCannotConnectFailsWithItsIOException() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        OkHttpClient client = (OkHttpClient) new TokenClient().createClient("http://127.0.0.1:" + closed + "/").callFactory();
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + closed + "/api/v1/user-center/").build()).execute();
            fail("answered with nothing listening");
        } catch (ConnectException refused) {
            // what the subscriber's onError is told: the refused connection, not a null answer of the interceptor
        }
    }

    /** A chain that answers at once, as a quick backend would. */
    private static Interceptor.Chain chainFor(String url) {
        Request request = new Request.Builder().url(url).build();
        return (Interceptor.Chain) Proxy.newProxyInstance(Interceptor.Chain.class.getClassLoader(), new Class<?>[]{Interceptor.Chain.class},
                (proxy, method, args) -> method.getName().equals("request") ? request
                        : method.getName().equals("proceed") ? new Response.Builder().request((Request) args[0])
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
                        : new OkHttpClient().newCall(request)); // call(), which a cancel asks for
    }
}
