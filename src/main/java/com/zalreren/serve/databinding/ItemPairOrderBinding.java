/*
 * Gives typed access to an order row whose root is a RelativeLayout, with a circular image, four
 * text views and an included divider. bind looks up the children by id in order and wraps the
 * divider's root in its own ViewDividerLineBinding, so the divider is exposed as a nested binding
 * rather than a plain view. inflate creates the row and defers to bind. Any missing child raises a
 * NullPointerException carrying its resource name.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPairOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView orderIv;

  /**
   * This is a nested binding for the included divider layout, built in bind from the view found
   * under orderLine.
   */
  @NonNull
  public final ViewDividerLineBinding orderLine;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final TextView orderRqDetailTv;

  @NonNull
  public final TextView orderRqTv;

  @NonNull
  public final TextView orderStatusTv;

  private ItemPairOrderBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView orderIv,
      @NonNull ViewDividerLineBinding orderLine, @NonNull TextView orderNameTv,
      @NonNull TextView orderRqDetailTv, @NonNull TextView orderRqTv,
      @NonNull TextView orderStatusTv) {
    this.rootView = rootView;
    this.orderIv = orderIv;
    this.orderLine = orderLine;
    this.orderNameTv = orderNameTv;
    this.orderRqDetailTv = orderRqDetailTv;
    this.orderRqTv = orderRqTv;
    this.orderStatusTv = orderStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, leaving the row detached.
   */
  @NonNull
  public static ItemPairOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached, and attached only when attachToParent is true, which then needs
   * a non-null parent. bind always receives the row root.
   */
  @NonNull
  public static ItemPairOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pair_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairOrderBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so that the exception after the block names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.orderIv;
      CircleImageView orderIv = rootView.findViewById(id);
      if (orderIv == null) {
        break missingId;
      }

      id = R.id.orderLine;
      View orderLine = rootView.findViewById(id);
      if (orderLine == null) {
        break missingId;
      }
      // The null check just above runs before this call, so the divider's bind is never given
      // null. Any failure inside it comes from the divider's own layout, not from this row.
      ViewDividerLineBinding binding_orderLine = ViewDividerLineBinding.bind(orderLine);

      id = R.id.orderNameTv;
      TextView orderNameTv = rootView.findViewById(id);
      if (orderNameTv == null) {
        break missingId;
      }

      id = R.id.orderRqDetailTv;
      TextView orderRqDetailTv = rootView.findViewById(id);
      if (orderRqDetailTv == null) {
        break missingId;
      }

      id = R.id.orderRqTv;
      TextView orderRqTv = rootView.findViewById(id);
      if (orderRqTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ItemPairOrderBinding((RelativeLayout) rootView, orderIv, binding_orderLine,
          orderNameTv, orderRqDetailTv, orderRqTv, orderStatusTv);
    }
    // Only a break reaches this line. For example, if orderRqTv is absent, id still holds
    // R.id.orderRqTv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
