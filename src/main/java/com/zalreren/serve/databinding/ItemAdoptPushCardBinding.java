/*
 * Binds item_adopt_push_card, a LinearLayout root holding a round image view from the hdodenhof
 * CircleImageView library and a TextView. Each inflate overload inflates the layout, optionally
 * attaches it to the parent, then calls bind. bind checks the image first and the text second, and
 * returns a binding only when both are found.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAdoptPushCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView pushCardImage;

  @NonNull
  public final TextView pushCardText;

  private ItemAdoptPushCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView pushCardIv, @NonNull TextView pushCardTv) {
    this.root = rootView;
    this.pushCardImage = pushCardIv;
    this.pushCardText = pushCardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdoptPushCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptPushCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attachment waits for the flag, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adopt_push_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptPushCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pushCardIv;
      // findViewById is generic, so the result is typed by this assignment. A view of another
      // class under this id throws ClassCastException here rather than returning null.
      CircleImageView pushCardImage = rootView.findViewById(id);
      if (pushCardImage == null) {
        break missingId;
      }

      id = R.id.pushCardTv;
      TextView pushCardText = rootView.findViewById(id);
      if (pushCardText == null) {
        break missingId;
      }

      // Constructor parameters pushCardIv and pushCardTv become the fields pushCardImage and
      // pushCardText.
      return new ItemAdoptPushCardBinding((LinearLayout) rootView, pushCardImage, pushCardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
