/*
 * Gives typed access to a single order row whose root is a LinearLayout, holding one circular
 * image and four text views. Both inflate overloads build the row from its layout and pass the
 * root to bind. bind finds each child by id in a fixed order and creates the binding only when all
 * of them are present. Every field is final and set once in the private constructor, so an
 * instance always points at the tree it was built from.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBusinessOrderBinding implements ViewBinding {
  /**
   * The root of the bound tree. Callers reach it only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView orderIv;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final TextView orderRqDetailTv;

  @NonNull
  public final TextView orderRqTv;

  @NonNull
  public final TextView orderStatusTv;

  private ItemBusinessOrderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView orderIv,
      @NonNull TextView orderNameTv, @NonNull TextView orderRqDetailTv,
      @NonNull TextView orderRqTv, @NonNull TextView orderStatusTv) {
    this.rootView = rootView;
    this.orderIv = orderIv;
    this.orderNameTv = orderNameTv;
    this.orderRqDetailTv = orderRqDetailTv;
    this.orderRqTv = orderRqTv;
    this.orderStatusTv = orderStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemBusinessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false so that the root itself can be handed
   * to bind, while parent still supplies layout params. When attachToParent is true the root is
   * added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemBusinessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_business_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessOrderBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so a failed lookup leaves the id of the missing view
    // here for the message below.
    int id;
    missingId: {
      id = R.id.orderIv;
      CircleImageView orderIv = rootView.findViewById(id);
      if (orderIv == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new ItemBusinessOrderBinding((LinearLayout) rootView, orderIv, orderNameTv,
          orderRqDetailTv, orderRqTv, orderStatusTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
