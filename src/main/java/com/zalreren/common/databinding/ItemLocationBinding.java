/*
 * Binds item_location, a LinearLayout with two text views and an image, to public fields for
 * direct access. The inflate methods build the view tree and hand it to bind. bind finds
 * locationDetail, locationName and locationSel in that order and constructs the binding only if
 * all three exist. A missing view ends the lookups at once and is reported by its resource name in
 * a NullPointerException.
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

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView locationSel;

  /**
   * Private; every instance comes from bind with all references already checked.
   */
  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView locationDetail,
      @NonNull TextView locationName, @NonNull ImageView locationSel) {
    this.rootView = rootView;
    this.locationDetail = locationDetail;
    this.locationName = locationName;
    this.locationSel = locationSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, so add it with explicit params if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the result even when a parent is given.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // id is overwritten before each lookup, so on a break it names the view just found missing.
    missingId: {
      id = R.id.locationDetail;
      TextView locationDetail = rootView.findViewById(id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locationSel;
      // The result is cast on assignment, so a non-ImageView under this id throws
      // ClassCastException.
      ImageView locationSel = rootView.findViewById(id);
      if (locationSel == null) {
        break missingId;
      }

      return new ItemLocationBinding((LinearLayout) rootView, locationDetail, locationName,
          locationSel);
    }
    // Resolving the name needs the id to exist in these resources; otherwise
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
