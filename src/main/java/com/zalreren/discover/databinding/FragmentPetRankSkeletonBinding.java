/*
 * Wraps the fragment_pet_rank_skeleton layout, whose LinearLayout root has no child views held by
 * id, so the binding carries only that root.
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

public final class FragmentPetRankSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private FragmentPetRankSkeletonBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPetRankSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetRankSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pet_rank_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetRankSkeletonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null argument is rejected here with
    // a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on the view is this cast: any root other than a LinearLayout throws
    // ClassCastException.
    return new FragmentPetRankSkeletonBinding((LinearLayout) rootView);
  }
}
