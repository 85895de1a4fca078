/*
 * Binds the activity_selection_detail layout, whose root is a CoordinatorLayout and whose required
 * views include an app bar, a SmartRefreshLayout and a list. inflate builds the tree, and bind
 * resolves each required id under the root in a fixed order. bind also wraps the included divider
 * in its own ViewDividerLineBinding and reuses the root itself for selectRoot. Any id that finds
 * no view ends bind with an exception naming that id, so a constructed binding never has a null
 * field. Field names are shorter than the ids: selectionDetailRv is stored in list, and
 * selectionDetailColl in collapsingBar.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.home.R;

public final class ActivitySelectionDetailBinding implements ViewBinding {
  /**
   * The same object as selectRoot, since bind casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final CollapsingToolbarLayout collapsingBar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  /**
   * A binding for the included divider, not the divider view itself. The divider's inner views are
   * reached through it.
   */
  @NonNull
  public final ViewDividerLineBinding dividerLine;

  @NonNull
  public final TextView realName;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CoordinatorLayout selectRoot;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  /**
   * Each parameter goes to the field in the same position. Reordering parameters here without
   * reordering the call in bind would still compile but swap views of the same type, such as the
   * several ImageViews and TextViews.
   */
  private ActivitySelectionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout selectionDetailAppBar, @NonNull ImageView selectionDetailBack,
      @NonNull Toolbar selectionDetailBar, @NonNull CollapsingToolbarLayout selectionDetailColl,
      @NonNull TextView selectionDetailContent, @NonNull ImageView selectionDetailIv,
      @NonNull ViewDividerLineBinding selectionDetailLine, @NonNull TextView selectionDetailRealName,
      @NonNull SmartRefreshLayout selectionDetailRefresh,
      @NonNull CoordinatorLayout selectionDetailRoot, @NonNull RecyclerView selectionDetailRv,
      @NonNull ImageView selectionDetailShare, @NonNull TextView selectionDetailTitle) {
    this.rootView = rootView;
    this.appBar = selectionDetailAppBar;
    this.back = selectionDetailBack;
    this.bar = selectionDetailBar;
    this.collapsingBar = selectionDetailColl;
    this.content = selectionDetailContent;
    this.image = selectionDetailIv;
    this.dividerLine = selectionDetailLine;
    this.realName = selectionDetailRealName;
    this.refresh = selectionDetailRefresh;
    this.selectRoot = selectionDetailRoot;
    this.list = selectionDetailRv;
    this.share = selectionDetailShare;
    this.title = selectionDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. Attaching is done below with addView, so the layout's
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_selection_detail, parent, false);
    // parent has to be non-null whenever this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception after the block reports the id of the first view
    // not found.
    int id;
    // Every break leaves this block and falls through to the throw. Only the path through all
    // lookups returns.
    missingId: {
      id = R.id.selectionDetailAppBar;
      AppBarLayout selectionDetailAppBar = rootView.findViewById(id);
      if (selectionDetailAppBar == null) {
        break missingId;
      }

      id = R.id.selectionDetailBack;
      ImageView selectionDetailBack = rootView.findViewById(id);
      if (selectionDetailBack == null) {
        break missingId;
      }

      id = R.id.selectionDetailBar;
      Toolbar selectionDetailBar = rootView.findViewById(id);
      if (selectionDetailBar == null) {
        break missingId;
      }

      id = R.id.selectionDetailColl;
      CollapsingToolbarLayout selectionDetailColl = rootView.findViewById(id);
      if (selectionDetailColl == null) {
        break missingId;
      }

      id = R.id.selectionDetailContent;
      TextView selectionDetailContent = rootView.findViewById(id);
      if (selectionDetailContent == null) {
        break missingId;
      }

      id = R.id.selectionDetailIv;
      ImageView selectionDetailIv = rootView.findViewById(id);
      if (selectionDetailIv == null) {
        break missingId;
      }

      id = R.id.selectionDetailLine;
      View selectionDetailLine = rootView.findViewById(id);
      if (selectionDetailLine == null) {
        break missingId;
      }
      // The include's root was checked for null above. Any further checks on the divider's inner
      // views are left to the divider binding's bind.
      ViewDividerLineBinding binding_selectionDetailLine = ViewDividerLineBinding.bind(selectionDetailLine);

      id = R.id.selectionDetailRealName;
      TextView selectionDetailRealName = rootView.findViewById(id);
      if (selectionDetailRealName == null) {
        break missingId;
      }

      id = R.id.selectionDetailRefresh;
      SmartRefreshLayout selectionDetailRefresh = rootView.findViewById(id);
      if (selectionDetailRefresh == null) {
        break missingId;
      }

      // The root is taken without a lookup. A root of another type throws ClassCastException here,
      // before the remaining ids are checked.
      CoordinatorLayout selectionDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.selectionDetailRv;
      RecyclerView selectionDetailRv = rootView.findViewById(id);
      if (selectionDetailRv == null) {
        break missingId;
      }

      id = R.id.selectionDetailShare;
      ImageView selectionDetailShare = rootView.findViewById(id);
      if (selectionDetailShare == null) {
        break missingId;
      }

      id = R.id.selectionDetailTitle;
      TextView selectionDetailTitle = rootView.findViewById(id);
      if (selectionDetailTitle == null) {
        break missingId;
      }

      return new ActivitySelectionDetailBinding((CoordinatorLayout) rootView, selectionDetailAppBar,
          selectionDetailBack, selectionDetailBar, selectionDetailColl, selectionDetailContent,
          selectionDetailIv, binding_selectionDetailLine, selectionDetailRealName,
          selectionDetailRefresh, selectionDetailRoot, selectionDetailRv, selectionDetailShare,
          selectionDetailTitle);
    }
    // Example: if only selectionDetailShare is missing, the lookups up to selectionDetailRv
    // succeed and the break leaves id at selectionDetailShare. Its resource name then goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
