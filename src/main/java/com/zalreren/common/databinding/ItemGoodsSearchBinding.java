/*
 * Binds the views of the item_goods_search layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up the
 * seven child views in a fixed order and builds the instance only when every one is found.
 * Otherwise it throws, naming the first missing id. The fields are final and set once in the
 * private constructor, so a binding always describes one view tree.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.view.text.view.TagTextView;
import com.zalreren.common.R;

public final class ItemGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsSearchChoose;

  @NonNull
  public final ImageView goodsSearchIv;

  @NonNull
  public final CardView goodsSearchIvRoot;

  @NonNull
  public final TagTextView goodsSearchName;

  @NonNull
  public final TextView goodsSearchOriginPrice;

  @NonNull
  public final TextView goodsSearchPrice;

  @NonNull
  public final TextView goodsSearchSale;

  private ItemGoodsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsSearchChoose, @NonNull ImageView goodsSearchIv,
      @NonNull CardView goodsSearchIvRoot, @NonNull TagTextView goodsSearchName,
      @NonNull TextView goodsSearchOriginPrice, @NonNull TextView goodsSearchPrice,
      @NonNull TextView goodsSearchSale) {
    this.rootView = rootView;
    this.goodsSearchChoose = goodsSearchChoose;
    this.goodsSearchIv = goodsSearchIv;
    this.goodsSearchIvRoot = goodsSearchIvRoot;
    this.goodsSearchName = goodsSearchName;
    this.goodsSearchOriginPrice = goodsSearchOriginPrice;
    this.goodsSearchPrice = goodsSearchPrice;
    this.goodsSearchSale = goodsSearchSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent still lets the inflater build layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_goods_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.goodsSearchChoose;
      // findViewById searches the root and its descendants; a found view whose class does not
      // match the declared type throws ClassCastException at this assignment.
      TextView goodsSearchChoose = rootView.findViewById(id);
      if (goodsSearchChoose == null) {
        // Breaking leaves id holding the failing lookup. For example, if goodsSearchIv is absent,
        // id is R.id.goodsSearchIv and the later five lookups never run.
        break missingId;
      }

      id = R.id.goodsSearchIv;
      ImageView goodsSearchIv = rootView.findViewById(id);
      if (goodsSearchIv == null) {
        break missingId;
      }

      id = R.id.goodsSearchIvRoot;
      CardView goodsSearchIvRoot = rootView.findViewById(id);
      if (goodsSearchIvRoot == null) {
        break missingId;
      }

      id = R.id.goodsSearchName;
      TagTextView goodsSearchName = rootView.findViewById(id);
      if (goodsSearchName == null) {
        break missingId;
      }

      id = R.id.goodsSearchOriginPrice;
      TextView goodsSearchOriginPrice = rootView.findViewById(id);
      if (goodsSearchOriginPrice == null) {
        break missingId;
      }

      id = R.id.goodsSearchPrice;
      TextView goodsSearchPrice = rootView.findViewById(id);
      if (goodsSearchPrice == null) {
        break missingId;
      }

      id = R.id.goodsSearchSale;
      TextView goodsSearchSale = rootView.findViewById(id);
      if (goodsSearchSale == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ItemGoodsSearchBinding((ConstraintLayout) rootView, goodsSearchChoose,
          goodsSearchIv, goodsSearchIvRoot, goodsSearchName, goodsSearchOriginPrice,
          goodsSearchPrice, goodsSearchSale);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
