/*
 * Binds the item_compare_synthesis_item layout: a LinearLayout root with synthesisTv plus a
 * ProgressBar and a TextView for each of a left and a right side. Inflate builds the tree and
 * hands its root to bind. Bind resolves all five views and calls the private constructor only
 * after every lookup returns non-null, so no field is ever null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCompareSynthesisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar leftSynthesisProgress;

  @NonNull
  public final TextView leftSynthesisTv;

  @NonNull
  public final ProgressBar rightSynthesisProgress;

  @NonNull
  public final TextView rightSynthesisTv;

  @NonNull
  public final TextView synthesisTv;

  /**
   * Arguments follow bind's lookup order. The two ProgressBars, and the three TextViews, share
   * types, so swapping a pair would compile yet bind the wrong views.
   */
  private ItemCompareSynthesisItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar leftSynthesisProgress, @NonNull TextView leftSynthesisTv,
      @NonNull ProgressBar rightSynthesisProgress, @NonNull TextView rightSynthesisTv,
      @NonNull TextView synthesisTv) {
    this.root = rootView;
    this.leftSynthesisProgress = leftSynthesisProgress;
    this.leftSynthesisTv = leftSynthesisTv;
    this.rightSynthesisProgress = rightSynthesisProgress;
    this.rightSynthesisTv = rightSynthesisTv;
    this.synthesisTv = synthesisTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompareSynthesisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its layout attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareSynthesisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, keeping the returned view the layout root for bind; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_compare_synthesis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareSynthesisItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // SynthesisTv is looked up last, so a layout missing both it and a left-side view is reported
    // for the left-side view.
    missingId: {
      id = R.id.leftSynthesisProgress;
      ProgressBar leftSynthesisProgress = rootView.findViewById(id);
      if (leftSynthesisProgress == null) {
        break missingId;
      }

      id = R.id.leftSynthesisTv;
      TextView leftSynthesisTv = rootView.findViewById(id);
      if (leftSynthesisTv == null) {
        break missingId;
      }

      id = R.id.rightSynthesisProgress;
      ProgressBar rightSynthesisProgress = rootView.findViewById(id);
      if (rightSynthesisProgress == null) {
        break missingId;
      }

      id = R.id.rightSynthesisTv;
      TextView rightSynthesisTv = rootView.findViewById(id);
      if (rightSynthesisTv == null) {
        break missingId;
      }

      id = R.id.synthesisTv;
      TextView synthesisTv = rootView.findViewById(id);
      if (synthesisTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all five
      // children were found.
      return new ItemCompareSynthesisItemBinding((LinearLayout) rootView, leftSynthesisProgress,
          leftSynthesisTv, rightSynthesisProgress, rightSynthesisTv, synthesisTv);
    }
    // Example: with leftSynthesisTv absent, id is R.id.leftSynthesisTv and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
