/*
 * Binds the item_operate_reward layout: a LinearLayout root with one TextView found by ID. Whether
 * the binding starts from inflate or from a direct bind call, the result is built only once the
 * TextView is found. Otherwise bind throws a NullPointerException naming its resource.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemOperateRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView operateRewardTv;

  private ItemOperateRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operateRewardTv) {
    this.rootView = rootView;
    this.operateRewardTv = operateRewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. A non-null parent still sets
    // its layout params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_operate_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.operateRewardTv;
      // The lookup covers the root and all its descendants. A view with this ID but another type
      // would throw ClassCastException on assignment.
      TextView operateRewardTv = rootView.findViewById(id);
      if (operateRewardTv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemOperateRewardBinding((LinearLayout) rootView, operateRewardTv);
    }
    // The message uses the full resource name rather than the raw int, to identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
