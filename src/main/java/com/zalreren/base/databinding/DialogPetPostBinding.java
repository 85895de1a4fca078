/*
 * Binds the dialog_pet_post layout, a LinearLayout with one TextView and one ImageView, to typed
 * fields. Both inflate overloads end in bind, which returns a binding only when both views are
 * found.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogPetPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView petPostAgree;

  @NonNull
  public final ImageView petPostClose;

  private DialogPetPostBinding(@NonNull LinearLayout rootView, @NonNull TextView petPostAgree,
      @NonNull ImageView petPostClose) {
    this.root = rootView;
    this.petPostAgree = petPostAgree;
    this.petPostClose = petPostClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPetPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when requested; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pet_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order petPostAgree then petPostClose; id records which lookup is underway so
      // the throw can name it.
      id = R.id.petPostAgree;
      TextView petPostAgree = rootView.findViewById(id);
      if (petPostAgree == null) {
        break missingId;
      }

      id = R.id.petPostClose;
      ImageView petPostClose = rootView.findViewById(id);
      if (petPostClose == null) {
        break missingId;
      }

      // The cast holds only if the layout's top-level view is a LinearLayout.
      return new DialogPetPostBinding((LinearLayout) rootView, petPostAgree, petPostClose);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
