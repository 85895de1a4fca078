/*
 * Binds the activity_pet_record_history layout to three typed fields: a SmartRefreshLayout, a
 * RecyclerView and a TitleBar. Inflation goes through bind, which looks each one up under the root
 * and throws a NullPointerException naming the first missing ID, so a returned instance never
 * holds a null view. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class ActivityPetRecordHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout petRecordHistoryRefresh;

  @NonNull
  public final RecyclerView petRecordHistoryRv;

  @NonNull
  public final TitleBar petRecordHistoryToolBar;

  private ActivityPetRecordHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout petRecordHistoryRefresh,
      @NonNull RecyclerView petRecordHistoryRv, @NonNull TitleBar petRecordHistoryToolBar) {
    this.rootView = rootView;
    this.petRecordHistoryRefresh = petRecordHistoryRefresh;
    this.petRecordHistoryRv = petRecordHistoryRv;
    this.petRecordHistoryToolBar = petRecordHistoryToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is not attached anywhere and the caller places
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pet_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetRecordHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent only the first one checked is
    // reported; petRecordHistoryRefresh comes before the other two.
    missingId: {
      id = R.id.petRecordHistoryRefresh;
      // If a view with this ID exists but is not a SmartRefreshLayout, the cast throws
      // ClassCastException rather than the NullPointerException below.
      SmartRefreshLayout petRecordHistoryRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (petRecordHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryRv;
      RecyclerView petRecordHistoryRv = (RecyclerView) rootView.findViewById(id);
      if (petRecordHistoryRv == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryToolBar;
      TitleBar petRecordHistoryToolBar = (TitleBar) rootView.findViewById(id);
      if (petRecordHistoryToolBar == null) {
        break missingId;
      }

      return new ActivityPetRecordHistoryBinding((LinearLayout) rootView, petRecordHistoryRefresh,
          petRecordHistoryRv, petRecordHistoryToolBar);
    }
    // getResourceName gives the full resource name of the last ID tried, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
