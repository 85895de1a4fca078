/*
 * Binds the reply-detail activity layout to typed view references. inflate builds the view tree
 * from the layout resource and hands it to bind. bind finds each of the nineteen child views by id
 * and passes them, along with the root, to the private constructor. The resulting object holds
 * only final references, so callers read views directly from its public fields instead of
 * repeating lookups. bind either returns a fully populated binding or throws, so no field ever
 * holds null.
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

public final class ActivityReplyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commentReplyBtn;

  @NonNull
  public final EmojiEditText commentReplyEt;

  @NonNull
  public final LinearLayout commentReplyLl;

  @NonNull
  public final LinearLayout commentReplyRootLl;

  @NonNull
  public final RecyclerView commentReplyRv;

  @NonNull
  public final TitleBar commentReplyToolbar;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ExpandableTextView replyContentTv;

  @NonNull
  public final TextView replyDateTv;

  @NonNull
  public final CustomAvatarImageView replyHeadCiv;

  @NonNull
  public final LinearLayout replyLl;

  @NonNull
  public final ImageView replyLvIv;

  @NonNull
  public final LinearLayout replyMore;

  @NonNull
  public final TextView replyNameTv;

  @NonNull
  public final ImageView replyPraiseIv;

  @NonNull
  public final TextView replyPraiseTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null;
   * the constructor itself only stores the references.
   */
  private ActivityReplyDetailBinding(@NonNull LinearLayout rootView, @NonNull Button commentReplyBtn,
      @NonNull EmojiEditText commentReplyEt, @NonNull LinearLayout commentReplyLl,
      @NonNull LinearLayout commentReplyRootLl, @NonNull RecyclerView commentReplyRv,
      @NonNull TitleBar commentReplyToolbar, @NonNull EmojiView emojiView,
      @NonNull KeyboardLayout panelRoot, @NonNull ExpandableTextView replyContentTv,
      @NonNull TextView replyDateTv, @NonNull CustomAvatarImageView replyHeadCiv,
      @NonNull LinearLayout replyLl, @NonNull ImageView replyLvIv, @NonNull LinearLayout replyMore,
      @NonNull TextView replyNameTv, @NonNull ImageView replyPraiseIv, @NonNull TextView replyPraiseTv,
      @NonNull ImageView switchIv, @NonNull LinearLayout switchLl) {
    this.rootView = rootView;
    this.commentReplyBtn = commentReplyBtn;
    this.commentReplyEt = commentReplyEt;
    this.commentReplyLl = commentReplyLl;
    this.commentReplyRootLl = commentReplyRootLl;
    this.commentReplyRv = commentReplyRv;
    this.commentReplyToolbar = commentReplyToolbar;
    this.emojiView = emojiView;
    this.panelRoot = panelRoot;
    this.replyContentTv = replyContentTv;
    this.replyDateTv = replyDateTv;
    this.replyHeadCiv = replyHeadCiv;
    this.replyLl = replyLl;
    this.replyLvIv = replyLvIv;
    this.replyMore = replyMore;
    this.replyNameTv = replyNameTv;
    this.replyPraiseIv = replyPraiseIv;
    this.replyPraiseTv = replyPraiseTv;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, so its LinearLayout type rests on the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes from the XML are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while deferring attachment to the next step; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReplyDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned just before each lookup, so when several views are missing only the first
    // in this order is reported; moving an assignment after its findViewById would report the
    // wrong name.
    missingId: {
      id = R.id.commentReplyBtn;
      // findViewById's generic result is cast on assignment, so a view of a different class under
      // this id throws ClassCastException here rather than reaching the null check.
      Button commentReplyBtn = rootView.findViewById(id);
      if (commentReplyBtn == null) {
        break missingId;
      }

      id = R.id.commentReplyEt;
      EmojiEditText commentReplyEt = rootView.findViewById(id);
      if (commentReplyEt == null) {
        break missingId;
      }

      id = R.id.commentReplyLl;
      LinearLayout commentReplyLl = rootView.findViewById(id);
      if (commentReplyLl == null) {
        break missingId;
      }

      id = R.id.commentReplyRootLl;
      LinearLayout commentReplyRootLl = rootView.findViewById(id);
      if (commentReplyRootLl == null) {
        break missingId;
      }

      id = R.id.commentReplyRv;
      RecyclerView commentReplyRv = rootView.findViewById(id);
      if (commentReplyRv == null) {
        break missingId;
      }

      id = R.id.commentReplyToolbar;
      TitleBar commentReplyToolbar = rootView.findViewById(id);
      if (commentReplyToolbar == null) {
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

      id = R.id.replyContentTv;
      ExpandableTextView replyContentTv = rootView.findViewById(id);
      if (replyContentTv == null) {
        break missingId;
      }

      id = R.id.replyDateTv;
      TextView replyDateTv = rootView.findViewById(id);
      if (replyDateTv == null) {
        break missingId;
      }

      id = R.id.replyHeadCiv;
      CustomAvatarImageView replyHeadCiv = rootView.findViewById(id);
      if (replyHeadCiv == null) {
        break missingId;
      }

      id = R.id.replyLl;
      LinearLayout replyLl = rootView.findViewById(id);
      if (replyLl == null) {
        break missingId;
      }

      id = R.id.replyLvIv;
      ImageView replyLvIv = rootView.findViewById(id);
      if (replyLvIv == null) {
        break missingId;
      }

      id = R.id.replyMore;
      LinearLayout replyMore = rootView.findViewById(id);
      if (replyMore == null) {
        break missingId;
      }

      id = R.id.replyNameTv;
      TextView replyNameTv = rootView.findViewById(id);
      if (replyNameTv == null) {
        break missingId;
      }

      id = R.id.replyPraiseIv;
      ImageView replyPraiseIv = rootView.findViewById(id);
      if (replyPraiseIv == null) {
        break missingId;
      }

      id = R.id.replyPraiseTv;
      TextView replyPraiseTv = rootView.findViewById(id);
      if (replyPraiseTv == null) {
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

      // Reached only when all nineteen lookups succeeded; the cast assumes the layout's top-level
      // element is a LinearLayout, matching getRoot.
      return new ActivityReplyDetailBinding((LinearLayout) rootView, commentReplyBtn,
          commentReplyEt, commentReplyLl, commentReplyRootLl, commentReplyRv, commentReplyToolbar,
          emojiView, panelRoot, replyContentTv, replyDateTv, replyHeadCiv, replyLl, replyLvIv,
          replyMore, replyNameTv, replyPraiseIv, replyPraiseTv, switchIv, switchLl);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, if
    // replyDateTv is absent, the nine earlier lookups succeed, id holds R.id.replyDateTv, and the
    // message ends with :id/replyDateTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result honest for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
