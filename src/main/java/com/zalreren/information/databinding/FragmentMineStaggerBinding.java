/*
 * Wraps the fragment_mine_stagger layout, whose root is a ConsecutiveScrollerLayout holding one
 * RecyclerView, so callers reach that list through a typed field instead of repeated findViewById
 * calls. Both inflate overloads build the view tree and hand it to bind, which looks up the list
 * and either returns a binding or throws an exception that names the absent id.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.information.R;

public final class FragmentMineStaggerBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootLayout;

  @NonNull
  public final RecyclerView mineStaggerRv;

  private FragmentMineStaggerBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView mineStaggerRv) {
    this.rootLayout = rootView;
    this.mineStaggerRv = mineStaggerRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching the view. Attaching, when asked, happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_stagger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineStaggerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mineStaggerRv;
      RecyclerView mineStaggerRv = rootView.findViewById(id);
      if (mineStaggerRv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConsecutiveScrollerLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentMineStaggerBinding((ConsecutiveScrollerLayout) rootView, mineStaggerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
