/*
 * Binds the activity_union_goods_category layout to an object holding one LinearLayout and two
 * RecyclerViews inside a LinearLayout root. inflate creates the tree and bind resolves each child
 * by id, throwing on the first miss so the returned fields are never null.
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

import com.zalreren.common.R;

public final class ActivityUnionGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout categoryLl;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final RecyclerView groupRv;

  private ActivityUnionGoodsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsCategoryLl, @NonNull RecyclerView goodsCategoryRv,
      @NonNull RecyclerView goodsGroupRv) {
    this.root = rootView;
    this.categoryLl = goodsCategoryLl;
    this.categoryRv = goodsCategoryRv;
    this.groupRv = goodsGroupRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUnionGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only lends layout params, and a true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_union_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionGoodsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out of the block carries the
    // failing id to the throw. For example, a missing goodsGroupRv, checked last, leaves id at
    // R.id.goodsGroupRv after the first two lookups pass.
    missingId: {
      id = R.id.goodsCategoryLl;
      LinearLayout goodsCategoryLl = rootView.findViewById(id);
      if (goodsCategoryLl == null) {
        break missingId;
      }

      id = R.id.goodsCategoryRv;
      RecyclerView goodsCategoryRv = rootView.findViewById(id);
      if (goodsCategoryRv == null) {
        break missingId;
      }

      id = R.id.goodsGroupRv;
      RecyclerView goodsGroupRv = rootView.findViewById(id);
      if (goodsGroupRv == null) {
        break missingId;
      }

      // If the root view is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityUnionGoodsCategoryBinding((LinearLayout) rootView, goodsCategoryLl,
          goodsCategoryRv, goodsGroupRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
