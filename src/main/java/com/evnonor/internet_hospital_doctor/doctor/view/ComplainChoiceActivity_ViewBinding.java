/*
 * Connects ComplainChoiceActivity's annotated fields to views in its layout and sends clicks on
 * the back icon and the four category rows to the activity's onViewClicked. The constructor looks
 * up every view by id, casts it to the field's type and attaches a listener to each clickable one.
 * unbind undoes this: it clears the fields and removes the listeners. A binding can be unbound
 * only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ComplainChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ComplainChoiceActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View ivBackView;

  private View rlFlagFirstView;

  private View rlFlagSecondView;

  private View rlFlagThirdView;

  private View rlFlagFouthView;

  public ComplainChoiceActivity_ViewBinding(ComplainChoiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainChoiceActivity_ViewBinding(final ComplainChoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the description string names the field and method in
    // that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the view found is not an ImageView, so a layout type change fails at bind time,
    // not later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a double tap does not open two content screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views take no clicks, so they are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.tvFouth = Utils.findRequiredViewAsType(source, R.id.tv_fouth, "field 'tvFouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_flag_first, "field 'rlFlagFirst' and method 'onViewClicked'");
    target.rlFlagFirst = Utils.castView(view, R.id.rl_flag_first, "field 'rlFlagFirst'", RelativeLayout.class);
    rlFlagFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flag_second, "field 'rlFlagSecond' and method 'onViewClicked'");
    target.rlFlagSecond = Utils.castView(view, R.id.rl_flag_second, "field 'rlFlagSecond'", RelativeLayout.class);
    rlFlagSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flag_third, "field 'rlFlagThird' and method 'onViewClicked'");
    target.rlFlagThird = Utils.castView(view, R.id.rl_flag_third, "field 'rlFlagThird'", RelativeLayout.class);
    rlFlagThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flag_fouth, "field 'rlFlagFouth' and method 'onViewClicked'");
    target.rlFlagFouth = Utils.castView(view, R.id.rl_flag_fouth, "field 'rlFlagFouth'", RelativeLayout.class);
    rlFlagFouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainChoiceActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity stops holding its views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.tvFouth = null;
    target.rlFlagFirst = null;
    target.rlFlagSecond = null;
    target.rlFlagThird = null;
    target.rlFlagFouth = null;

    // Each listener captures the activity, so it is removed to keep the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlFlagFirstView.setOnClickListener(null);
    rlFlagFirstView = null;
    rlFlagSecondView.setOnClickListener(null);
    rlFlagSecondView = null;
    rlFlagThirdView.setOnClickListener(null);
    rlFlagThirdView = null;
    rlFlagFouthView.setOnClickListener(null);
    rlFlagFouthView = null;
  }
}
