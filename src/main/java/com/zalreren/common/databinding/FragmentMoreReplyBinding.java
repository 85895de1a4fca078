/*
 * Binds the fragment_more_reply layout, rooted in a ConsecutiveScrollerLayout, to its one
 * RecyclerView, moreReplyRv. Both inflate overloads inflate the layout unattached and pass the
 * root to bind, which also works on a tree inflated elsewhere. bind either returns a binding with
 * every field set or throws a NullPointerException.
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

public final class FragmentMoreReplyBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView moreReplyRv;

  private FragmentMoreReplyBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView moreReplyRv) {
    this.rootView = rootView;
    this.moreReplyRv = moreReplyRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout params are not applied, and the
    // caller adds the returned view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. The returned view is the layout root, and
    // it is attached below only on request.
    View root = inflater.inflate(R.layout.fragment_more_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so a break here always reports moreReplyRv.
      id = R.id.moreReplyRv;
      RecyclerView moreReplyRv = rootView.findViewById(id);
      if (moreReplyRv == null) {
        break missingId;
      }

      // Casting to ConsecutiveScrollerLayout throws ClassCastException if the layout root has
      // another type.
      return new FragmentMoreReplyBinding((ConsecutiveScrollerLayout) rootView, moreReplyRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
