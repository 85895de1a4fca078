/*
 * Binds the item_change_service layout, whose root is a ConstraintLayout, to a CheckBox and two
 * text views. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in order and returns a binding only if all are present, otherwise throwing with the
 * first missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemChangeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so a view of another class at changeServiceCb fails the implicit cast in
   * bind with ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final CheckBox changeServiceCb;

  @NonNull
  public final TextView changeServiceName;

  @NonNull
  public final TextView changeServiceUrl;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemChangeServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox changeServiceCb, @NonNull TextView changeServiceName,
      @NonNull TextView changeServiceUrl) {
    this.rootView = rootView;
    this.changeServiceCb = changeServiceCb;
    this.changeServiceName = changeServiceName;
    this.changeServiceUrl = changeServiceUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, and the parent only supplies layout parameters. When
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first unresolved id. The
    // lookup order is changeServiceCb, changeServiceName, then changeServiceUrl.
    missingId: {
      id = R.id.changeServiceCb;
      CheckBox changeServiceCb = rootView.findViewById(id);
      if (changeServiceCb == null) {
        break missingId;
      }

      id = R.id.changeServiceName;
      TextView changeServiceName = rootView.findViewById(id);
      if (changeServiceName == null) {
        break missingId;
      }

      id = R.id.changeServiceUrl;
      TextView changeServiceUrl = rootView.findViewById(id);
      if (changeServiceUrl == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new ItemChangeServiceBinding((ConstraintLayout) rootView, changeServiceCb,
          changeServiceName, changeServiceUrl);
    }
    // The package:type/name form of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
