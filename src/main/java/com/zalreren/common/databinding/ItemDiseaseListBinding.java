/*
 * Binds the item_disease_list layout to a RecyclerView and two TextViews under a LinearLayout
 * root. Creation runs inflate, then an optional addView, then bind. bind resolves each id in turn
 * and either builds the binding or throws NullPointerException.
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

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.common.R;

/**
 * Binding for item_disease_list.
 */
public final class ItemDiseaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView diseaseDetailRv;

  @NonNull
  public final TextView diseaseDetailTitle;

  @NonNull
  public final TextView diseaseDetailTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemDiseaseListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView diseaseDetailRv, @NonNull TextView diseaseDetailTitle, @NonNull TextView diseaseDetailTv) {
    this.rootView = rootView;
    this.diseaseDetailRv = diseaseDetailRv;
    this.diseaseDetailTitle = diseaseDetailTitle;
    this.diseaseDetailTv = diseaseDetailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseListBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Lookups run diseaseDetailRv, diseaseDetailTitle, diseaseDetailTv. If, say, both TextViews
    // are absent, only diseaseDetailTitle is named, because the block stops at the first null.
    missingId: {
      id = R.id.diseaseDetailRv;
      RecyclerView diseaseDetailRv = rootView.findViewById(id);
      if (diseaseDetailRv == null) {
        break missingId;
      }

      id = R.id.diseaseDetailTitle;
      TextView diseaseDetailTitle = rootView.findViewById(id);
      if (diseaseDetailTitle == null) {
        break missingId;
      }

      id = R.id.diseaseDetailTv;
      TextView diseaseDetailTv = rootView.findViewById(id);
      if (diseaseDetailTv == null) {
        break missingId;
      }

      return new ItemDiseaseListBinding((LinearLayout) rootView, diseaseDetailRv, diseaseDetailTitle, diseaseDetailTv);
    }
    // Converts the int id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
