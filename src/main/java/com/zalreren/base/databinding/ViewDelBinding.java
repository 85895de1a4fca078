/*
 * Wraps the view_del layout, a LinearLayout root holding the delTv TextView. bind looks up only
 * delTv. emptyParent is not a separate child but the root itself, so root and emptyParent refer to
 * the same object once the binding exists.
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

public final class ViewDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout emptyParent;

  private ViewDelBinding(@NonNull LinearLayout root, @NonNull TextView delTv,
      @NonNull LinearLayout emptyParent) {
    this.root = root;
    this.delTv = delTv;
    this.emptyParent = emptyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.delTv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      // No lookup is done for emptyParent: the root view is reused under this name, so changes
      // made through either field affect the same layout.
      LinearLayout emptyParent = (LinearLayout) rootView;

      // If rootView is not a LinearLayout, the cast above throws ClassCastException after delTv
      // has already been found, instead of the NullPointerException used for missing views.
      return new ViewDelBinding((LinearLayout) rootView, delTv, emptyParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
