/*
 * Exposes the views of one VIP plan item from the item_vip layout: title, flag, price and original
 * price texts plus a LinearLayout, all inside a ConstraintLayout root. inflate creates the tree
 * and delegates to bind, which checks five ids in turn and stops at the first one not found. A
 * binding is therefore either complete, with every field non-null, or never created.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

@SuppressWarnings("all")
public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView vipFlagTv;

  @NonNull
  public final LinearLayout vipLl;

  @NonNull
  public final TextView vipMoneyTv;

  @NonNull
  public final TextView vipOriginalMoneyTv;

  @NonNull
  public final TextView vipTitle;

  /**
   * Only bind calls this, after all five lookups have succeeded, so the fields are set once and
   * never change.
   */
  private ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vipFlagTv,
      @NonNull LinearLayout vipLl, @NonNull TextView vipMoneyTv,
      @NonNull TextView vipOriginalMoneyTv, @NonNull TextView vipTitle) {
    this.root = rootView;
    this.vipFlagTv = vipFlagTv;
    this.vipLl = vipLl;
    this.vipMoneyTv = vipMoneyTv;
    this.vipOriginalMoneyTv = vipOriginalMoneyTv;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only; adding the view to it is left to the branch
    // below.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.vipFlagTv;
      TextView vipFlagTv = rootView.findViewById(id);
      if (vipFlagTv == null) {
        break missingId;
      }

      id = R.id.vipLl;
      // findViewById searches the root and its descendants, so vipLl may be nested anywhere in the
      // tree.
      LinearLayout vipLl = rootView.findViewById(id);
      if (vipLl == null) {
        break missingId;
      }

      id = R.id.vipMoneyTv;
      TextView vipMoneyTv = rootView.findViewById(id);
      if (vipMoneyTv == null) {
        break missingId;
      }

      id = R.id.vipOriginalMoneyTv;
      TextView vipOriginalMoneyTv = rootView.findViewById(id);
      if (vipOriginalMoneyTv == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      return new ItemVipBinding((ConstraintLayout) rootView, vipFlagTv, vipLl, vipMoneyTv,
          vipOriginalMoneyTv, vipTitle);
    }
    // getResourceName turns the failing id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
