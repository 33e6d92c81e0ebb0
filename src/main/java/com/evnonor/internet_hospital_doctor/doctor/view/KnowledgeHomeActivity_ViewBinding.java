/*
 * Binds a KnowledgeHomeActivity's profile header and tabbed content, storing fourteen views in the
 * activity's fields. Eight of them send clicks to the single onViewClicked(View): the QR image,
 * header right text, avatar, user name, level, hospital, description and adept texts. The other
 * views, namely tvVerify, the tv_num_of_follow, tv_num_of_post and tv_read texts, the tab layout
 * and the pager, get no listener. unbind() nulls every field, detaches the eight listeners and
 * throws if called again.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class KnowledgeHomeActivity_ViewBinding implements Unbinder {
  private KnowledgeHomeActivity target;

  /**
   * Each of the eight View fields holds one clickable view, in the order bound below: view7f090c9a
   * for iv_qr_code through view7f090768 for tv_adept. They exist only so that unbind() can remove
   * the listeners.
   */
  private View view7f090c9a;
  private View view7f090ae9;
  private View view7f090b57;
  private View view7f090a0d;
  private View view7f090880;
  private View view7f090b69;
  private View view7f090820;
  private View view7f090768;

  public KnowledgeHomeActivity_ViewBinding(KnowledgeHomeActivity target) {
    // Searches the window's decor view, so every id below must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeHomeActivity_ViewBinding(final KnowledgeHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view here is also a field, so it is found once, cast to its type, stored, and
    // then given its own debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view7f090c9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All eight listeners call the same onViewClicked with the tapped view, so the activity must
    // branch on that view's id to tell, for example, the avatar from the user name.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view7f090b57 = view;
    // Debouncing spans all of these listeners, so tapping the avatar and then the name in quick
    // succession can drop the second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view7f090a0d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view7f090880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVerify sits between the clickable texts but gets no listener, so taps on it are not routed
    // to the activity.
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view7f090b69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription' and method 'onViewClicked'");
    target.tvDescription = Utils.castView(view, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view7f090820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adept, "field 'tvAdept' and method 'onViewClicked'");
    target.tvAdept = Utils.castView(view, R.id.tv_adept, "field 'tvAdept'", TextView.class);
    view7f090768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumOfFollow = Utils.findRequiredViewAsType(source, R.id.tv_num_of_follow, "field 'tvNumOfFollow'", TextView.class);
    target.tvNumOfPost = Utils.findRequiredViewAsType(source, R.id.tv_num_of_post, "field 'tvNumOfPost'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // The pager must be the app's NoScrollViewPager; a plain ViewPager at id viewPager fails the
    // cast at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    KnowledgeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw before any field is touched.
    this.target = null;

    target.ivQrCode = null;
    target.tvHeadRightText = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvVerify = null;
    target.tvHospital = null;
    target.tvDescription = null;
    target.tvAdept = null;
    target.tvNumOfFollow = null;
    target.tvNumOfPost = null;
    target.tvRead = null;
    target.tabLayout = null;
    target.viewPager = null;

    // All eight listeners are removed, because any one left attached would keep the activity
    // reachable through its captured target.
    view7f090c9a.setOnClickListener(null);
    view7f090c9a = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f090b57.setOnClickListener(null);
    view7f090b57 = null;
    view7f090a0d.setOnClickListener(null);
    view7f090a0d = null;
    view7f090880.setOnClickListener(null);
    view7f090880 = null;
    view7f090b69.setOnClickListener(null);
    view7f090b69 = null;
    view7f090820.setOnClickListener(null);
    view7f090820 = null;
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
  }
}
