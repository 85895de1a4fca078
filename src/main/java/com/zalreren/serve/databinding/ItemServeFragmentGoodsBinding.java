/*
 * Wraps the item_serve_fragment_goods layout, whose root is a CardView, as one image view and two
 * text views. The inflate methods produce the view tree, and bind, which also accepts an existing
 * view, looks up each child by id. bind returns a binding only when all three are present, and
 * throws naming the first missing id otherwise.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemServeFragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView serveGoodsImg;

  @NonNull
  public final TextView serveGoodsName;

  @NonNull
  public final TextView serveGoodsPrice;

  /**
   * Private so the only path to an instance is bind, which has already null-checked each argument.
   */
  private ItemServeFragmentGoodsBinding(@NonNull CardView rootView,
      @NonNull ImageView serveGoodsImg, @NonNull TextView serveGoodsName,
      @NonNull TextView serveGoodsPrice) {
    this.root = rootView;
    this.serveGoodsImg = serveGoodsImg;
    this.serveGoodsName = serveGoodsName;
    this.serveGoodsPrice = serveGoodsPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemServeFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; the root joins parent only through the
    // addView call below.
    View root = inflater.inflate(R.layout.item_serve_fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeFragmentGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.serveGoodsImg;
      ImageView serveGoodsImg = rootView.findViewById(id);
      if (serveGoodsImg == null) {
        break missingId;
      }

      id = R.id.serveGoodsName;
      TextView serveGoodsName = rootView.findViewById(id);
      if (serveGoodsName == null) {
        break missingId;
      }

      // Assignment to a TextView local means a non-TextView under serveGoodsPrice throws
      // ClassCastException rather than the missing-view error.
      id = R.id.serveGoodsPrice;
      TextView serveGoodsPrice = rootView.findViewById(id);
      if (serveGoodsPrice == null) {
        break missingId;
      }

      // The root must be a CardView; any other root class fails this cast.
      return new ItemServeFragmentGoodsBinding((CardView) rootView, serveGoodsImg, serveGoodsName,
          serveGoodsPrice);
    }
    // Example: with the image and name present but serveGoodsPrice absent, id is
    // R.id.serveGoodsPrice, so the message names the price view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
