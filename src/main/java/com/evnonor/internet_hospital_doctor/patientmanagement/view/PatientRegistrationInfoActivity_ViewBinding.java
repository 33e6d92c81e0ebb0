/*
 * Binds the patient-registration screen's head icon, patient text fields, photo list, vg_operation
 * container, title and btn_chat button into fields of the target activity. btn_chat, btn_refuse
 * and btn_accept send taps to onViewClicked(View) with the tapped view. btn_refuse and btn_accept
 * have no target field, so only this binding holds them. unbind() releases the twelve fields and
 * three listeners, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PatientRegistrationInfoActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class PatientRegistrationInfoActivity_ViewBinding implements Unbinder {
  private PatientRegistrationInfoActivity target;

  private View btnChatClickView;

  private View btnRefuseClickView;

  private View btnAcceptClickView;

  public PatientRegistrationInfoActivity_ViewBinding(PatientRegistrationInfoActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before this
    // constructor is called, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PatientRegistrationInfoActivity_ViewBinding(final PatientRegistrationInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing or the view is not of the
    // given class. The description string appears in that exception message.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvTreatmentTime = Utils.findRequiredViewAsType(source, R.id.tv_treatment_time, "field 'tvTreatmentTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    // vg_operation must be a LinearLayout. A layout change to another ViewGroup type makes binding
    // fail here.
    target.vgOperation = Utils.findRequiredViewAsType(source, R.id.vg_operation, "field 'vgOperation'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_chat is both stored and wired, and castView requires it to be a Button.
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    btnChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwarding the clicked view is how onViewClicked receives which of btn_chat, btn_refuse
        // or btn_accept was tapped.
        target.onViewClicked(clicked);
      }
    });
    // btn_refuse is wired for clicks only. btnRefuseClickView is its sole reference, kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    btnRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_accept is also click-only. Its debounced listener ignores a tap that arrives before its
    // posted re-enable runs, so a quick double tap calls the handler once.
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onViewClicked'");
    btnAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PatientRegistrationInfoActivity target = this.target;
    // this.target is nulled immediately after the check, so a second unbind() throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvPatientName = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.tvDisease = null;
    target.tvTreatmentTime = null;
    target.tvFrom = null;
    target.tvSituation = null;
    target.rvPhotos = null;
    target.vgOperation = null;
    target.tvTitle = null;
    target.btnChat = null;

    // The listeners are removed before the references are dropped, so no handler that captures
    // target remains on btn_chat, btn_refuse or btn_accept.
    btnChatClickView.setOnClickListener(null);
    btnChatClickView = null;
    btnRefuseClickView.setOnClickListener(null);
    btnRefuseClickView = null;
    btnAcceptClickView.setOnClickListener(null);
    btnAcceptClickView = null;
  }
}
