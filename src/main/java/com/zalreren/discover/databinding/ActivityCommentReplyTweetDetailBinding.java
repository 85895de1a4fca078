/*
 * Gives typed, null-checked access to the views of the activity_comment_reply_tweet_detail layout,
 * so callers use fields instead of repeated id lookups. An instance comes from one of two paths:
 * inflate builds the tree from the layout resource and passes its root to bind, or bind is called
 * directly on an existing tree. bind looks up each id in turn and turns the two views that stand
 * for nested layouts into their own binding objects. It then hands everything to the private
 * constructor, which only stores it. If any id is not found, bind throws instead of returning, so
 * a binding that exists never has a null field.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.common.databinding.LayoutPostEmbodyBinding;
import com.zalreren.common.databinding.ViewDetailTitleBarBinding;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from; binding a different or re-inflated tree needs a new bind call.
 */
public final class ActivityCommentReplyTweetDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the tree root to that type; it stays private and is
   * read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView attentionAtt;

  @NonNull
  public final LinearLayout attentionAttInfoRoot;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final RelativeLayout badgeRl;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button commentBtn;

  @NonNull
  public final EmojiEditText commentEt;

  @NonNull
  public final ImageView creatorIv;

  @NonNull
  public final CoordinatorLayout csl;

  @NonNull
  public final RelativeLayout dyBar;

  /**
   * Holds a ViewDetailTitleBarBinding that bind built from the view with id dyBar1, not that view
   * itself; code that needs the view reaches it through this nested binding.
   */
  @NonNull
  public final ViewDetailTitleBarBinding dyBar1;

  @NonNull
  public final CircleImageView dyCiv;

  @NonNull
  public final ExpandableTextView dyContentTv;

  @NonNull
  public final TextView dyDateTv;

  @NonNull
  public final ImageNice9Layout dyImgLayout;

  @NonNull
  public final TextView dyNameTv;

  @NonNull
  public final MagicIndicator dyTab;

  @NonNull
  public final RecyclerView dyTopicRv;

  @NonNull
  public final LinearLayout dyVideoAuditFailLl;

  @NonNull
  public final TextView dyVideoCount;

  @NonNull
  public final ImageView dyVideoCover;

  @NonNull
  public final CardView dyVideoRoot;

  @NonNull
  public final TextView dyVideoTime;

  @NonNull
  public final ViewPager2 dyVp;

  @NonNull
  public final ImageView dynamicSystemIv;

  /**
   * Like dyBar1, this is a nested LayoutPostEmbodyBinding built from the view with id embodyCl
   * rather than the view.
   */
  @NonNull
  public final LayoutPostEmbodyBinding embodyCl;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final ImageView localIv;

  @NonNull
  public final TextView localTv;

  /**
   * Declared as plain View, so only base View calls work on it without a cast.
   */
  @NonNull
  public final View locationView;

  @NonNull
  public final ImageView lvIv;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final LinearLayout repostLayout;

  @NonNull
  public final TextView rewardDesTv;

  @NonNull
  public final LinearLayout rewardLl;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Private so that instances come only from bind, which has null-checked every argument first;
   * the constructor itself checks nothing. Arguments are matched by position, and many share a
   * type, such as the TextView and ImageView parameters. Swapping two of them in the call in bind
   * would still compile but wire fields to the wrong views.
   */
  private ActivityCommentReplyTweetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView attentionAtt,
      @NonNull LinearLayout attentionAttInfoRoot, @NonNull ImageView backIv,
      @NonNull ImageView badgeIv, @NonNull RelativeLayout badgeRl, @NonNull TextView badgeTv,
      @NonNull LinearLayout bottomLayout, @NonNull Button commentBtn,
      @NonNull EmojiEditText commentEt, @NonNull ImageView creatorIv,
      @NonNull CoordinatorLayout csl, @NonNull RelativeLayout dyBar,
      @NonNull ViewDetailTitleBarBinding dyBar1, @NonNull CircleImageView dyCiv,
      @NonNull ExpandableTextView dyContentTv, @NonNull TextView dyDateTv,
      @NonNull ImageNice9Layout dyImgLayout, @NonNull TextView dyNameTv,
      @NonNull MagicIndicator dyTab, @NonNull RecyclerView dyTopicRv,
      @NonNull LinearLayout dyVideoAuditFailLl, @NonNull TextView dyVideoCount,
      @NonNull ImageView dyVideoCover, @NonNull CardView dyVideoRoot, @NonNull TextView dyVideoTime,
      @NonNull ViewPager2 dyVp, @NonNull ImageView dynamicSystemIv,
      @NonNull LayoutPostEmbodyBinding embodyCl, @NonNull EmojiView emojiView,
      @NonNull ImageView localIv, @NonNull TextView localTv, @NonNull View locationView,
      @NonNull ImageView lvIv, @NonNull KeyboardLayout panelRoot,
      @NonNull LinearLayout repostLayout, @NonNull TextView rewardDesTv,
      @NonNull LinearLayout rewardLl, @NonNull TextView rewardTv, @NonNull TextView scanTv,
      @NonNull ImageView switchIv, @NonNull LinearLayout switchLl) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.attentionAtt = attentionAtt;
    this.attentionAttInfoRoot = attentionAttInfoRoot;
    this.backIv = backIv;
    this.badgeIv = badgeIv;
    this.badgeRl = badgeRl;
    this.badgeTv = badgeTv;
    this.bottomLayout = bottomLayout;
    this.commentBtn = commentBtn;
    this.commentEt = commentEt;
    this.creatorIv = creatorIv;
    this.csl = csl;
    this.dyBar = dyBar;
    this.dyBar1 = dyBar1;
    this.dyCiv = dyCiv;
    this.dyContentTv = dyContentTv;
    this.dyDateTv = dyDateTv;
    this.dyImgLayout = dyImgLayout;
    this.dyNameTv = dyNameTv;
    this.dyTab = dyTab;
    this.dyTopicRv = dyTopicRv;
    this.dyVideoAuditFailLl = dyVideoAuditFailLl;
    this.dyVideoCount = dyVideoCount;
    this.dyVideoCover = dyVideoCover;
    this.dyVideoRoot = dyVideoRoot;
    this.dyVideoTime = dyVideoTime;
    this.dyVp = dyVp;
    this.dynamicSystemIv = dynamicSystemIv;
    this.embodyCl = embodyCl;
    this.emojiView = emojiView;
    this.localIv = localIv;
    this.localTv = localTv;
    this.locationView = locationView;
    this.lvIv = lvIv;
    this.panelRoot = panelRoot;
    this.repostLayout = repostLayout;
    this.rewardDesTv = rewardDesTv;
    this.rewardLl = rewardLl;
    this.rewardTv = rewardTv;
    this.scanTv = scanTv;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast;
   * it is the same object that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build the root's layout params from, and the
   * returned tree is not attached anywhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityCommentReplyTweetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs; with true it would return parent instead. When a parent is given, it is still used to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.activity_comment_reply_tweet_detail, parent, false);
    // Attaching is done by hand instead, which requires a non-null parent whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and which contains every id below; views with
   * other ids are ignored. Lookups run in the fixed order of the fields, and nothing is
   * constructed until all of them succeed.
   */
  @NonNull
  public static ActivityCommentReplyTweetDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that it still names the failing view after a break.
      // Example: if appBar through commentBtn are all found but commentEt is not, the block is
      // left with id equal to R.id.commentEt, and the exception message ends with the resource
      // name for commentEt.
      id = R.id.appBar;
      // findViewById searches rootView and all of its descendants; if the same id occurs more than
      // once in the tree, whichever match the search reaches first is used.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attentionAtt;
      TextView attentionAtt = rootView.findViewById(id);
      if (attentionAtt == null) {
        break missingId;
      }

      id = R.id.attentionAttInfoRoot;
      LinearLayout attentionAttInfoRoot = rootView.findViewById(id);
      if (attentionAttInfoRoot == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.badgeIv;
      ImageView badgeIv = rootView.findViewById(id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.badgeRl;
      RelativeLayout badgeRl = rootView.findViewById(id);
      if (badgeRl == null) {
        break missingId;
      }

      id = R.id.badgeTv;
      TextView badgeTv = rootView.findViewById(id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      Button commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentEt;
      EmojiEditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.creatorIv;
      ImageView creatorIv = rootView.findViewById(id);
      if (creatorIv == null) {
        break missingId;
      }

      id = R.id.csl;
      CoordinatorLayout csl = rootView.findViewById(id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.dyBar;
      RelativeLayout dyBar = rootView.findViewById(id);
      if (dyBar == null) {
        break missingId;
      }

      id = R.id.dyBar1;
      // Kept as a plain View because the field stores the nested binding, not this view.
      View dyBar1 = rootView.findViewById(id);
      if (dyBar1 == null) {
        break missingId;
      }
      // Built straight after the null check and before the remaining lookups, from the subtree
      // rooted at the found view.
      ViewDetailTitleBarBinding dyBar1Binding = ViewDetailTitleBarBinding.bind(dyBar1);

      id = R.id.dyCiv;
      CircleImageView dyCiv = rootView.findViewById(id);
      if (dyCiv == null) {
        break missingId;
      }

      id = R.id.dyContentTv;
      ExpandableTextView dyContentTv = rootView.findViewById(id);
      if (dyContentTv == null) {
        break missingId;
      }

      id = R.id.dyDateTv;
      TextView dyDateTv = rootView.findViewById(id);
      if (dyDateTv == null) {
        break missingId;
      }

      id = R.id.dyImgLayout;
      ImageNice9Layout dyImgLayout = rootView.findViewById(id);
      if (dyImgLayout == null) {
        break missingId;
      }

      id = R.id.dyNameTv;
      TextView dyNameTv = rootView.findViewById(id);
      if (dyNameTv == null) {
        break missingId;
      }

      id = R.id.dyTab;
      MagicIndicator dyTab = rootView.findViewById(id);
      if (dyTab == null) {
        break missingId;
      }

      id = R.id.dyTopicRv;
      RecyclerView dyTopicRv = rootView.findViewById(id);
      if (dyTopicRv == null) {
        break missingId;
      }

      id = R.id.dyVideoAuditFailLl;
      LinearLayout dyVideoAuditFailLl = rootView.findViewById(id);
      if (dyVideoAuditFailLl == null) {
        break missingId;
      }

      id = R.id.dyVideoCount;
      TextView dyVideoCount = rootView.findViewById(id);
      if (dyVideoCount == null) {
        break missingId;
      }

      id = R.id.dyVideoCover;
      ImageView dyVideoCover = rootView.findViewById(id);
      if (dyVideoCover == null) {
        break missingId;
      }

      id = R.id.dyVideoRoot;
      CardView dyVideoRoot = rootView.findViewById(id);
      if (dyVideoRoot == null) {
        break missingId;
      }

      id = R.id.dyVideoTime;
      TextView dyVideoTime = rootView.findViewById(id);
      if (dyVideoTime == null) {
        break missingId;
      }

      id = R.id.dyVp;
      ViewPager2 dyVp = rootView.findViewById(id);
      if (dyVp == null) {
        break missingId;
      }

      id = R.id.dynamicSystemIv;
      ImageView dynamicSystemIv = rootView.findViewById(id);
      if (dynamicSystemIv == null) {
        break missingId;
      }

      id = R.id.embodyCl;
      View embodyCl = rootView.findViewById(id);
      if (embodyCl == null) {
        break missingId;
      }
      // Same pattern as dyBar1Binding: the found view is wrapped in its own binding before the
      // next lookup.
      LayoutPostEmbodyBinding embodyClBinding = LayoutPostEmbodyBinding.bind(embodyCl);

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.localIv;
      ImageView localIv = rootView.findViewById(id);
      if (localIv == null) {
        break missingId;
      }

      id = R.id.localTv;
      TextView localTv = rootView.findViewById(id);
      if (localTv == null) {
        break missingId;
      }

      id = R.id.locationView;
      View locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.lvIv;
      ImageView lvIv = rootView.findViewById(id);
      if (lvIv == null) {
        break missingId;
      }

      id = R.id.panelRoot;
      KeyboardLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.repostLayout;
      LinearLayout repostLayout = rootView.findViewById(id);
      if (repostLayout == null) {
        break missingId;
      }

      id = R.id.rewardDesTv;
      TextView rewardDesTv = rootView.findViewById(id);
      if (rewardDesTv == null) {
        break missingId;
      }

      id = R.id.rewardLl;
      LinearLayout rewardLl = rootView.findViewById(id);
      if (rewardLl == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.scanTv;
      TextView scanTv = rootView.findViewById(id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.switchLl;
      LinearLayout switchLl = rootView.findViewById(id);
      if (switchLl == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView is cast only here, so a tree
      // whose root is not a LinearLayout passes all id checks and then fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityCommentReplyTweetDetailBinding((LinearLayout) rootView, appBar,
          attentionAtt, attentionAttInfoRoot, backIv, badgeIv, badgeRl, badgeTv, bottomLayout,
          commentBtn, commentEt, creatorIv, csl, dyBar, dyBar1Binding, dyCiv, dyContentTv, dyDateTv,
          dyImgLayout, dyNameTv, dyTab, dyTopicRv, dyVideoAuditFailLl, dyVideoCount, dyVideoCover,
          dyVideoRoot, dyVideoTime, dyVp, dynamicSystemIv, embodyClBinding, emojiView, localIv,
          localTv, locationView, lvIv, panelRoot, repostLayout, rewardDesTv, rewardLl, rewardTv,
          scanTv, switchIv, switchLl);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable; an id unknown to these resources would
    // make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, and the views found before the miss are left in the tree
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
