/*
 * Wraps the inflated activity_tweet_detail layout in an object whose final fields hold its views,
 * so callers reach each view without their own lookups. Both inflate methods inflate the layout
 * and then hand its root to bind. bind resolves every id in a fixed order, casts the root to
 * LinearLayout and passes all results to the private constructor. bind is also the entry point
 * when the view tree already exists. Two fields, dyTitleBar and embodyCl, hold nested bindings
 * built from subviews rather than views, and nothing changes after construction.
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
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null once built, since bind returns nothing when any lookup fails.
 */
public final class ActivityTweetDetailBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root view to that class. A layout whose root is
   * another class fails at that cast with ClassCastException rather than at a lookup.
   */
  @NonNull
  private final LinearLayout root;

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
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final ImageView creatorIv;

  @NonNull
  public final CoordinatorLayout csl;

  @NonNull
  public final Button detailRecommendBtn;

  @NonNull
  public final RelativeLayout dyBar;

  /**
   * Not a view but a nested binding, which bind builds by passing the view with id dyBar1 to
   * ViewDetailTitleBarBinding.bind. The title bar's own views are reached through that object.
   */
  @NonNull
  public final ViewDetailTitleBarBinding dyTitleBar;

  @NonNull
  public final CustomAvatarImageView dyCiv;

  @NonNull
  public final LinearLayout dyCommentSortLl;

  @NonNull
  public final TextView dyCommentSortTv;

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
   * Also a nested binding, built by LayoutPostEmbodyBinding.bind from the view with id embodyCl.
   * Unlike dyTitleBar, here the field name matches the id.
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
   * Typed as plain View, so anything beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View locationView;

  @NonNull
  public final ImageView lvIv;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final LinearLayout praiseLl;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final EmojiEditText recommendEt;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final LinearLayout recommendLl;

  @NonNull
  public final TextView recommendTv;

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
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareLl;

  /**
   * Filled from the view with id shareLl1, so searching the layout for this field's name finds
   * nothing. Change the id and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout shareLlSecond;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Stores its arguments and does no other work. Argument order must match the call in bind
   * exactly; many parameters share a type, so two swapped arguments would still compile and
   * silently bind the wrong views.
   */
  private ActivityTweetDetailBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBar,
      @NonNull TextView attentionAtt, @NonNull LinearLayout attentionAttInfoRoot,
      @NonNull ImageView backIv, @NonNull ImageView badgeIv, @NonNull RelativeLayout badgeRl,
      @NonNull TextView badgeTv, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomLl, @NonNull ImageView collectIv,
      @NonNull LinearLayout collectLl, @NonNull TextView collectTv, @NonNull ImageView creatorIv,
      @NonNull CoordinatorLayout csl, @NonNull Button detailRecommendBtn,
      @NonNull RelativeLayout dyBar, @NonNull ViewDetailTitleBarBinding dyTitleBar,
      @NonNull CustomAvatarImageView dyCiv, @NonNull LinearLayout dyCommentSortLl,
      @NonNull TextView dyCommentSortTv, @NonNull ExpandableTextView dyContentTv,
      @NonNull TextView dyDateTv, @NonNull ImageNice9Layout dyImgLayout,
      @NonNull TextView dyNameTv, @NonNull MagicIndicator dyTab, @NonNull RecyclerView dyTopicRv,
      @NonNull LinearLayout dyVideoAuditFailLl, @NonNull TextView dyVideoCount,
      @NonNull ImageView dyVideoCover, @NonNull CardView dyVideoRoot, @NonNull TextView dyVideoTime,
      @NonNull ViewPager2 dyVp, @NonNull ImageView dynamicSystemIv,
      @NonNull LayoutPostEmbodyBinding embodyCl, @NonNull EmojiView emojiView,
      @NonNull ImageView localIv, @NonNull TextView localTv, @NonNull View locationView,
      @NonNull ImageView lvIv, @NonNull KeyboardLayout panelRoot, @NonNull ImageView praiseIv,
      @NonNull LinearLayout praiseLl, @NonNull TextView praiseTv,
      @NonNull EmojiEditText recommendEt, @NonNull ImageView recommendIv,
      @NonNull LinearLayout recommendLl, @NonNull TextView recommendTv,
      @NonNull LinearLayout repostLayout, @NonNull TextView rewardDesTv,
      @NonNull LinearLayout rewardLl, @NonNull TextView rewardTv, @NonNull TextView scanTv,
      @NonNull ImageView shareIv, @NonNull LinearLayout shareLl,
      @NonNull LinearLayout shareLlSecond, @NonNull TextView shareTv,
      @NonNull ImageView switchIv, @NonNull LinearLayout switchLl) {
    this.root = root;
    this.appBar = appBar;
    this.attentionAtt = attentionAtt;
    this.attentionAttInfoRoot = attentionAttInfoRoot;
    this.backIv = backIv;
    this.badgeIv = badgeIv;
    this.badgeRl = badgeRl;
    this.badgeTv = badgeTv;
    this.bottomLayout = bottomLayout;
    this.bottomLl = bottomLl;
    this.collectIv = collectIv;
    this.collectLl = collectLl;
    this.collectTv = collectTv;
    this.creatorIv = creatorIv;
    this.csl = csl;
    this.detailRecommendBtn = detailRecommendBtn;
    this.dyBar = dyBar;
    this.dyTitleBar = dyTitleBar;
    this.dyCiv = dyCiv;
    this.dyCommentSortLl = dyCommentSortLl;
    this.dyCommentSortTv = dyCommentSortTv;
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
    this.praiseIv = praiseIv;
    this.praiseLl = praiseLl;
    this.praiseTv = praiseTv;
    this.recommendEt = recommendEt;
    this.recommendIv = recommendIv;
    this.recommendLl = recommendLl;
    this.recommendTv = recommendTv;
    this.repostLayout = repostLayout;
    this.rewardDesTv = rewardDesTv;
    this.rewardLl = rewardLl;
    this.rewardTv = rewardTv;
    this.scanTv = scanTv;
    this.shareIv = shareIv;
    this.shareLl = shareLl;
    this.shareLlSecond = shareLlSecond;
    this.shareTv = shareTv;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  /**
   * Returns the LinearLayout that bind received, the one to pass to setContentView or add to a
   * hierarchy. Repeated calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent. The
   * caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. With true, inflate would return parent instead of the layout's root, so
    // attaching is done separately below and the root itself reaches bind.
    View root = inflater.inflate(R.layout.activity_tweet_detail, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent, using the layout params made during inflation.
      parent.addView(root);
    }
    // Runs after addView, so if bind throws, root is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that already contains this layout, such as one inflated elsewhere. Each
   * id is searched with findViewById from rootView downward, and the first null stops the search.
   */
  @NonNull
  public static ActivityTweetDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block exists only as a break target. Every successful path returns from inside
    // it, so reaching the code after the block means id holds the missing view's id. For example,
    // if badgeRl is absent, the block exits with id equal to R.id.badgeRl, and no lookup after it
    // runs.
    missingId: {
      id = R.id.appBar;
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

      id = R.id.bottomLl;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectLl;
      LinearLayout collectLl = rootView.findViewById(id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = rootView.findViewById(id);
      if (collectTv == null) {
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

      id = R.id.detailRecommendBtn;
      Button detailRecommendBtn = rootView.findViewById(id);
      if (detailRecommendBtn == null) {
        break missingId;
      }

      id = R.id.dyBar;
      RelativeLayout dyBar = rootView.findViewById(id);
      if (dyBar == null) {
        break missingId;
      }

      // The title bar is found under id dyBar1, not dyTitleBar. The raw View is kept only long
      // enough to build the nested binding below.
      id = R.id.dyBar1;
      View dyBar1 = rootView.findViewById(id);
      if (dyBar1 == null) {
        break missingId;
      }
      // Built as soon as its host view is found. If this call throws, the ids after it in this
      // method are never checked.
      ViewDetailTitleBarBinding binding_dyTitleBar = ViewDetailTitleBarBinding.bind(dyBar1);

      id = R.id.dyCiv;
      CustomAvatarImageView dyCiv = rootView.findViewById(id);
      if (dyCiv == null) {
        break missingId;
      }

      id = R.id.dyCommentSortLl;
      LinearLayout dyCommentSortLl = rootView.findViewById(id);
      if (dyCommentSortLl == null) {
        break missingId;
      }

      id = R.id.dyCommentSortTv;
      TextView dyCommentSortTv = rootView.findViewById(id);
      if (dyCommentSortTv == null) {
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
      // Same pattern as the title bar: the host view is checked for null first, then wrapped, and
      // only the wrapper is kept.
      LayoutPostEmbodyBinding binding_embodyCl = LayoutPostEmbodyBinding.bind(embodyCl);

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

      id = R.id.praiseIv;
      ImageView praiseIv = rootView.findViewById(id);
      if (praiseIv == null) {
        break missingId;
      }

      id = R.id.praiseLl;
      LinearLayout praiseLl = rootView.findViewById(id);
      if (praiseLl == null) {
        break missingId;
      }

      id = R.id.praiseTv;
      TextView praiseTv = rootView.findViewById(id);
      if (praiseTv == null) {
        break missingId;
      }

      id = R.id.recommendEt;
      EmojiEditText recommendEt = rootView.findViewById(id);
      if (recommendEt == null) {
        break missingId;
      }

      id = R.id.recommendIv;
      ImageView recommendIv = rootView.findViewById(id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommendLl;
      LinearLayout recommendLl = rootView.findViewById(id);
      if (recommendLl == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = rootView.findViewById(id);
      if (recommendTv == null) {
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

      id = R.id.shareIv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shareLl;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      // Id and variable name differ here; the value becomes shareLlSecond in the constructor call.
      id = R.id.shareLl1;
      LinearLayout shareLlSecond = rootView.findViewById(id);
      if (shareLlSecond == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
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

      // The cast comes after every lookup has passed. A root of another class therefore fails here
      // with ClassCastException, not with the NullPointerException below. The two nested bindings
      // take the places of their host views in the argument list.
      return new ActivityTweetDetailBinding((LinearLayout) rootView, appBar, attentionAtt,
          attentionAttInfoRoot, backIv, badgeIv, badgeRl, badgeTv, bottomLayout, bottomLl, collectIv,
          collectLl, collectTv, creatorIv, csl, detailRecommendBtn, dyBar, binding_dyTitleBar,
          dyCiv, dyCommentSortLl, dyCommentSortTv, dyContentTv, dyDateTv, dyImgLayout, dyNameTv,
          dyTab, dyTopicRv, dyVideoAuditFailLl, dyVideoCount, dyVideoCover, dyVideoRoot, dyVideoTime,
          dyVp, dynamicSystemIv, binding_embodyCl, emojiView, localIv, localTv, locationView, lvIv,
          panelRoot, praiseIv, praiseLl, praiseTv, recommendEt, recommendIv, recommendLl, recommendTv,
          repostLayout, rewardDesTv, rewardLl, rewardTv, scanTv, shareIv, shareLl, shareLlSecond,
          shareTv, switchIv, switchLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. Only the first missing id is reported, even
    // when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
