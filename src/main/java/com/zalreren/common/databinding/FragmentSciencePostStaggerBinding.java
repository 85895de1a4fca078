/*
 * Binds the fragment_science_post_stagger layout: one RecyclerView under a
 * ConsecutiveScrollerLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which finds the list by id and builds the binding.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.common.R;

public final class FragmentSciencePostStaggerBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Looked up by the id scienceRv.
   */
  @NonNull
  public final RecyclerView scienceList;

  private FragmentSciencePostStaggerBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView scienceList) {
    this.rootView = rootView;
    this.scienceList = scienceList;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSciencePostStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSciencePostStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_science_post_stagger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSciencePostStaggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scienceRv;
      RecyclerView scienceList = (RecyclerView) rootView.findViewById(id);
      if (scienceList == null) {
        break missingId;
      }

      // The root must be a ConsecutiveScrollerLayout; any other type fails this cast after the
      // list lookup has passed.
      return new FragmentSciencePostStaggerBinding((ConsecutiveScrollerLayout) rootView,
          scienceList);
    }
    // Only the scienceRv lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
