/*
 * Gives typed access to the activity_guide_group layout's LinearLayout root, its RecyclerView and
 * two TextViews. Either inflate overload inflates the layout and delegates to bind, so both paths
 * fail the same way when a view is missing. The binding is created only after all three lookups
 * succeed.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binding for activity_guide_group: the group list and the skip and next buttons under it.
 */
public final class ActivityGuideGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView guideGroupRv;

  @NonNull
  public final TextView guideGroupSkip;

  @NonNull
  public final TextView guideGroupNext;

  private ActivityGuideGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView guideGroupRv,
      @NonNull TextView guideGroupSkip,
      @NonNull TextView guideGroupNext) {
    this.rootView = rootView;
    this.guideGroupRv = guideGroupRv;
    this.guideGroupSkip = guideGroupSkip;
    this.guideGroupNext = guideGroupNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is a separate step below
    // that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the first view not found. The
    // views are checked in the order guideGroupRv, guideGroupSkip, guideGroupNext, and a missing
    // one stops the later lookups.
    int id;
    missingId: {
      id = R.id.guideGroupRv;
      RecyclerView guideGroupRv = rootView.findViewById(id);
      if (guideGroupRv == null) {
        break missingId;
      }

      id = R.id.guideGroupSkip;
      TextView guideGroupSkip = rootView.findViewById(id);
      if (guideGroupSkip == null) {
        break missingId;
      }

      id = R.id.guideGroupNext;
      TextView guideGroupNext = rootView.findViewById(id);
      if (guideGroupNext == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout.
      return new ActivityGuideGroupBinding((LinearLayout) rootView, guideGroupRv, guideGroupSkip, guideGroupNext);
    }
    // Reached only through a break; the missing id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
