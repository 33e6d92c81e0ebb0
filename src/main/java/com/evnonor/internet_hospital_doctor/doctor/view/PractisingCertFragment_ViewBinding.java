/*
 * Connects a PractisingCertFragment to the views of its inflated layout. The constructor looks up
 * each id under the given root view, casts it and stores it into the fragment's fields. It also
 * sends the eight clickable views to the fragment's single onViewClicked handler, which must tell
 * them apart by view id. unbind reverses this, so it must run after the constructor and at most
 * once. The binding keeps its own references to the clickable views because the fragment's fields
 * are cleared before the listeners are removed.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

public class PractisingCertFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PractisingCertFragment target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners; the constructor sets
   * each one and unbind clears it.
   */
  private View ivBackView;

  private View tvHeadRightTextView;

  private View tvAwardDateView;

  private View tvPractisingScopeView;

  private View tvJoinWorkDateView;

  private View stPreviousView;

  private View stSubmitView;

  /**
   * tv_sample has no field on the fragment, so this reference is the only handle unbind has on
   * that view.
   */
  private View tvSampleView;

  /**
   * Must run on the main thread after the layout under source has been inflated. Any id missing
   * from that layout, or any view of the wrong type, makes findRequiredView or castView throw with
   * the quoted field or method name in the message, leaving the fragment only partly bound.
   */
  @UiThread
  public PractisingCertFragment_ViewBinding(final PractisingCertFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns it untyped, so the same instance
    // can be cast into the fragment field and also given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every click listener forwards to the same onViewClicked, so the fragment tells sources apart
    // by the clicked view's id; the debouncing base class ignores repeat clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name toolBar and the id view_head differ; only the id is used for the lookup.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'toolBar'", ConstraintLayout.class);
    target.tvCerNumber = Utils.findRequiredViewAsType(source, R.id.tv_cer_number, "field 'tvCerNumber'", TextView.class);
    target.editPractisingNum = Utils.findRequiredViewAsType(source, R.id.edit_practising_num, "field 'editPractisingNum'", EditText.class);
    target.tvLabelAwardDate = Utils.findRequiredViewAsType(source, R.id.tv_label_award_date, "field 'tvLabelAwardDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_award_date, "field 'tvAwardDate' and method 'onViewClicked'");
    target.tvAwardDate = Utils.castView(view, R.id.tv_award_date, "field 'tvAwardDate'", TextView.class);
    tvAwardDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAwardDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_award_date_arrow, "field 'ivAwardDateArrow'", ImageView.class);
    target.rlAwardDate = Utils.findRequiredViewAsType(source, R.id.rl_award_date, "field 'rlAwardDate'", RelativeLayout.class);
    target.tvPractisingCity = Utils.findRequiredViewAsType(source, R.id.tv_practising_city, "field 'tvPractisingCity'", TextView.class);
    target.edtPractisingCity = Utils.findRequiredViewAsType(source, R.id.edt_practising_city, "field 'edtPractisingCity'", EditText.class);
    target.tvLabelPractisingScope = Utils.findRequiredViewAsType(source, R.id.tv_label_practising_scope, "field 'tvLabelPractisingScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_practising_scope, "field 'tvPractisingScope' and method 'onViewClicked'");
    target.tvPractisingScope = Utils.castView(view, R.id.tv_practising_scope, "field 'tvPractisingScope'", TextView.class);
    tvPractisingScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPractisingScopeArrow = Utils.findRequiredViewAsType(source, R.id.iv_practising_scope_arrow, "field 'ivPractisingScopeArrow'", ImageView.class);
    target.rlPractisingScope = Utils.findRequiredViewAsType(source, R.id.rl_practising_scope, "field 'rlPractisingScope'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_work_date, "field 'tvJoinWorkDate' and method 'onViewClicked'");
    target.tvJoinWorkDate = Utils.castView(view, R.id.tv_join_work_date, "field 'tvJoinWorkDate'", TextView.class);
    tvJoinWorkDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJoinWorkDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_join_work_date_arrow, "field 'ivJoinWorkDateArrow'", ImageView.class);
    target.rlJoinWorkDate = Utils.findRequiredViewAsType(source, R.id.rl_join_work_date, "field 'rlJoinWorkDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.st_previous, "field 'stPrevious' and method 'onViewClicked'");
    target.stPrevious = Utils.castView(view, R.id.st_previous, "field 'stPrevious'", Button.class);
    stPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_submit, "field 'stSubmit' and method 'onViewClicked'");
    target.stSubmit = Utils.castView(view, R.id.st_submit, "field 'stSubmit'", Button.class);
    stSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // Cast to the app's RemindTextView, so the layout must declare that widget, or a subclass of
    // it, at tv_upload_title.
    target.tvUploadTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'tvUploadTitle'", RemindTextView.class);
    // Bound only for its click: the view is found but not cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'onViewClicked'");
    tvSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches the listeners so the fragment no longer holds
   * the view tree. A second call throws IllegalStateException because the first call nulled
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PractisingCertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.toolBar = null;
    target.tvCerNumber = null;
    target.editPractisingNum = null;
    target.tvLabelAwardDate = null;
    target.tvAwardDate = null;
    target.ivAwardDateArrow = null;
    target.rlAwardDate = null;
    target.tvPractisingCity = null;
    target.edtPractisingCity = null;
    target.tvLabelPractisingScope = null;
    target.tvPractisingScope = null;
    target.ivPractisingScopeArrow = null;
    target.rlPractisingScope = null;
    target.tvJoinWorkDate = null;
    target.ivJoinWorkDateArrow = null;
    target.rlJoinWorkDate = null;
    target.stPrevious = null;
    target.stSubmit = null;
    target.rvPhotos = null;
    target.rootView = null;
    target.tvUploadTitle = null;

    // Listeners are removed through the binding's own references because the fragment fields above
    // are already null. Without this step the views would keep listeners that reference the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    tvAwardDateView.setOnClickListener(null);
    tvAwardDateView = null;
    tvPractisingScopeView.setOnClickListener(null);
    tvPractisingScopeView = null;
    tvJoinWorkDateView.setOnClickListener(null);
    tvJoinWorkDateView = null;
    stPreviousView.setOnClickListener(null);
    stPreviousView = null;
    stSubmitView.setOnClickListener(null);
    stSubmitView = null;
    tvSampleView.setOnClickListener(null);
    tvSampleView = null;
  }
}
