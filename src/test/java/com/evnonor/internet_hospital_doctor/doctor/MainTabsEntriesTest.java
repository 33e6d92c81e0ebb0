/*
 * Signs in, then builds the screens the home tabs lead to directly with Robolectric rather than
 * through the tabs. One test saves the profile and reads the stored account back from the server
 * store. The other taps the first system message and inspects the Intent it launches. Both wait on
 * text that only appears once the backend has answered.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.signIn;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.global.ContentDetailActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ImprovingDataActivity;
import com.evnonor.internet_hospital_doctor.im.SystemMsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screens the home tabs open: the profile (完善资料) saved, and a system message tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainTabsEntriesTest extends SignedOutTestBase {

    @Test
    public void profileSaveIsStored() {
        signIn("13800000001", "Doctor123");
        // as the workbench and mine tabs open it (launcherShowInfo(context, 0, false, 1))
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImprovingDataActivity.class)
                .putExtra("openMain", false).putExtra("user_type", 0).putExtra("yu_lan_key", 1);
        // setup() runs the activity through create, start and resume, which begins loading the
        // current profile.
        ImprovingDataActivity a = Robolectric.buildActivity(ImprovingDataActivity.class, open).setup().get();
        // The profile must be loaded before typing, so the saved value is the typed one and not
        // whatever the load would later put in the field.
        waitFor("the profile", () -> textOf(a.getWindow().getDecorView(), R.id.et_good_at).length() > 0);
        type(a, R.id.et_good_at, "高血压、冠心病");
        // The right-hand header text is the save action; the result is reported only by toast,
        // hence the wait on its text.
        click(a, R.id.tv_head_right_text);
        waitFor("the save", () -> "个人信息更新成功".equals(toast()));
        // The good-at text is stored on the account under be_adapt_at.
        assertEquals("高血压、冠心病", server.store().accountByPhone("13800000001").getString("be_adapt_at"));
    }

    @Test
    public void aKnowledgeReviewMessageTakesATap() {
        signIn("13800000001", "Doctor123");
        SystemMsgListActivity a = Robolectric.buildActivity(SystemMsgListActivity.class).setup().get();
        // Waits until the message list has rendered the review-passed text anywhere in the view
        // tree.
        waitFor("the messages", () -> text(a.getWindow().getDecorView()).contains("您提交的文章已审核通过"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // performClick returns true only when the row has a click listener, so this also proves
        // the row reacts to taps.
        assertTrue(list.getChildAt(0).performClick());
        assertEquals("c1611", nextStarted(a).getStringExtra(ContentDetailActivity.EXTRA_CONTENT_ID)); // the passed article opens
    }
}
