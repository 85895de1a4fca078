/*
 * Binds the item_mine_menu layout, exposing its count text, image and name text as final fields.
 * Inflation goes through bind, which looks the three children up by id in a fixed order. It
 * constructs the wrapper only when all three are present, and otherwise throws a
 * NullPointerException with the first absent resource name.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemMineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineMenuCountTv;

  @NonNull
  public final ImageView mineMenuImg;

  @NonNull
  public final TextView mineMenuName;

  private ItemMineMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineMenuCountTv, @NonNull ImageView mineMenuImg,
      @NonNull TextView mineMenuName) {
    this.rootView = rootView;
    this.mineMenuCountTv = mineMenuCountTv;
    this.mineMenuImg = mineMenuImg;
    this.mineMenuName = mineMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout params, so
    // prefer the three-argument form for rows placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mineMenuCountTv;
      TextView mineMenuCountTv = rootView.findViewById(id);
      if (mineMenuCountTv == null) {
        break missingId;
      }

      id = R.id.mineMenuImg;
      ImageView mineMenuImg = rootView.findViewById(id);
      if (mineMenuImg == null) {
        break missingId;
      }

      id = R.id.mineMenuName;
      TextView mineMenuName = rootView.findViewById(id);
      if (mineMenuName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast still requires the layout's root
      // to be a ConstraintLayout.
      return new ItemMineMenuBinding((ConstraintLayout) rootView, mineMenuCountTv, mineMenuImg,
          mineMenuName);
    }
    // id holds whichever lookup failed, e.g. R.id.mineMenuImg when the count text exists but the
    // image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
