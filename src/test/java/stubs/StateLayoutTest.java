/*
 * Checks StateLayout's switching between states. The content view added first is child 0, and the
 * layout must put an empty view at child 1 and a no-network view at child 2, showing only one of
 * them at a time by swapping GONE and VISIBLE. Tapping the no-network view's second child must
 * call the refresh listener once.
 */
package stubs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fingdo.statelayout.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The state layout stand-in swaps its content for empty / no-network views, whose retry calls back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateLayoutTest {

    @Test
    public void switchesStatesAndRetries() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StateLayout layout = new StateLayout(activity);
        TextView content = new TextView(activity);
        layout.addView(content);
        activity.setContentView(layout);
        // A one-element array lets the lambda count retries.
        int[] retries = {0};
        layout.setRefreshListener(() -> retries[0]++);

        layout.showEmptyView();
        assertEquals(View.GONE, content.getVisibility());
        View empty = layout.getChildAt(1);
        assertEquals(View.VISIBLE, empty.getVisibility());

        layout.showNoNetworkView();
        ViewGroup noNetwork = (ViewGroup) layout.getChildAt(2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        // The retry control is child 1 of the no-network group; one tap must give exactly one
        // callback.
        noNetwork.getChildAt(1).performClick();
        assertEquals(1, retries[0]);

        // Going back to content must hide the no-network view that was showing.
        layout.showContentView();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, noNetwork.getVisibility());
    }
}
