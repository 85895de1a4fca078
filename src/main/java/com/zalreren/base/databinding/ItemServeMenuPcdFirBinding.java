/*
 * Binds the item_serve_menu_pcd_fir layout. It exposes an ImageView and a TextView found by ID,
 * and a LinearLayout that is the root view itself. inflate creates the tree and passes the root to
 * bind, which builds the holder only after both ID lookups succeed.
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

public final class ItemServeMenuPcdFirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locIv;

  /**
   * locLl refers to the same object as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout locLl;

  @NonNull
  public final TextView locTv;

  private ItemServeMenuPcdFirBinding(@NonNull LinearLayout rootView, @NonNull ImageView locIv,
      @NonNull LinearLayout locLl, @NonNull TextView locTv) {
    this.rootView = rootView;
    this.locIv = locIv;
    this.locLl = locLl;
    this.locTv = locTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeMenuPcdFirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeMenuPcdFirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serve_menu_pcd_fir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeMenuPcdFirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locIv;
      ImageView locIv = rootView.findViewById(id);
      if (locIv == null) {
        break missingId;
      }

      // No lookup is needed because locLl is the root. A wrong root type is not reported through
      // the missing-ID path; it fails here with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout locLl = (LinearLayout) rootView;

      id = R.id.locTv;
      TextView locTv = rootView.findViewById(id);
      if (locTv == null) {
        break missingId;
      }

      return new ItemServeMenuPcdFirBinding((LinearLayout) rootView, locIv, locLl, locTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
