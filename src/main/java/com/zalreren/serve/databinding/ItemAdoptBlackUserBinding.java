/*
 * Binds R.layout.item_adopt_black_user to a LinearLayout root, one ImageView and two TextViews.
 * Inflation and binding share one path: inflate builds the tree, optionally attaches it, then
 * calls bind. bind resolves the three IDs in order, throws a NullPointerException naming the first
 * one that is absent, and otherwise builds the binding through the private constructor.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

/**
 * Binding for item_adopt_black_user.
 */
public final class ItemAdoptBlackUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adoptBlackUserAvatar;

  @NonNull
  public final TextView adoptBlackUserNickname;

  @NonNull
  public final TextView adoptBlackUserTip;

  /**
   * Only bind calls this, after checking all three views, so the fields are never null.
   */
  private ItemAdoptBlackUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView adoptBlackUserAvatar, @NonNull TextView adoptBlackUserNickname, @NonNull TextView adoptBlackUserTip) {
    this.rootView = rootView;
    this.adoptBlackUserAvatar = adoptBlackUserAvatar;
    this.adoptBlackUserNickname = adoptBlackUserNickname;
    this.adoptBlackUserTip = adoptBlackUserTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdoptBlackUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptBlackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; parent, if non-null, only supplies
    // layout parameters at this point.
    View root = inflater.inflate(R.layout.item_adopt_black_user, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptBlackUserBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // If adoptBlackUserAvatar is found but adoptBlackUserNickname is not, id is
    // R.id.adoptBlackUserNickname at the break, and adoptBlackUserTip is never looked up.
    missingId: {
      id = R.id.adoptBlackUserAvatar;
      ImageView adoptBlackUserAvatar = rootView.findViewById(id);
      if (adoptBlackUserAvatar == null) {
        break missingId;
      }

      id = R.id.adoptBlackUserNickname;
      TextView adoptBlackUserNickname = rootView.findViewById(id);
      if (adoptBlackUserNickname == null) {
        break missingId;
      }

      id = R.id.adoptBlackUserTip;
      TextView adoptBlackUserTip = rootView.findViewById(id);
      if (adoptBlackUserTip == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout or a subclass throws ClassCastException here.
      return new ItemAdoptBlackUserBinding((LinearLayout) rootView, adoptBlackUserAvatar, adoptBlackUserNickname, adoptBlackUserTip);
    }
    // Builds the exception text from the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
