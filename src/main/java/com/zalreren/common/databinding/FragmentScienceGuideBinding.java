/*
 * Binds the fragment_science_guide layout, a LinearLayout root holding an app bar, a
 * CoordinatorLayout, a tab indicator with a ViewPager2, a reference list, two titles and a WebView
 * with its container. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up eleven views by id in a fixed order and builds the binding only when all are present.
 * The first missing id stops the search and is reported by resource name, so a layout edit that
 * drops or renames any of these ids fails at bind time.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentScienceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found by the id rootCl beneath the root, so it is a different view from rootView, which is a
   * LinearLayout.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final LinearLayout scienceGuideHealthLayout;

  @NonNull
  public final LinearLayout scienceGuideLayout;

  /**
   * Field names differ from their ids: this list is scienceGuideReferenceRv, the two titles are
   * scienceGuideReferenceTitle1 and scienceGuideReferenceTitle2, and the pager is
   * scienceGuideTypeVp.
   */
  @NonNull
  public final RecyclerView scienceGuideReferenceList;

  @NonNull
  public final TextView scienceGuideReferenceTitleFirst;

  @NonNull
  public final TextView scienceGuideReferenceTitleSecond;

  @NonNull
  public final WebView scienceGuideReferenceWebView;

  @NonNull
  public final LinearLayout scienceGuideReferenceWebRootLayout;

  /**
   * Looked up by the id scienceGuideTypeTab.
   */
  @NonNull
  public final MagicIndicator scienceGuideTypeIndicator;

  @NonNull
  public final ViewPager2 scienceGuideTypePager;

  /**
   * Private; parameters come in the same order as the lookups in bind.
   */
  private FragmentScienceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull LinearLayout scienceGuideHealthLayout, @NonNull LinearLayout scienceGuideLayout,
      @NonNull RecyclerView scienceGuideReferenceList,
      @NonNull TextView scienceGuideReferenceTitleFirst,
      @NonNull TextView scienceGuideReferenceTitleSecond,
      @NonNull WebView scienceGuideReferenceWebView,
      @NonNull LinearLayout scienceGuideReferenceWebRootLayout,
      @NonNull MagicIndicator scienceGuideTypeIndicator,
      @NonNull ViewPager2 scienceGuideTypePager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rootCoordinator = rootCoordinator;
    this.scienceGuideHealthLayout = scienceGuideHealthLayout;
    this.scienceGuideLayout = scienceGuideLayout;
    this.scienceGuideReferenceList = scienceGuideReferenceList;
    this.scienceGuideReferenceTitleFirst = scienceGuideReferenceTitleFirst;
    this.scienceGuideReferenceTitleSecond = scienceGuideReferenceTitleSecond;
    this.scienceGuideReferenceWebView = scienceGuideReferenceWebView;
    this.scienceGuideReferenceWebRootLayout = scienceGuideReferenceWebRootLayout;
    this.scienceGuideTypeIndicator = scienceGuideTypeIndicator;
    this.scienceGuideTypePager = scienceGuideTypePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScienceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScienceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than passed to the inflater, so the
    // binding's root is always the layout root. A value of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_science_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScienceGuideBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and when several ids are missing only the first is reported.
      // For example, if both scienceGuideReferenceWeb and scienceGuideTypeVp are absent, the
      // message names only scienceGuideReferenceWeb.
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rootCl;
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (rootCoordinator == null) {
        break missingId;
      }

      id = R.id.scienceGuideHealth;
      LinearLayout scienceGuideHealthLayout = (LinearLayout) rootView.findViewById(id);
      if (scienceGuideHealthLayout == null) {
        break missingId;
      }

      id = R.id.scienceGuideLl;
      LinearLayout scienceGuideLayout = (LinearLayout) rootView.findViewById(id);
      if (scienceGuideLayout == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceRv;
      RecyclerView scienceGuideReferenceList = (RecyclerView) rootView.findViewById(id);
      if (scienceGuideReferenceList == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceTitle1;
      TextView scienceGuideReferenceTitleFirst = (TextView) rootView.findViewById(id);
      if (scienceGuideReferenceTitleFirst == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceTitle2;
      TextView scienceGuideReferenceTitleSecond = (TextView) rootView.findViewById(id);
      if (scienceGuideReferenceTitleSecond == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceWeb;
      WebView scienceGuideReferenceWebView = (WebView) rootView.findViewById(id);
      if (scienceGuideReferenceWebView == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceWebRoot;
      LinearLayout scienceGuideReferenceWebRootLayout = (LinearLayout) rootView.findViewById(id);
      if (scienceGuideReferenceWebRootLayout == null) {
        break missingId;
      }

      id = R.id.scienceGuideTypeTab;
      MagicIndicator scienceGuideTypeIndicator = (MagicIndicator) rootView.findViewById(id);
      if (scienceGuideTypeIndicator == null) {
        break missingId;
      }

      id = R.id.scienceGuideTypeVp;
      ViewPager2 scienceGuideTypePager = (ViewPager2) rootView.findViewById(id);
      if (scienceGuideTypePager == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here even after every lookup has succeeded.
      return new FragmentScienceGuideBinding((LinearLayout) rootView, appBar, rootCoordinator,
          scienceGuideHealthLayout, scienceGuideLayout, scienceGuideReferenceList,
          scienceGuideReferenceTitleFirst, scienceGuideReferenceTitleSecond,
          scienceGuideReferenceWebView, scienceGuideReferenceWebRootLayout,
          scienceGuideTypeIndicator, scienceGuideTypePager);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
