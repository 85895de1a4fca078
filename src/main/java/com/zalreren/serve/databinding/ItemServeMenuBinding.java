/*
 * Wraps the item_serve_menu layout, whose root is a LinearLayout, as an image view and a text
 * view. inflate creates the tree and passes it to bind, which can also be called directly on an
 * existing view. bind finds both children by id, or throws naming the first id it could not find.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemServeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView serveMenuImg;

  @NonNull
  public final TextView serveMenuName;

  private ItemServeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView serveMenuImg,
      @NonNull TextView serveMenuName) {
    this.root = rootView;
    this.serveMenuImg = serveMenuImg;
    this.serveMenuName = serveMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads layout params from parent; addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.item_serve_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is looked up before the name, so when both are absent the exception reports
      // serveMenuImg.
      id = R.id.serveMenuImg;
      ImageView serveMenuImg = rootView.findViewById(id);
      if (serveMenuImg == null) {
        break missingId;
      }

      id = R.id.serveMenuName;
      TextView serveMenuName = rootView.findViewById(id);
      if (serveMenuName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemServeMenuBinding((LinearLayout) rootView, serveMenuImg, serveMenuName);
    }
    // Example: if serveMenuImg is found and serveMenuName is not, id holds R.id.serveMenuName and
    // the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
