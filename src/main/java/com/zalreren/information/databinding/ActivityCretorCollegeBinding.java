/*
 * Binds the activity_cretor_college layout, whose top view is a LinearLayout, to three typed
 * fields: a LinearLayout, a MagicIndicator and a ViewPager2. inflate passes its result to bind,
 * and bind throws naming the first absent id, or else builds the object.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.information.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCretorCollegeBinding implements ViewBinding {
  /**
   * Holds the view bind received, and getRoot returns it; collegeLl is a separate descendant found
   * by id.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout collegeLl;

  @NonNull
  public final MagicIndicator collegeTab;

  @NonNull
  public final ViewPager2 collegeVp;

  private ActivityCretorCollegeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collegeLl, @NonNull MagicIndicator collegeTab,
      @NonNull ViewPager2 collegeVp) {
    this.rootLayout = rootView;
    this.collegeLl = collegeLl;
    this.collegeTab = collegeTab;
    this.collegeVp = collegeVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCretorCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCretorCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's top view itself; attaching is done below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cretor_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCretorCollegeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The checks run in order collegeLl, collegeTab, collegeVp, so only the earliest absent id is
    // reported.
    missingId: {
      id = R.id.collegeLl;
      LinearLayout collegeLl = rootView.findViewById(id);
      if (collegeLl == null) {
        break missingId;
      }

      id = R.id.collegeTab;
      MagicIndicator collegeTab = rootView.findViewById(id);
      if (collegeTab == null) {
        break missingId;
      }

      id = R.id.collegeVp;
      ViewPager2 collegeVp = rootView.findViewById(id);
      if (collegeVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityCretorCollegeBinding((LinearLayout) rootView, collegeLl, collegeTab,
          collegeVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
