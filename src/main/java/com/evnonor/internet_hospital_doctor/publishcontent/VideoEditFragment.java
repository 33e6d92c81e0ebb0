/*
 * Runs the screen for publishing a video post. The doctor records or picks one video, picks a
 * cover image, and fills in a title, abstract, keywords and a viewing permission. A picked video
 * is turned into a local file path, checked against a 500 MiB limit and uploaded through the
 * presenter. The upload's Disposable is kept so the delete icon, the interrupt dialog or onDetach
 * can cancel it. The int editStatus tracks the empty, uploading, failed and uploaded states; each
 * status method flips the same set of views, and taps on the video panel and the save button
 * branch on that field. Saving, submitting and cover refresh are handed to the hosting
 * PublishBaseActivity, which can prefill the form through setCoverInfo and setVideoUrl and read it
 * back through getPageInfo and the getters.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PublishConfirmDialog;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.VideoEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.VideoEditPresenter;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import sj.mblog.L;

/**
 * Description:
 * 发布视频内容
 */
public class VideoEditFragment extends MVPCompatFragmentImpl<VideoEditPresenter> implements VideoEditContract.View {

  /**
   * Shared-preferences key, set to true once a REQ_CODE_STATEMENT result comes back with
   * RESULT_OK.
   */
  public static final String PUBLISH_READ_VIDEO = "publish_read_video";

  private static final int VIDEO = 124;
  /**
   * Limit in MiB, compared with the result of formatFileSize for the picked file; a size of
   * exactly 500 passes, and only a larger one is refused.
   */
  public static final int KEY_VIDEO_MAX_SIZE = 500;//500M
  /**
   * Request code for the cover image picker; onActivityResult handles its result outside the
   * RESULT_OK branch.
   */
  private static final int KEY_SELECT_PHOTO = 200;
  /**
   * 上传成功
   */
  public static final int KEY_UPLOAD_SUCCEED = 100;

  /**
   * 视频播放
   */
  public static final int KEY_PLAY = 1;
  /**
   * 视频编辑(上传失败)
   */
  public static final int KEY_EDIT = 2;

  /**
   * 视频上传
   */
  public static final int KEY_UPLOADING = 3;

  /**
   * Labels shown in the permission sheet. The index into this array is what mPermission stores,
   * and getPermissionForParam turns it into the value that is sent.
   */
  public static final String[] PERMISSION_ITEMS = {"患教（仅患者查看）", "患教（医生/患者均可查看）", "医教（仅医生查看）"};
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.et_title) EditText etTitle;
  @BindView(R.id.et_content) EditText etAbstract;
  @BindView(R.id.et_keyword) EditText etKeyword;
  /**
   * Cast in initView; the save, submit, cover and interrupt flows all call into it, so the host
   * must be a PublishBaseActivity.
   */
  private PublishBaseActivity activity;
  @BindView(R.id.tv_save) TextView tvSave;
  @BindView(R.id.iv_cover_publish) ImageView ivCoverPublish;
  @BindView(R.id.tv_permission) TextView tvPermission;
  @BindView(R.id.iv_cover) ImageView ivCover;
  @BindView(R.id.rl_video) RelativeLayout rlVideo;
  @BindView(R.id.tv_len) TextView tvLen;
  @BindView(R.id.iv_player) ImageView ivPlayer;
  @BindView(R.id.iv_delete) ImageView ivDelete;
  @BindView(R.id.ll_default) LinearLayout llDefault;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.tv_progress) TextView tvProgress;
  @BindView(R.id.tv_progress_count) TextView tvProgressCount;
  @BindView(R.id.tv_permission_hint) TextView tvPermissionHint;
  @BindView(R.id.ll_fail) LinearLayout llFail;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_upload_status) TextView tvUploadStatus;
  @BindView(R.id.iv_upload_status) ImageView ivUploadStatus;
  @BindView(R.id.iv_uploading) ImageView ivUploading;
  /**
   * Subscription of the running video upload, captured in onSubscribe and disposed by
   * cancelUploadVideo.
   */
  private Disposable disposable;
  Unbinder unbinder;
  /**
   * The video last picked; normalizeMediaPath may replace its content URI path with a file path
   * before the upload reads it.
   */
  private LocalMedia localMedia;
  private List<LocalMedia> selectList;
  /**
   * Request code whose OK result calls submitContent and records PUBLISH_READ_VIDEO.
   */
  private final int REQ_CODE_STATEMENT = 250;
  /**
   * Cover drawn into the video panel. uploadSucceed and setCoverInfo set it to the big image URL,
   * while setVideoUrl and setCoverUrl set it alone.
   */
  private String mCover;
  private final int TITLE_MAX_LENGTH = 150;
  /**
   * Video length in whole seconds, shown through TimerUtils.getTime and read back through
   * getLengthTime.
   */
  private int lengthTime;//长度
  /**
   * Holds 0 (nothing picked), KEY_PLAY, KEY_EDIT or KEY_UPLOADING; only setDefaultStatus and the
   * three upload status methods assign it.
   */
  private int editStatus = 0;
  private String mVideoUrl;
  /**
   * Big cover URL; this is the field that checkData and hasData test for a cover, and getPageInfo
   * sends it as bigPhotoUrl.
   */
  private String mBigPhotoUrl;
  /**
   * Selected index into PERMISSION_ITEMS, or -1 while nothing is chosen; setCoverInfo can also
   * store 3, for server value 4.
   */
  private int mPermission = -1;
  private String mSmallUrl;

  public VideoEditFragment() {
  }

  /**
   * 创建一个新的 VideoEditFragment 对象
   */
  public static VideoEditFragment newInstance() {
    VideoEditFragment fragment = new VideoEditFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_video_edit;
  }

  @Override
  protected void initView() {
    tvTitle.setText("发布视频");

    activity = (PublishBaseActivity) getActivity();
    // A video URL already held shows the video panel with its play and delete icons.
    // setVideoNormalStatus leaves editStatus unchanged, so a tap on the panel still branches on
    // the earlier value.
    if (!TextUtils.isEmpty(mVideoUrl)) {
      setVideoNormalStatus();
    } else {
      setDefaultStatus();
    }
    // The abstract is capped at 200 characters by a filter; the title is instead cut in
    // mTitleWatcher so that a toast can be shown.
    etAbstract.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    //监听输入框
    etAbstract.addTextChangedListener(mTextWatcher);
    etKeyword.addTextChangedListener(mTextWatcher);
    etTitle.addTextChangedListener(mTitleWatcher);

    EditTextUtils.editTextSlide(etKeyword);
    EditTextUtils.editTextSlide(etAbstract);

    // Sets the save button's starting alpha from whatever the fields already hold.
    setupSaveBtn();
  }

  /**
   * Shows a held video without touching editStatus or tvLen; called at startup and after an
   * interrupted upload of existing content.
   */
  private void setVideoNormalStatus() {
    // 显示封面
    ivPlayer.setVisibility(View.VISIBLE);
    llDefault.setVisibility(View.GONE);
    ivCover.setVisibility(View.VISIBLE);
    tvProgress.setVisibility(View.GONE);

    tvProgressCount.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    llFail.setVisibility(View.GONE);
    ivDelete.setVisibility(View.VISIBLE);
    ivUploading.setVisibility(View.GONE);//上传
  }

  private void setDefaultStatus() {
    // Reset to 0 so that a tap on the panel opens the video chooser again; every upload and video
    // view is hidden.
    editStatus = 0;
    ivPlayer.setVisibility(View.GONE);
    llDefault.setVisibility(View.VISIBLE);
    ivCover.setVisibility(View.GONE);
    tvProgress.setVisibility(View.GONE);

    tvProgressCount.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    llFail.setVisibility(View.GONE);
    ivDelete.setVisibility(View.GONE);
    ivUploading.setVisibility(View.GONE);//上传
    tvLen.setVisibility(View.GONE);//长度
  }

  /**
   * Presenter callback after a cover image upload. The big URL becomes both the cover that
   * checkData tests and the video panel cover, the small URL is kept for getPageInfo, and the host
   * is told to update its cover. ivCover is redrawn only when a video is present, since it is
   * hidden otherwise.
   */
  @Override
  public void uploadSucceed(String bigUrl,String smallUrl) {
    showToast("上传图片成功");
    mBigPhotoUrl = bigUrl;
    mCover = bigUrl;//用作封面
    this.mSmallUrl = smallUrl;
    activity.updateCover();
    GlideUtils.loadCornerImage(getContext(), mBigPhotoUrl, ivCoverPublish);
    setupSaveBtn();

    if (!TextUtils.isEmpty(mVideoUrl)) {
      GlideUtils.loadCornerImage(getContext(), mCover, ivCover);
    }
  }

  @Override
  public void progressUpdate() {

  }


  /**
   * 设置上传中状态
   */
  private void setUploadingStatus() {
    // The delete icon is hidden here, but startUploadVideo runs right after and shows it again so
    // the upload can be cancelled.
    editStatus = KEY_UPLOADING;
    ivPlayer.setVisibility(View.GONE);
    llDefault.setVisibility(View.GONE);
    ivCover.setVisibility(View.GONE);
    tvProgress.setVisibility(View.VISIBLE);
    tvProgressCount.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);

    llFail.setVisibility(View.GONE);
    ivDelete.setVisibility(View.GONE);
    ivUploading.setVisibility(View.VISIBLE);
    tvLen.setVisibility(View.GONE);//长度
  }

  /**
   * 设置上传失败状态
   */
  private void setUploadFail() {
    // Callbacks that arrive after the fragment has left its activity change no views.
    if (getActivity() == null) {
      return;
    }
    // KEY_EDIT makes a tap on the panel reopen the video chooser for a retry.
    editStatus = KEY_EDIT;
    ivPlayer.setVisibility(View.GONE);
    llDefault.setVisibility(View.GONE);
    ivCover.setVisibility(View.GONE);
    tvProgress.setVisibility(View.GONE);

    tvProgressCount.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    llFail.setVisibility(View.VISIBLE);
    ivDelete.setVisibility(View.GONE);
    ivUploading.setVisibility(View.GONE);
    tvLen.setVisibility(View.GONE);//长度
  }

  /**
   * 设置上传成功状态
   */
  private void setUploadSucceed() {
    // KEY_PLAY makes a tap on the panel open the uploaded URL in the web view.
    editStatus = KEY_PLAY;
    ivPlayer.setVisibility(View.VISIBLE);
    llDefault.setVisibility(View.GONE);
    ivCover.setVisibility(View.VISIBLE);
    tvProgress.setVisibility(View.GONE);

    tvProgressCount.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    llFail.setVisibility(View.GONE);
    ivDelete.setVisibility(View.VISIBLE);
    ivUploading.setVisibility(View.GONE);
    tvLen.setVisibility(View.VISIBLE);//长度
    // lengthTime must be set before this runs; onUpLoadSuccess and setVideoUrl both assign it
    // first.
    String time = TimerUtils.getTime(lengthTime);
    tvLen.setText(time);
  }

  /**
   * Shared by the abstract and keyword fields; it only refreshes the save button.
   */
  TextWatcher mTextWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      setupSaveBtn();
    }
  };


  /**
   * Contract callback that stores the URL only. The upload begun in startUploadVideo sets
   * mVideoUrl and the view state itself in onUpLoadSuccess.
   */
  @Override
  public void uploadVideoSucceed(String url) {
    showToast("视频上传成功");
    mVideoUrl = url;

  }

  /**
   * Title watcher: refreshes the save button and cuts titles that are too long.
   */
  TextWatcher mTitleWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      setupSaveBtn();

      // Length is measured on the trimmed text. Pasting 160 characters shows the toast and keeps
      // the first 150. setText fires this watcher again, but the length is then 150, so the branch
      // is skipped and there is no loop.
      String title = etTitle.getText().toString().trim();
      if (title.length() > TITLE_MAX_LENGTH) {
        showToast(String.format("字数已超过%d", TITLE_MAX_LENGTH));
        String truncated = title.substring(0, TITLE_MAX_LENGTH);
        etTitle.setText(truncated);
        // Puts the cursor after the kept text so typing continues at the end.
        etTitle.setSelection(truncated.length());
      }
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings made in onCreateView.
    unbinder.unbind();
  }


  @Override
  protected void lazyLoadData() {

  }

  @Override
  protected VideoEditPresenter createPresenter() {
    return new VideoEditPresenter();
  }

  @OnClick({R.id.iv_back, R.id.iv_cover_publish, R.id.tv_save, R.id.iv_delete, R.id.rl_video, R.id.vg_permission, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        getActivity().onBackPressed();
        break;
      case R.id.iv_cover_publish:
        launcherImagePicker();
        break;
      // Saving needs a video URL, a title or a cover. Abstract or keywords alone fall to the else
      // branch even though hasData lights the button for them. Saving is refused while an upload
      // runs.
      case R.id.tv_save:
        // 检查是否有数据
        if (!TextUtils.isEmpty(mVideoUrl) || !TextUtils.isEmpty(etTitle.getText().toString().trim()) || !TextUtils.isEmpty(mBigPhotoUrl)) {
          if (editStatus == KEY_UPLOADING) {
            showToast("视频上传中，请稍后");
            return;
          }
          activity.createContent();
        } else {
          showToast("内容不能为空");
          return;
        }

        break;
      case R.id.tv_submit:
        // 检查发布数据是否完整
        if (checkData(true)) {
          // The right button publishes through the host; the left button saves instead through
          // confirmSave.
          PublishConfirmDialog publishConfirmDialog = new PublishConfirmDialog();
          publishConfirmDialog.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void buttonRight(View view) {
              activity.submitContent();
            }

            @Override
            public void buttonLeft(View view) {
              super.buttonLeft(view);
              activity.confirmSave();
            }
          });
          publishConfirmDialog.show(getFragmentManager(), "DialogConfirm");
        }
        break;
      case R.id.iv_delete:
        // During an upload, confirming disposes the upload before the reset. Both branches clear
        // only the video URL and keep the cover fields.
        if (editStatus == KEY_UPLOADING) {
          new CommonDialogConfirm.Builder().content("视频上传中，确定取消吗？").
              negativeMenuText("取消").
              positiveMenuText("确认").
              callback(new BaseDialogFragment.BaseDialogCallback() {
                @Override
                public void buttonRight(View view) {
                  cancelUploadVideo();
                  mVideoUrl = "";
                  setDefaultStatus();
                  setupSaveBtn();
                }
              }).
              build().
              show(getFragmentManager(), "DialogConfirm");
        } else {
          new CommonDialogConfirm.Builder().title("提交删除").content("确认删除上传的视频吗?").
              negativeMenuText("取消").
              positiveMenuText("确认").
              callback(new BaseDialogFragment.BaseDialogCallback() {
                @Override
                public void buttonRight(View view) {
                  mVideoUrl = "";
                  setDefaultStatus();
                  setupSaveBtn();
                }
              }).
              build().
              show(getFragmentManager(), "DialogConfirm");
        }

        break;
      case R.id.rl_video:
        // editStatus 0 and KEY_EDIT open the chooser and KEY_PLAY previews the video; during
        // KEY_UPLOADING a tap does nothing.
        if (editStatus == 0) {
          chooseVideo();
        } else if (KEY_PLAY == editStatus) {
          //点击预览视频
          CommonWebViewActivity.start(getContext(), "视频播放", mVideoUrl);
        } else if (KEY_EDIT == editStatus) {
          chooseVideo();
        }

        break;
      case R.id.vg_permission:
        //发布权限
        BottomSelectorDialogFragment fragment = new BottomSelectorDialogFragment();
        Bundle args = new Bundle();
        // The sheet reads its labels from the "values" argument. The current index is passed after
        // show so the earlier choice is marked; it is -1 when there is none.
        args.putStringArray("values", PERMISSION_ITEMS);
        fragment.setArguments(args);
        fragment.show(getFragmentManager(), "DF");
        fragment.setSelectPosition(mPermission);
        fragment.setBackAction(new BottomSelectorDialogFragment.IBackAction() {
          @Override
          public void click(int position, String value) {
            tvPermission.setText(value);
            // Stores the sheet position, not the value that is sent; getPermissionForParam
            // converts it later.
            mPermission = position;
            tvPermissionHint.setVisibility(View.INVISIBLE);

            setupSaveBtn();
          }
        });

        break;
    }
  }

  /**
   * 发布数据是否完整
   *
   * @param showHints 是否显示提示
   */
  private boolean checkData(boolean showHints) {
    // Checks run in a fixed order (video, title, cover, permission) and stop at the first gap, so
    // each tap shows at most one hint.
    if (TextUtils.isEmpty(mVideoUrl)) {
      if (showHints) {
        showToast("请上传视频");
      }
      return false;
    }
    if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
      if (showHints) {
        showToast("请输入标题");
      }
      return false;
    }
    if (TextUtils.isEmpty(mBigPhotoUrl)) {
      if (showHints) {
        showToast("请上传封面图");
      }
      return false;
    }
    if (mPermission == -1) {
      if (showHints) {
        showToast("请选择权限");
      }
      return false;
    }

    return true;
  }

  /**
   * Packs the trimmed text fields and URLs into a CoverInfo with genre 3. permission holds the
   * converted value, so an unchosen -1 is sent as 1.
   */
  public KnowledgeEditorFragment.CoverInfo getPageInfo() {
    String title = etTitle.getText().toString().trim();
    String abstraStr = etAbstract.getText().toString().trim();
    KnowledgeEditorFragment.CoverInfo coverInfo = new KnowledgeEditorFragment.CoverInfo();
    coverInfo.title = title;
    coverInfo.content = abstraStr;
    coverInfo.bigPhotoUrl = mBigPhotoUrl;
    coverInfo.smallPhotoUrl = mSmallUrl;
    coverInfo.keyword = etKeyword.getText().toString().trim();
    coverInfo.genre = 3;
    coverInfo.permission = getPermissionForParam(mPermission);

    coverInfo.fileUrl = mVideoUrl;
    return coverInfo;
  }

  /**
   * True if any of the video URL, title, abstract, keyword or cover is non-empty; the permission
   * is not considered.
   */
  private boolean hasData() {
    if (!TextUtils.isEmpty(mVideoUrl)) {
      return true;
    }
    if (!TextUtils.isEmpty(etTitle.getText().toString().trim())) {
      return true;
    }
    if (!TextUtils.isEmpty(etAbstract.getText().toString().trim())) {
      return true;
    }
    if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
      return true;
    }
    if (!TextUtils.isEmpty(mBigPhotoUrl)) {
      return true;
    }
    return false;
  }

  /**
   * Only dims the save button, to 0.33 alpha; it stays clickable, and its click handler does its
   * own content check.
   */
  private void setupSaveBtn() {
    if (hasData()) {
      tvSave.setAlpha(1);
    } else {
      tvSave.setAlpha(0.33f);
    }
  }

  /**
   * Prefills the form from server data. The switch reverses getPermissionForParam: 1→1, 2→2, 3→0,
   * 4→3; any other value leaves mPermission unchanged.
   */
  public void setCoverInfo(ResContentInfo.DataBean data) {
    etTitle.setText(data.getTitle());
    etAbstract.setText(data.getAbstract_ctn());
    etKeyword.setText(data.getKeyword());

    // 权限
    switch (data.getView_permission()) {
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
    }
    // Index 3 (from server value 4) lies outside the three labels, so the label and hint stay as
    // they were, while checkData still counts the permission as chosen.
    if (mPermission >= 0 && mPermission < PERMISSION_ITEMS.length) {
      tvPermissionHint.setVisibility(View.INVISIBLE);
      tvPermission.setText(PERMISSION_ITEMS[mPermission]);
    }

    // Both cover fields take the big URL, so the video panel and the cover picker show the same
    // image.
    this.mBigPhotoUrl = data.getCover_big_img_url();
    mCover = data.getCover_big_img_url();
    mSmallUrl = data.getCover_sm_img_url();
    if (!TextUtils.isEmpty(mBigPhotoUrl)) {
      GlideUtils.loadCornerImage(getContext(), mBigPhotoUrl, ivCover);
      GlideUtils.loadCornerImage(getContext(), mBigPhotoUrl, ivCoverPublish);
    }
  }


  /**
   * Single-image picker with cropping, the crop focus set to 720 by 350 and a camera entry; the
   * result returns under KEY_SELECT_PHOTO.
   */
  private void launcherImagePicker() {
    //跳到选图界面
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setMultiMode(false);
    imagePicker.setCrop(true);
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState); //在butterknife之前调用初始化
    // Binding must follow super.onCreateView, which supplies the inflated view; the Unbinder is
    // released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  private void chooseVideo() {
    // The dialog offers camera or gallery, and both paths return to onActivityResult with request
    // code 188.
    SelectMediaDialogFragment selectMediaDialogFragment = new SelectMediaDialogFragment();
    selectMediaDialogFragment.show(getFragmentManager(), "select_media");
    selectMediaDialogFragment.setBackAction(new SelectMediaDialogFragment.ISelectAction() {
      @Override
      public void openCamera() {
        toCamera();
      }

      @Override
      public void openMedia() {
        toMedia();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Video and statement results need RESULT_OK. The cover picker result is handled only in the
    // else branch, that is, when the result code is anything other than RESULT_OK.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // 188 is the code that toCamera and toMedia pass to forResult.
        case 188://视频

          selectList = PictureSelector.obtainMultipleResult(data);
          L.e(selectList.size());
          if (!selectList.isEmpty()) {
            localMedia = selectList.get(0);   //只允许选择一个
            L.e(localMedia);
            // Must run before startUploadVideo: it may rewrite localMedia's path from a content
            // URI to a file path, and the upload reads that path.
            String videoPath = normalizeMediaPath(localMedia);
            File file = TextUtils.isEmpty(videoPath) ? null : new File(videoPath);
            if (file != null && file.exists()) {

              // Size in MiB. For example, 524,288,000 bytes is exactly 500.0 and passes; one byte
              // more is refused.
              double size = formatFileSize(file.length());
              L.e("size " + size);
              // 超过500M提示，不让上传
              if (size > KEY_VIDEO_MAX_SIZE) {
                showToast("上传的视频文件大小不能超过" + KEY_VIDEO_MAX_SIZE + "M");
                return;
              }
              // The uploading state is set before the upload starts, so taps on save and on the
              // panel see KEY_UPLOADING at once.
              setUploadingStatus();
              //开始上传视频
              startUploadVideo(localMedia);
            } else {
              showToast("未获取到视频文件");
            }
          }
          break;
        case REQ_CODE_STATEMENT:
          // 回传publish之后执行上传
          activity.submitContent();
          SharedPreUtil.putBoolean(getActivity(), PUBLISH_READ_VIDEO, true);
          break;
      }
    } else if (requestCode == KEY_SELECT_PHOTO) {
      if (data != null) {
        //获取选择器返回的数据
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images != null && images.size() > 0) {
          // Only the first image is used, since the picker is in single mode.
          mPresenter.uploadImage(images.get(0).path);
        }
      }
    }
  }

  /**
   * Converts bytes to MiB by dividing by 1,048,576; a negative size gives 0. For example,
   * 1,572,864 bytes gives 1.5.
   */
  public static double formatFileSize(long byteSize) {
    if (byteSize < 0) {
      return 0;
    }
    return ((double) byteSize / (double) (1024 * 1024));
  }

  private void checkStorgPermiss() {
  }


  /****************************************************************************************************************************************
   * *****************************************************以下是视频上传逻辑********************************************************************
   ******************************************************************************************************************************************/
  private String normalizeMediaPath(LocalMedia media) {
    // Returns a readable file path for the picked media, or null. A plain path passes through. A
    // content URI is resolved by PictureFileUtils, and if that fails it is copied into the cache.
    // A resolved or copied path is written back into media.
    if (media == null) {
      return null;
    }

    String originPath = media.getPath();
    if (TextUtils.isEmpty(originPath)) {
      return null;
    }

    if (!originPath.startsWith("content://")) {
      return originPath;
    }

    String realPath = PictureFileUtils.getPath(getContext(), Uri.parse(originPath));
    // A result that is still a content URI counts as unresolved.
    if (!TextUtils.isEmpty(realPath) && !realPath.startsWith("content://")) {
      media.setPath(realPath);
      return realPath;
    }

    // 无法解析真实路径时复制到缓存目录
    String cachedPath = copyUriToCache(Uri.parse(originPath));
    // If the copy fails, media keeps its URI and null is returned, which the caller reports as no
    // video file found.
    if (!TextUtils.isEmpty(cachedPath)) {
      media.setPath(cachedPath);
    }
    return cachedPath;
  }

  private String copyUriToCache(Uri uri) {
    // Streams the URI's content into a new file in the cache and returns its absolute path, or
    // null on any failure, including an exception during the copy.
    if (getContext() == null || uri == null) {
      return null;
    }

    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      ContentResolver contentResolver = getContext().getContentResolver();
      inputStream = contentResolver.openInputStream(uri);
      if (inputStream == null) {
        return null;
      }

      // The extension comes from the resolver's MIME type and falls back to mp4 when no mapping is
      // found.
      String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
      if (TextUtils.isEmpty(extension)) {
        extension = "mp4";
      }

      // The external cache is used when present, otherwise the app's internal cache.
      File cacheDir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
      if (cacheDir == null) {
        return null;
      }

      File targetDir = new File(cacheDir, "publish_video");
      if (!targetDir.exists() && !targetDir.mkdirs()) {
        return null;
      }

      // The file name is the current time in milliseconds plus the extension, placed in the
      // publish_video folder.
      File targetFile = new File(targetDir, System.currentTimeMillis() + "." + extension);
      outputStream = new FileOutputStream(targetFile);

      // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
      byte[] buffer = new byte[8192];
      int length;
      while ((length = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, length);
      }
      outputStream.flush();
      return targetFile.getAbsolutePath();
    } catch (Exception e) {
      return null;
    } finally {
      // Each stream is closed in its own try, so a failed close of the input still lets the output
      // be closed.
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (Exception ignored) {
      }
      try {
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void onDetach() {
    // Disposes a running upload when the fragment leaves its activity.
    cancelUploadVideo();
    super.onDetach();
  }


  /**
   * 是否可以取消上传，不能取消就是上传完毕了
   */
  public boolean cancelUploadVideo() {
    // Returns true only when a live subscription was disposed; it returns false if none was
    // started or it had already ended or been disposed.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
      return true;
    }
    return false;
  }

  private void startUploadVideo(LocalMedia localMedia) {
    showToast("正在提交中，请稍后");
    // Shows again the delete icon that setUploadingStatus hid, so the user can cancel part way
    // through.
    ivDelete.setVisibility(View.VISIBLE);
    mPresenter.uploadVideo(localMedia.getPath(), new FileUploadObserver<ResponseBody>() {

      @Override
      public void onSubscribe(Disposable d) {
        // Kept so that cancelUploadVideo can dispose it.
        disposable = d;
      }

      @Override
      public void onComplete() {
        L.e("上传成功");
      }

      /**
       * 上传成功的回调
       */
      @Override
      public void onUpLoadSuccess(ResponseBody responseBody) {

        try {

          // An OkHttp body can be read only once, so the string is kept here. A body starting with
          // "[" or "{" is parsed as UploadMedia and the URL taken from its data. Any other body is
          // used as the URL itself.
          String responseStr = responseBody.string();
          String url = UploadMedia.urlPathOf(responseStr);

          // An empty URL counts as a failure and switches to the retry state.
          if (!TextUtils.isEmpty(url)) {
            //上传成功得到的视频地址
            lengthTime = getVideoLength(localMedia.getDuration());
            mVideoUrl = url;
            showToast("上传视频成功");
            setUploadSucceed();
            // Draws the current mCover into the video panel that setUploadSucceed just made
            // visible.
            GlideUtils.loadCornerImage(getContext(), mCover, ivCover);
            setupSaveBtn();
          } else {
            setUploadFail();
          }

        } catch (Exception e) {
          // A failure while reading or parsing the body also lands in the failed state.
          e.printStackTrace();
          setUploadFail();
        }

      }

      @Override
      public void onUpLoadFail(Throwable throwable) {
        L.e("上传错误" + throwable);
        setUploadFail();

      }

      @Override
      public void onProgress(final int progress) {
        // 上传进度回调,可在该方法中更新UI
        if (getActivity() != null) {
          // Views are changed on the UI thread. The activity is checked again inside the Runnable
          // because the fragment may have detached before it runs.
          getActivity().runOnUiThread(() -> {
            if (getActivity() == null) {
              return;
            }
            // 100 is shown as 99, so the bar stays short of full until onUpLoadSuccess parses the
            // response and swaps in the video view.
            if (100 == progress) {
              tvProgressCount.setText("99%");
              progressBar.setProgress(99);
            } else {
              tvProgressCount.setText(progress + "%");
              progressBar.setProgress(progress);
            }

          });
        }
      }
    });
  }

  /**
   * 视频时长（秒），不足1秒按1秒计
   */
  private int getVideoLength(long duration) {
    // Integer division rounds down. For example, 999 gives 0, which is raised to 1; 1500 gives 1;
    // 61000 gives 61.
    int seconds = (int) (duration / 1000);
    return seconds == 0 ? 1 : seconds;
  }

  /**
   * 视频地址
   */
  public String getVideoUrl() {
    return mVideoUrl;
  }

  /**
   * Restores a video that was already uploaded. The uploaded state is shown only when both the URL
   * and the cover are non-empty; otherwise the panel shows the empty picker state while the fields
   * keep the values given.
   */
  public void setVideoUrl(String url, String cover, int lengthTime) {
    this.mVideoUrl = url;
    this.mCover = cover;
    this.lengthTime = lengthTime;
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mCover)) {
      setDefaultStatus();
    } else {
      String time = TimerUtils.getTime(lengthTime);
      L.e(time);
      tvLen.setText(time);
      GlideUtils.loadCornerImage(getContext(), mCover, ivCover);
      setUploadSucceed();
    }


  }

  /**
   * Changes only mCover; neither the views nor mBigPhotoUrl are updated.
   */
  public void setCoverUrl(String cover) {
    mCover = cover;
  }

  /**
   * 视频上传中返回时的确认弹窗
   */
  public void showInterruptDialog() {
    // On confirm, a running upload is disposed and the panel reset. It shows the empty state when
    // the host is creating new content; otherwise the host restores its video info and the normal
    // video view is shown. The activity is finished whether or not anything was cancelled.
    new CommonDialogConfirm.Builder().content("视频上传中，返回将无法保存文件,确定返回吗？").
        negativeMenuText("取消").
        positiveMenuText("确认").
        callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View view) {
            boolean canceled = cancelUploadVideo();
            L.e("取消=", canceled);
            if (canceled) {
              if (activity.isCreate()) {
                setDefaultStatus();
              } else {
                activity.updateVideoInfo();
                setVideoNormalStatus();
              }
            }

            activity.finish();
          }
        }).
        build().
        show(getFragmentManager(), "DialogConfirm");
  }


  /************************************************************************
   * 以下是打开拍摄的逻辑
   *****************************************************************************/


  private void toCamera() {
    // Records a video with the camera. The maximum and minimum selection are both 1, so one item
    // returns under request code 188.
    PictureSelector.create(this).openCamera(PictureMimeType.ofVideo())
        .theme(R.style.picture_default_style)
        .maxSelectNum(1)// 最大图片选择数量
        .minSelectNum(1)// 最小选择数量
        .selectionMode(1)// 多选 or 单选
        .previewImage(true)// 是否可预览图片
        .previewVideo(true)// 是否可预览视频
        .enablePreviewAudio(true) // 是否可播放音频
        .enablePreviewAudio(false) // 是否可播放音频
        .isCamera(false)// 是否显示拍照按钮
        .enableCrop(false)// 是否裁剪
        .compress(true)// 是否压缩
        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
        .circleDimmedLayer(false)// 是否圆形裁剪
        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
        .openClickSound(false)// 是否开启点击声音
        .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
        .minimumCompressSize(100)// 小于100kb的图片不压缩
        .forResult(188);//结果回调onActivityResult code
  }

  private void toMedia() {
    // Opens the gallery limited to videos, with one selection and no compression, returning under
    // request code 188.
    PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
        .theme(R.style.picture_default_style)
        .maxSelectNum(1)// 最大图片选择数量
        .minSelectNum(1)// 最小选择数量
        .imageSpanCount(4)// 每行显示个数
        .selectionMode(1)// 多选 or 单选
        .previewImage(true)// 是否可预览图片
        .previewVideo(false) // 是否可预览视频
        .enablePreviewAudio(false) // 是否可播放音频
        .isCamera(false)// 是否显示拍照按钮
        .isZoomAnim(false)// 图片选择动画
        .enableCrop(false)// 是否裁剪
        .compress(false)// 是否压缩
        .synOrAsy(true)//同步true或异步false 压缩 默认同步
        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
        .isGif(false)// 是否显示gif图片
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .circleDimmedLayer(true)// 是否圆形裁剪
        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
        .openClickSound(false)// 是否开启点击声音
        .minimumCompressSize(100)// 小于100kb的图片不压缩
        .recordVideoSecond(9999999)
        .forResult(188);

  }

  public int getLengthTime() {
    return lengthTime;
  }

  /**
   * Maps a sheet position to the value that is sent: 0→3, 2→2, 3→4, and 1 or any other value,
   * including the unchosen -1, gives 1.
   */
  public static int getPermissionForParam(int position) {
    switch (position) {
      case 0:
        return 3;
      case 2:
        return 2;
      case 3:
        return 4;
      default:
        return 1;
    }
  }
}
