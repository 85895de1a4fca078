/*
 * Binds the head_union_group_recommend layout: a BannerViewPager and a RecyclerView inside a
 * LinearLayout root. inflate builds the tree, and bind pulls both children out by id, banner
 * first, then list. It then wraps them with the root in a holder whose fields are final; getRoot
 * returns the same root view that bind received.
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
import com.zhpan.bannerview.BannerViewPager;

public final class HeadUnionGroupRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager unionRecommendBanner;

  @NonNull
  public final RecyclerView unionTypeRv;

  private HeadUnionGroupRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager unionRecommendBanner, @NonNull RecyclerView unionTypeRv) {
    this.rootView = rootView;
    this.unionRecommendBanner = unionRecommendBanner;
    this.unionTypeRv = unionTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadUnionGroupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadUnionGroupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching it inside inflate would make
    // the call return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.head_union_group_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadUnionGroupRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.unionRecommendBanner;
      BannerViewPager unionRecommendBanner = rootView.findViewById(id);
      if (unionRecommendBanner == null) {
        break missingId;
      }

      id = R.id.unionTypeRv;
      RecyclerView unionTypeRv = rootView.findViewById(id);
      if (unionTypeRv == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast requires the inflated root to be a
      // LinearLayout; otherwise a ClassCastException is thrown.
      return new HeadUnionGroupRecommendBinding((LinearLayout) rootView, unionRecommendBanner,
          unionTypeRv);
    }
    // If both views are missing, only R.id.unionRecommendBanner is reported, since the search
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
