/*
 * Binds item_account_daily, a ConstraintLayout root with four TextViews and an ImageView found by
 * id. Callers either inflate a fresh tree through the inflate overloads or pass an existing view
 * to bind. bind resolves the five ids in order and throws at the first absent one, naming it.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemAccountDailyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView spendDateTv;

  @NonNull
  public final TextView spendMoneyTv;

  @NonNull
  public final TextView spendRemarkTv;

  @NonNull
  public final TextView spendTypeContentTv;

  @NonNull
  public final ImageView spendTypeIv;

  private ItemAccountDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spendDateTv, @NonNull TextView spendMoneyTv,
      @NonNull TextView spendRemarkTv, @NonNull TextView spendTypeContentTv,
      @NonNull ImageView spendTypeIv) {
    this.rootLayout = rootView;
    this.spendDateTv = spendDateTv;
    this.spendMoneyTv = spendMoneyTv;
    this.spendRemarkTv = spendRemarkTv;
    this.spendTypeContentTv = spendTypeContentTv;
    this.spendTypeIv = spendTypeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAccountDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params generated by that
    // parent, and returns the root itself so bind can cast it.
    View root = inflater.inflate(R.layout.item_account_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDailyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The labelled block lets every failed lookup jump to one shared error path, with id still
      // set to the failing resource.
      id = R.id.spendDateTv;
      TextView spendDateTv = rootView.findViewById(id);
      if (spendDateTv == null) {
        break missingId;
      }

      id = R.id.spendMoneyTv;
      TextView spendMoneyTv = rootView.findViewById(id);
      if (spendMoneyTv == null) {
        break missingId;
      }

      id = R.id.spendRemarkTv;
      TextView spendRemarkTv = rootView.findViewById(id);
      if (spendRemarkTv == null) {
        break missingId;
      }

      id = R.id.spendTypeContentTv;
      TextView spendTypeContentTv = rootView.findViewById(id);
      if (spendTypeContentTv == null) {
        break missingId;
      }

      // The image view is looked up last, so a missing spendTypeIv is reported only after all four
      // TextViews were found.
      id = R.id.spendTypeIv;
      ImageView spendTypeIv = rootView.findViewById(id);
      if (spendTypeIv == null) {
        break missingId;
      }

      // All five views are non-null at this point; the root cast fails if the layout's top view is
      // not a ConstraintLayout.
      return new ItemAccountDailyBinding((ConstraintLayout) rootView, spendDateTv, spendMoneyTv,
          spendRemarkTv, spendTypeContentTv, spendTypeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
