/*
 * Holds typed references to the four views of the item_emoji_view layout: a delete image, a tab
 * row, a tab list and a pager. Callers either inflate the layout, which then runs bind, or pass an
 * existing root to bind directly. bind checks the views in a fixed order and builds the holder
 * only when all four are present.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;

public final class ItemEmojiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiDel;

  @NonNull
  public final LinearLayout emojiTabLl;

  @NonNull
  public final RecyclerView emojiTabRv;

  @NonNull
  public final ViewPager2 emojiVp;

  private ItemEmojiViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emojiDel,
      @NonNull LinearLayout emojiTabLl, @NonNull RecyclerView emojiTabRv,
      @NonNull ViewPager2 emojiVp) {
    this.rootView = rootView;
    this.emojiDel = emojiDel;
    this.emojiTabLl = emojiTabLl;
    this.emojiTabRv = emojiTabRv;
    this.emojiVp = emojiVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the next step adds it only on
    // request, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiViewBinding bind(@NonNull View rootView) {
    // id always holds the last identifier tried, so after a break it names the first view that was
    // not found; with emojiDel present and emojiTabLl absent, the message cites emojiTabLl.
    int id;
    missingId: {
      id = R.id.emojiDel;
      ImageView emojiDel = rootView.findViewById(id);
      if (emojiDel == null) {
        break missingId;
      }

      id = R.id.emojiTabLl;
      LinearLayout emojiTabLl = rootView.findViewById(id);
      if (emojiTabLl == null) {
        break missingId;
      }

      id = R.id.emojiTabRv;
      RecyclerView emojiTabRv = rootView.findViewById(id);
      if (emojiTabRv == null) {
        break missingId;
      }

      id = R.id.emojiVp;
      ViewPager2 emojiVp = rootView.findViewById(id);
      if (emojiVp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemEmojiViewBinding((ConstraintLayout) rootView, emojiDel, emojiTabLl, emojiTabRv,
          emojiVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
