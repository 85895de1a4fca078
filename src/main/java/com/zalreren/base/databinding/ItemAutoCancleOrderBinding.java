/*
 * Binds item_auto_cancle_order, a LinearLayout row with a TextView and an ImageView, to the fields
 * description and selectImage. inflate builds the tree and passes its root to bind. bind looks the
 * views up under the IDs des and select, so the field names differ from the layout IDs.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemAutoCancleOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView selectImage;

  /**
   * The parameters des and select fill description and selectImage, so the argument order must
   * match bind's call.
   */
  private ItemAutoCancleOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView des, @NonNull ImageView select) {
    this.rootView = rootView;
    this.description = des;
    this.selectImage = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCancleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoCancleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_cancle_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCancleOrderBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with id still set to that lookup's ID, so
    // the thrown message names the absent view. For example, it names select when only des is
    // present.
    missingId: {
      id = R.id.des;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      return new ItemAutoCancleOrderBinding((LinearLayout) rootView, description, selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
