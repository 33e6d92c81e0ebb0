/*
 * Connects AttendanceTimeActivity's annotated fields to views in its layout and sends clicks on
 * five of them to its single onClick. The constructor looks up each id under the given root view,
 * checks the view's type, and keeps the clickable views so their listeners can be removed later.
 * unbind nulls every field and listener, and throws if the bindings were already cleared.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AttendanceTimeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses the null value to detect a second call.
   */
  private AttendanceTimeActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fields before it
   * detaches the listeners.
   */
  private View ivBackView;

  private View ivEditView;

  private View toViewTaskWorkPointsView;

  private View imgAttendanceSignView;

  private View attendanceSignRecordView;

  public AttendanceTimeActivity_ViewBinding(AttendanceTimeActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceTimeActivity_ViewBinding(final AttendanceTimeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing id produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after the previous one. All
    // five listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without a listener, so they are looked up and cast in one step.
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_view_task_work_points, "field 'toViewTaskWorkPoints' and method 'onClick'");
    target.toViewTaskWorkPoints = Utils.castView(view, R.id.to_view_task_work_points, "field 'toViewTaskWorkPoints'", TextView.class);
    toViewTaskWorkPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.attendanceSignTime = Utils.findRequiredViewAsType(source, R.id.attendance_sign_time, "field 'attendanceSignTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_attendance_sign, "field 'imgAttendanceSign' and method 'onClick'");
    target.imgAttendanceSign = Utils.castView(view, R.id.img_attendance_sign, "field 'imgAttendanceSign'", ImageView.class);
    imgAttendanceSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textAttendanceSignStatus = Utils.findRequiredViewAsType(source, R.id.text_attendance_sign_status, "field 'textAttendanceSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attendance_sign_record, "field 'attendanceSignRecord' and method 'onClick'");
    target.attendanceSignRecord = Utils.castView(view, R.id.attendance_sign_record, "field 'attendanceSignRecord'", TextView.class);
    attendanceSignRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceTimeActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.toViewTaskWorkPoints = null;
    target.attendanceSignTime = null;
    target.imgAttendanceSign = null;
    target.textAttendanceSignStatus = null;
    target.attendanceSignRecord = null;

    // Detaching the listeners drops the views' references to the activity's onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    toViewTaskWorkPointsView.setOnClickListener(null);
    toViewTaskWorkPointsView = null;
    imgAttendanceSignView.setOnClickListener(null);
    imgAttendanceSignView = null;
    attendanceSignRecordView.setOnClickListener(null);
    attendanceSignRecordView = null;
  }
}
