/*
 * Gives typed access to the fragment_union_home layout: a LinearLayout root with a MagicIndicator
 * and a ViewPager2. Either inflate overload inflates the layout and passes the root to bind. bind
 * constructs the binding once both views are found by id, and throws a NullPointerException naming
 * the first missing one otherwise.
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
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.zalreren.common.R;

/**
 * Binding for fragment_union_home.
 */
public final class FragmentUnionHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator unionHomeTab;

  @NonNull
  public final ViewPager2 unionHomeVp;

  private FragmentUnionHomeBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator unionHomeTab, @NonNull ViewPager2 unionHomeVp) {
    this.rootView = rootView;
    this.unionHomeTab = unionHomeTab;
    this.unionHomeVp = unionHomeVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done next when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_union_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // A missing unionHomeTab breaks out before unionHomeVp is looked up, so the exception reports
    // only the first absent view.
    missingId: {
      id = R.id.unionHomeTab;
      MagicIndicator unionHomeTab = rootView.findViewById(id);
      if (unionHomeTab == null) {
        break missingId;
      }

      id = R.id.unionHomeVp;
      ViewPager2 unionHomeVp = rootView.findViewById(id);
      if (unionHomeVp == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FragmentUnionHomeBinding((LinearLayout) rootView, unionHomeTab, unionHomeVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
