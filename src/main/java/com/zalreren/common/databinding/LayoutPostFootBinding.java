/*
 * Binds the post footer layout, a ConstraintLayout root that holds comment, like and share
 * sections. inflate creates the tree and passes it to bind, which finds six child views by id in a
 * fixed order. A binding is returned only when every one of them is found. The public fields give
 * callers direct access to the comment and like texts, the like image and the three section
 * containers.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class LayoutPostFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentRoot;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout likeRoot;

  @NonNull
  public final LinearLayout shareRoot;

  private LayoutPostFootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull LinearLayout commentRoot, @NonNull TextView like, @NonNull ImageView likeImg,
      @NonNull LinearLayout likeRoot, @NonNull LinearLayout shareRoot) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentRoot = commentRoot;
    this.like = like;
    this.likeImg = likeImg;
    this.likeRoot = likeRoot;
    this.shareRoot = shareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters without the view being added; with attachToParent true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_post_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostFootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run comment, commentRoot, like, likeImg, likeRoot, shareRoot. The first one that
    // returns null ends the block, and id still holds its resource id for the message below.
    missingId: {
      id = R.id.commonPostComment;
      TextView comment = (TextView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commonPostCommentRoot;
      LinearLayout commentRoot = (LinearLayout) rootView.findViewById(id);
      if (commentRoot == null) {
        break missingId;
      }

      id = R.id.commonPostLike;
      TextView like = (TextView) rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.commonPostLikeImg;
      ImageView likeImg = (ImageView) rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.commonPostLikeRoot;
      LinearLayout likeRoot = (LinearLayout) rootView.findViewById(id);
      if (likeRoot == null) {
        break missingId;
      }

      id = R.id.commonPostShareRoot;
      LinearLayout shareRoot = (LinearLayout) rootView.findViewById(id);
      if (shareRoot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new LayoutPostFootBinding((ConstraintLayout) rootView, comment, commentRoot, like,
          likeImg, likeRoot, shareRoot);
    }
    // getResourceName gives the full package:type/name form. If only likeImg is absent, the
    // message ends in commonPostLikeImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
