package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;


import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): plays the host's part. Robolectric creates the manifest's application,
 * the backend stand-in is started and set as the app's server, the launcher activity is launched, and
 * each screen it leads to is printed (visible text) and written as a PNG under target/start/. On the
 * way it does what a first-time user does: agrees to the privacy terms, goes to login and signs in with
 * the account given as -Dstart.login=phone:password (default: the seeded doctor).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.pointAppAt(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        String[] login = System.getProperty("start.login", "13800000001:Doctor123").split(":");
        for (int screen = 1; activity != null && screen <= 6; screen++) {
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            show(screen, activity);
            act(activity, login);
            Intent next = waitForNext(activity);
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    /** What a user does on the screens of the way in; other screens are only shown. */
    private static void act(Activity activity, String[] login) {
        switch (activity.getClass().getSimpleName()) {
            case "NoLoginMainActivity":
                // A locked tab opens the privacy terms; agree to them.
                ((ViewGroup) activity.findViewById(id(activity, "nav_view"))).getChildAt(1).performClick();
                ShadowLooper.idleMainLooper();
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                dialog.findViewById(id(activity, "tv_sure")).performClick();
                break;
            case "GuideActivity":
                activity.findViewById(id(activity, "st_login")).performClick();
                break;
            case "QYLoginActivity":
                activity.findViewById(id(activity, "rl_pwd")).performClick();
                // a user's taps are more than the app's double-tap guard apart
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                ((TextView) activity.findViewById(id(activity, "edt_phone"))).setText(login[0]);
                ((TextView) activity.findViewById(id(activity, "edt_captcha"))).setText(login[1]);
                ((android.widget.CheckBox) activity.findViewById(id(activity, "cb_check_agree"))).setChecked(true);
                activity.findViewById(id(activity, "tv_login")).performClick();
                break;
            default:
        }
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Lets the main looper run (requests answer on the loopback server) until a screen is started. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("=== screen " + screen + ": " + activity.getClass().getName());
        System.out.println(text.toString().trim());
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + png.getPath() + ")");
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                text.append(t).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
