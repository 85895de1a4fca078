/*
 * Binds the item_science_guide_reference layout to two text views, found by id, and to its own
 * root. inflate builds the tree and hands the root to bind. bind checks the two ids in order and
 * throws NullPointerException naming the first one it cannot find. The root needs no lookup,
 * because bind takes it straight from the view it was given.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemScienceGuideReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView scienceGuideReferenceName;

  @NonNull
  public final TextView scienceGuideReferenceRange;

  /**
   * Same object as root. bind assigns the cast root view here instead of searching for it by id.
   */
  @NonNull
  public final LinearLayout scienceGuideReferenceRoot;

  private ItemScienceGuideReferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scienceGuideReferenceName, @NonNull TextView scienceGuideReferenceRange,
      @NonNull LinearLayout scienceGuideReferenceRoot) {
    this.root = rootView;
    this.scienceGuideReferenceName = scienceGuideReferenceName;
    this.scienceGuideReferenceRange = scienceGuideReferenceRange;
    this.scienceGuideReferenceRoot = scienceGuideReferenceRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScienceGuideReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceGuideReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching by hand afterwards keeps the returned
    // root the layout's own view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_science_guide_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceGuideReferenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // If scienceGuideReferenceName is found but scienceGuideReferenceRange is not, the block is
    // left with id set to R.id.scienceGuideReferenceRange.
    missingId: {
      id = R.id.scienceGuideReferenceName;
      TextView scienceGuideReferenceName = rootView.findViewById(id);
      if (scienceGuideReferenceName == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceRange;
      TextView scienceGuideReferenceRange = rootView.findViewById(id);
      if (scienceGuideReferenceRange == null) {
        break missingId;
      }

      // Not looked up: the root is this view. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout scienceGuideReferenceRoot = (LinearLayout) rootView;

      return new ItemScienceGuideReferenceBinding((LinearLayout) rootView,
          scienceGuideReferenceName, scienceGuideReferenceRange, scienceGuideReferenceRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
