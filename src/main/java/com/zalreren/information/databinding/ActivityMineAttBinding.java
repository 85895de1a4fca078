/*
 * Wraps the activity_mine_att layout, a LinearLayout containing a MagicIndicator and a ViewPager2,
 * in an object that exposes both as final fields. inflate produces the root view and bind resolves
 * the two children, so a binding exists only when both were found.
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

public final class ActivityMineAttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MagicIndicator mineAttTab;

  @NonNull
  public final ViewPager2 mineAttVp;

  private ActivityMineAttBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator mineAttTab, @NonNull ViewPager2 mineAttVp) {
    this.root = rootView;
    this.mineAttTab = mineAttTab;
    this.mineAttVp = mineAttVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineAttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. inflate therefore returns the
    // layout's own root rather than the parent, and that root is what bind must search and cast.
    View root = inflater.inflate(R.layout.activity_mine_att, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAttBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mineAttTab;
      MagicIndicator mineAttTab = rootView.findViewById(id);
      if (mineAttTab == null) {
        break missingId;
      }

      // Reached only when mineAttTab was found; a missing pager breaks out with id naming
      // mineAttVp.
      id = R.id.mineAttVp;
      ViewPager2 mineAttVp = rootView.findViewById(id);
      if (mineAttVp == null) {
        break missingId;
      }

      return new ActivityMineAttBinding((LinearLayout) rootView, mineAttTab, mineAttVp);
    }
    // getResourceName gives the name in package:type/entry form, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
