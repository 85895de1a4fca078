/*
 * Wraps the activity_topic_search layout in an object holding its EditText, a TextView, a
 * SmartRefreshLayout and a RecyclerView. Inflation ends in bind, which resolves the four children
 * by id and throws if any lookup returns null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityTopicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView finish;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private ActivityTopicSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText topicSearchEdit,
      @NonNull TextView topicSearchFinish, @NonNull SmartRefreshLayout topicSearchRefresh,
      @NonNull RecyclerView topicSearchRv) {
    this.root = rootView;
    this.edit = topicSearchEdit;
    this.finish = topicSearchFinish;
    this.refresh = topicSearchRefresh;
    this.rv = topicSearchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent set to true requires
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_topic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicSearchBinding bind(@NonNull View rootView) {
    int id;
    // Code after this block runs only when a break fired. getResourceName then turns the stored
    // int id into its "package:type/entry" name for the message, so a missing topicSearchRefresh
    // is reported by that name rather than by its number.
    missingId: {
      id = R.id.topicSearchEdit;
      EditText topicSearchEdit = rootView.findViewById(id);
      if (topicSearchEdit == null) {
        break missingId;
      }

      id = R.id.topicSearchFinish;
      TextView topicSearchFinish = rootView.findViewById(id);
      if (topicSearchFinish == null) {
        break missingId;
      }

      id = R.id.topicSearchRefresh;
      SmartRefreshLayout topicSearchRefresh = rootView.findViewById(id);
      if (topicSearchRefresh == null) {
        break missingId;
      }

      id = R.id.topicSearchRv;
      RecyclerView topicSearchRv = rootView.findViewById(id);
      if (topicSearchRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTopicSearchBinding((LinearLayout) rootView, topicSearchEdit,
          topicSearchFinish, topicSearchRefresh, topicSearchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
