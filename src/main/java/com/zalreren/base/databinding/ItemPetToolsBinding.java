/*
 * Binds the item_pet_tools layout: a LinearLayout root holding an ImageView and a TextView. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and then
 * call bind. bind looks up the image first and then the name, and the binding is built only when
 * both exist.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemPetToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView petToolsImg;

  @NonNull
  public final TextView petToolsName;

  private ItemPetToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView petToolsImg,
      @NonNull TextView petToolsName) {
    this.rootView = rootView;
    this.petToolsImg = petToolsImg;
    this.petToolsName = petToolsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned, not the parent. A non-null parent still sets
    // its layout params, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.petToolsImg;
      ImageView petToolsImg = rootView.findViewById(id);
      if (petToolsImg == null) {
        break missingId;
      }

      // Reached only after petToolsImg was found. Because id is reassigned first, a miss here
      // reports petToolsName; if both are missing, only petToolsImg is reported.
      id = R.id.petToolsName;
      TextView petToolsName = rootView.findViewById(id);
      if (petToolsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPetToolsBinding((LinearLayout) rootView, petToolsImg, petToolsName);
    }
    // The raw int ID is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
