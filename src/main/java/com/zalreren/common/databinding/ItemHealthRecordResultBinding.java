/*
 * Binds the item_health_record_result layout's ImageView and TextView under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind requires both ids to resolve before it
 * constructs the instance, and otherwise throws an exception naming the first missing one.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHealthRecordResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView healthResultIv;

  @NonNull
  public final TextView healthResultTv;

  private ItemHealthRecordResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView healthResultIv, @NonNull TextView healthResultTv) {
    this.root = rootView;
    this.healthResultIv = healthResultIv;
    this.healthResultTv = healthResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHealthRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
    // not applied; the caller supplies parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_record_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthRecordResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.healthResultIv;
      ImageView healthResultIv = rootView.findViewById(id);
      if (healthResultIv == null) {
        break missingId;
      }

      // This is reached only after healthResultIv was found. If this lookup fails, id now holds
      // R.id.healthResultTv, so the message names that view.
      id = R.id.healthResultTv;
      TextView healthResultTv = rootView.findViewById(id);
      if (healthResultTv == null) {
        break missingId;
      }

      return new ItemHealthRecordResultBinding((LinearLayout) rootView, healthResultIv, healthResultTv);
    }
    // getResourceName maps the integer id to its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
