/*
 * Inflates or wraps the fragment_home_common_option layout and holds its refresh container and
 * list. Both inflate overloads delegate to bind. bind looks up the refresh layout first and then
 * the list, and builds the holder only if both exist. Otherwise it throws NullPointerException
 * naming whichever id failed first.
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

public final class FragmentHomeCommonOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout commonRefresh;

  @NonNull
  public final RecyclerView commonList;

  private FragmentHomeCommonOptionBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout homeCommonRefresh, @NonNull RecyclerView homeCommonRv) {
    this.root = rootView;
    this.commonRefresh = homeCommonRefresh;
    this.commonList = homeCommonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeCommonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCommonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_common_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCommonOptionBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the lookup that failed.
    int id;
    // If both views are missing, the refresh lookup breaks first. The message then names
    // homeCommonRefresh and the list is never searched.
    missingId: {
      id = R.id.homeCommonRefresh;
      SmartRefreshLayout homeCommonRefresh = rootView.findViewById(id);
      if (homeCommonRefresh == null) {
        break missingId;
      }

      id = R.id.homeCommonRv;
      RecyclerView homeCommonRv = rootView.findViewById(id);
      if (homeCommonRv == null) {
        break missingId;
      }

      return new FragmentHomeCommonOptionBinding((LinearLayout) rootView, homeCommonRefresh,
          homeCommonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
