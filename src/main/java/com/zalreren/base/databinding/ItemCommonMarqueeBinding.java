/*
 * Binds item_common_marquee, a LinearLayout holding the TextView marqueeTv, to a typed holder.
 * inflate builds the view tree and calls bind. bind resolves marqueeTv by ID and throws a
 * NullPointerException naming it when the view is absent.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemCommonMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marqueeTv;

  private ItemCommonMarqueeBinding(@NonNull LinearLayout rootView, @NonNull TextView marqueeTv) {
    this.rootView = rootView;
    this.marqueeTv = marqueeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, with no parent to supply its layout
    // params, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonMarqueeBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. A null result breaks out of the block
    // with id still naming marqueeTv.
    missingId: {
      id = R.id.marqueeTv;
      TextView marqueeTv = rootView.findViewById(id);
      if (marqueeTv == null) {
        break missingId;
      }

      return new ItemCommonMarqueeBinding((LinearLayout) rootView, marqueeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
