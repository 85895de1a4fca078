/*
 * Binds the item_pet_post_remind layout, a LinearLayout holding an ImageView and two TextViews at
 * petPostRemindName and petPostRemindTime. Callers inflate through either overload, which ends in
 * bind, or bind an existing view. bind returns a binding only once all three ids resolve, so
 * image, nameText and timeText are never null on it.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemPetPostRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemPetPostRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.root = rootView;
    this.image = image;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPetPostRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetPostRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_pet_post_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPostRemindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, then name, then time. On the first null the block is left with id still
    // set to that view's id, which the throw then reports.
    missingId: {
      id = R.id.petPostRemindImg;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.petPostRemindName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.petPostRemindTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemPetPostRemindBinding((LinearLayout) rootView, image, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
