/*
 * Binds the item_disease_choose layout to typed view fields. Both inflate overloads create the
 * layout and pass its root to bind, which looks up three TextViews by id and builds the binding
 * only when all three exist. bind also accepts a root inflated elsewhere.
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

/**
 * Binding for item_disease_choose.
 */
public final class ItemDiseaseChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diseaseName;

  @NonNull
  public final TextView diseaseTypeTv;

  @NonNull
  public final TextView sectionHeader;

  private ItemDiseaseChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView diseaseName, @NonNull TextView diseaseTypeTv, @NonNull TextView sectionHeader) {
    this.rootView = rootView;
    this.diseaseName = diseaseName;
    this.diseaseTypeTv = diseaseTypeTv;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it. Attaching is done
    // separately below, so a null parent is accepted here.
    View root = inflater.inflate(R.layout.item_disease_choose, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseChooseBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id whose view came back
    // null. When several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.diseaseName;
      TextView diseaseName = rootView.findViewById(id);
      if (diseaseName == null) {
        break missingId;
      }

      id = R.id.diseaseTypeTv;
      TextView diseaseTypeTv = rootView.findViewById(id);
      if (diseaseTypeTv == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      TextView sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDiseaseChooseBinding((LinearLayout) rootView, diseaseName, diseaseTypeTv, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
