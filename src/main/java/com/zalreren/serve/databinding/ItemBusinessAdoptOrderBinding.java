/*
 * Binds item_business_adopt_order, a RelativeLayout root holding a CircleImageView, six TextViews,
 * an inner RelativeLayout and a divider. bind checks the image first, then the divider, then the
 * text views and inner layout. The divider is wrapped in a ViewDividerLineBinding as soon as it is
 * found. On success the binding holds the root plus nine child fields. On the first failed lookup
 * it throws a NullPointerException naming that id.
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

public final class ItemBusinessAdoptOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView adoptOrderImage;

  /**
   * A nested binding, not a View: the view found under R.id.adoptOrderLine is handed to
   * ViewDividerLineBinding.bind before it is stored.
   */
  @NonNull
  public final ViewDividerLineBinding adoptOrderDivider;

  @NonNull
  public final TextView adoptOrderNameText;

  @NonNull
  public final TextView adoptOrderPetNameText;

  @NonNull
  public final TextView adoptOrderPetTitleText;

  @NonNull
  public final TextView adoptOrderPetText;

  @NonNull
  public final RelativeLayout adoptOrderRow;

  @NonNull
  public final TextView adoptOrderStatusText;

  @NonNull
  public final TextView adoptPunchCardStatusText;

  /**
   * Parameters arrive in the same order in which bind finds the views. Names built from the ids
   * (Iv, Line, Tv, Rl) map to fields ending in Image, Divider, Text and Row.
   */
  private ItemBusinessAdoptOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView adoptOrderIv, @NonNull ViewDividerLineBinding adoptOrderLine,
      @NonNull TextView adoptOrderNameTv, @NonNull TextView adoptOrderPetNameTv,
      @NonNull TextView adoptOrderPetTitleTv, @NonNull TextView adoptOrderPetTv,
      @NonNull RelativeLayout adoptOrderRl, @NonNull TextView adoptOrderStatusTv,
      @NonNull TextView adoptPunchCardStatusTv) {
    this.root = rootView;
    this.adoptOrderImage = adoptOrderIv;
    this.adoptOrderDivider = adoptOrderLine;
    this.adoptOrderNameText = adoptOrderNameTv;
    this.adoptOrderPetNameText = adoptOrderPetNameTv;
    this.adoptOrderPetTitleText = adoptOrderPetTitleTv;
    this.adoptOrderPetText = adoptOrderPetTv;
    this.adoptOrderRow = adoptOrderRl;
    this.adoptOrderStatusText = adoptOrderStatusTv;
    this.adoptPunchCardStatusText = adoptPunchCardStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBusinessAdoptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessAdoptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_business_adopt_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessAdoptOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Worked example: if adoptOrderLine is missing, only the image lookup has run, id holds
    // R.id.adoptOrderLine, and ViewDividerLineBinding.bind is never called.
    missingId: {
      id = R.id.adoptOrderIv;
      CircleImageView adoptOrderImage = rootView.findViewById(id);
      if (adoptOrderImage == null) {
        break missingId;
      }

      id = R.id.adoptOrderLine;
      View adoptOrderDivider = rootView.findViewById(id);
      if (adoptOrderDivider == null) {
        break missingId;
      }
      // Wrapping runs right after the divider's null check and before the remaining lookups. It
      // therefore still runs when a later lookup fails and the method throws.
      ViewDividerLineBinding binding_adoptOrderDivider = ViewDividerLineBinding.bind(adoptOrderDivider);

      id = R.id.adoptOrderNameTv;
      TextView adoptOrderNameText = rootView.findViewById(id);
      if (adoptOrderNameText == null) {
        break missingId;
      }

      id = R.id.adoptOrderPetNameTv;
      TextView adoptOrderPetNameText = rootView.findViewById(id);
      if (adoptOrderPetNameText == null) {
        break missingId;
      }

      id = R.id.adoptOrderPetTitleTv;
      TextView adoptOrderPetTitleText = rootView.findViewById(id);
      if (adoptOrderPetTitleText == null) {
        break missingId;
      }

      id = R.id.adoptOrderPetTv;
      TextView adoptOrderPetText = rootView.findViewById(id);
      if (adoptOrderPetText == null) {
        break missingId;
      }

      // This RelativeLayout is nested inside the root. adoptOrderRow holds the inner layout, while
      // getRoot returns the outer one.
      id = R.id.adoptOrderRl;
      RelativeLayout adoptOrderRow = rootView.findViewById(id);
      if (adoptOrderRow == null) {
        break missingId;
      }

      id = R.id.adoptOrderStatusTv;
      TextView adoptOrderStatusText = rootView.findViewById(id);
      if (adoptOrderStatusText == null) {
        break missingId;
      }

      id = R.id.adoptPunchCardStatusTv;
      TextView adoptPunchCardStatusText = rootView.findViewById(id);
      if (adoptPunchCardStatusText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ItemBusinessAdoptOrderBinding((RelativeLayout) rootView, adoptOrderImage,
          binding_adoptOrderDivider, adoptOrderNameText, adoptOrderPetNameText,
          adoptOrderPetTitleText, adoptOrderPetText, adoptOrderRow, adoptOrderStatusText,
          adoptPunchCardStatusText);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
