/*
 * Wraps the item_cul_topic layout, a ConstraintLayout root with three TextViews and one ImageView
 * found by id. Both inflate overloads pass the new root to bind, which resolves the ids in field
 * order and constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException with the first absent id's resource name.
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

public final class ItemCulTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView culTopicAtt;

  @NonNull
  public final ImageView culTopicLogo;

  @NonNull
  public final TextView culTopicNum;

  @NonNull
  public final TextView culTopicTitle;

  private ItemCulTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView culTopicAtt,
      @NonNull ImageView culTopicLogo, @NonNull TextView culTopicNum,
      @NonNull TextView culTopicTitle) {
    this.rootView = rootView;
    this.culTopicAtt = culTopicAtt;
    this.culTopicLogo = culTopicLogo;
    this.culTopicNum = culTopicNum;
    this.culTopicTitle = culTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCulTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied; the caller attaches the root
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCulTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. attachToRoot true would return the parent, so
    // addView attaches the root separately.
    View root = inflater.inflate(R.layout.item_cul_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCulTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.culTopicAtt;
      TextView culTopicAtt = rootView.findViewById(id);
      if (culTopicAtt == null) {
        break missingId;
      }

      // If culTopicLogo and culTopicTitle were both absent, the block would exit here and the
      // message would name culTopicLogo only.
      id = R.id.culTopicLogo;
      ImageView culTopicLogo = rootView.findViewById(id);
      if (culTopicLogo == null) {
        break missingId;
      }

      id = R.id.culTopicNum;
      TextView culTopicNum = rootView.findViewById(id);
      if (culTopicNum == null) {
        break missingId;
      }

      id = R.id.culTopicTitle;
      TextView culTopicTitle = rootView.findViewById(id);
      if (culTopicTitle == null) {
        break missingId;
      }

      return new ItemCulTopicBinding((ConstraintLayout) rootView, culTopicAtt, culTopicLogo,
          culTopicNum, culTopicTitle);
    }
    // getResourceName yields the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
