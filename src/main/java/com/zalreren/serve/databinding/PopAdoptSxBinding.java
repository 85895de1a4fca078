/*
 * Binds the pop_adopt_sx layout, rooted at a LinearLayout, to eight required TextViews, confirmTv,
 * domesticTv, ggTv, mmTv, noSterTv, resetTv, sterTv and strayTv, held in final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks the eight views up in
 * alphabetical order of their field names, and the first one not found ends the lookups with an
 * exception that names its id. The root is kept only for getRoot.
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

public final class PopAdoptSxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView domesticTv;

  @NonNull
  public final TextView ggTv;

  @NonNull
  public final TextView mmTv;

  @NonNull
  public final TextView noSterTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView sterTv;

  @NonNull
  public final TextView strayTv;

  /**
   * The constructor is private; its arguments are exactly the views that bind found, in the same
   * order as the lookups.
   */
  private PopAdoptSxBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView domesticTv, @NonNull TextView ggTv, @NonNull TextView mmTv,
      @NonNull TextView noSterTv, @NonNull TextView resetTv, @NonNull TextView sterTv,
      @NonNull TextView strayTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.domesticTv = domesticTv;
    this.ggTv = ggTv;
    this.mmTv = mmTv;
    this.noSterTv = noSterTv;
    this.resetTv = resetTv;
    this.sterTv = sterTv;
    this.strayTv = strayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAdoptSxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAdoptSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_adopt_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAdoptSxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the view that was not found, and the code after
    // the block turns that id into the exception message.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.domesticTv;
      TextView domesticTv = rootView.findViewById(id);
      if (domesticTv == null) {
        break missingId;
      }

      // For example, if confirmTv and domesticTv are found but ggTv is missing, id stays
      // R.id.ggTv, and mmTv through strayTv are never checked.
      id = R.id.ggTv;
      TextView ggTv = rootView.findViewById(id);
      if (ggTv == null) {
        break missingId;
      }

      id = R.id.mmTv;
      TextView mmTv = rootView.findViewById(id);
      if (mmTv == null) {
        break missingId;
      }

      id = R.id.noSterTv;
      TextView noSterTv = rootView.findViewById(id);
      if (noSterTv == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.sterTv;
      TextView sterTv = rootView.findViewById(id);
      if (sterTv == null) {
        break missingId;
      }

      id = R.id.strayTv;
      TextView strayTv = rootView.findViewById(id);
      if (strayTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PopAdoptSxBinding((LinearLayout) rootView, confirmTv, domesticTv, ggTv, mmTv,
          noSterTv, resetTv, sterTv, strayTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
