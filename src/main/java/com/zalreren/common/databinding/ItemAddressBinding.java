/*
 * Binds the item_address layout: seven children under a LinearLayout root, namely four TextViews,
 * a CheckBox, an ImageView and a LinearLayout. Both inflate overloads funnel into bind, which
 * resolves each id against the root's subtree in a fixed order. On the first miss it throws a
 * NullPointerException whose message carries that id's resource name. The resulting holder keeps
 * the views in public final fields for callers to fill and wire up.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addrTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final LinearLayout editLl;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addrTv,
      @NonNull CheckBox checkbox, @NonNull TextView defaultTv, @NonNull TextView delTv,
      @NonNull TextView desTv, @NonNull ImageView editIv, @NonNull LinearLayout editLl) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.checkbox = checkbox;
    this.defaultTv = defaultTv;
    this.delTv = delTv;
    this.desTv = desTv;
    this.editIv = editIv;
    this.editLl = editLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind expects; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run addrTv, checkbox, defaultTv, delTv, desTv, editIv, editLl. If, say, both
    // delTv and editIv are missing, the fourth lookup breaks out first and only delTv is reported.
    missingId: {
      id = R.id.addrTv;
      TextView addrTv = rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.defaultTv;
      TextView defaultTv = rootView.findViewById(id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.delTv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.editLl;
      LinearLayout editLl = rootView.findViewById(id);
      if (editLl == null) {
        break missingId;
      }

      return new ItemAddressBinding((LinearLayout) rootView, addrTv, checkbox, defaultTv, delTv,
          desTv, editIv, editLl);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
