/*
 * Binds the item_stock_record layout: a LinearLayout root whose eleven child views are exposed as
 * public final fields. These are seven TextViews, an ImageView, a FrameLayout, a LinearLayout and
 * an ImageNice9Layout. inflate creates the tree and passes the root to bind, which resolves the
 * children by id in the same order as the constructor parameters. A single missing view aborts the
 * whole binding with a NullPointerException naming it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;

public final class ItemStockRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout stockExpirationLl;

  @NonNull
  public final TextView stockExpire;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockPrice;

  @NonNull
  public final ImageNice9Layout stockRecordImgLayout;

  @NonNull
  public final FrameLayout stockRecordOption;

  @NonNull
  public final TextView stockRemark;

  @NonNull
  public final TextView stockTip;

  @NonNull
  public final ImageView stockTypeIv;

  @NonNull
  public final TextView stockTypeName;

  @NonNull
  public final TextView stockWeight;

  /**
   * Each argument must be a view already resolved by bind. The constructor stores them without
   * checks, so the non-null guarantee comes entirely from the lookups in bind.
   */
  private ItemStockRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stockExpirationLl, @NonNull TextView stockExpire,
      @NonNull TextView stockName, @NonNull TextView stockPrice,
      @NonNull ImageNice9Layout stockRecordImgLayout, @NonNull FrameLayout stockRecordOption,
      @NonNull TextView stockRemark, @NonNull TextView stockTip, @NonNull ImageView stockTypeIv,
      @NonNull TextView stockTypeName, @NonNull TextView stockWeight) {
    this.root = rootView;
    this.stockExpirationLl = stockExpirationLl;
    this.stockExpire = stockExpire;
    this.stockName = stockName;
    this.stockPrice = stockPrice;
    this.stockRecordImgLayout = stockRecordImgLayout;
    this.stockRecordOption = stockRecordOption;
    this.stockRemark = stockRemark;
    this.stockTip = stockTip;
    this.stockTypeIv = stockTypeIv;
    this.stockTypeName = stockTypeName;
    this.stockWeight = stockWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root has no parent
    // and no layout parameters derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached in every case. Attaching, when requested, is a separate
    // addView on the parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.item_stock_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the error message matches the failure. If
      // stockExpirationLl, stockExpire and stockName are present but stockPrice is missing, the
      // break leaves id at R.id.stockPrice and the remaining seven lookups never run.
      id = R.id.stockExpirationLl;
      LinearLayout stockExpirationLl = rootView.findViewById(id);
      if (stockExpirationLl == null) {
        break missingId;
      }

      id = R.id.stockExpire;
      TextView stockExpire = rootView.findViewById(id);
      if (stockExpire == null) {
        break missingId;
      }

      id = R.id.stockName;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stockPrice;
      TextView stockPrice = rootView.findViewById(id);
      if (stockPrice == null) {
        break missingId;
      }

      id = R.id.stockRecordImgLayout;
      ImageNice9Layout stockRecordImgLayout = rootView.findViewById(id);
      if (stockRecordImgLayout == null) {
        break missingId;
      }

      id = R.id.stockRecordOption;
      FrameLayout stockRecordOption = rootView.findViewById(id);
      if (stockRecordOption == null) {
        break missingId;
      }

      id = R.id.stockRemark;
      TextView stockRemark = rootView.findViewById(id);
      if (stockRemark == null) {
        break missingId;
      }

      id = R.id.stockTip;
      TextView stockTip = rootView.findViewById(id);
      if (stockTip == null) {
        break missingId;
      }

      id = R.id.stockTypeIv;
      ImageView stockTypeIv = rootView.findViewById(id);
      if (stockTypeIv == null) {
        break missingId;
      }

      id = R.id.stockTypeName;
      TextView stockTypeName = rootView.findViewById(id);
      if (stockTypeName == null) {
        break missingId;
      }

      id = R.id.stockWeight;
      TextView stockWeight = rootView.findViewById(id);
      if (stockWeight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven children were found. A root of
      // another type therefore fails with ClassCastException rather than the missing-view
      // exception.
      return new ItemStockRecordBinding((LinearLayout) rootView, stockExpirationLl, stockExpire,
          stockName, stockPrice, stockRecordImgLayout, stockRecordOption, stockRemark, stockTip,
          stockTypeIv, stockTypeName, stockWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
