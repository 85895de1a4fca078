/*
 * Holds typed references to the views of the activity_foster_detail layout, so callers use final
 * public fields instead of repeated lookups. Both inflate overloads build the view tree with
 * LayoutInflater and pass its root to bind, and bind can also be called on a tree that already
 * exists. bind looks up each required ID under the root in a fixed order and casts it to the
 * declared type. On the first miss it stops and throws, naming that ID's resource. Only a complete
 * set reaches the private constructor, so a built instance never holds a null field.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.viewPager.FluViewPager;
import com.zalreren.serve.R;
import com.zhpan.indicator.IndicatorView;

/**
 * <p>描述: 寄养详情
 */
public final class ActivityFosterDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the very view it was given,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout commentZeroLl;

  @NonNull
  public final ImageView fosterDetailAirIv;

  @NonNull
  public final AppBarLayout fosterDetailAppBar;

  @NonNull
  public final ImageView fosterDetailBack;

  @NonNull
  public final ImageView fosterDetailBalconyIv;

  @NonNull
  public final TextView fosterDetailBalconyTv;

  @NonNull
  public final FluViewPager fosterDetailBanner;

  @NonNull
  public final IndicatorView fosterDetailBannerIn;

  @NonNull
  public final Toolbar fosterDetailBar;

  @NonNull
  public final ImageView fosterDetailBatheIv;

  @NonNull
  public final ImageView fosterDetailCall;

  @NonNull
  public final ImageView fosterDetailCutNailsIv;

  @NonNull
  public final ImageView fosterDetailDrinkIv;

  @NonNull
  public final ImageView fosterDetailEatIv;

  @NonNull
  public final TextView fosterDetailEnter;

  @NonNull
  public final ExpandableTextView fosterDetailExplain;

  @NonNull
  public final ImageView fosterDetailHeatingIv;

  @NonNull
  public final TextView fosterDetailInfo;

  @NonNull
  public final LinearLayout fosterDetailLetter;

  @NonNull
  public final ImageView fosterDetailMedicineIv;

  @NonNull
  public final LinearLayout fosterDetailMore;

  @NonNull
  public final ImageView fosterDetailMoreImg;

  @NonNull
  public final TextView fosterDetailName;

  @NonNull
  public final ImageView fosterDetailNestIv;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * return the same instance.
   */
  @NonNull
  public final CoordinatorLayout fosterDetailRoot;

  @NonNull
  public final TextView fosterDetailScore;

  @NonNull
  public final NestedScrollView fosterDetailScroller;

  @NonNull
  public final ImageView fosterDetailTip;

  @NonNull
  public final LinearLayout fosterDetailTipLl;

  @NonNull
  public final TextView fosterDetailTitle;

  @NonNull
  public final ImageView fosterDetailToiletIv;

  @NonNull
  public final ImageView fosterDetailWalkDogIv;

  @NonNull
  public final ImageView fosterDetailWindowIv;

  @NonNull
  public final LinearLayout moreComment;

  /**
   * Wraps the included serveMap sub-layout; its views are reached through this object's own
   * fields, built by LayoutServeMapBinding.bind while this class binds.
   */
  @NonNull
  public final LayoutServeMapBinding serveMap;

  /**
   * Wraps the included serveUser sub-layout in the same way, built by LayoutServeUserBinding.bind.
   */
  @NonNull
  public final LayoutServeUserBinding serveUser;

  private ActivityFosterDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull RecyclerView commentRv,
      @NonNull TextView commentTv, @NonNull LinearLayout commentZeroLl,
      @NonNull ImageView fosterDetailAirIv, @NonNull AppBarLayout fosterDetailAppBar,
      @NonNull ImageView fosterDetailBack, @NonNull ImageView fosterDetailBalconyIv,
      @NonNull TextView fosterDetailBalconyTv, @NonNull FluViewPager fosterDetailBanner,
      @NonNull IndicatorView fosterDetailBannerIn, @NonNull Toolbar fosterDetailBar,
      @NonNull ImageView fosterDetailBatheIv, @NonNull ImageView fosterDetailCall,
      @NonNull ImageView fosterDetailCutNailsIv, @NonNull ImageView fosterDetailDrinkIv,
      @NonNull ImageView fosterDetailEatIv, @NonNull TextView fosterDetailEnter,
      @NonNull ExpandableTextView fosterDetailExplain, @NonNull ImageView fosterDetailHeatingIv,
      @NonNull TextView fosterDetailInfo, @NonNull LinearLayout fosterDetailLetter,
      @NonNull ImageView fosterDetailMedicineIv, @NonNull LinearLayout fosterDetailMore,
      @NonNull ImageView fosterDetailMoreImg, @NonNull TextView fosterDetailName,
      @NonNull ImageView fosterDetailNestIv, @NonNull CoordinatorLayout fosterDetailRoot,
      @NonNull TextView fosterDetailScore, @NonNull NestedScrollView fosterDetailScroller,
      @NonNull ImageView fosterDetailTip, @NonNull LinearLayout fosterDetailTipLl,
      @NonNull TextView fosterDetailTitle, @NonNull ImageView fosterDetailToiletIv,
      @NonNull ImageView fosterDetailWalkDogIv, @NonNull ImageView fosterDetailWindowIv,
      @NonNull LinearLayout moreComment, @NonNull LayoutServeMapBinding serveMap,
      @NonNull LayoutServeUserBinding serveUser) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.commentRv = commentRv;
    this.commentTv = commentTv;
    this.commentZeroLl = commentZeroLl;
    this.fosterDetailAirIv = fosterDetailAirIv;
    this.fosterDetailAppBar = fosterDetailAppBar;
    this.fosterDetailBack = fosterDetailBack;
    this.fosterDetailBalconyIv = fosterDetailBalconyIv;
    this.fosterDetailBalconyTv = fosterDetailBalconyTv;
    this.fosterDetailBanner = fosterDetailBanner;
    this.fosterDetailBannerIn = fosterDetailBannerIn;
    this.fosterDetailBar = fosterDetailBar;
    this.fosterDetailBatheIv = fosterDetailBatheIv;
    this.fosterDetailCall = fosterDetailCall;
    this.fosterDetailCutNailsIv = fosterDetailCutNailsIv;
    this.fosterDetailDrinkIv = fosterDetailDrinkIv;
    this.fosterDetailEatIv = fosterDetailEatIv;
    this.fosterDetailEnter = fosterDetailEnter;
    this.fosterDetailExplain = fosterDetailExplain;
    this.fosterDetailHeatingIv = fosterDetailHeatingIv;
    this.fosterDetailInfo = fosterDetailInfo;
    this.fosterDetailLetter = fosterDetailLetter;
    this.fosterDetailMedicineIv = fosterDetailMedicineIv;
    this.fosterDetailMore = fosterDetailMore;
    this.fosterDetailMoreImg = fosterDetailMoreImg;
    this.fosterDetailName = fosterDetailName;
    this.fosterDetailNestIv = fosterDetailNestIv;
    this.fosterDetailRoot = fosterDetailRoot;
    this.fosterDetailScore = fosterDetailScore;
    this.fosterDetailScroller = fosterDetailScroller;
    this.fosterDetailTip = fosterDetailTip;
    this.fosterDetailTipLl = fosterDetailTipLl;
    this.fosterDetailTitle = fosterDetailTitle;
    this.fosterDetailToiletIv = fosterDetailToiletIv;
    this.fosterDetailWalkDogIv = fosterDetailWalkDogIv;
    this.fosterDetailWindowIv = fosterDetailWindowIv;
    this.moreComment = moreComment;
    this.serveMap = serveMap;
    this.serveUser = serveUser;
  }

  /**
   * The covariant return type narrows the View declared by ViewBinding, so callers need no cast to
   * reach CoordinatorLayout methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params from the XML root's layout attributes;
   * the caller places the returned root itself.
   */
  @NonNull
  public static ActivityFosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from it, while attachToRoot stays
    // false: with true, LayoutInflater.inflate returns the parent instead of the layout's root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_foster_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
      // is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    // The same checks run whether or not the root was attached above.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; findViewById searches the root and all its descendants, so
   * a view may sit at any depth, and if an ID occurs more than once the first match found is used.
   */
  @NonNull
  public static ActivityFosterDetailBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it identifies the view that
    // was missing.
    int id;
    // A labelled block replaces deep nesting: any failed lookup breaks out to the error path after
    // the block, and the only other way out is the return at its end. Java keeps label names apart
    // from variable names, so the String named missingId further down does not clash with this
    // label.
    missingId: {
      id = R.id.commentLl;
      // Each cast assumes the view with this ID is of the declared class or a subclass; another
      // type throws ClassCastException here rather than being reported as missing.
      LinearLayout commentLl = (LinearLayout) rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = (RecyclerView) rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = (TextView) rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commentZeroLl;
      LinearLayout commentZeroLl = (LinearLayout) rootView.findViewById(id);
      if (commentZeroLl == null) {
        break missingId;
      }

      id = R.id.fosterDetailAirIv;
      ImageView fosterDetailAirIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailAirIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailAppBar;
      AppBarLayout fosterDetailAppBar = (AppBarLayout) rootView.findViewById(id);
      if (fosterDetailAppBar == null) {
        break missingId;
      }

      id = R.id.fosterDetailBack;
      ImageView fosterDetailBack = (ImageView) rootView.findViewById(id);
      if (fosterDetailBack == null) {
        break missingId;
      }

      id = R.id.fosterDetailBalconyIv;
      ImageView fosterDetailBalconyIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailBalconyIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailBalconyTv;
      TextView fosterDetailBalconyTv = (TextView) rootView.findViewById(id);
      if (fosterDetailBalconyTv == null) {
        break missingId;
      }

      id = R.id.fosterDetailBanner;
      FluViewPager fosterDetailBanner = (FluViewPager) rootView.findViewById(id);
      if (fosterDetailBanner == null) {
        break missingId;
      }

      id = R.id.fosterDetailBannerIn;
      IndicatorView fosterDetailBannerIn = (IndicatorView) rootView.findViewById(id);
      if (fosterDetailBannerIn == null) {
        break missingId;
      }

      id = R.id.fosterDetailBar;
      Toolbar fosterDetailBar = (Toolbar) rootView.findViewById(id);
      if (fosterDetailBar == null) {
        break missingId;
      }

      id = R.id.fosterDetailBatheIv;
      ImageView fosterDetailBatheIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailBatheIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailCall;
      ImageView fosterDetailCall = (ImageView) rootView.findViewById(id);
      if (fosterDetailCall == null) {
        break missingId;
      }

      id = R.id.fosterDetailCutNailsIv;
      ImageView fosterDetailCutNailsIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailCutNailsIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailDrinkIv;
      ImageView fosterDetailDrinkIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailDrinkIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailEatIv;
      ImageView fosterDetailEatIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailEatIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailEnter;
      TextView fosterDetailEnter = (TextView) rootView.findViewById(id);
      if (fosterDetailEnter == null) {
        break missingId;
      }

      id = R.id.fosterDetailExplain;
      ExpandableTextView fosterDetailExplain = (ExpandableTextView) rootView.findViewById(id);
      if (fosterDetailExplain == null) {
        break missingId;
      }

      id = R.id.fosterDetailHeatingIv;
      ImageView fosterDetailHeatingIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailHeatingIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailInfo;
      TextView fosterDetailInfo = (TextView) rootView.findViewById(id);
      if (fosterDetailInfo == null) {
        break missingId;
      }

      id = R.id.fosterDetailLetter;
      LinearLayout fosterDetailLetter = (LinearLayout) rootView.findViewById(id);
      if (fosterDetailLetter == null) {
        break missingId;
      }

      id = R.id.fosterDetailMedicineIv;
      ImageView fosterDetailMedicineIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailMedicineIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailMore;
      LinearLayout fosterDetailMore = (LinearLayout) rootView.findViewById(id);
      if (fosterDetailMore == null) {
        break missingId;
      }

      id = R.id.fosterDetailMoreImg;
      ImageView fosterDetailMoreImg = (ImageView) rootView.findViewById(id);
      if (fosterDetailMoreImg == null) {
        break missingId;
      }

      id = R.id.fosterDetailName;
      TextView fosterDetailName = (TextView) rootView.findViewById(id);
      if (fosterDetailName == null) {
        break missingId;
      }

      id = R.id.fosterDetailNestIv;
      ImageView fosterDetailNestIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailNestIv == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as this view, and the cast throws
      // ClassCastException if the caller passed a root of another type, even though earlier
      // lookups already succeeded.
      CoordinatorLayout fosterDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.fosterDetailScore;
      TextView fosterDetailScore = (TextView) rootView.findViewById(id);
      if (fosterDetailScore == null) {
        break missingId;
      }

      id = R.id.fosterDetailScroller;
      NestedScrollView fosterDetailScroller = (NestedScrollView) rootView.findViewById(id);
      if (fosterDetailScroller == null) {
        break missingId;
      }

      id = R.id.fosterDetailTip;
      ImageView fosterDetailTip = (ImageView) rootView.findViewById(id);
      if (fosterDetailTip == null) {
        break missingId;
      }

      id = R.id.fosterDetailTipLl;
      LinearLayout fosterDetailTipLl = (LinearLayout) rootView.findViewById(id);
      if (fosterDetailTipLl == null) {
        break missingId;
      }

      id = R.id.fosterDetailTitle;
      TextView fosterDetailTitle = (TextView) rootView.findViewById(id);
      if (fosterDetailTitle == null) {
        break missingId;
      }

      id = R.id.fosterDetailToiletIv;
      ImageView fosterDetailToiletIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailToiletIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailWalkDogIv;
      ImageView fosterDetailWalkDogIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailWalkDogIv == null) {
        break missingId;
      }

      id = R.id.fosterDetailWindowIv;
      ImageView fosterDetailWindowIv = (ImageView) rootView.findViewById(id);
      if (fosterDetailWindowIv == null) {
        break missingId;
      }

      id = R.id.moreComment;
      LinearLayout moreComment = (LinearLayout) rootView.findViewById(id);
      if (moreComment == null) {
        break missingId;
      }

      id = R.id.serveMap;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by the nested binding below, not here.
      View serveMap = rootView.findViewById(id);
      if (serveMap == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      LayoutServeMapBinding binding_serveMap = LayoutServeMapBinding.bind(serveMap);

      id = R.id.serveUser;
      View serveUser = rootView.findViewById(id);
      if (serveUser == null) {
        break missingId;
      }
      // Same as for serveMap: the nested bind receives the checked, non-null include root.
      LayoutServeUserBinding binding_serveUser = LayoutServeUserBinding.bind(serveUser);

      // Reached only when every lookup above succeeded; the argument order must follow the
      // constructor's parameter list exactly.
      return new ActivityFosterDetailBinding((CoordinatorLayout) rootView, commentLl, commentRv,
          commentTv, commentZeroLl, fosterDetailAirIv, fosterDetailAppBar, fosterDetailBack,
          fosterDetailBalconyIv, fosterDetailBalconyTv, fosterDetailBanner, fosterDetailBannerIn,
          fosterDetailBar, fosterDetailBatheIv, fosterDetailCall, fosterDetailCutNailsIv,
          fosterDetailDrinkIv, fosterDetailEatIv, fosterDetailEnter, fosterDetailExplain,
          fosterDetailHeatingIv, fosterDetailInfo, fosterDetailLetter, fosterDetailMedicineIv,
          fosterDetailMore, fosterDetailMoreImg, fosterDetailName, fosterDetailNestIv,
          fosterDetailRoot, fosterDetailScore, fosterDetailScroller, fosterDetailTip,
          fosterDetailTipLl, fosterDetailTitle, fosterDetailToiletIv, fosterDetailWalkDogIv,
          fosterDetailWindowIv, moreComment, binding_serveMap, binding_serveUser);
    }
    // For example, if commentLl is found but commentRv is not, the break leaves id equal to
    // R.id.commentRv, and getResourceName yields a name of the form "<package>:id/commentRv". Only
    // the first missing view in lookup order is named, because later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so a caller that wants to handle it must catch that
    // type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
