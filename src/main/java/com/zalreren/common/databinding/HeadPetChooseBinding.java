/*
 * Binds the head_pet_choose layout to an object exposing its root LinearLayout, a RecyclerView and
 * a TextView. Both inflate overloads end in bind, which resolves the two children by id. It
 * constructs the binding only when both exist, and otherwise throws a NullPointerException naming
 * the missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadPetChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView petChooseHotRv;

  @NonNull
  public final TextView petChooseHotTitle;

  /**
   * Private so every instance passes through the null checks in bind.
   */
  private HeadPetChooseBinding(@NonNull LinearLayout root, @NonNull RecyclerView petChooseHotRv,
      @NonNull TextView petChooseHotTitle) {
    this.root = root;
    this.petChooseHotRv = petChooseHotRv;
    this.petChooseHotTitle = petChooseHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadPetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_pet_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadPetChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that returned null;
    // if petChooseHotRv is absent, petChooseHotTitle is never searched.
    missingId: {
      id = R.id.petChooseHotRv;
      RecyclerView petChooseHotRv = rootView.findViewById(id);
      if (petChooseHotRv == null) {
        break missingId;
      }

      id = R.id.petChooseHotTitle;
      TextView petChooseHotTitle = rootView.findViewById(id);
      if (petChooseHotTitle == null) {
        break missingId;
      }

      return new HeadPetChooseBinding((LinearLayout) rootView, petChooseHotRv, petChooseHotTitle);
    }
    // getResourceName converts the stored int into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
