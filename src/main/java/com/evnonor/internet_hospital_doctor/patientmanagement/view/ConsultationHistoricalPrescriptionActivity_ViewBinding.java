/*
 * Fills the historical prescription screen's fields on the target activity: header views, the
 * RecyclerView, the SmartRefreshLayout and the StateLayout. It attaches one debounced listener, on
 * iv_back, which calls the no-argument onViewClicked(). Field lookups throw IllegalStateException
 * as soon as an id is missing or its view has another type. unbind() can run once, and it clears
 * the fields and that listener.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds ConsultationHistoricalPrescriptionActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class ConsultationHistoricalPrescriptionActivity_ViewBinding implements Unbinder {
  private ConsultationHistoricalPrescriptionActivity target;

  private View ivBackClickView;

  public ConsultationHistoricalPrescriptionActivity_ViewBinding(ConsultationHistoricalPrescriptionActivity target) {
    // The root is the window's decor view, so this binding only works once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationHistoricalPrescriptionActivity_ViewBinding(final ConsultationHistoricalPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Debouncing makes a second tap that lands before the listener re-enables itself do nothing,
    // so onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // No view argument is forwarded, so the handler cannot tell where the click came from.
        // Only iv_back routes here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stConcern = Utils.findRequiredViewAsType(source, R.id.st_concern, "field 'stConcern'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationHistoricalPrescriptionActivity target = this.target;
    // Because this.target is nulled right after this check, a repeated unbind() throws instead of
    // nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.recyclerView = null;
    target.srLayout = null;
    target.stConcern = null;

    // Removing the listener drops the anonymous handler that holds target, so the view stops
    // keeping the activity reachable.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
