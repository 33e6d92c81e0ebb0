/*
 * Records microphone audio into a timestamped WAV file through the IdealRecorder singleton, then
 * hands the file path and the recorded seconds back to the caller as the activity result. The
 * shared state is mRecordStatus, which moves between STOPPED, WORKING and PAUSE. The start button,
 * finish, retry, back and the lifecycle hooks all read and change it. A one-second Timer posts
 * ticks to mHandler, which counts seconds only while WORKING. Start goes through a chain of
 * permission requests that ends in startRecordWithPermission. Finish needs at least MIN_LENGTH
 * seconds, then stops the recorder, and the file callback sets the result and closes the screen.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.common.ToastHelper;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.PermissionsUtil;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;
import com.evnonor.internet_hospital_doctor.common.widget.RecordWheelView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.file.AudioFileHelper;

public class RecordActivity extends FragmentActivity {

    /**
     * Result extra keys: FILE_PATH carries the absolute path of the WAV file and MEDIA_LENGTH the
     * counted seconds as an int.
     */
    public static final String FILE_PATH = "file_path";
    public static final String MEDIA_LENGTH = "media_length";

    /**
     * Counted only by mHandler. Pausing keeps it; only a confirmed retry resets it to 0. Finish
     * and the MAX_LENGTH checks both read it.
     */
    private int mRecordedSeconds;
    /**
     * volatile because the Timer thread reads it in TimerTask.run while the UI thread writes it.
     */
    private volatile int mRecordStatus;
    /**
     * Created for each session by startTheTimer. It is cancelled and set to null by a confirmed
     * retry and by onDestroy.
     */
    private Timer mTimer;
    private IdealRecorder mIdealRecorder;
    private IdealRecorder.RecordConfig mRecordConfig;

    @BindView(R.id.btn_start)
    ImageView btnStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_wheel1)
    RecordWheelView ivWheel1;
    @BindView(R.id.iv_wheel2)
    RecordWheelView ivWheel2;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.vg_finish)
    LinearLayout vgFinish;
    @BindView(R.id.vg_retry)
    LinearLayout vgRetry;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    ConstraintLayout toolBar;

    /**
     * STOPPED is 0, so the int field's default value makes a new activity start out stopped.
     */
    private final int RECORD_STATUS_STOPPED = 0;
    private final int RECORD_STATUS_WORKING = 1;
    private final int RECORD_STATUS_PAUSE = 2;

    /**
     * Lower bound in seconds for finishing (60 is one minute). MAX_LENGTH, 3600, is one hour.
     */
    private int MIN_LENGTH = 60;
    private final int MAX_LENGTH = 3600;

    /**
     * The Timer thread cannot touch views, so each tick is posted here. Each message handled while
     * WORKING adds exactly one second. At MAX_LENGTH the recording is paused and the user is told.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Ticks already queued when a pause happens are dropped here, so the count freezes at
            // the moment of pausing.
            if (mRecordStatus != RECORD_STATUS_WORKING) {
                return;
            }
            // The pre-increment shows the new value. For example, the tick after 59 shows 60,
            // which meets MIN_LENGTH.
            tvTime.setText(TimerUtils.getTime(++mRecordedSeconds));
            // At 3600 the status becomes PAUSE. Later ticks are ignored, and
            // startRecordWithPermission refuses to resume.
            if (mRecordedSeconds >= MAX_LENGTH) {

                pauseRecord();
                new CommonDialogConfirm.Builder()
                    .content("录音长度不可超过1小时，已停止录音")
                    .negativeMenuText("确定").build().show(getSupportFragmentManager(), "DialogConfirm");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Views must be bound before init(), which writes to several of them.
        ButterKnife.bind(this);
        init();
    }

    int REQUEST_CODE_CONTACT = 101;

    private void init() {
        Intent intent = getIntent();
        if(intent.hasExtra("record_type")){
            MIN_LENGTH = 60;
        }

        ivBack.setImageResource(R.mipmap.icon_leftarrow_common_gray);
        tvTitle.setText("录音");
        tvTitle.setTextColor(Color.BLACK);
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_fff6f6f6));
        StatusBarUtil.setStatusColor(this, R.color.color_fff6f6f6);
        tvTime.setText(TimerUtils.getTime(mRecordedSeconds));
        // The singleton gets a context before getInstance is used to configure it.
        IdealRecorder.getInstance().init(this);
        mIdealRecorder = IdealRecorder.getInstance();
        // Mono 16-bit PCM at 8000 Hz is 16000 bytes of sample data per second, so a full hour is
        // about 57.6 MB.
        mRecordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC,
            8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    /**
     * Finish and retry grow from zero to full size about their centre over 200 ms. fillAfter is
     * false because setVisibility(VISIBLE) keeps them shown once the animation ends.
     */
    private void showBtn() {

        float pivotXValue;
        float pivotYValue;
        ScaleAnimation scaleAnimation;
        int durationTime;

        pivotXValue = 0.5f;
        pivotYValue = 0.5f;
        scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue);
        durationTime = 200;

        scaleAnimation.setDuration(durationTime);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatCount(0);

        vgRetry.startAnimation(scaleAnimation);
        vgFinish.startAnimation(scaleAnimation);
        vgFinish.setVisibility(View.VISIBLE);
        vgRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Fires immediately and then every 1000 ms on the Timer's own thread. It forwards only WORKING
     * ticks, as messages, because views may only be changed on the UI thread.
     */
    private void startTheTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                switch (mRecordStatus) {
                    case RECORD_STATUS_WORKING:
                        mHandler.sendEmptyMessage(0);
                        break;
                    default:
                        break;
                }
            }
        }, 0L, 1000L);
    }

    /**
     * Starts a new session: it shows finish and retry, starts ticking, switches the UI and status
     * to WORKING, then points the recorder at a fresh file and starts it with a 200 ms volume
     * interval.
     */
    private void startRecord() {

        showBtn();
        startTheTimer();

        resumeRecord();

        mIdealRecorder.setRecordFilePath(getSaveFilePath());
        mIdealRecorder.setRecordConfig(mRecordConfig).setVolumeInterval(200);
        mIdealRecorder.start();
    }

    /**
     * Called by the start toggle, the one-hour limit, finish, retry, back and onStop. Calling it
     * while already paused just applies the same state again.
     */
    private void pauseRecord() {

        mRecordStatus = RECORD_STATUS_PAUSE;
        tvStart.setText("开始");
        btnStart.setBackgroundResource(R.mipmap.record_start);
        stopPlayWheel();
        mIdealRecorder.pause();
    }

    private void resumeRecord() {

        playWheel();
        mRecordStatus = RECORD_STATUS_WORKING;
        tvStart.setText("暂停录音");
        btnStart.setBackgroundResource(R.mipmap.record_stop);
        mIdealRecorder.resume();
    }

    /**
     * Status is set to STOPPED before stop(), so the onBackPressed call inside the callback exits
     * through super.onBackPressed instead of showing the discard dialog. The result is set and the
     * screen closed on the UI thread through runOnUiThread.
     */
    private void finishRecord() {

        mRecordStatus = RECORD_STATUS_STOPPED;
        mIdealRecorder.setFileChangeCallback(new AudioFileHelper.FileChangeCallback() {

            @Override
            public void onSuccess(String filePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra(FILE_PATH, filePath);
                        intent.putExtra(MEDIA_LENGTH, mRecordedSeconds);
                        setResult(Activity.RESULT_OK, intent);

                        //关闭当前界面
                        onBackPressed();
                    }
                });
            }
        });

        mIdealRecorder.stop();
    }

    private void playWheel() {
        ivWheel1.play();
        ivWheel2.play();
    }
    private void stopPlayWheel() {
        ivWheel1.stop();
        ivWheel2.stop();
    }

    /**
     * On API 30 (R) and above the folder is under the app's first external files directory for
     * DCIM. Below that it is under the shared external storage root. Both paths end in
     * /DCIM/Audio/, and the file is named after the current epoch milliseconds with a .wav
     * extension.
     */
    private String getSaveFilePath() {

        String dirPath ;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dirPath = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + "/DCIM/Audio/";
        } else {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Audio/";
        }
        /**
         * 判断文件夹是否存在
         */
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dirPath, System.currentTimeMillis() + ".wav");

        return file.getAbsolutePath();
    }

    /**
     * The start button's state machine, run once permissions are granted. STOPPED starts a
     * session, WORKING pauses and PAUSE resumes. The limit check comes first, so a count of 3600
     * blocks every transition. If the record-audio check through PermissionsUtil returns false,
     * nothing starts here.
     */
    private void startRecordWithPermission(){
        if(mRecordedSeconds >= MAX_LENGTH){
            new CommonDialogConfirm.Builder()
                .content("录音长度不可超过1小时")
                .positiveMenuText("确定").build().show(getSupportFragmentManager(), "DialogConfirm");
            return;
        }
        if (mRecordStatus == RECORD_STATUS_STOPPED) {

            if (PermissionsUtil.checkAndRequestForPermissions(RecordActivity.this,
                0, Manifest.permission.RECORD_AUDIO)) {

                startRecord();
            }
        } else if (mRecordStatus == RECORD_STATUS_WORKING) {

            pauseRecord();
        } else if (mRecordStatus == RECORD_STATUS_PAUSE) {

            resumeRecord();
        }
    }

    @OnClick({R.id.btn_start, R.id.btn_finish, R.id.btn_retry,R.id.iv_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.btn_start:
                // Results come back through onRequestPermissionsResult to MPermission, which calls
                // the handlers annotated for request codes 101 and 102.
                PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(RecordActivity.this);
                break;

            case R.id.btn_finish:

                // Saved before the forced pause, so "continue" resumes only a recording that was
                // running, not one the user had paused.
                boolean isRecording = (mRecordStatus == RECORD_STATUS_WORKING);
                pauseRecord();
                // For example, at 45 seconds the dialog appears and the recording stays paused
                // unless it was running and the user continues. At 60 or more, finishRecord runs.
                if (mRecordedSeconds < MIN_LENGTH) {
                    new CommonDialogConfirm.Builder()
                        .content("60s以上的音频文件才可以发布哦")
                        .positiveMenuText("继续录音").callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            super.buttonLeft(v);
                            if (isRecording) {

                                resumeRecord();
                            }
                        }
                    }).build().show(getSupportFragmentManager(), "DialogConfirm");
                } else {

                    finishRecord();
                }
                break;

            case R.id.btn_retry: {

                // As with finish, cancelling the retry resumes only if the recording was running
                // before this tap.
                boolean isRecorded = (mRecordStatus == RECORD_STATUS_WORKING);
                pauseRecord();
                new CommonDialogConfirm.Builder()
                    .content("确定要重录吗？")
                    .positiveMenuText("确定").negativeMenuText("取消").callback(new BaseDialogFragment.BaseDialogCallback() {

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        if (isRecorded) {

                            resumeRecord();
                        }
                    }

                    @Override
                    public void buttonRight(View view) {
                        super.buttonLeft(view);

                        // A confirmed retry stops the recorder and drops the timer, so the next
                        // start builds a new Timer and a new file. pauseRecord resets the button
                        // and wheels, and only then is the status forced back to STOPPED.
                        mRecordedSeconds = 0;
                        tvTime.setText(TimerUtils.getTime(mRecordedSeconds));
                        mIdealRecorder.stop();
                        vgFinish.setVisibility(View.GONE);
                        vgRetry.setVisibility(View.GONE);

                        mTimer.cancel();
                        mTimer = null;

                        pauseRecord();
                        mRecordStatus = RECORD_STATUS_STOPPED;
                    }
                }).build().show(getSupportFragmentManager(), "DialogConfirm");
            }
            break;

            default:
                break;
        }
    }

    /**
     * Granting request 101 moves on to the record-audio request. Granting 102 goes on to
     * startRecordWithPermission.
     */
    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();
        PermissionRequestUtil.requestRecordAudioPermissionActivity(RecordActivity.this);
    }

    @OnMPermissionGranted(102)
    public void onBasicPermissionSuccess1() {
        PermissionsTipPopUtil.close();
        startRecordWithPermission();
    }

    /**
     * A denial only shows a toast. "Never ask again" opens the settings dialog instead, for both
     * request codes.
     */
    @OnMPermissionDenied(101)
    public void onBasicPermissionFailed() {
        try {
            ToastHelper.showToast(RecordActivity.this, "权限未授权，部分功能可能无法正常运行！");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionNeverAsk() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(RecordActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnMPermissionDenied(102)
    public void onBasicPermissionFailed1() {
        try {
            ToastHelper.showToast(RecordActivity.this, "权限未授权，部分功能可能无法正常运行！");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    @OnMPermissionNeverAskAgain(102)
    public void onBasicPermissionFailed11() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(RecordActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * 请注意：这里很重要，必须把授权结果传递到到 MPermission中，
         * 让我们的 OnMPermissionGranted 与 OnMPermissionDenied 有效。
         */
        MPermission.onRequestPermissionsResult(RecordActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {

        // STOPPED covers not yet started, after a confirmed retry and after finishRecord, and in
        // each case the screen closes with no prompt.
        if (mRecordStatus == RECORD_STATUS_STOPPED) {

            super.onBackPressed();
            return;
        }

        // "放弃" finishes with no result set. "继续录音" resumes only if the recording was running when
        // back was pressed.
        boolean isRecorded = (mRecordStatus == RECORD_STATUS_WORKING);
        pauseRecord();
        new CommonDialogConfirm.Builder()
            .content("你的录音未保存，确认放弃吗？")
            .positiveMenuText("继续录音").negativeMenuText("放弃").callback(new BaseDialogFragment.BaseDialogCallback() {

            @Override
            public void buttonLeft(View view) {
                super.buttonLeft(view);
                RecordActivity.this.finish();
            }

            @Override
            public void buttonRight(View view) {
                super.buttonLeft(view);
                if (isRecorded) {

                    resumeRecord();
                }
            }
        }).build().show(getSupportFragmentManager(), "DialogConfirm");
    }


    /**
     * Pausing here keeps the recording from running while the screen is hidden. The timer keeps
     * ticking, but its ticks are ignored while paused.
     */
    @Override
    protected void onStop() {

        super.onStop();
        if (mRecordStatus != RECORD_STATUS_STOPPED) {

            pauseRecord();
        }
    }

    /**
     * Cancelling the timer stops further ticks. The file callback is detached before stop(), so
     * stopping an active session here does not run the finish path that sets a result and closes
     * the screen.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (mTimer != null) {

            mTimer.cancel();
            mTimer = null;
        }
        mIdealRecorder.setFileChangeCallback(null);
        if (mRecordStatus != RECORD_STATUS_STOPPED) {

            mIdealRecorder.stop();
        }
    }
}
