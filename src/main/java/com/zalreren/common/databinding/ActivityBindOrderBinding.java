/*
 * Holds typed references to the views of the activity_bind_order layout, whose root is a
 * LinearLayout. The inflate overloads load the layout and pass its root to bind. bind looks up
 * each view by id in a fixed order and alone calls the private constructor. A missing view causes
 * a NullPointerException that names it, so every field of an existing instance is non-null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityBindOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindOrderTv;

  @NonNull
  public final TitleBar commonBar;

  @NonNull
  public final EditText orderEt;

  @NonNull
  public final ImageView unionLinkArrow1;

  @NonNull
  public final ImageView unionLinkArrow2;

  @NonNull
  public final ImageView unionLinkTip1;

  @NonNull
  public final ImageView unionLinkTip2;

  @NonNull
  public final ImageView unionLinkTip3;

  /**
   * Only assigns fields; bind is the sole caller and has checked each argument for null first.
   */
  private ActivityBindOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView bindOrderTv,
      @NonNull TitleBar commonBar, @NonNull EditText orderEt, @NonNull ImageView unionLinkArrow1,
      @NonNull ImageView unionLinkArrow2, @NonNull ImageView unionLinkTip1,
      @NonNull ImageView unionLinkTip2, @NonNull ImageView unionLinkTip3) {
    this.rootView = rootView;
    this.bindOrderTv = bindOrderTv;
    this.commonBar = commonBar;
    this.orderEt = orderEt;
    this.unionLinkArrow1 = unionLinkArrow1;
    this.unionLinkArrow2 = unionLinkArrow2;
    this.unionLinkTip1 = unionLinkTip1;
    this.unionLinkTip2 = unionLinkTip2;
    this.unionLinkTip3 = unionLinkTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_bind_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view. For
    // example, if bindOrderTv, commonBar and orderEt are found but unionLinkArrow1 is missing, id
    // is R.id.unionLinkArrow1 and the message names it.
    missingId: {
      id = R.id.bindOrderTv;
      TextView bindOrderTv = rootView.findViewById(id);
      if (bindOrderTv == null) {
        break missingId;
      }

      id = R.id.commonBar;
      TitleBar commonBar = rootView.findViewById(id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.orderEt;
      EditText orderEt = rootView.findViewById(id);
      if (orderEt == null) {
        break missingId;
      }

      id = R.id.unionLinkArrow1;
      ImageView unionLinkArrow1 = rootView.findViewById(id);
      if (unionLinkArrow1 == null) {
        break missingId;
      }

      id = R.id.unionLinkArrow2;
      ImageView unionLinkArrow2 = rootView.findViewById(id);
      if (unionLinkArrow2 == null) {
        break missingId;
      }

      id = R.id.unionLinkTip1;
      ImageView unionLinkTip1 = rootView.findViewById(id);
      if (unionLinkTip1 == null) {
        break missingId;
      }

      id = R.id.unionLinkTip2;
      ImageView unionLinkTip2 = rootView.findViewById(id);
      if (unionLinkTip2 == null) {
        break missingId;
      }

      id = R.id.unionLinkTip3;
      ImageView unionLinkTip3 = rootView.findViewById(id);
      if (unionLinkTip3 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException after
      // all eight lookups have succeeded.
      return new ActivityBindOrderBinding((LinearLayout) rootView, bindOrderTv, commonBar, orderEt,
          unionLinkArrow1, unionLinkArrow2, unionLinkTip1, unionLinkTip2, unionLinkTip3);
    }
    // Resolves the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
