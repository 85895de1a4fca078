/*
 * Wraps the item_emoji layout, a LinearLayout root holding an ImageView and a LinearLayout. The
 * holder is built through inflate, which always ends in bind, or through bind on an existing view.
 * bind returns a holder only when both children are found; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final LinearLayout emojiLl;

  private ItemEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView emojiIv,
      @NonNull LinearLayout emojiLl) {
    this.rootView = rootView;
    this.emojiIv = emojiIv;
    this.emojiLl = emojiLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. When attachToParent is true, the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // emojiIv is checked before emojiLl, so it is the one reported if both are absent.
      id = R.id.emojiIv;
      ImageView emojiIv = rootView.findViewById(id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.emojiLl;
      LinearLayout emojiLl = rootView.findViewById(id);
      if (emojiLl == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemEmojiBinding((LinearLayout) rootView, emojiIv, emojiLl);
    }
    // The id's resource name, in "package:type/entry" form, makes the exception message point at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
