/*
 * Gives typed access to every view the activity_pair_detail layout needs, with a CoordinatorLayout
 * as its root. Both inflate overloads inflate that layout and pass the root to bind. bind finds
 * each required view by id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming its id. The two included sub-layouts, serveMap and serveUser, are
 * wrapped through their own binding classes rather than exposed as raw views. Because the
 * constructor is private and only bind calls it, every public field is assigned once with a view
 * that was found, so callers can use the fields without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.pethelper.view.viewPager.FluViewPager;
import com.zalreren.serve.R;
import com.zhpan.indicator.IndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and are filled once at bind time. The class never queries the hierarchy
 * again, so views added or replaced in the layout later are not reflected in these fields.
 */
public final class ActivityPairDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout so getRoot can return the exact root type without
   * a cast. It is the same object as pairDetailRoot.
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
  public final LinearLayout moreComment;

  @NonNull
  public final AppBarLayout pairDetailAppBar;

  @NonNull
  public final ImageView pairDetailBack;

  /**
   * The lookup in bind casts to FluViewPager, so the layout must declare this id on a FluViewPager
   * or a subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FluViewPager pairDetailBanner;

  @NonNull
  public final IndicatorView pairDetailBannerIn;

  @NonNull
  public final Toolbar pairDetailBar;

  @NonNull
  public final TextView pairDetailBarTitle;

  @NonNull
  public final ImageView pairDetailCall;

  @NonNull
  public final TextView pairDetailDescentTv;

  @NonNull
  public final TextView pairDetailEnter;

  @NonNull
  public final ImageView pairDetailExpelInIv;

  @NonNull
  public final TextView pairDetailExpelInTv;

  @NonNull
  public final ImageView pairDetailExpelOutIv;

  @NonNull
  public final TextView pairDetailExpelOutTv;

  @NonNull
  public final TextView pairDetailExplain;

  @NonNull
  public final ImageView pairDetailImmuneIv;

  @NonNull
  public final TextView pairDetailImmuneTv;

  @NonNull
  public final LinearLayout pairDetailLetter;

  @NonNull
  public final LinearLayout pairDetailMore;

  @NonNull
  public final ImageView pairDetailMoreImg;

  @NonNull
  public final TextView pairDetailPaidTv;

  @NonNull
  public final TextView pairDetailPetAge;

  @NonNull
  public final CircleImageView pairDetailPetAvatar;

  @NonNull
  public final TextView pairDetailPetBreed;

  @NonNull
  public final TextView pairDetailPetGender;

  @NonNull
  public final TextView pairDetailPetName;

  @NonNull
  public final ConstraintLayout pairDetailPetRoot;

  @NonNull
  public final TextView pairDetailPetWeight;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * hand back the same instance.
   */
  @NonNull
  public final CoordinatorLayout pairDetailRoot;

  @NonNull
  public final NestedScrollView pairDetailScroller;

  @NonNull
  public final ImageView pairDetailTip;

  @NonNull
  public final LinearLayout pairDetailTipLl;

  @NonNull
  public final TextView pairDetailTitle;

  @NonNull
  public final TextView pairPetScore;

  /**
   * A nested binding rather than a View. bind finds the included layout's root by id and passes it
   * to LayoutServeMapBinding.bind, so that layout's child views are reached through this object.
   */
  @NonNull
  public final LayoutServeMapBinding serveMap;

  /**
   * Built the same way as serveMap, through LayoutServeUserBinding.bind on the view found under
   * the serveUser id.
   */
  @NonNull
  public final LayoutServeUserBinding serveUser;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. The
   * argument order must match the field list one for one, because many parameters share a type and
   * a swapped pair would still compile.
   */
  private ActivityPairDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout commentLl,
      @NonNull RecyclerView commentRv, @NonNull TextView commentTv,
      @NonNull LinearLayout commentZeroLl, @NonNull LinearLayout moreComment,
      @NonNull AppBarLayout pairDetailAppBar, @NonNull ImageView pairDetailBack,
      @NonNull FluViewPager pairDetailBanner, @NonNull IndicatorView pairDetailBannerIn,
      @NonNull Toolbar pairDetailBar, @NonNull TextView pairDetailBarTitle,
      @NonNull ImageView pairDetailCall, @NonNull TextView pairDetailDescentTv,
      @NonNull TextView pairDetailEnter, @NonNull ImageView pairDetailExpelInIv,
      @NonNull TextView pairDetailExpelInTv, @NonNull ImageView pairDetailExpelOutIv,
      @NonNull TextView pairDetailExpelOutTv, @NonNull TextView pairDetailExplain,
      @NonNull ImageView pairDetailImmuneIv, @NonNull TextView pairDetailImmuneTv,
      @NonNull LinearLayout pairDetailLetter, @NonNull LinearLayout pairDetailMore,
      @NonNull ImageView pairDetailMoreImg, @NonNull TextView pairDetailPaidTv,
      @NonNull TextView pairDetailPetAge, @NonNull CircleImageView pairDetailPetAvatar,
      @NonNull TextView pairDetailPetBreed, @NonNull TextView pairDetailPetGender,
      @NonNull TextView pairDetailPetName, @NonNull ConstraintLayout pairDetailPetRoot,
      @NonNull TextView pairDetailPetWeight, @NonNull CoordinatorLayout pairDetailRoot,
      @NonNull NestedScrollView pairDetailScroller, @NonNull ImageView pairDetailTip,
      @NonNull LinearLayout pairDetailTipLl, @NonNull TextView pairDetailTitle,
      @NonNull TextView pairPetScore, @NonNull LayoutServeMapBinding serveMap,
      @NonNull LayoutServeUserBinding serveUser) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.commentRv = commentRv;
    this.commentTv = commentTv;
    this.commentZeroLl = commentZeroLl;
    this.moreComment = moreComment;
    this.pairDetailAppBar = pairDetailAppBar;
    this.pairDetailBack = pairDetailBack;
    this.pairDetailBanner = pairDetailBanner;
    this.pairDetailBannerIn = pairDetailBannerIn;
    this.pairDetailBar = pairDetailBar;
    this.pairDetailBarTitle = pairDetailBarTitle;
    this.pairDetailCall = pairDetailCall;
    this.pairDetailDescentTv = pairDetailDescentTv;
    this.pairDetailEnter = pairDetailEnter;
    this.pairDetailExpelInIv = pairDetailExpelInIv;
    this.pairDetailExpelInTv = pairDetailExpelInTv;
    this.pairDetailExpelOutIv = pairDetailExpelOutIv;
    this.pairDetailExpelOutTv = pairDetailExpelOutTv;
    this.pairDetailExplain = pairDetailExplain;
    this.pairDetailImmuneIv = pairDetailImmuneIv;
    this.pairDetailImmuneTv = pairDetailImmuneTv;
    this.pairDetailLetter = pairDetailLetter;
    this.pairDetailMore = pairDetailMore;
    this.pairDetailMoreImg = pairDetailMoreImg;
    this.pairDetailPaidTv = pairDetailPaidTv;
    this.pairDetailPetAge = pairDetailPetAge;
    this.pairDetailPetAvatar = pairDetailPetAvatar;
    this.pairDetailPetBreed = pairDetailPetBreed;
    this.pairDetailPetGender = pairDetailPetGender;
    this.pairDetailPetName = pairDetailPetName;
    this.pairDetailPetRoot = pairDetailPetRoot;
    this.pairDetailPetWeight = pairDetailPetWeight;
    this.pairDetailRoot = pairDetailRoot;
    this.pairDetailScroller = pairDetailScroller;
    this.pairDetailTip = pairDetailTip;
    this.pairDetailTipLl = pairDetailTipLl;
    this.pairDetailTitle = pairDetailTitle;
    this.pairPetScore = pairPetScore;
    this.serveMap = serveMap;
    this.serveUser = serveUser;
  }

  /**
   * Satisfies ViewBinding by returning the root captured in bind, narrowed to CoordinatorLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes in the XML are not turned
   * into layout params. Use the three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static ActivityPairDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent, and bind receives the view it expects.
    // The parent, when given, is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_pair_detail, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore requires a non-null parent,
    // and the view is added to it before bind checks any child views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one produced by inflate. The view must be a
   * CoordinatorLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityPairDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A successful pass returns from inside this labeled block, so the code after it runs only
    // through a break, with id still holding the id that was not found. Example: if commentLl and
    // commentRv are found but commentTv is absent, id is R.id.commentTv at the break, and the
    // message ends with that id's resource name.
    missingId: {
      id = R.id.commentLl;
      // findViewById searches rootView and all its descendants, and its generic result is cast to
      // the declared type. An id placed on a view of another type therefore fails with
      // ClassCastException here instead of reaching the null check.
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commentZeroLl;
      LinearLayout commentZeroLl = rootView.findViewById(id);
      if (commentZeroLl == null) {
        break missingId;
      }

      id = R.id.moreComment;
      LinearLayout moreComment = rootView.findViewById(id);
      if (moreComment == null) {
        break missingId;
      }

      id = R.id.pairDetailAppBar;
      AppBarLayout pairDetailAppBar = rootView.findViewById(id);
      if (pairDetailAppBar == null) {
        break missingId;
      }

      id = R.id.pairDetailBack;
      ImageView pairDetailBack = rootView.findViewById(id);
      if (pairDetailBack == null) {
        break missingId;
      }

      id = R.id.pairDetailBanner;
      FluViewPager pairDetailBanner = rootView.findViewById(id);
      if (pairDetailBanner == null) {
        break missingId;
      }

      id = R.id.pairDetailBannerIn;
      IndicatorView pairDetailBannerIn = rootView.findViewById(id);
      if (pairDetailBannerIn == null) {
        break missingId;
      }

      id = R.id.pairDetailBar;
      Toolbar pairDetailBar = rootView.findViewById(id);
      if (pairDetailBar == null) {
        break missingId;
      }

      id = R.id.pairDetailBarTitle;
      TextView pairDetailBarTitle = rootView.findViewById(id);
      if (pairDetailBarTitle == null) {
        break missingId;
      }

      id = R.id.pairDetailCall;
      ImageView pairDetailCall = rootView.findViewById(id);
      if (pairDetailCall == null) {
        break missingId;
      }

      id = R.id.pairDetailDescentTv;
      TextView pairDetailDescentTv = rootView.findViewById(id);
      if (pairDetailDescentTv == null) {
        break missingId;
      }

      id = R.id.pairDetailEnter;
      TextView pairDetailEnter = rootView.findViewById(id);
      if (pairDetailEnter == null) {
        break missingId;
      }

      id = R.id.pairDetailExpelInIv;
      ImageView pairDetailExpelInIv = rootView.findViewById(id);
      if (pairDetailExpelInIv == null) {
        break missingId;
      }

      id = R.id.pairDetailExpelInTv;
      TextView pairDetailExpelInTv = rootView.findViewById(id);
      if (pairDetailExpelInTv == null) {
        break missingId;
      }

      id = R.id.pairDetailExpelOutIv;
      ImageView pairDetailExpelOutIv = rootView.findViewById(id);
      if (pairDetailExpelOutIv == null) {
        break missingId;
      }

      id = R.id.pairDetailExpelOutTv;
      TextView pairDetailExpelOutTv = rootView.findViewById(id);
      if (pairDetailExpelOutTv == null) {
        break missingId;
      }

      id = R.id.pairDetailExplain;
      TextView pairDetailExplain = rootView.findViewById(id);
      if (pairDetailExplain == null) {
        break missingId;
      }

      id = R.id.pairDetailImmuneIv;
      ImageView pairDetailImmuneIv = rootView.findViewById(id);
      if (pairDetailImmuneIv == null) {
        break missingId;
      }

      id = R.id.pairDetailImmuneTv;
      TextView pairDetailImmuneTv = rootView.findViewById(id);
      if (pairDetailImmuneTv == null) {
        break missingId;
      }

      id = R.id.pairDetailLetter;
      LinearLayout pairDetailLetter = rootView.findViewById(id);
      if (pairDetailLetter == null) {
        break missingId;
      }

      id = R.id.pairDetailMore;
      LinearLayout pairDetailMore = rootView.findViewById(id);
      if (pairDetailMore == null) {
        break missingId;
      }

      id = R.id.pairDetailMoreImg;
      ImageView pairDetailMoreImg = rootView.findViewById(id);
      if (pairDetailMoreImg == null) {
        break missingId;
      }

      id = R.id.pairDetailPaidTv;
      TextView pairDetailPaidTv = rootView.findViewById(id);
      if (pairDetailPaidTv == null) {
        break missingId;
      }

      id = R.id.pairDetailPetAge;
      TextView pairDetailPetAge = rootView.findViewById(id);
      if (pairDetailPetAge == null) {
        break missingId;
      }

      id = R.id.pairDetailPetAvatar;
      CircleImageView pairDetailPetAvatar = rootView.findViewById(id);
      if (pairDetailPetAvatar == null) {
        break missingId;
      }

      id = R.id.pairDetailPetBreed;
      TextView pairDetailPetBreed = rootView.findViewById(id);
      if (pairDetailPetBreed == null) {
        break missingId;
      }

      id = R.id.pairDetailPetGender;
      TextView pairDetailPetGender = rootView.findViewById(id);
      if (pairDetailPetGender == null) {
        break missingId;
      }

      id = R.id.pairDetailPetName;
      TextView pairDetailPetName = rootView.findViewById(id);
      if (pairDetailPetName == null) {
        break missingId;
      }

      id = R.id.pairDetailPetRoot;
      ConstraintLayout pairDetailPetRoot = rootView.findViewById(id);
      if (pairDetailPetRoot == null) {
        break missingId;
      }

      id = R.id.pairDetailPetWeight;
      TextView pairDetailPetWeight = rootView.findViewById(id);
      if (pairDetailPetWeight == null) {
        break missingId;
      }

      // A cast instead of a lookup, and id is left unchanged, so this step can never break out of
      // the block. A root that is not a CoordinatorLayout throws ClassCastException here, but only
      // after every earlier lookup has succeeded.
      CoordinatorLayout pairDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.pairDetailScroller;
      NestedScrollView pairDetailScroller = rootView.findViewById(id);
      if (pairDetailScroller == null) {
        break missingId;
      }

      id = R.id.pairDetailTip;
      ImageView pairDetailTip = rootView.findViewById(id);
      if (pairDetailTip == null) {
        break missingId;
      }

      id = R.id.pairDetailTipLl;
      LinearLayout pairDetailTipLl = rootView.findViewById(id);
      if (pairDetailTipLl == null) {
        break missingId;
      }

      id = R.id.pairDetailTitle;
      TextView pairDetailTitle = rootView.findViewById(id);
      if (pairDetailTitle == null) {
        break missingId;
      }

      id = R.id.pairPetScore;
      TextView pairPetScore = rootView.findViewById(id);
      if (pairPetScore == null) {
        break missingId;
      }

      id = R.id.serveMap;
      // Looked up as a plain View and handed to LayoutServeMapBinding.bind. Only its absence is
      // checked here; whatever that call requires of the included layout's contents is left to it.
      View serveMap = rootView.findViewById(id);
      if (serveMap == null) {
        break missingId;
      }
      LayoutServeMapBinding binding_serveMap = LayoutServeMapBinding.bind(serveMap);

      id = R.id.serveUser;
      View serveUser = rootView.findViewById(id);
      if (serveUser == null) {
        break missingId;
      }
      // Handled like serveMap. This lookup runs last, so every other view has already been found
      // by the time LayoutServeUserBinding.bind is called.
      LayoutServeUserBinding binding_serveUser = LayoutServeUserBinding.bind(serveUser);

      // Reached only when every lookup found a view. The root is cast again here and also passed
      // as pairDetailRoot, so the two fields share one object.
      return new ActivityPairDetailBinding((CoordinatorLayout) rootView, commentLl, commentRv,
          commentTv, commentZeroLl, moreComment, pairDetailAppBar, pairDetailBack, pairDetailBanner,
          pairDetailBannerIn, pairDetailBar, pairDetailBarTitle, pairDetailCall, pairDetailDescentTv,
          pairDetailEnter, pairDetailExpelInIv, pairDetailExpelInTv, pairDetailExpelOutIv,
          pairDetailExpelOutTv, pairDetailExplain, pairDetailImmuneIv, pairDetailImmuneTv,
          pairDetailLetter, pairDetailMore, pairDetailMoreImg, pairDetailPaidTv, pairDetailPetAge,
          pairDetailPetAvatar, pairDetailPetBreed, pairDetailPetGender, pairDetailPetName,
          pairDetailPetRoot, pairDetailPetWeight, pairDetailRoot, pairDetailScroller, pairDetailTip,
          pairDetailTipLl, pairDetailTitle, pairPetScore, binding_serveMap, binding_serveUser);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. It can
    // itself throw Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it. It surfaces wherever inflate
    // or bind is called, and it means the layout file lacks one of the ids looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
