/*
 * Drives the screen for publishing a voice post: the user records or picks an audio file, it is
 * uploaded with progress shown, a cover image is chosen and uploaded, and a title, abstract,
 * keywords and a view permission are entered. A single editStatus value (0 empty, KEY_UPLOADING,
 * KEY_PLAY after success, KEY_EDIT after failure) is set only by the set*Status helpers, which
 * also switch the visible panels, and click handling reads it to decide what is allowed. Results
 * from the recorder, the audio gallery and the image picker all come back through
 * onActivityResult, which feeds preUploadVideo or the presenter's image upload. The host activity
 * must be a PublishBaseActivity, which gathers this fragment's data through getPageInfo,
 * getVideoUrl and getLengthTime to save or submit.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.audioplayer.MusicPlayerHelper;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PublishConfirmDialog;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.VideoEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.VideoEditPresenter;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import sj.mblog.L;

public class RecordEditFragment extends MVPCompatFragmentImpl<VideoEditPresenter> implements VideoEditContract.View {

    private static final int VIDEO = 124;
    public static final String PUBLISH_READ_VIDEO = "publish_read_video";
    private static final int KEY_SELECT_PHOTO = 200;
    /**
     * Request code for the statement screen; its OK result submits the content and records that
     * the statement has been read under PUBLISH_READ_VIDEO.
     */
    private final int REQ_CODE_STATEMENT = 250;
    public static final int REQUEST_CODE_RECORD = 300;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.tv_permission_hint)
    TextView tvPermissionHint;
    @BindView(R.id.et_content)
    EditText etAbstract;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_len)
    TextView tvLen;
    @BindView(R.id.tv_progress_count)
    TextView tvProgressCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_cover_publish)
    ImageView ivCoverPublish;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;
    @BindView(R.id.music_seek_bar)
    SeekBar musicSeekBar;
    @BindView(R.id.MusicTime)
    TextView musicTime;
    @BindView(R.id.MusicTotal)
    TextView musicTotal;
    @BindView(R.id.play_layout)
    LinearLayout playLayout;
    @BindView(R.id.iv_uploading)
    ImageView ivUploading;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    @BindView(R.id.iv_upload_status)
    ImageView ivUploadStatus;

    @BindView(R.id.tv_upload_status)
    TextView tvUploadStatus;

    @BindView(R.id.upload_tips_layout)
    LinearLayout uploadTipsLayout;
    @BindView(R.id.upload_view)
    LinearLayout uploadView;
    @BindView(R.id.upload_by_local)
    LinearLayout uploadByLocal;

    /**
     * Upper limit in megabytes, compared against formatFileSize's result in preUploadVideo.
     */
    public static final int KEY_VIDEO_MAX_SIZE = 500;
    /**
     * editStatus values: 0 means nothing is uploaded, KEY_UPLOADING an upload is running, KEY_PLAY
     * the audio is uploaded and playable, KEY_EDIT the last upload failed and a new file may be
     * chosen.
     */
    public static final int KEY_UPLOADING = 3;
    public static final int KEY_UPLOAD_SUCCEED = 100;
    public static final int KEY_PLAY = 1;
    public static final int KEY_EDIT = 2;

    /**
     * Index into VideoEditFragment.PERMISSION_ITEMS of the chosen permission, or -1 while none is
     * chosen; getPermissionForParam turns it into the value sent to the server.
     */
    private int mPermission = -1;
    private String mSmallUrl;
    private String mBigPhotoUrl;
    /**
     * Audio length in whole seconds, set by setVideoUrl or by getVideoLength after a successful
     * upload.
     */
    private int lengthTime;

    /**
     * Restores an already uploaded audio; only when both URL and cover are non-empty is the length
     * shown and the view put into the uploaded state, otherwise it falls back to the empty state.
     * It touches the bound views, so it must run after they are bound.
     */
    public void setVideoUrl(String videoUrl, String coverUrl, int lengthTime) {
        this.mVideoUrl = videoUrl;
        this.mCover = coverUrl;
        this.lengthTime = lengthTime;
        if (!TextUtils.isEmpty(mVideoUrl) && !TextUtils.isEmpty(mCover)) {
            // TimerUtils formats the stored seconds for the length label.
            String time = TimerUtils.getTime(lengthTime);
            L.e(time);
            tvLen.setText(time);
            setUploadSucceed();
        }else{
            setDefaultStatus();
        }
    }

    public void setCoverUrl(String coverUrl) {
        this.mCover = coverUrl;
    }

    private String mVideoUrl;
    private MusicPlayerHelper mMusicPlayerHelper;
    private String mCover;
    private String mAudioUrl;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_audio_edit;
    }

    public static RecordEditFragment newInstance() {
        RecordEditFragment recordEditFragment = new RecordEditFragment();
        Bundle args = new Bundle();
        recordEditFragment.setArguments(args);
        return recordEditFragment;
    }

    @Override
    public void progressUpdate() {

    }

    /**
     * Subscription of the running audio upload, kept so cancelUploadVideo can dispose it from
     * delete, the back dialog or onDetach.
     */
    private Disposable disposable;
    private PublishBaseActivity activity;
    private int editStatus = 0;

    @Override
    protected void initView() {
        tvTitle.setText("发布语音");

        etKeyword.setHint("请给语音打上标签，如“青光眼”，“科普”");
        etAbstract.setHint("请输入语音摘要，帮助读者快速了解内容");

        setSeekBarColor(musicSeekBar, getResources().getColor(R.color.blue));

        // Casting here makes the host activity a hard requirement; the save, submit and back flows
        // all call into it.
        activity = ((PublishBaseActivity) getActivity());

        // mVideoUrl can already be set by setVideoUrl before the view exists, so the initial
        // layout depends on it.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            setVideoNormalStatus();
        } else {
            // mMusicPlayerHelper is still null at this point, which is why setDefaultStatus checks
            // it before pausing.
            setDefaultStatus();
        }

        // Caps the abstract at 2000 characters at input time; the title has no filter and is cut
        // back by mTitleWatcher instead.
        etAbstract.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});

        EditTextUtils.editTextSlide(etKeyword);
        EditTextUtils.editTextSlide(etAbstract);
        etAbstract.addTextChangedListener(mTextWatcher);
        etKeyword.addTextChangedListener(mTextWatcher);
        etTitle.addTextChangedListener(mTitleWatcher);

        // Sets the save button's initial opacity from whatever data is already present.
        setupSaveBtn();

        // The helper drives the seek bar itself; the listener only mirrors the current and total
        // times into the two labels.
        mMusicPlayerHelper = new MusicPlayerHelper(musicSeekBar);
        mMusicPlayerHelper.setProcessListener(new MusicPlayerHelper.ProcessListener() {
            @Override
            public void onChange(int currentPos, int duration) {
                Log.i("luzhining", "currentTime:" + currentPos + "  duration:" + duration);
                musicTime.setText(TimerUtils.formatAudioTime(currentPos));
                musicTotal.setText(TimerUtils.formatAudioTime(duration));
            }
        });

    }

    /**
     * Shows the player and delete button without changing editStatus; used when an existing audio
     * is kept after an upload is cancelled.
     */
    private void setVideoNormalStatus() {
        playLayout.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);
        ivUploading.setVisibility(View.GONE);
    }

    /**
     * Resets to the empty state, stopping playback first so the play icon does not stay on pause,
     * and zeroes the seek bar.
     */
    private void setDefaultStatus() {
        editStatus = 0;
        playLayout.setVisibility(View.GONE);
        if (mMusicPlayerHelper != null && mMusicPlayerHelper.isPlaying()) {
            mMusicPlayerHelper.pause();
            changePlayStatus(false);
        }
        musicSeekBar.setProgress(0);
        llDefault.setVisibility(View.VISIBLE);

        ivCover.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivUploading.setVisibility(View.GONE);
        tvLen.setVisibility(View.GONE);
    }

    /**
     * Shows the progress bar and percentage; the delete button is hidden here but startUploadVideo
     * makes it visible again so the upload can be cancelled.
     */
    private void setUploadingStatus() {
        editStatus = KEY_UPLOADING;
        playLayout.setVisibility(View.GONE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        tvProgress.setVisibility(View.VISIBLE);
        tvProgressCount.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivUploading.setVisibility(View.VISIBLE);
        tvLen.setVisibility(View.GONE);
    }

    /**
     * The activity check skips the view changes when the upload callback arrives after the
     * fragment has left its activity.
     */
    private void setUploadFail() {
        if (getActivity() == null) {
            return;
        }
        editStatus = KEY_EDIT;
        playLayout.setVisibility(View.GONE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.GONE);
        ivUploading.setVisibility(View.GONE);
        tvLen.setVisibility(View.GONE);
    }

    /**
     * Sets KEY_PLAY, which stops taps on the audio area from opening the chooser again until the
     * audio is deleted.
     */
    private void setUploadSucceed() {
        editStatus = KEY_PLAY;
        playLayout.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);
        ivUploading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player together with the view; mMusicPlayerHelper is created in initView,
        // so the view must have been created first.
        mMusicPlayerHelper.destroy();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected VideoEditPresenter createPresenter() {
        return new VideoEditPresenter();
    }

    @OnClick({R.id.tv_submit, R.id.iv_back, R.id.tv_save, R.id.iv_delete, R.id.iv_player, R.id.rl_video, R.id.iv_cover_publish,R.id.iv_back_by_upload,
            R.id.upload_by_local, R.id.vg_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // While uploading, confirming both disposes the upload and clears the URL;
                // otherwise only the URL is cleared. In both cases the player source set earlier
                // is not reset.
                if (editStatus == KEY_UPLOADING) {
                    new CommonDialogConfirm.Builder().content("音频上传中，确定取消吗？").negativeMenuText("取消").positiveMenuText("确认").callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            cancelUploadVideo();
                            mVideoUrl = "";
                            setDefaultStatus();
                            setupSaveBtn();
                        }
                    }).build().show(getFragmentManager(), "DialogConfirm");
                } else {
                    new CommonDialogConfirm.Builder().title("提交删除").content("确认删除上传的音频吗?").negativeMenuText("取消").positiveMenuText("确认").callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            mVideoUrl = "";
                            setDefaultStatus();
                            setupSaveBtn();
                        }
                    }).build().show(getFragmentManager(), "DialogConfirm");
                }
                break;
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_save:
                // This check is narrower than hasData: text only in the abstract or keywords makes
                // the button look enabled but still produces the empty-content toast.
                if (TextUtils.isEmpty(mVideoUrl) && TextUtils.isEmpty(etTitle.getText().toString().trim()) && TextUtils.isEmpty(mBigPhotoUrl)) {
                    showToast("内容不能为空");
                    return;
                }
                // Saving is refused mid-upload, since mVideoUrl would still be empty or point to
                // the previous file.
                if (KEY_UPLOADING == editStatus) {
                    showToast("音频上传中，请稍后");
                    return;
                }
                activity.createContent();
                break;
            case R.id.tv_submit:
                // checkData with true shows a toast for the first missing field and stops; the
                // dialog's right button submits, the left one saves as draft through the activity.
                if (checkData(true)) {
                    PublishConfirmDialog dialog = new PublishConfirmDialog();
                    dialog.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            activity.submitContent();
                        }

                        @Override
                        public void buttonLeft(View v) {
                            super.buttonLeft(v);
                            activity.confirmSave();
                        }
                    });
                    dialog.show(getFragmentManager(), "DialogConfirm");
                }
                break;
            case R.id.vg_permission:
                BottomSelectorDialogFragment permissionSelectorDF = new BottomSelectorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArray("values", VideoEditFragment.PERMISSION_ITEMS);
                permissionSelectorDF.setArguments(bundle);
                permissionSelectorDF.show(getFragmentManager(), "DF");
                // The current selection is passed so the sheet can mark it; -1 means nothing is
                // preselected.
                permissionSelectorDF.setSelectPosition(mPermission);
                permissionSelectorDF.setBackAction(new BottomSelectorDialogFragment.IBackAction() {
                    @Override
                    public void click(int position, String value) {
                        tvPermission.setText(value);
                        // The list position is stored, not the server value; the mapping happens
                        // in getPermissionForParam.
                        mPermission = position;
                        tvPermissionHint.setVisibility(View.INVISIBLE);
                        setupSaveBtn();
                    }
                });
                break;
            case R.id.upload_by_local:
                toMedia();
                break;
            case R.id.iv_player:
                if (mMusicPlayerHelper.isPlaying()) {
                    mMusicPlayerHelper.pause();
                    changePlayStatus(false);
                } else {
                    mMusicPlayerHelper.play();
                    changePlayStatus(true);
                }
                break;
            case R.id.rl_video:
                // The chooser opens only when nothing is uploaded (0) or the last upload failed
                // (KEY_EDIT); taps during upload or after success do nothing.
                if (editStatus == 0) {
                    chooseVideo();
                } else if (editStatus == KEY_EDIT) {
                    chooseVideo();
                }
                break;
            case R.id.iv_cover_publish:
                launcherImagePicker();
                break;
            // Leaves the upload tips page opened by changeUploadPage, restoring the main view and
            // status bar colour.
            case R.id.iv_back_by_upload:
                uploadView.setVisibility(View.VISIBLE);
                uploadTipsLayout.setVisibility(View.GONE);
                StatusBarUtil.setStatusColor(getActivity(), R.color.app_color);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MPermission dispatches the result to the methods annotated with the matching request
        // code, here 101.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        Log.e("onBasicPermissionSuccess", "onBasicPermissionSuccess--->");
        PermissionsTipPopUtil.close();
        launcherImagePicker();
    }

    @OnMPermissionDenied(101)
    public void onBasicPermissionFailed() {
        try {
            ToastHelper.showToast(getContext(), "权限未授权，部分功能可能无法正常运行！");
            Log.e("onBasicPermissionFailed", "onBasicPermissionFailed--->");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionNeverAsk() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the data the host activity needs for saving or submitting, reading the current text
     * fields at call time. genre is fixed at 2 for this screen, and an unchosen permission (-1)
     * maps to 1.
     */
    public KnowledgeEditorFragment.CoverInfo getPageInfo() {
        String title = etTitle.getText().toString().trim();
        String content = etAbstract.getText().toString().trim();
        KnowledgeEditorFragment.CoverInfo coverInfo = new KnowledgeEditorFragment.CoverInfo();
        coverInfo.title = title;
        coverInfo.content = content;
        coverInfo.bigPhotoUrl = mBigPhotoUrl;
        coverInfo.smallPhotoUrl = mSmallUrl;
        coverInfo.keyword = etKeyword.getText().toString().trim();
        coverInfo.genre = 2;
        coverInfo.permission = getPermissionForParam(mPermission);
        coverInfo.fileUrl = mVideoUrl;
        return coverInfo;
    }

    /**
     * 检测是否有数据
     */
    private boolean hasData() {
        // Any one non-empty field counts; the checks stop at the first hit, so the order only
        // affects speed.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            return true;
        }
        String title = etTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            return true;
        }
        String content = etAbstract.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            return true;
        }
        String keyword = etKeyword.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            return true;
        }
        return !TextUtils.isEmpty(mBigPhotoUrl);
    }

    /**
     * Checks in the order audio, title, cover, permission, and with check true only the first
     * missing item is reported. Abstract and keywords are optional.
     */
    private boolean checkData(boolean check) {
        if (TextUtils.isEmpty(mVideoUrl)) {
            if (check) {
                showToast("请上传音频");
            }
            return false;
        }
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            if (check) {
                showToast("请输入标题");
            }
            return false;
        }
        if (TextUtils.isEmpty(mBigPhotoUrl)) {
            if (check) {
                showToast("请上传封面图");
            }
            return false;
        }
        if (mPermission == -1) {
            if (check) {
                showToast("请选择权限");
            }
            return false;
        }
        return true;
    }

    /**
     * Fills the form from a stored post; the server permission is mapped back to a list index, the
     * inverse of getPermissionForParam, so server 3 becomes index 0 and 4 becomes index 3.
     */
    public void setCoverInfo(ResContentInfo.DataBean info) {
        etTitle.setText(info.getTitle());

        etAbstract.setText(info.getAbstract_ctn());
        etKeyword.setText(info.getKeyword());
        int permission = info.getView_permission();
        switch (permission) {
            case 1:
                mPermission = 1;
                break;
            case 2:
                mPermission = 2;
                break;
            case 3:
                mPermission = 0;
                break;
            case 4:
                mPermission = 3;
                break;
            // An unknown server value leaves mPermission unchanged, so the range check below may
            // skip updating the label.
            default:
                break;
        }
        if (mPermission >= 0 && mPermission < VideoEditFragment.PERMISSION_ITEMS.length) {
            tvPermissionHint.setVisibility(View.INVISIBLE);
            tvPermission.setText(VideoEditFragment.PERMISSION_ITEMS[mPermission]);
        }

        mBigPhotoUrl = info.getCover_big_img_url();
        // mCover follows the big image so the activity sees the same cover URL.
        mCover = info.getCover_big_img_url();
        mSmallUrl = info.getCover_sm_img_url();

        // The stored audio URL is loaded into the player here, but mVideoUrl is not set, so
        // hasData and checkData still see no audio unless setVideoUrl is also called.
        // mMusicPlayerHelper must exist, so this has to run after initView.
        mAudioUrl = info.getContent();
        mMusicPlayerHelper.setAudioSource(mAudioUrl);

        //设置封面图
        if (!TextUtils.isEmpty(mBigPhotoUrl)) {
            GlideUtils.loadCornerImage(getContext(), mBigPhotoUrl, ivCoverPublish);
        }
    }

    private void launcherImagePicker() {
        // ImagePicker is a shared singleton, so every option is set again on each launch instead
        // of relying on earlier state.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        // Single image, cropped to a 720 by 350 focus box; the result comes back under
        // KEY_SELECT_PHOTO.
        imagePicker.setFocusWidth(720);
        imagePicker.setFocusHeight(350);
        imagePicker.setShowCamera(true);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, KEY_SELECT_PHOTO);
    }

    public int getEditStatus() {
        return editStatus;
    }

    @Override
    public void uploadVideoSucceed(String videoUrl) {
        showToast("音频上传成功");
        mVideoUrl = videoUrl;
    }

    private void chooseVideo() {
        SelectMediaDialogFragment chooseMediaDF = new SelectMediaDialogFragment();
        chooseMediaDF.setFirstItemText("录音");
        chooseMediaDF.setSecondItemText("上传文件");
        chooseMediaDF.show(getFragmentManager(), "select_media");
        // The first item starts RecordActivity, the second switches to the upload tips page, from
        // which upload_by_local opens the audio gallery.
        chooseMediaDF.setBackAction(new SelectMediaDialogFragment.ISelectAction() {
            @Override
            public void openCamera() {
                Intent intent = new Intent(getContext(), RecordActivity.class);
                startActivityForResult(intent, REQUEST_CODE_RECORD);
            }

            @Override
            public void openMedia() {
                changeUploadPage();
            }
        });
    }

    @Override
    public void uploadSucceed(String bigPhotoUrl, String smallPhotoUrl) {
        showToast("上传图片成功");
        mBigPhotoUrl = bigPhotoUrl;
        mCover = bigPhotoUrl;
        mSmallUrl = smallPhotoUrl;
        activity.updateCover();
        GlideUtils.loadCornerImage(getContext(), mBigPhotoUrl, ivCoverPublish);
        setupSaveBtn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its code, first returns from the upload tips page to the main
        // view.
        uploadView.setVisibility(View.VISIBLE);
        uploadTipsLayout.setVisibility(View.GONE);
        StatusBarUtil.setStatusColor(getActivity(), R.color.app_color);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code passed to forResult in toMedia; only the first selected
                // item is uploaded.
                case 188: //音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    L.e(selectList.size());
                    if (!selectList.isEmpty()) {
                        preUploadVideo(selectList.get(0));
                    }
                    break;
                case REQ_CODE_STATEMENT://语音声明完成回调
                    activity.submitContent();
                    SharedPreUtil.putBoolean(getActivity(), PUBLISH_READ_VIDEO, true);
                    break;
                case REQUEST_CODE_RECORD:
                    // RecordActivity returns a file path and a length in seconds; the length is
                    // turned into milliseconds, so 12 becomes 12000, which matches the duration
                    // PictureSelector items carry.
                    String recordFilePath = data.getStringExtra("file_path");
                    if (!TextUtils.isEmpty(recordFilePath)) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(recordFilePath);
                        localMedia.setDuration(data.getIntExtra("media_length", 0) * 1000L);
                        // The local file is given to the player at once so the recording can be
                        // played before the upload finishes.
                        mMusicPlayerHelper.setAudioSource(localMedia.getPath());
                        preUploadVideo(localMedia);
                    }
                    break;
            }
            return;
        }
        // ----------选择相册图片---------
        if (requestCode == KEY_SELECT_PHOTO && data != null) {
            ArrayList<ImageItem> pathList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (pathList != null && pathList.size() > 0) {
                String url = pathList.get(0).path;
                mPresenter.uploadImage(url);
            }
        }

    }

    private List<LocalMedia> selectList;

    /**
     * When true, preUploadVideo enforces a 60 second to 1 hour length and copyUriToCache falls
     * back to an mp3 extension instead of mp4.
     */
    public boolean fromOther = false;

    @Override
    public void onDetach() {
        // Disposing here means upload callbacks stop once the fragment leaves its activity.
        cancelUploadVideo();
        super.onDetach();
    }

    /**
     * Returns true only when a live upload was actually disposed, which showInterruptDialog uses
     * to decide whether to reset the view.
     */
    public boolean cancelUploadVideo() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Resolves the path, checks that the file exists, then checks length (only with fromOther) and
     * size before uploading. Example: a 600 MB file gives 600.0 from formatFileSize, which exceeds
     * 500 and is rejected with a toast.
     */
    private void preUploadVideo(LocalMedia localMedia) {
        L.e(localMedia);
        String path = normalizeMediaPath(localMedia);
        File videoFile = TextUtils.isEmpty(path) ? null : new File(path);
        if (videoFile != null && videoFile.exists()) {
            // Despite its name this holds the duration in milliseconds from getAudioFileVoiceTime;
            // 0 on read failure, which falls below the 60000 limit.
            long sizeBytes = getAudioFileVoiceTime(path);
            double sizeMb = formatFileSize(videoFile.length());
            L.e("--size:" + sizeMb + "--time:" + sizeBytes);
            //判断音频长度
                if (fromOther && (sizeBytes < 60 * 1000 || sizeBytes > 1 * 3600 * 1000)) {
                    showToast("大于60秒小于1小时的音频文件才可以上传哦~");
                } else if (sizeMb > KEY_VIDEO_MAX_SIZE) {
                    showToast("上传的音频文件大小不能超过500M");
                } else {
                    // 正常上传
                    setUploadingStatus();
                    startUploadVideo(localMedia);
                }
        } else {
            showToast("未获取到媒体文件");
        }
    }

    /**
     * Opens the file in a MediaPlayer synchronously to read its length in milliseconds. Only
     * IOException is caught, leaving 0; the player is reset and released in both cases.
     */
    public long getAudioFileVoiceTime(String url) {
        if (url == null || url.isEmpty()) {
            return 0;
        }
        MediaPlayer player = new MediaPlayer();
        long time = 0;
        try {
            /**
             * 1. 首先设置数据源
             * 2. 然后设置播放器准备工作
             * 3. 获取播放长度
             */
            player.setDataSource(url);
            player.prepare();
            time = player.getDuration();
            player.stop();
        } catch (IOException e) {
        }
        player.reset();
        player.release();
        return time;    //获取文件对于的毫秒数
    }

    /**
     * Starts the presenter upload; the observer stores the subscription, maps progress to the bar,
     * and on the server reply either moves to the uploaded state or the failed state.
     */
    private void startUploadVideo(LocalMedia mediaFile) {
        showToast("正在提交中，请稍后");
        // The delete button is shown during upload so the user can cancel through iv_delete.
        ivDelete.setVisibility(View.VISIBLE);
        mPresenter.uploadVideo(mediaFile.getPath(), new FileUploadObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onComplete() {
                L.e("上传成功");
            }

            @Override
            public void onUpLoadSuccess(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    // A body starting with "[" or "{" is parsed into UploadMedia and its url_path
                    // is read. Any other body is taken as the URL itself. An empty result or any
                    // exception puts the view into the failed state.
                    String url_path = UploadMedia.urlPathOf(response);


                    if (!TextUtils.isEmpty(url_path)) {
                        Log.i("TokenClient", url_path);
                        mMusicPlayerHelper.setAudioSource(url_path);
                        changePlayStatus(false);
                        // The duration comes from the LocalMedia (milliseconds), not from the
                        // uploaded file.
                        lengthTime = getVideoLength(mediaFile.getDuration());
                        mVideoUrl = url_path;
                        showToast("上传音频成功");
                        setUploadSucceed();
                        setupSaveBtn();
                    } else {
                        setUploadFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setUploadFail();
                }
            }

            @Override
            public void onUpLoadFail(Throwable e) {
                L.e("上传错误" + e);
                setUploadFail();
            }

            @Override
            public void onProgress(int progress) {
                // Progress arrives off the main thread and possibly after the fragment is gone, so
                // it is posted to the UI thread only while attached and checked again inside the
                // runnable.
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(() -> {
                        if (getActivity() != null) {
                            // 100 is shown as 99% because the view only switches to done when the
                            // server reply is handled in onUpLoadSuccess.
                            if (100 == progress) {
                                tvProgressCount.setText("99%");
                                progressBar.setProgress(99);
                            } else {
                                tvProgressCount.setText(progress + "%");
                                progressBar.setProgress(progress);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * File paths are returned as they are; content URIs are first resolved to a file path, and if
     * that fails the content is copied into the cache. The LocalMedia path is rewritten with the
     * result so later steps use the real file. Returns null when nothing usable is found.
     */
    private String normalizeMediaPath(LocalMedia localMedia) {
        if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
            return null;
        }
        String originalPath = localMedia.getPath();
        if (!originalPath.startsWith("content://")) {
            return originalPath;
        }
        String resolvedPath = PictureFileUtils.getPath(getContext(), Uri.parse(originalPath));
        if (!TextUtils.isEmpty(resolvedPath) && !resolvedPath.startsWith("content://")) {
            localMedia.setPath(resolvedPath);
            return resolvedPath;
        }
        String cachedPath = copyUriToCache(Uri.parse(originalPath));
        if (!TextUtils.isEmpty(cachedPath)) {
            localMedia.setPath(cachedPath);
        }
        return cachedPath;
    }

    /**
     * Copies the URI content into record_media under the external cache, or the internal cache if
     * none, naming the file by the current time in milliseconds plus an extension from the MIME
     * type. Any exception returns null, and both streams are closed in finally.
     */
    private String copyUriToCache(Uri mediaUri) {
        if (getContext() == null || mediaUri == null) {
            return null;
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            ContentResolver resolver = getContext().getContentResolver();
            inputStream = resolver.openInputStream(mediaUri);
            if (inputStream == null) {
                return null;
            }
            String mimeType = resolver.getType(mediaUri);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (TextUtils.isEmpty(ext)) {
                // The fallback applies when the content provider gives no MIME type or one the
                // MimeTypeMap does not know.
                ext = fromOther ? "mp3" : "mp4";
            }
            File cacheDir = getContext().getExternalCacheDir() != null
                    ? getContext().getExternalCacheDir()
                    : getContext().getCacheDir();
            if (cacheDir == null) {
                return null;
            }
            File privateDir = new File(cacheDir, "record_media");
            if (!privateDir.exists() && !privateDir.mkdirs()) {
                return null;
            }
            File targetFile = new File(privateDir, System.currentTimeMillis() + "." + ext);
            outputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return targetFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds, truncating; results of 0 become 1, so 800 ms gives 1
     * and 65400 ms gives 65.
     */
    private int getVideoLength(long duration) {
        int lengthTime = (int) (duration / 1000);
        if (lengthTime == 0) {
            lengthTime = 1;
        }
        return lengthTime;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * Shown when the user leaves mid-upload. On confirm, a disposed upload resets to empty for a
     * new post or restores the previous audio info for an edit; preDestroy runs whether or not
     * anything was cancelled.
     */
    public void showInterruptDialog() {
        new CommonDialogConfirm.Builder().content("音频上传中，返回将无法保存文件,确定返回吗？").negativeMenuText("取消").positiveMenuText("确认").callback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void buttonRight(View v) {
                boolean isCancel = cancelUploadVideo();
                L.e("取消=", isCancel);
                if (isCancel) {
                    if (activity.isCreate()) {
                        setDefaultStatus();
                    } else {
                        activity.updateVideoInfo();
                        setVideoNormalStatus();
                    }
                }
                activity.preDestroy();
            }
        }).build().show(getFragmentManager(), "DialogConfirm");
    }

    /**
     * Swaps the main view for the upload tips page and whitens the status bar; onActivityResult
     * and iv_back_by_upload swap it back.
     */
    private void changeUploadPage() {
        uploadView.setVisibility(View.GONE);
        uploadTipsLayout.setVisibility(View.VISIBLE);
        StatusBarUtil.setStatusColor(getActivity(), R.color.white);
    }

    /**
     * 启动相册
     */
    private void toMedia() {
        // Opens the gallery for one audio file between 60 and 3600 seconds long; the result
        // arrives in onActivityResult under 188.
        PictureSelector.create(RecordEditFragment.this)
                .openGallery(PictureMimeType.ofAudio())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1) // 最少选几张
                .imageSpanCount(4)// 每行显示个数
                .minMediaLength(60)
                .maxMediaLength(3600)
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(false) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(9999999)//录制视频时长
                .forResult(188);
    }

    public int getLengthTime() {
        return lengthTime;
    }

    /**
     * Assumes the progress drawable is a LayerDrawable with at least three layers and tints the
     * one at index 2, then tints the thumb.
     */
    public void setSeekBarColor(SeekBar seekBar, int color) {
        //获取SeekBar的进度条  并设置其填充色
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        Drawable drawable = layerDrawable.getDrawable(2);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC);
        Drawable thumb = seekBar.getThumb();
        //设置进度块的颜色
        thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        //强制刷新
        seekBar.invalidate();
    }

    private void changePlayStatus(boolean isPlaying) {
        if (isPlaying) {
            ivPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.pause));
        } else {
            ivPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.play));
        }
    }

    TextWatcher mTitleWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // The trimmed title is cut to TITLE_MAX_LENGTH; setText fires this watcher again, but the
        // second pass is within the limit, so it stops. Example: 151 characters are cut to the
        // first 150, and leading or trailing spaces are dropped as well.
        @Override
        public void afterTextChanged(Editable content) {
            setupSaveBtn();
            String title = etTitle.getText().toString().trim();
            if (title.length() > TITLE_MAX_LENGTH) {
                showToast(String.format("字数已超过%d", TITLE_MAX_LENGTH));
                String truncated = title.substring(0, TITLE_MAX_LENGTH);
                etTitle.setText(truncated);
                etTitle.setSelection(truncated.length());
            }
        }
    };

    /**
     * 将字节单位的文件大小换算成以MB为单位的形式返回
     *
     * @param fileS 文件大小(Byte)
     * @return 文件大小(MB)
     */
    public static double formatFileSize(long fileS) {
        if (fileS < 0) {
            return 0;
        }
        return (double) fileS / (1024 * 1024);
    }

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable content) {
            setupSaveBtn();
        }
    };
    private final int TITLE_MAX_LENGTH = 150;

    /**
     * Full opacity when any field has data, about one third otherwise; the button stays clickable
     * either way, and its click handler does its own check.
     */
    private void setupSaveBtn() {
        if (hasData()) {
            tvSave.setAlpha(1.0f);
        } else {
            tvSave.setAlpha(0.33f);
        }
    }

    /**
     * Maps a list index to the server permission value: 0 to 3, 1 to 1, 2 to 2, 3 to 4. Any other
     * index, including the unset -1, gives 1.
     */
    public static int getPermissionForParam(int index) {
        int permission = 1;
        switch (index) {
            case 0:
                permission = 3;
                break;
            case 1:
                permission = 1;
                break;
            case 2:
                permission = 2;
                break;
            case 3:
                permission = 4;
                break;
            default:
                break;
        }
        return permission;
    }
}
