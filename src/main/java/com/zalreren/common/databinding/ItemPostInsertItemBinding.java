/*
 * Binds the insert sub-item layout, whose root is a ConstraintLayout holding a content text, an
 * image and a name text. Both inflate overloads hand the inflated view to bind, which looks up the
 * three children once, stores them in final fields and reports the first one missing by its
 * resource name.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemPostInsertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView postInsertContent;

  @NonNull
  public final ImageView postInsertImg;

  @NonNull
  public final TextView postInsertName;

  /**
   * This constructor is reached only from bind after all three lookups succeed, so no field is
   * ever null.
   */
  private ItemPostInsertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView postInsertContent, @NonNull ImageView postInsertImg,
      @NonNull TextView postInsertName) {
    this.rootView = rootView;
    this.postInsertContent = postInsertContent;
    this.postInsertImg = postInsertImg;
    this.postInsertName = postInsertName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostInsertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostInsertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives root its layout parameters without adding it. addView below throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_post_insert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostInsertItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as content, image, then name. If both the image and the name are missing, only
    // postInsertImg is reported, because the first break ends the search.
    missingId: {
      id = R.id.postInsertContent;
      TextView postInsertContent = rootView.findViewById(id);
      if (postInsertContent == null) {
        break missingId;
      }

      id = R.id.postInsertImg;
      ImageView postInsertImg = rootView.findViewById(id);
      if (postInsertImg == null) {
        break missingId;
      }

      id = R.id.postInsertName;
      TextView postInsertName = rootView.findViewById(id);
      if (postInsertName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other class throws ClassCastException here, after
      // the child checks have passed.
      return new ItemPostInsertItemBinding((ConstraintLayout) rootView, postInsertContent,
          postInsertImg, postInsertName);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
