/*
 * Wraps the message_search_empty_view layout, which exposes no child views, so the holder carries
 * only its LinearLayout root. inflate builds the tree, and bind just checks and casts that root.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.doctor.R;

public final class MessageSearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MessageSearchEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSearchEmptyViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check; a null root is reported with the
    // parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new MessageSearchEmptyViewBinding((LinearLayout) rootView);
  }
}
