/*
 * Holds typed references to the views of the activity_group_detail layout, whose root is a
 * CoordinatorLayout, so screen code can read and change them directly. inflate builds the tree
 * from that layout and hands its root to bind. bind searches the tree for each view by id in a
 * fixed order, and either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find. The child with id line is exposed as a ViewDividerLineBinding built
 * from the found view rather than as the view itself.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.discover.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The constructor is private and only bind calls it, so every field of a held instance is a
 * non-null view from the same tree.
 */
public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the tree; groupDetailRoot refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ImageView articleSecondTypeTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final AppBarLayout groupAppBar;

  @NonNull
  public final ImageView groupBack;

  @NonNull
  public final TextView groupClubAddTv;

  @NonNull
  public final ImageView groupClubLine;

  @NonNull
  public final LinearLayout groupClubRoot;

  @NonNull
  public final RecyclerView groupClubRv;

  @NonNull
  public final TextView groupClubTv;

  @NonNull
  public final CollapsingToolbarLayout groupColl;

  @NonNull
  public final LinearLayout groupDetailMenu;

  @NonNull
  public final ImageView groupDetailMenuImg;

  @NonNull
  public final LinearLayout groupDetailMenuRoot;

  @NonNull
  public final View groupDetailMenuShadow;

  /**
   * Never searched for: bind stores the root view here, so this equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout groupDetailRoot;

  /**
   * Typed as plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View groupDetailShadow;

  @NonNull
  public final MagicIndicator groupDetailTab;

  @NonNull
  public final LinearLayout groupDetailTagRoot;

  @NonNull
  public final RecyclerView groupDetailTagRv;

  @NonNull
  public final ViewPager2 groupDetailVp;

  @NonNull
  public final ImageView groupIv;

  @NonNull
  public final TextView groupNotice;

  @NonNull
  public final ImageView groupNoticeLine;

  @NonNull
  public final LinearLayout groupNoticeRoot;

  @NonNull
  public final TextView groupTitle;

  /**
   * An androidx appcompat Toolbar, unlike the TitleBar used for groupToolBar in
   * ActivityGroupBinding, so code shared between the two screens cannot treat these fields alike.
   */
  @NonNull
  public final Toolbar groupToolBar;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final CircleImageView kindIv;

  @NonNull
  public final TextView kindNameTv;

  /**
   * A nested binding made from the view with id line, not the view itself.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final FloatingActionButton publishBtn;

  @NonNull
  public final ImageView share;

  /**
   * Parameter order must match the single call in bind exactly; many parameters share TextView,
   * ImageView or LinearLayout types, so a swap would still compile but leave fields pointing at
   * the wrong views.
   */
  private ActivityGroupDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView articleSecondTypeTv, @NonNull TextView descriptionTv,
      @NonNull AppBarLayout groupAppBar, @NonNull ImageView groupBack,
      @NonNull TextView groupClubAddTv, @NonNull ImageView groupClubLine,
      @NonNull LinearLayout groupClubRoot, @NonNull RecyclerView groupClubRv,
      @NonNull TextView groupClubTv, @NonNull CollapsingToolbarLayout groupColl,
      @NonNull LinearLayout groupDetailMenu, @NonNull ImageView groupDetailMenuImg,
      @NonNull LinearLayout groupDetailMenuRoot, @NonNull View groupDetailMenuShadow,
      @NonNull CoordinatorLayout groupDetailRoot, @NonNull View groupDetailShadow,
      @NonNull MagicIndicator groupDetailTab, @NonNull LinearLayout groupDetailTagRoot,
      @NonNull RecyclerView groupDetailTagRv, @NonNull ViewPager2 groupDetailVp,
      @NonNull ImageView groupIv, @NonNull TextView groupNotice,
      @NonNull ImageView groupNoticeLine, @NonNull LinearLayout groupNoticeRoot,
      @NonNull TextView groupTitle, @NonNull Toolbar groupToolBar, @NonNull TextView joinTv,
      @NonNull CircleImageView kindIv, @NonNull TextView kindNameTv,
      @NonNull ViewDividerLineBinding line, @NonNull TextView numTv,
      @NonNull FloatingActionButton publishBtn, @NonNull ImageView share) {
    this.root = rootView;
    this.articleSecondTypeTv = articleSecondTypeTv;
    this.descriptionTv = descriptionTv;
    this.groupAppBar = groupAppBar;
    this.groupBack = groupBack;
    this.groupClubAddTv = groupClubAddTv;
    this.groupClubLine = groupClubLine;
    this.groupClubRoot = groupClubRoot;
    this.groupClubRv = groupClubRv;
    this.groupClubTv = groupClubTv;
    this.groupColl = groupColl;
    this.groupDetailMenu = groupDetailMenu;
    this.groupDetailMenuImg = groupDetailMenuImg;
    this.groupDetailMenuRoot = groupDetailMenuRoot;
    this.groupDetailMenuShadow = groupDetailMenuShadow;
    this.groupDetailRoot = groupDetailRoot;
    this.groupDetailShadow = groupDetailShadow;
    this.groupDetailTab = groupDetailTab;
    this.groupDetailTagRoot = groupDetailTagRoot;
    this.groupDetailTagRv = groupDetailTagRv;
    this.groupDetailVp = groupDetailVp;
    this.groupIv = groupIv;
    this.groupNotice = groupNotice;
    this.groupNoticeLine = groupNoticeLine;
    this.groupNoticeRoot = groupNoticeRoot;
    this.groupTitle = groupTitle;
    this.groupToolBar = groupToolBar;
    this.joinTv = joinTv;
    this.kindIv = kindIv;
    this.kindNameTv = kindNameTv;
    this.line = line;
    this.numTv = numTv;
    this.publishBtn = publishBtn;
    this.share = share;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent and leaves the root detached; attaching it is up to the caller.
   */
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the optional addView below,
    // because an inflate that attaches returns the parent and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Every failed lookup leaves this block by break, so control reaches the name lookup and throw
    // below with id still set to the view that failed.
    missingId: {
      id = R.id.articleSecondTypeTv;
      // findViewById searches rootView and all of its descendants; the result is cast to the
      // declared type on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of being reported as missing.
      ImageView articleSecondTypeTv = rootView.findViewById(id);
      if (articleSecondTypeTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.groupAppBar;
      AppBarLayout groupAppBar = rootView.findViewById(id);
      if (groupAppBar == null) {
        break missingId;
      }

      id = R.id.groupBack;
      ImageView groupBack = rootView.findViewById(id);
      if (groupBack == null) {
        break missingId;
      }

      id = R.id.groupClubAddTv;
      TextView groupClubAddTv = rootView.findViewById(id);
      if (groupClubAddTv == null) {
        break missingId;
      }

      id = R.id.groupClubLine;
      ImageView groupClubLine = rootView.findViewById(id);
      if (groupClubLine == null) {
        break missingId;
      }

      id = R.id.groupClubRoot;
      LinearLayout groupClubRoot = rootView.findViewById(id);
      if (groupClubRoot == null) {
        break missingId;
      }

      id = R.id.groupClubRv;
      RecyclerView groupClubRv = rootView.findViewById(id);
      if (groupClubRv == null) {
        break missingId;
      }

      id = R.id.groupClubTv;
      TextView groupClubTv = rootView.findViewById(id);
      if (groupClubTv == null) {
        break missingId;
      }

      id = R.id.groupColl;
      CollapsingToolbarLayout groupColl = rootView.findViewById(id);
      if (groupColl == null) {
        break missingId;
      }

      id = R.id.groupDetailMenu;
      LinearLayout groupDetailMenu = rootView.findViewById(id);
      if (groupDetailMenu == null) {
        break missingId;
      }

      id = R.id.groupDetailMenuImg;
      ImageView groupDetailMenuImg = rootView.findViewById(id);
      if (groupDetailMenuImg == null) {
        break missingId;
      }

      id = R.id.groupDetailMenuRoot;
      LinearLayout groupDetailMenuRoot = rootView.findViewById(id);
      if (groupDetailMenuRoot == null) {
        break missingId;
      }

      id = R.id.groupDetailMenuShadow;
      View groupDetailMenuShadow = rootView.findViewById(id);
      if (groupDetailMenuShadow == null) {
        break missingId;
      }

      // The root itself serves as groupDetailRoot; the cast fails if the layout's top view is not
      // a CoordinatorLayout.
      CoordinatorLayout groupDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.groupDetailShadow;
      View groupDetailShadow = rootView.findViewById(id);
      if (groupDetailShadow == null) {
        break missingId;
      }

      id = R.id.groupDetailTab;
      MagicIndicator groupDetailTab = rootView.findViewById(id);
      if (groupDetailTab == null) {
        break missingId;
      }

      id = R.id.groupDetailTagRoot;
      LinearLayout groupDetailTagRoot = rootView.findViewById(id);
      if (groupDetailTagRoot == null) {
        break missingId;
      }

      id = R.id.groupDetailTagRv;
      RecyclerView groupDetailTagRv = rootView.findViewById(id);
      if (groupDetailTagRv == null) {
        break missingId;
      }

      id = R.id.groupDetailVp;
      ViewPager2 groupDetailVp = rootView.findViewById(id);
      if (groupDetailVp == null) {
        break missingId;
      }

      id = R.id.groupIv;
      ImageView groupIv = rootView.findViewById(id);
      if (groupIv == null) {
        break missingId;
      }

      id = R.id.groupNotice;
      TextView groupNotice = rootView.findViewById(id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.groupNoticeLine;
      ImageView groupNoticeLine = rootView.findViewById(id);
      if (groupNoticeLine == null) {
        break missingId;
      }

      id = R.id.groupNoticeRoot;
      LinearLayout groupNoticeRoot = rootView.findViewById(id);
      if (groupNoticeRoot == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.groupToolBar;
      Toolbar groupToolBar = rootView.findViewById(id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.joinTv;
      TextView joinTv = rootView.findViewById(id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.kindIv;
      CircleImageView kindIv = rootView.findViewById(id);
      if (kindIv == null) {
        break missingId;
      }

      id = R.id.kindNameTv;
      TextView kindNameTv = rootView.findViewById(id);
      if (kindNameTv == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here; it is then handed to
      // ViewDividerLineBinding.bind, and any exception from that call propagates out of this
      // method unchanged.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view such as numTv is missing, this
      // nested binding is dropped when the throw happens.
      ViewDividerLineBinding lineBinding = ViewDividerLineBinding.bind(line);

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.publishBtn;
      FloatingActionButton publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing groupDetailRoot; both refer to the same object,
      // so root and groupDetailRoot end up identical.
      return new ActivityGroupDetailBinding((CoordinatorLayout) rootView, articleSecondTypeTv,
          descriptionTv, groupAppBar, groupBack, groupClubAddTv, groupClubLine, groupClubRoot,
          groupClubRv, groupClubTv, groupColl, groupDetailMenu, groupDetailMenuImg,
          groupDetailMenuRoot, groupDetailMenuShadow, groupDetailRoot, groupDetailShadow,
          groupDetailTab, groupDetailTagRoot, groupDetailTagRv, groupDetailVp, groupIv, groupNotice,
          groupNoticeLine, groupNoticeRoot, groupTitle, groupToolBar, joinTv, kindIv, kindNameTv,
          lineBinding, numTv, publishBtn, share);
    }
    // For example, a layout that lacks only share passes every other check, fails on the last one,
    // and the message ends with that id's resource name in package:id/share form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
