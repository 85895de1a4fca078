/*
 * Wraps the item_serve_fragment_adopt layout, whose root is a CardView, as one image view and two
 * text views. inflate builds the tree and delegates to bind. bind looks up the three ids in order
 * and builds the binding only when every view exists. If one does not, it throws naming that id.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemServeFragmentAdoptBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView serveAdoptImg;

  @NonNull
  public final TextView serveAdoptInfo;

  @NonNull
  public final TextView serveAdoptName;

  /**
   * Private; bind calls it only after all three views were found, so none of the final fields can
   * be null.
   */
  private ItemServeFragmentAdoptBinding(@NonNull CardView rootView,
      @NonNull ImageView serveAdoptImg, @NonNull TextView serveAdoptInfo,
      @NonNull TextView serveAdoptName) {
    this.root = rootView;
    this.serveAdoptImg = serveAdoptImg;
    this.serveAdoptInfo = serveAdoptInfo;
    this.serveAdoptName = serveAdoptName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemServeFragmentAdoptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CardView root gets no layout params from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeFragmentAdoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches on its own; addView below does it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_serve_fragment_adopt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeFragmentAdoptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go image, info, then name; when several are absent, this order decides which id
      // the exception reports.
      id = R.id.serveAdoptImg;
      ImageView serveAdoptImg = rootView.findViewById(id);
      if (serveAdoptImg == null) {
        break missingId;
      }

      id = R.id.serveAdoptInfo;
      TextView serveAdoptInfo = rootView.findViewById(id);
      if (serveAdoptInfo == null) {
        break missingId;
      }

      id = R.id.serveAdoptName;
      TextView serveAdoptName = rootView.findViewById(id);
      if (serveAdoptName == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast needs the layout root to be a CardView,
      // otherwise ClassCastException.
      return new ItemServeFragmentAdoptBinding((CardView) rootView, serveAdoptImg, serveAdoptInfo,
          serveAdoptName);
    }
    // Example: if serveAdoptImg exists and serveAdoptInfo does not, the block exits with id set to
    // R.id.serveAdoptInfo, which becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
