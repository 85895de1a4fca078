/*
 * Binds the item_pet_image layout, whose root is a CardView rather than a LinearLayout. It exposes
 * two image views, a FrameLayout and a TextView placed inside it by id. inflate builds the tree
 * and hands it to bind. bind looks each child up once in a fixed order and stops at the first one
 * that is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemPetImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView postGif;

  @NonNull
  public final ImageView postIv;

  @NonNull
  public final FrameLayout postShadow;

  @NonNull
  public final TextView postShadowTv;

  /**
   * Private, so the only way to get an instance is through bind, after all four children have been
   * found.
   */
  private ItemPetImageBinding(@NonNull CardView rootView, @NonNull ImageView postGif,
      @NonNull ImageView postIv, @NonNull FrameLayout postShadow, @NonNull TextView postShadowTv) {
    this.rootView = rootView;
    this.postGif = postGif;
    this.postIv = postIv;
    this.postShadow = postShadow;
    this.postShadowTv = postShadowTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the CardView's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The lookup order is postGif, postIv, postShadow, postShadowTv. For example, if both postIv
    // and postShadowTv are absent, only postIv is reported because the search stops there.
    missingId: {
      id = R.id.postGif;
      ImageView postGif = rootView.findViewById(id);
      if (postGif == null) {
        break missingId;
      }

      id = R.id.postIv;
      ImageView postIv = rootView.findViewById(id);
      if (postIv == null) {
        break missingId;
      }

      id = R.id.postShadow;
      FrameLayout postShadow = rootView.findViewById(id);
      if (postShadow == null) {
        break missingId;
      }

      id = R.id.postShadowTv;
      TextView postShadowTv = rootView.findViewById(id);
      if (postShadowTv == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a CardView.
      return new ItemPetImageBinding((CardView) rootView, postGif, postIv, postShadow,
          postShadowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
