/*
 * Wraps the item_creator_center layout: a LinearLayout root with three TextViews and one ImageView
 * found by id. Both inflate overloads end in bind, which checks the four ids in field order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class ItemCreatorCenterBinding implements ViewBinding {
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

  private ItemCreatorCenterBinding(@NonNull LinearLayout rootView,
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
  public static ItemCreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, and the caller attaches the root
    // with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would return the parent instead of this root; the
    // parent here only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_creator_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatorCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.creatorCenterChange;
      TextView creatorCenterChange = rootView.findViewById(id);
      if (creatorCenterChange == null) {
        break missingId;
      }

      // Example: with creatorCenterImg and creatorCenterNum both absent, the block exits here with
      // id still set to creatorCenterImg, and that is the name reported.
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

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemCreatorCenterBinding((LinearLayout) rootView, creatorCenterChange,
          creatorCenterImg, creatorCenterName, creatorCenterNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
