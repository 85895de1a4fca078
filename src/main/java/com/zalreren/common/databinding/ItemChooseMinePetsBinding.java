/*
 * Binds the item_choose_mine_pets layout: an avatar, a badge, breed and name text, and a selection
 * image under a ConstraintLayout root. inflate builds the view tree and passes its root to bind,
 * which looks up each child by id and stores it in a public final field, so callers reach each
 * view without further lookups. A binding is fixed at construction and keeps no other state.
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

public final class ItemChooseMinePetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView choosePetAvatar;

  @NonNull
  public final ImageView choosePetBadge;

  @NonNull
  public final TextView choosePetBreed;

  @NonNull
  public final TextView choosePetName;

  @NonNull
  public final ImageView choosePetSel;

  private ItemChooseMinePetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView choosePetAvatar, @NonNull ImageView choosePetBadge,
      @NonNull TextView choosePetBreed, @NonNull TextView choosePetName,
      @NonNull ImageView choosePetSel) {
    this.rootView = rootView;
    this.choosePetAvatar = choosePetAvatar;
    this.choosePetBadge = choosePetBadge;
    this.choosePetBreed = choosePetBreed;
    this.choosePetName = choosePetName;
    this.choosePetSel = choosePetSel;
  }

  @NonNull
  public static ItemChooseMinePetsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block is left by break at the first lookup that returns null, so later views
    // are not searched and the message names only the first missing id. For example, if
    // choosePetBadge and choosePetSel are both absent, the error reports choosePetBadge.
    missingId: {
      id = R.id.choosePetAvatar;
      CircleImageView choosePetAvatar = rootView.findViewById(id);
      if (choosePetAvatar == null) {
        break missingId;
      }

      id = R.id.choosePetBadge;
      ImageView choosePetBadge = rootView.findViewById(id);
      if (choosePetBadge == null) {
        break missingId;
      }

      id = R.id.choosePetBreed;
      TextView choosePetBreed = rootView.findViewById(id);
      if (choosePetBreed == null) {
        break missingId;
      }

      id = R.id.choosePetName;
      TextView choosePetName = rootView.findViewById(id);
      if (choosePetName == null) {
        break missingId;
      }

      id = R.id.choosePetSel;
      ImageView choosePetSel = rootView.findViewById(id);
      if (choosePetSel == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the layout root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ItemChooseMinePetsBinding((ConstraintLayout) rootView, choosePetAvatar,
          choosePetBadge, choosePetBreed, choosePetName, choosePetSel);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChooseMinePetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMinePetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_mine_pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
