/*
 * Gathers the views of the activity_comment_reply_ques_detail layout into typed fields, so callers
 * reach them without repeated lookups. Calls run from inflate to bind to the private constructor.
 * Inflate builds the view tree. Bind then looks up each child id under the root in a fixed order,
 * and builds the holder only when every lookup succeeds. A missing id stops binding with a
 * NullPointerException that names the resource, so no holder is built with a view absent. The root
 * must be a LinearLayout; it is stored both as the private root and as quesDetailRoot, and the
 * included embodyCl section is wrapped in its own nested binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.zalreren.common.databinding.LayoutPostEmbodyBinding;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCommentReplyQuesDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also exposed publicly as
   * quesDetailRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button commentBtn;

  @NonNull
  public final EmojiEditText commentEt;

  @NonNull
  public final CoordinatorLayout csl;

  @NonNull
  public final MagicIndicator dyTab;

  @NonNull
  public final ViewPager2 dyVp;

  /**
   * Unlike the other fields, this is a nested binding for the included section, not a view; that
   * section's children are reached through it.
   */
  @NonNull
  public final LayoutPostEmbodyBinding embodyCl;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final LinearLayout praiseLl;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final TitleBar quesBar;

  @NonNull
  public final ExpandableTextView quesContentTv;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout quesDetailRoot;

  @NonNull
  public final RecyclerView quesFlagRv;

  @NonNull
  public final ImageNice9Layout quesImgLayout;

  @NonNull
  public final ExpandableTextView quesTitle;

  @NonNull
  public final LinearLayout quesVideoAuditFailLl;

  @NonNull
  public final TextView quesVideoCount;

  @NonNull
  public final ImageView quesVideoCover;

  @NonNull
  public final RelativeLayout quesVideoRoot;

  @NonNull
  public final TextView quesVideoTime;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Private, so instances come only from bind, which passes each view after its null check. The
   * argument order must match the call in bind exactly: several neighbouring parameters share a
   * type, so a swap would still compile.
   */
  private ActivityCommentReplyQuesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomLayout, @NonNull Button commentBtn,
      @NonNull EmojiEditText commentEt, @NonNull CoordinatorLayout csl,
      @NonNull MagicIndicator dyTab, @NonNull ViewPager2 dyVp,
      @NonNull LayoutPostEmbodyBinding embodyCl, @NonNull EmojiView emojiView,
      @NonNull KeyboardLayout panelRoot, @NonNull LinearLayout praiseLl, @NonNull TextView praiseTv,
      @NonNull TitleBar quesBar, @NonNull ExpandableTextView quesContentTv,
      @NonNull LinearLayout quesDetailRoot, @NonNull RecyclerView quesFlagRv,
      @NonNull ImageNice9Layout quesImgLayout, @NonNull ExpandableTextView quesTitle,
      @NonNull LinearLayout quesVideoAuditFailLl, @NonNull TextView quesVideoCount,
      @NonNull ImageView quesVideoCover, @NonNull RelativeLayout quesVideoRoot,
      @NonNull TextView quesVideoTime, @NonNull TextView scanTv, @NonNull ImageView switchIv,
      @NonNull LinearLayout switchLl) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.commentBtn = commentBtn;
    this.commentEt = commentEt;
    this.csl = csl;
    this.dyTab = dyTab;
    this.dyVp = dyVp;
    this.embodyCl = embodyCl;
    this.emojiView = emojiView;
    this.panelRoot = panelRoot;
    this.praiseLl = praiseLl;
    this.praiseTv = praiseTv;
    this.quesBar = quesBar;
    this.quesContentTv = quesContentTv;
    this.quesDetailRoot = quesDetailRoot;
    this.quesFlagRv = quesFlagRv;
    this.quesImgLayout = quesImgLayout;
    this.quesTitle = quesTitle;
    this.quesVideoAuditFailLl = quesVideoAuditFailLl;
    this.quesVideoCount = quesVideoCount;
    this.quesVideoCover = quesVideoCover;
    this.quesVideoRoot = quesVideoRoot;
    this.quesVideoTime = quesVideoTime;
    this.scanTv = scanTv;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For use with no parent: passes null and false, so the tree is built detached and its root's
   * layout params are not generated from any parent.
   */
  @NonNull
  public static ActivityCommentReplyQuesDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyQuesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root
    // rather than the parent, which is what bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_comment_reply_ques_detail, parent, false);
    // A true flag requires a non-null parent; with null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only beneath root, so attaching it first does not change which views are
    // found.
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyQuesDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The success path returns from inside the labeled block, so the statements after it run only
    // after a break, with id still holding the lookup that failed. For example, if appBar and
    // bottomLayout resolve but commentBtn is null, id equals R.id.commentBtn when the block exits.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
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

      id = R.id.csl;
      CoordinatorLayout csl = rootView.findViewById(id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.dyTab;
      MagicIndicator dyTab = rootView.findViewById(id);
      if (dyTab == null) {
        break missingId;
      }

      id = R.id.dyVp;
      ViewPager2 dyVp = rootView.findViewById(id);
      if (dyVp == null) {
        break missingId;
      }

      // The include is first found as a plain View and only then wrapped, so a missing include is
      // reported with this id before the nested bind runs.
      id = R.id.embodyCl;
      View embodyCl = rootView.findViewById(id);
      if (embodyCl == null) {
        break missingId;
      }
      // Wraps the found include in its own binding; the holder stores this binding object, not the
      // View.
      LayoutPostEmbodyBinding binding_embodyCl = LayoutPostEmbodyBinding.bind(embodyCl);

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

      id = R.id.quesBar;
      TitleBar quesBar = rootView.findViewById(id);
      if (quesBar == null) {
        break missingId;
      }

      id = R.id.quesContentTv;
      ExpandableTextView quesContentTv = rootView.findViewById(id);
      if (quesContentTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it sits between id
      // checks, so a wrong root type fails here even after earlier views were found.
      LinearLayout quesDetailRoot = (LinearLayout) rootView;

      id = R.id.quesFlagRv;
      RecyclerView quesFlagRv = rootView.findViewById(id);
      if (quesFlagRv == null) {
        break missingId;
      }

      id = R.id.quesImgLayout;
      ImageNice9Layout quesImgLayout = rootView.findViewById(id);
      if (quesImgLayout == null) {
        break missingId;
      }

      id = R.id.quesTitle;
      ExpandableTextView quesTitle = rootView.findViewById(id);
      if (quesTitle == null) {
        break missingId;
      }

      id = R.id.quesVideoAuditFailLl;
      LinearLayout quesVideoAuditFailLl = rootView.findViewById(id);
      if (quesVideoAuditFailLl == null) {
        break missingId;
      }

      id = R.id.quesVideoCount;
      TextView quesVideoCount = rootView.findViewById(id);
      if (quesVideoCount == null) {
        break missingId;
      }

      id = R.id.quesVideoCover;
      ImageView quesVideoCover = rootView.findViewById(id);
      if (quesVideoCover == null) {
        break missingId;
      }

      id = R.id.quesVideoRoot;
      RelativeLayout quesVideoRoot = rootView.findViewById(id);
      if (quesVideoRoot == null) {
        break missingId;
      }

      id = R.id.quesVideoTime;
      TextView quesVideoTime = rootView.findViewById(id);
      if (quesVideoTime == null) {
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

      // Reached only when all 25 id lookups succeeded; the root is cast again to match the
      // constructor's parameter type.
      return new ActivityCommentReplyQuesDetailBinding((LinearLayout) rootView, appBar,
          bottomLayout, commentBtn, commentEt, csl, dyTab, dyVp, binding_embodyCl, emojiView,
          panelRoot, praiseLl, praiseTv, quesBar, quesContentTv, quesDetailRoot, quesFlagRv,
          quesImgLayout, quesTitle, quesVideoAuditFailLl, quesVideoCount, quesVideoCover,
          quesVideoRoot, quesVideoTime, scanTv, switchIv, switchLl);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping bind's @NonNull contract; callers meet the
    // failure at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
