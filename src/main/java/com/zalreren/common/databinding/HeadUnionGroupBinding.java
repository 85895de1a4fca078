/*
 * Binds the head_union_group layout to typed fields: a banner, a GridViewPager and a LinearLayout
 * search container under a LinearLayout root. The inflate overloads create the view tree and pass
 * its root to bind. bind finds the three children in a fixed order and hands them to the private
 * constructor, so a built holder has all fields filled.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager;

import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeadUnionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager unionGroupBanner;

  @NonNull
  public final GridViewPager unionGroupPage;

  @NonNull
  public final LinearLayout unionGroupSearch;

  private HeadUnionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager unionGroupBanner, @NonNull GridViewPager unionGroupPage,
      @NonNull LinearLayout unionGroupSearch) {
    this.rootView = rootView;
    this.unionGroupBanner = unionGroupBanner;
    this.unionGroupPage = unionGroupPage;
    this.unionGroupSearch = unionGroupSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadUnionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadUnionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the inflated root rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.head_union_group, parent, false);
    if (attachToParent) {
      // This needs a non-null parent: with attachToParent true and a null parent, this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadUnionGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is set before each lookup, it still holds the failing id when the block is left.
    // For example, if only unionGroupPage is absent, the banner is found, id becomes
    // R.id.unionGroupPage, the break runs, and the message below names that id.
    missingId: {
      id = R.id.unionGroupBanner;
      BannerViewPager unionGroupBanner = rootView.findViewById(id);
      if (unionGroupBanner == null) {
        break missingId;
      }

      id = R.id.unionGroupPage;
      GridViewPager unionGroupPage = rootView.findViewById(id);
      if (unionGroupPage == null) {
        break missingId;
      }

      id = R.id.unionGroupSearch;
      LinearLayout unionGroupSearch = rootView.findViewById(id);
      if (unionGroupSearch == null) {
        break missingId;
      }

      return new HeadUnionGroupBinding((LinearLayout) rootView, unionGroupBanner, unionGroupPage,
          unionGroupSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
