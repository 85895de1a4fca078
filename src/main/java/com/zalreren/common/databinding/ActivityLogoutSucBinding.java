/*
 * Connects the activity_logout_suc layout to a binding holding its LinearLayout root and one
 * required TextView, logoutSucTv. inflate creates the tree from the resource and delegates to
 * bind. bind can also wrap a view tree inflated elsewhere, provided it contains that ID.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityLogoutSucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutSucTv;

  private ActivityLogoutSucBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logoutSucTv) {
    this.rootView = rootView;
    this.logoutSucTv = logoutSucTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root that suit it.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutSucBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoutSucTv;
      TextView logoutSucTv = rootView.findViewById(id);
      if (logoutSucTv == null) {
        break missingId;
      }

      return new ActivityLogoutSucBinding((LinearLayout) rootView, logoutSucTv);
    }
    // Reached only when logoutSucTv is not found; id still holds R.id.logoutSucTv, so the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
