/*
 * Wraps the video comment dialog layout: a LinearLayout root plus twelve child views covering the
 * bottom bar, the collect, praise and recommend groups, a button, two text views and a
 * FrameLayout. inflate builds the view tree and defers to bind. bind checks for each child in a
 * fixed order and only builds an instance when all twelve are present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class DialogVideoCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means the layout's top view has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final Button commendBtn;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final LinearLayout praiseLl;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final LinearLayout recommendLl;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final FrameLayout videoCommentFl;

  /**
   * All thirteen references are stored as given. Only bind calls this, after confirming that none
   * are null.
   */
  private DialogVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomLl,
      @NonNull ImageView collectIv, @NonNull LinearLayout collectLl, @NonNull Button commendBtn,
      @NonNull TextView commentTv, @NonNull ImageView praiseIv, @NonNull LinearLayout praiseLl,
      @NonNull ImageView recommendIv, @NonNull LinearLayout recommendLl,
      @NonNull TextView recommendTv, @NonNull FrameLayout videoCommentFl) {
    this.rootLayout = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLl = bottomLl;
    this.collectIv = collectIv;
    this.collectLl = collectLl;
    this.commendBtn = commendBtn;
    this.commentTv = commentTv;
    this.praiseIv = praiseIv;
    this.praiseLl = praiseLl;
    this.recommendIv = recommendIv;
    this.recommendLl = recommendLl;
    this.recommendTv = recommendTv;
    this.videoCommentFl = videoCommentFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The returned root still needs
    // a home, such as being set as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build layout params. The actual add is done by hand
    // when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block whose only exit other than the return is a break. Since id is overwritten
    // right before each lookup, it always holds the id of the lookup that failed. If bottomLayout
    // and bottomLl exist but collectIv does not, the message names collectIv.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectLl;
      LinearLayout collectLl = rootView.findViewById(id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.commendBtn;
      // The generic findViewById result is cast to Button on assignment. A view that exists under
      // this id but has another type raises ClassCastException here rather than taking the break.
      Button commendBtn = rootView.findViewById(id);
      if (commendBtn == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.praiseIv;
      ImageView praiseIv = rootView.findViewById(id);
      if (praiseIv == null) {
        break missingId;
      }

      id = R.id.praiseLl;
      LinearLayout praiseLl = rootView.findViewById(id);
      if (praiseLl == null) {
        break missingId;
      }

      id = R.id.recommendIv;
      ImageView recommendIv = rootView.findViewById(id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommendLl;
      LinearLayout recommendLl = rootView.findViewById(id);
      if (recommendLl == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = rootView.findViewById(id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.videoCommentFl;
      FrameLayout videoCommentFl = rootView.findViewById(id);
      if (videoCommentFl == null) {
        break missingId;
      }

      // Runs only after all twelve lookups passed, so every field of the new binding is non-null.
      return new DialogVideoCommentBinding((LinearLayout) rootView, bottomLayout, bottomLl,
          collectIv, collectLl, commendBtn, commentTv, praiseIv, praiseLl, recommendIv,
          recommendLl, recommendTv, videoCommentFl);
    }
    // Converts the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
