/*
 * Binds the dialog_normal layout, whose CardView root holds four TextViews with the ids
 * normalDialogTitle, normalDialogContent, normalDialogNeg and normalDialogPos. Callers inflate
 * through either overload, and both end in bind. bind resolves the four ids in a fixed order and
 * returns an instance only when all four are present; otherwise it throws. The fields are final
 * and set once by the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView normalDialogContent;

  @NonNull
  public final TextView normalDialogNeg;

  @NonNull
  public final TextView normalDialogPos;

  @NonNull
  public final TextView normalDialogTitle;

  private DialogNormalBinding(@NonNull CardView rootView, @NonNull TextView normalDialogContent,
      @NonNull TextView normalDialogNeg, @NonNull TextView normalDialogPos,
      @NonNull TextView normalDialogTitle) {
    this.rootView = rootView;
    this.normalDialogContent = normalDialogContent;
    this.normalDialogNeg = normalDialogNeg;
    this.normalDialogPos = normalDialogPos;
    this.normalDialogTitle = normalDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent layout params; use the
    // three-argument form to get params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added below with addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.normalDialogContent;
      TextView normalDialogContent = rootView.findViewById(id);
      if (normalDialogContent == null) {
        break missingId;
      }

      id = R.id.normalDialogNeg;
      TextView normalDialogNeg = rootView.findViewById(id);
      if (normalDialogNeg == null) {
        break missingId;
      }

      id = R.id.normalDialogPos;
      TextView normalDialogPos = rootView.findViewById(id);
      if (normalDialogPos == null) {
        break missingId;
      }

      id = R.id.normalDialogTitle;
      TextView normalDialogTitle = rootView.findViewById(id);
      if (normalDialogTitle == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind is given a view whose own type is
      // not a CardView, even when all four ids were found.
      return new DialogNormalBinding((CardView) rootView, normalDialogContent, normalDialogNeg,
          normalDialogPos, normalDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
