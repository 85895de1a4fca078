/*
 * Wraps the item_emoji_choose layout so callers reach its single image view through a typed field
 * instead of repeated lookups. Both inflate overloads end in bind, which looks the image up under
 * the root and builds the holder, or throws when the image is absent.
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

public final class ItemEmojiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiChooseIv;

  private ItemEmojiChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emojiChooseIv) {
    this.rootView = rootView;
    this.emojiChooseIv = emojiChooseIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached; attaching is done next only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_emoji_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emojiChooseIv;
      ImageView emojiChooseIv = rootView.findViewById(id);
      if (emojiChooseIv == null) {
        break missingId;
      }

      return new ItemEmojiChooseBinding((LinearLayout) rootView, emojiChooseIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
