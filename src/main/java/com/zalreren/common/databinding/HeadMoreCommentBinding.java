/*
 * Binds the head_more_comment layout, whose root is a ConstraintLayout, to an object holding that
 * root plus a LinearLayout and a TextView found inside it. inflate builds the tree and delegates
 * to bind. bind looks up both children before constructing the binding, and throws instead of
 * returning a partial one.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadMoreCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout moreCommentSortLl;

  @NonNull
  public final TextView moreCommentSortTv;

  private HeadMoreCommentBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout moreCommentSortLl, @NonNull TextView moreCommentSortTv) {
    this.root = root;
    this.moreCommentSortLl = moreCommentSortLl;
    this.moreCommentSortTv = moreCommentSortTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.head_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadMoreCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing moreCommentSortLl breaks out before moreCommentSortTv is searched, so id and the
    // thrown message name the first absent child.
    missingId: {
      id = R.id.moreCommentSortLl;
      LinearLayout moreCommentSortLl = rootView.findViewById(id);
      if (moreCommentSortLl == null) {
        break missingId;
      }

      id = R.id.moreCommentSortTv;
      TextView moreCommentSortTv = rootView.findViewById(id);
      if (moreCommentSortTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new HeadMoreCommentBinding((ConstraintLayout) rootView, moreCommentSortLl,
          moreCommentSortTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
