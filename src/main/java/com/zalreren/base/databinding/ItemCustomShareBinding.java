/*
 * Binds item_custom_share, a LinearLayout with an ImageView appIcon and a TextView appName.
 * inflate builds the tree and hands its root to bind. bind resolves the two children by ID and
 * then exposes the root a second time as shareLayout.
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

public final class ItemCustomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * This is the same object as rootView, because bind passes the root for both. Changes made
   * through shareLayout therefore change the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout shareLayout;

  private ItemCustomShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull LinearLayout shareLl) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.shareLayout = shareLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomShareBinding bind(@NonNull View rootView) {
    int id;
    // Only appIcon and appName are looked up. The first one not found leaves the block with id set
    // to its ID, and the exception names that ID.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // The share layout is the root view itself.
      LinearLayout shareLayout = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already thrown ClassCastException at the cast above,
      // so the holder is built only for LinearLayout roots.
      return new ItemCustomShareBinding(shareLayout, appIcon, appName, shareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
