/*
 * Binds the item_pet_choose_hot layout, which has a LinearLayout root holding a circular image and
 * a name label. The ids differ from the plain choose item, so the two layouts cannot share one
 * binding. inflate always passes the new tree to bind, which resolves both children once and
 * throws if either is missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPetChooseHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView petChooseHotImg;

  @NonNull
  public final TextView petChooseHotName;

  /**
   * Private, so every instance comes from bind and holds views already found under the same root.
   */
  private ItemPetChooseHotBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView petChooseHotImg, @NonNull TextView petChooseHotName) {
    this.rootView = rootView;
    this.petChooseHotImg = petChooseHotImg;
    this.petChooseHotName = petChooseHotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetChooseHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetChooseHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params. It is attached only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_choose_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetChooseHotBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block keeps the last tried id in id. A missing petChooseHotImg stops the search
    // before petChooseHotName is looked up.
    missingId: {
      id = R.id.petChooseHotImg;
      CircleImageView petChooseHotImg = rootView.findViewById(id);
      if (petChooseHotImg == null) {
        break missingId;
      }

      id = R.id.petChooseHotName;
      TextView petChooseHotName = rootView.findViewById(id);
      if (petChooseHotName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPetChooseHotBinding((LinearLayout) rootView, petChooseHotImg, petChooseHotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
