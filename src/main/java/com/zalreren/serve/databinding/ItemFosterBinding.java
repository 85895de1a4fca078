/*
 * Gives typed access to a foster card whose root is a CardView, with an image view, four text
 * views and two nested LinearLayouts. inflate builds the tree from the item layout and passes its
 * root to bind. bind looks up each child by id in declaration order and stops at the first one
 * that is absent. The card appears twice, as the private root and as the public fosterCardView,
 * and both fields hold the same object.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemFosterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fosterAddr;

  /**
   * This is the same object as rootView, because bind assigns the cast root instead of searching
   * for a child.
   */
  @NonNull
  public final CardView fosterCardView;

  @NonNull
  public final ImageView fosterIv;

  @NonNull
  public final TextView fosterPf;

  @NonNull
  public final TextView fosterTitle;

  @NonNull
  public final LinearLayout pauseLl;

  @NonNull
  public final LinearLayout pauseLocation;

  @NonNull
  public final TextView pauseTv;

  private ItemFosterBinding(@NonNull CardView rootView, @NonNull TextView fosterAddr,
      @NonNull CardView fosterCardView, @NonNull ImageView fosterIv, @NonNull TextView fosterPf,
      @NonNull TextView fosterTitle, @NonNull LinearLayout pauseLl,
      @NonNull LinearLayout pauseLocation, @NonNull TextView pauseTv) {
    this.rootView = rootView;
    this.fosterAddr = fosterAddr;
    this.fosterCardView = fosterCardView;
    this.fosterIv = fosterIv;
    this.fosterPf = fosterPf;
    this.fosterTitle = fosterTitle;
    this.pauseLl = pauseLl;
    this.pauseLocation = pauseLocation;
    this.pauseTv = pauseTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the card is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemFosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added only on request, so bind always receives the card
   * root itself. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemFosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFosterBinding bind(@NonNull View rootView) {
    // Each lookup reassigns id before searching, so on a failure the throw at the end reports the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.fosterAddr;
      TextView fosterAddr = rootView.findViewById(id);
      if (fosterAddr == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. A root that is not a CardView throws
      // ClassCastException here, before the remaining lookups run.
      CardView fosterCardView = (CardView) rootView;

      id = R.id.fosterIv;
      ImageView fosterIv = rootView.findViewById(id);
      if (fosterIv == null) {
        break missingId;
      }

      id = R.id.fosterPf;
      TextView fosterPf = rootView.findViewById(id);
      if (fosterPf == null) {
        break missingId;
      }

      id = R.id.fosterTitle;
      TextView fosterTitle = rootView.findViewById(id);
      if (fosterTitle == null) {
        break missingId;
      }

      id = R.id.pauseLl;
      LinearLayout pauseLl = rootView.findViewById(id);
      if (pauseLl == null) {
        break missingId;
      }

      id = R.id.pauseLocation;
      LinearLayout pauseLocation = rootView.findViewById(id);
      if (pauseLocation == null) {
        break missingId;
      }

      id = R.id.pauseTv;
      TextView pauseTv = rootView.findViewById(id);
      if (pauseTv == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as fosterCardView.
      return new ItemFosterBinding((CardView) rootView, fosterAddr, fosterCardView, fosterIv,
          fosterPf, fosterTitle, pauseLl, pauseLocation, pauseTv);
    }
    // Only a break reaches this line. Here id still names the failed lookup, for example pauseTv
    // when every other child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
