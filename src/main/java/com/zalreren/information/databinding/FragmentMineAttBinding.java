/*
 * Binds fragment_mine_att, a LinearLayout root holding a SmartRefreshLayout and a RecyclerView,
 * resolving both by id in bind. Both inflate overloads end in bind, which returns a binding only
 * when both views exist and otherwise throws naming the missing one.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class FragmentMineAttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mineAttRefresh;

  @NonNull
  public final RecyclerView mineAttRv;

  private FragmentMineAttBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mineAttRefresh, @NonNull RecyclerView mineAttRv) {
    this.rootView = rootView;
    this.mineAttRefresh = mineAttRefresh;
    this.mineAttRv = mineAttRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAttBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but attachToRoot is false; attaching is done next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_att, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAttBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // The refresh layout is checked before the list, so if both are absent the error names
    // mineAttRefresh.
    missingId: {
      id = R.id.mineAttRefresh;
      SmartRefreshLayout mineAttRefresh = rootView.findViewById(id);
      if (mineAttRefresh == null) {
        break missingId;
      }

      id = R.id.mineAttRv;
      RecyclerView mineAttRv = rootView.findViewById(id);
      if (mineAttRv == null) {
        break missingId;
      }

      // Cast requires the layout's top element to be a LinearLayout.
      return new FragmentMineAttBinding((LinearLayout) rootView, mineAttRefresh, mineAttRv);
    }
    // Reports the failed id by its full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
