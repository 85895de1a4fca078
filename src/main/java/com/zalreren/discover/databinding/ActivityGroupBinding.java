/*
 * Binds the views of the activity_group layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind finds each required child by id and builds the binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first id it could not find. The
 * fields are final, so one binding stays tied to the one tree it was built from.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.discover.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Only bind can create an instance, because the constructor is private, so a held instance always
 * refers to views that were all found.
 */
public final class ActivityGroupBinding implements ViewBinding {
  /**
   * Top view of the tree; the same object is also exposed as groupRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout groupHotRoot;

  @NonNull
  public final RecyclerView groupHotRv;

  @NonNull
  public final MagicIndicator groupHotTab;

  @NonNull
  public final LinearLayout groupMenu;

  @NonNull
  public final ImageView groupMenuImg;

  @NonNull
  public final LinearLayout groupMenuRoot;

  @NonNull
  public final View groupMenuShadow;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout groupRoot;

  @NonNull
  public final LinearLayout groupSearch;

  @NonNull
  public final View groupShadow;

  @NonNull
  public final LinearLayout groupTagRoot;

  @NonNull
  public final TitleBar groupToolBar;

  @NonNull
  public final ViewPager2 groupVp;

  @NonNull
  public final RecyclerView tagDetailTagRv;

  /**
   * Views arrive in a fixed order that must match the call in bind; several parameters share a
   * type, so swapping two would still compile but bind the wrong views.
   */
  private ActivityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupHotRoot, @NonNull RecyclerView groupHotRv,
      @NonNull MagicIndicator groupHotTab, @NonNull LinearLayout groupMenu,
      @NonNull ImageView groupMenuImg, @NonNull LinearLayout groupMenuRoot,
      @NonNull View groupMenuShadow, @NonNull ConstraintLayout groupRoot,
      @NonNull LinearLayout groupSearch, @NonNull View groupShadow,
      @NonNull LinearLayout groupTagRoot, @NonNull TitleBar groupToolBar,
      @NonNull ViewPager2 groupVp, @NonNull RecyclerView tagDetailTagRv) {
    this.root = rootView;
    this.groupHotRoot = groupHotRoot;
    this.groupHotRv = groupHotRv;
    this.groupHotTab = groupHotTab;
    this.groupMenu = groupMenu;
    this.groupMenuImg = groupMenuImg;
    this.groupMenuRoot = groupMenuRoot;
    this.groupMenuShadow = groupMenuShadow;
    this.groupRoot = groupRoot;
    this.groupSearch = groupSearch;
    this.groupShadow = groupShadow;
    this.groupTagRoot = groupTagRoot;
    this.groupToolBar = groupToolBar;
    this.groupVp = groupVp;
    this.tagDetailTagRv = tagDetailTagRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false stops the
    // inflater attaching, because an attaching inflate returns the parent instead of the layout's
    // own root that bind needs.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; the checks run in field order, so when several views are missing only the first
    // is reported.
    missingId: {
      id = R.id.groupHotRoot;
      LinearLayout groupHotRoot = rootView.findViewById(id);
      if (groupHotRoot == null) {
        break missingId;
      }

      id = R.id.groupHotRv;
      RecyclerView groupHotRv = rootView.findViewById(id);
      if (groupHotRv == null) {
        break missingId;
      }

      id = R.id.groupHotTab;
      MagicIndicator groupHotTab = rootView.findViewById(id);
      if (groupHotTab == null) {
        break missingId;
      }

      id = R.id.groupMenu;
      LinearLayout groupMenu = rootView.findViewById(id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.groupMenuImg;
      ImageView groupMenuImg = rootView.findViewById(id);
      if (groupMenuImg == null) {
        break missingId;
      }

      id = R.id.groupMenuRoot;
      LinearLayout groupMenuRoot = rootView.findViewById(id);
      if (groupMenuRoot == null) {
        break missingId;
      }

      id = R.id.groupMenuShadow;
      View groupMenuShadow = rootView.findViewById(id);
      if (groupMenuShadow == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout groupRoot = (ConstraintLayout) rootView;

      id = R.id.groupSearch;
      LinearLayout groupSearch = rootView.findViewById(id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.groupShadow;
      View groupShadow = rootView.findViewById(id);
      if (groupShadow == null) {
        break missingId;
      }

      id = R.id.groupTagRoot;
      LinearLayout groupTagRoot = rootView.findViewById(id);
      if (groupTagRoot == null) {
        break missingId;
      }

      id = R.id.groupToolBar;
      TitleBar groupToolBar = rootView.findViewById(id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.groupVp;
      ViewPager2 groupVp = rootView.findViewById(id);
      if (groupVp == null) {
        break missingId;
      }

      id = R.id.tagDetailTagRv;
      RecyclerView tagDetailTagRv = rootView.findViewById(id);
      if (tagDetailTagRv == null) {
        break missingId;
      }

      return new ActivityGroupBinding((ConstraintLayout) rootView, groupHotRoot, groupHotRv,
          groupHotTab, groupMenu, groupMenuImg, groupMenuRoot, groupMenuShadow, groupRoot,
          groupSearch, groupShadow, groupTagRoot, groupToolBar, groupVp, tagDetailTagRv);
    }
    // Turns the int id into its package:id/entry resource name, so a missing groupHotTab, for
    // example, gives a message ending in id/groupHotTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
