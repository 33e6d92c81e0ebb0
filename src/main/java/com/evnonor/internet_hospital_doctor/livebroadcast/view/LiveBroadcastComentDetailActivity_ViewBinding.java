package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class LiveBroadcastComentDetailActivity_ViewBinding implements Unbinder {
  private LiveBroadcastComentDetailActivity target;

  private View viewIvBack;

  private View viewTvGetMessage;

  private View viewTvSendMessage;

  private View viewTvReply;

  @UiThread
  public LiveBroadcastComentDetailActivity_ViewBinding(LiveBroadcastComentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBroadcastComentDetailActivity_ViewBinding(final LiveBroadcastComentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onViewClicked'");
    target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", EditText.class);
    viewTvGetMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    viewTvSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    target.rlBroad = Utils.findRequiredViewAsType(source, R.id.rl_broad, "field 'rlBroad'", RelativeLayout.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorHostpital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hostpital, "field 'tvDoctorHostpital'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBroadcastComentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvGetMessage = null;
    target.tvSendMessage = null;
    target.rlMessage = null;
    target.rl = null;
    target.rlBroad = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.ivDoctor = null;
    target.tvDoctorName = null;
    target.tvDoctorHostpital = null;
    target.ivIcon = null;
    target.tvTime = null;
    target.tvComment = null;
    target.tvReply = null;
    target.tvDetail = null;
    target.rlDetail = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetMessage.setOnClickListener(null);
    viewTvGetMessage = null;
    viewTvSendMessage.setOnClickListener(null);
    viewTvSendMessage = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
  }
}
