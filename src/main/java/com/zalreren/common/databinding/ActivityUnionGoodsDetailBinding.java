/*
 * Holds typed references to the views of the activity_union_goods_detail layout, so callers reach
 * each view through a field instead of repeated lookups. A caller either inflates the layout with
 * one of the two inflate methods or hands an inflated tree to bind; both paths end in bind. bind
 * looks up every required id under the root view, stops at the first one it cannot find and
 * throws, and otherwise passes all found views to the private constructor, which stores them in
 * final fields. getRoot returns the top ConstraintLayout the lookups were made from.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Each public field is fixed when the instance is built and is never null, because bind only
 * reaches the constructor after every lookup has returned a view. Nothing here reassigns or clears
 * a field, so the references stay tied to the one view tree the instance was bound to.
 */
public final class ActivityUnionGoodsDetailBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot; bind casts it to ConstraintLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * One of two BannerViewPager fields; rankBanner is the other, and each is found under its own
   * id.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final ImageView barShare;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final LinearLayout botComment;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final LinearLayout botShare;

  @NonNull
  public final TextView buy;

  @NonNull
  public final LinearLayout buyRoot;

  @NonNull
  public final TextView commentAdd;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final LinearLayout commentMore;

  @NonNull
  public final ConsecutiveScrollerLayout commentRoot;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView commentScore;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final LinearLayout couponRoot;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView editorComment;

  @NonNull
  public final LinearLayout editorRoot;

  /**
   * Typed as plain View, so the layout may put any widget under this id without bind needing a
   * cast; the same holds for reviewTop and scoreTop.
   */
  @NonNull
  public final View editorTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout optionRoot;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView overlay;

  @NonNull
  public final LinearLayout overlayRoot;

  @NonNull
  public final LinearLayout praise;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final TextView price;

  @NonNull
  public final BannerViewPager rankBanner;

  @NonNull
  public final TextView rebate;

  @NonNull
  public final LinearLayout rebateRoot;

  @NonNull
  public final LinearLayout recommendMore;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final LinearLayout reviewRoot;

  @NonNull
  public final View reviewTop;

  /**
   * One of two WebView fields; web is the other, and the two are looked up separately.
   */
  @NonNull
  public final WebView reviewWeb;

  /**
   * The same object as rootView: bind casts the passed root instead of searching for an id, so the
   * lookup for this field can never fail.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView scoreNum;

  @NonNull
  public final CircularProgressBar scoreProgress;

  @NonNull
  public final LinearLayout scoreRoot;

  @NonNull
  public final RecyclerView scoreRv;

  @NonNull
  public final View scoreTop;

  /**
   * One of two ConsecutiveScrollerLayout fields in the tree; commentRoot is the other, each with
   * its own id.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scroll;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView source;

  @NonNull
  public final LinearLayout subscribe;

  @NonNull
  public final WebView web;

  /**
   * Private, so bind is the only way to build an instance; it accepts only views that bind has
   * already checked for null. The parameter order must match the argument order in bind, since
   * many parameters share a type and a swap would still compile.
   */
  private ActivityUnionGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull BannerViewPager banner, @NonNull Toolbar bar,
      @NonNull ImageView barBack, @NonNull ImageView barShare, @NonNull TextView barTitle,
      @NonNull LinearLayout botComment, @NonNull LinearLayout botLl,
      @NonNull LinearLayout botShare, @NonNull TextView buy, @NonNull LinearLayout buyRoot,
      @NonNull TextView commentAdd, @NonNull ImageView commentIv,
      @NonNull LinearLayout commentMore, @NonNull ConsecutiveScrollerLayout commentRoot,
      @NonNull RecyclerView commentRv, @NonNull TextView commentScore, @NonNull TextView copy,
      @NonNull TextView coupon, @NonNull LinearLayout couponRoot, @NonNull ImageView divider,
      @NonNull TextView editorComment, @NonNull LinearLayout editorRoot, @NonNull View editorTop,
      @NonNull TextView name, @NonNull ConstraintLayout optionRoot,
      @NonNull TextView originalPrice, @NonNull TextView overlay, @NonNull LinearLayout overlayRoot,
      @NonNull LinearLayout praise, @NonNull ImageView praiseIv, @NonNull TextView praiseTv,
      @NonNull TextView price, @NonNull BannerViewPager rankBanner, @NonNull TextView rebate,
      @NonNull LinearLayout rebateRoot, @NonNull LinearLayout recommendMore,
      @NonNull RecyclerView recommendRv, @NonNull LinearLayout reviewRoot,
      @NonNull View reviewTop, @NonNull WebView reviewWeb, @NonNull ConstraintLayout root,
      @NonNull TextView scoreNum, @NonNull CircularProgressBar scoreProgress,
      @NonNull LinearLayout scoreRoot, @NonNull RecyclerView scoreRv, @NonNull View scoreTop,
      @NonNull ConsecutiveScrollerLayout scroll, @NonNull ImageView share,
      @NonNull TextView source, @NonNull LinearLayout subscribe, @NonNull WebView web) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.bar = bar;
    this.barBack = barBack;
    this.barShare = barShare;
    this.barTitle = barTitle;
    this.botComment = botComment;
    this.botLl = botLl;
    this.botShare = botShare;
    this.buy = buy;
    this.buyRoot = buyRoot;
    this.commentAdd = commentAdd;
    this.commentIv = commentIv;
    this.commentMore = commentMore;
    this.commentRoot = commentRoot;
    this.commentRv = commentRv;
    this.commentScore = commentScore;
    this.copy = copy;
    this.coupon = coupon;
    this.couponRoot = couponRoot;
    this.divider = divider;
    this.editorComment = editorComment;
    this.editorRoot = editorRoot;
    this.editorTop = editorTop;
    this.name = name;
    this.optionRoot = optionRoot;
    this.originalPrice = originalPrice;
    this.overlay = overlay;
    this.overlayRoot = overlayRoot;
    this.praise = praise;
    this.praiseIv = praiseIv;
    this.praiseTv = praiseTv;
    this.price = price;
    this.rankBanner = rankBanner;
    this.rebate = rebate;
    this.rebateRoot = rebateRoot;
    this.recommendMore = recommendMore;
    this.recommendRv = recommendRv;
    this.reviewRoot = reviewRoot;
    this.reviewTop = reviewTop;
    this.reviewWeb = reviewWeb;
    this.root = root;
    this.scoreNum = scoreNum;
    this.scoreProgress = scoreProgress;
    this.scoreRoot = scoreRoot;
    this.scoreRv = scoreRv;
    this.scoreTop = scoreTop;
    this.scroll = scroll;
    this.share = share;
    this.source = source;
    this.subscribe = subscribe;
    this.web = web;
  }

  /**
   * Returns the stored root rather than root, though both point to the same ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a parent and the
   * caller must attach it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityUnionGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, is only used to build
    // LayoutParams for the inflated root from the XML. Attaching is done by hand below so that
    // bind always receives the layout's own root and not the parent, which is what the inflater
    // would return on attach.
    View root = inflater.inflate(R.layout.activity_union_goods_detail, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView is called on null
    // and throws NullPointerException. The view is added before bind runs, so it stays in the
    // parent even if bind then throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every path to an instance goes through the same lookups.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as its root is a ConstraintLayout
   * and every required id sits at or under it. The lookups run in a fixed order and the first
   * missing id ends the method with an exception, so later ids are not checked. If all lookups up
   * to reviewWeb succeed but the root is not a ConstraintLayout, the cast below throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityUnionGoodsDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the message.
    int id;
    // A break from this block skips the return at its end and falls through to the throw below.
    // For example, if the layout lacks unionGoodsDetailCopy, id holds that resource id when the
    // break runs, and the exception message names it.
    missingId: {
      id = R.id.unionGoodsDetailBack;
      // findViewById checks rootView itself and then its descendants, and returns the first view
      // with a matching id; if an id occurs more than once in the tree, only that first match is
      // bound.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Each step sets id first and then searches, so id always names the lookup currently in
      // progress.
      id = R.id.unionGoodsDetailBanner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBar;
      Toolbar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBarBack;
      ImageView barBack = rootView.findViewById(id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBarShare;
      ImageView barShare = rootView.findViewById(id);
      if (barShare == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBarTitle;
      TextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBotComment;
      LinearLayout botComment = rootView.findViewById(id);
      if (botComment == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBotLl;
      LinearLayout botLl = rootView.findViewById(id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBotShare;
      LinearLayout botShare = rootView.findViewById(id);
      if (botShare == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBuy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailBuyRoot;
      LinearLayout buyRoot = rootView.findViewById(id);
      if (buyRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCommentAdd;
      TextView commentAdd = rootView.findViewById(id);
      if (commentAdd == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCommentIv;
      ImageView commentIv = rootView.findViewById(id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCommentMore;
      LinearLayout commentMore = rootView.findViewById(id);
      if (commentMore == null) {
        break missingId;
      }

      // The lookup is typed by the assignment target; a view found under this id but of another
      // class fails with ClassCastException, not with the missing-id message.
      id = R.id.unionGoodsDetailCommentRoot;
      ConsecutiveScrollerLayout commentRoot = rootView.findViewById(id);
      if (commentRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCommentRv;
      RecyclerView commentRv = rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCommentScore;
      TextView commentScore = rootView.findViewById(id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCopy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCoupon;
      TextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailCouponRoot;
      LinearLayout couponRoot = rootView.findViewById(id);
      if (couponRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailDivider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailEditorComment;
      TextView editorComment = rootView.findViewById(id);
      if (editorComment == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailEditorRoot;
      LinearLayout editorRoot = rootView.findViewById(id);
      if (editorRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailEditorTop;
      View editorTop = rootView.findViewById(id);
      if (editorTop == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailOptionRoot;
      ConstraintLayout optionRoot = rootView.findViewById(id);
      if (optionRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailOriginalPrice;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailOverlay;
      TextView overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailOverlayRoot;
      LinearLayout overlayRoot = rootView.findViewById(id);
      if (overlayRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailPraise;
      LinearLayout praise = rootView.findViewById(id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailPraiseIv;
      ImageView praiseIv = rootView.findViewById(id);
      if (praiseIv == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailPraiseTv;
      TextView praiseTv = rootView.findViewById(id);
      if (praiseTv == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailPrice;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailRankBanner;
      BannerViewPager rankBanner = rootView.findViewById(id);
      if (rankBanner == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailRebate;
      TextView rebate = rootView.findViewById(id);
      if (rebate == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailRebateRoot;
      LinearLayout rebateRoot = rootView.findViewById(id);
      if (rebateRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailRecommendMore;
      LinearLayout recommendMore = rootView.findViewById(id);
      if (recommendMore == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailRecommendRv;
      RecyclerView recommendRv = rootView.findViewById(id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailReviewRoot;
      LinearLayout reviewRoot = rootView.findViewById(id);
      if (reviewRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailReviewTop;
      View reviewTop = rootView.findViewById(id);
      if (reviewTop == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailReviewWeb;
      WebView reviewWeb = rootView.findViewById(id);
      if (reviewWeb == null) {
        break missingId;
      }

      // No lookup is made for this field, so it is the one field that cannot trigger the
      // missing-id path; it fails only through the cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.unionGoodsDetailScoreNum;
      TextView scoreNum = rootView.findViewById(id);
      if (scoreNum == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailScoreProgress;
      CircularProgressBar scoreProgress = rootView.findViewById(id);
      if (scoreProgress == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailScoreRoot;
      LinearLayout scoreRoot = rootView.findViewById(id);
      if (scoreRoot == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailScoreRv;
      RecyclerView scoreRv = rootView.findViewById(id);
      if (scoreRv == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailScoreTop;
      View scoreTop = rootView.findViewById(id);
      if (scoreTop == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailScroll;
      ConsecutiveScrollerLayout scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailShare;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailSource;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.unionGoodsDetailSubscribe;
      LinearLayout subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      // The last required id; once it is found, every field has a non-null view and construction
      // can go ahead.
      id = R.id.unionGoodsDetailWeb;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the stored root and once inside the root
      // argument from the cast above.
      return new ActivityUnionGoodsDetailBinding((ConstraintLayout) rootView, back, banner, bar,
          barBack, barShare, barTitle, botComment, botLl, botShare, buy, buyRoot, commentAdd,
          commentIv, commentMore, commentRoot, commentRv, commentScore, copy, coupon, couponRoot,
          divider, editorComment, editorRoot, editorTop, name, optionRoot, originalPrice, overlay,
          overlayRoot, praise, praiseIv, praiseTv, price, rankBanner, rebate, rebateRoot,
          recommendMore, recommendRv, reviewRoot, reviewTop, reviewWeb, root, scoreNum,
          scoreProgress, scoreRoot, scoreRv, scoreTop, scroll, share, source, subscribe, web);
    }
    // Converts the numeric id into its full resource name in the form package:type/entry. An
    // example is com.zalreren.common:id/unionGoodsDetailWeb, which makes the message name the
    // view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after a successful return; concat joins the fixed prefix
    // and the resource name into one message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
