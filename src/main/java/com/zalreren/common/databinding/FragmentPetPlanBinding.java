/*
 * Binds the fragment_pet_plan layout, rooted in a LinearLayout, to a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads inflate the layout unattached and hand the root to bind.
 * bind looks up messageNoticeRefresh first and petPlanRv second, so when both are absent only
 * messageNoticeRefresh is named in the exception. A returned binding always has both fields set.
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

public final class FragmentPetPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside this layout's own tree, so it is a descendant of rootView.
   */
  @NonNull
  public final SmartRefreshLayout messageNoticeRefresh;

  @NonNull
  public final RecyclerView petPlanRv;

  private FragmentPetPlanBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout messageNoticeRefresh, @NonNull RecyclerView petPlanRv) {
    this.rootView = rootView;
    this.messageNoticeRefresh = messageNoticeRefresh;
    this.petPlanRv = petPlanRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the method always returns the inflated root. The view is
    // attached below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pet_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messageNoticeRefresh;
      SmartRefreshLayout messageNoticeRefresh = rootView.findViewById(id);
      if (messageNoticeRefresh == null) {
        break missingId;
      }

      // Reached only if messageNoticeRefresh was found; from here, id names petPlanRv for the
      // error path.
      id = R.id.petPlanRv;
      RecyclerView petPlanRv = rootView.findViewById(id);
      if (petPlanRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPetPlanBinding((LinearLayout) rootView, messageNoticeRefresh, petPlanRv);
    }
    // Converts the id left by the last assignment into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
