/*
 * Wraps the item_eat layout, a LinearLayout root holding an ImageView and a TextView. The holder
 * is built through inflate, which always ends in bind, or through bind directly on an existing
 * view. bind throws a NullPointerException naming the first id it cannot find.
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

public final class ItemEatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final TextView foodTv;

  private ItemEatBinding(@NonNull LinearLayout rootView, @NonNull ImageView foodIv,
      @NonNull TextView foodTv) {
    this.rootView = rootView;
    this.foodIv = foodIv;
    this.foodTv = foodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. The manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_eat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // foodIv is looked up before foodTv, so if both are missing, only foodIv is named.
      id = R.id.foodIv;
      ImageView foodIv = rootView.findViewById(id);
      if (foodIv == null) {
        break missingId;
      }

      id = R.id.foodTv;
      TextView foodTv = rootView.findViewById(id);
      if (foodTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemEatBinding((LinearLayout) rootView, foodIv, foodTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
