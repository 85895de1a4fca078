/*
 * Binds the item_pet_rank_skeleton layout. Its LinearLayout root contains two LinearLayouts found
 * by the same id names, expertTopRoot and expertUserRoot, that ItemPetRankBinding uses. inflate
 * passes the new tree to bind, which resolves both containers once and throws if either is
 * missing.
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

public final class ItemPetRankSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expertTopRoot;

  @NonNull
  public final LinearLayout expertUserRoot;

  /**
   * Private, so the only way to get an instance is through bind, after both containers have been
   * found.
   */
  private ItemPetRankSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expertTopRoot, @NonNull LinearLayout expertUserRoot) {
    this.rootView = rootView;
    this.expertTopRoot = expertTopRoot;
    this.expertUserRoot = expertUserRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetRankSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetRankSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_rank_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetRankSkeletonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // If expertTopRoot is missing, the search stops before expertUserRoot and reports
    // expertTopRoot.
    missingId: {
      id = R.id.expertTopRoot;
      LinearLayout expertTopRoot = rootView.findViewById(id);
      if (expertTopRoot == null) {
        break missingId;
      }

      id = R.id.expertUserRoot;
      LinearLayout expertUserRoot = rootView.findViewById(id);
      if (expertUserRoot == null) {
        break missingId;
      }

      // The root here must be a LinearLayout, not a ConstraintLayout as in the full rank item, or
      // the cast throws ClassCastException.
      return new ItemPetRankSkeletonBinding((LinearLayout) rootView, expertTopRoot,
          expertUserRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
