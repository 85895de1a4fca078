/*
 * Binds the item_certification_item layout, whose root is a ConstraintLayout, to four typed
 * children, one of them a CircleImageView from the de.hdodenhof circleimageview library. inflate
 * builds the tree and passes its root to bind. bind finds each child in a fixed order and either
 * returns a binding with every field set or throws naming the first missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCertificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView certFail;

  /**
   * Declared as CircleImageView rather than ImageView. A plain ImageView at this id would pass the
   * null check but fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView certImg;

  @NonNull
  public final TextView certName;

  @NonNull
  public final TextView certStatus;

  /**
   * Private, so the only source of instances is bind, after all four views have been found.
   */
  private ItemCertificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView certFail, @NonNull CircleImageView certImg, @NonNull TextView certName,
      @NonNull TextView certStatus) {
    this.rootView = rootView;
    this.certFail = certFail;
    this.certImg = certImg;
    this.certName = certName;
    this.certStatus = certStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent serves only for layout parameters. A
    // true attachToParent adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_certification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first id not found. The lookup
    // order is certFail, certImg, certName, then certStatus.
    missingId: {
      id = R.id.certFail;
      ImageView certFail = rootView.findViewById(id);
      if (certFail == null) {
        break missingId;
      }

      id = R.id.certImg;
      CircleImageView certImg = rootView.findViewById(id);
      if (certImg == null) {
        break missingId;
      }

      id = R.id.certName;
      TextView certName = rootView.findViewById(id);
      if (certName == null) {
        break missingId;
      }

      id = R.id.certStatus;
      TextView certStatus = rootView.findViewById(id);
      if (certStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout rejects any other
      // root class.
      return new ItemCertificationItemBinding((ConstraintLayout) rootView, certFail, certImg,
          certName, certStatus);
    }
    // getResourceName gives the missing id as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
