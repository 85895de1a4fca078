/*
 * Holds typed references into the item_pop_recycle layout: its LinearLayout root, a
 * CircleImageView from the hdodenhof library and a TextView. Both inflate overloads end in bind.
 * bind resolves the two children by ID and throws before construction if either is absent, so a
 * returned instance never carries a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPopRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView popCiv;

  @NonNull
  public final TextView popTv;

  private ItemPopRecycleBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView popCiv,
      @NonNull TextView popTv) {
    this.rootView = rootView;
    this.popCiv = popCiv;
    this.popTv = popTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The flag then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pop_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popCiv;
      CircleImageView popCiv = rootView.findViewById(id);
      if (popCiv == null) {
        break missingId;
      }
      id = R.id.popTv;
      TextView popTv = rootView.findViewById(id);
      if (popTv == null) {
        break missingId;
      }
      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // fails with ClassCastException.
      return new ItemPopRecycleBinding((LinearLayout) rootView, popCiv, popTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
