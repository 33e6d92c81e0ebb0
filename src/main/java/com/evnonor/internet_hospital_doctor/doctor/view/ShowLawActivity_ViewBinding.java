/*
 * Binds ShowLawActivity's HTML content view and title into contentTv and titleTv, and forwards
 * back-button clicks to onViewClicked(View); unbind() clears both fields and that listener, and
 * may run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ShowLawActivity_ViewBinding implements Unbinder {
  private ShowLawActivity target;

  private View backView;

  public ShowLawActivity_ViewBinding(ShowLawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowLawActivity_ViewBinding(final ShowLawActivity target, View source) {
    this.target = target;

    // contentTv is read from the law_content id, not an id matching its name; the lookup throws
    // IllegalStateException unless the view is an HtmlTextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.law_content, "field 'contentTv'", HtmlTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    View view;
    // iv_back is only a click source, so the binding alone keeps it, in backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShowLawActivity target = this.target;
    // A second unbind() throws because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.titleTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
