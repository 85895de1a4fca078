/*
 * Wraps the post-embody layout: inflate builds the view tree and passes it to bind, which finds
 * the arrow image, the main image and the name text by id and stores them in final fields for
 * callers. bind stops at the first child it cannot find and throws, so any binding it returns
 * holds every view.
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

public final class LayoutPostEmbodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout rootView_;

  /**
   * rootView_ receives the same LinearLayout as rootView, so the field and getRoot() refer to one
   * object.
   */
  private LayoutPostEmbodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView image, @NonNull TextView nameText, @NonNull LinearLayout rootView_) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.nameText = nameText;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostEmbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostEmbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The addView below attaches it only when asked, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_post_embody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostEmbodyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so after a break it names the first missing view. For
    // example, if both the image and the name are absent, the message cites commonPostEmbodyImg
    // because that id is checked first.
    missingId: {
      id = R.id.commonPostEmbodyArrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.commonPostEmbodyImg;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.commonPostEmbodyName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new LayoutPostEmbodyBinding((LinearLayout) rootView, arrow, image, nameText, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
