/*
 * Gives typed access to the views of the activity_topic_detail layout so callers don't have to
 * look them up by id. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required view by id and passes all of them to the private constructor, which
 * stores them in final fields. The root of the layout must be a CoordinatorLayout, because bind
 * casts it to one and getRoot returns it as that type. Instances come only from inflate or bind,
 * so every field holds a view that was found when the binding was created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Every field is final and set once in the constructor, so a binding always points at the same
 * view objects it was created with; callers read the public fields directly.
 */
public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding, not a View; bind builds it by calling ViewDividerLineBinding.bind on
   * the view with id line, so that binding's views come from the line subtree.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final FloatingActionButton publishBtn;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AppBarLayout topicAppBar;

  @NonNull
  public final TextView topicAttNumber;

  @NonNull
  public final TextView topicAttTv;

  @NonNull
  public final CircleImageView topicAvatar;

  @NonNull
  public final ImageView topicBack;

  @NonNull
  public final TextView topicClubAddTv;

  @NonNull
  public final ImageView topicClubLine;

  @NonNull
  public final LinearLayout topicClubRoot;

  @NonNull
  public final RecyclerView topicClubRv;

  @NonNull
  public final TextView topicClubTv;

  @NonNull
  public final CollapsingToolbarLayout topicColl;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final LinearLayout topicDetailMenu;

  @NonNull
  public final ImageView topicDetailMenuImg;

  @NonNull
  public final LinearLayout topicDetailMenuRoot;

  @NonNull
  public final View topicDetailMenuShadow;

  /**
   * Refers to the same object as rootView; bind fills it with the cast root view instead of
   * looking up an id.
   */
  @NonNull
  public final CoordinatorLayout topicDetailRoot;

  @NonNull
  public final View topicDetailShadow;

  @NonNull
  public final MagicIndicator topicDetailTab;

  @NonNull
  public final LinearLayout topicDetailTagRoot;

  @NonNull
  public final RecyclerView topicDetailTagRv;

  @NonNull
  public final ViewPager2 topicDetailVp;

  @NonNull
  public final ConstraintLayout topicDetailVpRoot;

  @NonNull
  public final ImageView topicIv;

  @NonNull
  public final TextView topicNotice;

  @NonNull
  public final ImageView topicNoticeLine;

  @NonNull
  public final LinearLayout topicNoticeRoot;

  @NonNull
  public final TextView topicRealName;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final Toolbar topicToolBar;

  private ActivityTopicDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewDividerLineBinding line, @NonNull FloatingActionButton publishBtn,
      @NonNull ImageView share, @NonNull AppBarLayout topicAppBar,
      @NonNull TextView topicAttNumber, @NonNull TextView topicAttTv,
      @NonNull CircleImageView topicAvatar, @NonNull ImageView topicBack,
      @NonNull TextView topicClubAddTv, @NonNull ImageView topicClubLine,
      @NonNull LinearLayout topicClubRoot, @NonNull RecyclerView topicClubRv,
      @NonNull TextView topicClubTv, @NonNull CollapsingToolbarLayout topicColl,
      @NonNull TextView topicContent, @NonNull LinearLayout topicDetailMenu,
      @NonNull ImageView topicDetailMenuImg, @NonNull LinearLayout topicDetailMenuRoot,
      @NonNull View topicDetailMenuShadow, @NonNull CoordinatorLayout topicDetailRoot,
      @NonNull View topicDetailShadow, @NonNull MagicIndicator topicDetailTab,
      @NonNull LinearLayout topicDetailTagRoot, @NonNull RecyclerView topicDetailTagRv,
      @NonNull ViewPager2 topicDetailVp, @NonNull ConstraintLayout topicDetailVpRoot,
      @NonNull ImageView topicIv, @NonNull TextView topicNotice, @NonNull ImageView topicNoticeLine,
      @NonNull LinearLayout topicNoticeRoot, @NonNull TextView topicRealName,
      @NonNull TextView topicTitle, @NonNull Toolbar topicToolBar) {
    // Each parameter goes to the field of the same name; the first one becomes the private root.
    this.rootView = rootView;
    this.line = line;
    this.publishBtn = publishBtn;
    this.share = share;
    this.topicAppBar = topicAppBar;
    this.topicAttNumber = topicAttNumber;
    this.topicAttTv = topicAttTv;
    this.topicAvatar = topicAvatar;
    this.topicBack = topicBack;
    this.topicClubAddTv = topicClubAddTv;
    this.topicClubLine = topicClubLine;
    this.topicClubRoot = topicClubRoot;
    this.topicClubRv = topicClubRv;
    this.topicClubTv = topicClubTv;
    this.topicColl = topicColl;
    this.topicContent = topicContent;
    this.topicDetailMenu = topicDetailMenu;
    this.topicDetailMenuImg = topicDetailMenuImg;
    this.topicDetailMenuRoot = topicDetailMenuRoot;
    this.topicDetailMenuShadow = topicDetailMenuShadow;
    this.topicDetailRoot = topicDetailRoot;
    this.topicDetailShadow = topicDetailShadow;
    this.topicDetailTab = topicDetailTab;
    this.topicDetailTagRoot = topicDetailTagRoot;
    this.topicDetailTagRv = topicDetailTagRv;
    this.topicDetailVp = topicDetailVp;
    this.topicDetailVpRoot = topicDetailVpRoot;
    this.topicIv = topicIv;
    this.topicNotice = topicNotice;
    this.topicNoticeLine = topicNoticeLine;
    this.topicNoticeRoot = topicNoticeRoot;
    this.topicRealName = topicRealName;
    this.topicTitle = topicTitle;
    this.topicToolBar = topicToolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object as topicDetailRoot, the root that inflate or bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout parameters
    // against, and nothing is attached; the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root and not
    // the parent; a non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    // Attaching by hand keeps getRoot pointing at the layout root; if attachToParent is true while
    // parent is null, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach changes nothing for the lookups, because findViewById
    // searches only the root and the views under it.
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A break from this labeled block skips the constructor call and lands on the exception below,
    // with id still holding the id of the view that was not found.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found; any failure inside
      // ViewDividerLineBinding.bind raises that method's own exception rather than the
      // missing-view message here.
      ViewDividerLineBinding lineBinding = ViewDividerLineBinding.bind(line);

      id = R.id.publishBtn;
      // findViewById returns its generic type through an unchecked cast, so a view with this id
      // but of another class throws a ClassCastException on this assignment instead of taking the
      // missing-view path.
      FloatingActionButton publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.topicAppBar;
      AppBarLayout topicAppBar = rootView.findViewById(id);
      if (topicAppBar == null) {
        break missingId;
      }

      id = R.id.topicAttNumber;
      TextView topicAttNumber = rootView.findViewById(id);
      if (topicAttNumber == null) {
        break missingId;
      }

      id = R.id.topicAttTv;
      TextView topicAttTv = rootView.findViewById(id);
      if (topicAttTv == null) {
        break missingId;
      }

      id = R.id.topicAvatar;
      CircleImageView topicAvatar = rootView.findViewById(id);
      if (topicAvatar == null) {
        break missingId;
      }

      id = R.id.topicBack;
      ImageView topicBack = rootView.findViewById(id);
      if (topicBack == null) {
        break missingId;
      }

      id = R.id.topicClubAddTv;
      TextView topicClubAddTv = rootView.findViewById(id);
      if (topicClubAddTv == null) {
        break missingId;
      }

      id = R.id.topicClubLine;
      ImageView topicClubLine = rootView.findViewById(id);
      if (topicClubLine == null) {
        break missingId;
      }

      id = R.id.topicClubRoot;
      LinearLayout topicClubRoot = rootView.findViewById(id);
      if (topicClubRoot == null) {
        break missingId;
      }

      id = R.id.topicClubRv;
      RecyclerView topicClubRv = rootView.findViewById(id);
      if (topicClubRv == null) {
        break missingId;
      }

      // For example, if topicClubTv is absent, id is R.id.topicClubTv when the break runs, so the
      // exception names topicClubTv even if later views are missing too.
      id = R.id.topicClubTv;
      TextView topicClubTv = rootView.findViewById(id);
      if (topicClubTv == null) {
        break missingId;
      }

      id = R.id.topicColl;
      CollapsingToolbarLayout topicColl = rootView.findViewById(id);
      if (topicColl == null) {
        break missingId;
      }

      id = R.id.topicContent;
      TextView topicContent = rootView.findViewById(id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topicDetailMenu;
      LinearLayout topicDetailMenu = rootView.findViewById(id);
      if (topicDetailMenu == null) {
        break missingId;
      }

      id = R.id.topicDetailMenuImg;
      ImageView topicDetailMenuImg = rootView.findViewById(id);
      if (topicDetailMenuImg == null) {
        break missingId;
      }

      id = R.id.topicDetailMenuRoot;
      LinearLayout topicDetailMenuRoot = rootView.findViewById(id);
      if (topicDetailMenuRoot == null) {
        break missingId;
      }

      id = R.id.topicDetailMenuShadow;
      View topicDetailMenuShadow = rootView.findViewById(id);
      if (topicDetailMenuShadow == null) {
        break missingId;
      }

      // The cast needs no lookup and can't yield null; it throws a ClassCastException if the root
      // is not a CoordinatorLayout. It runs only after the nineteen lookups above succeed, so a
      // missing earlier view is reported first.
      CoordinatorLayout topicDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.topicDetailShadow;
      View topicDetailShadow = rootView.findViewById(id);
      if (topicDetailShadow == null) {
        break missingId;
      }

      id = R.id.topicDetailTab;
      MagicIndicator topicDetailTab = rootView.findViewById(id);
      if (topicDetailTab == null) {
        break missingId;
      }

      id = R.id.topicDetailTagRoot;
      LinearLayout topicDetailTagRoot = rootView.findViewById(id);
      if (topicDetailTagRoot == null) {
        break missingId;
      }

      id = R.id.topicDetailTagRv;
      RecyclerView topicDetailTagRv = rootView.findViewById(id);
      if (topicDetailTagRv == null) {
        break missingId;
      }

      id = R.id.topicDetailVp;
      ViewPager2 topicDetailVp = rootView.findViewById(id);
      if (topicDetailVp == null) {
        break missingId;
      }

      id = R.id.topicDetailVpRoot;
      ConstraintLayout topicDetailVpRoot = rootView.findViewById(id);
      if (topicDetailVpRoot == null) {
        break missingId;
      }

      id = R.id.topicIv;
      ImageView topicIv = rootView.findViewById(id);
      if (topicIv == null) {
        break missingId;
      }

      id = R.id.topicNotice;
      TextView topicNotice = rootView.findViewById(id);
      if (topicNotice == null) {
        break missingId;
      }

      id = R.id.topicNoticeLine;
      ImageView topicNoticeLine = rootView.findViewById(id);
      if (topicNoticeLine == null) {
        break missingId;
      }

      id = R.id.topicNoticeRoot;
      LinearLayout topicNoticeRoot = rootView.findViewById(id);
      if (topicNoticeRoot == null) {
        break missingId;
      }

      id = R.id.topicRealName;
      TextView topicRealName = rootView.findViewById(id);
      if (topicRealName == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topicToolBar;
      Toolbar topicToolBar = rootView.findViewById(id);
      if (topicToolBar == null) {
        break missingId;
      }

      // topicDetailRoot is passed twice, once as the private root and once as the public field, so
      // getRoot and topicDetailRoot return the same object.
      return new ActivityTopicDetailBinding(topicDetailRoot, lineBinding,
          publishBtn, share, topicAppBar, topicAttNumber, topicAttTv, topicAvatar, topicBack,
          topicClubAddTv, topicClubLine, topicClubRoot, topicClubRv, topicClubTv, topicColl,
          topicContent, topicDetailMenu, topicDetailMenuImg, topicDetailMenuRoot,
          topicDetailMenuShadow, topicDetailRoot, topicDetailShadow, topicDetailTab,
          topicDetailTagRoot, topicDetailTagRv, topicDetailVp, topicDetailVpRoot, topicIv,
          topicNotice, topicNoticeLine, topicNoticeRoot, topicRealName, topicTitle, topicToolBar);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.zalreren.discover:id/share". getResourceName throws Resources.NotFoundException if the
    // id is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers catching some other exception type will not see
    // it. With topicTitle missing, the message reads "Missing required view with ID: " followed by
    // the full name of the topicTitle id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
