/*
 * Holds the three TextViews of the dialog_permission_explain layout, whose root is a LinearLayout.
 * inflate creates the view tree, optionally attaches it to a parent, and passes it to bind; bind
 * fills each field by ID lookup and throws instead of returning if any required view is absent.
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

public final class DialogPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView permissionExplain;

  @NonNull
  public final TextView permissionExplainAgree;

  @NonNull
  public final TextView permissionExplainQuit;

  private DialogPermissionExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionExplain, @NonNull TextView permissionExplainAgree,
      @NonNull TextView permissionExplainQuit) {
    this.root = rootView;
    this.permissionExplain = permissionExplain;
    this.permissionExplainAgree = permissionExplainAgree;
    this.permissionExplainQuit = permissionExplainQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionExplainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; on the first null result the break skips to the throw,
    // e.g. a missing permissionExplainAgree is reported and permissionExplainQuit is never
    // searched for.
    missingId: {
      id = R.id.permissionExplain;
      TextView permissionExplain = rootView.findViewById(id);
      if (permissionExplain == null) {
        break missingId;
      }

      id = R.id.permissionExplainAgree;
      TextView permissionExplainAgree = rootView.findViewById(id);
      if (permissionExplainAgree == null) {
        break missingId;
      }

      id = R.id.permissionExplainQuit;
      TextView permissionExplainQuit = rootView.findViewById(id);
      if (permissionExplainQuit == null) {
        break missingId;
      }

      return new DialogPermissionExplainBinding((LinearLayout) rootView, permissionExplain,
          permissionExplainAgree, permissionExplainQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
