/*
 * Binds R.layout.activity_settle_success to a LinearLayout root and eight typed child views: a
 * LottieAnimationView, two ImageViews, four TextViews and a nested LinearLayout. Either inflate
 * overload, or a direct call to bind on an existing tree, leads to the same lookups. The lookups
 * run in a fixed order and abort at the first missing ID, so a binding is returned only when all
 * eight views are present. The private constructor only copies the references into final fields.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalreren.serve.R;

/**
 * Binding for activity_settle_success.
 */
public final class ActivitySettleSuccessBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView settleSucAnimation;

  @NonNull
  public final ImageView settleSucBack;

  @NonNull
  public final TextView settleSucId;

  @NonNull
  public final TextView settleSucStatus;

  @NonNull
  public final TextView settleSucTime;

  @NonNull
  public final ImageView settleSucTip;

  @NonNull
  public final LinearLayout settleSucTipLl;

  @NonNull
  public final TextView settleSucView;

  /**
   * Reached only from bind; the arguments must follow the field order shown, because several share
   * a type and a swap would still compile.
   */
  private ActivitySettleSuccessBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView settleSucAnimation, @NonNull ImageView settleSucBack, @NonNull TextView settleSucId, @NonNull TextView settleSucStatus, @NonNull TextView settleSucTime, @NonNull ImageView settleSucTip, @NonNull LinearLayout settleSucTipLl, @NonNull TextView settleSucView) {
    this.rootView = rootView;
    this.settleSucAnimation = settleSucAnimation;
    this.settleSucBack = settleSucBack;
    this.settleSucId = settleSucId;
    this.settleSucStatus = settleSucStatus;
    this.settleSucTime = settleSucTime;
    this.settleSucTip = settleSucTip;
    this.settleSucTipLl = settleSucTipLl;
    this.settleSucView = settleSucView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, which bind needs in order
    // to cast it; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_settle_success, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; if
    // bind then fails, root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleSuccessBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Order decides the message. For example, if settleSucTip and settleSucTipLl are both absent
    // but the five views checked before them exist, the break happens at settleSucTip and only its
    // name is reported.
    missingId: {
      id = R.id.settleSucAnimation;
      LottieAnimationView settleSucAnimation = rootView.findViewById(id);
      if (settleSucAnimation == null) {
        break missingId;
      }

      id = R.id.settleSucBack;
      ImageView settleSucBack = rootView.findViewById(id);
      if (settleSucBack == null) {
        break missingId;
      }

      id = R.id.settleSucId;
      TextView settleSucId = rootView.findViewById(id);
      if (settleSucId == null) {
        break missingId;
      }

      id = R.id.settleSucStatus;
      TextView settleSucStatus = rootView.findViewById(id);
      if (settleSucStatus == null) {
        break missingId;
      }

      id = R.id.settleSucTime;
      TextView settleSucTime = rootView.findViewById(id);
      if (settleSucTime == null) {
        break missingId;
      }

      id = R.id.settleSucTip;
      ImageView settleSucTip = rootView.findViewById(id);
      if (settleSucTip == null) {
        break missingId;
      }

      id = R.id.settleSucTipLl;
      // A nested LinearLayout under its own ID; finding it does not bind its children, although
      // settleSucTip, which may sit inside it, is found by its own lookup, since findViewById
      // searches all descendants.
      LinearLayout settleSucTipLl = rootView.findViewById(id);
      if (settleSucTipLl == null) {
        break missingId;
      }

      id = R.id.settleSucView;
      TextView settleSucView = rootView.findViewById(id);
      if (settleSucView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new ActivitySettleSuccessBinding((LinearLayout) rootView, settleSucAnimation, settleSucBack, settleSucId, settleSucStatus, settleSucTime, settleSucTip, settleSucTipLl, settleSucView);
    }
    // id still holds the ID of the failed lookup; getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
