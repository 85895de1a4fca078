/*
 * Binds the dialog_operate_pet_plan layout, giving typed access to a LinearLayout root, two
 * TextViews and an ImageView named editLine. inflate builds the tree and calls bind, which
 * resolves dismissTv, editLine and editTv in that order. The first missing id ends the search with
 * a NullPointerException carrying its resource name. Only a complete set reaches the constructor.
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

public final class DialogOperatePetPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dismissTv;

  /**
   * An ImageView rather than a TextView, so bind fetches it with that type. The layout must
   * declare editLine as an ImageView or a subclass, or the assignment from findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView editLine;

  @NonNull
  public final TextView editTv;

  private DialogOperatePetPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView dismissTv,
      @NonNull ImageView editLine, @NonNull TextView editTv) {
    this.rootView = rootView;
    this.dismissTv = dismissTv;
    this.editLine = editLine;
    this.editTv = editTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatePetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatePetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.dialog_operate_pet_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatePetPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.editLine;
      ImageView editLine = rootView.findViewById(id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      return new DialogOperatePetPlanBinding((LinearLayout) rootView, dismissTv, editLine, editTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
