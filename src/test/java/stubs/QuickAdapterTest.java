/*
 * Checks BaseQuickAdapter through an anonymous subclass that makes each row a bare TextView and
 * fills it with the upper-cased item in convert. After a measure and layout forced to 480×800, the
 * RecyclerView must hold both rows with converted text. A tap on the second row must reach the
 * item-click listener with a position that getData maps back to "second".
 */
package stubs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The adapter stand-in binds its items through convert and reports row taps by data position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickAdapterTest {

    @Test
    public void bindsItemsAndFiresItemClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                new ArrayList<>(Arrays.asList("first", "second"))) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setId(android.R.id.text1);
                return createBaseViewHolder(row);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item.toUpperCase());
            }
        };
        List<Object> clicked = new ArrayList<>();
        // The listener records the data item at the reported position, so the final assertion
        // checks both that the tap arrives and that its position points at the right item.
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(a.getData().get(position)));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact measure specs followed by layout make the RecyclerView create and bind its rows at
        // once; 800 px of height leaves room for both one-line rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertEquals("SECOND", ((TextView) list.getChildAt(1)).getText().toString());
        // performClick on the row view only reaches the listener if the adapter has put a click
        // listener on each item view.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList((Object) "second"), clicked);
    }
}
