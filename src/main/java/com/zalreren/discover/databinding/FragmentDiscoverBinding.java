/*
 * Binds the fragment_discover layout to typed fields. Its root is a LinearLayout with an app bar,
 * toolbar, message icon and badge text, search bar, refresh layout, a RecyclerView, a
 * MagicIndicator tab strip and a ViewPager2. inflate passes the new tree to bind. bind resolves
 * each of the nine ids in a fixed order and builds the holder only when all are found, throwing on
 * the first that is missing.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.discover.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound under the id appbar, the only field here without the discover prefix.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar discoverBar;

  @NonNull
  public final ImageView discoverMsg;

  @NonNull
  public final TextView discoverRed;

  /**
   * bind only stores this SmartRefreshLayout reference, so any refresh listeners must be attached
   * by the caller.
   */
  @NonNull
  public final SmartRefreshLayout discoverRefresh;

  @NonNull
  public final LinearLayout discoverSearch;

  @NonNull
  public final RecyclerView discoverTypeRv;

  @NonNull
  public final MagicIndicator discoverTypeTab;

  @NonNull
  public final ViewPager2 discoverTypeVp;

  private FragmentDiscoverBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appbar,
      @NonNull Toolbar discoverBar, @NonNull ImageView discoverMsg, @NonNull TextView discoverRed,
      @NonNull SmartRefreshLayout discoverRefresh, @NonNull LinearLayout discoverSearch,
      @NonNull RecyclerView discoverTypeRv, @NonNull MagicIndicator discoverTypeTab,
      @NonNull ViewPager2 discoverTypeVp) {
    this.root = root;
    this.appbar = appbar;
    this.discoverBar = discoverBar;
    this.discoverMsg = discoverMsg;
    this.discoverRed = discoverRed;
    this.discoverRefresh = discoverRefresh;
    this.discoverSearch = discoverSearch;
    this.discoverTypeRv = discoverTypeRv;
    this.discoverTypeTab = discoverTypeTab;
    this.discoverTypeVp = discoverTypeVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach false plus an explicit addView keeps root as the inflated layout's top view,
    // which bind then searches and casts.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error: with several ids absent, the first in this sequence is
      // the one reported.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.discoverBar;
      // The result is cast to the androidx.appcompat Toolbar, so a view of another class with this
      // id would throw ClassCastException here.
      Toolbar discoverBar = rootView.findViewById(id);
      if (discoverBar == null) {
        break missingId;
      }

      id = R.id.discoverMsg;
      ImageView discoverMsg = rootView.findViewById(id);
      if (discoverMsg == null) {
        break missingId;
      }

      id = R.id.discoverRed;
      TextView discoverRed = rootView.findViewById(id);
      if (discoverRed == null) {
        break missingId;
      }

      id = R.id.discoverRefresh;
      SmartRefreshLayout discoverRefresh = rootView.findViewById(id);
      if (discoverRefresh == null) {
        break missingId;
      }

      id = R.id.discoverSearch;
      LinearLayout discoverSearch = rootView.findViewById(id);
      if (discoverSearch == null) {
        break missingId;
      }

      id = R.id.discoverTypeRv;
      RecyclerView discoverTypeRv = rootView.findViewById(id);
      if (discoverTypeRv == null) {
        break missingId;
      }

      id = R.id.discoverTypeTab;
      MagicIndicator discoverTypeTab = rootView.findViewById(id);
      if (discoverTypeTab == null) {
        break missingId;
      }

      id = R.id.discoverTypeVp;
      ViewPager2 discoverTypeVp = rootView.findViewById(id);
      if (discoverTypeVp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new FragmentDiscoverBinding((LinearLayout) rootView, appbar, discoverBar, discoverMsg,
          discoverRed, discoverRefresh, discoverSearch, discoverTypeRv, discoverTypeTab,
          discoverTypeVp);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
