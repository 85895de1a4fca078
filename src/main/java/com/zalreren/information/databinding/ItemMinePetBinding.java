/*
 * Binds the item_mine_pet layout, whose root is a FrameLayout, and exposes nine views: eight
 * children found by id plus the root itself under a second name. inflate always routes through
 * bind, which checks the children in declaration order and stops at the first one that is absent.
 * That stop throws a NullPointerException carrying the resource name. The wrapper is built only
 * when all eight children exist, so no public field is ever null.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemMinePetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very same object as minePetRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView minePeBadge;

  @NonNull
  public final LinearLayout minePetAddRoot;

  @NonNull
  public final ImageView minePetAvatar;

  @NonNull
  public final CardView minePetAvatarRoot;

  @NonNull
  public final TextView minePetBreed;

  @NonNull
  public final ConstraintLayout minePetMsgRoot;

  @NonNull
  public final TextView minePetName;

  @NonNull
  public final LinearLayout minePetNameRoot;

  /**
   * Not a separate child: bind assigns the root view here, so changes made through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final FrameLayout minePetRoot;

  private ItemMinePetBinding(@NonNull FrameLayout rootView, @NonNull ImageView minePeBadge,
      @NonNull LinearLayout minePetAddRoot, @NonNull ImageView minePetAvatar,
      @NonNull CardView minePetAvatarRoot, @NonNull TextView minePetBreed,
      @NonNull ConstraintLayout minePetMsgRoot, @NonNull TextView minePetName,
      @NonNull LinearLayout minePetNameRoot, @NonNull FrameLayout minePetRoot) {
    this.rootView = rootView;
    this.minePeBadge = minePeBadge;
    this.minePetAddRoot = minePetAddRoot;
    this.minePetAvatar = minePetAvatar;
    this.minePetAvatarRoot = minePetAvatarRoot;
    this.minePetBreed = minePetBreed;
    this.minePetMsgRoot = minePetMsgRoot;
    this.minePetName = minePetName;
    this.minePetNameRoot = minePetNameRoot;
    this.minePetRoot = minePetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the row is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before searching, so after a break it names exactly the view that
    // was not found. For example, with the badge, add root and avatar present but
    // minePetAvatarRoot missing, the message names minePetAvatarRoot and the later four views are
    // never searched.
    missingId: {
      id = R.id.minePeBadge;
      ImageView minePeBadge = rootView.findViewById(id);
      if (minePeBadge == null) {
        break missingId;
      }

      id = R.id.minePetAddRoot;
      LinearLayout minePetAddRoot = rootView.findViewById(id);
      if (minePetAddRoot == null) {
        break missingId;
      }

      id = R.id.minePetAvatar;
      ImageView minePetAvatar = rootView.findViewById(id);
      if (minePetAvatar == null) {
        break missingId;
      }

      id = R.id.minePetAvatarRoot;
      CardView minePetAvatarRoot = rootView.findViewById(id);
      if (minePetAvatarRoot == null) {
        break missingId;
      }

      id = R.id.minePetBreed;
      TextView minePetBreed = rootView.findViewById(id);
      if (minePetBreed == null) {
        break missingId;
      }

      id = R.id.minePetMsgRoot;
      ConstraintLayout minePetMsgRoot = rootView.findViewById(id);
      if (minePetMsgRoot == null) {
        break missingId;
      }

      id = R.id.minePetName;
      TextView minePetName = rootView.findViewById(id);
      if (minePetName == null) {
        break missingId;
      }

      id = R.id.minePetNameRoot;
      LinearLayout minePetNameRoot = rootView.findViewById(id);
      if (minePetNameRoot == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the inflated view itself; the cast
      // throws ClassCastException if the layout's top element is not a FrameLayout.
      FrameLayout minePetRoot = (FrameLayout) rootView;

      return new ItemMinePetBinding((FrameLayout) rootView, minePeBadge, minePetAddRoot,
          minePetAvatar, minePetAvatarRoot, minePetBreed, minePetMsgRoot, minePetName,
          minePetNameRoot, minePetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
