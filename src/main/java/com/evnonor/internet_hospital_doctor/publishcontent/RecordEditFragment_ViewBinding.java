/*
 * Binds the views of a RecordEditFragment to its fields, sends the clicks of ten views to the
 * fragment's single onViewClicked method, and undoes all of this in unbind. The constructor looks
 * up each view by id in the given source view. The text passed with each lookup names the field or
 * method and is used in the error thrown when a required view is missing or has the wrong type.
 * Each clickable view is also kept in a private field of this binding, so that unbind can detach
 * its listener. The fragment's view fields are usable between the constructor and unbind, and
 * unbind may run only once.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Description: butterknife自动生成
 */
public class RecordEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and a later unbind call detects
   * that and throws.
   */
  private RecordEditFragment target;

  /**
   * Each of these ten view fields is kept only so unbind can remove the click listener set in the
   * constructor.
   */
  private View ivBackClickView;

  private View ivCoverPublishClickView;

  private View rlVideoClickView;

  private View ivDeleteClickView;

  private View ivPlayerClickView;

  private View tvSubmitClickView;

  private View tvSaveClickView;

  private View uploadByLocalClickView;

  /**
   * The vg_permission and iv_back_by_upload views fill no fragment field, so these fields are
   * their only reference.
   */
  private View vgPermissionClickView;

  private View ivBackByUploadClickView;

  /**
   * Binds fields and listeners in a fixed sequence; if any required view is missing, construction
   * stops with an exception and the remaining fields stay unbound.
   */
  public RecordEditFragment_ViewBinding(final RecordEditFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view, so one lookup serves both the fragment
    // field and the listener.
    View view;
    // Looks up the view and casts it in one call; the quoted text is what the error names if the
    // id is absent or the type differs.
    target.tvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'tvLen'", TextView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'playLayout'", LinearLayout.class);
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'musicSeekBar'", SeekBar.class);
    target.musicTime = Utils.findRequiredViewAsType(source, R.id.MusicTime, "field 'musicTime'", TextView.class);
    target.musicTotal = Utils.findRequiredViewAsType(source, R.id.MusicTotal, "field 'musicTotal'", TextView.class);
    // For a view that is both a field and a click source, it is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked with the tapped view, so the fragment has
        // to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_publish, "field 'ivCoverPublish' and method 'onViewClicked'");
    target.ivCoverPublish = Utils.castView(view, R.id.iv_cover_publish, "field 'ivCoverPublish'", ImageView.class);
    ivCoverPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUploading = Utils.findRequiredViewAsType(source, R.id.iv_uploading, "field 'ivUploading'", ImageView.class);
    target.ivUploadStatus = Utils.findRequiredViewAsType(source, R.id.iv_upload_status, "field 'ivUploadStatus'", ImageView.class);
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvProgressCount = Utils.findRequiredViewAsType(source, R.id.tv_progress_count, "field 'tvProgressCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'ivPlayer' and method 'onViewClicked'");
    target.ivPlayer = Utils.castView(view, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    ivPlayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.tvPermissionHint = Utils.findRequiredViewAsType(source, R.id.tv_permission_hint, "field 'tvPermissionHint'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The etAbstract field is bound to the et_content id, not to an id matching its name, so
    // renaming either side means updating this pairing.
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etAbstract'", EditText.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.upload_view, "field 'uploadView'", LinearLayout.class);
    target.uploadTipsLayout = Utils.findRequiredViewAsType(source, R.id.upload_tips_layout, "field 'uploadTipsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_by_local, "field 'uploadByLocal' and method 'onViewClicked'");
    target.uploadByLocal = Utils.castView(view, R.id.upload_by_local, "field 'uploadByLocal'", LinearLayout.class);
    uploadByLocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the fragment has no field for vg_permission, and unbind clears
    // just the listener.
    view = Utils.findRequiredView(source, R.id.vg_permission, "method 'onViewClicked'");
    vgPermissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like vg_permission, iv_back_by_upload is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back_by_upload, "method 'onViewClicked'");
    ivBackByUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads the target into a local and nulls the field first, so a repeated call fails at the check
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    RecordEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment view field bound above, so after unbind the fragment holds none of
    // these views and reading them gives null.
    target.tvLen = null;
    target.playLayout = null;
    target.musicSeekBar = null;
    target.musicTime = null;
    target.musicTotal = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.ivCoverPublish = null;
    target.ivUploading = null;
    target.ivUploadStatus = null;
    target.tvUploadStatus = null;
    target.llDefault = null;
    target.tvProgress = null;
    target.tvProgressCount = null;
    target.rlVideo = null;
    target.progressBar = null;
    target.ivDelete = null;
    target.llFail = null;
    target.ivPlayer = null;
    target.tvPermission = null;
    target.tvPermissionHint = null;
    target.etTitle = null;
    target.tvSubmit = null;
    target.tvSave = null;
    target.etAbstract = null;
    target.etKeyword = null;
    target.uploadView = null;
    target.uploadTipsLayout = null;
    target.uploadByLocal = null;

    // Removes each listener before dropping the reference; all ten fields are non-null here
    // because the constructor either assigned every one or threw.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCoverPublishClickView.setOnClickListener(null);
    ivCoverPublishClickView = null;
    rlVideoClickView.setOnClickListener(null);
    rlVideoClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    ivPlayerClickView.setOnClickListener(null);
    ivPlayerClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    uploadByLocalClickView.setOnClickListener(null);
    uploadByLocalClickView = null;
    vgPermissionClickView.setOnClickListener(null);
    vgPermissionClickView = null;
    ivBackByUploadClickView.setOnClickListener(null);
    ivBackByUploadClickView = null;
  }
}
