/*
 * Gives typed access to the skeleton version of the comment row, which holds only the avatar view,
 * the articleCommentMore container and the praise icon. The inflate methods load the skeleton
 * layout and hand its root to bind. bind looks up the three children in order and throws, naming
 * the first id it cannot find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemArticleCommentSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView articleCommentHead;

  @NonNull
  public final LinearLayout articleCommentMore;

  @NonNull
  public final ImageView articleCommentPraiseIcon;

  private ItemArticleCommentSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView articleCommentHead, @NonNull LinearLayout articleCommentMore,
      @NonNull ImageView articleCommentPraiseIcon) {
    this.rootView = rootView;
    this.articleCommentHead = articleCommentHead;
    this.articleCommentMore = articleCommentMore;
    this.articleCommentPraiseIcon = articleCommentPraiseIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout params; attaching, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_comment_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The three ids are the same ones the full comment row uses, so each lookup finds the
    // skeleton's counterpart of a full-row view.
    missingId: {
      id = R.id.articleCommentHeadCiv;
      CircleImageView articleCommentHead = rootView.findViewById(id);
      if (articleCommentHead == null) {
        break missingId;
      }

      id = R.id.articleCommentMore;
      LinearLayout articleCommentMore = rootView.findViewById(id);
      if (articleCommentMore == null) {
        break missingId;
      }

      id = R.id.articleCommentPraiseIv;
      ImageView articleCommentPraiseIcon = rootView.findViewById(id);
      if (articleCommentPraiseIcon == null) {
        break missingId;
      }

      return new ItemArticleCommentSkeletonBinding((LinearLayout) rootView, articleCommentHead,
          articleCommentMore, articleCommentPraiseIcon);
    }
    // Example: a root that lacks articleCommentPraiseIv passes the first two checks and breaks at
    // the third, so id still holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
