/*
 * Binds the convert-list layout to a RecyclerView and a SmartRefreshLayout under a LinearLayout
 * root. inflate hands the new tree to bind, which finds both children by id and only then builds
 * the binding. If either child is absent, bind throws instead.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityMyConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView convertRv;

  @NonNull
  public final SmartRefreshLayout convertSrf;

  private ActivityMyConvertBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView convertRv,
      @NonNull SmartRefreshLayout convertSrf) {
    this.rootView = rootView;
    this.convertRv = convertRv;
    this.convertSrf = convertSrf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, comes back for bind. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_my_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConvertBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.convertRv;
      RecyclerView convertRv = rootView.findViewById(id);
      if (convertRv == null) {
        break missingId;
      }

      id = R.id.convertSrf;
      SmartRefreshLayout convertSrf = rootView.findViewById(id);
      if (convertSrf == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new ActivityMyConvertBinding((LinearLayout) rootView, convertRv, convertSrf);
    }
    // id holds the lookup that broke out: R.id.convertRv if the list is missing, otherwise
    // R.id.convertSrf. getResourceName expands it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
