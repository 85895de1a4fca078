/*
 * Gives typed access to the dialog_rank layout: a LinearLayout root holding three image views, a
 * title text view, a ViewPager2 and an IndicatorView. Instances come only from bind, reached
 * directly or through the inflate overloads, and bind succeeds only when all six children resolve.
 * The binding stores references only; it does not connect the pager to the indicator or set any
 * content, and that is left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.base.R;
import com.zhpan.indicator.IndicatorView;

public final class DialogRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView explainIv;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankClose,
      @NonNull ImageView rankExplain, @NonNull IndicatorView rankIn, @NonNull ImageView rankPic,
      @NonNull TextView rankTitle, @NonNull ViewPager2 rankVp) {
    this.root = rootView;
    this.closeIv = rankClose;
    this.explainIv = rankExplain;
    this.indicatorView = rankIn;
    this.picIv = rankPic;
    this.titleTv = rankTitle;
    this.viewPager = rankVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is requested, so the inflater returns the layout's own
    // root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rankClose;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rankExplain;
      ImageView explainIv = rootView.findViewById(id);
      if (explainIv == null) {
        break missingId;
      }

      // The indicator is looked up under rankIn and stored as indicatorView. The order of these
      // lookups decides which ID the exception names when several are missing.
      id = R.id.rankIn;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.rankPic;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.rankTitle;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.rankVp;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is why the fields can be marked
      // NonNull.
      return new DialogRankBinding((LinearLayout) rootView, closeIv, explainIv, indicatorView,
          picIv, titleTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
