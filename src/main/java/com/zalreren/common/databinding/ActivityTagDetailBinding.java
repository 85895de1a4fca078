/*
 * Binds the views of R.layout.activity_tag_detail, which include a collapsing app bar, toolbar,
 * tab indicator, ViewPager2, floating action button and several text, image and layout views.
 * inflate builds the tree and hands its root to bind. bind looks up twenty-one required IDs in
 * order, takes detailRoot directly from the root, and either constructs the binding or throws for
 * the first missing ID. Because every field is final and set only by the private constructor,
 * callers can rely on all of them being non-null for the instance's lifetime.
 */
package com.zalreren.common.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTagDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ViewDividerLineBinding dividerLine;

  @NonNull
  public final FloatingActionButton publishButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView attentionNumber;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final LinearLayout menuRoot;

  @NonNull
  public final View menuShadow;

  /**
   * The same object as root. It is taken from rootView rather than found by ID, so it needs no
   * presence check.
   */
  @NonNull
  public final CoordinatorLayout detailRoot;

  @NonNull
  public final View shadow;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final LinearLayout tagRoot;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Argument order in bind must match these parameters exactly. Several neighbouring parameters
   * share a type, such as the TextViews tagAttNumber and tagAttTv, so a swapped argument would
   * compile and bind the wrong view.
   */
  private ActivityTagDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewDividerLineBinding line, @NonNull FloatingActionButton publishBtn,
      @NonNull ImageView share, @NonNull AppBarLayout tagAppBar, @NonNull TextView tagAttNumber,
      @NonNull TextView tagAttTv, @NonNull ImageView tagBack,
      @NonNull CollapsingToolbarLayout tagColl, @NonNull TextView tagDes,
      @NonNull LinearLayout tagDetailMenu, @NonNull ImageView tagDetailMenuImg,
      @NonNull LinearLayout tagDetailMenuRoot, @NonNull View tagDetailMenuShadow,
      @NonNull CoordinatorLayout tagDetailRoot, @NonNull View tagDetailShadow,
      @NonNull MagicIndicator tagDetailTab, @NonNull LinearLayout tagDetailTagRoot,
      @NonNull RecyclerView tagDetailTagRv, @NonNull ViewPager2 tagDetailVp,
      @NonNull ImageView tagIv, @NonNull TextView tagTitle, @NonNull Toolbar tagToolBar) {
    this.root = rootView;
    this.dividerLine = line;
    this.publishButton = publishBtn;
    this.shareButton = share;
    this.appBar = tagAppBar;
    this.attentionNumber = tagAttNumber;
    this.attentionText = tagAttTv;
    this.backButton = tagBack;
    this.collapsingToolbar = tagColl;
    this.description = tagDes;
    this.menu = tagDetailMenu;
    this.menuImage = tagDetailMenuImg;
    this.menuRoot = tagDetailMenuRoot;
    this.menuShadow = tagDetailMenuShadow;
    this.detailRoot = tagDetailRoot;
    this.shadow = tagDetailShadow;
    this.tabIndicator = tagDetailTab;
    this.tagRoot = tagDetailTagRoot;
    this.tagRecyclerView = tagDetailTagRv;
    this.viewPager = tagDetailVp;
    this.tagImage = tagIv;
    this.title = tagTitle;
    this.toolBar = tagToolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false ensures the returned view is the layout root, not the parent. The parent, when
    // given, is used only for layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagDetailBinding bind(@NonNull View rootView) {
    // id records the ID being searched for. After a break, it identifies the first missing view,
    // and no later ID is checked.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // The wrapper is built as soon as the divider is found, before the remaining lookups. If a
      // later view is missing, this wrapper is discarded along with the others.
      ViewDividerLineBinding dividerLine = ViewDividerLineBinding.bind(line);

      id = R.id.publishBtn;
      FloatingActionButton publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tagAppBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tagAttNumber;
      TextView attentionNumber = rootView.findViewById(id);
      if (attentionNumber == null) {
        break missingId;
      }

      id = R.id.tagAttTv;
      TextView attentionText = rootView.findViewById(id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.tagBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tagColl;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tagDes;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tagDetailMenu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tagDetailMenuImg;
      ImageView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.tagDetailMenuRoot;
      LinearLayout menuRoot = rootView.findViewById(id);
      if (menuRoot == null) {
        break missingId;
      }

      id = R.id.tagDetailMenuShadow;
      View menuShadow = rootView.findViewById(id);
      if (menuShadow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out of the block. If the
      // root is not a CoordinatorLayout, ClassCastException is thrown here, before the remaining
      // lookups run.
      CoordinatorLayout detailRoot = (CoordinatorLayout) rootView;

      id = R.id.tagDetailShadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tagDetailTab;
      // MagicIndicator comes from an external library. Like the other views, it must be present
      // under this ID or bind throws.
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tagDetailTagRoot;
      LinearLayout tagRoot = rootView.findViewById(id);
      if (tagRoot == null) {
        break missingId;
      }

      id = R.id.tagDetailTagRv;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagDetailVp;
      // The ViewPager2 is looked up like any other view; this binding does not attach an adapter
      // to it.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagImage = rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tagToolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. root and detailRoot receive the same
      // view.
      return new ActivityTagDetailBinding((CoordinatorLayout) rootView, dividerLine, publishButton,
          shareButton, appBar, attentionNumber, attentionText, backButton, collapsingToolbar,
          description, menu, menuImage, menuRoot, menuShadow, detailRoot, shadow, tabIndicator,
          tagRoot, tagRecyclerView, viewPager, tagImage, title, toolBar);
    }
    // Resolves the numeric ID to its resource name so the NullPointerException message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
