/*
 * Binds the refresh layout and RecyclerView of the activity_adopt_default_record layout to typed
 * fields. inflate creates the view tree, and bind looks up both children by ID. bind returns the
 * binding when both exist and otherwise throws a NullPointerException that names the missing one.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.serve.R;

public final class ActivityAdoptDefaultRecordBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout recordRefresh;

  @NonNull
  public final RecyclerView recordRv;

  private ActivityAdoptDefaultRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout recordRefresh, @NonNull RecyclerView recordRv) {
    this.rootView = rootView;
    this.recordRefresh = recordRefresh;
    this.recordRv = recordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdoptDefaultRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptDefaultRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_adopt_default_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdoptDefaultRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recordRefresh is checked first, so if both views are missing only recordRefresh is
      // reported.
      id = R.id.recordRefresh;
      SmartRefreshLayout recordRefresh = rootView.findViewById(id);
      if (recordRefresh == null) {
        break missingId;
      }

      id = R.id.recordRv;
      RecyclerView recordRv = rootView.findViewById(id);
      if (recordRv == null) {
        break missingId;
      }

      // getRoot later returns this same root view, cast here to LinearLayout.
      return new ActivityAdoptDefaultRecordBinding((LinearLayout) rootView, recordRefresh, recordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
