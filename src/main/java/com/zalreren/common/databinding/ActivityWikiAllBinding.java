/*
 * Binds the views of the activity_wiki_all layout, rooted at a CoordinatorLayout, to typed fields.
 * inflate builds the tree and passes its root to bind, which finds each child by id and stops at
 * the first one missing, throwing a NullPointerException that names it. One child, wikiAllLine, is
 * an included layout. bind finds that layout's root view and hands it to
 * ViewDividerLineBinding.bind, so the field holds that nested binding instead of a view.
 * wikiAllRoot and getRoot refer to the same root object.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivityWikiAllBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout wikiAllAppBar;

  @NonNull
  public final ImageView wikiAllBack;

  @NonNull
  public final Toolbar wikiAllBar;

  /**
   * A nested binding rather than a view; its bind runs inside this class's bind, so anything it
   * throws propagates out of this class's bind.
   */
  @NonNull
  public final ViewDividerLineBinding wikiAllLine;

  /**
   * Assigned from the root itself, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout wikiAllRoot;

  @NonNull
  public final RecyclerView wikiAllRv;

  @NonNull
  public final CardView wikiAllSearchRoot;

  @NonNull
  public final TextView wikiAllTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityWikiAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout wikiAllAppBar, @NonNull ImageView wikiAllBack,
      @NonNull Toolbar wikiAllBar, @NonNull ViewDividerLineBinding wikiAllLine,
      @NonNull CoordinatorLayout wikiAllRoot, @NonNull RecyclerView wikiAllRv,
      @NonNull CardView wikiAllSearchRoot, @NonNull TextView wikiAllTitle) {
    this.rootView = rootView;
    this.wikiAllAppBar = wikiAllAppBar;
    this.wikiAllBack = wikiAllBack;
    this.wikiAllBar = wikiAllBar;
    this.wikiAllLine = wikiAllLine;
    this.wikiAllRoot = wikiAllRoot;
    this.wikiAllRv = wikiAllRv;
    this.wikiAllSearchRoot = wikiAllSearchRoot;
    this.wikiAllTitle = wikiAllTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWikiAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; parent only supplies layout params,
    // and adding happens explicitly below.
    View root = inflater.inflate(R.layout.activity_wiki_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiAllBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id naming the missing view, and construction is
    // skipped; views later in the order are not searched.
    missingId: {
      id = R.id.wikiAllAppBar;
      AppBarLayout wikiAllAppBar = rootView.findViewById(id);
      if (wikiAllAppBar == null) {
        break missingId;
      }

      id = R.id.wikiAllBack;
      ImageView wikiAllBack = rootView.findViewById(id);
      if (wikiAllBack == null) {
        break missingId;
      }

      id = R.id.wikiAllBar;
      Toolbar wikiAllBar = rootView.findViewById(id);
      if (wikiAllBar == null) {
        break missingId;
      }

      id = R.id.wikiAllLine;
      // Looked up as a plain View, because the nested binding's bind takes a View; here only its
      // presence is checked.
      View wikiAllLine = rootView.findViewById(id);
      if (wikiAllLine == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewDividerLineBinding.bind always receives a non-null
      // view.
      ViewDividerLineBinding binding_wikiAllLine = ViewDividerLineBinding.bind(wikiAllLine);

      // Cast from the root rather than found by id; it throws ClassCastException if the root is
      // not a CoordinatorLayout.
      CoordinatorLayout wikiAllRoot = (CoordinatorLayout) rootView;

      id = R.id.wikiAllRv;
      RecyclerView wikiAllRv = rootView.findViewById(id);
      if (wikiAllRv == null) {
        break missingId;
      }

      id = R.id.wikiAllSearchRoot;
      CardView wikiAllSearchRoot = rootView.findViewById(id);
      if (wikiAllSearchRoot == null) {
        break missingId;
      }

      id = R.id.wikiAllTitle;
      TextView wikiAllTitle = rootView.findViewById(id);
      if (wikiAllTitle == null) {
        break missingId;
      }

      return new ActivityWikiAllBinding((CoordinatorLayout) rootView, wikiAllAppBar, wikiAllBack,
          wikiAllBar, binding_wikiAllLine, wikiAllRoot, wikiAllRv, wikiAllSearchRoot, wikiAllTitle);
    }
    // Reached only through a break, so id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
