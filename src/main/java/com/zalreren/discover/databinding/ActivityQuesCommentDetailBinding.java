/*
 * Binds the views of the activity_ques_comment_detail layout to typed final fields, so callers
 * reach each child without repeated lookups. Callers either use an inflate method, which builds
 * the view tree and hands its root to bind, or call bind directly on a tree they already hold.
 * bind looks up every required id under that root in turn. Only when all of them are present does
 * it pass them to the private constructor in one step. The first absent id stops the search and is
 * reported in a NullPointerException, and the resulting object only holds references.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, since the constructor is private, so every field holds a non-null
 * view that was found under one and the same root.
 */
public final class ActivityQuesCommentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to LinearLayout, so
   * a tree whose root is another type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionAtt;

  @NonNull
  public final LinearLayout attentionAttInfoRoot;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomAvatarImageView commentCiv;

  @NonNull
  public final LinearLayout commentContentLl;

  @NonNull
  public final ExpandableTextView commentContentTv;

  @NonNull
  public final ImageView commentPraiseIv;

  @NonNull
  public final LinearLayout commentPraiseLl;

  @NonNull
  public final TextView commentPraiseTv;

  @NonNull
  public final ImageView creator1Iv;

  @NonNull
  public final ImageView creatorIv;

  @NonNull
  public final LinearLayout creatorLl;

  @NonNull
  public final TextView creatorTv;

  @NonNull
  public final CoordinatorLayout csl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout descLl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ExpandableTextView postTitle;

  @NonNull
  public final TextView proNameTv;

  /**
   * Holds the same object as rootView. bind takes it from the root itself instead of searching by
   * id, so it needs no null check.
   */
  @NonNull
  public final LinearLayout quesDetailRoot;

  @NonNull
  public final Button recommendBtn;

  @NonNull
  public final EmojiEditText recommendEt;

  @NonNull
  public final TextView rewardDesTv;

  @NonNull
  public final LinearLayout rewardLl;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final LinearLayout siftLl;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only stores references and checks nothing, relying on bind to have rejected nulls. Many
   * parameters share a type (LinearLayout, TextView, ImageView), so a swapped argument in the call
   * from bind would still compile and silently bind the wrong view to a field.
   */
  private ActivityQuesCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attentionAtt, @NonNull LinearLayout attentionAttInfoRoot,
      @NonNull TitleBar bar, @NonNull LinearLayout bottomLayout,
      @NonNull CustomAvatarImageView commentCiv, @NonNull LinearLayout commentContentLl,
      @NonNull ExpandableTextView commentContentTv, @NonNull ImageView commentPraiseIv,
      @NonNull LinearLayout commentPraiseLl, @NonNull TextView commentPraiseTv,
      @NonNull ImageView creator1Iv, @NonNull ImageView creatorIv, @NonNull LinearLayout creatorLl,
      @NonNull TextView creatorTv, @NonNull CoordinatorLayout csl, @NonNull TextView dateTv,
      @NonNull LinearLayout descLl, @NonNull TextView descTv, @NonNull EmojiView emojiView,
      @NonNull KeyboardLayout panelRoot, @NonNull ExpandableTextView postTitle,
      @NonNull TextView proNameTv, @NonNull LinearLayout quesDetailRoot,
      @NonNull Button recommendBtn, @NonNull EmojiEditText recommendEt,
      @NonNull TextView rewardDesTv, @NonNull LinearLayout rewardLl, @NonNull TextView rewardTv,
      @NonNull LinearLayout siftLl, @NonNull ImageView switchIv, @NonNull LinearLayout switchLl,
      @NonNull MagicIndicator tab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.attentionAtt = attentionAtt;
    this.attentionAttInfoRoot = attentionAttInfoRoot;
    this.bar = bar;
    this.bottomLayout = bottomLayout;
    this.commentCiv = commentCiv;
    this.commentContentLl = commentContentLl;
    this.commentContentTv = commentContentTv;
    this.commentPraiseIv = commentPraiseIv;
    this.commentPraiseLl = commentPraiseLl;
    this.commentPraiseTv = commentPraiseTv;
    this.creator1Iv = creator1Iv;
    this.creatorIv = creatorIv;
    this.creatorLl = creatorLl;
    this.creatorTv = creatorTv;
    this.csl = csl;
    this.dateTv = dateTv;
    this.descLl = descLl;
    this.descTv = descTv;
    this.emojiView = emojiView;
    this.panelRoot = panelRoot;
    this.postTitle = postTitle;
    this.proNameTv = proNameTv;
    this.quesDetailRoot = quesDetailRoot;
    this.recommendBtn = recommendBtn;
    this.recommendEt = recommendEt;
    this.rewardDesTv = rewardDesTv;
    this.rewardLl = rewardLl;
    this.rewardTv = rewardTv;
    this.siftLl = siftLl;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
    this.tab = tab;
    this.vp = vp;
  }

  /**
   * Declares the narrower LinearLayout return type, which the View return of ViewBinding allows as
   * a covariant override, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the returned tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityQuesCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself. The parent then only
   * supplies layout params, and bind always receives the layout's own root; inflating with
   * attachToRoot true would return the parent instead.
   */
  @NonNull
  public static ActivityQuesCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ques_comment_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains every required id.
   * findViewById searches the root and its descendants and returns the first match, so a
   * duplicated id binds to whichever instance is found first.
   */
  @NonNull
  public static ActivityQuesCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // Each null check breaks out of this labeled block and skips the return inside it. Reaching
    // the code after the block therefore means a lookup failed, with id still holding the failed
    // id. Because lookups run in field order, only the first missing id is reported.
    missingId: {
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

      id = R.id.bar;
      TitleBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.commentCiv;
      CustomAvatarImageView commentCiv = rootView.findViewById(id);
      if (commentCiv == null) {
        break missingId;
      }

      id = R.id.commentContentLl;
      LinearLayout commentContentLl = rootView.findViewById(id);
      if (commentContentLl == null) {
        break missingId;
      }

      id = R.id.commentContentTv;
      ExpandableTextView commentContentTv = rootView.findViewById(id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.commentPraiseIv;
      ImageView commentPraiseIv = rootView.findViewById(id);
      if (commentPraiseIv == null) {
        break missingId;
      }

      id = R.id.commentPraiseLl;
      LinearLayout commentPraiseLl = rootView.findViewById(id);
      if (commentPraiseLl == null) {
        break missingId;
      }

      id = R.id.commentPraiseTv;
      TextView commentPraiseTv = rootView.findViewById(id);
      if (commentPraiseTv == null) {
        break missingId;
      }

      id = R.id.creator1Iv;
      ImageView creator1Iv = rootView.findViewById(id);
      if (creator1Iv == null) {
        break missingId;
      }

      id = R.id.creatorIv;
      ImageView creatorIv = rootView.findViewById(id);
      if (creatorIv == null) {
        break missingId;
      }

      id = R.id.creatorLl;
      LinearLayout creatorLl = rootView.findViewById(id);
      if (creatorLl == null) {
        break missingId;
      }

      id = R.id.creatorTv;
      TextView creatorTv = rootView.findViewById(id);
      if (creatorTv == null) {
        break missingId;
      }

      id = R.id.csl;
      CoordinatorLayout csl = rootView.findViewById(id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.descLl;
      LinearLayout descLl = rootView.findViewById(id);
      if (descLl == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.panelRoot;
      KeyboardLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.postTitle;
      ExpandableTextView postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.proNameTv;
      TextView proNameTv = rootView.findViewById(id);
      if (proNameTv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so the root view itself fills this
      // field and id is left unchanged.
      LinearLayout quesDetailRoot = (LinearLayout) rootView;

      id = R.id.recommendBtn;
      Button recommendBtn = rootView.findViewById(id);
      if (recommendBtn == null) {
        break missingId;
      }

      id = R.id.recommendEt;
      EmojiEditText recommendEt = rootView.findViewById(id);
      if (recommendEt == null) {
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

      id = R.id.siftLl;
      LinearLayout siftLl = rootView.findViewById(id);
      if (siftLl == null) {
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

      id = R.id.tab;
      MagicIndicator tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, so getRoot and quesDetailRoot return the same LinearLayout.
      return new ActivityQuesCommentDetailBinding((LinearLayout) rootView, attentionAtt,
          attentionAttInfoRoot, bar, bottomLayout, commentCiv, commentContentLl, commentContentTv,
          commentPraiseIv, commentPraiseLl, commentPraiseTv, creator1Iv, creatorIv, creatorLl,
          creatorTv, csl, dateTv, descLl, descTv, emojiView, panelRoot, postTitle, proNameTv,
          quesDetailRoot, recommendBtn, recommendEt, rewardDesTv, rewardLl, rewardTv, siftLl,
          switchIv, switchLl, tab, vp);
    }
    // Example: if the layout lacks recommendEt but has every id checked before it, id equals
    // R.id.recommendEt here. getResourceName then yields its full name in package:type/entry form,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
