/*
 * Wraps the item_serve_order_skeleton layout, whose root is a RelativeLayout, as five child views
 * plus a nested ViewDividerLineBinding. inflate creates the tree and passes it to bind, which
 * looks up each id in order. The divider comes first: its view is found as a plain View and handed
 * to ViewDividerLineBinding.bind, and the result is kept in place of the raw view. The binding is
 * built only when every lookup succeeds; otherwise the first absent id is reported through a
 * NullPointerException.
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

public final class ItemServeOrderSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds a binding object rather than a View, so callers reach the divider's own parts through
   * its fields.
   */
  @NonNull
  public final ViewDividerLineBinding divider;

  @NonNull
  public final TextView userOrderData;

  @NonNull
  public final TextView userOrderDataTv;

  @NonNull
  public final ImageView userOrderIv;

  @NonNull
  public final TextView userOrderPjTv;

  @NonNull
  public final TextView userOrderStatusTv;

  /**
   * Private; only bind calls it, after every lookup has produced a non-null result.
   */
  private ItemServeOrderSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewDividerLineBinding divider, @NonNull TextView userOrderData,
      @NonNull TextView userOrderDataTv, @NonNull ImageView userOrderIv,
      @NonNull TextView userOrderPjTv, @NonNull TextView userOrderStatusTv) {
    this.root = rootView;
    this.divider = divider;
    this.userOrderData = userOrderData;
    this.userOrderDataTv = userOrderDataTv;
    this.userOrderIv = userOrderIv;
    this.userOrderPjTv = userOrderPjTv;
    this.userOrderStatusTv = userOrderStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServeOrderSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeOrderSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params because attachToRoot is false; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.item_serve_order_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeOrderSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The view under R.id.line is stored in the field divider, so search for line, not divider,
      // when changing the layout.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Called only after the null check above, so ViewDividerLineBinding.bind always receives a
      // found view; anything it throws passes straight out of this method.
      ViewDividerLineBinding divider = ViewDividerLineBinding.bind(line);

      // The remaining lookups check each child in turn after the divider; a missing divider view
      // is therefore reported before any of them.
      id = R.id.userOrderData;
      TextView userOrderData = rootView.findViewById(id);
      if (userOrderData == null) {
        break missingId;
      }

      id = R.id.userOrderDataTv;
      TextView userOrderDataTv = rootView.findViewById(id);
      if (userOrderDataTv == null) {
        break missingId;
      }

      id = R.id.userOrderIv;
      ImageView userOrderIv = rootView.findViewById(id);
      if (userOrderIv == null) {
        break missingId;
      }

      id = R.id.userOrderPjTv;
      TextView userOrderPjTv = rootView.findViewById(id);
      if (userOrderPjTv == null) {
        break missingId;
      }

      id = R.id.userOrderStatusTv;
      TextView userOrderStatusTv = rootView.findViewById(id);
      if (userOrderStatusTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, unlike the LinearLayout and CardView roots of the
      // other item bindings.
      return new ItemServeOrderSkeletonBinding((RelativeLayout) rootView, divider, userOrderData,
          userOrderDataTv, userOrderIv, userOrderPjTv, userOrderStatusTv);
    }
    // Example: if line, userOrderData and userOrderDataTv are found but userOrderIv is absent, id
    // is R.id.userOrderIv here, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
