/*
 * Wraps the dialog_vip layout so its close container, four text views and the payRv RecyclerView
 * are reachable as final fields. inflate builds the view tree and passes its root to bind. bind
 * checks the six ids in order and only then calls the private constructor, so no binding exists
 * with a missing view. Nothing here sets an adapter or layout manager on payRv; that is left to
 * whoever uses it.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found by id, distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout closeCsl;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final RecyclerView payRv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes views that bind has already checked for null; it does no checks of its own.
   */
  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout closeCsl,
      @NonNull TextView desTv, @NonNull TextView payMoneyTv, @NonNull RecyclerView payRv,
      @NonNull TextView payTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeCsl = closeCsl;
    this.desTv = desTv;
    this.payMoneyTv = payMoneyTv;
    this.payRv = payRv;
    this.payTv = payTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflate returns the dialog_vip root itself, which bind needs as its LinearLayout
    // root.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.closeCsl;
      ConstraintLayout closeCsl = rootView.findViewById(id);
      if (closeCsl == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.payMoneyTv;
      TextView payMoneyTv = rootView.findViewById(id);
      if (payMoneyTv == null) {
        break missingId;
      }

      // Assigning the result to RecyclerView means a view of another type with this id fails with
      // ClassCastException, not through the missing-id path.
      id = R.id.payRv;
      RecyclerView payRv = rootView.findViewById(id);
      if (payRv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogVipBinding((LinearLayout) rootView, closeCsl, desTv, payMoneyTv, payRv,
          payTv, titleTv);
    }
    // Reached only through a break, with id set to the first failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
