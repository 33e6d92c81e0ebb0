/*
 * Wires the video editing fragment's views to its fields and sends clicks from seven views to its
 * onViewClicked, which receives the clicked view. Those seven are back, save, cover, video area,
 * delete, permission row and submit. Besides the input fields, it binds the video preview and
 * length, the upload progress bar and counts, the upload status text and icons, and the default
 * and failure groups, so the fragment can switch among them. Construct once on the UI thread;
 * unbind reverses every step and throws if called again. A missing id or a wrong type aborts in
 * the constructor.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class VideoEditFragment_ViewBinding implements Unbinder {
  private VideoEditFragment target;

  /**
   * Each of the seven view fields here is kept only so unbind can detach its listener.
   */
  private View viewIvBack;

  private View viewTvSave;

  private View viewIvCoverPublish;

  private View viewRlVideo;

  private View viewIvDelete;

  private View viewVgPermission;

  private View viewTvSubmit;

  @UiThread
  public VideoEditFragment_ViewBinding(final VideoEditFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // etAbstract is looked up by id et_content, so renaming that id in the layout breaks this
    // binding.
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etAbstract'", EditText.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    // tvSave is bound as both a field and a click source, so the fragment can change its text or
    // state and still receive its clicks.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_publish, "field 'ivCoverPublish' and method 'onViewClicked'");
    target.ivCoverPublish = Utils.castView(view, R.id.iv_cover_publish, "field 'ivCoverPublish'", ImageView.class);
    viewIvCoverPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // rlVideo is both a container field and a click target; a tap handled by it reaches
    // onViewClicked with rlVideo as the argument.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'tvLen'", TextView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    // ivDelete has its own listener, so the handler sees it as a separate view id from rlVideo.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    // progressBar, tvProgress and tvProgressCount are plain fields; nothing here updates them, so
    // the fragment drives the progress display.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvProgressCount = Utils.findRequiredViewAsType(source, R.id.tv_progress_count, "field 'tvProgressCount'", TextView.class);
    target.tvPermissionHint = Utils.findRequiredViewAsType(source, R.id.tv_permission_hint, "field 'tvPermissionHint'", TextView.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    // The upload status views are fields only and get no click listener.
    target.ivUploadStatus = Utils.findRequiredViewAsType(source, R.id.iv_upload_status, "field 'ivUploadStatus'", ImageView.class);
    target.ivUploading = Utils.findRequiredViewAsType(source, R.id.iv_uploading, "field 'ivUploading'", ImageView.class);
    // The permission row and the submit button are click-only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.vg_permission, "method 'onViewClicked'");
    viewVgPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners share the handler, so each new clickable view needs a case there.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditFragment target = this.target;
    // target is cleared right after this check, making unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block all twenty-two fields are null, so the fragment must not touch its views
    // after unbind.
    target.ivBack = null;
    target.etTitle = null;
    target.etAbstract = null;
    target.etKeyword = null;
    target.tvSave = null;
    target.ivCoverPublish = null;
    target.tvPermission = null;
    target.ivCover = null;
    target.rlVideo = null;
    target.tvLen = null;
    target.ivPlayer = null;
    target.ivDelete = null;
    target.llDefault = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvProgressCount = null;
    target.tvPermissionHint = null;
    target.llFail = null;
    target.tvTitle = null;
    target.tvUploadStatus = null;
    target.ivUploadStatus = null;
    target.ivUploading = null;

    // Listeners are detached before the references are dropped, so no late click reaches a
    // fragment whose fields are null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvCoverPublish.setOnClickListener(null);
    viewIvCoverPublish = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewVgPermission.setOnClickListener(null);
    viewVgPermission = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
