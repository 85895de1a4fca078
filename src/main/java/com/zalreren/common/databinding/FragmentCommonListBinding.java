/*
 * Wraps the fragment_common_list layout, exposing its SmartRefreshLayout and RecyclerView under a
 * LinearLayout root. Both inflate overloads build the view tree and then hand it to bind, which
 * resolves the children by id in a fixed order. A binding can also be made from a view inflated
 * elsewhere, as long as it carries both ids.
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

public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout commonRefresh;

  @NonNull
  public final RecyclerView commonRv;

  private FragmentCommonListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout commonRefresh, @NonNull RecyclerView commonRv) {
    this.root = rootView;
    this.commonRefresh = commonRefresh;
    this.commonRv = commonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML are not
    // applied until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the layout params. Attaching is
    // the separate addView step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // commonRefresh is looked up first, so if both views are missing the exception names
      // commonRefresh and never commonRv.
      id = R.id.commonRefresh;
      SmartRefreshLayout commonRefresh = rootView.findViewById(id);
      if (commonRefresh == null) {
        break missingId;
      }

      id = R.id.commonRv;
      RecyclerView commonRv = rootView.findViewById(id);
      if (commonRv == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed in is not a LinearLayout, even when both
      // children were found.
      return new FragmentCommonListBinding((LinearLayout) rootView, commonRefresh, commonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
