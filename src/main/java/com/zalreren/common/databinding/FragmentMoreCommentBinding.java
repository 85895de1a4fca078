/*
 * Binds the fragment_more_comment layout, rooted in a ConsecutiveScrollerLayout, to its single
 * RecyclerView. The inflate overloads inflate the layout without attaching it and pass its root to
 * bind. bind finds moreCommentRv by id and either builds the binding or throws, naming the missing
 * id.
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

public final class FragmentMoreCommentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView moreCommentRv;

  private FragmentMoreCommentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView moreCommentRv) {
    this.rootView = rootView;
    this.moreCommentRv = moreCommentRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated view rather than parent. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.moreCommentRv;
      RecyclerView moreCommentRv = rootView.findViewById(id);
      if (moreCommentRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConsecutiveScrollerLayout. It runs
      // only after the RecyclerView lookup succeeded.
      return new FragmentMoreCommentBinding((ConsecutiveScrollerLayout) rootView, moreCommentRv);
    }
    // There is only one lookup, so the name reported here is always that of moreCommentRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
