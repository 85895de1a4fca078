/*
 * Binds the activity_pet_rank layout: inflate builds the tree and bind looks up five required
 * views under its LinearLayout root. bind then stores them in final fields, or throws a
 * NullPointerException naming the first id not found.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

public final class ActivityPetRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout petRankContainer;

  @NonNull
  public final ImageView rankBack;

  @NonNull
  public final ConstraintLayout rankBarCsl;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final ImageView rankTop;

  private ActivityPetRankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout petRankContainer, @NonNull ImageView rankBack,
      @NonNull ConstraintLayout rankBarCsl, @NonNull TextView rankTitle,
      @NonNull ImageView rankTop) {
    this.rootView = rootView;
    this.petRankContainer = petRankContainer;
    this.rankBack = rankBack;
    this.rankBarCsl = rankBarCsl;
    this.rankTitle = rankTitle;
    this.rankTop = rankTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, so root stays the inflated view;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pet_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id held for the error below.
    int id;
    missingId: {
      id = R.id.petRankContainer;
      FrameLayout petRankContainer = rootView.findViewById(id);
      if (petRankContainer == null) {
        break missingId;
      }

      id = R.id.rankBack;
      ImageView rankBack = rootView.findViewById(id);
      if (rankBack == null) {
        break missingId;
      }

      id = R.id.rankBarCsl;
      ConstraintLayout rankBarCsl = rootView.findViewById(id);
      if (rankBarCsl == null) {
        break missingId;
      }

      id = R.id.rankTitle;
      TextView rankTitle = rootView.findViewById(id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.rankTop;
      ImageView rankTop = rootView.findViewById(id);
      if (rankTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The argument order must match the
      // constructor's, because rankBack and rankTop are both ImageViews and would swap silently if
      // reordered.
      return new ActivityPetRankBinding((LinearLayout) rootView, petRankContainer, rankBack,
          rankBarCsl, rankTitle, rankTop);
    }
    // id still holds the failed lookup's id, turned here into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
