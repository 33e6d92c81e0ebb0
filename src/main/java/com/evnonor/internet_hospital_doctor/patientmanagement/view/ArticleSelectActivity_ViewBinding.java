/*
 * Looks up the article-selection screen's title, header-right text, search box and list from a
 * root view and stores them in fields of the target activity. Taps on the header-right text and on
 * the iv_back view go to onViewClicked(View). The constructor must run after the activity's layout
 * is set. unbind() reverses each field assignment and each listener, so the views no longer reach
 * the activity.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds ArticleSelectActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class ArticleSelectActivity_ViewBinding implements Unbinder {
  private ArticleSelectActivity target;

  private View tvHeadRightTextClickView;

  private View ivBackClickView;

  public ArticleSelectActivity_ViewBinding(ArticleSelectActivity target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found. If setContentView has not run yet, findRequiredView throws IllegalStateException, and
    // the message includes the description string.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleSelectActivity_ViewBinding(final ArticleSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView. A layout change that breaks either one fails here at bind time, not later on first
    // use.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_back gets a listener but no target field, so ivBackClickView is the only handle unbind
    // has for detaching it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleSelectActivity target = this.target;
    // The target is copied to a local and this.target is nulled before anything else, so a second
    // unbind() throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.etSearch = null;
    target.recyclerView = null;

    // Clearing the listeners drops the anonymous handlers that capture target, so these views stop
    // holding a reference to the activity.
    tvHeadRightTextClickView.setOnClickListener(null);
    tvHeadRightTextClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
