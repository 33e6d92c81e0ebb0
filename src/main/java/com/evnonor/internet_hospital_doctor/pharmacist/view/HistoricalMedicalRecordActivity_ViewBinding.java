/*
 * Looks up each required view of HistoricalMedicalRecordActivity under one root view, writes it
 * into the activity's fields, and hooks the back image to the activity's no-argument
 * onViewClicked(). The constructor needs the activity's layout to be in place already. unbind()
 * undoes the work in reverse: it clears the fields first and then detaches the listener.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds HistoricalMedicalRecordActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class HistoricalMedicalRecordActivity_ViewBinding implements Unbinder {
  private HistoricalMedicalRecordActivity target;

  /**
   * Holds its own reference to the back view because unbind() nulls target.ivBack before it
   * removes the listener, and this field is then the only way to reach the view.
   */
  private View ivBackClickView;

  public HistoricalMedicalRecordActivity_ViewBinding(HistoricalMedicalRecordActivity target) {
    // Searches from the window's decor view, so this must run after setContentView. Any id not
    // found there makes findRequiredView throw an IllegalStateException that names the field.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalMedicalRecordActivity_ViewBinding(final HistoricalMedicalRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables it, so a quick double tap on back yields a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.stPhHistoryMedicalList = Utils.findRequiredViewAsType(source, R.id.st_ph_history_medical_list, "field 'stPhHistoryMedicalList'", StateLayout.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalMedicalRecordActivity target = this.target;
    // Copying target to a local and nulling the field before any other step makes a second
    // unbind() throw here, instead of writing nulls into the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.stPhHistoryMedicalList = null;
    target.cfFooter = null;
    target.rvList = null;
    target.srLayout = null;

    // The anonymous listener keeps the activity through the captured target, so removing it stops
    // the view from holding the activity after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
