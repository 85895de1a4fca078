/*
 * Binds the item_adopt_order_record layout, a ConstraintLayout root holding two TextViews for a
 * record description and a time. Both inflate overloads end in bind. bind resolves the two
 * children in a fixed order and either returns a binding holding all three views or throws before
 * any binding exists.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemAdoptOrderRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView adoptRecordDes;

  @NonNull
  public final TextView adoptRecordTime;

  private ItemAdoptOrderRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adoptRecordDesTv, @NonNull TextView adoptRecordTimeTv) {
    this.root = rootView;
    this.adoptRecordDes = adoptRecordDesTv;
    this.adoptRecordTime = adoptRecordTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdoptOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adopt_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptOrderRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Worked example: if neither child exists, the first lookup already fails, so id stays
    // R.id.adoptRecordDesTv. The message names that id, not adoptRecordTimeTv.
    missingId: {
      id = R.id.adoptRecordDesTv;
      TextView adoptRecordDes = rootView.findViewById(id);
      if (adoptRecordDes == null) {
        break missingId;
      }

      id = R.id.adoptRecordTimeTv;
      TextView adoptRecordTime = rootView.findViewById(id);
      if (adoptRecordTime == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which keeps the @NonNull fields true.
      // The root must be a ConstraintLayout or the cast throws.
      return new ItemAdoptOrderRecordBinding((ConstraintLayout) rootView, adoptRecordDes,
          adoptRecordTime);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
