/*
 * Connects the activity_lost_combo layout to typed references for sixteen required children under
 * a LinearLayout root. inflate builds the tree and passes the root to bind, which looks up each
 * child by ID in a fixed order and passes them by position to the private constructor; nothing is
 * stored besides these final fields. The children form three numbered sets, suffixes 1 to 3, each
 * with an ImageView, a price, an original price and a text view. There are also four single text
 * views. Any missing child aborts the bind with an exception naming its ID.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityLostComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPet1Tv1;

  @NonNull
  public final TextView lostComboGo;

  /**
   * Iv, Price, OriginPrice and Tv fields that end in the same digit share that suffix in the
   * layout's IDs; the class does not link them beyond that.
   */
  @NonNull
  public final ImageView lostComboIv1;

  @NonNull
  public final ImageView lostComboIv2;

  @NonNull
  public final ImageView lostComboIv3;

  @NonNull
  public final TextView lostComboLater;

  @NonNull
  public final TextView lostComboOriginPrice1;

  @NonNull
  public final TextView lostComboOriginPrice2;

  @NonNull
  public final TextView lostComboOriginPrice3;

  @NonNull
  public final TextView lostComboPrice1;

  @NonNull
  public final TextView lostComboPrice2;

  @NonNull
  public final TextView lostComboPrice3;

  @NonNull
  public final TextView lostComboTv;

  @NonNull
  public final TextView lostComboTv1;

  @NonNull
  public final TextView lostComboTv2;

  @NonNull
  public final TextView lostComboTv3;

  /**
   * Parameters are matched by position, and all but the three ImageViews are TextViews. Swapping
   * two in this list, or in the call in bind, compiles but wires views to the wrong fields.
   */
  private ActivityLostComboBinding(@NonNull LinearLayout rootView, @NonNull TextView addPet1Tv1,
      @NonNull TextView lostComboGo, @NonNull ImageView lostComboIv1,
      @NonNull ImageView lostComboIv2, @NonNull ImageView lostComboIv3,
      @NonNull TextView lostComboLater, @NonNull TextView lostComboOriginPrice1,
      @NonNull TextView lostComboOriginPrice2, @NonNull TextView lostComboOriginPrice3,
      @NonNull TextView lostComboPrice1, @NonNull TextView lostComboPrice2,
      @NonNull TextView lostComboPrice3, @NonNull TextView lostComboTv,
      @NonNull TextView lostComboTv1, @NonNull TextView lostComboTv2,
      @NonNull TextView lostComboTv3) {
    this.rootView = rootView;
    this.addPet1Tv1 = addPet1Tv1;
    this.lostComboGo = lostComboGo;
    this.lostComboIv1 = lostComboIv1;
    this.lostComboIv2 = lostComboIv2;
    this.lostComboIv3 = lostComboIv3;
    this.lostComboLater = lostComboLater;
    this.lostComboOriginPrice1 = lostComboOriginPrice1;
    this.lostComboOriginPrice2 = lostComboOriginPrice2;
    this.lostComboOriginPrice3 = lostComboOriginPrice3;
    this.lostComboPrice1 = lostComboPrice1;
    this.lostComboPrice2 = lostComboPrice2;
    this.lostComboPrice3 = lostComboPrice3;
    this.lostComboTv = lostComboTv;
    this.lostComboTv1 = lostComboTv1;
    this.lostComboTv2 = lostComboTv2;
    this.lostComboTv3 = lostComboTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostComboBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lost_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostComboBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the ID that was not found.
    // The checks run in field order and stop at the first miss: a layout missing both
    // lostComboPrice2 and lostComboTv reports only lostComboPrice2.
    int id;
    missingId: {
      id = R.id.addPet1Tv1;
      TextView addPet1Tv1 = rootView.findViewById(id);
      if (addPet1Tv1 == null) {
        break missingId;
      }

      id = R.id.lostComboGo;
      TextView lostComboGo = rootView.findViewById(id);
      if (lostComboGo == null) {
        break missingId;
      }

      id = R.id.lostComboIv1;
      // A view found under this ID but of another class throws ClassCastException at this typed
      // assignment, rather than the missing-view exception.
      ImageView lostComboIv1 = rootView.findViewById(id);
      if (lostComboIv1 == null) {
        break missingId;
      }

      id = R.id.lostComboIv2;
      ImageView lostComboIv2 = rootView.findViewById(id);
      if (lostComboIv2 == null) {
        break missingId;
      }

      id = R.id.lostComboIv3;
      ImageView lostComboIv3 = rootView.findViewById(id);
      if (lostComboIv3 == null) {
        break missingId;
      }

      id = R.id.lostComboLater;
      TextView lostComboLater = rootView.findViewById(id);
      if (lostComboLater == null) {
        break missingId;
      }

      id = R.id.lostComboOriginPrice1;
      TextView lostComboOriginPrice1 = rootView.findViewById(id);
      if (lostComboOriginPrice1 == null) {
        break missingId;
      }

      id = R.id.lostComboOriginPrice2;
      TextView lostComboOriginPrice2 = rootView.findViewById(id);
      if (lostComboOriginPrice2 == null) {
        break missingId;
      }

      id = R.id.lostComboOriginPrice3;
      TextView lostComboOriginPrice3 = rootView.findViewById(id);
      if (lostComboOriginPrice3 == null) {
        break missingId;
      }

      id = R.id.lostComboPrice1;
      TextView lostComboPrice1 = rootView.findViewById(id);
      if (lostComboPrice1 == null) {
        break missingId;
      }

      id = R.id.lostComboPrice2;
      TextView lostComboPrice2 = rootView.findViewById(id);
      if (lostComboPrice2 == null) {
        break missingId;
      }

      id = R.id.lostComboPrice3;
      TextView lostComboPrice3 = rootView.findViewById(id);
      if (lostComboPrice3 == null) {
        break missingId;
      }

      id = R.id.lostComboTv;
      TextView lostComboTv = rootView.findViewById(id);
      if (lostComboTv == null) {
        break missingId;
      }

      id = R.id.lostComboTv1;
      TextView lostComboTv1 = rootView.findViewById(id);
      if (lostComboTv1 == null) {
        break missingId;
      }

      id = R.id.lostComboTv2;
      TextView lostComboTv2 = rootView.findViewById(id);
      if (lostComboTv2 == null) {
        break missingId;
      }

      id = R.id.lostComboTv3;
      TextView lostComboTv3 = rootView.findViewById(id);
      if (lostComboTv3 == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter list exactly.
      return new ActivityLostComboBinding((LinearLayout) rootView, addPet1Tv1, lostComboGo,
          lostComboIv1, lostComboIv2, lostComboIv3, lostComboLater, lostComboOriginPrice1,
          lostComboOriginPrice2, lostComboOriginPrice3, lostComboPrice1, lostComboPrice2,
          lostComboPrice3, lostComboTv, lostComboTv1, lostComboTv2, lostComboTv3);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
