/*
 * Holds direct references to the views of the item_subscribe layout, whose root is a SwipeLayout,
 * so callers do not have to repeat lookups. An instance comes only from bind. Callers either pass
 * bind an existing view or call inflate, which creates the layout and then binds it. bind looks up
 * each required child by id in a fixed order, stops at the first one that is absent and reports it
 * by resource name. Every reference is final and set once, so an instance stays tied to the one
 * view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aitsuki.swipe.SwipeLayout;
import com.zalreren.common.R;

public final class ItemSubscribeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView subscribeCurrentPrice;

  @NonNull
  public final LinearLayout subscribeDelete;

  @NonNull
  public final TextView subscribeDropPrice;

  @NonNull
  public final TextView subscribeExpectedPrice;

  @NonNull
  public final ImageView subscribeImg;

  @NonNull
  public final CardView subscribeImgRoot;

  @NonNull
  public final TextView subscribeName;

  @NonNull
  public final ConstraintLayout subscribeRoot;

  @NonNull
  public final LinearLayout subscribeUpdate;

  /**
   * Same object as rootView, because bind casts the root itself into both; this field is public,
   * while rootView is reached only through getRoot.
   */
  @NonNull
  public final SwipeLayout swipeRoot;

  private ItemSubscribeBinding(@NonNull SwipeLayout rootView, @NonNull TextView subscribeCurrentPrice,
      @NonNull LinearLayout subscribeDelete, @NonNull TextView subscribeDropPrice,
      @NonNull TextView subscribeExpectedPrice, @NonNull ImageView subscribeImg,
      @NonNull CardView subscribeImgRoot, @NonNull TextView subscribeName,
      @NonNull ConstraintLayout subscribeRoot, @NonNull LinearLayout subscribeUpdate,
      @NonNull SwipeLayout swipeRoot) {
    this.rootView = rootView;
    this.subscribeCurrentPrice = subscribeCurrentPrice;
    this.subscribeDelete = subscribeDelete;
    this.subscribeDropPrice = subscribeDropPrice;
    this.subscribeExpectedPrice = subscribeExpectedPrice;
    this.subscribeImg = subscribeImg;
    this.subscribeImgRoot = subscribeImgRoot;
    this.subscribeName = subscribeName;
    this.subscribeRoot = subscribeRoot;
    this.subscribeUpdate = subscribeUpdate;
    this.swipeRoot = swipeRoot;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to derive the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only builds the
    // root's layout parameters, and the root is added by hand below, so the view handed to bind is
    // always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_subscribe, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // holding the first view that was not found. Example: if subscribeDelete is absent, the
    // current-price lookup succeeds, id becomes R.id.subscribeDelete, the break skips every later
    // lookup, and the message names that id.
    missingId: {
      id = R.id.subscribeCurrentPrice;
      TextView subscribeCurrentPrice = rootView.findViewById(id);
      if (subscribeCurrentPrice == null) {
        break missingId;
      }

      id = R.id.subscribeDelete;
      LinearLayout subscribeDelete = rootView.findViewById(id);
      if (subscribeDelete == null) {
        break missingId;
      }

      id = R.id.subscribeDropPrice;
      TextView subscribeDropPrice = rootView.findViewById(id);
      if (subscribeDropPrice == null) {
        break missingId;
      }

      id = R.id.subscribeExpectedPrice;
      TextView subscribeExpectedPrice = rootView.findViewById(id);
      if (subscribeExpectedPrice == null) {
        break missingId;
      }

      id = R.id.subscribeImg;
      ImageView subscribeImg = rootView.findViewById(id);
      if (subscribeImg == null) {
        break missingId;
      }

      id = R.id.subscribeImgRoot;
      CardView subscribeImgRoot = rootView.findViewById(id);
      if (subscribeImgRoot == null) {
        break missingId;
      }

      id = R.id.subscribeName;
      TextView subscribeName = rootView.findViewById(id);
      if (subscribeName == null) {
        break missingId;
      }

      id = R.id.subscribeRoot;
      ConstraintLayout subscribeRoot = rootView.findViewById(id);
      if (subscribeRoot == null) {
        break missingId;
      }

      id = R.id.subscribeUpdate;
      LinearLayout subscribeUpdate = rootView.findViewById(id);
      if (subscribeUpdate == null) {
        break missingId;
      }

      // The root itself is the swipe container; this cast throws ClassCastException when bind is
      // given a view that is not a SwipeLayout, instead of reaching the missing-id path.
      SwipeLayout swipeRoot = (SwipeLayout) rootView;

      return new ItemSubscribeBinding((SwipeLayout) rootView, subscribeCurrentPrice,
          subscribeDelete, subscribeDropPrice, subscribeExpectedPrice, subscribeImg,
          subscribeImgRoot, subscribeName, subscribeRoot, subscribeUpdate, swipeRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
