/*
 * Inflates or attaches the goods SKU dialog layout and hands back its LinearLayout root plus ten
 * required child views as final fields. Both inflate overloads end in bind. bind looks up every id
 * under the root in a fixed order and then either builds the instance in one step or throws,
 * naming the first id it could not find. The object keeps no other state, so its fields stay valid
 * only as long as the view tree it was bound to is in use.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class DialogGoodsSkuBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which satisfies ViewBinding. bind casts the given
   * view to LinearLayout, so a layout with any other top-level type fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView goodsSkuBuy;

  @NonNull
  public final ImageView goodsSkuClose;

  @NonNull
  public final ImageView goodsSkuImg;

  @NonNull
  public final CardView goodsSkuImgRoot;

  @NonNull
  public final TextView goodsSkuName;

  @NonNull
  public final TextView goodsSkuOriginPrice;

  @NonNull
  public final TextView goodsSkuPrice;

  @NonNull
  public final RecyclerView goodsSkuRv;

  @NonNull
  public final ConstraintLayout goodsSkuTopRoot;

  @NonNull
  public final TextView goodsSkuUnit;

  /**
   * Private, so the only way to get an instance is through bind. bind calls this only after every
   * one of the ten lookups returned a non-null view.
   */
  private DialogGoodsSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsSkuBuy,
      @NonNull ImageView goodsSkuClose, @NonNull ImageView goodsSkuImg,
      @NonNull CardView goodsSkuImgRoot, @NonNull TextView goodsSkuName,
      @NonNull TextView goodsSkuOriginPrice, @NonNull TextView goodsSkuPrice,
      @NonNull RecyclerView goodsSkuRv, @NonNull ConstraintLayout goodsSkuTopRoot,
      @NonNull TextView goodsSkuUnit) {
    this.rootLayout = rootView;
    this.goodsSkuBuy = goodsSkuBuy;
    this.goodsSkuClose = goodsSkuClose;
    this.goodsSkuImg = goodsSkuImg;
    this.goodsSkuImgRoot = goodsSkuImgRoot;
    this.goodsSkuName = goodsSkuName;
    this.goodsSkuOriginPrice = goodsSkuOriginPrice;
    this.goodsSkuPrice = goodsSkuPrice;
    this.goodsSkuRv = goodsSkuRv;
    this.goodsSkuTopRoot = goodsSkuTopRoot;
    this.goodsSkuUnit = goodsSkuUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without layout params taken from a
    // container. The caller has to add it somewhere, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type without adding it yet. The add happens below only when asked. With
    // attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_goods_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the view
    // that was absent. For example, if goodsSkuImg is missing, the block exits after goodsSkuBuy
    // and goodsSkuClose were found, and id holds R.id.goodsSkuImg.
    missingId: {
      id = R.id.goodsSkuBuy;
      TextView goodsSkuBuy = rootView.findViewById(id);
      if (goodsSkuBuy == null) {
        break missingId;
      }

      id = R.id.goodsSkuClose;
      ImageView goodsSkuClose = rootView.findViewById(id);
      if (goodsSkuClose == null) {
        break missingId;
      }

      id = R.id.goodsSkuImg;
      ImageView goodsSkuImg = rootView.findViewById(id);
      if (goodsSkuImg == null) {
        break missingId;
      }

      id = R.id.goodsSkuImgRoot;
      CardView goodsSkuImgRoot = rootView.findViewById(id);
      if (goodsSkuImgRoot == null) {
        break missingId;
      }

      id = R.id.goodsSkuName;
      TextView goodsSkuName = rootView.findViewById(id);
      if (goodsSkuName == null) {
        break missingId;
      }

      id = R.id.goodsSkuOriginPrice;
      TextView goodsSkuOriginPrice = rootView.findViewById(id);
      if (goodsSkuOriginPrice == null) {
        break missingId;
      }

      id = R.id.goodsSkuPrice;
      TextView goodsSkuPrice = rootView.findViewById(id);
      if (goodsSkuPrice == null) {
        break missingId;
      }

      id = R.id.goodsSkuRv;
      RecyclerView goodsSkuRv = rootView.findViewById(id);
      if (goodsSkuRv == null) {
        break missingId;
      }

      id = R.id.goodsSkuTopRoot;
      ConstraintLayout goodsSkuTopRoot = rootView.findViewById(id);
      if (goodsSkuTopRoot == null) {
        break missingId;
      }

      id = R.id.goodsSkuUnit;
      TextView goodsSkuUnit = rootView.findViewById(id);
      if (goodsSkuUnit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new DialogGoodsSkuBinding((LinearLayout) rootView, goodsSkuBuy, goodsSkuClose,
          goodsSkuImg, goodsSkuImgRoot, goodsSkuName, goodsSkuOriginPrice, goodsSkuPrice,
          goodsSkuRv, goodsSkuTopRoot, goodsSkuUnit);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // If the id cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
