/*
 * Binds the fragment_praise layout, whose root is a ConsecutiveScrollerLayout holding one
 * RecyclerView. inflate creates the view tree and hands it to bind. bind resolves praiseRv by id
 * and either returns the binding or throws an exception naming the missing id.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.discover.R;

public final class FragmentPraiseBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView praiseRv;

  private FragmentPraiseBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView praiseRv) {
    this.rootView = rootView;
    this.praiseRv = praiseRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and stays detached. The
   * caller must add it somewhere.
   */
  @NonNull
  public static FragmentPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when asked. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPraiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so praiseRv may sit at any depth.
      id = R.id.praiseRv;
      RecyclerView praiseRv = rootView.findViewById(id);
      if (praiseRv == null) {
        break missingId;
      }

      // Assumes rootView is the layout's ConsecutiveScrollerLayout root; a view of another type
      // fails with ClassCastException.
      return new FragmentPraiseBinding((ConsecutiveScrollerLayout) rootView, praiseRv);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
