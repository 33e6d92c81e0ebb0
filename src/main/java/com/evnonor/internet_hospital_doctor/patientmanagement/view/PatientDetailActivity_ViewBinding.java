/*
 * Binds the patient-detail screen's header, patient text fields, notes list, refresh and state
 * layouts and related views into nineteen fields of the target activity. Six views route taps to
 * onViewClicked(View): tv_choose_group, iv_back, tv_add_notes, btn_chat, st_media and
 * st_history_prescription. Three of those, btn_chat, st_media and st_history_prescription, have no
 * target field, and only the binding keeps them. Construction stops with IllegalStateException at
 * the first missing id or mistyped view, so either all fields are set or none are usable. unbind()
 * may run once, and it clears every field and all six listeners.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PatientDetailActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class PatientDetailActivity_ViewBinding implements Unbinder {
  private PatientDetailActivity target;

  private View tvChooseGroupClickView;

  private View ivBackClickView;

  private View tvAddNotesClickView;

  private View btnChatClickView;

  private View stMediaClickView;

  private View stHistoryPrescriptionClickView;

  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and type-checks the view. A missing id throws
    // IllegalStateException, and the message includes the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_choose_group is stored and clickable, so one lookup serves both. The clicked view is
    // saved in tvChooseGroupClickView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose_group, "field 'tvChooseGroup' and method 'onViewClicked'");
    target.tvChooseGroup = Utils.castView(view, R.id.tv_choose_group, "field 'tvChooseGroup'", TextView.class);
    tvChooseGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is forwarded, so the single handler receives which of the six wired
        // views was tapped.
        target.onViewClicked(clicked);
      }
    });
    target.stSpecial = Utils.findRequiredViewAsType(source, R.id.st_special, "field 'stSpecial'", SuperTextView.class);
    // iv_back is looked up after several plain fields. The order of lookups does not matter,
    // because each one reads only the source view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // st_save is bound as a TextView here. Any TextView subclass in the layout passes the type
    // check, and any other view type throws.
    target.stSave = Utils.findRequiredViewAsType(source, R.id.st_save, "field 'stSave'", TextView.class);
    target.ivHospitalArrow = Utils.findRequiredViewAsType(source, R.id.iv_hospital_arrow, "field 'ivHospitalArrow'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_notes, "field 'tvAddNotes' and method 'onViewClicked'");
    target.tvAddNotes = Utils.castView(view, R.id.tv_add_notes, "field 'tvAddNotes'", TextView.class);
    tvAddNotesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    // tv_not_notes and st_layout are plain fields with no listener. They are set here and nulled
    // in unbind along with the rest.
    target.tvNotNotes = Utils.findRequiredViewAsType(source, R.id.tv_not_notes, "field 'tvNotNotes'", TextView.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", StateLayout.class);
    target.tvTempRecord = Utils.findRequiredViewAsType(source, R.id.tv_temp_record, "field 'tvTempRecord'", TextView.class);
    // btn_chat has no target field, so btnChatClickView is the only reference used to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    btnChatClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives before its posted re-enable runs, so a
    // quick double tap on btn_chat reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // st_media, like btn_chat, is wired only for clicks. stMediaClickView holds it for unbind.
    view = Utils.findRequiredView(source, R.id.st_media, "method 'onViewClicked'");
    stMediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // st_history_prescription is the last click source. stHistoryPrescriptionClickView keeps it so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.st_history_prescription, "method 'onViewClicked'");
    stHistoryPrescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PatientDetailActivity target = this.target;
    // this.target is nulled right after this check, so calling unbind() twice throws instead of
    // nulling fields on an already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields assigned in the constructor are nulled here. A field added to the
    // constructor needs a matching line here.
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.tvUserName = null;
    target.ivEdit = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvChooseGroup = null;
    target.stSpecial = null;
    target.ivBack = null;
    target.stSave = null;
    target.ivHospitalArrow = null;
    target.imageView = null;
    target.rvNotes = null;
    target.tvAddNotes = null;
    target.srLayout = null;
    target.tvNotNotes = null;
    target.stLayout = null;
    target.tvTempRecord = null;

    // All six listeners are detached, which drops the anonymous handlers that capture target. The
    // three views without fields are reachable only through these references.
    tvChooseGroupClickView.setOnClickListener(null);
    tvChooseGroupClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvAddNotesClickView.setOnClickListener(null);
    tvAddNotesClickView = null;
    btnChatClickView.setOnClickListener(null);
    btnChatClickView = null;
    stMediaClickView.setOnClickListener(null);
    stMediaClickView = null;
    stHistoryPrescriptionClickView.setOnClickListener(null);
    stHistoryPrescriptionClickView = null;
  }
}
