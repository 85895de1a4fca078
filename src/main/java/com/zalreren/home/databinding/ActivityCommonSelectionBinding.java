/*
 * Wraps the views of the activity_common_selection layout in one object that has a typed, non-null
 * field for each view, so callers reach them without repeated lookups. Either inflate overload
 * builds the hierarchy and hands its root to bind. bind resolves every required id under that
 * root, wraps the included divider in its own binding, and passes everything to the private
 * constructor. bind stops at the first id it cannot find and throws, so an instance exists only
 * when the whole set of views was found. The fields are final and set once, so a binding stays
 * tied to the one hierarchy it was built from.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding, and getRoot narrows the interface's return type to the concrete root
 * layout type.
 */
public final class ActivityCommonSelectionBinding implements ViewBinding {
  /**
   * The outermost view of the hierarchy. bind casts the same object into comSelectRoot, so
   * getRoot() and comSelectRoot refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout comSelectAppBar;

  @NonNull
  public final ImageView comSelectBack;

  @NonNull
  public final Toolbar comSelectBar;

  @NonNull
  public final CollapsingToolbarLayout comSelectColl;

  @NonNull
  public final TextView comSelectContent;

  @NonNull
  public final ImageView comSelectIv;

  /**
   * Holds a nested binding for the included divider layout rather than a plain View, and its own
   * fields reach the views inside that include.
   */
  @NonNull
  public final ViewDividerLineBinding comSelectLine;

  @NonNull
  public final LinearLayout comSelectMenu;

  @NonNull
  public final ImageView comSelectMenuImg;

  @NonNull
  public final LinearLayout comSelectMenuRoot;

  @NonNull
  public final View comSelectMenuShadow;

  @NonNull
  public final TextView comSelectRealName;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final CoordinatorLayout comSelectRoot;

  @NonNull
  public final View comSelectShadow;

  @NonNull
  public final ImageView comSelectShare;

  @NonNull
  public final MagicIndicator comSelectTab;

  @NonNull
  public final LinearLayout comSelectTagRoot;

  @NonNull
  public final RecyclerView comSelectTagRv;

  @NonNull
  public final TextView comSelectTitle;

  @NonNull
  public final ViewPager2 comSelectVp;

  @NonNull
  public final ConstraintLayout comSelectVpRoot;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null. It
   * stores the references and does no further work.
   */
  private ActivityCommonSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout comSelectAppBar, @NonNull ImageView comSelectBack,
      @NonNull Toolbar comSelectBar, @NonNull CollapsingToolbarLayout comSelectColl,
      @NonNull TextView comSelectContent, @NonNull ImageView comSelectIv,
      @NonNull ViewDividerLineBinding comSelectLine, @NonNull LinearLayout comSelectMenu,
      @NonNull ImageView comSelectMenuImg, @NonNull LinearLayout comSelectMenuRoot,
      @NonNull View comSelectMenuShadow, @NonNull TextView comSelectRealName,
      @NonNull CoordinatorLayout comSelectRoot, @NonNull View comSelectShadow,
      @NonNull ImageView comSelectShare, @NonNull MagicIndicator comSelectTab,
      @NonNull LinearLayout comSelectTagRoot, @NonNull RecyclerView comSelectTagRv,
      @NonNull TextView comSelectTitle, @NonNull ViewPager2 comSelectVp,
      @NonNull ConstraintLayout comSelectVpRoot) {
    this.rootView = rootView;
    this.comSelectAppBar = comSelectAppBar;
    this.comSelectBack = comSelectBack;
    this.comSelectBar = comSelectBar;
    this.comSelectColl = comSelectColl;
    this.comSelectContent = comSelectContent;
    this.comSelectIv = comSelectIv;
    this.comSelectLine = comSelectLine;
    this.comSelectMenu = comSelectMenu;
    this.comSelectMenuImg = comSelectMenuImg;
    this.comSelectMenuRoot = comSelectMenuRoot;
    this.comSelectMenuShadow = comSelectMenuShadow;
    this.comSelectRealName = comSelectRealName;
    this.comSelectRoot = comSelectRoot;
    this.comSelectShadow = comSelectShadow;
    this.comSelectShare = comSelectShare;
    this.comSelectTab = comSelectTab;
    this.comSelectTagRoot = comSelectTagRoot;
    this.comSelectTagRv = comSelectTagRv;
    this.comSelectTitle = comSelectTitle;
    this.comSelectVp = comSelectVp;
    this.comSelectVpRoot = comSelectVpRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a container the inflater has nothing to
   * build the root's layout params from, so layout_ attributes on the root are not applied.
   */
  @NonNull
  public static ActivityCommonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent only supplies layout
    // params, and attaching is done by addView below, so bind receives the layout's own root
    // rather than the parent the inflater would return on attach.
    View root = inflater.inflate(R.layout.activity_common_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSelectionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that came back null. The
    // code after the block turns that id into the error message.
    int id;
    // A labeled block used as a forward jump. Any break skips the constructor call and lands at
    // the exception below, while the normal path returns from inside the block.
    missingId: {
      id = R.id.comSelectAppBar;
      // findViewById searches the root and all its descendants and returns null when no view has
      // this id. The assignment to the declared type is a cast, so a view of another class under
      // this id throws ClassCastException instead.
      AppBarLayout comSelectAppBar = rootView.findViewById(id);
      if (comSelectAppBar == null) {
        break missingId;
      }

      id = R.id.comSelectBack;
      ImageView comSelectBack = rootView.findViewById(id);
      if (comSelectBack == null) {
        break missingId;
      }

      id = R.id.comSelectBar;
      Toolbar comSelectBar = rootView.findViewById(id);
      if (comSelectBar == null) {
        break missingId;
      }

      id = R.id.comSelectColl;
      CollapsingToolbarLayout comSelectColl = rootView.findViewById(id);
      if (comSelectColl == null) {
        break missingId;
      }

      id = R.id.comSelectContent;
      TextView comSelectContent = rootView.findViewById(id);
      if (comSelectContent == null) {
        break missingId;
      }

      id = R.id.comSelectIv;
      ImageView comSelectIv = rootView.findViewById(id);
      if (comSelectIv == null) {
        break missingId;
      }

      id = R.id.comSelectLine;
      View comSelectLine = rootView.findViewById(id);
      if (comSelectLine == null) {
        break missingId;
      }
      // Delegates to the divider binding's own bind on the include's root view, so any checks on
      // the divider's children happen there, after its root was found here.
      ViewDividerLineBinding binding_comSelectLine = ViewDividerLineBinding.bind(comSelectLine);

      id = R.id.comSelectMenu;
      LinearLayout comSelectMenu = rootView.findViewById(id);
      if (comSelectMenu == null) {
        break missingId;
      }

      id = R.id.comSelectMenuImg;
      ImageView comSelectMenuImg = rootView.findViewById(id);
      if (comSelectMenuImg == null) {
        break missingId;
      }

      id = R.id.comSelectMenuRoot;
      LinearLayout comSelectMenuRoot = rootView.findViewById(id);
      if (comSelectMenuRoot == null) {
        break missingId;
      }

      id = R.id.comSelectMenuShadow;
      View comSelectMenuShadow = rootView.findViewById(id);
      if (comSelectMenuShadow == null) {
        break missingId;
      }

      id = R.id.comSelectRealName;
      TextView comSelectRealName = rootView.findViewById(id);
      if (comSelectRealName == null) {
        break missingId;
      }

      // The root needs no lookup. The cast assumes the layout's top element is a CoordinatorLayout
      // and fails with ClassCastException otherwise, not with the NullPointerException below.
      CoordinatorLayout comSelectRoot = (CoordinatorLayout) rootView;

      id = R.id.comSelectShadow;
      View comSelectShadow = rootView.findViewById(id);
      if (comSelectShadow == null) {
        break missingId;
      }

      id = R.id.comSelectShare;
      ImageView comSelectShare = rootView.findViewById(id);
      if (comSelectShare == null) {
        break missingId;
      }

      id = R.id.comSelectTab;
      MagicIndicator comSelectTab = rootView.findViewById(id);
      if (comSelectTab == null) {
        break missingId;
      }

      id = R.id.comSelectTagRoot;
      LinearLayout comSelectTagRoot = rootView.findViewById(id);
      if (comSelectTagRoot == null) {
        break missingId;
      }

      id = R.id.comSelectTagRv;
      RecyclerView comSelectTagRv = rootView.findViewById(id);
      if (comSelectTagRv == null) {
        break missingId;
      }

      id = R.id.comSelectTitle;
      TextView comSelectTitle = rootView.findViewById(id);
      if (comSelectTitle == null) {
        break missingId;
      }

      id = R.id.comSelectVp;
      ViewPager2 comSelectVp = rootView.findViewById(id);
      if (comSelectVp == null) {
        break missingId;
      }

      id = R.id.comSelectVpRoot;
      ConstraintLayout comSelectVpRoot = rootView.findViewById(id);
      if (comSelectVpRoot == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView field, so
      // the same object fills both rootView and comSelectRoot.
      return new ActivityCommonSelectionBinding((CoordinatorLayout) rootView, comSelectAppBar,
          comSelectBack, comSelectBar, comSelectColl, comSelectContent, comSelectIv,
          binding_comSelectLine, comSelectMenu, comSelectMenuImg, comSelectMenuRoot,
          comSelectMenuShadow, comSelectRealName, comSelectRoot, comSelectShadow, comSelectShare,
          comSelectTab, comSelectTagRoot, comSelectTagRv, comSelectTitle, comSelectVp,
          comSelectVpRoot);
    }
    // getResourceName gives the full package:type/entry name for the id. Example: if both
    // comSelectBack and comSelectTitle are absent, the break happens at comSelectBack because it
    // is checked first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
