/*
 * Gives typed, non-null access to the views of the activity_adopt_detail layout. Either inflate
 * overload creates the view tree from that layout and hands its root to bind. bind looks up each
 * required view by ID beneath that root, wraps two nested layouts in their own binding objects,
 * and passes everything to the private constructor. The resulting object holds only final
 * references and adds no behaviour beyond getRoot. If a required ID is absent, bind stops at the
 * first missing one in its lookup order and throws a NullPointerException naming it, so a layout
 * edit that drops or renames a view fails at binding time rather than at first use.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.viewPager.FluViewPager;
import com.zalreren.serve.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityAdoptDetailBinding implements ViewBinding {
  /**
   * Same object as adoptDetailRoot: bind casts the one root view it was given and passes it for
   * both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adoptClockRoot;

  @NonNull
  public final AppBarLayout adoptDetailAppBar;

  @NonNull
  public final ImageView adoptDetailBack;

  @NonNull
  public final ImageView adoptDetailBalconyIv;

  @NonNull
  public final FluViewPager adoptDetailBanner;

  @NonNull
  public final IndicatorView adoptDetailBannerIn;

  @NonNull
  public final Toolbar adoptDetailBar;

  @NonNull
  public final TextView adoptDetailBarTitle;

  @NonNull
  public final ImageView adoptDetailCall;

  @NonNull
  public final TextView adoptDetailClock;

  @NonNull
  public final ImageView adoptDetailClockTip;

  @NonNull
  public final TextView adoptDetailDeposit;

  @NonNull
  public final TextView adoptDetailDepositYuan;

  @NonNull
  public final TextView adoptDetailEnter;

  @NonNull
  public final ImageView adoptDetailEnvironmentIv;

  @NonNull
  public final ImageView adoptDetailExpelInIv;

  @NonNull
  public final TextView adoptDetailExpelInTv;

  @NonNull
  public final ImageView adoptDetailExpelOutIv;

  @NonNull
  public final TextView adoptDetailExpelOutTv;

  @NonNull
  public final ExpandableTextView adoptDetailExplain;

  @NonNull
  public final ImageView adoptDetailImmuneIv;

  @NonNull
  public final TextView adoptDetailImmuneTv;

  @NonNull
  public final ImageView adoptDetailLeashIv;

  @NonNull
  public final LinearLayout adoptDetailLetter;

  @NonNull
  public final ImageView adoptDetailLicenseIv;

  @NonNull
  public final LinearLayout adoptDetailMore;

  @NonNull
  public final ImageView adoptDetailMoreImg;

  @NonNull
  public final TextView adoptDetailPetAge;

  @NonNull
  public final TextView adoptDetailPetBreed;

  @NonNull
  public final TextView adoptDetailPetGender;

  @NonNull
  public final TextView adoptDetailPetOrigin;

  /**
   * Not looked up by ID. bind fills this from the root view itself, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout adoptDetailRoot;

  @NonNull
  public final ImageView adoptDetailSameIv;

  @NonNull
  public final NestedScrollView adoptDetailScroller;

  @NonNull
  public final ImageView adoptDetailSterilizationIv;

  @NonNull
  public final TextView adoptDetailSterilizationTv;

  @NonNull
  public final ImageView adoptDetailTip;

  @NonNull
  public final LinearLayout adoptDetailTipLl;

  @NonNull
  public final TextView adoptDetailTitle;

  @NonNull
  public final ImageView adoptDetailVisitIv;

  @NonNull
  public final ImageView adoptDetailWindowIv;

  @NonNull
  public final TextView adoptIsFree;

  @NonNull
  public final Button commentListBtn;

  @NonNull
  public final EditText commentListEt;

  @NonNull
  public final LinearLayout commentListLl;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView commentNoticeTv;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView commentSendTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout moreComment;

  @NonNull
  public final ImageView moreLine;

  /**
   * Nested binding over the view that carries the serveMap ID. Reach that layout's child views
   * through this object instead of searching the tree again.
   */
  @NonNull
  public final LayoutServeMapBinding serveMap;

  /**
   * Nested binding over the view that carries the serveUser ID, built the same way as serveMap.
   */
  @NonNull
  public final LayoutServeAdoptUserBinding serveUser;

  /**
   * Private, so bind is the only way to construct one. Arguments arrive in the same order as the
   * field declarations, and bind guarantees that each one is non-null.
   */
  private ActivityAdoptDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adoptClockRoot, @NonNull AppBarLayout adoptDetailAppBar,
      @NonNull ImageView adoptDetailBack, @NonNull ImageView adoptDetailBalconyIv,
      @NonNull FluViewPager adoptDetailBanner, @NonNull IndicatorView adoptDetailBannerIn,
      @NonNull Toolbar adoptDetailBar, @NonNull TextView adoptDetailBarTitle,
      @NonNull ImageView adoptDetailCall, @NonNull TextView adoptDetailClock,
      @NonNull ImageView adoptDetailClockTip, @NonNull TextView adoptDetailDeposit,
      @NonNull TextView adoptDetailDepositYuan, @NonNull TextView adoptDetailEnter,
      @NonNull ImageView adoptDetailEnvironmentIv, @NonNull ImageView adoptDetailExpelInIv,
      @NonNull TextView adoptDetailExpelInTv, @NonNull ImageView adoptDetailExpelOutIv,
      @NonNull TextView adoptDetailExpelOutTv, @NonNull ExpandableTextView adoptDetailExplain,
      @NonNull ImageView adoptDetailImmuneIv, @NonNull TextView adoptDetailImmuneTv,
      @NonNull ImageView adoptDetailLeashIv, @NonNull LinearLayout adoptDetailLetter,
      @NonNull ImageView adoptDetailLicenseIv, @NonNull LinearLayout adoptDetailMore,
      @NonNull ImageView adoptDetailMoreImg, @NonNull TextView adoptDetailPetAge,
      @NonNull TextView adoptDetailPetBreed, @NonNull TextView adoptDetailPetGender,
      @NonNull TextView adoptDetailPetOrigin, @NonNull ConstraintLayout adoptDetailRoot,
      @NonNull ImageView adoptDetailSameIv, @NonNull NestedScrollView adoptDetailScroller,
      @NonNull ImageView adoptDetailSterilizationIv, @NonNull TextView adoptDetailSterilizationTv,
      @NonNull ImageView adoptDetailTip, @NonNull LinearLayout adoptDetailTipLl,
      @NonNull TextView adoptDetailTitle, @NonNull ImageView adoptDetailVisitIv,
      @NonNull ImageView adoptDetailWindowIv, @NonNull TextView adoptIsFree,
      @NonNull Button commentListBtn, @NonNull EditText commentListEt,
      @NonNull LinearLayout commentListLl, @NonNull LinearLayout commentLl,
      @NonNull TextView commentNoticeTv, @NonNull RecyclerView commentRv,
      @NonNull TextView commentSendTv, @NonNull TextView commentTv, @NonNull LinearLayout moreComment,
      @NonNull ImageView moreLine, @NonNull LayoutServeMapBinding serveMap,
      @NonNull LayoutServeAdoptUserBinding serveUser) {
    // Plain field copies. No view is touched, measured or configured here, so creating a binding
    // leaves the UI unchanged.
    this.rootView = rootView;
    this.adoptClockRoot = adoptClockRoot;
    this.adoptDetailAppBar = adoptDetailAppBar;
    this.adoptDetailBack = adoptDetailBack;
    this.adoptDetailBalconyIv = adoptDetailBalconyIv;
    this.adoptDetailBanner = adoptDetailBanner;
    this.adoptDetailBannerIn = adoptDetailBannerIn;
    this.adoptDetailBar = adoptDetailBar;
    this.adoptDetailBarTitle = adoptDetailBarTitle;
    this.adoptDetailCall = adoptDetailCall;
    this.adoptDetailClock = adoptDetailClock;
    this.adoptDetailClockTip = adoptDetailClockTip;
    this.adoptDetailDeposit = adoptDetailDeposit;
    this.adoptDetailDepositYuan = adoptDetailDepositYuan;
    this.adoptDetailEnter = adoptDetailEnter;
    this.adoptDetailEnvironmentIv = adoptDetailEnvironmentIv;
    this.adoptDetailExpelInIv = adoptDetailExpelInIv;
    this.adoptDetailExpelInTv = adoptDetailExpelInTv;
    this.adoptDetailExpelOutIv = adoptDetailExpelOutIv;
    this.adoptDetailExpelOutTv = adoptDetailExpelOutTv;
    this.adoptDetailExplain = adoptDetailExplain;
    this.adoptDetailImmuneIv = adoptDetailImmuneIv;
    this.adoptDetailImmuneTv = adoptDetailImmuneTv;
    this.adoptDetailLeashIv = adoptDetailLeashIv;
    this.adoptDetailLetter = adoptDetailLetter;
    this.adoptDetailLicenseIv = adoptDetailLicenseIv;
    this.adoptDetailMore = adoptDetailMore;
    this.adoptDetailMoreImg = adoptDetailMoreImg;
    this.adoptDetailPetAge = adoptDetailPetAge;
    this.adoptDetailPetBreed = adoptDetailPetBreed;
    this.adoptDetailPetGender = adoptDetailPetGender;
    this.adoptDetailPetOrigin = adoptDetailPetOrigin;
    this.adoptDetailRoot = adoptDetailRoot;
    this.adoptDetailSameIv = adoptDetailSameIv;
    this.adoptDetailScroller = adoptDetailScroller;
    this.adoptDetailSterilizationIv = adoptDetailSterilizationIv;
    this.adoptDetailSterilizationTv = adoptDetailSterilizationTv;
    this.adoptDetailTip = adoptDetailTip;
    this.adoptDetailTipLl = adoptDetailTipLl;
    this.adoptDetailTitle = adoptDetailTitle;
    this.adoptDetailVisitIv = adoptDetailVisitIv;
    this.adoptDetailWindowIv = adoptDetailWindowIv;
    this.adoptIsFree = adoptIsFree;
    this.commentListBtn = commentListBtn;
    this.commentListEt = commentListEt;
    this.commentListLl = commentListLl;
    this.commentLl = commentLl;
    this.commentNoticeTv = commentNoticeTv;
    this.commentRv = commentRv;
    this.commentSendTv = commentSendTv;
    this.commentTv = commentTv;
    this.moreComment = moreComment;
    this.moreLine = moreLine;
    this.serveMap = serveMap;
    this.serveUser = serveUser;
  }

  /**
   * Returns the view that bind received, narrowed to ConstraintLayout. This is the view a caller
   * installs, for example as an activity's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root that has no container yet. It is the same as calling the
   * three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityAdoptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_* attributes are not turned into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. The returned binding always wraps the
   * layout's own root, never the parent.
   */
  @NonNull
  public static ActivityAdoptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // and cast the wrong view. Passing parent still lets the inflater build LayoutParams of the
    // parent's type for the root.
    View root = inflater.inflate(R.layout.activity_adopt_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true. Otherwise this call
    // fails with a NullPointerException before any binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. A missing ID therefore throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a view tree that was inflated elsewhere. rootView must be a
   * ConstraintLayout, and it must contain every required ID among itself and its descendants.
   */
  @NonNull
  public static ActivityAdoptDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. It then names
    // the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks to the code after it, which throws. The only
    // normal exit is the return at the end of the block.
    missingId: {
      // Each step assigns id before calling findViewById. That order matters: if the assignment
      // were moved after the lookup, a failure would report the previous ID. Example: if
      // adoptDetailAppBar is missing, id already holds R.id.adoptDetailAppBar when the break
      // happens, and the message names that resource.
      id = R.id.adoptClockRoot;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with a matching ID. If an ID appears twice in the tree, only the first match is bound.
      LinearLayout adoptClockRoot = rootView.findViewById(id);
      if (adoptClockRoot == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several IDs are missing, only the first one in this
      // sequence is reported.
      id = R.id.adoptDetailAppBar;
      AppBarLayout adoptDetailAppBar = rootView.findViewById(id);
      if (adoptDetailAppBar == null) {
        break missingId;
      }

      id = R.id.adoptDetailBack;
      ImageView adoptDetailBack = rootView.findViewById(id);
      if (adoptDetailBack == null) {
        break missingId;
      }

      id = R.id.adoptDetailBalconyIv;
      ImageView adoptDetailBalconyIv = rootView.findViewById(id);
      if (adoptDetailBalconyIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailBanner;
      FluViewPager adoptDetailBanner = rootView.findViewById(id);
      if (adoptDetailBanner == null) {
        break missingId;
      }

      id = R.id.adoptDetailBannerIn;
      IndicatorView adoptDetailBannerIn = rootView.findViewById(id);
      if (adoptDetailBannerIn == null) {
        break missingId;
      }

      id = R.id.adoptDetailBar;
      Toolbar adoptDetailBar = rootView.findViewById(id);
      if (adoptDetailBar == null) {
        break missingId;
      }

      id = R.id.adoptDetailBarTitle;
      TextView adoptDetailBarTitle = rootView.findViewById(id);
      if (adoptDetailBarTitle == null) {
        break missingId;
      }

      id = R.id.adoptDetailCall;
      ImageView adoptDetailCall = rootView.findViewById(id);
      if (adoptDetailCall == null) {
        break missingId;
      }

      id = R.id.adoptDetailClock;
      TextView adoptDetailClock = rootView.findViewById(id);
      if (adoptDetailClock == null) {
        break missingId;
      }

      id = R.id.adoptDetailClockTip;
      ImageView adoptDetailClockTip = rootView.findViewById(id);
      if (adoptDetailClockTip == null) {
        break missingId;
      }

      id = R.id.adoptDetailDeposit;
      TextView adoptDetailDeposit = rootView.findViewById(id);
      if (adoptDetailDeposit == null) {
        break missingId;
      }

      id = R.id.adoptDetailDepositYuan;
      TextView adoptDetailDepositYuan = rootView.findViewById(id);
      if (adoptDetailDepositYuan == null) {
        break missingId;
      }

      id = R.id.adoptDetailEnter;
      TextView adoptDetailEnter = rootView.findViewById(id);
      if (adoptDetailEnter == null) {
        break missingId;
      }

      id = R.id.adoptDetailEnvironmentIv;
      ImageView adoptDetailEnvironmentIv = rootView.findViewById(id);
      if (adoptDetailEnvironmentIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailExpelInIv;
      ImageView adoptDetailExpelInIv = rootView.findViewById(id);
      if (adoptDetailExpelInIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailExpelInTv;
      TextView adoptDetailExpelInTv = rootView.findViewById(id);
      if (adoptDetailExpelInTv == null) {
        break missingId;
      }

      id = R.id.adoptDetailExpelOutIv;
      ImageView adoptDetailExpelOutIv = rootView.findViewById(id);
      if (adoptDetailExpelOutIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailExpelOutTv;
      TextView adoptDetailExpelOutTv = rootView.findViewById(id);
      if (adoptDetailExpelOutTv == null) {
        break missingId;
      }

      // ExpandableTextView is an app view class. The assignment compiles only because findViewById
      // is generic; a view of a different class under this ID would fail with a ClassCastException
      // rather than the missing-ID error.
      id = R.id.adoptDetailExplain;
      ExpandableTextView adoptDetailExplain = rootView.findViewById(id);
      if (adoptDetailExplain == null) {
        break missingId;
      }

      id = R.id.adoptDetailImmuneIv;
      ImageView adoptDetailImmuneIv = rootView.findViewById(id);
      if (adoptDetailImmuneIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailImmuneTv;
      TextView adoptDetailImmuneTv = rootView.findViewById(id);
      if (adoptDetailImmuneTv == null) {
        break missingId;
      }

      id = R.id.adoptDetailLeashIv;
      ImageView adoptDetailLeashIv = rootView.findViewById(id);
      if (adoptDetailLeashIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailLetter;
      LinearLayout adoptDetailLetter = rootView.findViewById(id);
      if (adoptDetailLetter == null) {
        break missingId;
      }

      id = R.id.adoptDetailLicenseIv;
      ImageView adoptDetailLicenseIv = rootView.findViewById(id);
      if (adoptDetailLicenseIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailMore;
      LinearLayout adoptDetailMore = rootView.findViewById(id);
      if (adoptDetailMore == null) {
        break missingId;
      }

      id = R.id.adoptDetailMoreImg;
      ImageView adoptDetailMoreImg = rootView.findViewById(id);
      if (adoptDetailMoreImg == null) {
        break missingId;
      }

      id = R.id.adoptDetailPetAge;
      TextView adoptDetailPetAge = rootView.findViewById(id);
      if (adoptDetailPetAge == null) {
        break missingId;
      }

      id = R.id.adoptDetailPetBreed;
      TextView adoptDetailPetBreed = rootView.findViewById(id);
      if (adoptDetailPetBreed == null) {
        break missingId;
      }

      id = R.id.adoptDetailPetGender;
      TextView adoptDetailPetGender = rootView.findViewById(id);
      if (adoptDetailPetGender == null) {
        break missingId;
      }

      id = R.id.adoptDetailPetOrigin;
      TextView adoptDetailPetOrigin = rootView.findViewById(id);
      if (adoptDetailPetOrigin == null) {
        break missingId;
      }

      // No lookup and no null check. The root itself is used, and the cast throws a
      // ClassCastException if the inflated root is not a ConstraintLayout. That happens here, in
      // the middle of the lookups, before any later ID is checked.
      ConstraintLayout adoptDetailRoot = (ConstraintLayout) rootView;

      id = R.id.adoptDetailSameIv;
      ImageView adoptDetailSameIv = rootView.findViewById(id);
      if (adoptDetailSameIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailScroller;
      NestedScrollView adoptDetailScroller = rootView.findViewById(id);
      if (adoptDetailScroller == null) {
        break missingId;
      }

      id = R.id.adoptDetailSterilizationIv;
      ImageView adoptDetailSterilizationIv = rootView.findViewById(id);
      if (adoptDetailSterilizationIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailSterilizationTv;
      TextView adoptDetailSterilizationTv = rootView.findViewById(id);
      if (adoptDetailSterilizationTv == null) {
        break missingId;
      }

      id = R.id.adoptDetailTip;
      ImageView adoptDetailTip = rootView.findViewById(id);
      if (adoptDetailTip == null) {
        break missingId;
      }

      id = R.id.adoptDetailTipLl;
      LinearLayout adoptDetailTipLl = rootView.findViewById(id);
      if (adoptDetailTipLl == null) {
        break missingId;
      }

      id = R.id.adoptDetailTitle;
      TextView adoptDetailTitle = rootView.findViewById(id);
      if (adoptDetailTitle == null) {
        break missingId;
      }

      id = R.id.adoptDetailVisitIv;
      ImageView adoptDetailVisitIv = rootView.findViewById(id);
      if (adoptDetailVisitIv == null) {
        break missingId;
      }

      id = R.id.adoptDetailWindowIv;
      ImageView adoptDetailWindowIv = rootView.findViewById(id);
      if (adoptDetailWindowIv == null) {
        break missingId;
      }

      id = R.id.adoptIsFree;
      TextView adoptIsFree = rootView.findViewById(id);
      if (adoptIsFree == null) {
        break missingId;
      }

      id = R.id.commentListBtn;
      Button commentListBtn = rootView.findViewById(id);
      if (commentListBtn == null) {
        break missingId;
      }

      id = R.id.commentListEt;
      EditText commentListEt = rootView.findViewById(id);
      if (commentListEt == null) {
        break missingId;
      }

      id = R.id.commentListLl;
      LinearLayout commentListLl = rootView.findViewById(id);
      if (commentListLl == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.commentNoticeTv;
      TextView commentNoticeTv = rootView.findViewById(id);
      if (commentNoticeTv == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.commentSendTv;
      TextView commentSendTv = rootView.findViewById(id);
      if (commentSendTv == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.moreComment;
      LinearLayout moreComment = rootView.findViewById(id);
      if (moreComment == null) {
        break missingId;
      }

      id = R.id.moreLine;
      ImageView moreLine = rootView.findViewById(id);
      if (moreLine == null) {
        break missingId;
      }

      // Fetched as a plain View because its concrete type is left to the nested binding that wraps
      // it.
      id = R.id.serveMap;
      View serveMap = rootView.findViewById(id);
      if (serveMap == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null from this
      // method.
      LayoutServeMapBinding binding_serveMap = LayoutServeMapBinding.bind(serveMap);

      // Same pattern as serveMap: id is set first, so a missing serveUser view is reported by its
      // own name.
      id = R.id.serveUser;
      View serveUser = rootView.findViewById(id);
      if (serveUser == null) {
        break missingId;
      }
      // Created last. If serveMap's nested bind throws, this lookup never runs.
      LayoutServeAdoptUserBinding binding_serveUser = LayoutServeAdoptUserBinding.bind(serveUser);

      // Reached only when every lookup succeeded, so every argument is non-null. rootView is cast
      // again here and is the same object as adoptDetailRoot.
      return new ActivityAdoptDetailBinding((ConstraintLayout) rootView, adoptClockRoot,
          adoptDetailAppBar, adoptDetailBack, adoptDetailBalconyIv, adoptDetailBanner,
          adoptDetailBannerIn, adoptDetailBar, adoptDetailBarTitle, adoptDetailCall,
          adoptDetailClock, adoptDetailClockTip, adoptDetailDeposit, adoptDetailDepositYuan,
          adoptDetailEnter, adoptDetailEnvironmentIv, adoptDetailExpelInIv, adoptDetailExpelInTv,
          adoptDetailExpelOutIv, adoptDetailExpelOutTv, adoptDetailExplain, adoptDetailImmuneIv,
          adoptDetailImmuneTv, adoptDetailLeashIv, adoptDetailLetter, adoptDetailLicenseIv,
          adoptDetailMore, adoptDetailMoreImg, adoptDetailPetAge, adoptDetailPetBreed,
          adoptDetailPetGender, adoptDetailPetOrigin, adoptDetailRoot, adoptDetailSameIv,
          adoptDetailScroller, adoptDetailSterilizationIv, adoptDetailSterilizationTv,
          adoptDetailTip, adoptDetailTipLl, adoptDetailTitle, adoptDetailVisitIv,
          adoptDetailWindowIv, adoptIsFree, commentListBtn, commentListEt, commentListLl,
          commentLl, commentNoticeTv, commentRv, commentSendTv, commentTv, moreComment, moreLine,
          binding_serveMap, binding_serveUser);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message carries a readable resource name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it propagates through both inflate overloads to their callers
    // without any declaration. The message is the fixed prefix followed by the resource name from
    // the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
