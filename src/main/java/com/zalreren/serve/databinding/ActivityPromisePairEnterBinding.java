/*
 * Binds the views of the activity_promise_pair_enter layout, whose root is a CoordinatorLayout, to
 * typed final fields. Both inflate overloads build the tree and hand its root to bind. bind looks
 * up thirteen ids in a fixed order, then either constructs the binding or throws naming the first
 * missing id. One field is named differently from the id it is filled from: bannerIndicator comes
 * from enterPairBannerIn.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.pethelper.view.viewPager.FluViewPager;
import com.zalreren.serve.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityPromisePairEnterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view with id enterPairBannerIn, so this field name does not match the layout
   * id; search the layout by that id.
   */
  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final AppBarLayout enterPromisePairAppbar;

  @NonNull
  public final FluViewPager enterPromisePairBanner;

  /**
   * Typed as the AndroidX appcompat Toolbar, so the view with this id must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar enterPromisePairBar;

  @NonNull
  public final ImageView enterPromisePairCheck;

  @NonNull
  public final LinearLayout enterPromisePairCheckRoot;

  @NonNull
  public final TextView enterPromisePairEnter;

  @NonNull
  public final TextView enterPromisePairPetHeath;

  @NonNull
  public final TextView enterPromisePairPetInfo;

  @NonNull
  public final TextView enterPromisePairPromisePetInfo;

  @NonNull
  public final TextView enterPromisePairPromiseTime;

  @NonNull
  public final TextView enterPromisePairProtocol;

  @NonNull
  public final ImageView enterPromisePairTip;

  /**
   * Private, so instances come only from bind; the parameter enterPairBannerIn is stored as
   * bannerIndicator, and argument positions must match bind's call exactly.
   */
  private ActivityPromisePairEnterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IndicatorView enterPairBannerIn, @NonNull AppBarLayout enterPromisePairAppbar,
      @NonNull FluViewPager enterPromisePairBanner, @NonNull Toolbar enterPromisePairBar,
      @NonNull ImageView enterPromisePairCheck, @NonNull LinearLayout enterPromisePairCheckRoot,
      @NonNull TextView enterPromisePairEnter, @NonNull TextView enterPromisePairPetHeath,
      @NonNull TextView enterPromisePairPetInfo, @NonNull TextView enterPromisePairPromisePetInfo,
      @NonNull TextView enterPromisePairPromiseTime, @NonNull TextView enterPromisePairProtocol,
      @NonNull ImageView enterPromisePairTip) {
    this.rootView = rootView;
    this.bannerIndicator = enterPairBannerIn;
    this.enterPromisePairAppbar = enterPromisePairAppbar;
    this.enterPromisePairBanner = enterPromisePairBanner;
    this.enterPromisePairBar = enterPromisePairBar;
    this.enterPromisePairCheck = enterPromisePairCheck;
    this.enterPromisePairCheckRoot = enterPromisePairCheckRoot;
    this.enterPromisePairEnter = enterPromisePairEnter;
    this.enterPromisePairPetHeath = enterPromisePairPetHeath;
    this.enterPromisePairPetInfo = enterPromisePairPetInfo;
    this.enterPromisePairPromisePetInfo = enterPromisePairPromisePetInfo;
    this.enterPromisePairPromiseTime = enterPromisePairPromiseTime;
    this.enterPromisePairProtocol = enterPromisePairProtocol;
    this.enterPromisePairTip = enterPromisePairTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromisePairEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container LayoutParams are generated and the returned root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromisePairEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's LayoutParams; attachToRoot is false, so the
    // result is the layout's own root and any attaching is done below.
    View root = inflater.inflate(R.layout.activity_promise_pair_enter, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPromisePairEnterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The label lets any null lookup skip the return while id keeps the failing id. Example: if
    // enterPairBannerIn is found but enterPromisePairAppbar is null, the throw reports
    // R.id.enterPromisePairAppbar.
    missingId: {
      id = R.id.enterPairBannerIn;
      IndicatorView enterPairBannerIn = rootView.findViewById(id);
      if (enterPairBannerIn == null) {
        break missingId;
      }

      id = R.id.enterPromisePairAppbar;
      AppBarLayout enterPromisePairAppbar = rootView.findViewById(id);
      if (enterPromisePairAppbar == null) {
        break missingId;
      }

      id = R.id.enterPromisePairBanner;
      // The result is cast to FluViewPager on assignment; a view of another type under this id
      // causes ClassCastException rather than the missing-view message.
      FluViewPager enterPromisePairBanner = rootView.findViewById(id);
      if (enterPromisePairBanner == null) {
        break missingId;
      }

      id = R.id.enterPromisePairBar;
      Toolbar enterPromisePairBar = rootView.findViewById(id);
      if (enterPromisePairBar == null) {
        break missingId;
      }

      id = R.id.enterPromisePairCheck;
      ImageView enterPromisePairCheck = rootView.findViewById(id);
      if (enterPromisePairCheck == null) {
        break missingId;
      }

      id = R.id.enterPromisePairCheckRoot;
      LinearLayout enterPromisePairCheckRoot = rootView.findViewById(id);
      if (enterPromisePairCheckRoot == null) {
        break missingId;
      }

      id = R.id.enterPromisePairEnter;
      TextView enterPromisePairEnter = rootView.findViewById(id);
      if (enterPromisePairEnter == null) {
        break missingId;
      }

      id = R.id.enterPromisePairPetHeath;
      TextView enterPromisePairPetHeath = rootView.findViewById(id);
      if (enterPromisePairPetHeath == null) {
        break missingId;
      }

      id = R.id.enterPromisePairPetInfo;
      TextView enterPromisePairPetInfo = rootView.findViewById(id);
      if (enterPromisePairPetInfo == null) {
        break missingId;
      }

      id = R.id.enterPromisePairPromisePetInfo;
      TextView enterPromisePairPromisePetInfo = rootView.findViewById(id);
      if (enterPromisePairPromisePetInfo == null) {
        break missingId;
      }

      id = R.id.enterPromisePairPromiseTime;
      TextView enterPromisePairPromiseTime = rootView.findViewById(id);
      if (enterPromisePairPromiseTime == null) {
        break missingId;
      }

      id = R.id.enterPromisePairProtocol;
      TextView enterPromisePairProtocol = rootView.findViewById(id);
      if (enterPromisePairProtocol == null) {
        break missingId;
      }

      id = R.id.enterPromisePairTip;
      ImageView enterPromisePairTip = rootView.findViewById(id);
      if (enterPromisePairTip == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // after all thirteen lookups succeed.
      return new ActivityPromisePairEnterBinding((CoordinatorLayout) rootView, enterPairBannerIn,
          enterPromisePairAppbar, enterPromisePairBanner, enterPromisePairBar, enterPromisePairCheck,
          enterPromisePairCheckRoot, enterPromisePairEnter, enterPromisePairPetHeath,
          enterPromisePairPetInfo, enterPromisePairPromisePetInfo, enterPromisePairPromiseTime,
          enterPromisePairProtocol, enterPromisePairTip);
    }
    // Turns the numeric id into its package:type/entry name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
