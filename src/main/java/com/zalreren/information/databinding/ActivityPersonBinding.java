/*
 * Gives code typed references to the views of the activity_person layout, so callers need not look
 * each one up by id. Callers either use an inflate method, which builds the tree and hands it to
 * bind, or pass an already built tree straight to bind. bind looks up each required id in a fixed
 * order and creates the object only when all of them are found; otherwise it throws a
 * NullPointerException that names the first id it could not find. After construction the object
 * exposes only final fields and getRoot, so its contents never change.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.zalreren.information.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every public field is final and set once in the constructor, and bind calls the constructor only
 * after each lookup succeeded, so no field is null on an instance that bind returns.
 */
public final class ActivityPersonBinding implements ViewBinding {
  /**
   * This is the tree's top view, returned by getRoot; bind passes the same object again as
   * personRoot, so both refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adoptIv;

  @NonNull
  public final RelativeLayout adoptLl;

  @NonNull
  public final TextView adoptTitle;

  @NonNull
  public final TextView adoptdes;

  @NonNull
  public final RecyclerView approveRv;

  @NonNull
  public final LinearLayout creatorLl;

  @NonNull
  public final TextView creatorTv;

  @NonNull
  public final ImageView fosterIv;

  @NonNull
  public final RelativeLayout fosterLl;

  @NonNull
  public final TextView fosterScore;

  @NonNull
  public final TextView fosterTitle;

  @NonNull
  public final ImageView oneBadgeIv;

  @NonNull
  public final TextView oneBadgeName;

  @NonNull
  public final RelativeLayout oneBadgeRoot;

  @NonNull
  public final ExpandableTextView peronIntro;

  @NonNull
  public final TextView peronUsername;

  @NonNull
  public final LinearLayout peronUsernameLl;

  @NonNull
  public final TextView personAdoptMore;

  @NonNull
  public final TextView personAdoptTitle;

  @NonNull
  public final TextView personAttBtn;

  @NonNull
  public final TextView personAttCount;

  @NonNull
  public final LinearLayout personAttLl;

  @NonNull
  public final LinearLayout personAttRoot;

  @NonNull
  public final CustomAvatarImageView personAvatar;

  @NonNull
  public final ImageView personBack;

  @NonNull
  public final ImageView personBadgeArrow;

  @NonNull
  public final RelativeLayout personBadgeDetailRoot;

  @NonNull
  public final TextView personBadgeTv;

  @NonNull
  public final ImageView personBanner;

  @NonNull
  public final ImageView personBannerClick;

  /**
   * This is the androidx Toolbar, which does not extend the framework android.widget.Toolbar, so
   * the layout must declare the androidx class under this id.
   */
  @NonNull
  public final Toolbar personBar;

  @NonNull
  public final ImageView personBarBack;

  @NonNull
  public final ImageView personBarMsg;

  @NonNull
  public final ImageView personBarShare;

  @NonNull
  public final TextView personCity;

  @NonNull
  public final TextView personCommentCount;

  @NonNull
  public final LinearLayout personCommentRoot;

  @NonNull
  public final TextView personFansCount;

  @NonNull
  public final LinearLayout personFansRoot;

  @NonNull
  public final TextView personFosterMore;

  @NonNull
  public final TextView personFosterTitle;

  @NonNull
  public final ImageView personGender;

  @NonNull
  public final LinearLayout personInfoGoLl;

  @NonNull
  public final TextView personLv;

  @NonNull
  public final ImageView personMsg;

  @NonNull
  public final TextView personNickname;

  @NonNull
  public final LinearLayout personNoPetRoot;

  @NonNull
  public final TextView personNoPetTip;

  @NonNull
  public final FrameLayout personPetFl;

  @NonNull
  public final RecyclerView personPetRv;

  @NonNull
  public final TextView personPetTitle;

  /**
   * Held as a plain View, so any view class placed under this id passes bind; only the id has to
   * exist.
   */
  @NonNull
  public final View personPetTitleSpace;

  @NonNull
  public final TextView personPraiseCount;

  @NonNull
  public final LinearLayout personPraiseRoot;

  @NonNull
  public final LinearLayout personPromiseAdopt;

  /**
   * Held as a plain View like personPetTitleSpace, so only presence of the id is required.
   */
  @NonNull
  public final View personPromiseAdoptSpace;

  @NonNull
  public final LinearLayout personPromiseFoster;

  /**
   * Held as a plain View, so bind checks this id for presence but not for class.
   */
  @NonNull
  public final View personPromiseFosterSpace;

  /**
   * This field is not found by id: bind fills it by casting the root itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout personRoot;

  @NonNull
  public final ConsecutiveScrollerLayout personScroll;

  @NonNull
  public final ImageView personShare;

  @NonNull
  public final MagicIndicator personTab;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final CustomAvatarImageView personTitleAvatar;

  @NonNull
  public final ConsecutiveViewPager2 personVp;

  @NonNull
  public final ImageView twoBadgeIv;

  @NonNull
  public final TextView twoBadgeName;

  @NonNull
  public final RelativeLayout twoBadgeRoot;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor checks nothing itself and only stores the references.
   */
  private ActivityPersonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adoptIv,
      @NonNull RelativeLayout adoptLl, @NonNull TextView adoptTitle, @NonNull TextView adoptdes,
      @NonNull RecyclerView approveRv, @NonNull LinearLayout creatorLl,
      @NonNull TextView creatorTv, @NonNull ImageView fosterIv, @NonNull RelativeLayout fosterLl,
      @NonNull TextView fosterScore, @NonNull TextView fosterTitle, @NonNull ImageView oneBadgeIv,
      @NonNull TextView oneBadgeName, @NonNull RelativeLayout oneBadgeRoot,
      @NonNull ExpandableTextView peronIntro, @NonNull TextView peronUsername,
      @NonNull LinearLayout peronUsernameLl, @NonNull TextView personAdoptMore,
      @NonNull TextView personAdoptTitle, @NonNull TextView personAttBtn,
      @NonNull TextView personAttCount, @NonNull LinearLayout personAttLl,
      @NonNull LinearLayout personAttRoot, @NonNull CustomAvatarImageView personAvatar,
      @NonNull ImageView personBack, @NonNull ImageView personBadgeArrow,
      @NonNull RelativeLayout personBadgeDetailRoot, @NonNull TextView personBadgeTv,
      @NonNull ImageView personBanner, @NonNull ImageView personBannerClick,
      @NonNull Toolbar personBar, @NonNull ImageView personBarBack,
      @NonNull ImageView personBarMsg, @NonNull ImageView personBarShare,
      @NonNull TextView personCity, @NonNull TextView personCommentCount,
      @NonNull LinearLayout personCommentRoot, @NonNull TextView personFansCount,
      @NonNull LinearLayout personFansRoot, @NonNull TextView personFosterMore,
      @NonNull TextView personFosterTitle, @NonNull ImageView personGender,
      @NonNull LinearLayout personInfoGoLl, @NonNull TextView personLv,
      @NonNull ImageView personMsg, @NonNull TextView personNickname,
      @NonNull LinearLayout personNoPetRoot, @NonNull TextView personNoPetTip,
      @NonNull FrameLayout personPetFl, @NonNull RecyclerView personPetRv,
      @NonNull TextView personPetTitle, @NonNull View personPetTitleSpace,
      @NonNull TextView personPraiseCount, @NonNull LinearLayout personPraiseRoot,
      @NonNull LinearLayout personPromiseAdopt, @NonNull View personPromiseAdoptSpace,
      @NonNull LinearLayout personPromiseFoster, @NonNull View personPromiseFosterSpace,
      @NonNull ConstraintLayout personRoot, @NonNull ConsecutiveScrollerLayout personScroll,
      @NonNull ImageView personShare, @NonNull MagicIndicator personTab,
      @NonNull TextView personTitle, @NonNull CustomAvatarImageView personTitleAvatar,
      @NonNull ConsecutiveViewPager2 personVp, @NonNull ImageView twoBadgeIv,
      @NonNull TextView twoBadgeName, @NonNull RelativeLayout twoBadgeRoot) {
    // Many parameters share a type, so two swapped arguments in the call from bind would still
    // compile and would silently bind each field to the other view.
    this.rootView = rootView;
    this.adoptIv = adoptIv;
    this.adoptLl = adoptLl;
    this.adoptTitle = adoptTitle;
    this.adoptdes = adoptdes;
    this.approveRv = approveRv;
    this.creatorLl = creatorLl;
    this.creatorTv = creatorTv;
    this.fosterIv = fosterIv;
    this.fosterLl = fosterLl;
    this.fosterScore = fosterScore;
    this.fosterTitle = fosterTitle;
    this.oneBadgeIv = oneBadgeIv;
    this.oneBadgeName = oneBadgeName;
    this.oneBadgeRoot = oneBadgeRoot;
    this.peronIntro = peronIntro;
    this.peronUsername = peronUsername;
    this.peronUsernameLl = peronUsernameLl;
    this.personAdoptMore = personAdoptMore;
    this.personAdoptTitle = personAdoptTitle;
    this.personAttBtn = personAttBtn;
    this.personAttCount = personAttCount;
    this.personAttLl = personAttLl;
    this.personAttRoot = personAttRoot;
    this.personAvatar = personAvatar;
    this.personBack = personBack;
    this.personBadgeArrow = personBadgeArrow;
    this.personBadgeDetailRoot = personBadgeDetailRoot;
    this.personBadgeTv = personBadgeTv;
    this.personBanner = personBanner;
    this.personBannerClick = personBannerClick;
    this.personBar = personBar;
    this.personBarBack = personBarBack;
    this.personBarMsg = personBarMsg;
    this.personBarShare = personBarShare;
    this.personCity = personCity;
    this.personCommentCount = personCommentCount;
    this.personCommentRoot = personCommentRoot;
    this.personFansCount = personFansCount;
    this.personFansRoot = personFansRoot;
    this.personFosterMore = personFosterMore;
    this.personFosterTitle = personFosterTitle;
    this.personGender = personGender;
    this.personInfoGoLl = personInfoGoLl;
    this.personLv = personLv;
    this.personMsg = personMsg;
    this.personNickname = personNickname;
    this.personNoPetRoot = personNoPetRoot;
    this.personNoPetTip = personNoPetTip;
    this.personPetFl = personPetFl;
    this.personPetRv = personPetRv;
    this.personPetTitle = personPetTitle;
    this.personPetTitleSpace = personPetTitleSpace;
    this.personPraiseCount = personPraiseCount;
    this.personPraiseRoot = personPraiseRoot;
    this.personPromiseAdopt = personPromiseAdopt;
    this.personPromiseAdoptSpace = personPromiseAdoptSpace;
    this.personPromiseFoster = personPromiseFoster;
    this.personPromiseFosterSpace = personPromiseFosterSpace;
    this.personRoot = personRoot;
    this.personScroll = personScroll;
    this.personShare = personShare;
    this.personTab = personTab;
    this.personTitle = personTitle;
    this.personTitleAvatar = personTitleAvatar;
    this.personVp = personVp;
    this.twoBadgeIv = twoBadgeIv;
    this.twoBadgeName = twoBadgeName;
    this.twoBadgeRoot = twoBadgeRoot;
  }

  /**
   * Returns the narrower ConstraintLayout type, which Java allows for an overriding method, so
   * callers can use the root's ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the layout's root are not applied and the tree
   * is never attached, so the caller must place getRoot itself, for example by passing it to an
   * activity's setContentView.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; when false, parent only shapes the root's layout params and may be null.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, because
    // LayoutInflater then returns the layout's own root instead of the parent; bind needs that
    // root, and its ConstraintLayout cast would fail on the parent. Passing parent still lets
    // inflation build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      // The root joins parent as its last child and keeps the layout params that inflation set on
      // it.
      parent.addView(root);
    }
    // Both inflate forms end here, so a layout that lacks a required id fails in the same way as a
    // direct call to bind.
    return bind(root);
  }

  /**
   * Accepts any already built tree, not only one created by inflate; the passed view must itself
   * be a ConstraintLayout and must contain every id looked up below, or an exception is thrown and
   * no binding is returned.
   */
  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block stands in for a chain of nested ifs: a failed lookup breaks out while id
    // still holds that lookup's id, and full success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so the value is correct at the moment of a break;
      // lookups run in the order written, so if both adoptTitle and personCity were absent, the
      // break at adoptTitle ends the search and personCity is never checked.
      id = R.id.adoptIv;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; the result is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException before the null check is reached.
      ImageView adoptIv = rootView.findViewById(id);
      // This check is needed because findViewById signals a missing view with null, not with an
      // exception; without it the constructor would receive null despite its NonNull annotations,
      // which are not enforced at run time.
      if (adoptIv == null) {
        break missingId;
      }

      id = R.id.adoptLl;
      RelativeLayout adoptLl = rootView.findViewById(id);
      if (adoptLl == null) {
        break missingId;
      }

      id = R.id.adoptTitle;
      TextView adoptTitle = rootView.findViewById(id);
      if (adoptTitle == null) {
        break missingId;
      }

      id = R.id.adoptdes;
      TextView adoptdes = rootView.findViewById(id);
      if (adoptdes == null) {
        break missingId;
      }

      id = R.id.approveRv;
      RecyclerView approveRv = rootView.findViewById(id);
      if (approveRv == null) {
        break missingId;
      }

      id = R.id.creatorLl;
      LinearLayout creatorLl = rootView.findViewById(id);
      if (creatorLl == null) {
        break missingId;
      }

      id = R.id.creatorTv;
      TextView creatorTv = rootView.findViewById(id);
      if (creatorTv == null) {
        break missingId;
      }

      id = R.id.fosterIv;
      ImageView fosterIv = rootView.findViewById(id);
      if (fosterIv == null) {
        break missingId;
      }

      id = R.id.fosterLl;
      RelativeLayout fosterLl = rootView.findViewById(id);
      if (fosterLl == null) {
        break missingId;
      }

      id = R.id.fosterScore;
      TextView fosterScore = rootView.findViewById(id);
      if (fosterScore == null) {
        break missingId;
      }

      id = R.id.fosterTitle;
      TextView fosterTitle = rootView.findViewById(id);
      if (fosterTitle == null) {
        break missingId;
      }

      id = R.id.oneBadgeIv;
      ImageView oneBadgeIv = rootView.findViewById(id);
      if (oneBadgeIv == null) {
        break missingId;
      }

      id = R.id.oneBadgeName;
      TextView oneBadgeName = rootView.findViewById(id);
      if (oneBadgeName == null) {
        break missingId;
      }

      id = R.id.oneBadgeRoot;
      RelativeLayout oneBadgeRoot = rootView.findViewById(id);
      if (oneBadgeRoot == null) {
        break missingId;
      }

      id = R.id.peronIntro;
      // Custom classes such as ExpandableTextView, CustomAvatarImageView,
      // ConsecutiveScrollerLayout, ConsecutiveViewPager2 and MagicIndicator are checked the same
      // way, so the layout must declare these classes or their subclasses under these ids.
      ExpandableTextView peronIntro = rootView.findViewById(id);
      if (peronIntro == null) {
        break missingId;
      }

      id = R.id.peronUsername;
      TextView peronUsername = rootView.findViewById(id);
      if (peronUsername == null) {
        break missingId;
      }

      id = R.id.peronUsernameLl;
      LinearLayout peronUsernameLl = rootView.findViewById(id);
      if (peronUsernameLl == null) {
        break missingId;
      }

      id = R.id.personAdoptMore;
      TextView personAdoptMore = rootView.findViewById(id);
      if (personAdoptMore == null) {
        break missingId;
      }

      id = R.id.personAdoptTitle;
      TextView personAdoptTitle = rootView.findViewById(id);
      if (personAdoptTitle == null) {
        break missingId;
      }

      id = R.id.personAttBtn;
      TextView personAttBtn = rootView.findViewById(id);
      if (personAttBtn == null) {
        break missingId;
      }

      id = R.id.personAttCount;
      TextView personAttCount = rootView.findViewById(id);
      if (personAttCount == null) {
        break missingId;
      }

      id = R.id.personAttLl;
      LinearLayout personAttLl = rootView.findViewById(id);
      if (personAttLl == null) {
        break missingId;
      }

      id = R.id.personAttRoot;
      LinearLayout personAttRoot = rootView.findViewById(id);
      if (personAttRoot == null) {
        break missingId;
      }

      id = R.id.personAvatar;
      CustomAvatarImageView personAvatar = rootView.findViewById(id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.personBack;
      ImageView personBack = rootView.findViewById(id);
      if (personBack == null) {
        break missingId;
      }

      id = R.id.personBadgeArrow;
      ImageView personBadgeArrow = rootView.findViewById(id);
      if (personBadgeArrow == null) {
        break missingId;
      }

      id = R.id.personBadgeDetailRoot;
      RelativeLayout personBadgeDetailRoot = rootView.findViewById(id);
      if (personBadgeDetailRoot == null) {
        break missingId;
      }

      id = R.id.personBadgeTv;
      TextView personBadgeTv = rootView.findViewById(id);
      if (personBadgeTv == null) {
        break missingId;
      }

      id = R.id.personBanner;
      ImageView personBanner = rootView.findViewById(id);
      if (personBanner == null) {
        break missingId;
      }

      id = R.id.personBannerClick;
      ImageView personBannerClick = rootView.findViewById(id);
      if (personBannerClick == null) {
        break missingId;
      }

      id = R.id.personBar;
      // A framework Toolbar placed under this id would fail the cast here, because the local type
      // is the androidx Toolbar.
      Toolbar personBar = rootView.findViewById(id);
      if (personBar == null) {
        break missingId;
      }

      id = R.id.personBarBack;
      ImageView personBarBack = rootView.findViewById(id);
      if (personBarBack == null) {
        break missingId;
      }

      id = R.id.personBarMsg;
      ImageView personBarMsg = rootView.findViewById(id);
      if (personBarMsg == null) {
        break missingId;
      }

      id = R.id.personBarShare;
      ImageView personBarShare = rootView.findViewById(id);
      if (personBarShare == null) {
        break missingId;
      }

      id = R.id.personCity;
      TextView personCity = rootView.findViewById(id);
      if (personCity == null) {
        break missingId;
      }

      id = R.id.personCommentCount;
      TextView personCommentCount = rootView.findViewById(id);
      if (personCommentCount == null) {
        break missingId;
      }

      id = R.id.personCommentRoot;
      LinearLayout personCommentRoot = rootView.findViewById(id);
      if (personCommentRoot == null) {
        break missingId;
      }

      id = R.id.personFansCount;
      TextView personFansCount = rootView.findViewById(id);
      if (personFansCount == null) {
        break missingId;
      }

      id = R.id.personFansRoot;
      LinearLayout personFansRoot = rootView.findViewById(id);
      if (personFansRoot == null) {
        break missingId;
      }

      id = R.id.personFosterMore;
      TextView personFosterMore = rootView.findViewById(id);
      if (personFosterMore == null) {
        break missingId;
      }

      id = R.id.personFosterTitle;
      TextView personFosterTitle = rootView.findViewById(id);
      if (personFosterTitle == null) {
        break missingId;
      }

      id = R.id.personGender;
      ImageView personGender = rootView.findViewById(id);
      if (personGender == null) {
        break missingId;
      }

      id = R.id.personInfoGoLl;
      LinearLayout personInfoGoLl = rootView.findViewById(id);
      if (personInfoGoLl == null) {
        break missingId;
      }

      id = R.id.personLv;
      TextView personLv = rootView.findViewById(id);
      if (personLv == null) {
        break missingId;
      }

      id = R.id.personMsg;
      ImageView personMsg = rootView.findViewById(id);
      if (personMsg == null) {
        break missingId;
      }

      id = R.id.personNickname;
      TextView personNickname = rootView.findViewById(id);
      if (personNickname == null) {
        break missingId;
      }

      id = R.id.personNoPetRoot;
      LinearLayout personNoPetRoot = rootView.findViewById(id);
      if (personNoPetRoot == null) {
        break missingId;
      }

      id = R.id.personNoPetTip;
      TextView personNoPetTip = rootView.findViewById(id);
      if (personNoPetTip == null) {
        break missingId;
      }

      id = R.id.personPetFl;
      FrameLayout personPetFl = rootView.findViewById(id);
      if (personPetFl == null) {
        break missingId;
      }

      id = R.id.personPetRv;
      RecyclerView personPetRv = rootView.findViewById(id);
      if (personPetRv == null) {
        break missingId;
      }

      id = R.id.personPetTitle;
      TextView personPetTitle = rootView.findViewById(id);
      if (personPetTitle == null) {
        break missingId;
      }

      id = R.id.personPetTitleSpace;
      // Declared as View, so this lookup can only fail by absence, never by class; the same holds
      // for the two spacer lookups that follow.
      View personPetTitleSpace = rootView.findViewById(id);
      if (personPetTitleSpace == null) {
        break missingId;
      }

      id = R.id.personPraiseCount;
      TextView personPraiseCount = rootView.findViewById(id);
      if (personPraiseCount == null) {
        break missingId;
      }

      id = R.id.personPraiseRoot;
      LinearLayout personPraiseRoot = rootView.findViewById(id);
      if (personPraiseRoot == null) {
        break missingId;
      }

      id = R.id.personPromiseAdopt;
      LinearLayout personPromiseAdopt = rootView.findViewById(id);
      if (personPromiseAdopt == null) {
        break missingId;
      }

      id = R.id.personPromiseAdoptSpace;
      View personPromiseAdoptSpace = rootView.findViewById(id);
      if (personPromiseAdoptSpace == null) {
        break missingId;
      }

      id = R.id.personPromiseFoster;
      LinearLayout personPromiseFoster = rootView.findViewById(id);
      if (personPromiseFoster == null) {
        break missingId;
      }

      id = R.id.personPromiseFosterSpace;
      View personPromiseFosterSpace = rootView.findViewById(id);
      if (personPromiseFosterSpace == null) {
        break missingId;
      }

      // This step has no lookup and no null check: the root itself serves as personRoot, and the
      // cast throws ClassCastException if the root is not a ConstraintLayout, so no later id is
      // checked in that case; id keeps its previous value here.
      ConstraintLayout personRoot = (ConstraintLayout) rootView;

      // Lookups resume after the root step; id is reassigned first so that a break here reports
      // personScroll rather than personPromiseFosterSpace.
      id = R.id.personScroll;
      ConsecutiveScrollerLayout personScroll = rootView.findViewById(id);
      if (personScroll == null) {
        break missingId;
      }

      id = R.id.personShare;
      ImageView personShare = rootView.findViewById(id);
      if (personShare == null) {
        break missingId;
      }

      id = R.id.personTab;
      MagicIndicator personTab = rootView.findViewById(id);
      if (personTab == null) {
        break missingId;
      }

      id = R.id.personTitle;
      TextView personTitle = rootView.findViewById(id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.personTitleAvatar;
      CustomAvatarImageView personTitleAvatar = rootView.findViewById(id);
      if (personTitleAvatar == null) {
        break missingId;
      }

      id = R.id.personVp;
      ConsecutiveViewPager2 personVp = rootView.findViewById(id);
      if (personVp == null) {
        break missingId;
      }

      id = R.id.twoBadgeIv;
      ImageView twoBadgeIv = rootView.findViewById(id);
      if (twoBadgeIv == null) {
        break missingId;
      }

      id = R.id.twoBadgeName;
      TextView twoBadgeName = rootView.findViewById(id);
      if (twoBadgeName == null) {
        break missingId;
      }

      id = R.id.twoBadgeRoot;
      RelativeLayout twoBadgeRoot = rootView.findViewById(id);
      if (twoBadgeRoot == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again here, which cannot
      // fail because the same cast already passed for personRoot, and the arguments must stay in
      // exactly the constructor's parameter order.
      return new ActivityPersonBinding((ConstraintLayout) rootView, adoptIv, adoptLl, adoptTitle,
          adoptdes, approveRv, creatorLl, creatorTv, fosterIv, fosterLl, fosterScore, fosterTitle,
          oneBadgeIv, oneBadgeName, oneBadgeRoot, peronIntro, peronUsername, peronUsernameLl,
          personAdoptMore, personAdoptTitle, personAttBtn, personAttCount, personAttLl,
          personAttRoot, personAvatar, personBack, personBadgeArrow, personBadgeDetailRoot,
          personBadgeTv, personBanner, personBannerClick, personBar, personBarBack, personBarMsg,
          personBarShare, personCity, personCommentCount, personCommentRoot, personFansCount,
          personFansRoot, personFosterMore, personFosterTitle, personGender, personInfoGoLl,
          personLv, personMsg, personNickname, personNoPetRoot, personNoPetTip, personPetFl,
          personPetRv, personPetTitle, personPetTitleSpace, personPraiseCount, personPraiseRoot,
          personPromiseAdopt, personPromiseAdoptSpace, personPromiseFoster, personPromiseFosterSpace,
          personRoot, personScroll, personShare, personTab, personTitle, personTitleAvatar,
          personVp, twoBadgeIv, twoBadgeName, twoBadgeRoot);
    }
    // Turns the numeric id into its full resource name so the message is readable. For example, a
    // missing adoptIv gives "com.zalreren.information:id/adoptIv". The name comes from the root's
    // resources, so the root must belong to the same package resources as R.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with absent views; if the
    // id itself is not in the root's resources, getResourceName throws Resources.NotFoundException
    // first, and that exception is the one the caller sees. The string variable and the block
    // label share the name missingId without clashing, because Java keeps labels and variables in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
