/*
 * Binds the dialog_crash layout, a LinearLayout root with two required TextViews, crashCopy and
 * crashMessage. inflate builds the tree and passes it to bind, which either returns a binding with
 * both views set or throws, naming the missing id.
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

public final class DialogCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView messageView;

  private DialogCrashBinding(@NonNull LinearLayout rootView, @NonNull TextView crashCopy,
      @NonNull TextView crashMessage) {
    this.root = rootView;
    this.copyView = crashCopy;
    this.messageView = crashMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation via addView, so the returned root is the layout's
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrashBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    // With two lookups there are three outcomes. If both are found, the binding is built. A
    // missing crashCopy reports crashCopy. A missing crashMessage reports crashMessage after
    // crashCopy succeeded.
    missingId: {
      id = R.id.crashCopy;
      TextView crashCopy = rootView.findViewById(id);
      if (crashCopy == null) {
        break missingId;
      }

      id = R.id.crashMessage;
      TextView crashMessage = rootView.findViewById(id);
      if (crashMessage == null) {
        break missingId;
      }

      return new DialogCrashBinding((LinearLayout) rootView, crashCopy, crashMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
