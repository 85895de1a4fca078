/*
 * Binds the pet-plan notice layout to typed fields for its title bar, MagicIndicator tab strip and
 * ViewPager2 pager. Inflation goes through bind, which resolves the three children in order and
 * builds the binding only after all of them are found, so its fields are never null. getRoot
 * returns the ConstraintLayout that was passed to bind.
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

public final class ActivityMessagePetPlanNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar messageNoticePetBar;

  @NonNull
  public final MagicIndicator messageNoticePetTab;

  @NonNull
  public final ViewPager2 messageNoticePetVp;

  private ActivityMessagePetPlanNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar messageNoticePetBar, @NonNull MagicIndicator messageNoticePetTab,
      @NonNull ViewPager2 messageNoticePetVp) {
    this.rootView = rootView;
    this.messageNoticePetBar = messageNoticePetBar;
    this.messageNoticePetTab = messageNoticePetTab;
    this.messageNoticePetVp = messageNoticePetVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePetPlanNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePetPlanNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself for bind. When parent is given, it
    // only supplies layout params until addView attaches the root, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_pet_plan_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePetPlanNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messageNoticePetBar;
      TitleBar messageNoticePetBar = rootView.findViewById(id);
      if (messageNoticePetBar == null) {
        break missingId;
      }

      id = R.id.messageNoticePetTab;
      MagicIndicator messageNoticePetTab = rootView.findViewById(id);
      if (messageNoticePetTab == null) {
        break missingId;
      }

      id = R.id.messageNoticePetVp;
      ViewPager2 messageNoticePetVp = rootView.findViewById(id);
      if (messageNoticePetVp == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ActivityMessagePetPlanNoticeBinding((ConstraintLayout) rootView,
          messageNoticePetBar, messageNoticePetTab, messageNoticePetVp);
    }
    // getResourceName turns the int id into a full package:type/entry name. If the bar and tab are
    // found but the pager is missing, id is R.id.messageNoticePetVp and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
