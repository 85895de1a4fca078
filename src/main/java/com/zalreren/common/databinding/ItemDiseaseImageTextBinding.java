/*
 * Binds the item_disease_image_text layout to a title TextView, a content TextView and a
 * RecyclerView, all under a LinearLayout root. The inflate overloads inflate the layout detached,
 * attach it on request, then call bind. bind fetches the three views in a fixed order and throws
 * NullPointerException if any is absent. The fields are final and set once, so a binding stays
 * tied to the views it was built from.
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
 * Binding for item_disease_image_text.
 */
public final class ItemDiseaseImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diseaseDetailContent;

  /**
   * Held as a RecyclerView, so the view with this id must be one, or a subclass, for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView diseaseDetailPicRv;

  @NonNull
  public final TextView diseaseDetailTitle;

  private ItemDiseaseImageTextBinding(@NonNull LinearLayout rootView, @NonNull TextView diseaseDetailContent, @NonNull RecyclerView diseaseDetailPicRv, @NonNull TextView diseaseDetailTitle) {
    this.rootView = rootView;
    this.diseaseDetailContent = diseaseDetailContent;
    this.diseaseDetailPicRv = diseaseDetailPicRv;
    this.diseaseDetailTitle = diseaseDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseImageTextBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // A labeled block replaces nested ifs: any failed lookup breaks out to the shared error path
    // with id still set to the id just tried. For example, a missing diseaseDetailPicRv leaves id
    // at R.id.diseaseDetailPicRv.
    missingId: {
      id = R.id.diseaseDetailContent;
      TextView diseaseDetailContent = rootView.findViewById(id);
      if (diseaseDetailContent == null) {
        break missingId;
      }

      id = R.id.diseaseDetailPicRv;
      RecyclerView diseaseDetailPicRv = rootView.findViewById(id);
      if (diseaseDetailPicRv == null) {
        break missingId;
      }

      id = R.id.diseaseDetailTitle;
      TextView diseaseDetailTitle = rootView.findViewById(id);
      if (diseaseDetailTitle == null) {
        break missingId;
      }

      return new ItemDiseaseImageTextBinding((LinearLayout) rootView, diseaseDetailContent, diseaseDetailPicRv, diseaseDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
