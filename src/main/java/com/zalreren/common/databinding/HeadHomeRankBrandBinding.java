/*
 * Holds typed references to the two image views of the head_home_rank_brand layout, whose root is
 * a ConstraintLayout. inflate creates the layout, and bind resolves both views by ID, returning a
 * binding only when both exist.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadHomeRankBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeRankBrandReview;

  @NonNull
  public final ImageView homeRankBrandStaple;

  private HeadHomeRankBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeRankBrandReview, @NonNull ImageView homeRankBrandStaple) {
    this.rootView = rootView;
    this.homeRankBrandReview = homeRankBrandReview;
    this.homeRankBrandStaple = homeRankBrandStaple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadHomeRankBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadHomeRankBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand keeps the parent's layout
    // params while making sure bind receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.head_home_rank_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadHomeRankBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeRankBrandReview;
      ImageView homeRankBrandReview = rootView.findViewById(id);
      if (homeRankBrandReview == null) {
        break missingId;
      }

      id = R.id.homeRankBrandStaple;
      ImageView homeRankBrandStaple = rootView.findViewById(id);
      if (homeRankBrandStaple == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new HeadHomeRankBrandBinding((ConstraintLayout) rootView, homeRankBrandReview,
          homeRankBrandStaple);
    }
    // If homeRankBrandReview is found but homeRankBrandStaple is not, id still holds
    // R.id.homeRankBrandStaple here, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
