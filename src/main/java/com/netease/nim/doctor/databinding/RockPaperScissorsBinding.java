/*
 * Binds the rock_paper_scissors layout when its views are added straight into an existing
 * container, so the binding's root is that container rather than a view created by the inflation.
 * Only the ImageView rockPaperScissorsText is resolved.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class RockPaperScissorsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rockPaperScissorsText;

  private RockPaperScissorsBinding(@NonNull View rootView,
      @NonNull ImageView rockPaperScissorsText) {
    this.rootView = rootView;
    this.rockPaperScissorsText = rockPaperScissorsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RockPaperScissorsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and then used as the root, so null
    // is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, so bind then
    // searches the container itself.
    inflater.inflate(R.layout.rock_paper_scissors, parent);
    return bind(parent);
  }

  @NonNull
  public static RockPaperScissorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rock_paper_scissors_text;
      ImageView rockPaperScissorsText = ViewBindings.findChildViewById(rootView, id);
      if (rockPaperScissorsText == null) {
        break missingId;
      }

      // rootView is kept as given with no cast, so any View type works as the root.
      return new RockPaperScissorsBinding(rootView, rockPaperScissorsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
