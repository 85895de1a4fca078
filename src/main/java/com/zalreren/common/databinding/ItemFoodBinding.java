/*
 * Wraps the item_food layout, a LinearLayout root with ten child views. These are a cat-prefixed
 * set and a dog-prefixed set, each made of two LinearLayouts, an ImageView and a TextView, plus
 * foodImgIv and foodTv. inflate produces the tree, and bind pulls out all ten child views by ID
 * before constructing the binding. A lookup that returns null stops the sequence and turns into a
 * NullPointerException carrying that view's resource name.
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

public final class ItemFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout catBgLl;

  @NonNull
  public final ImageView catEatIv;

  @NonNull
  public final TextView catEatTv;

  @NonNull
  public final LinearLayout catLl;

  @NonNull
  public final LinearLayout dogBgLl;

  @NonNull
  public final ImageView dogEatIv;

  @NonNull
  public final TextView dogEatTv;

  @NonNull
  public final LinearLayout dogLl;

  @NonNull
  public final ImageView foodImgIv;

  @NonNull
  public final TextView foodTv;

  /**
   * Several parameters share a type, so swapping two LinearLayout, ImageView or TextView arguments
   * in bind's call would still compile and silently cross the fields.
   */
  private ItemFoodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout catBgLl,
      @NonNull ImageView catEatIv, @NonNull TextView catEatTv, @NonNull LinearLayout catLl,
      @NonNull LinearLayout dogBgLl, @NonNull ImageView dogEatIv, @NonNull TextView dogEatTv,
      @NonNull LinearLayout dogLl, @NonNull ImageView foodImgIv, @NonNull TextView foodTv) {
    this.rootView = rootView;
    this.catBgLl = catBgLl;
    this.catEatIv = catEatIv;
    this.catEatTv = catEatTv;
    this.catLl = catLl;
    this.dogBgLl = dogBgLl;
    this.dogEatIv = dogEatIv;
    this.dogEatTv = dogEatTv;
    this.dogLl = dogLl;
    this.foodImgIv = foodImgIv;
    this.foodTv = foodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the item root. addView
    // then attaches it at the end when requested, and a null parent with attachToParent true would
    // throw at that call.
    View root = inflater.inflate(R.layout.item_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.catBgLl;
      // Each typed local relies on the generic return of findViewById, so a view with this ID but
      // another class throws ClassCastException instead of reaching the null check.
      LinearLayout catBgLl = rootView.findViewById(id);
      if (catBgLl == null) {
        break missingId;
      }

      id = R.id.catEatIv;
      ImageView catEatIv = rootView.findViewById(id);
      if (catEatIv == null) {
        break missingId;
      }

      id = R.id.catEatTv;
      TextView catEatTv = rootView.findViewById(id);
      if (catEatTv == null) {
        break missingId;
      }

      id = R.id.catLl;
      LinearLayout catLl = rootView.findViewById(id);
      if (catLl == null) {
        break missingId;
      }

      id = R.id.dogBgLl;
      LinearLayout dogBgLl = rootView.findViewById(id);
      if (dogBgLl == null) {
        break missingId;
      }

      id = R.id.dogEatIv;
      ImageView dogEatIv = rootView.findViewById(id);
      if (dogEatIv == null) {
        break missingId;
      }

      id = R.id.dogEatTv;
      TextView dogEatTv = rootView.findViewById(id);
      if (dogEatTv == null) {
        break missingId;
      }

      id = R.id.dogLl;
      LinearLayout dogLl = rootView.findViewById(id);
      if (dogLl == null) {
        break missingId;
      }

      id = R.id.foodImgIv;
      ImageView foodImgIv = rootView.findViewById(id);
      if (foodImgIv == null) {
        break missingId;
      }

      id = R.id.foodTv;
      TextView foodTv = rootView.findViewById(id);
      if (foodTv == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast still requires a LinearLayout.
      return new ItemFoodBinding((LinearLayout) rootView, catBgLl, catEatIv, catEatTv, catLl,
          dogBgLl, dogEatIv, dogEatTv, dogLl, foodImgIv, foodTv);
    }
    // Example: with catBgLl through dogLl present but foodImgIv absent, id is R.id.foodImgIv and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
