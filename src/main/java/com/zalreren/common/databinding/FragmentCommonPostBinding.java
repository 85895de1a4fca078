/*
 * Binds the fragment_common_post layout: a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView. Inflation through either inflate overload and binding of an existing view meet in
 * bind, which checks the two children in order before building the object. Callers get public
 * final fields, so nothing has to be looked up again after construction.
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

public final class FragmentCommonPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout commonPostRefresh;

  @NonNull
  public final RecyclerView commonPostRv;

  private FragmentCommonPostBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout commonPostRefresh, @NonNull RecyclerView commonPostRv) {
    this.root = rootView;
    this.commonPostRefresh = commonPostRefresh;
    this.commonPostRv = commonPostRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommonPostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so the parent passed to the inflater
    // only determines the layout params of the root.
    View root = inflater.inflate(R.layout.fragment_common_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPostBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The refresh layout is checked before the list, so when both are missing the error reports
      // commonPostRefresh.
      id = R.id.commonPostRefresh;
      SmartRefreshLayout commonPostRefresh = rootView.findViewById(id);
      if (commonPostRefresh == null) {
        break missingId;
      }

      id = R.id.commonPostRv;
      RecyclerView commonPostRv = rootView.findViewById(id);
      if (commonPostRv == null) {
        break missingId;
      }

      // The constructor runs only after both lookups succeed; the cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentCommonPostBinding((LinearLayout) rootView, commonPostRefresh, commonPostRv);
    }
    // id holds the id that was just looked up and came back null, so getResourceName turns it into
    // the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
