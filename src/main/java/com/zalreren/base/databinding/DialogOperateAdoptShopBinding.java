/*
 * Binds the dialog_operate_adopt_shop layout, exposing its LinearLayout root and the three
 * TextViews delTv, dismissTv and editTv. inflate builds the tree and delegates to bind. bind
 * checks the ids in that order and throws for the first one absent, so a returned binding always
 * holds three non-null views.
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

public final class DialogOperateAdoptShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * delTv and dismissTv are the same R.id constants the dialog_operate_mes_comment binding looks
   * up. Each binding searches only inside its own root, so the shared names do not clash.
   */
  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final TextView editTv;

  private DialogOperateAdoptShopBinding(@NonNull LinearLayout rootView, @NonNull TextView delTv,
      @NonNull TextView dismissTv, @NonNull TextView editTv) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.dismissTv = dismissTv;
    this.editTv = editTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateAdoptShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateAdoptShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does so, and because it is called on
    // parent, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_operate_adopt_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateAdoptShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three ids were found.
      return new DialogOperateAdoptShopBinding((LinearLayout) rootView, delTv, dismissTv, editTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
