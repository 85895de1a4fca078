/*
 * Binds the item_rebate_orders layout, a LinearLayout root, to thirteen views: ten TextViews, two
 * ImageViews and a nested LinearLayout, reasonLl. The inflate overloads inflate without attaching,
 * add the root to the parent only when asked, then delegate to bind. bind resolves every id in
 * alphabetical order and builds the binding only when all are present; otherwise it throws
 * NullPointerException. The binding holds only final view references and no data of its own.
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

/**
 * Binding for item_rebate_orders.
 */
public final class ItemRebateOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView estimatedRebatesTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView priceTv;

  /**
   * A LinearLayout found by id inside the root, distinct from rootView. The view with this id must
   * be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout reasonLl;

  /**
   * reasonTitleTv and reasonTv are looked up from the root, not through reasonLl, so bind does not
   * check that they sit inside it.
   */
  @NonNull
  public final TextView reasonTitleTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final ImageView rebateShopIv;

  @NonNull
  public final ImageView rebateSourceIv;

  @NonNull
  public final TextView rebatesTv;

  @NonNull
  public final TextView statusTagTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind calls it, after each of the thirteen lookups has returned non-null, so none
   * of these fields is ever null.
   */
  private ItemRebateOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView estimatedRebatesTv, @NonNull TextView orderNumberTv, @NonNull TextView priceTv, @NonNull LinearLayout reasonLl, @NonNull TextView reasonTitleTv, @NonNull TextView reasonTv, @NonNull ImageView rebateShopIv, @NonNull ImageView rebateSourceIv, @NonNull TextView rebatesTv, @NonNull TextView statusTagTv, @NonNull TextView statusTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.estimatedRebatesTv = estimatedRebatesTv;
    this.orderNumberTv = orderNumberTv;
    this.priceTv = priceTv;
    this.reasonLl = reasonLl;
    this.reasonTitleTv = reasonTitleTv;
    this.reasonTv = reasonTv;
    this.rebateShopIv = rebateShopIv;
    this.rebateSourceIv = rebateSourceIv;
    this.rebatesTv = rebatesTv;
    this.statusTagTv = statusTagTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebateOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the new root detached.
    View root = inflater.inflate(R.layout.item_rebate_orders, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateOrdersBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // On each null result the block breaks with id holding that lookup's id. Lookups go
    // alphabetically from estimatedRebatesTv to titleTv, so a layout missing both reasonTv and
    // timeTv reports reasonTv.
    missingId: {
      id = R.id.estimatedRebatesTv;
      TextView estimatedRebatesTv = rootView.findViewById(id);
      if (estimatedRebatesTv == null) {
        break missingId;
      }

      id = R.id.orderNumberTv;
      TextView orderNumberTv = rootView.findViewById(id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.reasonLl;
      LinearLayout reasonLl = rootView.findViewById(id);
      if (reasonLl == null) {
        break missingId;
      }

      id = R.id.reasonTitleTv;
      TextView reasonTitleTv = rootView.findViewById(id);
      if (reasonTitleTv == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.rebateShopIv;
      ImageView rebateShopIv = rootView.findViewById(id);
      if (rebateShopIv == null) {
        break missingId;
      }

      id = R.id.rebateSourceIv;
      ImageView rebateSourceIv = rootView.findViewById(id);
      if (rebateSourceIv == null) {
        break missingId;
      }

      id = R.id.rebatesTv;
      TextView rebatesTv = rootView.findViewById(id);
      if (rebatesTv == null) {
        break missingId;
      }

      id = R.id.statusTagTv;
      TextView statusTagTv = rootView.findViewById(id);
      if (statusTagTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemRebateOrdersBinding((LinearLayout) rootView, estimatedRebatesTv, orderNumberTv, priceTv, reasonLl, reasonTitleTv, reasonTv, rebateShopIv, rebateSourceIv, rebatesTv, statusTagTv, statusTv, timeTv, titleTv);
    }
    // Translates the int id into its resource name, so the exception shows the id's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
