/*
 * Binds the item_with_draw_record layout. Either inflate path loads the layout and hands its root
 * to bind, which looks up six children by id and builds an object holding them as final fields
 * with the LinearLayout root. The lookups run in a fixed order and stop at the first id not found,
 * which is then reported by resource name in a NullPointerException.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemWithDrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView applyMoneyText;

  @NonNull
  public final TextView applyTimeText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView payStatusText;

  @NonNull
  public final ConstraintLayout poundageLayout;

  @NonNull
  public final TextView poundageMoneyText;

  private ItemWithDrawRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView applyMoneyTv,
      @NonNull TextView applyTimeTv, @NonNull TextView moneyTv, @NonNull TextView payStatusTv,
      @NonNull ConstraintLayout poundageCsl, @NonNull TextView poundageMoneyTv) {
    this.rootLayout = rootView;
    this.applyMoneyText = applyMoneyTv;
    this.applyTimeText = applyTimeTv;
    this.moneyText = moneyTv;
    this.payStatusText = payStatusTv;
    this.poundageLayout = poundageCsl;
    this.poundageMoneyText = poundageMoneyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind then casts;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_with_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithDrawRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A labelled block lets every failed lookup jump to one shared error path. id is updated
    // before each findViewById, so after a break it still names the view that was not found, e.g.
    // R.id.moneyTv if the first two lookups succeed and the third returns null.
    missingId: {
      id = R.id.applyMoneyTv;
      TextView applyMoneyTv = (TextView) rootView.findViewById(id);
      if (applyMoneyTv == null) {
        break missingId;
      }

      id = R.id.applyTimeTv;
      TextView applyTimeTv = (TextView) rootView.findViewById(id);
      if (applyTimeTv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = (TextView) rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = (TextView) rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.poundageCsl;
      ConstraintLayout poundageCsl = (ConstraintLayout) rootView.findViewById(id);
      if (poundageCsl == null) {
        break missingId;
      }

      id = R.id.poundageMoneyTv;
      TextView poundageMoneyTv = (TextView) rootView.findViewById(id);
      if (poundageMoneyTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field is null; a root that is not a
      // LinearLayout fails the cast.
      return new ItemWithDrawRecordBinding((LinearLayout) rootView, applyMoneyTv, applyTimeTv,
          moneyTv, payStatusTv, poundageCsl, poundageMoneyTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message, using the
    // Resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
