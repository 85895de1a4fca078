/*
 * Holds the views of the insert-link dialog layout: two text inputs and two tappable text views,
 * each kept as a non-null field next to the root. Both inflate overloads end in bind, which looks
 * the four views up by id in a fixed order and builds the instance only when every one is found,
 * throwing otherwise.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogInsertLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText insertLinkEt;

  @NonNull
  public final EditText insertLinkTitleEt;

  @NonNull
  public final TextView linkCancelTv;

  @NonNull
  public final TextView linkConfirmTv;

  private DialogInsertLinkBinding(@NonNull LinearLayout rootView, @NonNull EditText insertLinkEt,
      @NonNull EditText insertLinkTitleEt, @NonNull TextView linkCancelTv,
      @NonNull TextView linkConfirmTv) {
    this.rootView = rootView;
    this.insertLinkEt = insertLinkEt;
    this.insertLinkTitleEt = insertLinkTitleEt;
    this.linkCancelTv = linkCancelTv;
    this.linkConfirmTv = linkConfirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens below,
    // so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_insert_link, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.insertLinkEt;
      EditText insertLinkEt = rootView.findViewById(id);
      if (insertLinkEt == null) {
        break missingId;
      }

      id = R.id.insertLinkTitleEt;
      EditText insertLinkTitleEt = rootView.findViewById(id);
      if (insertLinkTitleEt == null) {
        break missingId;
      }

      id = R.id.linkCancelTv;
      TextView linkCancelTv = rootView.findViewById(id);
      if (linkCancelTv == null) {
        break missingId;
      }

      id = R.id.linkConfirmTv;
      TextView linkConfirmTv = rootView.findViewById(id);
      if (linkConfirmTv == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout, else this cast throws
      // ClassCastException.
      return new DialogInsertLinkBinding((LinearLayout) rootView, insertLinkEt, insertLinkTitleEt,
          linkCancelTv, linkConfirmTv);
    }
    // If, say, only linkCancelTv is absent, id still holds R.id.linkCancelTv here and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
