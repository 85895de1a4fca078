/*
 * Binds the views of the activity_goods_detail layout to typed fields, so callers can reach them
 * without doing their own lookups. The inflate methods inflate the layout and pass the root to
 * bind. A caller that already holds an inflated view can call bind directly. bind resolves every
 * child id under the root and calls the private constructor only after all of them are found, so
 * each field of a returned instance is set. If any id has no view, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView priceText;

  /**
   * Same object as rootView, because bind passes the root itself here rather than a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final ImageView shopLogo;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final ConstraintLayout shopLayout;

  @NonNull
  public final ImageView skuLineImage;

  @NonNull
  public final LinearLayout skuLayout;

  @NonNull
  public final RecyclerView skuRecyclerView;

  @NonNull
  public final ConstraintLayout skuTitleLayout;

  @NonNull
  public final TextView skuText;

  @NonNull
  public final TextView skuUnitText;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final WebView detailWebView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goodsDetailBack,
      @NonNull BannerViewPager goodsDetailBanner, @NonNull Toolbar goodsDetailBar,
      @NonNull ImageView goodsDetailBarBack, @NonNull TextView goodsDetailBarTitle,
      @NonNull TextView goodsDetailBuy, @NonNull LinearLayout goodsDetailBuyRoot,
      @NonNull TextView goodsDetailName, @NonNull TextView goodsDetailOriginPrice,
      @NonNull TextView goodsDetailPrice, @NonNull ConstraintLayout goodsDetailRoot,
      @NonNull ConsecutiveScrollerLayout goodsDetailScroll, @NonNull ImageView goodsDetailShopLogo,
      @NonNull TextView goodsDetailShopName, @NonNull ConstraintLayout goodsDetailShopRoot,
      @NonNull ImageView goodsDetailSkuLine, @NonNull LinearLayout goodsDetailSkuRoot,
      @NonNull RecyclerView goodsDetailSkuRv, @NonNull ConstraintLayout goodsDetailSkuTitleRoot,
      @NonNull TextView goodsDetailSkuTv, @NonNull TextView goodsDetailSkuUnit,
      @NonNull RecyclerView goodsDetailTagRv, @NonNull WebView goodsDetailWeb) {
    // Parameters keep the layout id names while fields use other names; for example
    // goodsDetailBack becomes backButton and goodsDetailWeb becomes detailWebView. When tracing a
    // field back to the layout, follow this mapping rather than the field name.
    this.rootView = rootView;
    this.backButton = goodsDetailBack;
    this.bannerPager = goodsDetailBanner;
    this.toolbar = goodsDetailBar;
    this.toolbarBackButton = goodsDetailBarBack;
    this.toolbarTitle = goodsDetailBarTitle;
    this.buyButton = goodsDetailBuy;
    this.buyLayout = goodsDetailBuyRoot;
    this.nameText = goodsDetailName;
    this.originPriceText = goodsDetailOriginPrice;
    this.priceText = goodsDetailPrice;
    this.contentLayout = goodsDetailRoot;
    this.scrollLayout = goodsDetailScroll;
    this.shopLogo = goodsDetailShopLogo;
    this.shopNameText = goodsDetailShopName;
    this.shopLayout = goodsDetailShopRoot;
    this.skuLineImage = goodsDetailSkuLine;
    this.skuLayout = goodsDetailSkuRoot;
    this.skuRecyclerView = goodsDetailSkuRv;
    this.skuTitleLayout = goodsDetailSkuTitleRoot;
    this.skuText = goodsDetailSkuTv;
    this.skuUnitText = goodsDetailSkuUnit;
    this.tagRecyclerView = goodsDetailTagRv;
    this.detailWebView = goodsDetailWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a caller attaches or sets as content; inflate with attachToParent true has
    // already added it to the parent.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is always false here and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Goes through bind so that inflated views and views passed in by callers get the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup below breaks out of this labeled block on its first null, which skips the return
    // and falls through to the throw after the block. Lookups after the missing one never run, so
    // each call reports one missing id.
    missingId: {
      id = R.id.goodsDetailBack;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth. A view that has this id but a different type makes the cast throw
      // ClassCastException instead of the missing-view error.
      ImageView goodsDetailBack = (ImageView) rootView.findViewById(id);
      if (goodsDetailBack == null) {
        break missingId;
      }

      id = R.id.goodsDetailBanner;
      BannerViewPager goodsDetailBanner = (BannerViewPager) rootView.findViewById(id);
      if (goodsDetailBanner == null) {
        break missingId;
      }

      id = R.id.goodsDetailBar;
      Toolbar goodsDetailBar = (Toolbar) rootView.findViewById(id);
      if (goodsDetailBar == null) {
        break missingId;
      }

      id = R.id.goodsDetailBarBack;
      ImageView goodsDetailBarBack = (ImageView) rootView.findViewById(id);
      if (goodsDetailBarBack == null) {
        break missingId;
      }

      id = R.id.goodsDetailBarTitle;
      TextView goodsDetailBarTitle = (TextView) rootView.findViewById(id);
      if (goodsDetailBarTitle == null) {
        break missingId;
      }

      id = R.id.goodsDetailBuy;
      TextView goodsDetailBuy = (TextView) rootView.findViewById(id);
      if (goodsDetailBuy == null) {
        break missingId;
      }

      id = R.id.goodsDetailBuyRoot;
      LinearLayout goodsDetailBuyRoot = (LinearLayout) rootView.findViewById(id);
      if (goodsDetailBuyRoot == null) {
        break missingId;
      }

      id = R.id.goodsDetailName;
      TextView goodsDetailName = (TextView) rootView.findViewById(id);
      if (goodsDetailName == null) {
        break missingId;
      }

      id = R.id.goodsDetailOriginPrice;
      TextView goodsDetailOriginPrice = (TextView) rootView.findViewById(id);
      if (goodsDetailOriginPrice == null) {
        break missingId;
      }

      id = R.id.goodsDetailPrice;
      TextView goodsDetailPrice = (TextView) rootView.findViewById(id);
      if (goodsDetailPrice == null) {
        break missingId;
      }

      // goodsDetailRoot is the root itself, taken with no lookup and no update of id. If the root
      // is not a ConstraintLayout, this cast throws ClassCastException and the remaining lookups
      // never run.
      ConstraintLayout goodsDetailRoot = (ConstraintLayout) rootView;

      id = R.id.goodsDetailScroll;
      ConsecutiveScrollerLayout goodsDetailScroll = (ConsecutiveScrollerLayout) rootView.findViewById(id);
      if (goodsDetailScroll == null) {
        break missingId;
      }

      id = R.id.goodsDetailShopLogo;
      ImageView goodsDetailShopLogo = (ImageView) rootView.findViewById(id);
      if (goodsDetailShopLogo == null) {
        break missingId;
      }

      id = R.id.goodsDetailShopName;
      TextView goodsDetailShopName = (TextView) rootView.findViewById(id);
      if (goodsDetailShopName == null) {
        break missingId;
      }

      id = R.id.goodsDetailShopRoot;
      ConstraintLayout goodsDetailShopRoot = (ConstraintLayout) rootView.findViewById(id);
      if (goodsDetailShopRoot == null) {
        break missingId;
      }

      id = R.id.goodsDetailSkuLine;
      ImageView goodsDetailSkuLine = (ImageView) rootView.findViewById(id);
      if (goodsDetailSkuLine == null) {
        break missingId;
      }

      id = R.id.goodsDetailSkuRoot;
      LinearLayout goodsDetailSkuRoot = (LinearLayout) rootView.findViewById(id);
      if (goodsDetailSkuRoot == null) {
        break missingId;
      }

      id = R.id.goodsDetailSkuRv;
      RecyclerView goodsDetailSkuRv = (RecyclerView) rootView.findViewById(id);
      if (goodsDetailSkuRv == null) {
        break missingId;
      }

      id = R.id.goodsDetailSkuTitleRoot;
      ConstraintLayout goodsDetailSkuTitleRoot = (ConstraintLayout) rootView.findViewById(id);
      if (goodsDetailSkuTitleRoot == null) {
        break missingId;
      }

      id = R.id.goodsDetailSkuTv;
      TextView goodsDetailSkuTv = (TextView) rootView.findViewById(id);
      if (goodsDetailSkuTv == null) {
        break missingId;
      }

      id = R.id.goodsDetailSkuUnit;
      TextView goodsDetailSkuUnit = (TextView) rootView.findViewById(id);
      if (goodsDetailSkuUnit == null) {
        break missingId;
      }

      id = R.id.goodsDetailTagRv;
      RecyclerView goodsDetailTagRv = (RecyclerView) rootView.findViewById(id);
      if (goodsDetailTagRv == null) {
        break missingId;
      }

      id = R.id.goodsDetailWeb;
      WebView goodsDetailWeb = (WebView) rootView.findViewById(id);
      if (goodsDetailWeb == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so every constructor argument is
      // non-null.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, goodsDetailBack,
          goodsDetailBanner, goodsDetailBar, goodsDetailBarBack, goodsDetailBarTitle,
          goodsDetailBuy, goodsDetailBuyRoot, goodsDetailName, goodsDetailOriginPrice,
          goodsDetailPrice, goodsDetailRoot, goodsDetailScroll, goodsDetailShopLogo,
          goodsDetailShopName, goodsDetailShopRoot, goodsDetailSkuLine, goodsDetailSkuRoot,
          goodsDetailSkuRv, goodsDetailSkuTitleRoot, goodsDetailSkuTv, goodsDetailSkuUnit,
          goodsDetailTagRv, goodsDetailWeb);
    }
    // id still holds the failed lookup's id. For example, if goodsDetailSkuRv is missing, the
    // lookups from goodsDetailSkuTitleRoot onward are skipped, and the message ends with a
    // resource name of the form package:id/goodsDetailSkuRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
