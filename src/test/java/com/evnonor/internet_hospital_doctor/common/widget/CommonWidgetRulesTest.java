/*
 * Exercises shared UI pieces and helpers under Robolectric: an edit-and-confirm dialog, the
 * face-check launcher, bank card recognition, share thumbnail compression and a flow layout
 * manager. Screen is a bare AppCompat activity with an empty FrameLayout that hosts the dialogs
 * and views. idle() drains tasks queued on the main looper. waitFor keeps draining it while
 * polling a condition until a deadline. The face-check test starts a local backend server, points
 * the app at it, and shuts it down in finally.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.util.FaceJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.BaiduOrcUtil;
import com.evnonor.internet_hospital_doctor.common.util.RecognizeService;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.flow.FlowLayoutManager;
import com.evnonor.internet_hospital_doctor.face.AliFaceActivity;
import com.evnonor.internet_hospital_doctor.wxapi.WxUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import backend.BackendServer;

/** Rules of the common dialogs, widgets and helpers that the doctor's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CommonWidgetRulesTest {

    public static class Screen extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate, which is where AppCompat checks the
            // window theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, such as the dialog's show and its
        // click handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editConfirmRefusesBlankTextAndHandsTheTrimmedTextOn() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // A one-element array lets the anonymous callback hand its result back to the test.
        String[] got = new String[1];
        DialogEditConfirm dialog = new DialogEditConfirm.Builder()
                .title("拒绝原因").negativeMenuText("取消").positiveMenuText("确定")
                .toastTxt("请输入拒绝原因").setEdtInputMaxLength(5)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        // The dialog passes the entered text as the tag of the clicked view.
                        got[0] = (String) view.getTag();
                    }
                }).build();
        dialog.show(screen.getSupportFragmentManager(), "DialogEditConfirm");
        idle();
        EditText et = dialog.getDialog().findViewById(R.id.et_content);
        View ok = dialog.getDialog().findViewById(R.id.btn_positive);

        // Whitespace-only input must leave the callback uncalled and the dialog open.
        et.setText("   ");
        ok.performClick();
        idle();
        assertNull(got[0]);
        assertTrue(dialog.isShowing());

        // With a limit of 5, setText keeps the first five characters (a space and four Chinese
        // characters), and trimming drops the space, leaving the four that the assertion expects.
        et.setText(" 患者信息不全超长文字 ");
        ok.performClick();
        idle();
        // the 5-character limit applies to what can be typed
        assertEquals("患者信息", got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void faceCheckStartsWithATokenFromTheBackendOnlyWhenLoggedIn() throws Exception {
        BackendServer server = new BackendServer().start();
        try {
            BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
            Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
            ShadowActivity shadow = shadowOf(screen);

            // An empty token counts as signed out: no activity may start. The 1.5 s wait on an
            // always-false condition only lets any stray request finish.
            UserManager.get().setToken("");
            FaceJumpUtil.jumpToFace(screen);
            waitFor(() -> false, 1500);
            assertNull(shadow.getNextStartedActivity());

            // A real token issued by the test server for a seeded account, so the launcher can ask
            // the backend for a verification token.
            UserManager.get().setToken(server.store().issueToken(server.store().accountByPhone("13800000001")));
            FaceJumpUtil.jumpToFace(screen);
            waitFor(() -> shadow.peekNextStartedActivityForResult() != null, 15000);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertNotNull(started);
            // The face screen is started for result with request code 1024, carrying the token
            // from the backend, whose tokens begin with "face" here.
            assertEquals(1024, started.requestCode);
            Intent intent = started.intent;
            assertEquals(AliFaceActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getStringExtra("verification_token").startsWith("face"));
        } finally {
            server.shutdown();
        }
    }

    private interface Cond {
        boolean ok();
    }

    /**
     * Polls cond every 10 ms while draining the main looper and returns when it holds or after
     * millis; it never fails on timeout, so callers assert afterwards.
     */
    private static void waitFor(Cond cond, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!cond.ok() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void bankCardAnswerIsThreeLinesOnceOcrIsSetUpAndOneErrorLineBefore() throws Exception {
        // A small real JPEG is written to disk because recognition takes a file path.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bank_card_pic.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String[] got = new String[1];

        // With recognition released, the answer is a single line of error text, not silence.
        BaiduOrcUtil.releaseBaiduOrc();
        RecognizeService.recBankCard(RuntimeEnvironment.getApplication(), photo.getAbsolutePath(), r -> got[0] = r);
        waitFor(() -> got[0] != null, 3000);
        assertEquals(1, got[0].split("\n").length);

        got[0] = null;
        // After set-up, the answer has three lines: the first begins with the card number label
        // and the last with the issuing bank label.
        BaiduOrcUtil.initBaiduOrc();
        idle();
        RecognizeService.recBankCard(RuntimeEnvironment.getApplication(), photo.getAbsolutePath(), r -> got[0] = r);
        waitFor(() -> got[0] != null, 3000);
        String[] lines = got[0].split("\n");
        // AddBankCardFragment takes the text after the full-width colon of lines 1 and 3.
        assertEquals(3, lines.length);
        assertTrue(lines[0].startsWith("卡号："));
        assertTrue(lines[2].startsWith("发卡行："));
        // Released again so that later tests start from the not-set-up state.
        BaiduOrcUtil.releaseBaiduOrc();
    }

    @Test
    public void shareThumbnailIsSqueezedUnderWeChatsLimit() {
        Bitmap noise = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 makes the noise the same on every run; random pixels compress badly, so
        // the quality must drop far to fit.
        Random random = new Random(7);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                noise.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        // Even for a 400 x 400 noise image, the result must be non-empty and at most 32000 bytes.
        byte[] thumb = WxUtil.compressByQuality(noise, 32000, false);
        assertNotNull(thumb);
        assertTrue(thumb.length > 0 && thumb.length <= 32000);
    }

    @Test
    public void flowLayoutReportsWhatFitsInTheHeightAndAllLines() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        RecyclerView rv = new RecyclerView(screen);
        FlowLayoutManager lm = new FlowLayoutManager();
        // Holds, in order, the items laid out, the lines they fill, and the total line count
        // reported at the end.
        int[] report = new int[3];
        lm.setChildLayoutListener(new FlowLayoutManager.ChildLayoutListener() {
            @Override
            public void onLayout(int num, int lineCount) {
                report[0] = num;
                report[1] = lineCount;
            }

            @Override
            public void end(int totalLine) {
                report[2] = totalLine;
            }
        });
        rv.setLayoutManager(lm);
        // 10 chips of 40 x 30 px in a 100 x 70 px box: 2 a line, 2 lines fit, 5 lines in all.
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView chip = new TextView(parent.getContext());
                chip.setLayoutParams(new RecyclerView.LayoutParams(40, 30));
                return new RecyclerView.ViewHolder(chip) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // Each 100 px line holds two 40 px chips (80 px; a third needs 120). The 70 px height fits
        // two 30 px lines but not three (90). So 4 items on 2 lines are reported, and 10 / 2 = 5
        // lines in all.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(70, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 70);
        assertEquals(4, report[0]);
        assertEquals(2, report[1]);
        assertEquals(5, report[2]);
    }
}
