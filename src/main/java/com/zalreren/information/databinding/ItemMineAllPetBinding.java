/*
 * Binds the item_mine_all_pet layout: a LinearLayout root holding an account row, arrow and badge
 * images, a circular avatar, breed and name text, a plan card, a tools ConstraintLayout and a
 * weight row. inflate creates the layout and passes its root to bind, which looks up nine ids in
 * order and builds the binding from them. Binding stops with an exception at the first id not
 * found. The root view is kept twice, as root and as petRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMineAllPetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView breed;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout planCard;

  /**
   * Same object as root: bind fills it with the cast root view rather than a lookup, so no search
   * for a mineAllPetRoot id takes place.
   */
  @NonNull
  public final LinearLayout petRoot;

  @NonNull
  public final ConstraintLayout toolsRoot;

  @NonNull
  public final LinearLayout weight;

  /**
   * Most parameters come from lookups of their own ids; mineAllPetRoot instead receives the root
   * view.
   */
  private ItemMineAllPetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineAllPetAccount, @NonNull ImageView mineAllPetArrow,
      @NonNull CircleImageView mineAllPetAvatar, @NonNull ImageView mineAllPetBadge,
      @NonNull TextView mineAllPetBreed, @NonNull TextView mineAllPetName,
      @NonNull LinearLayout mineAllPetPlanCard, @NonNull LinearLayout mineAllPetRoot,
      @NonNull ConstraintLayout mineAllPetToolsRoot, @NonNull LinearLayout mineAllPetWeight) {
    this.root = rootView;
    this.account = mineAllPetAccount;
    this.arrow = mineAllPetArrow;
    this.avatar = mineAllPetAvatar;
    this.badge = mineAllPetBadge;
    this.breed = mineAllPetBreed;
    this.name = mineAllPetName;
    this.planCard = mineAllPetPlanCard;
    this.petRoot = mineAllPetRoot;
    this.toolsRoot = mineAllPetToolsRoot;
    this.weight = mineAllPetWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineAllPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAllPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated view as the value returned for bind. A
    // true attachToParent adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_all_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAllPetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // For example, if the seven lookups up to mineAllPetPlanCard succeed but mineAllPetToolsRoot
    // fails, id holds R.id.mineAllPetToolsRoot at the break and the exception names it.
    missingId: {
      id = R.id.mineAllPetAccount;
      LinearLayout mineAllPetAccount = rootView.findViewById(id);
      if (mineAllPetAccount == null) {
        break missingId;
      }

      id = R.id.mineAllPetArrow;
      ImageView mineAllPetArrow = rootView.findViewById(id);
      if (mineAllPetArrow == null) {
        break missingId;
      }

      id = R.id.mineAllPetAvatar;
      CircleImageView mineAllPetAvatar = rootView.findViewById(id);
      if (mineAllPetAvatar == null) {
        break missingId;
      }

      id = R.id.mineAllPetBadge;
      ImageView mineAllPetBadge = rootView.findViewById(id);
      if (mineAllPetBadge == null) {
        break missingId;
      }

      id = R.id.mineAllPetBreed;
      TextView mineAllPetBreed = rootView.findViewById(id);
      if (mineAllPetBreed == null) {
        break missingId;
      }

      id = R.id.mineAllPetName;
      TextView mineAllPetName = rootView.findViewById(id);
      if (mineAllPetName == null) {
        break missingId;
      }

      id = R.id.mineAllPetPlanCard;
      LinearLayout mineAllPetPlanCard = rootView.findViewById(id);
      if (mineAllPetPlanCard == null) {
        break missingId;
      }

      // The root is cast and reused here instead of being looked up, so id is left unchanged
      // because this step cannot reach the missing-view path. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout petRoot = (LinearLayout) rootView;

      id = R.id.mineAllPetToolsRoot;
      ConstraintLayout mineAllPetToolsRoot = rootView.findViewById(id);
      if (mineAllPetToolsRoot == null) {
        break missingId;
      }

      id = R.id.mineAllPetWeight;
      LinearLayout mineAllPetWeight = rootView.findViewById(id);
      if (mineAllPetWeight == null) {
        break missingId;
      }

      return new ItemMineAllPetBinding((LinearLayout) rootView, mineAllPetAccount, mineAllPetArrow,
          mineAllPetAvatar, mineAllPetBadge, mineAllPetBreed, mineAllPetName, mineAllPetPlanCard,
          petRoot, mineAllPetToolsRoot, mineAllPetWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
