/*
 * Binds the item_top_topic layout, a CardView root holding one image view and two text views, into
 * typed final fields. The static inflate overloads create the view tree and hand it to bind. bind
 * looks up each child by ID and throws if any is absent, so every binding it returns holds all
 * three children.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemTopTopicBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final TextView topicFlag;

  @NonNull
  public final TextView topicTitle;

  private ItemTopTopicBinding(@NonNull CardView root, @NonNull ImageView topicImage,
      @NonNull TextView topicFlag, @NonNull TextView topicTitle) {
    this.root = root;
    this.topicImage = topicImage;
    this.topicFlag = topicFlag;
    this.topicTitle = topicTitle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_topic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; parent may be null only when it is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTopicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The image is found under the ID iv, not topicImage, so renaming that ID in the layout
      // breaks this lookup.
      id = R.id.iv;
      ImageView topicImage = rootView.findViewById(id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.topicFlag;
      TextView topicFlag = rootView.findViewById(id);
      if (topicFlag == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      // The children are checked before the root is cast, so a non-CardView root with all children
      // present throws ClassCastException only at this step.
      return new ItemTopTopicBinding((CardView) rootView, topicImage, topicFlag, topicTitle);
    }
    // id still holds the ID that failed. For example, if topicImage and topicFlag are found but
    // topicTitle is not, the message names topicTitle's resource in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
