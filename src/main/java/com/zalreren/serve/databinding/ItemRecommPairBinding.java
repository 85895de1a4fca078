/*
 * Wraps the item_recomm_pair layout, whose root is a LinearLayout, as one image view and five text
 * views. inflate creates the view tree and hands it to bind. bind checks each child id in turn and
 * constructs the binding only when all six are present. If one is absent, it reports the first id
 * it could not find through a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemRecommPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView desPf;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView petDes;

  /**
   * Reachable only through bind, which passes each view after a null check; the fields are final
   * and set once here.
   */
  private ItemRecommPairBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView desPf, @NonNull TextView des, @NonNull TextView name,
      @NonNull TextView pay, @NonNull TextView petDes) {
    this.root = rootView;
    this.image = image;
    this.desPf = desPf;
    this.des = des;
    this.name = name;
    this.pay = pay;
    this.petDes = petDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params, so the explicit
    // addView below is the sole point of attachment.
    View root = inflater.inflate(R.layout.item_recomm_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.Iv fills the field image, and the Tv-suffixed ids fill fields without that suffix,
      // such as payTv into pay and petDesTv into petDes.
      id = R.id.Iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.desPfTv;
      TextView desPf = rootView.findViewById(id);
      if (desPf == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payTv;
      // Assignment to a TextView local means a view of an unrelated class under payTv throws
      // ClassCastException instead of reaching the null check.
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.petDesTv;
      TextView petDes = rootView.findViewById(id);
      if (petDes == null) {
        break missingId;
      }

      // The cast assumes item_recomm_pair's root is a LinearLayout.
      return new ItemRecommPairBinding((LinearLayout) rootView, image, desPf, des, name, pay,
          petDes);
    }
    // Example: with image, desPf and des found but nameTv absent, id is R.id.nameTv here, so the
    // message reports that name instead of a later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
