/*
 * Binds the fragment_receive_replay layout to typed fields: a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks each view up by id and builds the binding, so a missing view fails
 * at once instead of on first use.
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

public final class FragmentReceiveReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView receiveReplayList;

  @NonNull
  public final SmartRefreshLayout receiveReplayRefresh;

  /**
   * Private, so bind is the only way to build one and every field has passed its null check.
   */
  private FragmentReceiveReplayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView receiveReplayList,
      @NonNull SmartRefreshLayout receiveReplayRefresh) {
    this.rootView = rootView;
    this.receiveReplayList = receiveReplayList;
    this.receiveReplayRefresh = receiveReplayRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the returned root is the
    // layout's own root. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_receive_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveReplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view that was not found.
    missingId: {
      id = R.id.receiveReplayRv;
      RecyclerView receiveReplayList = (RecyclerView) rootView.findViewById(id);
      if (receiveReplayList == null) {
        break missingId;
      }

      id = R.id.receiveReplaySml;
      SmartRefreshLayout receiveReplayRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (receiveReplayRefresh == null) {
        break missingId;
      }

      return new FragmentReceiveReplayBinding((LinearLayout) rootView, receiveReplayList,
          receiveReplayRefresh);
    }
    // If receiveReplayRv is found but receiveReplaySml is not, id still holds
    // R.id.receiveReplaySml and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
