/*
 * Gives typed access to a comment row whose root is a LinearLayout, exposing an avatar, four text
 * views, a further LinearLayout and a rating bar as final fields. inflate creates the views from
 * the comment layout and hands the root to bind. bind looks up the seven children by id one after
 * another and builds the binding only if every one is present. A missing child ends the search at
 * once with a NullPointerException naming that child's resource.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.serve.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemFosterCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final TextView commentDateTv;

  /**
   * The avatar uses the project's CustomAvatarImageView type. Because findViewById is generic, a
   * different view type under this id throws ClassCastException at the assignment in bind rather
   * than returning null.
   */
  @NonNull
  public final CustomAvatarImageView commentHeadCiv;

  @NonNull
  public final LinearLayout commentMore;

  @NonNull
  public final TextView commentNameTv;

  @NonNull
  public final TextView commentRelationTv;

  /**
   * A rating bar from the materialratingbar library. bind requires it to exist just like the text
   * views.
   */
  @NonNull
  public final MaterialRatingBar fosterCareRating;

  private ItemFosterCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContentTv, @NonNull TextView commentDateTv,
      @NonNull CustomAvatarImageView commentHeadCiv, @NonNull LinearLayout commentMore,
      @NonNull TextView commentNameTv, @NonNull TextView commentRelationTv,
      @NonNull MaterialRatingBar fosterCareRating) {
    this.rootView = rootView;
    this.commentContentTv = commentContentTv;
    this.commentDateTv = commentDateTv;
    this.commentHeadCiv = commentHeadCiv;
    this.commentMore = commentMore;
    this.commentNameTv = commentNameTv;
    this.commentRelationTv = commentRelationTv;
    this.fosterCareRating = fosterCareRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for callers with no container: the row is inflated detached and without parent layout
   * params.
   */
  @NonNull
  public static ItemFosterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that the returned root is the row itself, and it
   * is attached only when asked. A true flag needs a non-null parent.
   */
  @NonNull
  public static ItemFosterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foster_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFosterCommentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when one fails the message after the block names
    // that exact view.
    int id;
    missingId: {
      // The lookups run in a fixed order, and only the first absent child is reported even if
      // several are missing.
      id = R.id.commentContentTv;
      TextView commentContentTv = rootView.findViewById(id);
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

      id = R.id.commentRelationTv;
      TextView commentRelationTv = rootView.findViewById(id);
      if (commentRelationTv == null) {
        break missingId;
      }

      id = R.id.fosterCareRating;
      MaterialRatingBar fosterCareRating = rootView.findViewById(id);
      if (fosterCareRating == null) {
        break missingId;
      }

      // The constructor receives the children in alphabetical order of their names, which is the
      // same order as its parameters. The root cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new ItemFosterCommentBinding((LinearLayout) rootView, commentContentTv, commentDateTv,
          commentHeadCiv, commentMore, commentNameTv, commentRelationTv, fosterCareRating);
    }
    // Only reachable by a break. The resource name makes the failure readable, for example the
    // fosterCareRating entry when only the rating bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
