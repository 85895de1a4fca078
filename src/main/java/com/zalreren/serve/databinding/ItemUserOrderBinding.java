/*
 * Binds item_user_order, a RelativeLayout row with an image, several TextViews and an included
 * divider whose own binding is nested in the line field. bind checks eight ids in a fixed order,
 * line first and userOrderStatusTv last, and throws on the first one absent. inflate inflates
 * detached, attaches only when asked, then calls bind. The nested ViewDividerLineBinding is built
 * from the found view before the remaining lookups run.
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

public final class ItemUserOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a View but the binding of the included divider. Its views are reached through this object
   * rather than through lookups on rootView.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final TextView userOrderData;

  @NonNull
  public final TextView userOrderDataTv;

  @NonNull
  public final ImageView userOrderIv;

  @NonNull
  public final TextView userOrderNameTv;

  @NonNull
  public final TextView userOrderPfTv;

  @NonNull
  public final TextView userOrderPjTv;

  @NonNull
  public final TextView userOrderStatusTv;

  private ItemUserOrderBinding(@NonNull RelativeLayout rootView, @NonNull ViewDividerLineBinding line,
      @NonNull TextView userOrderData, @NonNull TextView userOrderDataTv,
      @NonNull ImageView userOrderIv, @NonNull TextView userOrderNameTv,
      @NonNull TextView userOrderPfTv, @NonNull TextView userOrderPjTv,
      @NonNull TextView userOrderStatusTv) {
    this.rootView = rootView;
    this.line = line;
    this.userOrderData = userOrderData;
    this.userOrderDataTv = userOrderDataTv;
    this.userOrderIv = userOrderIv;
    this.userOrderNameTv = userOrderNameTv;
    this.userOrderPfTv = userOrderPfTv;
    this.userOrderPjTv = userOrderPjTv;
    this.userOrderStatusTv = userOrderStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes layout params. Adding to parent
    // happens next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOrderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.line;
      // Fetched as a plain View, since the next step builds its binding with
      // ViewDividerLineBinding.bind rather than with a cast.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside this bind call surfaces ahead of
      // a missing userOrderData or any later view.
      ViewDividerLineBinding binding_line = ViewDividerLineBinding.bind(line);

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

      id = R.id.userOrderNameTv;
      TextView userOrderNameTv = rootView.findViewById(id);
      if (userOrderNameTv == null) {
        break missingId;
      }

      id = R.id.userOrderPfTv;
      TextView userOrderPfTv = rootView.findViewById(id);
      if (userOrderPfTv == null) {
        break missingId;
      }

      id = R.id.userOrderPjTv;
      TextView userOrderPjTv = rootView.findViewById(id);
      if (userOrderPjTv == null) {
        break missingId;
      }

      // Last lookup. When only this view is missing, id is R.id.userOrderStatusTv, and that name
      // goes into the exception message.
      id = R.id.userOrderStatusTv;
      TextView userOrderStatusTv = rootView.findViewById(id);
      if (userOrderStatusTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to RelativeLayout
      // unchecked.
      return new ItemUserOrderBinding((RelativeLayout) rootView, binding_line, userOrderData,
          userOrderDataTv, userOrderIv, userOrderNameTv, userOrderPfTv, userOrderPjTv,
          userOrderStatusTv);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
