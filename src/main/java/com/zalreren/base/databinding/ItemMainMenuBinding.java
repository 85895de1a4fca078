/*
 * Binds the item_main_menu layout: a ConstraintLayout root that also serves as mainMenuRoot, an
 * ImageView and an AppCompatTextView. bind looks up the two children in a fixed order and stops at
 * the first one it cannot find. The exception names that view's resource, so a layout missing both
 * children reports only mainMenuAddOrDel.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainMenuAddOrDel;

  @NonNull
  public final AppCompatTextView mainMenuName;

  /**
   * This field refers to the same object as rootView, so it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout mainMenuRoot;

  private ItemMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainMenuAddOrDel, @NonNull AppCompatTextView mainMenuName,
      @NonNull ConstraintLayout mainMenuRoot) {
    this.rootView = rootView;
    this.mainMenuAddOrDel = mainMenuAddOrDel;
    this.mainMenuName = mainMenuName;
    this.mainMenuRoot = mainMenuRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root. A non-null parent still supplies
    // layout params, and addView below needs that parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.mainMenuAddOrDel;
      ImageView mainMenuAddOrDel = rootView.findViewById(id);
      if (mainMenuAddOrDel == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it holds the ID that failed. For
      // example, if the ImageView is found but the text view is not, the message names
      // mainMenuName.
      id = R.id.mainMenuName;
      AppCompatTextView mainMenuName = rootView.findViewById(id);
      if (mainMenuName == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view, so it can never be the missing
      // one. A root of another type throws ClassCastException.
      ConstraintLayout mainMenuRoot = (ConstraintLayout) rootView;

      return new ItemMainMenuBinding((ConstraintLayout) rootView, mainMenuAddOrDel, mainMenuName,
          mainMenuRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
