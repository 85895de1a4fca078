/*
 * Holds the views of the lost-combo dialog: a back image and two text actions, buy and quit, below
 * a LinearLayout root. Inflating with either overload leads to bind, which fetches the three ids
 * in the order back, buy, quit. The first null result ends the search and becomes the exception
 * message, and only a complete set yields an instance.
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

public final class DialogLostComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared ImageView, so the view with this id must be an ImageView or a subclass; the result of
   * findViewById in bind is cast to this type on assignment.
   */
  @NonNull
  public final ImageView lostComboBack;

  @NonNull
  public final TextView lostComboBuy;

  @NonNull
  public final TextView lostComboQuit;

  private DialogLostComboBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lostComboBack, @NonNull TextView lostComboBuy,
      @NonNull TextView lostComboQuit) {
    this.rootView = rootView;
    this.lostComboBack = lostComboBack;
    this.lostComboBuy = lostComboBuy;
    this.lostComboQuit = lostComboQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLostComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLostComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent when one is given, even though the false flag
    // leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.dialog_lost_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLostComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lostComboBack;
      ImageView lostComboBack = rootView.findViewById(id);
      if (lostComboBack == null) {
        break missingId;
      }

      id = R.id.lostComboBuy;
      TextView lostComboBuy = rootView.findViewById(id);
      if (lostComboBuy == null) {
        break missingId;
      }

      id = R.id.lostComboQuit;
      TextView lostComboQuit = rootView.findViewById(id);
      if (lostComboQuit == null) {
        break missingId;
      }

      return new DialogLostComboBinding((LinearLayout) rootView, lostComboBack, lostComboBuy,
          lostComboQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
