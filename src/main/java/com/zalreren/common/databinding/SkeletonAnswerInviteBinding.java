/*
 * Binds the skeleton_answer_invite layout: a LinearLayout root with two child views, skAvatar and
 * skTitle, held as plain View since only their presence is checked. inflate inflates the layout
 * unattached, adds it to the parent if requested and calls bind. bind looks up skAvatar and then
 * skTitle, throwing NullPointerException with the resource name of the first one missing. It casts
 * the root to LinearLayout only when both exist.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class SkeletonAnswerInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View skAvatar;

  @NonNull
  public final View skTitle;

  private SkeletonAnswerInviteBinding(@NonNull LinearLayout rootView, @NonNull View skAvatar,
      @NonNull View skTitle) {
    this.rootView = rootView;
    this.skAvatar = skAvatar;
    this.skTitle = skTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAnswerInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAnswerInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned root as the layout itself; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.skeleton_answer_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAnswerInviteBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id in "id".
    int id;
    missingId: {
      id = R.id.skAvatar;
      View skAvatar = rootView.findViewById(id);
      if (skAvatar == null) {
        break missingId;
      }

      // If skAvatar was missing this line is never reached, so only one missing id is ever
      // reported.
      id = R.id.skTitle;
      View skTitle = rootView.findViewById(id);
      if (skTitle == null) {
        break missingId;
      }

      return new SkeletonAnswerInviteBinding((LinearLayout) rootView, skAvatar, skTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
