/*
 * Wraps the item_preview_small layout, whose root is a CardView holding two ImageViews. inflate
 * creates the layout and passes its root to bind. bind finds both images by id and returns the
 * holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemPreviewSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ImageView with id previewSmallIv, checked first in bind.
   */
  @NonNull
  public final ImageView previewSmallIv;

  /**
   * ImageView with id previewSmallSel, checked second. If both are missing, only previewSmallIv is
   * reported.
   */
  @NonNull
  public final ImageView previewSmallSel;

  private ItemPreviewSmallBinding(@NonNull CardView rootView, @NonNull ImageView previewSmallIv,
      @NonNull ImageView previewSmallSel) {
    this.rootView = rootView;
    this.previewSmallIv = previewSmallIv;
    this.previewSmallSel = previewSmallSel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, unlike the post items, whose roots are LinearLayouts.
    return rootView;
  }

  @NonNull
  public static ItemPreviewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the card itself. Attaching later requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_preview_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewSmallBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.previewSmallIv;
      ImageView previewSmallIv = rootView.findViewById(id);
      if (previewSmallIv == null) {
        break missingId;
      }

      id = R.id.previewSmallSel;
      ImageView previewSmallSel = rootView.findViewById(id);
      if (previewSmallSel == null) {
        break missingId;
      }

      // Requires the layout's top view to be a CardView; any other type throws ClassCastException.
      return new ItemPreviewSmallBinding((CardView) rootView, previewSmallIv, previewSmallSel);
    }
    // Example: a missing previewSmallSel leaves id at R.id.previewSmallSel, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
