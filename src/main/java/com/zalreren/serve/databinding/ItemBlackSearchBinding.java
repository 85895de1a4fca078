/*
 * Binds item_black_search, a LinearLayout root with two TextViews, blackSearchName and
 * blackSearchReason, whose field names match their resource ids. Both inflate overloads inflate
 * the layout, attach it if asked and then call bind. bind checks the name first and the reason
 * second. It returns a binding only when both exist and otherwise throws a NullPointerException
 * naming the failed id.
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

public final class ItemBlackSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView blackSearchName;

  @NonNull
  public final TextView blackSearchReason;

  private ItemBlackSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blackSearchName, @NonNull TextView blackSearchReason) {
    this.root = rootView;
    this.blackSearchName = blackSearchName;
    this.blackSearchReason = blackSearchReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBlackSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without adding it. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_black_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // The block is left only by return or break, so reaching the code after it always means one
    // lookup returned null.
    missingId: {
      id = R.id.blackSearchName;
      TextView blackSearchName = rootView.findViewById(id);
      if (blackSearchName == null) {
        break missingId;
      }

      // Worked example: when blackSearchName exists but blackSearchReason does not, id is
      // reassigned here before the failing lookup, so the message names blackSearchReason.
      id = R.id.blackSearchReason;
      TextView blackSearchReason = rootView.findViewById(id);
      if (blackSearchReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBlackSearchBinding((LinearLayout) rootView, blackSearchName,
          blackSearchReason);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
