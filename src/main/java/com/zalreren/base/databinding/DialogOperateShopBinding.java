/*
 * Binds the dialog_operate_shop layout, a LinearLayout holding four TextViews, to public final
 * fields. Every construction goes through bind, reached either directly with an existing tree or
 * via the inflate overloads, and bind either finds all four views or throws.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogOperateShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView pauseTv;

  /**
   * Private constructor; bind calls it only after all four lookups have returned non-null views.
   */
  private DialogOperateShopBinding(@NonNull LinearLayout rootView, @NonNull TextView delTv,
      @NonNull TextView dismissTv, @NonNull TextView editTv, @NonNull TextView pauseTv) {
    this.root = rootView;
    this.delTv = delTv;
    this.dismissTv = dismissTv;
    this.editTv = editTv;
    this.pauseTv = pauseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOperateShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent and nothing added, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_operate_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateShopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delTv, dismissTv, editTv, pauseTv; a break leaves id at the first
    // ID that returned null, and findViewById also searches the root's descendants, so nesting
    // depth in the layout does not matter.
    missingId: {
      id = R.id.delTv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.pauseTv;
      TextView pauseTv = rootView.findViewById(id);
      if (pauseTv == null) {
        break missingId;
      }

      return new DialogOperateShopBinding((LinearLayout) rootView, delTv, dismissTv, editTv,
          pauseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
