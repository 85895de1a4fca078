/*
 * Binds the four child views of the item_guide_person layout under a ConstraintLayout root: two
 * images, one of them a CircleImageView, and two text views. Every creation path ends in bind.
 * bind returns a binding only after each lookup succeeds, and otherwise throws a
 * NullPointerException carrying the resource name of the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGuidePersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the view found under this id must be of that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView guidPersonAvatar;

  @NonNull
  public final TextView guidPersonIntro;

  @NonNull
  public final ImageView guidPersonIv;

  @NonNull
  public final TextView guidPersonName;

  private ItemGuidePersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView guidPersonAvatar, @NonNull TextView guidPersonIntro,
      @NonNull ImageView guidPersonIv, @NonNull TextView guidPersonName) {
    this.rootView = rootView;
    this.guidPersonAvatar = guidPersonAvatar;
    this.guidPersonIntro = guidPersonIntro;
    this.guidPersonIv = guidPersonIv;
    this.guidPersonName = guidPersonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so the inflater creates no LayoutParams from the root
    // element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_person, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePersonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.guidPersonAvatar;
      // If this is the only missing view, the message names guidPersonAvatar and no further lookup
      // runs.
      CircleImageView guidPersonAvatar = rootView.findViewById(id);
      if (guidPersonAvatar == null) {
        break missingId;
      }

      id = R.id.guidPersonIntro;
      TextView guidPersonIntro = rootView.findViewById(id);
      if (guidPersonIntro == null) {
        break missingId;
      }

      id = R.id.guidPersonIv;
      ImageView guidPersonIv = rootView.findViewById(id);
      if (guidPersonIv == null) {
        break missingId;
      }

      id = R.id.guidPersonName;
      TextView guidPersonName = rootView.findViewById(id);
      if (guidPersonName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemGuidePersonBinding((ConstraintLayout) rootView, guidPersonAvatar,
          guidPersonIntro, guidPersonIv, guidPersonName);
    }
    // getResourceName gives the package:type/name form of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
