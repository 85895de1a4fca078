/*
 * Wraps the item_convert layout, whose root is a LinearLayout, and holds nine of its child views
 * in final fields so callers avoid repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each child by id in a fixed order before the private
 * constructor runs, so an instance exists only once every view was found. A missing child makes
 * bind throw a NullPointerException carrying the resource name of the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsOriginalPrice;

  @NonNull
  public final ImageView shopIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final ConstraintLayout shopPayCsl;

  @NonNull
  public final TextView shopPayTv;

  @NonNull
  public final TextView shopScoreTv;

  @NonNull
  public final ConstraintLayout shopTrackCsl;

  @NonNull
  public final TextView shopTrackTv;

  @NonNull
  public final TextView skuTv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked against null.
   */
  private ItemConvertBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsOriginalPrice,
      @NonNull ImageView shopIv, @NonNull TextView shopNameTv,
      @NonNull ConstraintLayout shopPayCsl, @NonNull TextView shopPayTv,
      @NonNull TextView shopScoreTv, @NonNull ConstraintLayout shopTrackCsl,
      @NonNull TextView shopTrackTv, @NonNull TextView skuTv) {
    this.rootView = rootView;
    this.goodsOriginalPrice = goodsOriginalPrice;
    this.shopIv = shopIv;
    this.shopNameTv = shopNameTv;
    this.shopPayCsl = shopPayCsl;
    this.shopPayTv = shopPayTv;
    this.shopScoreTv = shopScoreTv;
    this.shopTrackCsl = shopTrackCsl;
    this.shopTrackTv = shopTrackTv;
    this.skuTv = skuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so the
    // caller must attach the root with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build matching LayoutParams. attachToRoot stays false because
    // with true inflate returns the parent, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.item_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.goodsOriginalPrice;
      TextView goodsOriginalPrice = rootView.findViewById(id);
      if (goodsOriginalPrice == null) {
        break missingId;
      }

      // If shopIv and skuTv were both absent, the block is left here with id set to shopIv, so
      // only that name reaches the message.
      id = R.id.shopIv;
      ImageView shopIv = rootView.findViewById(id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopPayCsl;
      ConstraintLayout shopPayCsl = rootView.findViewById(id);
      if (shopPayCsl == null) {
        break missingId;
      }

      id = R.id.shopPayTv;
      TextView shopPayTv = rootView.findViewById(id);
      if (shopPayTv == null) {
        break missingId;
      }

      id = R.id.shopScoreTv;
      TextView shopScoreTv = rootView.findViewById(id);
      if (shopScoreTv == null) {
        break missingId;
      }

      id = R.id.shopTrackCsl;
      ConstraintLayout shopTrackCsl = rootView.findViewById(id);
      if (shopTrackCsl == null) {
        break missingId;
      }

      id = R.id.shopTrackTv;
      TextView shopTrackTv = rootView.findViewById(id);
      if (shopTrackTv == null) {
        break missingId;
      }

      id = R.id.skuTv;
      TextView skuTv = rootView.findViewById(id);
      if (skuTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemConvertBinding((LinearLayout) rootView, goodsOriginalPrice, shopIv,
          shopNameTv, shopPayCsl, shopPayTv, shopScoreTv, shopTrackCsl, shopTrackTv, skuTv);
    }
    // Converts the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
