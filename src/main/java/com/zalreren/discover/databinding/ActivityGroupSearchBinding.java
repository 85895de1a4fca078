/*
 * Gives typed access to the views of the activity_group_search layout under its LinearLayout root:
 * an EditText, a TextView, a SmartRefreshLayout and a RecyclerView. inflate creates the tree, and
 * bind checks each id in turn, returning a binding only when all are found. Otherwise bind throws
 * a NullPointerException carrying the first missing view's resource name.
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

public final class ActivityGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText groupSearchEdit;

  @NonNull
  public final TextView groupSearchFinish;

  /**
   * Non-null in any instance, because bind throws before construction if this view is absent.
   */
  @NonNull
  public final SmartRefreshLayout groupSearchRefresh;

  @NonNull
  public final RecyclerView groupSearchRv;

  private ActivityGroupSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText groupSearchEdit, @NonNull TextView groupSearchFinish,
      @NonNull SmartRefreshLayout groupSearchRefresh, @NonNull RecyclerView groupSearchRv) {
    this.root = rootView;
    this.groupSearchEdit = groupSearchEdit;
    this.groupSearchFinish = groupSearchFinish;
    this.groupSearchRefresh = groupSearchRefresh;
    this.groupSearchRv = groupSearchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes layout params; attaching happens below, so
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Lookup order fixes which id is reported: if both the edit box and the list are gone, the
    // message names groupSearchEdit.
    missingId: {
      id = R.id.groupSearchEdit;
      EditText groupSearchEdit = rootView.findViewById(id);
      if (groupSearchEdit == null) {
        break missingId;
      }

      id = R.id.groupSearchFinish;
      TextView groupSearchFinish = rootView.findViewById(id);
      if (groupSearchFinish == null) {
        break missingId;
      }

      id = R.id.groupSearchRefresh;
      SmartRefreshLayout groupSearchRefresh = rootView.findViewById(id);
      if (groupSearchRefresh == null) {
        break missingId;
      }

      id = R.id.groupSearchRv;
      RecyclerView groupSearchRv = rootView.findViewById(id);
      if (groupSearchRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have passed.
      return new ActivityGroupSearchBinding((LinearLayout) rootView, groupSearchEdit,
          groupSearchFinish, groupSearchRefresh, groupSearchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
