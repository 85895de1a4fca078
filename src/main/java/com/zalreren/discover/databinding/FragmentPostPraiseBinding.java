/*
 * Holds typed references to the views of the fragment_post_praise layout: a LinearLayout root, a
 * MagicIndicator tab strip and a ViewPager2. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each child by id and throws if any is absent, so every instance
 * holds non-null views.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.discover.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPostPraiseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator postPraiseTab;

  @NonNull
  public final ViewPager2 postPraiseVp;

  private FragmentPostPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator postPraiseTab, @NonNull ViewPager2 postPraiseVp) {
    this.rootView = rootView;
    this.postPraiseTab = postPraiseTab;
    this.postPraiseVp = postPraiseVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's layout parameters, because inflation never
   * attaches. If attachToParent is true, parent must be non-null, since the root is then added
   * with addView.
   */
  @NonNull
  public static FragmentPostPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPraiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Views are resolved in field order. When both views are missing, the message names
      // postPraiseTab, because the block exits at the first failure.
      id = R.id.postPraiseTab;
      MagicIndicator postPraiseTab = rootView.findViewById(id);
      if (postPraiseTab == null) {
        break missingId;
      }

      id = R.id.postPraiseVp;
      ViewPager2 postPraiseVp = rootView.findViewById(id);
      if (postPraiseVp == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new FragmentPostPraiseBinding((LinearLayout) rootView, postPraiseTab, postPraiseVp);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
