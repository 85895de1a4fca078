/*
 * Binds the activity_message_comment layout, rooted at a ConstraintLayout, to a MagicIndicator tab
 * strip, a TitleBar and a ViewPager2. inflate builds the tree, adds it to a parent only when
 * asked, and hands it to bind. bind searches the three ids in alphabetical order and either
 * returns the populated instance or throws for the first one that is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMessageCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator messageCommentTab;

  @NonNull
  public final TitleBar messageCommentTitleBar;

  @NonNull
  public final ViewPager2 messageCommentVp;

  private ActivityMessageCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator messageCommentTab, @NonNull TitleBar messageCommentTitleBar,
      @NonNull ViewPager2 messageCommentVp) {
    this.rootView = rootView;
    this.messageCommentTab = messageCommentTab;
    this.messageCommentTitleBar = messageCommentTitleBar;
    this.messageCommentVp = messageCommentVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the root take layout parameters from parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_message_comment, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCommentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.messageCommentTab;
      // The generic result is cast to MagicIndicator at this assignment, so a view of another
      // class with this id throws ClassCastException instead of being reported as missing.
      MagicIndicator messageCommentTab = rootView.findViewById(id);
      if (messageCommentTab == null) {
        break missingId;
      }

      id = R.id.messageCommentTitleBar;
      TitleBar messageCommentTitleBar = rootView.findViewById(id);
      if (messageCommentTitleBar == null) {
        break missingId;
      }

      id = R.id.messageCommentVp;
      ViewPager2 messageCommentVp = rootView.findViewById(id);
      if (messageCommentVp == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a ConstraintLayout or
      // this cast fails.
      return new ActivityMessageCommentBinding((ConstraintLayout) rootView, messageCommentTab,
          messageCommentTitleBar, messageCommentVp);
    }
    // If the tab strip and the pager were both absent, only messageCommentTab would be named,
    // since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
