/*
 * Binds the fragment_home_common_stagger layout, a LinearLayout root with a SmartRefreshLayout and
 * a RecyclerView, to typed fields. Inflation ends in bind, which checks both ids and fails with an
 * exception naming the first missing one.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.home.R;

public final class FragmentHomeCommonStaggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout homeCommonRefresh;

  @NonNull
  public final RecyclerView homeCommonRv;

  private FragmentHomeCommonStaggerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout homeCommonRefresh, @NonNull RecyclerView homeCommonRv) {
    this.rootView = rootView;
    this.homeCommonRefresh = homeCommonRefresh;
    this.homeCommonRv = homeCommonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCommonStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and only after inflation;
   * passing a null parent with true throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentHomeCommonStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_common_stagger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCommonStaggerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the exception below can name the missing view.
    int id;
    // homeCommonRefresh is checked before homeCommonRv. A break leaves id at the failing lookup,
    // which the code after the block turns into a resource name.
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

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException after
      // both lookups have passed.
      return new FragmentHomeCommonStaggerBinding((LinearLayout) rootView, homeCommonRefresh,
          homeCommonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
