/*
 * Holds typed references to the views of the layout R.layout.activity_sweet_certification, so
 * callers reach them without repeated lookups. inflate builds the view tree, optionally adds it to
 * a parent, and passes the root to bind. bind finds each required child by ID and either returns a
 * populated instance or throws, naming the first ID it could not find. All references are final
 * and set once in the private constructor, so an instance always reflects the tree it was bound
 * to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivitySweetCertificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewDividerLineBinding dividerLine;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private ActivitySweetCertificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView iv, @NonNull ViewDividerLineBinding line, @NonNull AppBarLayout sweetBar,
      @NonNull SmartRefreshLayout sweetRefresh, @NonNull RecyclerView sweetRv,
      @NonNull ImageView sweetToolBack, @NonNull Toolbar sweetToolBar,
      @NonNull TextView sweetToolTitle) {
    this.root = rootView;
    this.image = iv;
    this.dividerLine = line;
    this.appBar = sweetBar;
    this.refreshLayout = sweetRefresh;
    this.recyclerView = sweetRv;
    this.backButton = sweetToolBack;
    this.toolBar = sweetToolBar;
    this.toolTitle = sweetToolTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySweetCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweetCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the new root, while a
    // non-null parent still supplies layout params. Attachment is done explicitly below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_sweet_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySweetCertificationBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When the labeled block is left by break, id still holds
    // the ID of the first view that was not found. Lookups stop there, so later IDs are never
    // checked.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // The divider is found as a plain View and then wrapped through the base module's bind, so
      // dividerLine gives access to that layout's views.
      ViewDividerLineBinding dividerLine = ViewDividerLineBinding.bind(line);

      id = R.id.sweetBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.sweetRefresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sweetRv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sweetToolBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sweetToolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.sweetToolTitle;
      TextView toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. Any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivitySweetCertificationBinding((CoordinatorLayout) rootView, image, dividerLine,
          appBar, refreshLayout, recyclerView, backButton, toolBar, toolTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view. For example, if R.id.sweetRv is absent, that ID's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
