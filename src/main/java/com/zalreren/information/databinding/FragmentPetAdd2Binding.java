/*
 * Binds fragment_pet_add2, a NestedScrollView root with three TextViews, a LinearLayout and a
 * RecyclerView found by id. bind resolves the five ids in order and either builds the binding with
 * all of them or throws at the first absent one. The inflate overloads only create the tree and
 * pass it to bind.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class FragmentPetAdd2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final TextView addPet2Btn;

  @NonNull
  public final TextView addPet2Tv1;

  @NonNull
  public final TextView addPet2Tv2;

  /**
   * Shares the addPetAvatarRoot id name with the first pet-add layout; ids are resolved only
   * inside this rootView, so the two layouts do not collide.
   */
  @NonNull
  public final LinearLayout addPetAvatarRoot;

  @NonNull
  public final RecyclerView sexChooseRv;

  private FragmentPetAdd2Binding(@NonNull NestedScrollView rootView, @NonNull TextView addPet2Btn,
      @NonNull TextView addPet2Tv1, @NonNull TextView addPet2Tv2,
      @NonNull LinearLayout addPetAvatarRoot, @NonNull RecyclerView sexChooseRv) {
    this.rootScroll = rootView;
    this.addPet2Btn = addPet2Btn;
    this.addPet2Tv1 = addPet2Tv1;
    this.addPet2Tv2 = addPet2Tv2;
    this.addPetAvatarRoot = addPetAvatarRoot;
    this.sexChooseRv = sexChooseRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static FragmentPetAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pet_add2, parent, false);
    if (attachToParent) {
      // Attaching here, instead of through the inflater, keeps root pointing at the layout's own
      // top view rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetAdd2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addPet2Btn;
      TextView addPet2Btn = rootView.findViewById(id);
      if (addPet2Btn == null) {
        break missingId;
      }

      id = R.id.addPet2Tv1;
      TextView addPet2Tv1 = rootView.findViewById(id);
      if (addPet2Tv1 == null) {
        break missingId;
      }

      id = R.id.addPet2Tv2;
      TextView addPet2Tv2 = rootView.findViewById(id);
      if (addPet2Tv2 == null) {
        break missingId;
      }

      id = R.id.addPetAvatarRoot;
      LinearLayout addPetAvatarRoot = rootView.findViewById(id);
      if (addPetAvatarRoot == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every field is non-null, matching the @NonNull
      // annotations on the fields.
      id = R.id.sexChooseRv;
      RecyclerView sexChooseRv = rootView.findViewById(id);
      if (sexChooseRv == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's top view is not a
      // NestedScrollView.
      return new FragmentPetAdd2Binding((NestedScrollView) rootView, addPet2Btn, addPet2Tv1,
          addPet2Tv2, addPetAvatarRoot, sexChooseRv);
    }
    // id still holds R.id.sexChooseRv when only the last lookup failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
