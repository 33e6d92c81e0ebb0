/*
 * Checks that the options picker and the time picker, each built through its builder and shown in
 * a plain Activity, hand the user's choice to their select callback. The options test turns the
 * first visible wheel and taps the confirm label, while the time test turns the year wheel and
 * calls returnData itself. find walks the view tree to reach the wheels and labels, and each
 * callback writes into a one-element array so that the lambda can report back to the test.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The picker stand-ins hand back what was picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerStubTest {

    @Test
    public void optionsPickerReturnsPickedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<String> groups = Arrays.asList("分组一", "分组二", "分组三");
        // Starting at -1 means a callback that never fires makes groups.get throw at the assertion
        // instead of matching by chance.
        int[] picked = {-1};
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity,
                (o1, o2, o3, v) -> picked[0] = o1).setDecorView(content).setTitleText("选择分组").build();
        picker.setPicker(groups);
        picker.show();

        // Value 2 on the first wheel is the third of the three groups, so the callback's o1 should
        // come back as 2.
        find(content, NumberPicker.class).get(0).setValue(2);
        // Each visible text view labelled 确定 is tapped; that tap must both fire the callback and
        // close the picker, as the last assertion expects.
        for (TextView t : find(content, TextView.class)) {
            if ("确定".contentEquals(t.getText())) t.performClick();
        }

        assertEquals("分组三", groups.get(picked[0]));
        assertFalse(picker.isShowing());
    }

    @Test
    public void timePickerReturnsPickedDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        // Only year, month and day are set, and setType below shows just those three wheels, so
        // the time-of-day fields do not take part.
        start.set(2020, Calendar.MAY, 17);
        Date[] picked = new Date[1];
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> picked[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(start).build();
        picker.show();

        // No decor view was set for this picker, yet its wheels are looked for in the activity's
        // content view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first visible wheel is taken as the year; moving it from 2020 to 2021 must leave May
        // 17 as it was.
        find(content, NumberPicker.class).get(0).setValue(2021);
        // returnData delivers the current wheel values to the callback without tapping any button.
        picker.returnData();

        Calendar result = Calendar.getInstance();
        result.setTime(picked[0]);
        assertEquals(2021, result.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, result.get(Calendar.MONTH));
        assertEquals(17, result.get(Calendar.DAY_OF_MONTH));
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // A view is kept only when its own visibility is VISIBLE; its parents' visibility is not
        // checked. Results come in depth-first order, so get(0) is the first match in layout
        // order.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) out.add(type.cast(root));
        // The search does not go into a NumberPicker's own children, so its inner text field is
        // not returned as a TextView.
        if (root instanceof ViewGroup && !(root instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(find(group.getChildAt(i), type));
        }
        return out;
    }
}
