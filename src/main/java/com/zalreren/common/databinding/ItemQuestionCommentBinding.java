/*
 * Wraps the item_question_comment layout and exposes its nine child views as typed final fields.
 * Construction runs one way: an inflate overload creates the view tree and passes the root to
 * bind. bind then looks up all nine ids in field order before calling the private constructor. It
 * stops at the first id it cannot find and throws, naming that id, so a partial binding is never
 * returned. The layout must declare views assignable to ExpandableTextView and
 * CustomAvatarImageView for those typed lookups to succeed.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemQuestionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView commentContentTv;

  @NonNull
  public final TextView commentDes;

  @NonNull
  public final TextView commentDesTv;

  @NonNull
  public final CustomAvatarImageView commentHeadCiv;

  @NonNull
  public final ImageView commentLvIv;

  @NonNull
  public final LinearLayout commentMore;

  @NonNull
  public final TextView commentNameTv;

  @NonNull
  public final ImageView creatorIv;

  @NonNull
  public final ImageView siftIv;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private ItemQuestionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView commentContentTv, @NonNull TextView commentDes,
      @NonNull TextView commentDesTv, @NonNull CustomAvatarImageView commentHeadCiv,
      @NonNull ImageView commentLvIv, @NonNull LinearLayout commentMore,
      @NonNull TextView commentNameTv, @NonNull ImageView creatorIv, @NonNull ImageView siftIv) {
    this.rootView = rootView;
    this.commentContentTv = commentContentTv;
    this.commentDes = commentDes;
    this.commentDesTv = commentDesTv;
    this.commentHeadCiv = commentHeadCiv;
    this.commentLvIv = commentLvIv;
    this.commentMore = commentMore;
    this.commentNameTv = commentNameTv;
    this.creatorIv = creatorIv;
    this.siftIv = siftIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so the root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. Adding it by hand afterwards keeps bind working on the LinearLayout root, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      id = R.id.commentContentTv;
      // findViewById also checks the root itself and then its descendants, so a repeated id
      // resolves to whichever match the search reaches first.
      ExpandableTextView commentContentTv = rootView.findViewById(id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.commentDes;
      TextView commentDes = rootView.findViewById(id);
      if (commentDes == null) {
        break missingId;
      }

      id = R.id.commentDesTv;
      TextView commentDesTv = rootView.findViewById(id);
      if (commentDesTv == null) {
        break missingId;
      }

      id = R.id.commentHeadCiv;
      CustomAvatarImageView commentHeadCiv = rootView.findViewById(id);
      if (commentHeadCiv == null) {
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

      id = R.id.creatorIv;
      ImageView creatorIv = rootView.findViewById(id);
      if (creatorIv == null) {
        break missingId;
      }

      id = R.id.siftIv;
      ImageView siftIv = rootView.findViewById(id);
      if (siftIv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast still fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ItemQuestionCommentBinding((LinearLayout) rootView, commentContentTv, commentDes,
          commentDesTv, commentHeadCiv, commentLvIv, commentMore, commentNameTv, creatorIv, siftIv);
    }
    // For example, a layout holding the first eight views but no siftIv leaves id at R.id.siftIv,
    // so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
