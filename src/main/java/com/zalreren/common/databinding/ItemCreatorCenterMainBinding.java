/*
 * Wraps the item_creator_center_main layout with the same four ids and view types as
 * ItemCreatorCenterBinding, so code written against one binding's fields reads the same on the
 * other. Both inflate overloads end in bind, which resolves the ids in field order and returns an
 * instance only once all four views are found. Otherwise it throws a NullPointerException with the
 * first absent id's name.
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

public final class ItemCreatorCenterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creatorCenterChange;

  @NonNull
  public final ImageView creatorCenterImg;

  @NonNull
  public final TextView creatorCenterName;

  @NonNull
  public final TextView creatorCenterNum;

  private ItemCreatorCenterMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creatorCenterChange, @NonNull ImageView creatorCenterImg,
      @NonNull TextView creatorCenterName, @NonNull TextView creatorCenterNum) {
    this.rootView = rootView;
    this.creatorCenterChange = creatorCenterChange;
    this.creatorCenterImg = creatorCenterImg;
    this.creatorCenterName = creatorCenterName;
    this.creatorCenterNum = creatorCenterNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatorCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatorCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams. Attaching with attachToRoot true would return the
    // parent, so addView is done separately.
    View root = inflater.inflate(R.layout.item_creator_center_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatorCenterMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.creatorCenterChange;
      // findViewById searches the root and its descendants. A view of another type under this id
      // fails the assignment cast with ClassCastException rather than breaking out.
      TextView creatorCenterChange = rootView.findViewById(id);
      if (creatorCenterChange == null) {
        break missingId;
      }

      id = R.id.creatorCenterImg;
      ImageView creatorCenterImg = rootView.findViewById(id);
      if (creatorCenterImg == null) {
        break missingId;
      }

      id = R.id.creatorCenterName;
      TextView creatorCenterName = rootView.findViewById(id);
      if (creatorCenterName == null) {
        break missingId;
      }

      id = R.id.creatorCenterNum;
      TextView creatorCenterNum = rootView.findViewById(id);
      if (creatorCenterNum == null) {
        break missingId;
      }

      return new ItemCreatorCenterMainBinding((LinearLayout) rootView, creatorCenterChange,
          creatorCenterImg, creatorCenterName, creatorCenterNum);
    }
    // Only reached after a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
