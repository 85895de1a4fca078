/*
 * Binds an inflated sign-item layout rooted at a LinearLayout, giving typed access to its image
 * and name children. Both inflate overloads inflate the layout and pass it to bind, which looks up
 * the children and builds the instance.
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

import com.zalreren.common.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root layout for both constructor arguments.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final TextView signName;

  /**
   * The parameter order differs from the field order: the last parameter, signRoot, fills the
   * public root field.
   */
  private ItemSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView signImg,
      @NonNull TextView signName, @NonNull LinearLayout signRoot) {
    this.rootView = rootView;
    this.root = signRoot;
    this.signImg = signImg;
    this.signName = signName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params without adding the
    // view. The explicit addView then attaches it, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the labelled block names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.signImg;
      ImageView signImg = rootView.findViewById(id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.signName;
      TextView signName = rootView.findViewById(id);
      if (signName == null) {
        break missingId;
      }

      // The root layout is also the sign root view
      final LinearLayout root = (LinearLayout) rootView;
      return new ItemSignBinding(root, signImg, signName, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
