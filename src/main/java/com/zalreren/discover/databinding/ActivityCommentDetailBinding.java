/*
 * Binds the views of the activity_comment_detail layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate method builds the tree and hands it to bind, or a
 * caller passes an already inflated tree straight to bind. bind resolves all nineteen child ids
 * and calls the private constructor only after every one is found, so a binding never holds a null
 * view. A missing child ends the call with an exception that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the view it is given, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is found under the id of the same name at or below the root. The fields are
   * final, so a binding keeps the same references for its whole life.
   */
  @NonNull
  public final Button commentBtn;

  @NonNull
  public final ExpandableTextView commentContentTv;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final LinearLayout commentDetailLl;

  @NonNull
  public final TitleBar commentDetailToolbar;

  @NonNull
  public final EmojiEditText commentEt;

  @NonNull
  public final CustomAvatarImageView commentHeadCiv;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final ImageView commentLvIv;

  @NonNull
  public final LinearLayout commentMore;

  @NonNull
  public final TextView commentNameTv;

  @NonNull
  public final ImageView commentPraiseIv;

  @NonNull
  public final TextView commentPraiseTv;

  @NonNull
  public final RecyclerView commentReplayRv;

  @NonNull
  public final LinearLayout commentRootLl;

  @NonNull
  public final EmojiView emojiView;

  /**
   * emojiView, panelRoot, switchIv and switchLl use the same ids as in ActivityCommentListBinding,
   * so both layouts expose those views under matching names.
   */
  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Private so that a binding can only come from bind, after every argument has been checked for
   * null; it stores them and does nothing else.
   */
  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull Button commentBtn,
      @NonNull ExpandableTextView commentContentTv, @NonNull TextView commentDateTv,
      @NonNull LinearLayout commentDetailLl, @NonNull TitleBar commentDetailToolbar,
      @NonNull EmojiEditText commentEt, @NonNull CustomAvatarImageView commentHeadCiv,
      @NonNull LinearLayout commentLl, @NonNull ImageView commentLvIv,
      @NonNull LinearLayout commentMore, @NonNull TextView commentNameTv,
      @NonNull ImageView commentPraiseIv, @NonNull TextView commentPraiseTv,
      @NonNull RecyclerView commentReplayRv, @NonNull LinearLayout commentRootLl,
      @NonNull EmojiView emojiView, @NonNull KeyboardLayout panelRoot, @NonNull ImageView switchIv,
      @NonNull LinearLayout switchLl) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentContentTv = commentContentTv;
    this.commentDateTv = commentDateTv;
    this.commentDetailLl = commentDetailLl;
    this.commentDetailToolbar = commentDetailToolbar;
    this.commentEt = commentEt;
    this.commentHeadCiv = commentHeadCiv;
    this.commentLl = commentLl;
    this.commentLvIv = commentLvIv;
    this.commentMore = commentMore;
    this.commentNameTv = commentNameTv;
    this.commentPraiseIv = commentPraiseIv;
    this.commentPraiseTv = commentPraiseTv;
    this.commentReplayRv = commentReplayRv;
    this.commentRootLl = commentRootLl;
    this.emojiView = emojiView;
    this.panelRoot = panelRoot;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  /**
   * Returns the same root view that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root's layout parameters can be generated from it;
   * attaching is done afterwards by addView. When attachToParent is true the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, but the view itself must be a LinearLayout and must contain
   * every listed id at or below it.
   */
  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found; a view added later must keep this order.
      id = R.id.commentBtn;
      Button commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentContentTv;
      ExpandableTextView commentContentTv = rootView.findViewById(id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.commentDateTv;
      TextView commentDateTv = rootView.findViewById(id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.commentDetailLl;
      LinearLayout commentDetailLl = rootView.findViewById(id);
      if (commentDetailLl == null) {
        break missingId;
      }

      id = R.id.commentDetailToolbar;
      TitleBar commentDetailToolbar = rootView.findViewById(id);
      if (commentDetailToolbar == null) {
        break missingId;
      }

      id = R.id.commentEt;
      EmojiEditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.commentHeadCiv;
      CustomAvatarImageView commentHeadCiv = rootView.findViewById(id);
      if (commentHeadCiv == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.commentLvIv;
      ImageView commentLvIv = rootView.findViewById(id);
      if (commentLvIv == null) {
        break missingId;
      }

      id = R.id.commentMore;
      LinearLayout commentMore = rootView.findViewById(id);
      if (commentMore == null) {
        break missingId;
      }

      id = R.id.commentNameTv;
      TextView commentNameTv = rootView.findViewById(id);
      if (commentNameTv == null) {
        break missingId;
      }

      id = R.id.commentPraiseIv;
      ImageView commentPraiseIv = rootView.findViewById(id);
      if (commentPraiseIv == null) {
        break missingId;
      }

      id = R.id.commentPraiseTv;
      TextView commentPraiseTv = rootView.findViewById(id);
      if (commentPraiseTv == null) {
        break missingId;
      }

      id = R.id.commentReplayRv;
      RecyclerView commentReplayRv = rootView.findViewById(id);
      if (commentReplayRv == null) {
        break missingId;
      }

      id = R.id.commentRootLl;
      LinearLayout commentRootLl = rootView.findViewById(id);
      if (commentRootLl == null) {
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

      // Reached only when all nineteen lookups returned a view; the cast here is where a root of
      // the wrong type fails.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, commentBtn,
          commentContentTv, commentDateTv, commentDetailLl, commentDetailToolbar, commentEt,
          commentHeadCiv, commentLl, commentLvIv, commentMore, commentNameTv, commentPraiseIv,
          commentPraiseTv, commentReplayRv, commentRootLl, emojiView, panelRoot, switchIv,
          switchLl);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing commentEt
    // is reported with :id/commentEt at its end. Throwing here means a caller never gets a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
