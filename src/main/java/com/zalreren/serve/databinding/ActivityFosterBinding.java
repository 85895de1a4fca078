/*
 * Binds the foster screen layout, whose root is a CoordinatorLayout, to typed public fields. It
 * uses the same inflate-then-bind flow and the same stop-at-first-missing-id reporting as the
 * other bindings. Two fields differ from plain lookups. drawerLayout is the root itself, taken by
 * a cast rather than found by id. line holds a nested ViewDividerLineBinding, built from the view
 * found under that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.serve.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityFosterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final LinearLayout cityLl;

  @NonNull
  public final TextView cityTv;

  /**
   * The same object as rootView, because bind assigns it from a cast of the root. Both fields
   * therefore always refer to one view.
   */
  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final AppBarLayout fosterAppBar;

  @NonNull
  public final LinearLayout fosterLogLl;

  @NonNull
  public final LinearLayout fosterManualLl;

  @NonNull
  public final TextView fosterManualTv;

  @NonNull
  public final SmartRefreshLayout fosterRefresh;

  @NonNull
  public final RecyclerView fosterRv;

  @NonNull
  public final LinearLayout fosterSendLl;

  @NonNull
  public final ImageView fosterToolBack;

  @NonNull
  public final Toolbar fosterToolBar;

  @NonNull
  public final TextView fosterToolTitle;

  /**
   * A nested binding built from the view with id line. The divider's own views are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final LinearLayout sxLl;

  @NonNull
  public final TextView sxTv;

  @NonNull
  public final LinearLayout zhLl;

  @NonNull
  public final TextView zhTv;

  /**
   * Like the other bindings, it is reached only from bind, with views that have already been
   * checked.
   */
  private ActivityFosterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerViewPager banner, @NonNull LinearLayout cityLl, @NonNull TextView cityTv,
      @NonNull CoordinatorLayout drawerLayout, @NonNull AppBarLayout fosterAppBar,
      @NonNull LinearLayout fosterLogLl, @NonNull LinearLayout fosterManualLl,
      @NonNull TextView fosterManualTv, @NonNull SmartRefreshLayout fosterRefresh,
      @NonNull RecyclerView fosterRv, @NonNull LinearLayout fosterSendLl,
      @NonNull ImageView fosterToolBack, @NonNull Toolbar fosterToolBar,
      @NonNull TextView fosterToolTitle, @NonNull ViewDividerLineBinding line,
      @NonNull LinearLayout sxLl, @NonNull TextView sxTv, @NonNull LinearLayout zhLl,
      @NonNull TextView zhTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.cityLl = cityLl;
    this.cityTv = cityTv;
    this.drawerLayout = drawerLayout;
    this.fosterAppBar = fosterAppBar;
    this.fosterLogLl = fosterLogLl;
    this.fosterManualLl = fosterManualLl;
    this.fosterManualTv = fosterManualTv;
    this.fosterRefresh = fosterRefresh;
    this.fosterRv = fosterRv;
    this.fosterSendLl = fosterSendLl;
    this.fosterToolBack = fosterToolBack;
    this.fosterToolBar = fosterToolBar;
    this.fosterToolTitle = fosterToolTitle;
    this.line = line;
    this.sxLl = sxLl;
    this.sxTv = sxTv;
    this.zhLl = zhLl;
    this.zhTv = zhTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Attaching is done by hand so that the returned
    // root is the inflated CoordinatorLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_foster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing view's id. The return below is reached
    // only when every lookup succeeds.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cityLl;
      LinearLayout cityLl = rootView.findViewById(id);
      if (cityLl == null) {
        break missingId;
      }

      id = R.id.cityTv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      // Taken from the root with no lookup, and id is not updated. Because this cast runs early, a
      // root that is not a CoordinatorLayout throws ClassCastException here, before the remaining
      // lookups run.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      id = R.id.fosterAppBar;
      AppBarLayout fosterAppBar = rootView.findViewById(id);
      if (fosterAppBar == null) {
        break missingId;
      }

      id = R.id.fosterLogLl;
      LinearLayout fosterLogLl = rootView.findViewById(id);
      if (fosterLogLl == null) {
        break missingId;
      }

      id = R.id.fosterManualLl;
      LinearLayout fosterManualLl = rootView.findViewById(id);
      if (fosterManualLl == null) {
        break missingId;
      }

      id = R.id.fosterManualTv;
      TextView fosterManualTv = rootView.findViewById(id);
      if (fosterManualTv == null) {
        break missingId;
      }

      id = R.id.fosterRefresh;
      SmartRefreshLayout fosterRefresh = rootView.findViewById(id);
      if (fosterRefresh == null) {
        break missingId;
      }

      id = R.id.fosterRv;
      RecyclerView fosterRv = rootView.findViewById(id);
      if (fosterRv == null) {
        break missingId;
      }

      id = R.id.fosterSendLl;
      LinearLayout fosterSendLl = rootView.findViewById(id);
      if (fosterSendLl == null) {
        break missingId;
      }

      id = R.id.fosterToolBack;
      ImageView fosterToolBack = rootView.findViewById(id);
      if (fosterToolBack == null) {
        break missingId;
      }

      id = R.id.fosterToolBar;
      Toolbar fosterToolBar = rootView.findViewById(id);
      if (fosterToolBar == null) {
        break missingId;
      }

      id = R.id.fosterToolTitle;
      TextView fosterToolTitle = rootView.findViewById(id);
      if (fosterToolTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched as a plain View and wrapped by ViewDividerLineBinding.bind, which applies its own
      // checks. Any exception from that call leaves this method directly, without the missing-view
      // message below.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      ViewDividerLineBinding binding_line = ViewDividerLineBinding.bind(line);

      id = R.id.sxLl;
      LinearLayout sxLl = rootView.findViewById(id);
      if (sxLl == null) {
        break missingId;
      }

      id = R.id.sxTv;
      TextView sxTv = rootView.findViewById(id);
      if (sxTv == null) {
        break missingId;
      }

      id = R.id.zhLl;
      LinearLayout zhLl = rootView.findViewById(id);
      if (zhLl == null) {
        break missingId;
      }

      id = R.id.zhTv;
      TextView zhTv = rootView.findViewById(id);
      if (zhTv == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object already stored as drawerLayout.
      return new ActivityFosterBinding((CoordinatorLayout) rootView, banner, cityLl, cityTv,
          drawerLayout, fosterAppBar, fosterLogLl, fosterManualLl, fosterManualTv, fosterRefresh,
          fosterRv, fosterSendLl, fosterToolBack, fosterToolBar, fosterToolTitle, binding_line,
          sxLl, sxTv, zhLl, zhTv);
    }
    // Reports the first id in lookup order whose view was absent, with the id converted to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
