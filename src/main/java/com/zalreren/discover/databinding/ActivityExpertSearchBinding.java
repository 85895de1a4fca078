/*
 * Gives typed, null-checked access to the four views of the activity_expert_search layout that it
 * looks up. inflate builds the tree from that layout and passes its root to bind, which can also
 * be used on an existing tree. bind looks up the ids in order and constructs the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalreren.discover.databinding;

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
import com.zalreren.discover.R;

public final class ActivityExpertSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText expertSearchEdit;

  @NonNull
  public final TextView expertSearchFinish;

  @NonNull
  public final SmartRefreshLayout expertSearchRefresh;

  @NonNull
  public final RecyclerView expertSearchRv;

  private ActivityExpertSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText expertSearchEdit, @NonNull TextView expertSearchFinish,
      @NonNull SmartRefreshLayout expertSearchRefresh, @NonNull RecyclerView expertSearchRv) {
    this.rootView = rootView;
    this.expertSearchEdit = expertSearchEdit;
    this.expertSearchFinish = expertSearchFinish;
    this.expertSearchRefresh = expertSearchRefresh;
    this.expertSearchRv = expertSearchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind. Adding it to the
    // parent happens next by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expert_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup. For example, if expertSearchEdit is found but
      // expertSearchFinish is not, the break leaves id naming expertSearchFinish.
      id = R.id.expertSearchEdit;
      EditText expertSearchEdit = rootView.findViewById(id);
      if (expertSearchEdit == null) {
        break missingId;
      }

      id = R.id.expertSearchFinish;
      TextView expertSearchFinish = rootView.findViewById(id);
      if (expertSearchFinish == null) {
        break missingId;
      }

      id = R.id.expertSearchRefresh;
      SmartRefreshLayout expertSearchRefresh = rootView.findViewById(id);
      if (expertSearchRefresh == null) {
        break missingId;
      }

      id = R.id.expertSearchRv;
      RecyclerView expertSearchRv = rootView.findViewById(id);
      if (expertSearchRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new ActivityExpertSearchBinding((LinearLayout) rootView, expertSearchEdit,
          expertSearchFinish, expertSearchRefresh, expertSearchRv);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
