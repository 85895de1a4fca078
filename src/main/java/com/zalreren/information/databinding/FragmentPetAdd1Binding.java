/*
 * Binds the fragment_pet_add1 layout: a NestedScrollView root with eleven views found by id, among
 * them two CircleImageViews, an EditText, TextViews and layout containers. The inflate overloads
 * create the tree and delegate to bind. bind resolves each id in a fixed order, stops at the first
 * one that is absent and reports it by resource name; otherwise it passes every view to the
 * constructor, which sets all fields once. The root is exposed both through getRoot and through
 * the petScroll field.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPetAdd1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as petScroll.
   */
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final TextView addPet1Btn;

  @NonNull
  public final TextView addPet1Tv1;

  @NonNull
  public final TextView addPet1Tv2;

  @NonNull
  public final CircleImageView addPetAvatar;

  @NonNull
  public final LinearLayout addPetAvatarRoot;

  @NonNull
  public final CircleImageView addPetBreedImg;

  @NonNull
  public final TextView addPetBreedName;

  @NonNull
  public final ConstraintLayout addPetBreedRoot;

  @NonNull
  public final EditText addPetName;

  @NonNull
  public final TextView addPetNameNum;

  @NonNull
  public final ConstraintLayout addPetNameRoot;

  /**
   * Set from the cast root view rather than from a findViewById lookup, so it refers to the same
   * NestedScrollView that getRoot returns.
   */
  @NonNull
  public final NestedScrollView petScroll;

  private FragmentPetAdd1Binding(@NonNull NestedScrollView rootView, @NonNull TextView addPet1Btn,
      @NonNull TextView addPet1Tv1, @NonNull TextView addPet1Tv2,
      @NonNull CircleImageView addPetAvatar, @NonNull LinearLayout addPetAvatarRoot,
      @NonNull CircleImageView addPetBreedImg, @NonNull TextView addPetBreedName,
      @NonNull ConstraintLayout addPetBreedRoot, @NonNull EditText addPetName,
      @NonNull TextView addPetNameNum, @NonNull ConstraintLayout addPetNameRoot,
      @NonNull NestedScrollView petScroll) {
    this.rootScroll = rootView;
    this.addPet1Btn = addPet1Btn;
    this.addPet1Tv1 = addPet1Tv1;
    this.addPet1Tv2 = addPet1Tv2;
    this.addPetAvatar = addPetAvatar;
    this.addPetAvatarRoot = addPetAvatarRoot;
    this.addPetBreedImg = addPetBreedImg;
    this.addPetBreedName = addPetBreedName;
    this.addPetBreedRoot = addPetBreedRoot;
    this.addPetName = addPetName;
    this.addPetNameNum = addPetNameNum;
    this.addPetNameRoot = addPetNameRoot;
    this.petScroll = petScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static FragmentPetAdd1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true, so the inflater returns
    // the layout's own root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_pet_add1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetAdd1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, starting with addPet1Btn, so when several ids are absent the
      // exception names the first of them.
      id = R.id.addPet1Btn;
      TextView addPet1Btn = rootView.findViewById(id);
      if (addPet1Btn == null) {
        break missingId;
      }

      id = R.id.addPet1Tv1;
      TextView addPet1Tv1 = rootView.findViewById(id);
      if (addPet1Tv1 == null) {
        break missingId;
      }

      id = R.id.addPet1Tv2;
      TextView addPet1Tv2 = rootView.findViewById(id);
      if (addPet1Tv2 == null) {
        break missingId;
      }

      id = R.id.addPetAvatar;
      CircleImageView addPetAvatar = rootView.findViewById(id);
      if (addPetAvatar == null) {
        break missingId;
      }

      id = R.id.addPetAvatarRoot;
      LinearLayout addPetAvatarRoot = rootView.findViewById(id);
      if (addPetAvatarRoot == null) {
        break missingId;
      }

      id = R.id.addPetBreedImg;
      CircleImageView addPetBreedImg = rootView.findViewById(id);
      if (addPetBreedImg == null) {
        break missingId;
      }

      id = R.id.addPetBreedName;
      TextView addPetBreedName = rootView.findViewById(id);
      if (addPetBreedName == null) {
        break missingId;
      }

      id = R.id.addPetBreedRoot;
      ConstraintLayout addPetBreedRoot = rootView.findViewById(id);
      if (addPetBreedRoot == null) {
        break missingId;
      }

      // If the view with this id is not an EditText, the assignment fails with a
      // ClassCastException rather than with the missing-view exception.
      id = R.id.addPetName;
      EditText addPetName = rootView.findViewById(id);
      if (addPetName == null) {
        break missingId;
      }

      id = R.id.addPetNameNum;
      TextView addPetNameNum = rootView.findViewById(id);
      if (addPetNameNum == null) {
        break missingId;
      }

      id = R.id.addPetNameRoot;
      ConstraintLayout addPetNameRoot = rootView.findViewById(id);
      if (addPetNameRoot == null) {
        break missingId;
      }

      // There is no lookup for this field because it is the root itself, so this step can never
      // take the missing-id path.
      NestedScrollView petScroll = (NestedScrollView) rootView;

      return new FragmentPetAdd1Binding((NestedScrollView) rootView, addPet1Btn, addPet1Tv1,
          addPet1Tv2, addPetAvatar, addPetAvatarRoot, addPetBreedImg, addPetBreedName,
          addPetBreedRoot, addPetName, addPetNameNum, addPetNameRoot, petScroll);
    }
    // This line is reached only through a break, so id holds the resource that was just found
    // absent. getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
