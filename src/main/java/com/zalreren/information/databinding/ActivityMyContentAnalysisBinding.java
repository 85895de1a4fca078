/*
 * Binds the activity_my_content_analysis layout, exposing its tab indicator and ViewPager2 as
 * fields. Inflating always goes through bind, which finds the two children by ID, tab first and
 * then pager. It throws naming the first one it cannot find.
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

public final class ActivityMyContentAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyContentAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator contentTab, @NonNull ViewPager2 contentVp) {
    this.root = rootView;
    this.magicIndicator = contentTab;
    this.viewPager = contentVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyContentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyContentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps layout params
    // derived from the parent, while bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_my_content_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyContentAnalysisBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A null lookup breaks out here. When both views are absent the message reports contentTab,
    // because the tab is checked first.
    missingId: {
      id = R.id.contentTab;
      MagicIndicator contentTab = rootView.findViewById(id);
      if (contentTab == null) {
        break missingId;
      }

      id = R.id.contentVp;
      ViewPager2 contentVp = rootView.findViewById(id);
      if (contentVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityMyContentAnalysisBinding((LinearLayout) rootView, contentTab, contentVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
