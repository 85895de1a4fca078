/*
 * Gives typed access to a user order row whose root is a RelativeLayout, with an image view, five
 * text views and an included divider exposed as its own binding. inflate builds the row from the
 * item layout and hands the root to bind. bind checks the divider first, then each of the other
 * children by id. The binding is created only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing resource.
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

public final class ItemPairUserOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding over the included divider, not the divider view itself.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final TextView userOrderData;

  @NonNull
  public final TextView userOrderDesTv;

  @NonNull
  public final ImageView userOrderIv;

  @NonNull
  public final TextView userOrderPjTv;

  @NonNull
  public final TextView userOrderStatusTv;

  @NonNull
  public final TextView userOrderTitleTv;

  private ItemPairUserOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewDividerLineBinding line, @NonNull TextView userOrderData,
      @NonNull TextView userOrderDesTv, @NonNull ImageView userOrderIv,
      @NonNull TextView userOrderPjTv, @NonNull TextView userOrderStatusTv,
      @NonNull TextView userOrderTitleTv) {
    this.rootView = rootView;
    this.line = line;
    this.userOrderData = userOrderData;
    this.userOrderDesTv = userOrderDesTv;
    this.userOrderIv = userOrderIv;
    this.userOrderPjTv = userOrderPjTv;
    this.userOrderStatusTv = userOrderStatusTv;
    this.userOrderTitleTv = userOrderTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the row is detached and gets no container layout params.
   */
  @NonNull
  public static ItemPairUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached so that bind gets the row root. It is added to parent
   * afterwards only on request, and that path requires parent to be non-null.
   */
  @NonNull
  public static ItemPairUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pair_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairUserOrderBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so whichever lookup fails leaves its id here for the
    // error message.
    int id;
    missingId: {
      // The divider is checked first, so a layout missing it fails here before any text view is
      // searched.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Wraps the found divider root in its own binding. It runs only after the null check above,
      // so it is never passed null.
      ViewDividerLineBinding binding_line = ViewDividerLineBinding.bind(line);

      id = R.id.userOrderData;
      TextView userOrderData = rootView.findViewById(id);
      if (userOrderData == null) {
        break missingId;
      }

      id = R.id.userOrderDesTv;
      TextView userOrderDesTv = rootView.findViewById(id);
      if (userOrderDesTv == null) {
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

      id = R.id.userOrderTitleTv;
      TextView userOrderTitleTv = rootView.findViewById(id);
      if (userOrderTitleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemPairUserOrderBinding((RelativeLayout) rootView, binding_line, userOrderData,
          userOrderDesTv, userOrderIv, userOrderPjTv, userOrderStatusTv, userOrderTitleTv);
    }
    // Only a break reaches this line, and id then names the failed lookup, for example
    // userOrderTitleTv when only the last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
