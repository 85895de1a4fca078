/*
 * Gives typed access to the views of the activity_create_card layout, so callers can reach them
 * without repeated lookups. The inflate overloads inflate that layout and hand its root to bind,
 * and bind can also be called on a view tree that already exists. bind looks up seventeen child
 * ids in a fixed order and throws rather than return a partial binding, so each public field of a
 * returned instance refers to a view that was found. The root is held privately and exposed
 * through getRoot.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateCardBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout there; every other field is a view found by id
   * somewhere in its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cardAvatar;

  @NonNull
  public final TextView cardBreed;

  @NonNull
  public final ImageView cardCode;

  @NonNull
  public final TextView cardGender;

  @NonNull
  public final LinearLayout cardInfoRoot;

  @NonNull
  public final ShadowLayout cardLayout;

  @NonNull
  public final TextView cardModify;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardPetId;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final TextView cardShare;

  @NonNull
  public final LinearLayout cardShareRoot;

  @NonNull
  public final TextView cardTime;

  @NonNull
  public final LinearLayout cardTopRoot;

  @NonNull
  public final TextView petBirthday;

  @NonNull
  public final TextView petProfile;

  @NonNull
  public final LinearLayout petProfileRoot;

  /**
   * Private so that bind is the only way to build an instance; it stores references that bind has
   * already checked for null.
   */
  private ActivityCreateCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cardAvatar, @NonNull TextView cardBreed, @NonNull ImageView cardCode,
      @NonNull TextView cardGender, @NonNull LinearLayout cardInfoRoot,
      @NonNull ShadowLayout cardLayout, @NonNull TextView cardModify, @NonNull TextView cardName,
      @NonNull TextView cardPetId, @NonNull LinearLayout cardRoot, @NonNull TextView cardShare,
      @NonNull LinearLayout cardShareRoot, @NonNull TextView cardTime,
      @NonNull LinearLayout cardTopRoot, @NonNull TextView petBirthday,
      @NonNull TextView petProfile, @NonNull LinearLayout petProfileRoot) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.cardBreed = cardBreed;
    this.cardCode = cardCode;
    this.cardGender = cardGender;
    this.cardInfoRoot = cardInfoRoot;
    this.cardLayout = cardLayout;
    this.cardModify = cardModify;
    this.cardName = cardName;
    this.cardPetId = cardPetId;
    this.cardRoot = cardRoot;
    this.cardShare = cardShare;
    this.cardShareRoot = cardShareRoot;
    this.cardTime = cardTime;
    this.cardTopRoot = cardTopRoot;
    this.petBirthday = petBirthday;
    this.petProfile = petProfile;
    this.petProfileRoot = petProfileRoot;
  }

  /**
   * Returns the narrower LinearLayout type, which still satisfies ViewBinding, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a standalone layout: it passes no parent and does not attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; attachToParent true needs a non-null parent, because the root
   * is then added to it with addView.
   */
  @NonNull
  public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_card, parent, false);
    // Attaching by hand keeps root pointing at the new layout, which is the view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCardBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id whose lookup failed.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.cardAvatar;
      CircleImageView cardAvatar = rootView.findViewById(id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.cardBreed;
      TextView cardBreed = rootView.findViewById(id);
      if (cardBreed == null) {
        break missingId;
      }

      id = R.id.cardCode;
      ImageView cardCode = rootView.findViewById(id);
      if (cardCode == null) {
        break missingId;
      }

      id = R.id.cardGender;
      TextView cardGender = rootView.findViewById(id);
      if (cardGender == null) {
        break missingId;
      }

      id = R.id.cardInfoRoot;
      LinearLayout cardInfoRoot = rootView.findViewById(id);
      if (cardInfoRoot == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ShadowLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardModify;
      TextView cardModify = rootView.findViewById(id);
      if (cardModify == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardPetId;
      TextView cardPetId = rootView.findViewById(id);
      if (cardPetId == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      LinearLayout cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.cardShare;
      TextView cardShare = rootView.findViewById(id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardShareRoot;
      LinearLayout cardShareRoot = rootView.findViewById(id);
      if (cardShareRoot == null) {
        break missingId;
      }

      id = R.id.cardTime;
      TextView cardTime = rootView.findViewById(id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.cardTopRoot;
      LinearLayout cardTopRoot = rootView.findViewById(id);
      if (cardTopRoot == null) {
        break missingId;
      }

      id = R.id.petBirthday;
      TextView petBirthday = rootView.findViewById(id);
      if (petBirthday == null) {
        break missingId;
      }

      id = R.id.petProfile;
      TextView petProfile = rootView.findViewById(id);
      if (petProfile == null) {
        break missingId;
      }

      id = R.id.petProfileRoot;
      LinearLayout petProfileRoot = rootView.findViewById(id);
      if (petProfileRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if
      // every child id was found.
      return new ActivityCreateCardBinding((LinearLayout) rootView, cardAvatar, cardBreed, cardCode,
          cardGender, cardInfoRoot, cardLayout, cardModify, cardName, cardPetId, cardRoot,
          cardShare, cardShareRoot, cardTime, cardTopRoot, petBirthday, petProfile, petProfileRoot);
    }
    // Only the first missing id in lookup order is reported; for example, if cardName alone is
    // absent, the seven lookups before it succeed, id still holds R.id.cardName, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
