/*
 * Wraps the item_disease_check layout, whose root is a CardView, and holds its ImageView and two
 * TextViews found by id. bind looks the three ids up in field order and creates the binding only
 * when all exist. Otherwise it throws a NullPointerException with the first absent id's resource
 * name. Both inflate overloads end in bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemDiseaseCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView diseaseCheckBg;

  @NonNull
  public final TextView diseaseCheckFlag;

  @NonNull
  public final TextView diseaseCheckTitle;

  private ItemDiseaseCheckBinding(@NonNull CardView rootView, @NonNull ImageView diseaseCheckBg,
      @NonNull TextView diseaseCheckFlag, @NonNull TextView diseaseCheckTitle) {
    this.rootView = rootView;
    this.diseaseCheckBg = diseaseCheckBg;
    this.diseaseCheckFlag = diseaseCheckFlag;
    this.diseaseCheckTitle = diseaseCheckTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView's layout_ attributes wait until the caller attaches it with
    // params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false since true would return the parent, not the CardView; the parent
    // only shapes LayoutParams.
    View root = inflater.inflate(R.layout.item_disease_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.diseaseCheckBg;
      // The assignment casts to ImageView, so a non-ImageView under this id throws
      // ClassCastException instead of breaking out.
      ImageView diseaseCheckBg = rootView.findViewById(id);
      if (diseaseCheckBg == null) {
        break missingId;
      }

      id = R.id.diseaseCheckFlag;
      TextView diseaseCheckFlag = rootView.findViewById(id);
      if (diseaseCheckFlag == null) {
        break missingId;
      }

      id = R.id.diseaseCheckTitle;
      TextView diseaseCheckTitle = rootView.findViewById(id);
      if (diseaseCheckTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView.
      return new ItemDiseaseCheckBinding((CardView) rootView, diseaseCheckBg, diseaseCheckFlag,
          diseaseCheckTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
