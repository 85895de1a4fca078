/*
 * Binds the refresh layout and the RecyclerView of the activity_no_answer_qa layout to typed
 * fields. inflate creates the tree and hands its root to bind, and bind checks both IDs in order,
 * throwing with the name of the first one missing.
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

public final class ActivityNoAnswerQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout noAnswerRefresh;

  @NonNull
  public final RecyclerView noAnswerRv;

  private ActivityNoAnswerQaBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout noAnswerRefresh, @NonNull RecyclerView noAnswerRv) {
    this.rootView = rootView;
    this.noAnswerRefresh = noAnswerRefresh;
    this.noAnswerRv = noAnswerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoAnswerQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoAnswerQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attach stays false so that the returned view is the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_no_answer_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoAnswerQaBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return; id then names that view.
    missingId: {
      id = R.id.noAnswerRefresh;
      SmartRefreshLayout noAnswerRefresh = rootView.findViewById(id);
      if (noAnswerRefresh == null) {
        break missingId;
      }

      id = R.id.noAnswerRv;
      RecyclerView noAnswerRv = rootView.findViewById(id);
      if (noAnswerRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityNoAnswerQaBinding((LinearLayout) rootView, noAnswerRefresh, noAnswerRv);
    }
    // Example: if noAnswerRefresh is found but noAnswerRv is not, id holds the noAnswerRv ID and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
