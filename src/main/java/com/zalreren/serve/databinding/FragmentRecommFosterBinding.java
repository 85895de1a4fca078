/*
 * Binds the fragment_recomm_foster layout. inflate builds the tree from that resource, then bind
 * finds the RecyclerView recFosterRv inside it and wraps it, together with the root LinearLayout,
 * in a new instance.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class FragmentRecommFosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recFosterRv;

  private FragmentRecommFosterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recFosterRv) {
    this.rootView = rootView;
    this.recFosterRv = recFosterRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommFosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommFosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root here. Attaching is left to the
    // addView call, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_recomm_foster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommFosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recFosterRv;
      RecyclerView recFosterRv = rootView.findViewById(id);
      if (recFosterRv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Another root class throws
      // ClassCastException even though recFosterRv was found.
      return new FragmentRecommFosterBinding((LinearLayout) rootView, recFosterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
