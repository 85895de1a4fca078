/*
 * Gives typed access to the activity_guide_person layout's LinearLayout root, a FrameLayout, a
 * RecyclerView and a TextView. Either inflate overload inflates the layout and passes the root to
 * bind. bind returns a binding only when all three child views exist and otherwise throws with the
 * name of the first one missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binding for activity_guide_person: the avatar step's container, the suggested people and the follow button.
 */
public final class ActivityGuidePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout guidePersonInfo;

  @NonNull
  public final RecyclerView guidePersonRv;

  @NonNull
  public final TextView guidePersonFollow;

  private ActivityGuidePersonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout guidePersonInfo,
      @NonNull RecyclerView guidePersonRv,
      @NonNull TextView guidePersonFollow) {
    this.rootView = rootView;
    this.guidePersonInfo = guidePersonInfo;
    this.guidePersonRv = guidePersonRv;
    this.guidePersonFollow = guidePersonFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating; the view is added to it afterwards if
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_guide_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePersonBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // The views are checked in the order guidePersonInfo, guidePersonRv, guidePersonFollow, and a
    // missing one stops the later lookups.
    int id;
    missingId: {
      id = R.id.guidePersonInfo;
      FrameLayout guidePersonInfo = rootView.findViewById(id);
      if (guidePersonInfo == null) {
        break missingId;
      }

      id = R.id.guidePersonRv;
      RecyclerView guidePersonRv = rootView.findViewById(id);
      if (guidePersonRv == null) {
        break missingId;
      }

      id = R.id.guidePersonFollow;
      TextView guidePersonFollow = rootView.findViewById(id);
      if (guidePersonFollow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityGuidePersonBinding((LinearLayout) rootView, guidePersonInfo, guidePersonRv, guidePersonFollow);
    }
    // Only reached through a break; the missing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
