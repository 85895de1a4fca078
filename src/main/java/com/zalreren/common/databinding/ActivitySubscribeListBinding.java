/*
 * Binds the subscription list screen, which needs only a SmartRefreshLayout and a
 * SwipeMenuRecyclerView under a LinearLayout root. As with the other bindings, inflate ends in
 * bind, which returns an instance only if both views are found and otherwise throws naming the
 * missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivitySubscribeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named refresh, but it is looked up under the subscribeRefresh id.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The field is named rv, but it holds the SwipeMenuRecyclerView found under the subscribeRv id.
   */
  @NonNull
  public final SwipeMenuRecyclerView rv;

  /**
   * The parameters keep the id names and are stored into the shorter field names refresh and rv.
   */
  private ActivitySubscribeListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout subscribeRefresh, @NonNull SwipeMenuRecyclerView subscribeRv) {
    this.rootView = rootView;
    this.refresh = subscribeRefresh;
    this.rv = subscribeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks to the throw. subscribeRefresh is checked first, so it is the one
    // reported if both views are absent.
    missingId: {
      id = R.id.subscribeRefresh;
      SmartRefreshLayout subscribeRefresh = rootView.findViewById(id);
      if (subscribeRefresh == null) {
        break missingId;
      }

      id = R.id.subscribeRv;
      SwipeMenuRecyclerView subscribeRv = rootView.findViewById(id);
      if (subscribeRv == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new ActivitySubscribeListBinding((LinearLayout) rootView, subscribeRefresh,
          subscribeRv);
    }
    // getResourceName expands the failing id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
