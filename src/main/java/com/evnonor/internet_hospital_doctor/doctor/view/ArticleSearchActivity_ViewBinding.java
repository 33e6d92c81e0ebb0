/*
 * Binds the search box and the result list of ArticleSearchActivity's layout to the activity's
 * fields, and nulls both in unbind. No listeners are installed, so releasing the binding only
 * clears the two fields.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // The decor view holds the content only after setContentView, so this constructor must be
    // called after it.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // Throws when the binding was already released, because the target was nulled by that first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;

  }
}
