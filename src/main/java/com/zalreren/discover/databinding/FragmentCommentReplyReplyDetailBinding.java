/*
 * Binds the fragment_comment_reply_reply_detail layout, rooted in a ConsecutiveScrollerLayout, to
 * typed fields. The fields cover a reply's avatar, name, date, expandable content, praise icon and
 * count, a "more" container, and a RecyclerView. inflate creates the tree and hands it to bind.
 * bind resolves all eleven child ids in turn and builds the holder only when none is missing.
 * Holding the root and children together lets a caller reach every view without repeated id
 * searches.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class FragmentCommentReplyReplyDetailBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout root;

  @NonNull
  public final LinearLayout commentReplyRootLl;

  @NonNull
  public final RecyclerView commentReplyRv;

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

  private FragmentCommentReplyReplyDetailBinding(@NonNull ConsecutiveScrollerLayout root,
      @NonNull LinearLayout commentReplyRootLl, @NonNull RecyclerView commentReplyRv,
      @NonNull ExpandableTextView replyContentTv, @NonNull TextView replyDateTv,
      @NonNull CustomAvatarImageView replyHeadCiv, @NonNull LinearLayout replyLl,
      @NonNull ImageView replyLvIv, @NonNull LinearLayout replyMore, @NonNull TextView replyNameTv,
      @NonNull ImageView replyPraiseIv, @NonNull TextView replyPraiseTv) {
    this.root = root;
    this.commentReplyRootLl = commentReplyRootLl;
    this.commentReplyRv = commentReplyRv;
    this.replyContentTv = replyContentTv;
    this.replyDateTv = replyDateTv;
    this.replyHeadCiv = replyHeadCiv;
    this.replyLl = replyLl;
    this.replyLvIv = replyLvIv;
    this.replyMore = replyMore;
    this.replyNameTv = replyNameTv;
    this.replyPraiseIv = replyPraiseIv;
    this.replyPraiseTv = replyPraiseTv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommentReplyReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in XML are not turned into LayoutParams, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentReplyReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from its XML attributes,
    // while attach false keeps the returned view as the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_comment_reply_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentReplyReplyDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // A miss at any step jumps past the constructor to the throw below, leaving id set to the
      // view just searched for.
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
      // The avatar must be a CustomAvatarImageView, since the result is cast to the declared type;
      // a plain ImageView with this id would throw ClassCastException here.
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

      // rootView must be a ConsecutiveScrollerLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new FragmentCommentReplyReplyDetailBinding((ConsecutiveScrollerLayout) rootView,
          commentReplyRootLl, commentReplyRv, replyContentTv, replyDateTv, replyHeadCiv, replyLl,
          replyLvIv, replyMore, replyNameTv, replyPraiseIv, replyPraiseTv);
    }
    // The thrown NullPointerException carries the full resource name of the missing id, which
    // tells exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
