/*
 * Gives typed, non-null access to fourteen views inside the activity_pet_record_manage layout,
 * among them a CircleImageView and a ConstraintLayout. Callers get an instance either from an
 * inflate overload, which creates the tree from that layout, or from bind on a tree they already
 * hold. Both paths end in bind, and bind is the only caller of the private constructor. bind walks
 * the IDs in a fixed order, stops at the first one with no matching view, and turns that ID into
 * its resource name for the exception message. The root is kept apart from the fourteen fields and
 * is returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPetRecordManageBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts whatever root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView petRecordLossMore;

  @NonNull
  public final LinearLayout petRecordLossNoRoot;

  @NonNull
  public final LinearLayout petRecordLossRoot;

  @NonNull
  public final RecyclerView petRecordLossRv;

  @NonNull
  public final RecyclerView petRecordManageRv;

  @NonNull
  public final ImageView petRecordPetArrow;

  @NonNull
  public final CircleImageView petRecordPetAvatar;

  @NonNull
  public final ImageView petRecordPetBadge;

  @NonNull
  public final FrameLayout petRecordPetChange;

  @NonNull
  public final TextView petRecordPetInfo;

  @NonNull
  public final TextView petRecordPetName;

  @NonNull
  public final LinearLayout petRecordPetNameRoot;

  @NonNull
  public final ConstraintLayout petRecordPetRoot;

  /**
   * Resolved by ID through findViewById like the other fields, whereas rootView is simply the view
   * that was passed to bind.
   */
  @NonNull
  public final LinearLayout petRecordRoot;

  private ActivityPetRecordManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView petRecordLossMore, @NonNull LinearLayout petRecordLossNoRoot,
      @NonNull LinearLayout petRecordLossRoot, @NonNull RecyclerView petRecordLossRv,
      @NonNull RecyclerView petRecordManageRv, @NonNull ImageView petRecordPetArrow,
      @NonNull CircleImageView petRecordPetAvatar, @NonNull ImageView petRecordPetBadge,
      @NonNull FrameLayout petRecordPetChange, @NonNull TextView petRecordPetInfo,
      @NonNull TextView petRecordPetName, @NonNull LinearLayout petRecordPetNameRoot,
      @NonNull ConstraintLayout petRecordPetRoot, @NonNull LinearLayout petRecordRoot) {
    this.rootView = rootView;
    this.petRecordLossMore = petRecordLossMore;
    this.petRecordLossNoRoot = petRecordLossNoRoot;
    this.petRecordLossRoot = petRecordLossRoot;
    this.petRecordLossRv = petRecordLossRv;
    this.petRecordManageRv = petRecordManageRv;
    this.petRecordPetArrow = petRecordPetArrow;
    this.petRecordPetAvatar = petRecordPetAvatar;
    this.petRecordPetBadge = petRecordPetBadge;
    this.petRecordPetChange = petRecordPetChange;
    this.petRecordPetInfo = petRecordPetInfo;
    this.petRecordPetName = petRecordPetName;
    this.petRecordPetNameRoot = petRecordPetNameRoot;
    this.petRecordPetRoot = petRecordPetRoot;
    this.petRecordRoot = petRecordRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetRecordManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent to size against and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetRecordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed whatever attachToParent says, so LayoutInflater returns the layout's
    // own root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_pet_record_manage, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, which requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetRecordManageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup so that, after any break, it identifies the view that was not
    // found.
    missingId: {
      id = R.id.petRecordLossMore;
      TextView petRecordLossMore = (TextView) rootView.findViewById(id);
      if (petRecordLossMore == null) {
        break missingId;
      }

      id = R.id.petRecordLossNoRoot;
      LinearLayout petRecordLossNoRoot = (LinearLayout) rootView.findViewById(id);
      if (petRecordLossNoRoot == null) {
        break missingId;
      }

      id = R.id.petRecordLossRoot;
      LinearLayout petRecordLossRoot = (LinearLayout) rootView.findViewById(id);
      if (petRecordLossRoot == null) {
        break missingId;
      }

      id = R.id.petRecordLossRv;
      RecyclerView petRecordLossRv = (RecyclerView) rootView.findViewById(id);
      if (petRecordLossRv == null) {
        break missingId;
      }

      id = R.id.petRecordManageRv;
      RecyclerView petRecordManageRv = (RecyclerView) rootView.findViewById(id);
      if (petRecordManageRv == null) {
        break missingId;
      }

      id = R.id.petRecordPetArrow;
      ImageView petRecordPetArrow = (ImageView) rootView.findViewById(id);
      if (petRecordPetArrow == null) {
        break missingId;
      }

      id = R.id.petRecordPetAvatar;
      // The cast checks for CircleImageView; a view under this ID that is some other type is found
      // by findViewById but fails here with ClassCastException.
      CircleImageView petRecordPetAvatar = (CircleImageView) rootView.findViewById(id);
      if (petRecordPetAvatar == null) {
        break missingId;
      }

      id = R.id.petRecordPetBadge;
      ImageView petRecordPetBadge = (ImageView) rootView.findViewById(id);
      if (petRecordPetBadge == null) {
        break missingId;
      }

      id = R.id.petRecordPetChange;
      FrameLayout petRecordPetChange = (FrameLayout) rootView.findViewById(id);
      if (petRecordPetChange == null) {
        break missingId;
      }

      id = R.id.petRecordPetInfo;
      TextView petRecordPetInfo = (TextView) rootView.findViewById(id);
      if (petRecordPetInfo == null) {
        break missingId;
      }

      id = R.id.petRecordPetName;
      TextView petRecordPetName = (TextView) rootView.findViewById(id);
      if (petRecordPetName == null) {
        break missingId;
      }

      id = R.id.petRecordPetNameRoot;
      LinearLayout petRecordPetNameRoot = (LinearLayout) rootView.findViewById(id);
      if (petRecordPetNameRoot == null) {
        break missingId;
      }

      id = R.id.petRecordPetRoot;
      ConstraintLayout petRecordPetRoot = (ConstraintLayout) rootView.findViewById(id);
      if (petRecordPetRoot == null) {
        break missingId;
      }

      id = R.id.petRecordRoot;
      LinearLayout petRecordRoot = (LinearLayout) rootView.findViewById(id);
      if (petRecordRoot == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups broke out. rootView itself is cast here, so
      // a root of any type other than LinearLayout throws ClassCastException at this point.
      return new ActivityPetRecordManageBinding((LinearLayout) rootView, petRecordLossMore,
          petRecordLossNoRoot, petRecordLossRoot, petRecordLossRv, petRecordManageRv,
          petRecordPetArrow, petRecordPetAvatar, petRecordPetBadge, petRecordPetChange,
          petRecordPetInfo, petRecordPetName, petRecordPetNameRoot, petRecordPetRoot,
          petRecordRoot);
    }
    // If, say, the first thirteen lookups succeed and petRecordRoot is missing, id is
    // R.id.petRecordRoot at this point, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
