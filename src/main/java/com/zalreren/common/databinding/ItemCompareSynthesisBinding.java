/*
 * Binds the item_compare_synthesis layout, a LinearLayout root holding one RecyclerView. Inflate
 * builds the tree and hands its root to bind, which checks for the list before creating the
 * instance, so synthesisRv is never null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCompareSynthesisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This class sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView synthesisRv;

  private ItemCompareSynthesisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView synthesisRv) {
    this.root = rootView;
    this.synthesisRv = synthesisRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompareSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds to parent by hand when asked, so bind gets the
    // layout root; parent must be non-null then.
    View root = inflater.inflate(R.layout.item_compare_synthesis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareSynthesisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.synthesisRv;
      RecyclerView synthesisRv = rootView.findViewById(id);
      if (synthesisRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCompareSynthesisBinding((LinearLayout) rootView, synthesisRv);
    }
    // With a single lookup, id here can only be R.id.synthesisRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
