/*
 * Wraps the fragment_experience_rank_skeleton layout, whose LinearLayout root has no child views
 * held by id, so the binding carries only that root.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

public final class FragmentExperienceRankSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private FragmentExperienceRankSkeletonBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentExperienceRankSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceRankSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards makes root the layout's top view,
    // the one bind casts.
    View root = inflater.inflate(R.layout.fragment_experience_rank_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceRankSkeletonBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null view is rejected
    // here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen; the only requirement is that rootView is a LinearLayout, else
    // ClassCastException.
    return new FragmentExperienceRankSkeletonBinding((LinearLayout) rootView);
  }
}
