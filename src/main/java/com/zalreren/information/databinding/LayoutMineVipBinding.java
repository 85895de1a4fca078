/*
 * Binds the layout_mine_vip layout to five required views: three TextViews and two
 * ConstraintLayout containers, with the root itself a ConstraintLayout. The inflate methods
 * inflate the layout unattached and pass its root to bind. bind looks up each id under the root
 * and builds the object only once all five are found; the fields stay fixed from then on.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class LayoutMineVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sweetUnVipTv;

  @NonNull
  public final TextView sweetVipTipTv;

  @NonNull
  public final TextView sweetVipTv;

  @NonNull
  public final ConstraintLayout unVipCsl;

  @NonNull
  public final ConstraintLayout vipCsl;

  private LayoutMineVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sweetUnVipTv,
      @NonNull TextView sweetVipTipTv, @NonNull TextView sweetVipTv,
      @NonNull ConstraintLayout unVipCsl, @NonNull ConstraintLayout vipCsl) {
    this.rootView = rootView;
    this.sweetUnVipTv = sweetUnVipTv;
    this.sweetVipTipTv = sweetVipTipTv;
    this.sweetVipTv = sweetVipTv;
    this.unVipCsl = unVipCsl;
    this.vipCsl = vipCsl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params; attaching is left to the check below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineVipBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Order decides the error: with sweetUnVipTv present but both ConstraintLayouts missing, id
      // ends as R.id.unVipCsl, and that is the id reported.
      id = R.id.sweetUnVipTv;
      TextView sweetUnVipTv = rootView.findViewById(id);
      if (sweetUnVipTv == null) {
        break missingId;
      }

      id = R.id.sweetVipTipTv;
      TextView sweetVipTipTv = rootView.findViewById(id);
      if (sweetVipTipTv == null) {
        break missingId;
      }

      id = R.id.sweetVipTv;
      TextView sweetVipTv = rootView.findViewById(id);
      if (sweetVipTv == null) {
        break missingId;
      }

      id = R.id.unVipCsl;
      ConstraintLayout unVipCsl = rootView.findViewById(id);
      if (unVipCsl == null) {
        break missingId;
      }

      id = R.id.vipCsl;
      ConstraintLayout vipCsl = rootView.findViewById(id);
      if (vipCsl == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout, even
      // when all five children were found.
      return new LayoutMineVipBinding((ConstraintLayout) rootView, sweetUnVipTv, sweetVipTipTv,
          sweetVipTv, unVipCsl, vipCsl);
    }
    // Reached only through a break, so id always names a view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
