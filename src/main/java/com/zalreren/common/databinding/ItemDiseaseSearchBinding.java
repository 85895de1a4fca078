/*
 * Binds the item_disease_search layout, a LinearLayout root holding twelve views: four standalone
 * TextViews and four numbered ImageView/TextView pairs. Both inflate overloads create the layout
 * detached, attach it only on request, and hand the root to bind. bind resolves all twelve ids in
 * alphabetical order by name and returns the binding only if every one is found; otherwise it
 * throws NullPointerException. Instances are immutable holders of these view references.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binding for item_disease_search.
 */
public final class ItemDiseaseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView diseaseSearchContent;

  @NonNull
  public final TextView diseaseSearchFlag;

  @NonNull
  public final TextView entryNameTv;

  /**
   * The numbered image and text views come in pairs that share a prefix: first, second, third,
   * fourth.
   */
  @NonNull
  public final ImageView firstIv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final ImageView fourthIv;

  @NonNull
  public final TextView fourthTv;

  @NonNull
  public final ImageView secondIv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final ImageView thirdIv;

  @NonNull
  public final TextView thirdTv;

  /**
   * Parameters follow the alphabetical order that bind uses, not the first-to-fourth numbering, so
   * fourthIv comes before secondIv. Any added view needs the same position here and in the
   * constructor call in bind.
   */
  private ItemDiseaseSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTv, @NonNull TextView diseaseSearchContent, @NonNull TextView diseaseSearchFlag, @NonNull TextView entryNameTv, @NonNull ImageView firstIv, @NonNull TextView firstTv, @NonNull ImageView fourthIv, @NonNull TextView fourthTv, @NonNull ImageView secondIv, @NonNull TextView secondTv, @NonNull ImageView thirdIv, @NonNull TextView thirdTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.diseaseSearchContent = diseaseSearchContent;
    this.diseaseSearchFlag = diseaseSearchFlag;
    this.entryNameTv = entryNameTv;
    this.firstIv = firstIv;
    this.firstTv = firstTv;
    this.fourthIv = fourthIv;
    this.fourthTv = fourthTv;
    this.secondIv = secondIv;
    this.secondTv = secondTv;
    this.thirdIv = thirdIv;
    this.thirdTv = thirdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the root. The addView below does that
    // only when asked.
    View root = inflater.inflate(R.layout.item_disease_search, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseSearchBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // The twelve lookups run in alphabetical id order, which puts fourthIv and fourthTv ahead of
    // the second and third pairs. When several views are missing, the exception names the earliest
    // in this sequence. For example, a layout lacking both secondTv and categoryTv reports
    // categoryTv.
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.diseaseSearchContent;
      TextView diseaseSearchContent = rootView.findViewById(id);
      if (diseaseSearchContent == null) {
        break missingId;
      }

      id = R.id.diseaseSearchFlag;
      TextView diseaseSearchFlag = rootView.findViewById(id);
      if (diseaseSearchFlag == null) {
        break missingId;
      }

      id = R.id.entryNameTv;
      TextView entryNameTv = rootView.findViewById(id);
      if (entryNameTv == null) {
        break missingId;
      }

      id = R.id.firstIv;
      ImageView firstIv = rootView.findViewById(id);
      if (firstIv == null) {
        break missingId;
      }

      id = R.id.firstTv;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.fourthIv;
      ImageView fourthIv = rootView.findViewById(id);
      if (fourthIv == null) {
        break missingId;
      }

      id = R.id.fourthTv;
      TextView fourthTv = rootView.findViewById(id);
      if (fourthTv == null) {
        break missingId;
      }

      id = R.id.secondIv;
      ImageView secondIv = rootView.findViewById(id);
      if (secondIv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.thirdIv;
      ImageView thirdIv = rootView.findViewById(id);
      if (thirdIv == null) {
        break missingId;
      }

      id = R.id.thirdTv;
      TextView thirdTv = rootView.findViewById(id);
      if (thirdTv == null) {
        break missingId;
      }

      // Every argument is known to be non-null here; the root cast requires a LinearLayout.
      return new ItemDiseaseSearchBinding((LinearLayout) rootView, categoryTv, diseaseSearchContent, diseaseSearchFlag, entryNameTv, firstIv, firstTv, fourthIv, fourthTv, secondIv, secondTv, thirdIv, thirdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
