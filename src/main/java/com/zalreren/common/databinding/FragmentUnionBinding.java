/*
 * Gives typed access to the fragment_union layout: a LinearLayout root with a MagicIndicator and a
 * ViewPager2. Either inflate overload builds the tree and delegates to bind. bind finds both views
 * by id before constructing the binding, or throws a NullPointerException naming the first id it
 * could not find.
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
 * Binding for fragment_union.
 */
public final class FragmentUnionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator unionTab;

  @NonNull
  public final ViewPager2 unionVp;

  private FragmentUnionBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator unionTab, @NonNull ViewPager2 unionVp) {
    this.rootView = rootView;
    this.unionTab = unionTab;
    this.unionVp = unionVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes only layout params from parent; attaching happens
    // next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // If unionTab is missing, the second lookup never runs, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.unionTab;
      MagicIndicator unionTab = rootView.findViewById(id);
      if (unionTab == null) {
        break missingId;
      }

      id = R.id.unionVp;
      ViewPager2 unionVp = rootView.findViewById(id);
      if (unionVp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentUnionBinding((LinearLayout) rootView, unionTab, unionVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
