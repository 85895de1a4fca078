/*
 * Binds item_badge_light, a LinearLayout containing one ImageView with ID badgeIv. inflate creates
 * the tree from the resource and forwards its root to bind. bind finds the image, or throws a
 * NullPointerException that names its ID.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemBadgeLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeIv;

  private ItemBadgeLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeIv) {
    this.rootView = rootView;
    this.badgeIv = badgeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_badge_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeIv;
      ImageView badgeIv = rootView.findViewById(id);
      if (badgeIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBadgeLightBinding((LinearLayout) rootView, badgeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
