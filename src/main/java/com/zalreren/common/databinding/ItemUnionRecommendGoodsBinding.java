/*
 * Gives typed access to the item_union_recommend_goods layout, whose LinearLayout root holds two
 * ImageViews and two TextViews. inflate builds the layout and defers to bind, and bind can also be
 * used on a root inflated elsewhere. bind resolves each child by ID in a fixed order and throws on
 * the first one it cannot find, so every public field of a returned instance is set.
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

public final class ItemUnionRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendGoodsImage;

  @NonNull
  public final TextView recommendGoodsNameText;

  @NonNull
  public final TextView recommendGoodsPriceText;

  @NonNull
  public final ImageView recommendGoodsSourceImage;

  private ItemUnionRecommendGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendGoodsImage, @NonNull TextView recommendGoodsNameText,
      @NonNull TextView recommendGoodsPriceText, @NonNull ImageView recommendGoodsSourceImage) {
    this.rootView = rootView;
    this.recommendGoodsImage = recommendGoodsImage;
    this.recommendGoodsNameText = recommendGoodsNameText;
    this.recommendGoodsPriceText = recommendGoodsPriceText;
    this.recommendGoodsSourceImage = recommendGoodsSourceImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here so the inflater returns the new root rather than the parent;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_union_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionRecommendGoodsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it is the ID that failed; a root missing only
    // unionRecommendGoodsSource fails after the first three lookups succeed.
    int id;
    missingId: {
      id = R.id.unionRecommendGoodsImg;
      ImageView recommendGoodsImage = rootView.findViewById(id);
      if (recommendGoodsImage == null) {
        break missingId;
      }

      id = R.id.unionRecommendGoodsName;
      TextView recommendGoodsNameText = rootView.findViewById(id);
      if (recommendGoodsNameText == null) {
        break missingId;
      }

      id = R.id.unionRecommendGoodsPrice;
      TextView recommendGoodsPriceText = rootView.findViewById(id);
      if (recommendGoodsPriceText == null) {
        break missingId;
      }

      id = R.id.unionRecommendGoodsSource;
      ImageView recommendGoodsSourceImage = rootView.findViewById(id);
      if (recommendGoodsSourceImage == null) {
        break missingId;
      }

      return new ItemUnionRecommendGoodsBinding((LinearLayout) rootView, recommendGoodsImage,
          recommendGoodsNameText, recommendGoodsPriceText, recommendGoodsSourceImage);
    }
    // getResourceName returns the package:type/entry form, so that example ends the message with
    // ':id/unionRecommendGoodsSource'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
