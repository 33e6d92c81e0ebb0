/*
 * Starts a plain AppCompatActivity under the app theme and checks that it shows a text and a
 * dialog. It also checks that string resources format with their arguments and hold the phrases
 * other screens search for.
 */
package com.evnonor.internet_hospital_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The shared resource set: the app theme hosts a screen, and the values the code relies on hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    private AppCompatActivity startThemedScreen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the built activity before create runs, so its window and views are
        // made with it.
        controller.get().setTheme(R.style.AppTheme);
        return controller.create().start().resume().visible().get();
    }

    @Test
    public void appThemeHostsAScreenAndDialogThemesShow() {
        AppCompatActivity activity = startThemedScreen();
        TextView title = new TextView(activity);
        title.setText(R.string.title_work);
        activity.setContentView(title);
        assertEquals("工作台", title.getText().toString());
        // NoActionBar: screens draw their own title bars.
        assertNull(activity.getSupportActionBar());
        // AddGroupDialog must be a theme that a Dialog can be built and shown with.
        Dialog dialog = new Dialog(activity, R.style.AddGroupDialog);
        dialog.setContentView(new TextView(activity));
        dialog.show();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void formatStringsTakeTheirArguments() {
        AppCompatActivity activity = startThemedScreen();
        // Each placeholder takes one argument in order: 3 fills the count in brackets, and 2 and 5
        // give the position over the total.
        assertEquals("删除(3)", activity.getString(R.string.amount_of_delete, 3));
        assertEquals("2/5", activity.getString(R.string.ip_preview_image_count, 2, 5));
        // TransDetailActivity spans from this phrase to the end.
        assertTrue(activity.getString(R.string.jrmf_reback_tip).contains("立即退还"));
        // PayTypeActivity replaces this placeholder with the masked phone number.
        assertTrue(activity.getString(R.string.input_verify_code).contains("{phonenum}"));
    }
}
