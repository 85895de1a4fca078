/*
 * Exposes the dialog_shop_kind_choose layout as typed fields: a close icon, a title, a tip, a
 * confirm text and two matching sets of views. The sets are kindChooseCat and kindChooseDog, each
 * a ConstraintLayout with an Img and a Sel image view. Both inflate overloads end in bind, which
 * finds every required view by id in declaration order and builds the binding in one constructor
 * call. If any id is absent, the chain of checks stops at it and throws, so callers get either all
 * ten views or an exception.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogShopKindChooseBinding implements ViewBinding {
  /**
   * The layout's root, which bind requires to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout kindChooseCat;

  @NonNull
  public final ImageView kindChooseCatImg;

  @NonNull
  public final ImageView kindChooseCatSel;

  @NonNull
  public final ImageView kindChooseClose;

  @NonNull
  public final ConstraintLayout kindChooseDog;

  @NonNull
  public final ImageView kindChooseDogImg;

  @NonNull
  public final ImageView kindChooseDogSel;

  @NonNull
  public final TextView kindChooseOk;

  @NonNull
  public final TextView kindChooseTip;

  @NonNull
  public final TextView kindChooseTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field is set exactly once.
   */
  private DialogShopKindChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout kindChooseCat, @NonNull ImageView kindChooseCatImg,
      @NonNull ImageView kindChooseCatSel, @NonNull ImageView kindChooseClose,
      @NonNull ConstraintLayout kindChooseDog, @NonNull ImageView kindChooseDogImg,
      @NonNull ImageView kindChooseDogSel, @NonNull TextView kindChooseOk,
      @NonNull TextView kindChooseTip, @NonNull TextView kindChooseTitle) {
    this.rootView = rootView;
    this.kindChooseCat = kindChooseCat;
    this.kindChooseCatImg = kindChooseCatImg;
    this.kindChooseCatSel = kindChooseCatSel;
    this.kindChooseClose = kindChooseClose;
    this.kindChooseDog = kindChooseDog;
    this.kindChooseDogImg = kindChooseDogImg;
    this.kindChooseDogSel = kindChooseDogSel;
    this.kindChooseOk = kindChooseOk;
    this.kindChooseTip = kindChooseTip;
    this.kindChooseTitle = kindChooseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopKindChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so there is no parent to derive
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopKindChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shop_kind_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id still throws after addView
    // has already placed the root in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogShopKindChooseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Example: if every lookup succeeds up to kindChooseDogSel but kindChooseOk is absent, id
    // equals R.id.kindChooseOk when the break fires, and the message names that id.
    missingId: {
      id = R.id.kindChooseCat;
      ConstraintLayout kindChooseCat = rootView.findViewById(id);
      if (kindChooseCat == null) {
        break missingId;
      }

      id = R.id.kindChooseCatImg;
      ImageView kindChooseCatImg = rootView.findViewById(id);
      if (kindChooseCatImg == null) {
        break missingId;
      }

      id = R.id.kindChooseCatSel;
      ImageView kindChooseCatSel = rootView.findViewById(id);
      if (kindChooseCatSel == null) {
        break missingId;
      }

      id = R.id.kindChooseClose;
      ImageView kindChooseClose = rootView.findViewById(id);
      if (kindChooseClose == null) {
        break missingId;
      }

      id = R.id.kindChooseDog;
      ConstraintLayout kindChooseDog = rootView.findViewById(id);
      if (kindChooseDog == null) {
        break missingId;
      }

      id = R.id.kindChooseDogImg;
      ImageView kindChooseDogImg = rootView.findViewById(id);
      if (kindChooseDogImg == null) {
        break missingId;
      }

      id = R.id.kindChooseDogSel;
      ImageView kindChooseDogSel = rootView.findViewById(id);
      if (kindChooseDogSel == null) {
        break missingId;
      }

      id = R.id.kindChooseOk;
      TextView kindChooseOk = rootView.findViewById(id);
      if (kindChooseOk == null) {
        break missingId;
      }

      id = R.id.kindChooseTip;
      TextView kindChooseTip = rootView.findViewById(id);
      if (kindChooseTip == null) {
        break missingId;
      }

      id = R.id.kindChooseTitle;
      TextView kindChooseTitle = rootView.findViewById(id);
      if (kindChooseTitle == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root of another type throws ClassCastException
      // here, after all ten lookups have succeeded.
      return new DialogShopKindChooseBinding((ConstraintLayout) rootView, kindChooseCat,
          kindChooseCatImg, kindChooseCatSel, kindChooseClose, kindChooseDog, kindChooseDogImg,
          kindChooseDogSel, kindChooseOk, kindChooseTip, kindChooseTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
