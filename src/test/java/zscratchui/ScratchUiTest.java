package zscratchui;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import com.evnonor.internet_hospital_doctor.common.App;

/** Scratch diagnostic, removed after use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ScratchUiTest {
    @Test
    public void openAll() throws Exception {
        App.flag = 0;
        BackendServer server = new BackendServer().start();
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
        for (String name : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/tmp/ui-list.txt"))) {
            name = name.trim();
            if (name.isEmpty()) continue;
            try {
                Class<? extends Activity> c = Class.forName(name).asSubclass(Activity.class);
                Activity a = Robolectric.buildActivity(c, new Intent()).setup().get();
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                System.out.println("UI OK " + name);
            } catch (Throwable t) {
                System.out.println("UI FAIL " + name);
                t.printStackTrace(System.out);
            }
        }
        server.shutdown();
    }
}
