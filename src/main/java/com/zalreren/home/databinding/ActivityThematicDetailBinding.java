/*
 * Binds the activity_thematic_detail layout, a LinearLayout root with a TitleBar, a MagicIndicator
 * and a ViewPager2 found under it. bind checks those three ids in order and uses the root itself
 * for detailRoot. The first missing id ends in an exception naming it, so a returned binding has
 * all its fields set.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityThematicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Filled from the root view by a cast, not by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout detailRoot;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityThematicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar thematicDetailBar, @NonNull LinearLayout thematicDetailRoot,
      @NonNull MagicIndicator thematicDetailTab, @NonNull ViewPager2 thematicDetailVp) {
    this.rootView = rootView;
    this.bar = thematicDetailBar;
    this.detailRoot = thematicDetailRoot;
    this.tab = thematicDetailTab;
    this.viewPager = thematicDetailVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThematicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThematicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_thematic_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThematicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thematicDetailBar;
      TitleBar thematicDetailBar = rootView.findViewById(id);
      if (thematicDetailBar == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, even if the later ids would also be missing.
      LinearLayout thematicDetailRoot = (LinearLayout) rootView;

      id = R.id.thematicDetailTab;
      MagicIndicator thematicDetailTab = rootView.findViewById(id);
      if (thematicDetailTab == null) {
        break missingId;
      }

      id = R.id.thematicDetailVp;
      ViewPager2 thematicDetailVp = rootView.findViewById(id);
      if (thematicDetailVp == null) {
        break missingId;
      }

      return new ActivityThematicDetailBinding((LinearLayout) rootView, thematicDetailBar,
          thematicDetailRoot, thematicDetailTab, thematicDetailVp);
    }
    // If thematicDetailTab is absent, id still holds that value here, so its resource name is
    // reported rather than thematicDetailVp's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
