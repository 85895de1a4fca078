/*
 * Binds the item_mine_promise layout: an image, a name text and the LinearLayout root, which is
 * exposed both through getRoot and as minePromiseRoot. bind looks up only the image and the name
 * by id, and the first one absent ends binding with a NullPointerException naming it.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemMinePromiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minePromiseImg;

  @NonNull
  public final TextView minePromiseName;

  /**
   * Same instance as rootView; bind fills both fields from the one root view.
   */
  @NonNull
  public final LinearLayout minePromiseRoot;

  private ItemMinePromiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView minePromiseImg,
      @NonNull TextView minePromiseName, @NonNull LinearLayout minePromiseRoot) {
    this.rootView = rootView;
    this.minePromiseImg = minePromiseImg;
    this.minePromiseName = minePromiseName;
    this.minePromiseRoot = minePromiseRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePromiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is left to the addView step, so
    // attachToParent alone controls it.
    View root = inflater.inflate(R.layout.item_mine_promise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePromiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.minePromiseImg;
      ImageView minePromiseImg = rootView.findViewById(id);
      if (minePromiseImg == null) {
        break missingId;
      }

      id = R.id.minePromiseName;
      TextView minePromiseName = rootView.findViewById(id);
      if (minePromiseName == null) {
        break missingId;
      }

      // Needs no null check, since it is the view bind was given; the cast requires the layout's
      // top element to be a LinearLayout.
      LinearLayout minePromiseRoot = (LinearLayout) rootView;

      return new ItemMinePromiseBinding((LinearLayout) rootView, minePromiseImg, minePromiseName,
          minePromiseRoot);
    }
    // For example, if minePromiseImg is found but minePromiseName is not, id is
    // R.id.minePromiseName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
