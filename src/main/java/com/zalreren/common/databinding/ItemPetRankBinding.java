/*
 * Binds the item_pet_rank layout, which has a ConstraintLayout root. It exposes a circular avatar,
 * four TextViews and two nested LinearLayouts. inflate always hands the new tree to bind. bind
 * finds all seven children once, in fixed order, and throws at the first missing one. The fields
 * are then stable, non-null references for as long as the binding is kept.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPetRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView expertAvatar;

  @NonNull
  public final TextView expertDes;

  @NonNull
  public final TextView expertIndex;

  @NonNull
  public final TextView expertNickname;

  @NonNull
  public final TextView expertScore;

  @NonNull
  public final LinearLayout expertTopRoot;

  @NonNull
  public final LinearLayout expertUserRoot;

  /**
   * Private, so the only way to get an instance is through bind, which supplies views found under
   * this same root.
   */
  private ItemPetRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView expertAvatar, @NonNull TextView expertDes,
      @NonNull TextView expertIndex, @NonNull TextView expertNickname,
      @NonNull TextView expertScore, @NonNull LinearLayout expertTopRoot,
      @NonNull LinearLayout expertUserRoot) {
    this.rootView = rootView;
    this.expertAvatar = expertAvatar;
    this.expertDes = expertDes;
    this.expertIndex = expertIndex;
    this.expertNickname = expertNickname;
    this.expertScore = expertScore;
    this.expertTopRoot = expertTopRoot;
    this.expertUserRoot = expertUserRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the ConstraintLayout root. Attaching is
    // a separate addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetRankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The seven lookups run from expertAvatar to expertUserRoot. If expertScore is missing, id is
    // R.id.expertScore at the break, and expertTopRoot and expertUserRoot are never searched.
    missingId: {
      id = R.id.expertAvatar;
      CircleImageView expertAvatar = rootView.findViewById(id);
      if (expertAvatar == null) {
        break missingId;
      }

      id = R.id.expertDes;
      TextView expertDes = rootView.findViewById(id);
      if (expertDes == null) {
        break missingId;
      }

      id = R.id.expertIndex;
      TextView expertIndex = rootView.findViewById(id);
      if (expertIndex == null) {
        break missingId;
      }

      id = R.id.expertNickname;
      TextView expertNickname = rootView.findViewById(id);
      if (expertNickname == null) {
        break missingId;
      }

      id = R.id.expertScore;
      TextView expertScore = rootView.findViewById(id);
      if (expertScore == null) {
        break missingId;
      }

      id = R.id.expertTopRoot;
      LinearLayout expertTopRoot = rootView.findViewById(id);
      if (expertTopRoot == null) {
        break missingId;
      }

      id = R.id.expertUserRoot;
      LinearLayout expertUserRoot = rootView.findViewById(id);
      if (expertUserRoot == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemPetRankBinding((ConstraintLayout) rootView, expertAvatar, expertDes,
          expertIndex, expertNickname, expertScore, expertTopRoot, expertUserRoot);
    }
    // The resource name of the id that failed becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
