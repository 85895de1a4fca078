/*
 * Exposes the views of the activity_mine_comment layout as final fields set once in the private
 * constructor: a ConstraintLayout with a MagicIndicator, a TitleBar and a ViewPager2. Instances
 * come only from the static inflate and bind methods. inflate delegates to bind after creating the
 * views, and bind either supplies every field or throws, so no field of a built binding is null.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMineCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MagicIndicator mineCommentTab;

  @NonNull
  public final TitleBar mineCommentTitleBar;

  @NonNull
  public final ViewPager2 mineCommentVp;

  private ActivityMineCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator mineCommentTab, @NonNull TitleBar mineCommentTitleBar,
      @NonNull ViewPager2 mineCommentVp) {
    this.root = rootView;
    this.mineCommentTab = mineCommentTab;
    this.mineCommentTitleBar = mineCommentTitleBar;
    this.mineCommentVp = mineCommentVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCommentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which missing view is reported when several are absent. If
    // both the tab and the title bar are missing, the break at the tab check leaves id as
    // mineCommentTab.
    missingId: {
      id = R.id.mineCommentTab;
      MagicIndicator mineCommentTab = rootView.findViewById(id);
      if (mineCommentTab == null) {
        break missingId;
      }

      id = R.id.mineCommentTitleBar;
      TitleBar mineCommentTitleBar = rootView.findViewById(id);
      if (mineCommentTitleBar == null) {
        break missingId;
      }

      id = R.id.mineCommentVp;
      ViewPager2 mineCommentVp = rootView.findViewById(id);
      if (mineCommentVp == null) {
        break missingId;
      }

      return new ActivityMineCommentBinding((ConstraintLayout) rootView, mineCommentTab,
          mineCommentTitleBar, mineCommentVp);
    }
    // The ID is turned back into its resource name for the message. The exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
