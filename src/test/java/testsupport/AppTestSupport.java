package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * What the app's Robolectric tests share: the backend stand-in on loopback with the app pointed at it, the app's
 * static state reset between tests, waiting on the main looper, and taps, typing, toasts and started screens.
 */
public final class AppTestSupport {

    /** The seeded doctor's phone. */
    public static final String DOCTOR_PHONE = "13800000001";

    private AppTestSupport() {
    }

    /** Starts the backend stand-in and writes its URL into the app's base-URL settings. */
    public static BackendServer startBackend() throws IOException {
        Schedulers.start(); // stopped by the last test's leaveNothingBehind
        BackendServer server = new BackendServer().start();
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
        return server;
    }

    /** Like startBackend, signed in as the seeded doctor. */
    public static BackendServer startBackendLoggedIn() throws IOException {
        BackendServer server = startBackend();
        logIn(server, DOCTOR_PHONE);
        return server;
    }

    /** Gives the app a token of the account with this phone, as a finished login does. */
    public static void logIn(BackendServer server, String phone) {
        UserManager.get().setToken(server.store().issueToken(server.store().accountByPhone(phone)));
    }

    /** UserManager keeps the signed-in account in static fields: forget it. */
    public static void signOut() {
        UserManager.get().clearToken();
        UserManager.get().clearPhone();
    }

    /**
     * As after the launch screen (MVP screens restart the app when it never ran), and with the tap guard's last time
     * forgotten: it lives on across tests while the clock starts anew.
     */
    public static void resetApp() {
        App.flag = 0;
        try {
            java.lang.reflect.Field last = CheckDoubleClick.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After a test (its backend shut down), as the next test's Robolectric set-up runs what reaches the main looper
     * before its application exists: stops RxJava's threads (the SMS countdown's ticks, requests), runs what they, Glide's
     * loads and the like post until the main looper has been quiet for 100 ms. startBackend starts RxJava's threads anew.
     */
    public static void leaveNothingBehind() {
        Schedulers.shutdown();
        long quiet = System.currentTimeMillis() + 100;
        long end = quiet + 3000;
        try {
            while (System.currentTimeMillis() < Math.min(quiet, end)) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    idle();
                    quiet = System.currentTimeMillis() + 100;
                }
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper until the condition holds (requests answer on the loopback server) or 15 s pass. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    public static void waitFor(BooleanSupplier done) {
        waitFor("the answer from the backend", done);
    }

    /** Runs the main looper until no request is in flight on RxJava's io threads and no answer waits on the looper. */
    public static void settle() {
        int[] quietChecks = {0}; // in a row, about 10 ms apart: a task just handed to an io thread may not show as running yet
        waitFor("the requests in flight", () -> {
            boolean quiet = shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getName().startsWith("RxCachedThreadScheduler") && t.getState() == Thread.State.RUNNABLE);
            quietChecks[0] = quiet ? quietChecks[0] + 1 : 0;
            return quietChecks[0] >= 5;
        });
    }

    /** Lets the app's double-tap guard (500 ms) pass. */
    public static void pastTapGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A tap, after the app's double-tap guard has passed. */
    public static void click(Activity activity, int id) {
        pastTapGuard();
        View view = activity.findViewById(id);
        assertTrue("view not shown: " + activity.getResources().getResourceEntryName(id), view.performClick());
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen with this intent (its class set) through to resumed, and lets the main looper run. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return screen;
    }

    /** The screen the activity started last (not taken), or null. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Waits until the activity starts a screen and takes its intent. */
    public static Intent nextStarted(Activity activity) {
        waitFor("the next screen", () -> started(activity) != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in on the login screen with the password (as the user does) and returns the screen it opens next. */
    public static Intent signIn(String phone, String password) {
        QYLoginActivity login = Robolectric.buildActivity(QYLoginActivity.class).setup().get();
        click(login, R.id.rl_pwd);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_captcha, password);
        login.<CheckBox>findViewById(R.id.cb_check_agree).setChecked(true);
        click(login, R.id.tv_login);
        return nextStarted(login);
    }

    public static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first text view in the tree that shows this text, or null. */
    public static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible text of a view tree, one text a line. */
    public static String text(View view) {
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

    /** Runs a request of the app's HTTP stack and waits for its outcome: {"ok"|"fail", entity, code, message}. */
    public static <T extends BaseApiEntity> Object[] call(Observable<T> request) {
        Object[][] result = new Object[1][];
        request.compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<T>() {
            @Override protected void onSuccess(T entity, int code, String desc) { result[0] = new Object[]{"ok", entity, code, desc}; }
            @Override protected void onFailure(int code, String desc) { result[0] = new Object[]{"fail", null, code, desc}; }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** Like call, for the paged answers. */
    public static <T extends BasePageEntity> Object[] callPage(Observable<T> request) {
        Object[][] result = new Object[1][];
        request.compose(RxUtils.io2Main()).subscribe(new HttpPageSubscriber<T>() {
            @Override protected void onSuccess(T entity, int code, String desc) { result[0] = new Object[]{"ok", entity, code, desc}; }
            @Override protected void onFailure(int code, String desc) { result[0] = new Object[]{"fail", null, code, desc}; }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** A screen with the app's theme, to host a fragment under test. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** Shows the fragment in a new Host. */
    public static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** A screen's side of a presenter, without its layout: tests subclass it with the view callbacks they record. */
    public abstract static class MvpScreen<P extends IBasePresenter> extends MVPActivityImpl<P> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutResID() {
            return 0;
        }

        public P presenter() {
            return mPresenter;
        }
    }
}
