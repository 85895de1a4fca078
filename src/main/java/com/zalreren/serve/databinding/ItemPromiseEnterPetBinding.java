/*
 * Gives typed access to a promise entry row: a LinearLayout root holding one text view that shows
 * pet details, found by bind after inflate creates the layout.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemPromiseEnterPetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row's only child. If it is missing, bind fails rather than producing a partial binding.
   */
  @NonNull
  public final TextView enterPromisePetInfo;

  private ItemPromiseEnterPetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterPromisePetInfo) {
    this.rootView = rootView;
    this.enterPromisePetInfo = enterPromisePetInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the row is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemPromiseEnterPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so that the row root reaches bind. It is attached afterwards
   * only on request, and then parent must be non-null.
   */
  @NonNull
  public static ItemPromiseEnterPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promise_enter_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromiseEnterPetBinding bind(@NonNull View rootView) {
    // Only one id is ever looked up, so a failure always reports enterPromisePetInfo.
    int id;
    missingId: {
      id = R.id.enterPromisePetInfo;
      TextView enterPromisePetInfo = rootView.findViewById(id);
      if (enterPromisePetInfo == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ItemPromiseEnterPetBinding((LinearLayout) rootView, enterPromisePetInfo);
    }
    // Reached only when the text view is absent. getResourceName turns its id into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
