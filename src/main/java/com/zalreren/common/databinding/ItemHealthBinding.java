/*
 * Binds the item_health layout to final fields: a LinearLayout root holding a RecyclerView and a
 * title TextView. Both inflate methods delegate to bind, which checks each id in order and throws
 * naming the first one missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView healthItemRv;

  @NonNull
  public final TextView healthItemTitle;

  private ItemHealthBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView healthItemRv,
      @NonNull TextView healthItemTitle) {
    this.rootView = rootView;
    this.healthItemRv = healthItemRv;
    this.healthItemTitle = healthItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_health, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.healthItemRv;
      RecyclerView healthItemRv = rootView.findViewById(id);
      if (healthItemRv == null) {
        // Leaves id as R.id.healthItemRv, so the title lookup is skipped and the message names
        // healthItemRv.
        break missingId;
      }

      id = R.id.healthItemTitle;
      TextView healthItemTitle = rootView.findViewById(id);
      if (healthItemTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout.
      return new ItemHealthBinding((LinearLayout) rootView, healthItemRv, healthItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
