/*
 * Binds the fragment_comment_reply_comment_detail layout to typed fields. Its root is a
 * ConstraintLayout holding a comment's avatar, name, date, expandable content, praise icon and
 * count, and a RecyclerView. Callers either go through inflate or call bind on a view inflated
 * elsewhere. bind looks up all eleven child views by id and builds the holder only when every
 * lookup succeeds. The fields are final and set once in the private constructor, so a binding
 * always refers to the views of one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class FragmentCommentReplyCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ExpandableTextView commentContentTv;

  @NonNull
  public final TextView commentDateTv;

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

  /**
   * The reply list container; bind stores only the reference and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView commentReplayRv;

  @NonNull
  public final LinearLayout commentRootLl;

  private FragmentCommentReplyCommentDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ExpandableTextView commentContentTv, @NonNull TextView commentDateTv,
      @NonNull CustomAvatarImageView commentHeadCiv, @NonNull LinearLayout commentLl,
      @NonNull ImageView commentLvIv, @NonNull LinearLayout commentMore,
      @NonNull TextView commentNameTv, @NonNull ImageView commentPraiseIv,
      @NonNull TextView commentPraiseTv, @NonNull RecyclerView commentReplayRv,
      @NonNull LinearLayout commentRootLl) {
    this.root = root;
    this.commentContentTv = commentContentTv;
    this.commentDateTv = commentDateTv;
    this.commentHeadCiv = commentHeadCiv;
    this.commentLl = commentLl;
    this.commentLvIv = commentLvIv;
    this.commentMore = commentMore;
    this.commentNameTv = commentNameTv;
    this.commentPraiseIv = commentPraiseIv;
    this.commentPraiseTv = commentPraiseTv;
    this.commentReplayRv = commentReplayRv;
    this.commentRootLl = commentRootLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommentReplyCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view: with a null parent and attach false, the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentReplyCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root as the layout's own top view. With
    // true, LayoutInflater would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_comment_reply_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentReplyCommentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // only the first one in this order is reported.
      id = R.id.commentContentTv;
      // findViewById checks rootView itself and then its whole subtree, so a view with this id is
      // accepted at any depth.
      ExpandableTextView commentContentTv = rootView.findViewById(id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.commentDateTv;
      TextView commentDateTv = rootView.findViewById(id);
      if (commentDateTv == null) {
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

      // rootView must be a ConstraintLayout. A layout with another root type passes every lookup
      // but fails this cast with ClassCastException.
      return new FragmentCommentReplyCommentDetailBinding((ConstraintLayout) rootView,
          commentContentTv, commentDateTv, commentHeadCiv, commentLl, commentLvIv, commentMore,
          commentNameTv, commentPraiseIv, commentPraiseTv, commentReplayRv, commentRootLl);
    }
    // Reached only through a break, with id holding the resource id of the first view not found.
    // getResourceName turns it into a package:type/name string, so a missing commentMore is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
