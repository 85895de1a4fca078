/*
 * Binds the item_pet_loss layout. inflate builds it, and bind checks that the avatar, time and
 * to-map views are present before returning an object that holds them with the ConstraintLayout
 * root. The avatar is looked up as a CircleImageView from the hdodenhof library, so the layout
 * must declare that class at id petLossAvatar.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPetLossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toMapText;

  private ItemPetLossBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView timeText, @NonNull TextView toMapText) {
    this.root = rootView;
    this.avatar = avatar;
    this.timeText = timeText;
    this.toMapText = toMapText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, which leaves the caller to add
   * getRoot() to a view hierarchy.
   */
  @NonNull
  public static ItemPetLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetLossBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avatar, then time, then the to-map text, and the first absent id is the one
    // reported.
    missingId: {
      id = R.id.petLossAvatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.petLossTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.petLossToMap;
      TextView toMapText = rootView.findViewById(id);
      if (toMapText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all three children are
      // found.
      return new ItemPetLossBinding((ConstraintLayout) rootView, avatar, timeText, toMapText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
