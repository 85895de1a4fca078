/*
 * Binds the dialog_badge layout, whose ConstraintLayout root holds eight required children,
 * including a ViewPager2 and an IndicatorView. inflate creates the tree unattached, optionally
 * adds it to a parent, and delegates to bind. bind resolves the children one id at a time and
 * builds the immutable holder only when all eight exist; otherwise it throws, naming the first id
 * it could not find. The public fields are final, so a binding keeps pointing at the view tree it
 * was built from.
 */
package com.zalreren.base.databinding;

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

import com.zalreren.base.R;
import com.zhpan.indicator.IndicatorView;

public final class DialogBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout closeLayout;

  /**
   * Taken from R.id.badgeIn. The field names differ from the layout ids, so search by id, not by
   * field name, when editing the layout.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final TextView oneTipsView;

  @NonNull
  public final TextView twoTipsView;

  @NonNull
  public final TextView wearView;

  private DialogBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout badgeCloseLl,
      @NonNull IndicatorView badgeIn, @NonNull ViewPager2 badgeVp, @NonNull TextView detailTv,
      @NonNull ImageView lightIv, @NonNull TextView oneTipsTv, @NonNull TextView twoTipsTv,
      @NonNull TextView wearTv) {
    this.root = rootView;
    this.closeLayout = badgeCloseLl;
    this.indicatorView = badgeIn;
    this.viewPager = badgeVp;
    this.detailView = detailTv;
    this.lightView = lightIv;
    this.oneTipsView = oneTipsTv;
    this.twoTipsView = twoTipsTv;
    this.wearView = wearTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned View is the layout root itself rather than
    // parent. bind relies on that to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    // Order matters only for the message: with both badgeVp and wearTv missing, the exception
    // names badgeVp, the earlier lookup.
    missingId: {
      id = R.id.badgeCloseLl;
      LinearLayout badgeCloseLl = rootView.findViewById(id);
      if (badgeCloseLl == null) {
        break missingId;
      }

      id = R.id.badgeIn;
      IndicatorView badgeIn = rootView.findViewById(id);
      if (badgeIn == null) {
        break missingId;
      }

      id = R.id.badgeVp;
      ViewPager2 badgeVp = rootView.findViewById(id);
      if (badgeVp == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = rootView.findViewById(id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIv = rootView.findViewById(id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.oneTipsTv;
      TextView oneTipsTv = rootView.findViewById(id);
      if (oneTipsTv == null) {
        break missingId;
      }

      id = R.id.twoTipsTv;
      TextView twoTipsTv = rootView.findViewById(id);
      if (twoTipsTv == null) {
        break missingId;
      }

      id = R.id.wearTv;
      TextView wearTv = rootView.findViewById(id);
      if (wearTv == null) {
        break missingId;
      }

      return new DialogBadgeBinding((ConstraintLayout) rootView, badgeCloseLl, badgeIn, badgeVp,
          detailTv, lightIv, oneTipsTv, twoTipsTv, wearTv);
    }
    // getResourceName turns the int id into its package:type/entry form, and it is called only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
