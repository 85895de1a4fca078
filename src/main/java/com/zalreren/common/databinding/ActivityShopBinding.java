/*
 * Holds typed references to the views of the activity_shop layout, found once under the inflated
 * root. Both inflate overloads pass the new root to bind, which looks up each required id and
 * either builds the holder or throws an exception naming the first missing id. Two fields are not
 * plain lookups: shopLine wraps its view in a ViewDividerLineBinding, and shopRoot is the root
 * view itself, so shopRoot and getRoot return the same CoordinatorLayout.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityShopBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; the same instance is also stored in shopRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout shopAppBar;

  @NonNull
  public final ImageView shopBack;

  @NonNull
  public final ImageView shopBanner;

  @NonNull
  public final Toolbar shopBar;

  @NonNull
  public final CollapsingToolbarLayout shopColl;

  /**
   * Stores a nested binding built from the view with id shopLine, not the raw view.
   */
  @NonNull
  public final ViewDividerLineBinding shopLine;

  @NonNull
  public final ImageView shopLogo;

  @NonNull
  public final TextView shopName;

  /**
   * Never looked up by id: bind assigns the root view here after casting it to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout shopRoot;

  @NonNull
  public final MagicIndicator shopTab;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final ViewPager2 shopVp;

  private ActivityShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout shopAppBar, @NonNull ImageView shopBack, @NonNull ImageView shopBanner,
      @NonNull Toolbar shopBar, @NonNull CollapsingToolbarLayout shopColl,
      @NonNull ViewDividerLineBinding shopLine, @NonNull ImageView shopLogo,
      @NonNull TextView shopName, @NonNull CoordinatorLayout shopRoot,
      @NonNull MagicIndicator shopTab, @NonNull TextView shopTitle, @NonNull ViewPager2 shopVp) {
    this.rootView = rootView;
    this.shopAppBar = shopAppBar;
    this.shopBack = shopBack;
    this.shopBanner = shopBanner;
    this.shopBar = shopBar;
    this.shopColl = shopColl;
    this.shopLine = shopLine;
    this.shopLogo = shopLogo;
    this.shopName = shopName;
    this.shopRoot = shopRoot;
    this.shopTab = shopTab;
    this.shopTitle = shopTitle;
    this.shopVp = shopVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; any attaching happens on the next lines, so
    // the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.shopAppBar;
      AppBarLayout shopAppBar = rootView.findViewById(id);
      if (shopAppBar == null) {
        break missingId;
      }

      id = R.id.shopBack;
      ImageView shopBack = rootView.findViewById(id);
      if (shopBack == null) {
        break missingId;
      }

      id = R.id.shopBanner;
      ImageView shopBanner = rootView.findViewById(id);
      if (shopBanner == null) {
        break missingId;
      }

      id = R.id.shopBar;
      Toolbar shopBar = rootView.findViewById(id);
      if (shopBar == null) {
        break missingId;
      }

      id = R.id.shopColl;
      CollapsingToolbarLayout shopColl = rootView.findViewById(id);
      if (shopColl == null) {
        break missingId;
      }

      id = R.id.shopLine;
      // Looked up as a plain View because it is only passed to ViewDividerLineBinding.bind below,
      // and the constructor stores that result.
      View shopLine = rootView.findViewById(id);
      if (shopLine == null) {
        break missingId;
      }
      ViewDividerLineBinding binding_shopLine = ViewDividerLineBinding.bind(shopLine);

      id = R.id.shopLogo;
      ImageView shopLogo = rootView.findViewById(id);
      if (shopLogo == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // This cast sits among the lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException before shopTab, shopTitle and shopVp are checked.
      CoordinatorLayout shopRoot = (CoordinatorLayout) rootView;

      id = R.id.shopTab;
      MagicIndicator shopTab = rootView.findViewById(id);
      if (shopTab == null) {
        break missingId;
      }

      id = R.id.shopTitle;
      TextView shopTitle = rootView.findViewById(id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.shopVp;
      ViewPager2 shopVp = rootView.findViewById(id);
      if (shopVp == null) {
        break missingId;
      }

      // rootView and shopRoot are the same instance, passed once for getRoot and once for the
      // public field.
      return new ActivityShopBinding((CoordinatorLayout) rootView, shopAppBar, shopBack, shopBanner,
          shopBar, shopColl, binding_shopLine, shopLogo, shopName, shopRoot, shopTab, shopTitle,
          shopVp);
    }
    // Example: if shopTitle is missing, id still equals R.id.shopTitle at the break, so that
    // resource's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
