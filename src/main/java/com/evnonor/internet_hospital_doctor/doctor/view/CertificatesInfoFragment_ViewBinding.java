/*
 * Binds CertificatesInfoFragment's certificate form. Fifteen views go into the fragment's fields,
 * and six views forward clicks to onViewClicked(View). The clickable views are the qualification
 * date text, the previous and next buttons, the back image, the header right text and the sample
 * view; only the sample view has no field. Unlike the activity bindings here, it has only the
 * constructor that takes a source view, so the caller must supply the root to search. unbind may
 * run only once; it nulls the fields and detaches the six listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class CertificatesInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a null value marks the binding as released.
   */
  private CertificatesInfoFragment target;

  /**
   * This field and the five below hold the views given listeners, so unbind can detach them.
   */
  private View viewTvQualificationsDate;

  private View viewStPrevious;

  private View viewStNext;

  private View viewIvBack;

  private View viewTvHeadRightText;

  private View viewTvSample;

  /**
   * source must contain every bound id among itself and its descendants, since each lookup
   * searches only below it.
   */
  public CertificatesInfoFragment_ViewBinding(final CertificatesInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvCerNumber = Utils.findRequiredViewAsType(source, R.id.tv_cer_number, "field 'tvCerNumber'", TextView.class);
    target.editPractisingNum = Utils.findRequiredViewAsType(source, R.id.edit_practising_num, "field 'editPractisingNum'", EditText.class);
    target.tvLabelQualificationsDate = Utils.findRequiredViewAsType(source, R.id.tv_label_qualifications_date, "field 'tvLabelQualificationsDate'", TextView.class);
    // The qualification date is a clickable TextView routed to the shared handler, while the arrow
    // image bound next has no listener.
    view = Utils.findRequiredView(source, R.id.tv_qualifications_date, "field 'tvQualificationsDate' and method 'onViewClicked'");
    target.tvQualificationsDate = Utils.castView(view, R.id.tv_qualifications_date, "field 'tvQualificationsDate'", TextView.class);
    viewTvQualificationsDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQualificationsDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_qualifications_date_arrow, "field 'ivQualificationsDateArrow'", ImageView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    // stPrevious and stNext are cast to Button, so the layout must use a Button or a subclass
    // under these ids, or the cast throws.
    view = Utils.findRequiredView(source, R.id.st_previous, "field 'stPrevious' and method 'onViewClicked'");
    target.stPrevious = Utils.castView(view, R.id.st_previous, "field 'stPrevious'", Button.class);
    viewStPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", Button.class);
    viewStNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The toolBar field is bound to the id view_head, so the field name and the id differ.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'toolBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    viewTvHeadRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // The sample view is looked up only to attach its listener; the fragment keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'onViewClicked'");
    viewTvSample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificatesInfoFragment target = this.target;
    // A second unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCerNumber = null;
    target.editPractisingNum = null;
    target.tvLabelQualificationsDate = null;
    target.tvQualificationsDate = null;
    target.ivQualificationsDateArrow = null;
    target.rvPhotos = null;
    target.stPrevious = null;
    target.stNext = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llInfo = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.tvHeadRightText = null;
    target.rootView = null;

    // All six listeners are removed so that no bound view keeps a reference to the fragment after
    // unbind.
    viewTvQualificationsDate.setOnClickListener(null);
    viewTvQualificationsDate = null;
    viewStPrevious.setOnClickListener(null);
    viewStPrevious = null;
    viewStNext.setOnClickListener(null);
    viewStNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvHeadRightText.setOnClickListener(null);
    viewTvHeadRightText = null;
    viewTvSample.setOnClickListener(null);
    viewTvSample = null;
  }
}
