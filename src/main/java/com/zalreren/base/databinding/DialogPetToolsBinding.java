/*
 * Gives typed access to the dialog_pet_tools layout: an ImageView and a RecyclerView under a
 * LinearLayout root. The inflate overloads build the tree and call bind, which looks up both
 * children and throws, naming the first missing one, instead of returning a partial binding.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogPetToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView petToolsClose;

  @NonNull
  public final RecyclerView petToolsRv;

  private DialogPetToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView petToolsClose,
      @NonNull RecyclerView petToolsRv) {
    this.root = rootView;
    this.petToolsClose = petToolsClose;
    this.petToolsRv = petToolsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPetToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pet_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.petToolsClose;
      ImageView petToolsClose = rootView.findViewById(id);
      if (petToolsClose == null) {
        break missingId;
      }

      id = R.id.petToolsRv;
      // Only found here, not configured; this class sets no adapter on the RecyclerView.
      RecyclerView petToolsRv = rootView.findViewById(id);
      if (petToolsRv == null) {
        break missingId;
      }

      return new DialogPetToolsBinding((LinearLayout) rootView, petToolsClose, petToolsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
