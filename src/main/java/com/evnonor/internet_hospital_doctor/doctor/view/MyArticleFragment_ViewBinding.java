/*
 * Attaches MyArticleFragment's RecyclerView field to the view with id rv_my_article inside the
 * given root, and detaches it again in unbind.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class MyArticleFragment_ViewBinding implements Unbinder {
  private MyArticleFragment target;

  @UiThread
  public MyArticleFragment_ViewBinding(MyArticleFragment target, View source) {
    this.target = target;

    target.rvMyArticle = Utils.findRequiredViewAsType(source, R.id.rv_my_article, "field 'rvMyArticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticleFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyArticle = null;
  }
}
