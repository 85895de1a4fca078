/*
 * Binds the item_disease_detail_pic layout to one ImageView field, diseasePicIv, under a
 * LinearLayout root. Inflating goes through bind, which throws NullPointerException if the image
 * view is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binding for item_disease_detail_pic.
 */
public final class ItemDiseaseDetailPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diseasePicIv;

  private ItemDiseaseDetailPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView diseasePicIv) {
    this.rootView = rootView;
    this.diseasePicIv = diseasePicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease_detail_pic, parent, false);
    // Only here is the new root added to the parent. A true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseDetailPicBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      id = R.id.diseasePicIv;
      ImageView diseasePicIv = rootView.findViewById(id);
      if (diseasePicIv == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast requires the root to be a LinearLayout.
      return new ItemDiseaseDetailPicBinding((LinearLayout) rootView, diseasePicIv);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
