/*
 * Gives typed access to the banner, tab indicator and pager of the activity_goods layout, plus the
 * layout's own root under a second name. inflate builds the layout and passes its root to bind.
 * bind looks the views up in a fixed order and either returns a new instance or throws on the
 * first one that is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager goodsBanner;

  @NonNull
  public final LinearLayout goodsRoot;

  @NonNull
  public final MagicIndicator goodsTab;

  @NonNull
  public final ViewPager2 goodsVp;

  private ActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager goodsBanner,
      @NonNull LinearLayout goodsRoot, @NonNull MagicIndicator goodsTab,
      @NonNull ViewPager2 goodsVp) {
    this.rootView = rootView;
    this.goodsBanner = goodsBanner;
    this.goodsRoot = goodsRoot;
    this.goodsTab = goodsTab;
    this.goodsVp = goodsVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters while
    // still returning the new root. When attachToParent is true, the parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.goodsBanner;
      BannerViewPager goodsBanner = rootView.findViewById(id);
      if (goodsBanner == null) {
        break missingId;
      }

      // goodsRoot is the root view itself, not a lookup, so it needs no null check and always
      // refers to the same object as rootView.
      LinearLayout goodsRoot = (LinearLayout) rootView;

      id = R.id.goodsTab;
      MagicIndicator goodsTab = rootView.findViewById(id);
      if (goodsTab == null) {
        break missingId;
      }

      id = R.id.goodsVp;
      ViewPager2 goodsVp = rootView.findViewById(id);
      if (goodsVp == null) {
        break missingId;
      }

      return new ActivityGoodsBinding((LinearLayout) rootView, goodsBanner, goodsRoot, goodsTab,
          goodsVp);
    }
    // getResourceName turns the saved id into a full name, such as package:id/goodsTab, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
