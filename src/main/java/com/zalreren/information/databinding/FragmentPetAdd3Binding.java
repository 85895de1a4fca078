/*
 * Binds fragment_pet_add3: a NestedScrollView root whose descendants include a LinearLayout, a
 * FrameLayout and six TextViews found by id. The inflate overloads produce the view tree and pass
 * it to bind. bind checks the eight ids in declaration order, throws on the first that is absent,
 * and otherwise passes all of them to the private constructor.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class FragmentPetAdd3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final TextView addPet3Btn;

  @NonNull
  public final TextView addPet3Tv1;

  @NonNull
  public final TextView addPet3Tv2;

  @NonNull
  public final LinearLayout addPetAvatarRoot;

  /**
   * Typed as a FrameLayout; this class only exposes it and adds no children to it.
   */
  @NonNull
  public final FrameLayout petBirthdayContainer;

  @NonNull
  public final TextView petCycleName;

  @NonNull
  public final TextView petYeasTv;

  @NonNull
  public final TextView yearsTv;

  /**
   * Private, so instances come only from bind, and every argument has already been checked for
   * null.
   */
  private FragmentPetAdd3Binding(@NonNull NestedScrollView rootView, @NonNull TextView addPet3Btn,
      @NonNull TextView addPet3Tv1, @NonNull TextView addPet3Tv2,
      @NonNull LinearLayout addPetAvatarRoot, @NonNull FrameLayout petBirthdayContainer,
      @NonNull TextView petCycleName, @NonNull TextView petYeasTv, @NonNull TextView yearsTv) {
    this.rootScroll = rootView;
    this.addPet3Btn = addPet3Btn;
    this.addPet3Tv1 = addPet3Tv1;
    this.addPet3Tv2 = addPet3Tv2;
    this.addPetAvatarRoot = addPetAvatarRoot;
    this.petBirthdayContainer = petBirthdayContainer;
    this.petCycleName = petCycleName;
    this.petYeasTv = petYeasTv;
    this.yearsTv = yearsTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static FragmentPetAdd3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetAdd3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the new root even though attachment is
    // deferred.
    View root = inflater.inflate(R.layout.fragment_pet_add3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetAdd3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each failed lookup breaks out of the labelled block to the single reporting path below, so
      // the constructor call is reached only after all eight lookups succeed.
      id = R.id.addPet3Btn;
      TextView addPet3Btn = rootView.findViewById(id);
      if (addPet3Btn == null) {
        break missingId;
      }

      id = R.id.addPet3Tv1;
      TextView addPet3Tv1 = rootView.findViewById(id);
      if (addPet3Tv1 == null) {
        break missingId;
      }

      id = R.id.addPet3Tv2;
      TextView addPet3Tv2 = rootView.findViewById(id);
      if (addPet3Tv2 == null) {
        break missingId;
      }

      id = R.id.addPetAvatarRoot;
      LinearLayout addPetAvatarRoot = rootView.findViewById(id);
      if (addPetAvatarRoot == null) {
        break missingId;
      }

      // findViewById also matches the root itself if the root carries this id, not only its
      // descendants.
      id = R.id.petBirthdayContainer;
      FrameLayout petBirthdayContainer = rootView.findViewById(id);
      if (petBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.petCycleName;
      TextView petCycleName = rootView.findViewById(id);
      if (petCycleName == null) {
        break missingId;
      }

      id = R.id.petYeasTv;
      TextView petYeasTv = rootView.findViewById(id);
      if (petYeasTv == null) {
        break missingId;
      }

      id = R.id.yearsTv;
      TextView yearsTv = rootView.findViewById(id);
      if (yearsTv == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; a different root type fails here, after all
      // lookups have passed.
      return new FragmentPetAdd3Binding((NestedScrollView) rootView, addPet3Btn, addPet3Tv1,
          addPet3Tv2, addPetAvatarRoot, petBirthdayContainer, petCycleName, petYeasTv, yearsTv);
    }
    // Example: if only yearsTv is absent, id still equals R.id.yearsTv here, and the message ends
    // with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
