/*
 * Binds item_adopt_user_order, a RelativeLayout root holding five TextViews, an ImageView, an
 * inner RelativeLayout and a divider. bind looks the children up in constructor order. The divider
 * comes last and is wrapped in its own ViewDividerLineBinding from the base module, so callers
 * reach the divider's views through that nested binding. If any lookup fails, no binding is
 * returned and a NullPointerException names the missing id.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.serve.R;

public final class ItemAdoptUserOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView adoptPunchCardStatus;

  @NonNull
  public final TextView adoptUserOrderData;

  @NonNull
  public final TextView adoptUserOrderDes;

  @NonNull
  public final TextView adoptUserOrderDetail;

  @NonNull
  public final ImageView adoptUserOrderImage;

  @NonNull
  public final RelativeLayout adoptUserOrderRow;

  @NonNull
  public final TextView adoptUserOrderStatus;

  /**
   * Holds a nested binding, not a View: the view found under R.id.line is passed to
   * ViewDividerLineBinding.bind first.
   */
  @NonNull
  public final ViewDividerLineBinding divider;

  private ItemAdoptUserOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adoptPunchCardStatusTv, @NonNull TextView adoptUserOrderData,
      @NonNull TextView adoptUserOrderDesTv, @NonNull TextView adoptUserOrderDetailTv,
      @NonNull ImageView adoptUserOrderIv, @NonNull RelativeLayout adoptUserOrderRl,
      @NonNull TextView adoptUserOrderStatusTv, @NonNull ViewDividerLineBinding line) {
    this.root = rootView;
    this.adoptPunchCardStatus = adoptPunchCardStatusTv;
    this.adoptUserOrderData = adoptUserOrderData;
    this.adoptUserOrderDes = adoptUserOrderDesTv;
    this.adoptUserOrderDetail = adoptUserOrderDetailTv;
    this.adoptUserOrderImage = adoptUserOrderIv;
    this.adoptUserOrderRow = adoptUserOrderRl;
    this.adoptUserOrderStatus = adoptUserOrderStatusTv;
    this.divider = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdoptUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_adopt_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptUserOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Eight lookups run in order, and the first null one ends the block. Worked example: if
    // adoptUserOrderIv is missing, the four TextViews before it were found, id holds
    // R.id.adoptUserOrderIv, and the message names it.
    missingId: {
      id = R.id.adoptPunchCardStatusTv;
      TextView adoptPunchCardStatus = rootView.findViewById(id);
      if (adoptPunchCardStatus == null) {
        break missingId;
      }

      id = R.id.adoptUserOrderData;
      TextView adoptUserOrderData = rootView.findViewById(id);
      if (adoptUserOrderData == null) {
        break missingId;
      }

      id = R.id.adoptUserOrderDesTv;
      TextView adoptUserOrderDes = rootView.findViewById(id);
      if (adoptUserOrderDes == null) {
        break missingId;
      }

      id = R.id.adoptUserOrderDetailTv;
      TextView adoptUserOrderDetail = rootView.findViewById(id);
      if (adoptUserOrderDetail == null) {
        break missingId;
      }

      id = R.id.adoptUserOrderIv;
      ImageView adoptUserOrderImage = rootView.findViewById(id);
      if (adoptUserOrderImage == null) {
        break missingId;
      }

      // This RelativeLayout is nested inside the root. adoptUserOrderRow holds the inner one,
      // while getRoot returns the outer one.
      id = R.id.adoptUserOrderRl;
      RelativeLayout adoptUserOrderRow = rootView.findViewById(id);
      if (adoptUserOrderRow == null) {
        break missingId;
      }

      id = R.id.adoptUserOrderStatusTv;
      TextView adoptUserOrderStatus = rootView.findViewById(id);
      if (adoptUserOrderStatus == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched as a plain View, so only the presence of this id is checked before the view goes
      // to ViewDividerLineBinding.bind.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ViewDividerLineBinding.bind always receives
      // a non-null view.
      ViewDividerLineBinding binding_divider = ViewDividerLineBinding.bind(divider);

      // Arguments follow the lookup order above. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ItemAdoptUserOrderBinding((RelativeLayout) rootView, adoptPunchCardStatus,
          adoptUserOrderData, adoptUserOrderDes, adoptUserOrderDetail, adoptUserOrderImage,
          adoptUserOrderRow, adoptUserOrderStatus, binding_divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
