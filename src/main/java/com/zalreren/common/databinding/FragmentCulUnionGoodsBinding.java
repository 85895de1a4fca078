/*
 * Exposes the one RecyclerView, commonRv, of the fragment_cul_union_goods layout under a
 * ConsecutiveScrollerLayout root. Both inflate overloads produce the view tree and pass it to
 * bind, which looks the list up by id and fails fast if it is missing. The same id name appears in
 * FragmentCommonListBinding, and each binding only searches its own root.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.common.R;

public final class FragmentCulUnionGoodsBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout root;

  @NonNull
  public final RecyclerView commonRv;

  private FragmentCulUnionGoodsBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView commonRv) {
    this.root = rootView;
    this.commonRv = commonRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCulUnionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCulUnionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the view is added below,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cul_union_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCulUnionGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so commonRv may sit at any depth below
      // the root.
      id = R.id.commonRv;
      RecyclerView commonRv = rootView.findViewById(id);
      if (commonRv == null) {
        break missingId;
      }

      // Binding a root that is not a ConsecutiveScrollerLayout throws a ClassCastException here.
      return new FragmentCulUnionGoodsBinding((ConsecutiveScrollerLayout) rootView, commonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
