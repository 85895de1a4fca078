/*
 * Gives typed access to the item_wiki layout, whose root is a CardView holding an ImageView and a
 * TextView. inflate creates the layout and passes its root to bind, which finds both children by
 * ID and throws, naming the ID, if either is absent.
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

public final class ItemWikiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView wikiImage;

  @NonNull
  public final TextView wikiTitleText;

  private ItemWikiBinding(@NonNull CardView rootView, @NonNull ImageView wikiImage,
      @NonNull TextView wikiTitleText) {
    this.rootView = rootView;
    this.wikiImage = wikiImage;
    this.wikiTitleText = wikiTitleText;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the returned view is the
    // CardView rather than the parent.
    View root = inflater.inflate(R.layout.item_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWikiBinding bind(@NonNull View rootView) {
    // Set before each lookup; a missing wikiImg is reported without wikiTitle being searched.
    int id;
    missingId: {
      id = R.id.wikiImg;
      ImageView wikiImage = rootView.findViewById(id);
      if (wikiImage == null) {
        break missingId;
      }

      id = R.id.wikiTitle;
      TextView wikiTitleText = rootView.findViewById(id);
      if (wikiTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CardView, even when both
      // children were found.
      return new ItemWikiBinding((CardView) rootView, wikiImage, wikiTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
