/*
 * Binds the views of the fragment_mine layout to typed fields so callers can reach them without
 * looking each one up. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required child by id, casts it to its declared type and passes them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. The layout's
 * root must be a ConstraintLayout and also serves as mineParent, while the mineVip include is
 * wrapped in its own LayoutMineVipBinding, so a binding is either complete or never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The constructor is private, so instances come only from bind and each one reflects a tree that
 * passed every lookup.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in mineParent as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final RelativeLayout badgeRoot;

  @NonNull
  public final ImageView creatorIv;

  @NonNull
  public final LinearLayout creatorLl;

  @NonNull
  public final TextView creatorTv;

  @NonNull
  public final TextView featureTv;

  @NonNull
  public final LinearLayout mineAllPet;

  @NonNull
  public final TextView mineAttNum;

  @NonNull
  public final LinearLayout mineAttRoot;

  @NonNull
  public final CustomAvatarImageView mineAvatar;

  @NonNull
  public final BannerViewPager mineBanner;

  @NonNull
  public final TextView mineCollectNum;

  @NonNull
  public final LinearLayout mineCollectRoot;

  @NonNull
  public final TextView mineCreateNum;

  @NonNull
  public final LinearLayout mineCreateRoot;

  @NonNull
  public final ImageView mineExperienceValueIv;

  @NonNull
  public final LinearLayout mineGoPerson;

  @NonNull
  public final LinearLayout mineInfoParent;

  @NonNull
  public final ConstraintLayout mineInfoRoot;

  @NonNull
  public final TextView mineIntegralNum;

  @NonNull
  public final RelativeLayout mineIntegralRoot;

  @NonNull
  public final RecyclerView mineMenuFeatureRv;

  @NonNull
  public final RecyclerView mineMenuServeRv;

  @NonNull
  public final RecyclerView mineMenuToolsRv;

  @NonNull
  public final TextView mineNickname;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout mineParent;

  @NonNull
  public final RecyclerView minePetRv;

  @NonNull
  public final FrameLayout mineSetting;

  /**
   * Holds the binding of the included layout, not the included View; the views inside that include
   * are reached through this binding's own fields.
   */
  @NonNull
  public final LayoutMineVipBinding mineVip;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView serveTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView unReceiveTv;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is already non-null;
   * it stores references and performs no checks.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIv,
      @NonNull TextView badgeName, @NonNull RelativeLayout badgeRoot, @NonNull ImageView creatorIv,
      @NonNull LinearLayout creatorLl, @NonNull TextView creatorTv, @NonNull TextView featureTv,
      @NonNull LinearLayout mineAllPet, @NonNull TextView mineAttNum,
      @NonNull LinearLayout mineAttRoot, @NonNull CustomAvatarImageView mineAvatar,
      @NonNull BannerViewPager mineBanner, @NonNull TextView mineCollectNum,
      @NonNull LinearLayout mineCollectRoot, @NonNull TextView mineCreateNum,
      @NonNull LinearLayout mineCreateRoot, @NonNull ImageView mineExperienceValueIv,
      @NonNull LinearLayout mineGoPerson, @NonNull LinearLayout mineInfoParent,
      @NonNull ConstraintLayout mineInfoRoot, @NonNull TextView mineIntegralNum,
      @NonNull RelativeLayout mineIntegralRoot, @NonNull RecyclerView mineMenuFeatureRv,
      @NonNull RecyclerView mineMenuServeRv, @NonNull RecyclerView mineMenuToolsRv,
      @NonNull TextView mineNickname, @NonNull ConstraintLayout mineParent,
      @NonNull RecyclerView minePetRv, @NonNull FrameLayout mineSetting,
      @NonNull LayoutMineVipBinding mineVip, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView serveTv, @NonNull TextView tv, @NonNull TextView unReceiveTv) {
    this.rootView = rootView;
    this.badgeIv = badgeIv;
    this.badgeName = badgeName;
    this.badgeRoot = badgeRoot;
    this.creatorIv = creatorIv;
    this.creatorLl = creatorLl;
    this.creatorTv = creatorTv;
    this.featureTv = featureTv;
    this.mineAllPet = mineAllPet;
    this.mineAttNum = mineAttNum;
    this.mineAttRoot = mineAttRoot;
    this.mineAvatar = mineAvatar;
    this.mineBanner = mineBanner;
    this.mineCollectNum = mineCollectNum;
    this.mineCollectRoot = mineCollectRoot;
    this.mineCreateNum = mineCreateNum;
    this.mineCreateRoot = mineCreateRoot;
    this.mineExperienceValueIv = mineExperienceValueIv;
    this.mineGoPerson = mineGoPerson;
    this.mineInfoParent = mineInfoParent;
    this.mineInfoRoot = mineInfoRoot;
    this.mineIntegralNum = mineIntegralNum;
    this.mineIntegralRoot = mineIntegralRoot;
    this.mineMenuFeatureRv = mineMenuFeatureRv;
    this.mineMenuServeRv = mineMenuServeRv;
    this.mineMenuToolsRv = mineMenuToolsRv;
    this.mineNickname = mineNickname;
    this.mineParent = mineParent;
    this.minePetRv = minePetRv;
    this.mineSetting = mineSetting;
    this.mineVip = mineVip;
    this.refresh = refresh;
    this.serveTv = serveTv;
    this.tv = tv;
    this.unReceiveTv = unReceiveTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout params and returns
    // the layout's own root, which bind expects, rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.badgeIv;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // the local variable's declared type, so a view of another type with this id raises
      // ClassCastException.
      ImageView badgeIv = rootView.findViewById(id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.badgeName;
      TextView badgeName = rootView.findViewById(id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.badgeRoot;
      RelativeLayout badgeRoot = rootView.findViewById(id);
      if (badgeRoot == null) {
        break missingId;
      }

      id = R.id.creatorIv;
      ImageView creatorIv = rootView.findViewById(id);
      if (creatorIv == null) {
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

      id = R.id.featureTv;
      TextView featureTv = rootView.findViewById(id);
      if (featureTv == null) {
        break missingId;
      }

      id = R.id.mineAllPet;
      LinearLayout mineAllPet = rootView.findViewById(id);
      if (mineAllPet == null) {
        break missingId;
      }

      id = R.id.mineAttNum;
      TextView mineAttNum = rootView.findViewById(id);
      if (mineAttNum == null) {
        break missingId;
      }

      id = R.id.mineAttRoot;
      LinearLayout mineAttRoot = rootView.findViewById(id);
      if (mineAttRoot == null) {
        break missingId;
      }

      id = R.id.mineAvatar;
      CustomAvatarImageView mineAvatar = rootView.findViewById(id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mineBanner;
      BannerViewPager mineBanner = rootView.findViewById(id);
      if (mineBanner == null) {
        break missingId;
      }

      id = R.id.mineCollectNum;
      TextView mineCollectNum = rootView.findViewById(id);
      if (mineCollectNum == null) {
        break missingId;
      }

      id = R.id.mineCollectRoot;
      LinearLayout mineCollectRoot = rootView.findViewById(id);
      if (mineCollectRoot == null) {
        break missingId;
      }

      id = R.id.mineCreateNum;
      TextView mineCreateNum = rootView.findViewById(id);
      if (mineCreateNum == null) {
        break missingId;
      }

      id = R.id.mineCreateRoot;
      LinearLayout mineCreateRoot = rootView.findViewById(id);
      if (mineCreateRoot == null) {
        break missingId;
      }

      id = R.id.mineExperienceValueIv;
      ImageView mineExperienceValueIv = rootView.findViewById(id);
      if (mineExperienceValueIv == null) {
        break missingId;
      }

      id = R.id.mineGoPerson;
      LinearLayout mineGoPerson = rootView.findViewById(id);
      if (mineGoPerson == null) {
        break missingId;
      }

      id = R.id.mineInfoParent;
      LinearLayout mineInfoParent = rootView.findViewById(id);
      if (mineInfoParent == null) {
        break missingId;
      }

      id = R.id.mineInfoRoot;
      ConstraintLayout mineInfoRoot = rootView.findViewById(id);
      if (mineInfoRoot == null) {
        break missingId;
      }

      id = R.id.mineIntegralNum;
      TextView mineIntegralNum = rootView.findViewById(id);
      if (mineIntegralNum == null) {
        break missingId;
      }

      id = R.id.mineIntegralRoot;
      RelativeLayout mineIntegralRoot = rootView.findViewById(id);
      if (mineIntegralRoot == null) {
        break missingId;
      }

      id = R.id.mineMenuFeatureRv;
      RecyclerView mineMenuFeatureRv = rootView.findViewById(id);
      if (mineMenuFeatureRv == null) {
        break missingId;
      }

      id = R.id.mineMenuServeRv;
      RecyclerView mineMenuServeRv = rootView.findViewById(id);
      if (mineMenuServeRv == null) {
        break missingId;
      }

      id = R.id.mineMenuToolsRv;
      RecyclerView mineMenuToolsRv = rootView.findViewById(id);
      if (mineMenuToolsRv == null) {
        break missingId;
      }

      id = R.id.mineNickname;
      TextView mineNickname = rootView.findViewById(id);
      if (mineNickname == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after every earlier id has been found.
      ConstraintLayout mineParent = (ConstraintLayout) rootView;

      id = R.id.minePetRv;
      RecyclerView minePetRv = rootView.findViewById(id);
      if (minePetRv == null) {
        break missingId;
      }

      id = R.id.mineSetting;
      FrameLayout mineSetting = rootView.findViewById(id);
      if (mineSetting == null) {
        break missingId;
      }

      id = R.id.mineVip;
      // Fetched as a plain View because only the include's root is needed. It is then handed to
      // LayoutMineVipBinding.bind, which binds the views inside it.
      View mineVip = rootView.findViewById(id);
      if (mineVip == null) {
        break missingId;
      }
      // The nested binding, not the View, goes to the constructor, so callers reach the include's
      // children through mineVip.
      LayoutMineVipBinding binding_mineVip = LayoutMineVipBinding.bind(mineVip);

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.serveTv;
      TextView serveTv = rootView.findViewById(id);
      if (serveTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.unReceiveTv;
      TextView unReceiveTv = rootView.findViewById(id);
      if (unReceiveTv == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the root is cast again for rootView,
      // giving the same object already held in mineParent.
      return new FragmentMineBinding((ConstraintLayout) rootView, badgeIv, badgeName, badgeRoot,
          creatorIv, creatorLl, creatorTv, featureTv, mineAllPet, mineAttNum, mineAttRoot,
          mineAvatar, mineBanner, mineCollectNum, mineCollectRoot, mineCreateNum, mineCreateRoot,
          mineExperienceValueIv, mineGoPerson, mineInfoParent, mineInfoRoot, mineIntegralNum,
          mineIntegralRoot, mineMenuFeatureRv, mineMenuServeRv, mineMenuToolsRv, mineNickname,
          mineParent, minePetRv, mineSetting, binding_mineVip, refresh, serveTv, tv, unReceiveTv);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
