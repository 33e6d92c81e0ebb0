/*
 * Drives NoLoginMainActivity with the stub application and checks the consent dialog that its
 * navigation tabs raise. tapTab clicks a tab by position, drains the main looper, and returns the
 * latest dialog after asserting it is the privacy dialog and showing. firstTime reads the consent
 * flag from shared preferences. The first test refuses on one tab and agrees on another, then
 * checks the flag, the Flutter engine and the next activity. The second test follows the
 * legal-statement link in the terms text.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.SophixStubApplication;
import com.evnonor.internet_hospital_doctor.doctor.view.GuideActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.NoLoginMainActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ShowLawActivity;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestSupport;

/**
 * The consent job of the screen before login: its patient and message tabs ask for the privacy
 * agreement; refusing stores nothing, agreeing stores the consent, runs the app's deferred setup
 * and moves on to the guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SophixStubApplication.class)
public class PrivacyAgreementDialogTest {

    /** Bindings ButterKnife finds by name; named here so /work/bin/jt, which compiles only what is referenced, has them. */
    static final Class<?>[] LOADED_BY_NAME = {
            com.evnonor.internet_hospital_doctor.doctor.view.NoLoginMainActivity_ViewBinding.class,
            com.evnonor.internet_hospital_doctor.doctor.view.MineNoLoginFragment_ViewBinding.class,
            com.evnonor.internet_hospital_doctor.doctor.view.ShowLawActivity_ViewBinding.class};

    private static Dialog tapTab(NoLoginMainActivity screen, int position) {
        ViewGroup nav = screen.findViewById(R.id.nav_view);
        // The tab is found by its child index in the navigation view, so the test depends on the
        // tab order.
        nav.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyAgreementDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static boolean firstTime() {
        // Defaults to true, so a missing key reads as not yet consented.
        return SharedPreUtil.getBoolean(RuntimeEnvironment.getApplication(), "isFirstTimeEnterTag", true);
    }

    @Test
    public void refuseKeepsTheAppUnsetAndAgreeStoresConsentAndStartsTheGuide() {
        NoLoginMainActivity screen = Robolectric.buildActivity(NoLoginMainActivity.class).setup().get();

        Dialog dialog = tapTab(screen, 1);
        TextView tips = dialog.findViewById(R.id.tv_permission_tips);
        assertTrue(tips.getText().toString().contains("《全一e诊隐私保护政策》"));
        // Refusing only closes the dialog: the flag stays unset and the screen keeps running.
        dialog.findViewById(R.id.tv_refuse).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(firstTime());
        assertFalse(screen.isFinishing());

        dialog = tapTab(screen, 2);
        // Agreeing on another tab shows the same dialog; the idle runs the work queued on the main
        // looper before the checks.
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(firstTime());
        // The deferred setup ran: the Flutter engine exists now.
        assertNotNull(FlutterBoost.instance().getEngine());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // After starting the guide the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    /** 《法律声明》 in the terms opens the legal statement, which shows its text. */
    @Test
    public void theLawLinkShowsTheLegalStatement() {
        NoLoginMainActivity screen = Robolectric.buildActivity(NoLoginMainActivity.class).setup().get();
        TextView tips = tapTab(screen, 1).findViewById(R.id.tv_permission_tips);
        Spanned terms = (Spanned) tips.getText();
        // One past the opening bracket lies inside the link, so the zero-width range given to
        // getSpans falls within its span; if the text were absent, indexOf gives -1 and at becomes
        // 0.
        int at = terms.toString().indexOf("《法律声明》") + 1;
        terms.getSpans(at, at, ClickableSpan.class)[0].onClick(tips);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowLawActivity.class.getName(), next.getComponent().getClassName());
        ShowLawActivity law = Robolectric.buildActivity(ShowLawActivity.class, next).setup().get();
        // Waits instead of checking once, since the statement text may arrive after setup.
        AppTestSupport.waitFor("the statement", () -> AppTestSupport.textOf(law.getWindow().getDecorView(),
                R.id.law_content).contains("法律声明全文由医院发布"));
    }
}
