/*
 * Binds the activity_convert_confrim layout: eleven required views under a LinearLayout root, plus
 * one included layout wrapped in its own ItemConvertBinding. inflate builds the tree without
 * attaching and passes it to bind, which walks the twelve ids in a fixed order. When the included
 * layout's root is found, bind hands it to ItemConvertBinding.bind and stores that nested binding
 * instead of the raw view. Any absent id ends the walk and is reported by name in a
 * NullPointerException, so a constructed binding holds no null field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityConvertConfrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addrLl;

  @NonNull
  public final LinearLayout addrLl1;

  @NonNull
  public final TextView addrTv;

  /**
   * Holds the nested binding of the included layout, so its children are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final ItemConvertBinding confirmConvert;

  @NonNull
  public final TextView confirmTipTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout moneyPayLl;

  @NonNull
  public final TextView moneyPayTv;

  /**
   * findViewById also matches rootView itself, so if the layout root carried this id the field
   * would be the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView shopTotalTv;

  @NonNull
  public final TextView sweetPayTv;

  private ActivityConvertConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addrLl, @NonNull LinearLayout addrLl1, @NonNull TextView addrTv,
      @NonNull ItemConvertBinding confirmConvert, @NonNull TextView confirmTipTv,
      @NonNull TextView confirmTv, @NonNull TextView desTv, @NonNull LinearLayout moneyPayLl,
      @NonNull TextView moneyPayTv, @NonNull LinearLayout rootLl, @NonNull TextView shopTotalTv,
      @NonNull TextView sweetPayTv) {
    this.rootView = rootView;
    this.addrLl = addrLl;
    this.addrLl1 = addrLl1;
    this.addrTv = addrTv;
    this.confirmConvert = confirmConvert;
    this.confirmTipTv = confirmTipTv;
    this.confirmTv = confirmTv;
    this.desTv = desTv;
    this.moneyPayLl = moneyPayLl;
    this.moneyPayTv = moneyPayTv;
    this.rootLl = rootLl;
    this.shopTotalTv = shopTotalTv;
    this.sweetPayTv = sweetPayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false; a requested attach is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_convert_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertConfrimBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters for reporting. If addrTv and sweetPayTv are both absent, the walk stops at
      // the third lookup and names addrTv only.
      id = R.id.addrLl;
      LinearLayout addrLl = rootView.findViewById(id);
      if (addrLl == null) {
        break missingId;
      }

      id = R.id.addrLl1;
      LinearLayout addrLl1 = rootView.findViewById(id);
      if (addrLl1 == null) {
        break missingId;
      }

      id = R.id.addrTv;
      TextView addrTv = rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.confirmConvert;
      View confirmConvert = rootView.findViewById(id);
      if (confirmConvert == null) {
        break missingId;
      }
      // Runs as soon as the include root is found, before the remaining eight ids are checked, so
      // the nested bind happens even when a later view turns out to be missing.
      ItemConvertBinding binding_confirmConvert = ItemConvertBinding.bind(confirmConvert);

      id = R.id.confirmTipTv;
      TextView confirmTipTv = rootView.findViewById(id);
      if (confirmTipTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.moneyPayLl;
      LinearLayout moneyPayLl = rootView.findViewById(id);
      if (moneyPayLl == null) {
        break missingId;
      }

      id = R.id.moneyPayTv;
      TextView moneyPayTv = rootView.findViewById(id);
      if (moneyPayTv == null) {
        break missingId;
      }

      id = R.id.rootLl;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.shopTotalTv;
      TextView shopTotalTv = rootView.findViewById(id);
      if (shopTotalTv == null) {
        break missingId;
      }

      id = R.id.sweetPayTv;
      TextView sweetPayTv = rootView.findViewById(id);
      if (sweetPayTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityConvertConfrimBinding((LinearLayout) rootView, addrLl, addrLl1, addrTv,
          binding_confirmConvert, confirmTipTv, confirmTv, desTv, moneyPayLl, moneyPayTv, rootLl,
          shopTotalTv, sweetPayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries getResourceName's package:type/entry form of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
