/*
 * Gives typed access to the title bar, tab indicator and ViewPager2 in the activity_science_guide
 * layout, whose root is a LinearLayout. Both inflate overloads pass the inflated root to bind.
 * bind resolves the three ids in order and throws an error naming the first one that is absent
 * from the tree.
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

public final class ActivityScienceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar scienceGuideBar;

  @NonNull
  public final MagicIndicator scienceGuideTab;

  @NonNull
  public final ViewPager2 scienceGuideVp;

  private ActivityScienceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar scienceGuideBar, @NonNull MagicIndicator scienceGuideTab,
      @NonNull ViewPager2 scienceGuideVp) {
    this.rootView = rootView;
    this.scienceGuideBar = scienceGuideBar;
    this.scienceGuideTab = scienceGuideTab;
    this.scienceGuideVp = scienceGuideVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_science_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // The lookup order is bar, tab, pager, and the first null exits the block with id naming it.
    // Example: a tree holding the bar but no scienceGuideTab throws for scienceGuideTab, and
    // scienceGuideVp is never looked up.
    missingId: {
      id = R.id.scienceGuideBar;
      TitleBar scienceGuideBar = rootView.findViewById(id);
      if (scienceGuideBar == null) {
        break missingId;
      }

      id = R.id.scienceGuideTab;
      MagicIndicator scienceGuideTab = rootView.findViewById(id);
      if (scienceGuideTab == null) {
        break missingId;
      }

      id = R.id.scienceGuideVp;
      ViewPager2 scienceGuideVp = rootView.findViewById(id);
      if (scienceGuideVp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all three lookups have passed.
      return new ActivityScienceGuideBinding((LinearLayout) rootView, scienceGuideBar,
          scienceGuideTab, scienceGuideVp);
    }
    // Maps the failing id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
