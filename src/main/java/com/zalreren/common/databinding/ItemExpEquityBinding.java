/*
 * Binds the item_exp_equity layout, a LinearLayout root with an image, three text views and an
 * inner LinearLayout, into one holder with a typed field per view. inflate hands its result to
 * bind, and bind can also be used on a root inflated elsewhere. In both paths all five children
 * must be present, or construction fails with a NullPointerException naming the first absent one.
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

public final class ItemExpEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expEquityImg;

  @NonNull
  public final TextView expEquityLv;

  @NonNull
  public final LinearLayout expEquityLvRoot;

  @NonNull
  public final TextView expEquityName;

  @NonNull
  public final TextView expEquityTip;

  private ItemExpEquityBinding(@NonNull LinearLayout rootView, @NonNull ImageView expEquityImg,
      @NonNull TextView expEquityLv, @NonNull LinearLayout expEquityLvRoot,
      @NonNull TextView expEquityName, @NonNull TextView expEquityTip) {
    this.rootView = rootView;
    this.expEquityImg = expEquityImg;
    this.expEquityLv = expEquityLv;
    this.expEquityLvRoot = expEquityLvRoot;
    this.expEquityName = expEquityName;
    this.expEquityTip = expEquityTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only; attaching happens below when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exp_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpEquityBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup break straight to the error path while id still
    // holds the identifier that failed.
    int id;
    missingId: {
      id = R.id.expEquityImg;
      ImageView expEquityImg = rootView.findViewById(id);
      if (expEquityImg == null) {
        break missingId;
      }

      id = R.id.expEquityLv;
      TextView expEquityLv = rootView.findViewById(id);
      if (expEquityLv == null) {
        break missingId;
      }

      id = R.id.expEquityLvRoot;
      LinearLayout expEquityLvRoot = rootView.findViewById(id);
      if (expEquityLvRoot == null) {
        break missingId;
      }

      id = R.id.expEquityName;
      TextView expEquityName = rootView.findViewById(id);
      if (expEquityName == null) {
        break missingId;
      }

      id = R.id.expEquityTip;
      TextView expEquityTip = rootView.findViewById(id);
      if (expEquityTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the given root is of another type.
      return new ItemExpEquityBinding((LinearLayout) rootView, expEquityImg, expEquityLv,
          expEquityLvRoot, expEquityName, expEquityTip);
    }
    // An absent expEquityTip, for example, gives a message ending in id/expEquityTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
