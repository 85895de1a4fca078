/*
 * Binds the dialog_operate_map layout, a LinearLayout root holding a dismiss TextView and a
 * RecyclerView. Callers inflate a new tree or bind an existing view. bind finds operateMapDismiss
 * and then operateMapRv, and returns only when both are present; otherwise it throws, naming the
 * missing id. The RecyclerView is exposed as found, with no adapter or layout manager set here, so
 * the caller must configure it before it shows rows.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogOperateMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView operateMapDismiss;

  @NonNull
  public final RecyclerView operateMapRv;

  private DialogOperateMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operateMapDismiss, @NonNull RecyclerView operateMapRv) {
    this.rootView = rootView;
    this.operateMapDismiss = operateMapDismiss;
    this.operateMapRv = operateMapRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; attaching is done separately
    // below, so both overloads share one bind path.
    View root = inflater.inflate(R.layout.dialog_operate_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.operateMapDismiss;
      TextView operateMapDismiss = rootView.findViewById(id);
      if (operateMapDismiss == null) {
        break missingId;
      }

      id = R.id.operateMapRv;
      RecyclerView operateMapRv = rootView.findViewById(id);
      if (operateMapRv == null) {
        break missingId;
      }

      return new DialogOperateMapBinding((LinearLayout) rootView, operateMapDismiss, operateMapRv);
    }
    // For a missing operateMapRv, getResourceName yields a name ending in id/operateMapRv, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
