/*
 * Gives typed access to the title bar, refresh layout and list inside the activity_follow layout.
 * Both inflate overloads build that layout and pass its root to bind. bind can also wrap a tree
 * that was inflated elsewhere. Every path ends in the private constructor, so each instance holds
 * exactly the four views found at bind time and nothing else.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar followBar;

  @NonNull
  public final SmartRefreshLayout followRefresh;

  @NonNull
  public final RecyclerView followRv;

  private ActivityFollowBinding(@NonNull LinearLayout rootView, @NonNull TitleBar followBar,
      @NonNull SmartRefreshLayout followRefresh, @NonNull RecyclerView followRv) {
    this.rootView = rootView;
    this.followBar = followBar;
    this.followRefresh = followRefresh;
    this.followRv = followRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. With attachToRoot false, inflate
    // returns the new root rather than the parent, so bind receives the right view, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id set to the view that was not found. For example, if followRefresh is
    // absent, the exception names its id and followRv is never looked up.
    missingId: {
      id = R.id.followBar;
      TitleBar followBar = rootView.findViewById(id);
      if (followBar == null) {
        break missingId;
      }

      id = R.id.followRefresh;
      SmartRefreshLayout followRefresh = rootView.findViewById(id);
      if (followRefresh == null) {
        break missingId;
      }

      id = R.id.followRv;
      RecyclerView followRv = rootView.findViewById(id);
      if (followRv == null) {
        break missingId;
      }

      return new ActivityFollowBinding((LinearLayout) rootView, followBar, followRefresh, followRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
