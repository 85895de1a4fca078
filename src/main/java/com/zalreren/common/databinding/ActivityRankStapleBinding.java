/*
 * Binds the staple ranking layout to typed view references. inflate builds
 * R.layout.activity_rank_staple and passes the tree to bind. bind finds five child views by id and
 * gives them to the private constructor. Unlike the layout ids, the fields carry different names:
 * back, contentLayout, share, tabIndicator and viewPager come from stapleBack, stapleCsl,
 * stapleShare, stapleTab and stapleVp. The root must be a ConstraintLayout, which getRoot returns.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankStapleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are named after the layout ids and stored under the field names, so a new view
   * needs a matching parameter, assignment and lookup in bind.
   */
  private ActivityRankStapleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView stapleBack,
      @NonNull ConstraintLayout stapleCsl, @NonNull ImageView stapleShare,
      @NonNull MagicIndicator stapleTab, @NonNull ViewPager2 stapleVp) {
    this.rootView = rootView;
    this.back = stapleBack;
    this.contentLayout = stapleCsl;
    this.share = stapleShare;
    this.tabIndicator = stapleTab;
    this.viewPager = stapleVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankStapleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankStapleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_rank_staple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five ids in order. When a view is missing, the message reports the layout id such
   * as stapleTab, not the field name tabIndicator. A view of the wrong class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityRankStapleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.stapleBack;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.stapleCsl;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stapleShare;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stapleTab;
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.stapleVp;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityRankStapleBinding((ConstraintLayout) rootView, back, contentLayout, share,
          tabIndicator, viewPager);
    }
    // Only the first missing id is reported. If stapleShare and stapleVp were both absent, the
    // message names stapleShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
