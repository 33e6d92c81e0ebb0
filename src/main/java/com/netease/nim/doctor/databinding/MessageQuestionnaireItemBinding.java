/*
 * Holds typed references for the message_questionnaire_item layout: a RelativeLayout root plus
 * line, tips, tvTitle and the tvTitleLl container. inflate builds the tree and delegates to bind,
 * which resolves the four children in a fixed order and throws on the first missing one. A holder
 * is therefore only ever returned complete.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class MessageQuestionnaireItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout tvTitleLl;

  /**
   * Fields are final and set once; an existing holder cannot be pointed at another view tree.
   */
  private MessageQuestionnaireItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tips, @NonNull TextView tvTitle, @NonNull LinearLayout tvTitleLl) {
    this.rootView = rootView;
    this.line = line;
    this.tips = tips;
    this.tvTitle = tvTitle;
    this.tvTitleLl = tvTitleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the root is added to parent next, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.message_questionnaire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageQuestionnaireItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The order is line, tips, tv_title, tv_title_ll. A layout lacking both tips and tv_title_ll
    // reports tips, because id is overwritten only just before each lookup.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_ll;
      LinearLayout tvTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLl == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; bind on any other view type fails with
      // ClassCastException before a holder exists.
      return new MessageQuestionnaireItemBinding((RelativeLayout) rootView, line, tips, tvTitle,
          tvTitleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
