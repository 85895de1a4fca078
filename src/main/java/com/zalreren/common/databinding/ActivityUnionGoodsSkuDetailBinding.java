/*
 * Binds the activity_union_goods_sku_detail layout, whose root is a ConstraintLayout, to six typed
 * children: two ImageViews, a TitleBar, a RecyclerView, a TabLayout and an inner ConstraintLayout.
 * inflate creates the tree from the layout resource and optionally adds it to a parent before
 * handing it to bind. bind resolves the children in the same order as the constructor takes them,
 * so a failure message names the earliest missing one in that order. Callers reach the tree only
 * through the final fields and getRoot.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityUnionGoodsSkuDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView skuDetailBack;

  @NonNull
  public final TitleBar skuDetailBar;

  @NonNull
  public final RecyclerView skuDetailRv;

  @NonNull
  public final ImageView skuDetailShare;

  @NonNull
  public final TabLayout skuDetailTab;

  /**
   * This is a separate ConstraintLayout found by ID inside the tree, not the root; rootView and
   * skuDetailTabRoot share a type, so take care not to swap them in the constructor call.
   */
  @NonNull
  public final ConstraintLayout skuDetailTabRoot;

  private ActivityUnionGoodsSkuDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView skuDetailBack, @NonNull TitleBar skuDetailBar,
      @NonNull RecyclerView skuDetailRv, @NonNull ImageView skuDetailShare,
      @NonNull TabLayout skuDetailTab, @NonNull ConstraintLayout skuDetailTabRoot) {
    this.rootView = rootView;
    this.skuDetailBack = skuDetailBack;
    this.skuDetailBar = skuDetailBar;
    this.skuDetailRv = skuDetailRv;
    this.skuDetailShare = skuDetailShare;
    this.skuDetailTab = skuDetailTab;
    this.skuDetailTabRoot = skuDetailTabRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionGoodsSkuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionGoodsSkuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it; adding the
    // view happens separately below.
    View root = inflater.inflate(R.layout.activity_union_goods_sku_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionGoodsSkuDetailBinding bind(@NonNull View rootView) {
    // With six lookups in sequence, suppose skuDetailBack through skuDetailShare are present but
    // skuDetailTab is absent: the break leaves id at R.id.skuDetailTab, and the lookup for
    // skuDetailTabRoot never runs.
    int id;
    missingId: {
      id = R.id.skuDetailBack;
      ImageView skuDetailBack = (ImageView) rootView.findViewById(id);
      if (skuDetailBack == null) {
        break missingId;
      }

      id = R.id.skuDetailBar;
      TitleBar skuDetailBar = (TitleBar) rootView.findViewById(id);
      if (skuDetailBar == null) {
        break missingId;
      }

      id = R.id.skuDetailRv;
      RecyclerView skuDetailRv = (RecyclerView) rootView.findViewById(id);
      if (skuDetailRv == null) {
        break missingId;
      }

      id = R.id.skuDetailShare;
      ImageView skuDetailShare = (ImageView) rootView.findViewById(id);
      if (skuDetailShare == null) {
        break missingId;
      }

      id = R.id.skuDetailTab;
      TabLayout skuDetailTab = (TabLayout) rootView.findViewById(id);
      if (skuDetailTab == null) {
        break missingId;
      }

      id = R.id.skuDetailTabRoot;
      ConstraintLayout skuDetailTabRoot = (ConstraintLayout) rootView.findViewById(id);
      if (skuDetailTabRoot == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityUnionGoodsSkuDetailBinding((ConstraintLayout) rootView, skuDetailBack,
          skuDetailBar, skuDetailRv, skuDetailShare, skuDetailTab, skuDetailTabRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
