/*
 * Binds the report publishing layout to typed fields for its commit button, text input, two text
 * views, list and title bar. Callers either inflate the layout, which then passes the new root to
 * bind, or bind a view tree they already have. bind checks the six ids in a fixed order and builds
 * the binding only when all are found. As a result, each public field is non-null once an instance
 * exists.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityReportPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button publishReportCommit;

  @NonNull
  public final EditText publishReportEdit;

  @NonNull
  public final TextView publishReportNum;

  @NonNull
  public final TextView publishReportReason;

  @NonNull
  public final RecyclerView publishReportRv;

  @NonNull
  public final TitleBar publishReportToolbar;

  /**
   * Reached only from bind, it stores the references it receives, and each field is set once.
   */
  private ActivityReportPublishBinding(@NonNull LinearLayout rootView,
      @NonNull Button publishReportCommit, @NonNull EditText publishReportEdit,
      @NonNull TextView publishReportNum, @NonNull TextView publishReportReason,
      @NonNull RecyclerView publishReportRv, @NonNull TitleBar publishReportToolbar) {
    this.rootView = rootView;
    this.publishReportCommit = publishReportCommit;
    this.publishReportEdit = publishReportEdit;
    this.publishReportNum = publishReportNum;
    this.publishReportReason = publishReportReason;
    this.publishReportRv = publishReportRv;
    this.publishReportToolbar = publishReportToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the caller to place getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root and not the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_report_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.publishReportCommit;
      // findViewById searches the root and its descendants. If the view under this id is not a
      // Button, the cast fails with ClassCastException, which is a different failure from the
      // missing-view exception below.
      Button publishReportCommit = (Button) rootView.findViewById(id);
      if (publishReportCommit == null) {
        break missingId;
      }

      id = R.id.publishReportEdit;
      EditText publishReportEdit = (EditText) rootView.findViewById(id);
      if (publishReportEdit == null) {
        break missingId;
      }

      id = R.id.publishReportNum;
      TextView publishReportNum = (TextView) rootView.findViewById(id);
      if (publishReportNum == null) {
        break missingId;
      }

      id = R.id.publishReportReason;
      TextView publishReportReason = (TextView) rootView.findViewById(id);
      if (publishReportReason == null) {
        break missingId;
      }

      id = R.id.publishReportRv;
      RecyclerView publishReportRv = (RecyclerView) rootView.findViewById(id);
      if (publishReportRv == null) {
        break missingId;
      }

      id = R.id.publishReportToolbar;
      TitleBar publishReportToolbar = (TitleBar) rootView.findViewById(id);
      if (publishReportToolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. This cast is reached only after all six children
      // were found.
      return new ActivityReportPublishBinding((LinearLayout) rootView, publishReportCommit,
          publishReportEdit, publishReportNum, publishReportReason, publishReportRv,
          publishReportToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
