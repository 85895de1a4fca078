/*
 * Gives typed access to eight views of the activity_brand_detail layout: a TitleBar, two
 * RecyclerViews, two TextViews, an ImageView, a NestedScrollView and a LinearLayout. inflate
 * creates the view tree and passes its root to bind. bind checks every required ID and either
 * returns a fully populated instance or throws an exception naming the first absent view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityBrandDetailBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; getRoot hands it back as a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar brandDetailBar;

  @NonNull
  public final RecyclerView brandDetailGoodsRv;

  @NonNull
  public final TextView brandDetailIntro;

  @NonNull
  public final ImageView brandDetailLogo;

  @NonNull
  public final TextView brandDetailName;

  @NonNull
  public final NestedScrollView brandDetailScroll;

  @NonNull
  public final LinearLayout brandDetailShopRoot;

  @NonNull
  public final RecyclerView brandDetailShopRv;

  /**
   * The constructor is private and only bind calls it, after each lookup has passed its null
   * check. So every public field is non-null once an instance exists.
   */
  private ActivityBrandDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar brandDetailBar, @NonNull RecyclerView brandDetailGoodsRv,
      @NonNull TextView brandDetailIntro, @NonNull ImageView brandDetailLogo,
      @NonNull TextView brandDetailName, @NonNull NestedScrollView brandDetailScroll,
      @NonNull LinearLayout brandDetailShopRoot, @NonNull RecyclerView brandDetailShopRv) {
    this.root = rootView;
    this.brandDetailBar = brandDetailBar;
    this.brandDetailGoodsRv = brandDetailGoodsRv;
    this.brandDetailIntro = brandDetailIntro;
    this.brandDetailLogo = brandDetailLogo;
    this.brandDetailName = brandDetailName;
    this.brandDetailScroll = brandDetailScroll;
    this.brandDetailShopRoot = brandDetailShopRoot;
    this.brandDetailShopRv = brandDetailShopRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to inflate, so the view handed to bind
    // is always the inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one assigns id first, so the first null breaks out
    // with id still set. For example, a layout lacking brandDetailLogo exits after three
    // successful lookups with id equal to R.id.brandDetailLogo.
    missingId: {
      id = R.id.brandDetailBar;
      TitleBar brandDetailBar = rootView.findViewById(id);
      if (brandDetailBar == null) {
        break missingId;
      }

      id = R.id.brandDetailGoodsRv;
      RecyclerView brandDetailGoodsRv = rootView.findViewById(id);
      if (brandDetailGoodsRv == null) {
        break missingId;
      }

      id = R.id.brandDetailIntro;
      TextView brandDetailIntro = rootView.findViewById(id);
      if (brandDetailIntro == null) {
        break missingId;
      }

      id = R.id.brandDetailLogo;
      ImageView brandDetailLogo = rootView.findViewById(id);
      if (brandDetailLogo == null) {
        break missingId;
      }

      id = R.id.brandDetailName;
      TextView brandDetailName = rootView.findViewById(id);
      if (brandDetailName == null) {
        break missingId;
      }

      id = R.id.brandDetailScroll;
      NestedScrollView brandDetailScroll = rootView.findViewById(id);
      if (brandDetailScroll == null) {
        break missingId;
      }

      id = R.id.brandDetailShopRoot;
      LinearLayout brandDetailShopRoot = rootView.findViewById(id);
      if (brandDetailShopRoot == null) {
        break missingId;
      }

      id = R.id.brandDetailShopRv;
      RecyclerView brandDetailShopRv = rootView.findViewById(id);
      if (brandDetailShopRv == null) {
        break missingId;
      }

      // All eight views were found; the root cast needs a LinearLayout root or throws
      // ClassCastException.
      return new ActivityBrandDetailBinding((LinearLayout) rootView, brandDetailBar,
          brandDetailGoodsRv, brandDetailIntro, brandDetailLogo, brandDetailName, brandDetailScroll,
          brandDetailShopRoot, brandDetailShopRv);
    }
    // Reached only through a break. getResourceName gives the readable name of the failing ID,
    // which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
