/*
 * Gives typed access to the single RecyclerView of the activity_change_location layout, with the
 * LinearLayout root available through getRoot. The inflate methods build the tree and hand it to
 * bind. bind either returns the binding or throws when the list is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityChangeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView changeLocationRv;

  private ActivityChangeLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView changeLocationRv) {
    this.root = rootView;
    this.changeLocationRv = changeLocationRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent, if given, only supplies layout params; attaching is done
    // below when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLocationBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked here, so the exception below can only name R.id.changeLocationRv.
    missingId: {
      id = R.id.changeLocationRv;
      RecyclerView changeLocationRv = rootView.findViewById(id);
      if (changeLocationRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a LinearLayout.
      return new ActivityChangeLocationBinding((LinearLayout) rootView, changeLocationRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
