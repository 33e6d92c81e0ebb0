/*
 * Checks SmartRefreshLayout's refresh cycle. After the main looper runs, autoRefresh must have
 * called the refresh listener once and left the state at Refreshing. finishRefresh must then move
 * to a finishing state that turns back into None within one second of looper time.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The refresh layout stand-in tells its listener on refresh and goes back to idle once finished. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRefreshLayoutTest {

    @Test
    public void refreshCallsListenerAndFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new RecyclerView(activity));
        activity.setContentView(layout);
        List<RefreshLayout> told = new ArrayList<>();
        // told::add keeps each layout handed to the listener, so the size of told counts the
        // calls.
        layout.setOnRefreshListener(told::add);

        assertTrue(layout.autoRefresh());
        // idle runs everything autoRefresh posted to the main looper before the call count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told.size());
        assertEquals(RefreshState.Refreshing, layout.getState());

        layout.finishRefresh();
        assertTrue(layout.getState().isFinishing);
        // idleFor moves the paused looper's clock on by one second and runs the tasks due in that
        // time; after that the state must be None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, layout.getState());
    }
}
