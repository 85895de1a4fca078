/*
 * Gives typed access to the six named child views of the rank tabs layout. The inflate methods
 * build the view tree and pass its root to bind. bind finds each child by id and calls the private
 * constructor only once all of them are found. A missing child ends in an exception, so an
 * instance never holds a null field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rankBack;

  @NonNull
  public final ConstraintLayout rankBarCsl;

  @NonNull
  public final MagicIndicator rankTab;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final ImageView rankTop;

  @NonNull
  public final ViewPager2 rankVp;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityRankTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankBack,
      @NonNull ConstraintLayout rankBarCsl, @NonNull MagicIndicator rankTab,
      @NonNull TextView rankTitle, @NonNull ImageView rankTop, @NonNull ViewPager2 rankVp) {
    this.rootView = rootView;
    this.rankBack = rankBack;
    this.rankBarCsl = rankBarCsl;
    this.rankTab = rankTab;
    this.rankTitle = rankTitle;
    this.rankTop = rankTop;
    this.rankVp = rankVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout attributes on the root are not turned into layout params and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind expects. A given parent still supplies layout params. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_rank_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rankBack;
      ImageView rankBack = (ImageView) rootView.findViewById(id);
      if (rankBack == null) {
        break missingId;
      }

      id = R.id.rankBarCsl;
      ConstraintLayout rankBarCsl = (ConstraintLayout) rootView.findViewById(id);
      if (rankBarCsl == null) {
        break missingId;
      }

      id = R.id.rankTab;
      MagicIndicator rankTab = (MagicIndicator) rootView.findViewById(id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.rankTitle;
      TextView rankTitle = (TextView) rootView.findViewById(id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.rankTop;
      ImageView rankTop = (ImageView) rootView.findViewById(id);
      if (rankTop == null) {
        break missingId;
      }

      id = R.id.rankVp;
      ViewPager2 rankVp = (ViewPager2) rootView.findViewById(id);
      if (rankVp == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, and it runs only after all six
      // children were found.
      return new ActivityRankTabsBinding((LinearLayout) rootView, rankBack, rankBarCsl, rankTab,
          rankTitle, rankTop, rankVp);
    }
    // For example, if rankBack is found but rankBarCsl is not, id still holds R.id.rankBarCsl and
    // the message ends with its name in package:id/rankBarCsl form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
