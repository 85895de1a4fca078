/*
 * Binds head_pet, a LinearLayout root whose descendants include four TextViews, two
 * CircleImageViews, two ImageViews, a nested LinearLayout and a RecyclerView. bind resolves those
 * ten ids in a fixed order and fails on the first absent one, naming it by resource name;
 * otherwise it hands every view to the constructor. Both inflate overloads go through bind, so a
 * binding obtained either way is fully populated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeadPetBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; petRemindRoot is filled by its own id lookup rather
   * than from this view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView petBirthday;

  @NonNull
  public final TextView petBreedName;

  @NonNull
  public final TextView petGender;

  @NonNull
  public final CircleImageView petMsgAvatar;

  @NonNull
  public final ImageView petMsgBack;

  @NonNull
  public final ImageView petMsgBanner;

  @NonNull
  public final TextView petMsgName;

  @NonNull
  public final LinearLayout petRemindRoot;

  @NonNull
  public final RecyclerView petRemindRv;

  @NonNull
  public final CircleImageView petUserAvatar;

  private HeadPetBinding(@NonNull LinearLayout rootView, @NonNull TextView petBirthday,
      @NonNull TextView petBreedName, @NonNull TextView petGender,
      @NonNull CircleImageView petMsgAvatar, @NonNull ImageView petMsgBack,
      @NonNull ImageView petMsgBanner, @NonNull TextView petMsgName,
      @NonNull LinearLayout petRemindRoot, @NonNull RecyclerView petRemindRv,
      @NonNull CircleImageView petUserAvatar) {
    this.rootLayout = rootView;
    this.petBirthday = petBirthday;
    this.petBreedName = petBreedName;
    this.petGender = petGender;
    this.petMsgAvatar = petMsgAvatar;
    this.petMsgBack = petMsgBack;
    this.petMsgBanner = petMsgBanner;
    this.petMsgName = petMsgName;
    this.petRemindRoot = petRemindRoot;
    this.petRemindRv = petRemindRv;
    this.petUserAvatar = petUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeadPetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must
    // supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here; only the attach step below needs a non-null one.
    View root = inflater.inflate(R.layout.head_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadPetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order follows field order, and it matters only for which id gets reported when
      // several are absent.
      id = R.id.petBirthday;
      TextView petBirthday = rootView.findViewById(id);
      if (petBirthday == null) {
        break missingId;
      }

      id = R.id.petBreedName;
      TextView petBreedName = rootView.findViewById(id);
      if (petBreedName == null) {
        break missingId;
      }

      id = R.id.petGender;
      TextView petGender = rootView.findViewById(id);
      if (petGender == null) {
        break missingId;
      }

      id = R.id.petMsgAvatar;
      CircleImageView petMsgAvatar = rootView.findViewById(id);
      if (petMsgAvatar == null) {
        break missingId;
      }

      id = R.id.petMsgBack;
      ImageView petMsgBack = rootView.findViewById(id);
      if (petMsgBack == null) {
        break missingId;
      }

      id = R.id.petMsgBanner;
      ImageView petMsgBanner = rootView.findViewById(id);
      if (petMsgBanner == null) {
        break missingId;
      }

      id = R.id.petMsgName;
      TextView petMsgName = rootView.findViewById(id);
      if (petMsgName == null) {
        break missingId;
      }

      id = R.id.petRemindRoot;
      LinearLayout petRemindRoot = rootView.findViewById(id);
      if (petRemindRoot == null) {
        break missingId;
      }

      // The RecyclerView is only found and exposed; setting its adapter and layout manager is left
      // to the caller.
      id = R.id.petRemindRv;
      RecyclerView petRemindRv = rootView.findViewById(id);
      if (petRemindRv == null) {
        break missingId;
      }

      id = R.id.petUserAvatar;
      CircleImageView petUserAvatar = rootView.findViewById(id);
      if (petUserAvatar == null) {
        break missingId;
      }

      // The cast relies on the layout's top view being a LinearLayout; otherwise a
      // ClassCastException is thrown even though all lookups succeeded.
      return new HeadPetBinding((LinearLayout) rootView, petBirthday, petBreedName, petGender,
          petMsgAvatar, petMsgBack, petMsgBanner, petMsgName, petRemindRoot, petRemindRv,
          petUserAvatar);
    }
    // id is only ever assigned from R.id constants, so getResourceName resolves it and the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
