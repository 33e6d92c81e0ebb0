/*
 * Robolectric tests for the content publishing editors, run on LoggedInTestBase, which supplies
 * the backend and a logged-in account. An editor is reached the way a user reaches it: the health
 * knowledge screen, then the publish terms, then PublishBaseActivity. Its video or audio page
 * fragment is found among the fragments and driven through its views. Pickers and the recorder are
 * faked: the test answers the editor's next start-for-result, writes zero-filled files to the
 * cache, and feeds the microphone through ShadowAudioRecord. setUp clears the upload endpoint, so
 * uploads succeed only after loadUploadCredentials and fail otherwise. Results are checked in the
 * store's publish_contents rows, found by title.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.pastTapGuard;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MinePresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.PublishStatementActivity;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tech.oom.idealrecorder.IdealRecorder;
import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/**
 * The publish editors from the health knowledge screen: a video and a recorded audio item uploaded and submitted, a
 * video draft reopened from the draft box and submitted, a draft kept on leaving, a live broadcast's questionnaires;
 * plus the editors' required fields, a failed upload and a too-short recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PublishEditorsTest extends LoggedInTestBase {

    @Before
    public void setUp() {
        // A blank endpoint stands for having no upload credentials; tests that need an upload call
        // loadUploadCredentials, and the rest rely on the upload failing.
        OSSUploadUtil.ENDPOINT = "";
        // The host's media stack: every file or URL plays 75 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(75000, 0));
    }

    /** The upload credentials, as the mine tab's presenter fetches them (its request answers no view). */
    private static void loadUploadCredentials() {
        // The presenter is attached to no view, so only the request's effect on the shared
        // endpoint matters; the wait ends when the endpoint is non-empty.
        MinePresenter mine = new MinePresenter();
        mine.attachView(null);
        mine.getOssConfig();
        waitFor(() -> !OSSUploadUtil.ENDPOINT.isEmpty());
    }

    /** The editor that accepting the publish terms opens, reached by the health knowledge screen's button. */
    private static PublishBaseActivity openEditor(int button) {
        // Each step builds the next screen from the intent the previous one started: home, terms,
        // then the editor.
        HealthKnowledgeActivity home = Robolectric.buildActivity(HealthKnowledgeActivity.class).setup().get();
        click(home, button);
        PublishStatementActivity terms = Robolectric.buildActivity(PublishStatementActivity.class, nextStarted(home)).setup().get();
        click(terms, R.id.btn_accept);
        return Robolectric.buildActivity(PublishBaseActivity.class, nextStarted(terms)).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(PublishBaseActivity editor, Class<T> type) {
        // Returns the first fragment of the wanted type and fails the test if the editor has none.
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void tap(View root, int id) {
        pastTapGuard();
        // performClick returns true only when a click listener ran, so a dead button fails here;
        // idle then runs the work the click posted.
        assertTrue(root.findViewById(id).performClick());
        AppTestSupport.idle();
    }

    private static View dialog(FragmentActivity host, String tag) {
        // The dialog fragment may be shown after a posted step, so its tag is awaited before its
        // dialog's decor view is returned for searching.
        waitFor("dialog " + tag, () -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Answers the screen the editor opened last for a result. */
    private static void answer(Activity editor, int resultCode, Intent data) {
        // Takes the oldest unanswered start-for-result, so requests must be answered in the order
        // the editor made them.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(asked.intent, resultCode, data);
        AppTestSupport.idle();
    }

    private static File file(String name, int size) throws IOException {
        // A file of size zero bytes in the app's cache directory, standing in for a picked image.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    private static void pickCover(PublishBaseActivity editor, View page) throws IOException {
        tap(page, R.id.iv_cover_publish);
        ImageItem cover = new ImageItem();
        cover.path = file("cover.jpg", 2048).getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(cover);
        // The result is shaped like the image picker's: its result code with the picked items
        // under its extra.
        answer(editor, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
    }

    /** Title, cover picked from the gallery, permission "患教（仅患者查看）" (sent as 3). */
    private static void fillCoverInfo(PublishBaseActivity editor, View page, String title) throws IOException {
        ((TextView) page.findViewById(R.id.et_title)).setText(title);
        pickCover(editor, page);
        waitFor("the cover upload", () -> "上传图片成功".equals(toast()));

        tap(page, R.id.vg_permission);
        // The permission dialog lists three choices; the first is the one stored as view
        // permission 3.
        RecyclerView items = dialog(editor, "DF").findViewById(R.id.rv_item);
        waitFor(() -> items.getChildCount() == 3);
        assertTrue(items.getChildAt(0).performClick());
        AppTestSupport.idle();
    }

    private static void submit(PublishBaseActivity editor, View page) {
        tap(page, R.id.tv_submit);
        // Submitting asks for confirmation, and the positive button sends it.
        tap(dialog(editor, "DialogConfirm"), R.id.btn_positive);
        // the pickers the editor opened stay on Robolectric's started list: wait for the answer's screen
        waitFor("the submission", () -> "提交成功".equals(toast()));
    }

    private List<JSONObject> rows(String title) {
        return server.store().where("publish_contents", r -> title.equals(r.getString("title")));
    }

    @Test
    public void videoIsUploadedAndSubmitted() throws IOException {
        loadUploadCredentials();
        PublishBaseActivity editor = openEditor(R.id.tv_video);
        View page = page(editor, VideoEditFragment.class).getView();

        // The media slot offers a choice: the second item picks a file and is answered with a
        // content URI, while the first, used for audio, opens the recorder.
        tap(page, R.id.rl_video);
        tap(dialog(editor, "select_media"), R.id.tv_second_item);
        Uri video = Uri.parse("content://com.example.gallery/video/31");
        // The content resolver serves 4096 zero bytes for the picked URI, which is what the upload
        // reads.
        shadowOf(editor.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[4096]));
        answer(editor, Activity.RESULT_OK, new Intent().setData(video));
        // The page reaches KEY_PLAY once the video is uploaded.
        waitFor("the video upload", () -> page(editor, VideoEditFragment.class).getEditStatus() == VideoEditFragment.KEY_PLAY);
        fillCoverInfo(editor, page, "膝关节保养");

        submit(editor, page);
        Intent next = nextStarted(editor);
        assertEquals(HealthKnowledgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("提交成功", toast());
        JSONObject row = rows("膝关节保养").get(0);
        // license_status 1 marks a submitted item, against 0 for a draft; genre 3 is video and
        // genre 2 is audio.
        assertEquals(1, row.getIntValue("license_status"));
        assertEquals(3, row.getIntValue("genre"));
        assertEquals(3, row.getIntValue("view_permission"));
        assertTrue(row.getString("content"), row.getString("content").startsWith(server.url() + "oss/media/content/"));
        assertTrue(row.getString("cover_big_img_url").endsWith(".jpg"));
    }

    @Test
    public void recordedAudioIsUploadedAndSubmitted() throws IOException {
        loadUploadCredentials();
        PublishBaseActivity editor = openEditor(R.id.tv_audio);
        View page = page(editor, RecordEditFragment.class).getView();
        tap(page, R.id.rl_video);
        tap(dialog(editor, "select_media"), R.id.tv_first_item);

        // The microphone: 0.1 s of samples every 0.1 s.
        AtomicInteger reads = new AtomicInteger();
        // Each read sleeps 100 ms and returns at most 1600 bytes, so recording runs at about real
        // speed.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                reads.incrementAndGet();
                SystemClock.sleep(100);
                return Math.min(size, 1600);
            }
        });
        // Without the record permission the recorder would not start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        ActivityController<RecordActivity> recorder = Robolectric.buildActivity(RecordActivity.class, asked.intent).setup();
        RecordActivity record = recorder.get();
        click(record, R.id.btn_start);
        // Sixty timer ticks reach the 60 s minimum that the refusal in incompleteItemsAreRefused
        // names, so finishing is allowed.
        for (int i = 0; i < 60; i++) record.mHandler.sendEmptyMessage(0); // the timer's seconds
        // At least two reads ensure samples reached the file before finishing.
        waitFor("the microphone's samples", () -> reads.get() > 1);
        click(record, R.id.btn_finish);
        waitFor("the recording", record::isFinishing);
        Intent recorded = shadowOf(record).getResultIntent();
        assertTrue(new File(recorded.getStringExtra(RecordActivity.FILE_PATH)).length() > 44);
        // The recorder is torn down before the editor receives its result.
        recorder.pause().stop().destroy();

        shadowOf(editor).receiveResult(asked.intent, shadowOf(record).getResultCode(), recorded);
        waitFor("the audio upload", () -> page(editor, RecordEditFragment.class).getEditStatus() == RecordEditFragment.KEY_PLAY);
        fillCoverInfo(editor, page, "失眠的自我调节");

        submit(editor, page);
        assertEquals(HealthKnowledgeActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
        JSONObject row = rows("失眠的自我调节").get(0);
        assertEquals(1, row.getIntValue("license_status"));
        assertEquals(2, row.getIntValue("genre"));
        assertTrue(row.getString("content").startsWith(server.url() + "oss/media/content/"));
        // The stored length is the recorder's MEDIA_LENGTH extra written as a string.
        assertEquals(String.valueOf(recorded.getIntExtra(RecordActivity.MEDIA_LENGTH, 0)), row.getString("length_time"));
    }

    @Test
    public void videoDraftReopenedFromTheDraftBoxIsSubmitted() {
        // The true flag keeps the keys in insertion order.
        JSONObject draft = new JSONObject(true);
        draft.put("uid", "v-draft");
        draft.put("account_id", 1001);
        draft.put("genre", 3);
        draft.put("title", "颈椎操");
        draft.put("content", server.url() + "oss/media/content/neck.mp4");
        draft.put("cover_big_img_url", server.url() + "oss/media/content/neck.jpg");
        draft.put("length_time", "95");
        draft.put("view_permission", 2);
        // license_status 0 makes the row a draft owned by account 1001.
        draft.put("license_status", 0);
        draft.put("update_time", "2026-12-16 08:00:00");
        server.store().insert("publish_contents", draft);

        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        // The list holds two drafts, this one and one already seeded, and the wait also needs rows
        // laid out before the first is read.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("颈椎操", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(list.getChildAt(0).performClick());
        PublishBaseActivity editor = Robolectric.buildActivity(PublishBaseActivity.class, nextStarted(drafts)).setup().get();
        VideoEditFragment video = page(editor, VideoEditFragment.class);
        waitFor("the draft in the editor", () -> {
            pastTapGuard(); // the editor fills its fields 800 ms after the answer
            return video.getEditStatus() == VideoEditFragment.KEY_PLAY;
        });
        assertEquals("颈椎操", ((TextView) video.getView().findViewById(R.id.et_title)).getText().toString());

        submit(editor, video.getView());
        assertEquals(HealthKnowledgeActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
        assertEquals("提交成功", toast());
        JSONObject row = rows("颈椎操").get(0);
        assertEquals(1, row.getIntValue("license_status"));
        // Submitting the draft keeps its content URL, length and view permission; nothing is
        // uploaded again.
        assertEquals(server.url() + "oss/media/content/neck.mp4", row.getString("content"));
        assertEquals("95", row.getString("length_time"));
        assertEquals(2, row.getIntValue("view_permission"));
    }

    /** Drafts stored with view permission 4, which the editors map to a fourth choice, reopen. */
    @Test
    public void draftsWithTheFourthPermissionReopen() {
        // Genres 3 and 2 open with launcher types 1 and 3 respectively, so both the video and the
        // audio editor are tried.
        for (int genre : new int[] {3, 2}) {
            JSONObject draft = new JSONObject(true);
            draft.put("uid", "p4-" + genre);
            draft.put("account_id", 1001);
            draft.put("genre", genre);
            draft.put("title", "权限四" + genre);
            draft.put("view_permission", 4);
            draft.put("license_status", 0);
            server.store().insert("publish_contents", draft);
            AppTestSupport.Host host = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
            // "key_draft" opens the editor on the stored draft with this uid.
            PublishBaseActivity.launcher(host, "p4-" + genre, "key_draft", genre == 3 ? 1 : 3);
            PublishBaseActivity editor = Robolectric.buildActivity(PublishBaseActivity.class, nextStarted(host)).setup().get();
            Fragment page = genre == 3 ? page(editor, VideoEditFragment.class) : page(editor, RecordEditFragment.class);
            waitFor("the draft in the editor", () -> {
                pastTapGuard();
                return ("权限四" + genre).equals(AppTestSupport.textOf(page.getView(), R.id.et_title));
            });
        }
    }

    @Test
    public void leavingAnEditorClosesOrKeepsADraft() {
        // An editor left untouched closes at once on back.
        PublishBaseActivity empty = openEditor(R.id.tv_video);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        PublishBaseActivity editor = openEditor(R.id.tv_audio);
        ((TextView) page(editor, RecordEditFragment.class).getView().findViewById(R.id.et_title)).setText("护眼小贴士");
        // With a title entered, back offers a dialog instead, and its save button stores a draft
        // and opens the draft list.
        editor.onBackPressed();
        tap(dialog(editor, "DF"), R.id.tv_save);
        assertEquals(DraftListActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
        assertEquals("保存草稿成功", toast());
        JSONObject row = rows("护眼小贴士").get(0);
        // The kept draft is stored unsubmitted as audio.
        assertEquals(0, row.getIntValue("license_status"));
        assertEquals(2, row.getIntValue("genre"));
    }

    @Test
    public void incompleteItemsAreRefused() {
        PublishBaseActivity video = openEditor(R.id.tv_video);
        View page = page(video, VideoEditFragment.class).getView();
        // Save needs content and submit needs an uploaded video; each is refused with its own
        // toast.
        tap(page, R.id.tv_save);
        assertEquals("内容不能为空", toast());
        tap(page, R.id.tv_submit);
        assertEquals("请上传视频", toast());
        // Without upload credentials the picked video's upload fails and the slot offers to pick again.
        tap(page, R.id.rl_video);
        tap(dialog(video, "select_media"), R.id.tv_second_item);
        Uri clip = Uri.parse("content://com.example.gallery/video/32");
        shadowOf(video.getContentResolver()).registerInputStream(clip, new ByteArrayInputStream(new byte[1024]));
        answer(video, Activity.RESULT_OK, new Intent().setData(clip));
        // Without credentials the upload fails; the page returns to KEY_EDIT and shows the failure
        // area.
        waitFor("the failed upload", () -> page(video, VideoEditFragment.class).getEditStatus() == VideoEditFragment.KEY_EDIT);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_fail).getVisibility());

        PublishBaseActivity audio = openEditor(R.id.tv_audio);
        tap(page(audio, RecordEditFragment.class).getView(), R.id.tv_submit);
        assertEquals("请上传音频", toast());

        // A recording under 60 s cannot be finished.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertFalse(record.findViewById(R.id.btn_retry).isShown()); // nothing to retry before recording
        click(record, R.id.btn_start);
        click(record, R.id.btn_finish);
        assertTrue(AppTestSupport.text(dialog(record, "DialogConfirm")).contains("60s以上的音频文件才可以发布哦"));
        assertFalse(record.isFinishing());
        // No refusal above stored anything: the only rows left are of genre 1, which the check
        // excludes.
        assertTrue(server.store().where("publish_contents", r -> r.getIntValue("genre") != 1).isEmpty());
    }

    @Test
    public void aFailedCoverUploadClosesTheUploadingDialog() throws IOException {
        PublishBaseActivity editor = openEditor(R.id.tv_video); // without upload credentials
        pickCover(editor, page(editor, VideoEditFragment.class).getView());
        // The failed cover upload ends with this toast; after idle the loading dialog must be
        // gone.
        waitFor("the failed upload", () -> "请上传jpg\\png\\gif格式的图片".equals(toast()));
        AppTestSupport.idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("DialogLoading"));
    }

    /** A tick that was on its way when the recording paused does not count. */
    @Test
    public void aPausedRecordingCountsNoMoreSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        click(record, R.id.btn_start);
        // The tick is queued before the pause and only runs at idle.
        record.mHandler.sendEmptyMessage(0); // the timer's tick, still on its way
        assertTrue(record.findViewById(R.id.btn_start).performClick()); // pause
        String shown = AppTestSupport.textOf(record.getWindow().getDecorView(), R.id.tv_time);
        AppTestSupport.idle();
        assertEquals("开始", AppTestSupport.textOf(record.getWindow().getDecorView(), R.id.tv_start));
        // The time shown at the pause is unchanged after idle, so the queued tick was ignored.
        assertEquals(shown, AppTestSupport.textOf(record.getWindow().getDecorView(), R.id.tv_time));
        // Stops the shared recorder instance that btn_start started.
        IdealRecorder.getInstance().stop();
    }

    @Test
    public void liveQuestionnaireOpensOnlyOpenOnes() {
        AppTestSupport.Host list = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
        // Opens live broadcast 1622 from a plain host, as its list would.
        LiveBroadcastActivity.launcher(list, 1622);
        LiveBroadcastActivity live = Robolectric.buildActivity(LiveBroadcastActivity.class, nextStarted(list)).setup().get();
        waitFor("the broadcast", () -> !AppTestSupport.textOf(live.getWindow().getDecorView(), R.id.tv_title).isEmpty());
        click(live, R.id.tv_question);
        RecyclerView items = dialog(live, "DF").findViewById(R.id.rv_item);
        // Three questionnaires: the first open, the second already answered, the third expired.
        waitFor(() -> items.getChildCount() == 3);
        assertEquals("讲座满意...\n（已答）\n", AppTestSupport.text(items.getChildAt(1)));

        assertTrue(items.getChildAt(1).performClick());
        // The answered and the expired rows only toast; just the open one starts a screen.
        assertEquals("您已回答过该问卷", toast());
        assertTrue(items.getChildAt(2).performClick());
        assertEquals("问卷已过期", toast());
        assertTrue(items.getChildAt(0).performClick());
        Intent page = nextStarted(live);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The open questionnaire loads in the common web view at a URL ending in its id, 1641.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("questionnaire?id=1641"));
    }
}
