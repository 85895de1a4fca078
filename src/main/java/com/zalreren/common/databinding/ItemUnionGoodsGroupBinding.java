/*
 * Binds the goods-group list item, a LinearLayout root holding an image and a name text. inflate
 * builds the layout and passes it to bind. bind checks the image and then the name by ID, and
 * throws with the resource name of whichever one is absent.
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

public final class ItemUnionGoodsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout topicChooseRoot;

  private ItemUnionGoodsGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsIv,
      @NonNull TextView goodsNameTv, @NonNull LinearLayout topicChooseRoot) {
    this.rootView = rootView;
    this.goodsIv = goodsIv;
    this.goodsNameTv = goodsNameTv;
    this.topicChooseRoot = topicChooseRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly below, so the inflater uses parent only for layout params. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_union_goods_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodsIv;
      ImageView goodsIv = (ImageView) rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = (TextView) rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. This cast, like the one below,
      // throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout topicChooseRoot = (LinearLayout) rootView;

      return new ItemUnionGoodsGroupBinding((LinearLayout) rootView, goodsIv, goodsNameTv,
          topicChooseRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
