/*
 * Connects LiveBroadcastCommentFragment's fields to the views of its layout and sends clicks on
 * five of them to the fragment's onClick, whose switch decides what each click does. The
 * constructor finds each view in the source view, checks its type and assigns it to the fragment.
 * Each clickable view is also kept in a private field so unbind can remove its listener later.
 * unbind nulls every fragment field and listener and may succeed only once; a second call throws
 * IllegalStateException.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class LiveBroadcastCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private LiveBroadcastCommentFragment target;

  /**
   * The click views are kept here because unbind clears the fragment's fields before it detaches
   * the listeners.
   */
  private View ivIconView;

  private View tvGetMessageView;

  private View tvSendMessageView;

  private View vgEmptyView;

  private View btnCommentView;

  public LiveBroadcastCommentFragment_ViewBinding(LiveBroadcastCommentFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing from the
    // layout or the view has the wrong type.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RecyclerView.class);
    View view;
    // Lookup and cast are split so the untyped view can also get the click listener and be stored
    // in ivIconView.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks and passes the rest to
    // doClick, which forwards the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
    target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", EditText.class);
    tvGetMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onClick'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    tvSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty' and method 'onClick'");
    target.vgEmpty = Utils.castView(view, R.id.vg_empty, "field 'vgEmpty'", LinearLayout.class);
    vgEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // FlNull, rlMessage and refreshLayout get no click listener and are bound by type only.
    target.FlNull = Utils.findRequiredViewAsType(source, R.id.Fl_null, "field 'FlNull'", FrameLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveBroadcastCommentFragment target = this.target;
    // Clearing target before the rest means a second unbind fails here instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.ivIcon = null;
    target.tvGetMessage = null;
    target.tvSendMessage = null;
    target.vgEmpty = null;
    target.FlNull = null;
    target.rlMessage = null;
    target.refreshLayout = null;
    target.btnComment = null;

    // Listeners are removed through the saved views, since the fragment's fields are already null
    // at this point.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvGetMessageView.setOnClickListener(null);
    tvGetMessageView = null;
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    vgEmptyView.setOnClickListener(null);
    vgEmptyView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
