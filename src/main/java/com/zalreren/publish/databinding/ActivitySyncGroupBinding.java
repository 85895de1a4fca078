/*
 * Binds the three views of the sync group layout, a TitleBar, a SmartRefreshLayout and a
 * RecyclerView, to final fields. inflate builds R.layout.activity_sync_group and passes its root
 * to bind, which looks up each id in turn and throws, naming the first one it cannot find.
 */
package com.zalreren.publish.databinding;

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
import com.zalreren.publish.R;

public final class ActivitySyncGroupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout __rootView;

  @NonNull
  public final TitleBar syncGroupBar;

  @NonNull
  public final SmartRefreshLayout syncGroupRefresh;

  @NonNull
  public final RecyclerView syncGroupRv;

  private ActivitySyncGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar syncGroupBar, @NonNull SmartRefreshLayout syncGroupRefresh,
      @NonNull RecyclerView syncGroupRv) {
    this.__rootView = rootView;
    this.syncGroupBar = syncGroupBar;
    this.syncGroupRefresh = syncGroupRefresh;
    this.syncGroupRv = syncGroupRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return __rootView;
  }

  @NonNull
  public static ActivitySyncGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of parent; when attaching
    // is asked for, it is done separately below.
    View root = inflater.inflate(R.layout.activity_sync_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order decides the error: if syncGroupRefresh and syncGroupRv are both missing, only
    // syncGroupRefresh is reported, because the block is left at its check.
    missingId: {
      id = R.id.syncGroupBar;
      TitleBar syncGroupBar = rootView.findViewById(id);
      if (syncGroupBar == null) {
        break missingId;
      }

      id = R.id.syncGroupRefresh;
      SmartRefreshLayout syncGroupRefresh = rootView.findViewById(id);
      if (syncGroupRefresh == null) {
        break missingId;
      }

      id = R.id.syncGroupRv;
      RecyclerView syncGroupRv = rootView.findViewById(id);
      if (syncGroupRv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new ActivitySyncGroupBinding((LinearLayout) rootView, syncGroupBar, syncGroupRefresh,
          syncGroupRv);
    }
    // Only reached after a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
