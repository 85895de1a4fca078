/*
 * Binds the activity_black_search layout, exposing a search EditText, a TextView, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. Callers get an instance either
 * by inflating the layout or by binding an existing view. Both routes end in bind, which looks the
 * views up in declaration order and throws, naming the first id it cannot find. The fields cannot
 * change after construction, so they stay tied to the one view tree they were found in.
 */
package com.zalreren.serve.databinding;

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
import com.zalreren.serve.R;

public final class ActivityBlackSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.blackSearchEdit. finishText, refreshLayout and recyclerView map to
   * R.id.blackSearchFinish, R.id.blackSearchRefresh and R.id.blackSearchRv.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ActivityBlackSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText blackSearchEdit, @NonNull TextView blackSearchFinish,
      @NonNull SmartRefreshLayout blackSearchRefresh, @NonNull RecyclerView blackSearchRv) {
    this.root = rootView;
    this.searchEdit = blackSearchEdit;
    this.finishText = blackSearchFinish;
    this.refreshLayout = blackSearchRefresh;
    this.recyclerView = blackSearchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBlackSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_search, parent, false);
    // When attaching, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If the layout lacks blackSearchRefresh, id equals R.id.blackSearchRefresh at the break and
    // blackSearchRv is never looked up.
    missingId: {
      id = R.id.blackSearchEdit;
      EditText blackSearchEdit = rootView.findViewById(id);
      if (blackSearchEdit == null) {
        break missingId;
      }

      id = R.id.blackSearchFinish;
      TextView blackSearchFinish = rootView.findViewById(id);
      if (blackSearchFinish == null) {
        break missingId;
      }

      id = R.id.blackSearchRefresh;
      SmartRefreshLayout blackSearchRefresh = rootView.findViewById(id);
      if (blackSearchRefresh == null) {
        break missingId;
      }

      id = R.id.blackSearchRv;
      RecyclerView blackSearchRv = rootView.findViewById(id);
      if (blackSearchRv == null) {
        break missingId;
      }

      return new ActivityBlackSearchBinding((LinearLayout) rootView, blackSearchEdit,
          blackSearchFinish, blackSearchRefresh, blackSearchRv);
    }
    // The message carries the full resource name rather than the raw int, so the missing view can
    // be traced to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
