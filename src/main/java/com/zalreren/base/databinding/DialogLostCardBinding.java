/*
 * Binds the lost-card dialog layout, whose root is a ConstraintLayout rather than a LinearLayout
 * and whose one tracked child is the lostClose image view. bind looks that id up and either
 * returns the binding or throws naming it.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogLostCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lostClose;

  private DialogLostCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lostClose) {
    this.rootView = rootView;
    this.lostClose = lostClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLostCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lost_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLostCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lostClose;
      ImageView lostClose = rootView.findViewById(id);
      if (lostClose == null) {
        break missingId;
      }

      // A view whose class is not ConstraintLayout or a subclass throws ClassCastException here,
      // even though lostClose was found.
      return new DialogLostCardBinding((ConstraintLayout) rootView, lostClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
