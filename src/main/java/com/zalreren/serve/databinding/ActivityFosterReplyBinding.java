/*
 * Gives typed access to the eleven views of the activity_foster_reply layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up each ID in a
 * fixed order and casts it. On the first missing ID, bind throws with that ID's resource name.
 * Only a complete set reaches the private constructor, so no field of a built instance is null.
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

import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * <p>描述: 评论回复对话
 */
public final class ActivityFosterReplyBinding implements ViewBinding {
  /**
   * No public field aliases the root; getRoot is the only way to it, and bind casts the view it
   * receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final CircleImageView commentHeadCiv;

  @NonNull
  public final LinearLayout commentMore;

  @NonNull
  public final TextView commentNameTv;

  @NonNull
  public final MaterialRatingBar fosterCareRating;

  @NonNull
  public final TextView replyContentTv;

  @NonNull
  public final TextView replyDateTv;

  @NonNull
  public final CircleImageView replyHeadCiv;

  @NonNull
  public final LinearLayout replyMore;

  @NonNull
  public final TextView replyNameTv;

  /**
   * Private, so only bind calls it, after checking every argument; several neighbouring parameters
   * share the TextView type, so the argument order in bind must follow this list exactly.
   */
  private ActivityFosterReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContentTv, @NonNull TextView commentDateTv,
      @NonNull CircleImageView commentHeadCiv, @NonNull LinearLayout commentMore,
      @NonNull TextView commentNameTv, @NonNull MaterialRatingBar fosterCareRating,
      @NonNull TextView replyContentTv, @NonNull TextView replyDateTv,
      @NonNull CircleImageView replyHeadCiv, @NonNull LinearLayout replyMore,
      @NonNull TextView replyNameTv) {
    this.rootView = rootView;
    this.commentContentTv = commentContentTv;
    this.commentDateTv = commentDateTv;
    this.commentHeadCiv = commentHeadCiv;
    this.commentMore = commentMore;
    this.commentNameTv = commentNameTv;
    this.fosterCareRating = fosterCareRating;
    this.replyContentTv = replyContentTv;
    this.replyDateTv = replyDateTv;
    this.replyHeadCiv = replyHeadCiv;
    this.replyMore = replyMore;
    this.replyNameTv = replyNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFosterReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFosterReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_foster_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFosterReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID; a
    // found view of another class fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.commentContentTv;
      TextView commentContentTv = (TextView) rootView.findViewById(id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.commentDateTv;
      TextView commentDateTv = (TextView) rootView.findViewById(id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.commentHeadCiv;
      CircleImageView commentHeadCiv = (CircleImageView) rootView.findViewById(id);
      if (commentHeadCiv == null) {
        break missingId;
      }

      id = R.id.commentMore;
      LinearLayout commentMore = (LinearLayout) rootView.findViewById(id);
      if (commentMore == null) {
        break missingId;
      }

      id = R.id.commentNameTv;
      TextView commentNameTv = (TextView) rootView.findViewById(id);
      if (commentNameTv == null) {
        break missingId;
      }

      id = R.id.fosterCareRating;
      MaterialRatingBar fosterCareRating = (MaterialRatingBar) rootView.findViewById(id);
      if (fosterCareRating == null) {
        break missingId;
      }

      id = R.id.replyContentTv;
      TextView replyContentTv = (TextView) rootView.findViewById(id);
      if (replyContentTv == null) {
        break missingId;
      }

      id = R.id.replyDateTv;
      TextView replyDateTv = (TextView) rootView.findViewById(id);
      if (replyDateTv == null) {
        break missingId;
      }

      id = R.id.replyHeadCiv;
      CircleImageView replyHeadCiv = (CircleImageView) rootView.findViewById(id);
      if (replyHeadCiv == null) {
        break missingId;
      }

      id = R.id.replyMore;
      LinearLayout replyMore = (LinearLayout) rootView.findViewById(id);
      if (replyMore == null) {
        break missingId;
      }

      id = R.id.replyNameTv;
      TextView replyNameTv = (TextView) rootView.findViewById(id);
      if (replyNameTv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all eleven lookups have passed,
      // and throws ClassCastException if the root is of another type.
      return new ActivityFosterReplyBinding((LinearLayout) rootView, commentContentTv,
          commentDateTv, commentHeadCiv, commentMore, commentNameTv, fosterCareRating,
          replyContentTv, replyDateTv, replyHeadCiv, replyMore, replyNameTv);
    }
    // For example, if replyMore is missing, id is R.id.replyMore and the message ends with a name
    // of the form "<package>:id/replyMore"; replyNameTv is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
