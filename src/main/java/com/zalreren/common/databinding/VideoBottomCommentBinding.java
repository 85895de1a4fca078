/*
 * Binds the video_bottom_comment layout: a LinearLayout root, which also serves as bottomLayout,
 * holding a Button and an EditText. inflate inflates it unattached, adds it to the parent when
 * asked and passes it to bind. bind casts the root first, then looks up commendBtn and recommendEt
 * in that order. It throws NullPointerException naming the first id not found, and returns the
 * holder only when both exist.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class VideoBottomCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as the private rootView.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button commendBtn;

  @NonNull
  public final EditText recommendEt;

  private VideoBottomCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button commendBtn,
      @NonNull EditText recommendEt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commendBtn = commendBtn;
    this.recommendEt = recommendEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the result; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.video_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBottomCommentBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id in "id".
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if both children exist. It sets no id, because the root needs no search.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      id = R.id.commendBtn;
      Button commendBtn = rootView.findViewById(id);
      if (commendBtn == null) {
        break missingId;
      }

      id = R.id.recommendEt;
      EditText recommendEt = rootView.findViewById(id);
      if (recommendEt == null) {
        break missingId;
      }

      return new VideoBottomCommentBinding((LinearLayout) rootView, bottomLayout, commendBtn,
          recommendEt);
    }
    // For example, a layout with commendBtn but no recommendEt reaches here with id equal to
    // R.id.recommendEt, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
