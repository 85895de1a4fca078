/*
 * Binds the fragment_recomm_pair layout along the same path. inflate loads the resource and passes
 * its root to bind, which requires a RecyclerView with the ID recPairRv and keeps it beside the
 * root LinearLayout.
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

public final class FragmentRecommPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recPairRv;

  private FragmentRecommPairBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recPairRv) {
    this.rootView = rootView;
    this.recPairRv = recPairRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recomm_pair, parent, false);
    // Attaching needs a non-null parent, since addView is called on it. With the one-argument
    // inflate the flag is false and this step is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recPairRv;
      RecyclerView recPairRv = rootView.findViewById(id);
      if (recPairRv == null) {
        break missingId;
      }

      return new FragmentRecommPairBinding((LinearLayout) rootView, recPairRv);
    }
    // Reached only when recPairRv is absent. getResourceName turns its numeric ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
