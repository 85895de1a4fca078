/*
 * Holds typed references to the views of the item_serve_order_step layout: a LinearLayout root, a
 * name TextView and a TimelineView. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child by id in a fixed order and throws as soon as one is absent.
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

import com.zalreren.pethelper.view.TimelineView;
import com.zalreren.serve.R;

public final class ItemServeOrderStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serveOrderName;

  @NonNull
  public final TimelineView serveOrderStep;

  private ItemServeOrderStepBinding(@NonNull LinearLayout rootView, @NonNull TextView serveOrderName,
      @NonNull TimelineView serveOrderStep) {
    this.rootView = rootView;
    this.serveOrderName = serveOrderName;
    this.serveOrderStep = serveOrderStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeOrderStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeOrderStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The view is added to parent afterwards, and only when
    // attachToParent is true. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_serve_order_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeOrderStepBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.serveOrderName;
      TextView serveOrderName = rootView.findViewById(id);
      if (serveOrderName == null) {
        break missingId;
      }

      id = R.id.serveOrderStep;
      TimelineView serveOrderStep = rootView.findViewById(id);
      if (serveOrderStep == null) {
        break missingId;
      }

      // Reached only when both children were found. The root is cast to LinearLayout without a
      // check, so any other root type throws ClassCastException.
      return new ItemServeOrderStepBinding((LinearLayout) rootView, serveOrderName, serveOrderStep);
    }
    // getResourceName turns the numeric id left over from the break into its resource name for the
    // message. It throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
