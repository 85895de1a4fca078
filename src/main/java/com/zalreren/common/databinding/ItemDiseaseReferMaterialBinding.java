/*
 * Binds the item_disease_refer_material layout to a title TextView and a WebView under a
 * LinearLayout root. Both inflate overloads end in bind, which requires both views and otherwise
 * throws NullPointerException.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binding for item_disease_refer_material.
 */
public final class ItemDiseaseReferMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diseaseDetailTitle;

  /**
   * The WebView is exposed as found; this binding sets no content or settings on it.
   */
  @NonNull
  public final WebView diseaseDetailWeb;

  private ItemDiseaseReferMaterialBinding(@NonNull LinearLayout rootView, @NonNull TextView diseaseDetailTitle, @NonNull WebView diseaseDetailWeb) {
    this.rootView = rootView;
    this.diseaseDetailTitle = diseaseDetailTitle;
    this.diseaseDetailWeb = diseaseDetailWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseReferMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseReferMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed, the parent only supplies layout params here. Attaching
    // happens in the addView step.
    View root = inflater.inflate(R.layout.item_disease_refer_material, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseReferMaterialBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Checks diseaseDetailTitle before diseaseDetailWeb, so with both absent the title id is
    // reported.
    missingId: {
      id = R.id.diseaseDetailTitle;
      TextView diseaseDetailTitle = rootView.findViewById(id);
      if (diseaseDetailTitle == null) {
        break missingId;
      }

      id = R.id.diseaseDetailWeb;
      WebView diseaseDetailWeb = rootView.findViewById(id);
      if (diseaseDetailWeb == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDiseaseReferMaterialBinding((LinearLayout) rootView, diseaseDetailTitle, diseaseDetailWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
