/*
 * Gives typed access to one VIP purchase record row from item_vip_record: plan name, payment time
 * and effective texts in a LinearLayout root. inflate turns the layout into views and passes the
 * root to bind. bind fetches the three texts by id and builds the binding, and any absent one ends
 * in an exception naming that id.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

@SuppressWarnings("all")
public final class ItemVipRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView effectiveTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView planNameTv;

  /**
   * Private so that instances come only from bind, with all three views already checked.
   */
  private ItemVipRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView effectiveTv,
      @NonNull TextView payTimeTv, @NonNull TextView planNameTv) {
    this.root = rootView;
    this.effectiveTv = effectiveTv;
    this.payTimeTv = payTimeTv;
    this.planNameTv = planNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent is only used for layout
    // params.
    View root = inflater.inflate(R.layout.item_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRecordBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order effectiveTv, payTimeTv, planNameTv. id is updated before each
      // one, so the failure path knows which view was missing.
      id = R.id.effectiveTv;
      TextView effectiveTv = rootView.findViewById(id);
      if (effectiveTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = rootView.findViewById(id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.planNameTv;
      TextView planNameTv = rootView.findViewById(id);
      if (planNameTv == null) {
        break missingId;
      }

      return new ItemVipRecordBinding((LinearLayout) rootView, effectiveTv, payTimeTv,
          planNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
