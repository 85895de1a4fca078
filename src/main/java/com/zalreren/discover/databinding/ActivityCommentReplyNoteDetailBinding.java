/*
 * Binds the views of the layout activity_comment_reply_note_detail to typed final fields, so
 * callers reach each view without looking it up again. An instance comes either from inflate,
 * which inflates the layout and passes the new root to bind, or from bind on a root that is
 * already inflated. bind looks up every required view by ID in a fixed order and wraps the
 * included embodyCl view in its own nested binding. It then hands everything to the private
 * constructor in one positional call. If any lookup returns null, bind throws an exception that
 * names the first missing ID, so no looked-up field of a returned binding is null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.common.databinding.LayoutPostEmbodyBinding;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;
import com.zalreren.pethelper.view.viewPager.FluViewPager;
import com.zhpan.indicator.IndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds references only and does no other work: every field is final and set once in the
 * constructor, so an instance keeps the same views for its whole life.
 */
public final class ActivityCommentReplyNoteDetailBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are sorted by name. The constructor parameters and the lookups in bind
   * follow the same order, and keeping all three aligned matters because the constructor call is
   * positional: swapping two arguments of the same type, such as two TextViews, would still
   * compile but bind the wrong views.
   */
  @NonNull
  public final ConstraintLayout articleDetailLl;

  @NonNull
  public final LinearLayout articleDetailLocalLl;

  @NonNull
  public final TextView articleDetailLocalTv;

  @NonNull
  public final TextView articleDetailScanTv;

  @NonNull
  public final RelativeLayout articleDetailTopRoot;

  @NonNull
  public final RecyclerView articleDetailTopicRv;

  @NonNull
  public final IndicatorView articleImageIn;

  @NonNull
  public final FluViewPager articleImageVp;

  @NonNull
  public final ExpandableTextView articleNoteContentTv;

  @NonNull
  public final LinearLayout articleNoteLL;

  @NonNull
  public final ExpandableTextView articleNoteTitleTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button commentBtn;

  @NonNull
  public final EmojiEditText commentEt;

  @NonNull
  public final ImageView creatorIv;

  @NonNull
  public final TextView detailAttention;

  @NonNull
  public final ImageView detailBackIv;

  @NonNull
  public final Toolbar detailBar;

  @NonNull
  public final RelativeLayout detailBarMsgRoot;

  @NonNull
  public final TextView detailDateTv;

  @NonNull
  public final CustomAvatarImageView detailHeadCiv;

  @NonNull
  public final ImageView detailLvIv;

  @NonNull
  public final LinearLayout detailNameLl;

  @NonNull
  public final TextView detailNameTv;

  @NonNull
  public final ImageView detailShareIv;

  @NonNull
  public final LinearLayout detailShareLl;

  @NonNull
  public final MagicIndicator dyTab;

  @NonNull
  public final ViewPager2 dyVp;

  /**
   * Holds a nested binding rather than a view: bind finds the included view by ID and passes it to
   * LayoutPostEmbodyBinding.bind, so the included layout's own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPostEmbodyBinding embodyCl;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final AppBarLayout noteDetailAppBar;

  /**
   * Not the same object as getRoot, which is a LinearLayout; a CoordinatorLayout cannot also be
   * that LinearLayout, so this is a view found below the root.
   */
  @NonNull
  public final CoordinatorLayout noteDetailRoot;

  @NonNull
  public final ImageView noteGoodsIv;

  @NonNull
  public final RecyclerView noteGoodsRv;

  @NonNull
  public final TextView noteTitleTv;

  @NonNull
  public final LinearLayout noteVideoAuditFailLl;

  @NonNull
  public final LinearLayout noteVideoLl;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final TextView rewardDesTv;

  @NonNull
  public final LinearLayout rewardLl;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a view.
   */
  private ActivityCommentReplyNoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout articleDetailLl, @NonNull LinearLayout articleDetailLocalLl,
      @NonNull TextView articleDetailLocalTv, @NonNull TextView articleDetailScanTv,
      @NonNull RelativeLayout articleDetailTopRoot, @NonNull RecyclerView articleDetailTopicRv,
      @NonNull IndicatorView articleImageIn, @NonNull FluViewPager articleImageVp,
      @NonNull ExpandableTextView articleNoteContentTv, @NonNull LinearLayout articleNoteLL,
      @NonNull ExpandableTextView articleNoteTitleTv, @NonNull LinearLayout bottomLayout,
      @NonNull Button commentBtn, @NonNull EmojiEditText commentEt, @NonNull ImageView creatorIv,
      @NonNull TextView detailAttention, @NonNull ImageView detailBackIv, @NonNull Toolbar detailBar,
      @NonNull RelativeLayout detailBarMsgRoot, @NonNull TextView detailDateTv,
      @NonNull CustomAvatarImageView detailHeadCiv, @NonNull ImageView detailLvIv,
      @NonNull LinearLayout detailNameLl, @NonNull TextView detailNameTv,
      @NonNull ImageView detailShareIv, @NonNull LinearLayout detailShareLl,
      @NonNull MagicIndicator dyTab, @NonNull ViewPager2 dyVp,
      @NonNull LayoutPostEmbodyBinding embodyCl, @NonNull EmojiView emojiView,
      @NonNull AppBarLayout noteDetailAppBar, @NonNull CoordinatorLayout noteDetailRoot,
      @NonNull ImageView noteGoodsIv, @NonNull RecyclerView noteGoodsRv,
      @NonNull TextView noteTitleTv, @NonNull LinearLayout noteVideoAuditFailLl,
      @NonNull LinearLayout noteVideoLl, @NonNull KeyboardLayout panelRoot,
      @NonNull TextView rewardDesTv, @NonNull LinearLayout rewardLl, @NonNull TextView rewardTv,
      @NonNull ImageView switchIv, @NonNull LinearLayout switchLl) {
    // Each argument is stored exactly as received; no checks are repeated here because bind has
    // already rejected nulls.
    this.rootView = rootView;
    this.articleDetailLl = articleDetailLl;
    this.articleDetailLocalLl = articleDetailLocalLl;
    this.articleDetailLocalTv = articleDetailLocalTv;
    this.articleDetailScanTv = articleDetailScanTv;
    this.articleDetailTopRoot = articleDetailTopRoot;
    this.articleDetailTopicRv = articleDetailTopicRv;
    this.articleImageIn = articleImageIn;
    this.articleImageVp = articleImageVp;
    this.articleNoteContentTv = articleNoteContentTv;
    this.articleNoteLL = articleNoteLL;
    this.articleNoteTitleTv = articleNoteTitleTv;
    this.bottomLayout = bottomLayout;
    this.commentBtn = commentBtn;
    this.commentEt = commentEt;
    this.creatorIv = creatorIv;
    this.detailAttention = detailAttention;
    this.detailBackIv = detailBackIv;
    this.detailBar = detailBar;
    this.detailBarMsgRoot = detailBarMsgRoot;
    this.detailDateTv = detailDateTv;
    this.detailHeadCiv = detailHeadCiv;
    this.detailLvIv = detailLvIv;
    this.detailNameLl = detailNameLl;
    this.detailNameTv = detailNameTv;
    this.detailShareIv = detailShareIv;
    this.detailShareLl = detailShareLl;
    this.dyTab = dyTab;
    this.dyVp = dyVp;
    this.embodyCl = embodyCl;
    this.emojiView = emojiView;
    this.noteDetailAppBar = noteDetailAppBar;
    this.noteDetailRoot = noteDetailRoot;
    this.noteGoodsIv = noteGoodsIv;
    this.noteGoodsRv = noteGoodsRv;
    this.noteTitleTv = noteTitleTv;
    this.noteVideoAuditFailLl = noteVideoAuditFailLl;
    this.noteVideoLl = noteVideoLl;
    this.panelRoot = panelRoot;
    this.rewardDesTv = rewardDesTv;
    this.rewardLl = rewardLl;
    this.rewardTv = rewardTv;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view of the inflated layout, which a caller can pass to something like
    // setContentView or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters from XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. Passing
    // parent still lets the inflater create layout parameters that fit that parent, and attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_comment_reply_note_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the returned binding refers to the same views
    // now in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds views with these IDs and whose own type is LinearLayout.
   * findViewById searches the root itself and its descendants, and for each ID it returns the
   * first match, so if an ID appears twice, only one of the views is bound.
   */
  @NonNull
  public static ActivityCommentReplyNoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported by name.
    int id;
    // A labeled block: each failed check breaks out of it, skipping the return and leaving id set
    // to the ID that was not found. Every successful path ends in the return inside the block, so
    // the code after the block runs only on failure.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing.
      // For example, if both detailBar and switchLl are absent, only detailBar is named, because
      // its check comes first and breaks out at once.
      id = R.id.articleDetailLl;
      ConstraintLayout articleDetailLl = rootView.findViewById(id);
      if (articleDetailLl == null) {
        break missingId;
      }

      id = R.id.articleDetailLocalLl;
      LinearLayout articleDetailLocalLl = rootView.findViewById(id);
      if (articleDetailLocalLl == null) {
        break missingId;
      }

      id = R.id.articleDetailLocalTv;
      TextView articleDetailLocalTv = rootView.findViewById(id);
      if (articleDetailLocalTv == null) {
        break missingId;
      }

      id = R.id.articleDetailScanTv;
      TextView articleDetailScanTv = rootView.findViewById(id);
      if (articleDetailScanTv == null) {
        break missingId;
      }

      id = R.id.articleDetailTopRoot;
      RelativeLayout articleDetailTopRoot = rootView.findViewById(id);
      if (articleDetailTopRoot == null) {
        break missingId;
      }

      id = R.id.articleDetailTopicRv;
      RecyclerView articleDetailTopicRv = rootView.findViewById(id);
      if (articleDetailTopicRv == null) {
        break missingId;
      }

      id = R.id.articleImageIn;
      IndicatorView articleImageIn = rootView.findViewById(id);
      if (articleImageIn == null) {
        break missingId;
      }

      id = R.id.articleImageVp;
      FluViewPager articleImageVp = rootView.findViewById(id);
      if (articleImageVp == null) {
        break missingId;
      }

      id = R.id.articleNoteContentTv;
      ExpandableTextView articleNoteContentTv = rootView.findViewById(id);
      if (articleNoteContentTv == null) {
        break missingId;
      }

      id = R.id.articleNoteLL;
      LinearLayout articleNoteLL = rootView.findViewById(id);
      if (articleNoteLL == null) {
        break missingId;
      }

      id = R.id.articleNoteTitleTv;
      ExpandableTextView articleNoteTitleTv = rootView.findViewById(id);
      if (articleNoteTitleTv == null) {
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

      id = R.id.detailAttention;
      TextView detailAttention = rootView.findViewById(id);
      if (detailAttention == null) {
        break missingId;
      }

      id = R.id.detailBackIv;
      ImageView detailBackIv = rootView.findViewById(id);
      if (detailBackIv == null) {
        break missingId;
      }

      id = R.id.detailBar;
      Toolbar detailBar = rootView.findViewById(id);
      if (detailBar == null) {
        break missingId;
      }

      id = R.id.detailBarMsgRoot;
      RelativeLayout detailBarMsgRoot = rootView.findViewById(id);
      if (detailBarMsgRoot == null) {
        break missingId;
      }

      id = R.id.detailDateTv;
      TextView detailDateTv = rootView.findViewById(id);
      if (detailDateTv == null) {
        break missingId;
      }

      id = R.id.detailHeadCiv;
      CustomAvatarImageView detailHeadCiv = rootView.findViewById(id);
      if (detailHeadCiv == null) {
        break missingId;
      }

      id = R.id.detailLvIv;
      ImageView detailLvIv = rootView.findViewById(id);
      if (detailLvIv == null) {
        break missingId;
      }

      id = R.id.detailNameLl;
      LinearLayout detailNameLl = rootView.findViewById(id);
      if (detailNameLl == null) {
        break missingId;
      }

      id = R.id.detailNameTv;
      TextView detailNameTv = rootView.findViewById(id);
      if (detailNameTv == null) {
        break missingId;
      }

      id = R.id.detailShareIv;
      ImageView detailShareIv = rootView.findViewById(id);
      if (detailShareIv == null) {
        break missingId;
      }

      id = R.id.detailShareLl;
      LinearLayout detailShareLl = rootView.findViewById(id);
      if (detailShareLl == null) {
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

      // Kept as a plain View because the layout includes a separate layout here; its type comes
      // from the nested binding created just below rather than from this lookup.
      id = R.id.embodyCl;
      View embodyCl = rootView.findViewById(id);
      if (embodyCl == null) {
        break missingId;
      }
      // Created before the remaining lookups run, so if a later view such as emojiView is missing,
      // this nested binding is simply dropped along with the exception.
      LayoutPostEmbodyBinding binding_embodyCl = LayoutPostEmbodyBinding.bind(embodyCl);

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.noteDetailAppBar;
      AppBarLayout noteDetailAppBar = rootView.findViewById(id);
      if (noteDetailAppBar == null) {
        break missingId;
      }

      id = R.id.noteDetailRoot;
      CoordinatorLayout noteDetailRoot = rootView.findViewById(id);
      if (noteDetailRoot == null) {
        break missingId;
      }

      id = R.id.noteGoodsIv;
      ImageView noteGoodsIv = rootView.findViewById(id);
      if (noteGoodsIv == null) {
        break missingId;
      }

      id = R.id.noteGoodsRv;
      RecyclerView noteGoodsRv = rootView.findViewById(id);
      if (noteGoodsRv == null) {
        break missingId;
      }

      id = R.id.noteTitleTv;
      TextView noteTitleTv = rootView.findViewById(id);
      if (noteTitleTv == null) {
        break missingId;
      }

      id = R.id.noteVideoAuditFailLl;
      LinearLayout noteVideoAuditFailLl = rootView.findViewById(id);
      if (noteVideoAuditFailLl == null) {
        break missingId;
      }

      id = R.id.noteVideoLl;
      LinearLayout noteVideoLl = rootView.findViewById(id);
      if (noteVideoLl == null) {
        break missingId;
      }

      id = R.id.panelRoot;
      KeyboardLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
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

      // The cast of rootView is done only here, after all lookups have passed. A root that is not
      // a LinearLayout therefore fails with a ClassCastException instead of the missing-view
      // message.
      return new ActivityCommentReplyNoteDetailBinding((LinearLayout) rootView, articleDetailLl,
          articleDetailLocalLl, articleDetailLocalTv, articleDetailScanTv, articleDetailTopRoot,
          articleDetailTopicRv, articleImageIn, articleImageVp, articleNoteContentTv,
          articleNoteLL, articleNoteTitleTv, bottomLayout, commentBtn, commentEt, creatorIv,
          detailAttention, detailBackIv, detailBar, detailBarMsgRoot, detailDateTv, detailHeadCiv,
          detailLvIv, detailNameLl, detailNameTv, detailShareIv, detailShareLl, dyTab, dyVp,
          binding_embodyCl, emojiView, noteDetailAppBar, noteDetailRoot, noteGoodsIv, noteGoodsRv,
          noteTitleTv, noteVideoAuditFailLl, noteVideoLl, panelRoot, rewardDesTv, rewardLl,
          rewardTv, switchIv, switchLl);
    }
    // Turns the numeric ID left by the failed check into its full resource name, of the form
    // package:id/entry, so a missing detailBar is reported with the text id/detailBar rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so the message reads
    // Missing required view with ID: followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
