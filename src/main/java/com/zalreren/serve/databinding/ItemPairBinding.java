/*
 * Gives typed access to a pairing card whose root is a CardView, with an image view, four text
 * views and two LinearLayouts. inflate creates the card from its layout and passes the root to
 * bind. bind searches for each child by id in declaration order, and the first absent child stops
 * it with a NullPointerException that names the resource. The card itself is held both as the
 * private root and as pairCardView, so the two fields always hold the same object.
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

public final class ItemPairBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView pairAddr;

  /**
   * This points at the root card itself, not at a child found by lookup.
   */
  @NonNull
  public final CardView pairCardView;

  @NonNull
  public final ImageView pairIv;

  @NonNull
  public final LinearLayout pairLl;

  @NonNull
  public final LinearLayout pairLocation;

  @NonNull
  public final TextView pairPf;

  @NonNull
  public final TextView pairTitle;

  @NonNull
  public final TextView pairTv;

  private ItemPairBinding(@NonNull CardView rootView, @NonNull TextView pairAddr,
      @NonNull CardView pairCardView, @NonNull ImageView pairIv, @NonNull LinearLayout pairLl,
      @NonNull LinearLayout pairLocation, @NonNull TextView pairPf, @NonNull TextView pairTitle,
      @NonNull TextView pairTv) {
    this.rootView = rootView;
    this.pairAddr = pairAddr;
    this.pairCardView = pairCardView;
    this.pairIv = pairIv;
    this.pairLl = pairLl;
    this.pairLocation = pairLocation;
    this.pairPf = pairPf;
    this.pairTitle = pairTitle;
    this.pairTv = pairTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no layout params come from a container.
   */
  @NonNull
  public static ItemPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation, so bind always sees the card itself. A true
   * attachToParent then calls addView and therefore needs a non-null parent.
   */
  @NonNull
  public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a failure leaves the missing view's id here for the
    // message.
    int id;
    missingId: {
      id = R.id.pairAddr;
      TextView pairAddr = rootView.findViewById(id);
      if (pairAddr == null) {
        break missingId;
      }

      // The root is taken as the card directly, with no search and no null check. A root of
      // another type throws ClassCastException before pairIv is looked up.
      CardView pairCardView = (CardView) rootView;

      id = R.id.pairIv;
      ImageView pairIv = rootView.findViewById(id);
      if (pairIv == null) {
        break missingId;
      }

      id = R.id.pairLl;
      LinearLayout pairLl = rootView.findViewById(id);
      if (pairLl == null) {
        break missingId;
      }

      id = R.id.pairLocation;
      LinearLayout pairLocation = rootView.findViewById(id);
      if (pairLocation == null) {
        break missingId;
      }

      id = R.id.pairPf;
      TextView pairPf = rootView.findViewById(id);
      if (pairPf == null) {
        break missingId;
      }

      id = R.id.pairTitle;
      TextView pairTitle = rootView.findViewById(id);
      if (pairTitle == null) {
        break missingId;
      }

      id = R.id.pairTv;
      TextView pairTv = rootView.findViewById(id);
      if (pairTv == null) {
        break missingId;
      }

      // The root reference fills both the rootView and pairCardView parameters.
      return new ItemPairBinding((CardView) rootView, pairAddr, pairCardView, pairIv, pairLl,
          pairLocation, pairPf, pairTitle, pairTv);
    }
    // Only a break gets here. getResourceName gives the readable name of the id that failed, for
    // example pairLl if the image was found but that layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
