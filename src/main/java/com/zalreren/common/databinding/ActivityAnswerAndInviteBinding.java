/*
 * Holds typed references to the three views of the activity_answer_and_invite layout, whose root
 * is a LinearLayout. The inflate overloads load the layout and hand the root to bind. bind
 * resolves each view by id and alone calls the private constructor, so no instance exists with a
 * null field.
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

public final class ActivityAnswerAndInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar answerInviteBar;

  @NonNull
  public final MagicIndicator answerInviteTab;

  @NonNull
  public final ViewPager2 answerInviteVp;

  /**
   * Stores its arguments without checks; bind has already verified that each one is non-null.
   */
  private ActivityAnswerAndInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar answerInviteBar, @NonNull MagicIndicator answerInviteTab,
      @NonNull ViewPager2 answerInviteVp) {
    this.rootView = rootView;
    this.answerInviteBar = answerInviteBar;
    this.answerInviteTab = answerInviteTab;
    this.answerInviteVp = answerInviteVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerAndInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerAndInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root bind expects; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_answer_and_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerAndInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so after a break it names the first view in this order
    // that was not found.
    missingId: {
      id = R.id.answerInviteBar;
      TitleBar answerInviteBar = rootView.findViewById(id);
      if (answerInviteBar == null) {
        break missingId;
      }

      id = R.id.answerInviteTab;
      MagicIndicator answerInviteTab = rootView.findViewById(id);
      if (answerInviteTab == null) {
        break missingId;
      }

      id = R.id.answerInviteVp;
      ViewPager2 answerInviteVp = rootView.findViewById(id);
      if (answerInviteVp == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException even
      // when all three views exist.
      return new ActivityAnswerAndInviteBinding((LinearLayout) rootView, answerInviteBar,
          answerInviteTab, answerInviteVp);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
