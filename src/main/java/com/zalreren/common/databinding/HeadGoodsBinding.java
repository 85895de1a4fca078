/*
 * Binds the head_goods layout, a LinearLayout root containing one BannerViewPager held in
 * goodsBanner. Either inflate overload ends in bind, which is also the entry point for a tree
 * inflated elsewhere.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeadGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never replaced, so it refers to the banner found by bind for
   * the binding's whole life.
   */
  @NonNull
  public final BannerViewPager goodsBanner;

  private HeadGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager goodsBanner) {
    this.rootView = rootView;
    this.goodsBanner = goodsBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If goodsBanner is absent, id already holds its value, so the thrown message names
      // goodsBanner.
      id = R.id.goodsBanner;
      BannerViewPager goodsBanner = rootView.findViewById(id);
      if (goodsBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HeadGoodsBinding((LinearLayout) rootView, goodsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
