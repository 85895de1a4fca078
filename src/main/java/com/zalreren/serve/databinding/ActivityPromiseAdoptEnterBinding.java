/*
 * Binds the views of the activity_promise_adopt_enter layout, whose root is a CoordinatorLayout,
 * to thirteen typed fields. The inflate overloads build the tree and delegate to bind. Bind looks
 * up each id in a fixed order and builds the object only if every lookup finds a view. Otherwise
 * it throws with the resource name of the first id it could not find.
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

/**
 * Immutable holder; the private constructor leaves bind as the only way to obtain one.
 */
public final class ActivityPromiseAdoptEnterBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the tree root to that class; exposed through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The element with this id must be a FluViewPager and the one for bannerIndicator an
   * IndicatorView, or bind throws ClassCastException.
   */
  @NonNull
  public final FluViewPager banner;

  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView breedNameText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkRoot;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final ImageView tipImage;

  /**
   * Receives references that bind has already checked for null, and only stores them.
   */
  private ActivityPromiseAdoptEnterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView ageText, @NonNull AppBarLayout appBar, @NonNull FluViewPager banner,
      @NonNull IndicatorView bannerIndicator, @NonNull Toolbar toolbar,
      @NonNull TextView breedNameText, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkRoot, @NonNull TextView enterText, @NonNull TextView genderText,
      @NonNull TextView healthText, @NonNull TextView protocolText, @NonNull ImageView tipImage) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.appBar = appBar;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.toolbar = toolbar;
    this.breedNameText = breedNameText;
    this.checkImage = checkImage;
    this.checkRoot = checkRoot;
    this.enterText = enterText;
    this.genderText = genderText;
    this.healthText = healthText;
    this.protocolText = protocolText;
    this.tipImage = tipImage;
  }

  /**
   * Covariant return, so callers get the CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no layout params until the
   * caller attaches the tree.
   */
  @NonNull
  public static ActivityPromiseAdoptEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromiseAdoptEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to create layout params; attaching, if asked, happens on the next
    // lines, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_promise_adopt_enter, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the whole subtree below rootView, so the listed views may sit at any depth, for
   * instance inside the app bar.
   */
  @NonNull
  public static ActivityPromiseAdoptEnterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break exits with id still set to the lookup that failed. If enterAdoptAge and
    // enterAdoptAppbar resolve but enterAdoptBanner does not, the message names enterAdoptBanner.
    missingId: {
      id = R.id.enterAdoptAge;
      TextView ageText = (TextView) rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.enterAdoptAppbar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.enterAdoptBanner;
      FluViewPager banner = (FluViewPager) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.enterAdoptBannerIn;
      IndicatorView bannerIndicator = (IndicatorView) rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.enterAdoptBar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.enterAdoptBreedName;
      TextView breedNameText = (TextView) rootView.findViewById(id);
      if (breedNameText == null) {
        break missingId;
      }

      id = R.id.enterAdoptCheck;
      ImageView checkImage = (ImageView) rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.enterAdoptCheckRoot;
      LinearLayout checkRoot = (LinearLayout) rootView.findViewById(id);
      if (checkRoot == null) {
        break missingId;
      }

      id = R.id.enterAdoptEnter;
      TextView enterText = (TextView) rootView.findViewById(id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.enterAdoptGender;
      TextView genderText = (TextView) rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.enterAdoptHealth;
      TextView healthText = (TextView) rootView.findViewById(id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.enterAdoptProtocol;
      TextView protocolText = (TextView) rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.enterAdoptTip;
      ImageView tipImage = (ImageView) rootView.findViewById(id);
      if (tipImage == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityPromiseAdoptEnterBinding((CoordinatorLayout) rootView, ageText, appBar,
          banner, bannerIndicator, toolbar, breedNameText, checkImage, checkRoot, enterText,
          genderText, healthText, protocolText, tipImage);
    }
    // Resolves the integer id to its package:type/entry name, so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
