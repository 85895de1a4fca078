/*
 * Binds the pop_adopt_condition layout, rooted at a LinearLayout, to a RecyclerView and two
 * TextViews, confirmTv and resetTv. Both inflate overloads end in bind, which looks the three
 * views up in order and throws, naming the first one that is missing. The root is reachable only
 * through getRoot; no separate field holds it.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class PopAdoptConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView adoptCondPopRv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView resetTv;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found.
   */
  private PopAdoptConditionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adoptCondPopRv, @NonNull TextView confirmTv,
      @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.adoptCondPopRv = adoptCondPopRv;
    this.confirmTv = confirmTv;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAdoptConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAdoptConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; attaching is done afterwards through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_adopt_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAdoptConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If adoptCondPopRv is found but confirmTv is not, id holds R.id.confirmTv when the block is
    // left, and resetTv is never looked up.
    missingId: {
      id = R.id.adoptCondPopRv;
      RecyclerView adoptCondPopRv = rootView.findViewById(id);
      if (adoptCondPopRv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new PopAdoptConditionBinding((LinearLayout) rootView, adoptCondPopRv, confirmTv,
          resetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
