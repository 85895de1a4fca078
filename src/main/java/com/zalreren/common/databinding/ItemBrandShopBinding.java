/*
 * Gives typed access to the image view and text view in the item_brand_shop layout, whose root is
 * a ConstraintLayout. inflate builds the tree and passes it to bind, which looks up both children
 * and throws if either is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemBrandShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandShopImg;

  @NonNull
  public final TextView brandShopName;

  /**
   * Private, so every instance comes from bind and always holds two non-null views.
   */
  private ItemBrandShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandShopImg,
      @NonNull TextView brandShopName) {
    this.rootView = rootView;
    this.brandShopImg = brandShopImg;
    this.brandShopName = brandShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent and therefore no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here, because the inflater is always told not to
    // attach. A true attachToParent adds the root afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_brand_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandShopBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it naming the missing view. If both views
    // are absent, brandShopImg is the one reported, because it is checked first.
    missingId: {
      id = R.id.brandShopImg;
      ImageView brandShopImg = rootView.findViewById(id);
      if (brandShopImg == null) {
        break missingId;
      }

      id = R.id.brandShopName;
      TextView brandShopName = rootView.findViewById(id);
      if (brandShopName == null) {
        break missingId;
      }

      return new ItemBrandShopBinding((ConstraintLayout) rootView, brandShopImg, brandShopName);
    }
    // The resource name of the failing id, in package:type/name form, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
