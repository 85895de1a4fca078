/*
 * Binds the item_person_detail_pet layout, exposing a CircleImageView avatar and a name text under
 * a LinearLayout root. inflate hands the root to bind, which requires both children and throws
 * with the absent id instead of returning a partial wrapper.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPersonDetailPetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the layout element with this id must be that class for the
   * assignment from findViewById to succeed.
   */
  @NonNull
  public final CircleImageView personDetailPetAvatar;

  @NonNull
  public final TextView personDetailPetName;

  private ItemPersonDetailPetBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView personDetailPetAvatar, @NonNull TextView personDetailPetName) {
    this.rootView = rootView;
    this.personDetailPetAvatar = personDetailPetAvatar;
    this.personDetailPetName = personDetailPetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonDetailPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonDetailPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; the addView below does the
    // attaching on request.
    View root = inflater.inflate(R.layout.item_person_detail_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonDetailPetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.personDetailPetAvatar;
      CircleImageView personDetailPetAvatar = rootView.findViewById(id);
      if (personDetailPetAvatar == null) {
        break missingId;
      }

      id = R.id.personDetailPetName;
      TextView personDetailPetName = rootView.findViewById(id);
      if (personDetailPetName == null) {
        break missingId;
      }

      // Both children were found; the root cast to LinearLayout is the last step that can fail,
      // with ClassCastException.
      return new ItemPersonDetailPetBinding((LinearLayout) rootView, personDetailPetAvatar,
          personDetailPetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
