/*
 * Binds the activity_hot_topic layout to its LinearLayout root, a SmartRefreshLayout and a
 * RecyclerView. inflate creates the tree and calls bind. bind looks up the two IDs in order and
 * either returns the binding or throws naming the first one missing.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout hotTopicRefresh;

  @NonNull
  public final RecyclerView hotTopicRv;

  private ActivityHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout hotTopicRefresh, @NonNull RecyclerView hotTopicRv) {
    this.rootView = rootView;
    this.hotTopicRefresh = hotTopicRefresh;
    this.hotTopicRv = hotTopicRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTopicBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break.
    int id;
    missingId: {
      id = R.id.hotTopicRefresh;
      SmartRefreshLayout hotTopicRefresh = rootView.findViewById(id);
      if (hotTopicRefresh == null) {
        break missingId;
      }

      id = R.id.hotTopicRv;
      RecyclerView hotTopicRv = rootView.findViewById(id);
      if (hotTopicRv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityHotTopicBinding((LinearLayout) rootView, hotTopicRefresh, hotTopicRv);
    }
    // For example, if hotTopicRefresh is found but hotTopicRv is not, id is R.id.hotTopicRv and
    // the message ends with id/hotTopicRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
