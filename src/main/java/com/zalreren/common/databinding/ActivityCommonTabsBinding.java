/*
 * Gives typed access to the views of the activity_common_tabs layout: a TitleBar, a MagicIndicator
 * and a ViewPager2 under a LinearLayout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks each child up by id and either returns a binding holding all three
 * or throws, naming the first id it could not find. Fields are set once in the private
 * constructor, so bind is the only way to get an instance.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCommonTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar commonMoreBar;

  @NonNull
  public final MagicIndicator commonMoreTab;

  @NonNull
  public final ViewPager2 commonMoreVp;

  private ActivityCommonTabsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar commonMoreBar, @NonNull MagicIndicator commonMoreTab,
      @NonNull ViewPager2 commonMoreVp) {
    this.rootView = rootView;
    this.commonMoreBar = commonMoreBar;
    this.commonMoreTab = commonMoreTab;
    this.commonMoreVp = commonMoreVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added by hand
    // here, so parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_common_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commonMoreBar;
      TitleBar commonMoreBar = rootView.findViewById(id);
      if (commonMoreBar == null) {
        break missingId;
      }

      id = R.id.commonMoreTab;
      MagicIndicator commonMoreTab = rootView.findViewById(id);
      if (commonMoreTab == null) {
        break missingId;
      }

      id = R.id.commonMoreVp;
      ViewPager2 commonMoreVp = rootView.findViewById(id);
      if (commonMoreVp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCommonTabsBinding((LinearLayout) rootView, commonMoreBar, commonMoreTab,
          commonMoreVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
