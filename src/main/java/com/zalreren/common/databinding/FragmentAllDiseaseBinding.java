/*
 * Binds the all-disease fragment layout: a LinearLayout root with four required children. These
 * are a LinearLayout, two RecyclerViews and a WaveSideBarView from another package of this
 * program. inflate builds the tree and passes it to bind. bind checks the four ids in order and
 * throws, naming the first missing view, before any instance exists.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.WaveSideBarView;

public final class FragmentAllDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout allDiseaseLl;

  @NonNull
  public final RecyclerView allDiseaseRv;

  /**
   * Typed as the project's own WaveSideBarView. bind's assignment casts to it, so the layout must
   * declare that class for this id.
   */
  @NonNull
  public final WaveSideBarView allDiseaseSide;

  @NonNull
  public final RecyclerView allDiseaseTypeRv;

  private FragmentAllDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allDiseaseLl, @NonNull RecyclerView allDiseaseRv,
      @NonNull WaveSideBarView allDiseaseSide, @NonNull RecyclerView allDiseaseTypeRv) {
    this.rootLayout = rootView;
    this.allDiseaseLl = allDiseaseLl;
    this.allDiseaseRv = allDiseaseRv;
    this.allDiseaseSide = allDiseaseSide;
    this.allDiseaseTypeRv = allDiseaseTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAllDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the add happens
    // after inflation and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDiseaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so a break leaves it at the first absent view. If
    // allDiseaseLl and allDiseaseRv exist but allDiseaseSide does not, id holds
    // R.id.allDiseaseSide.
    missingId: {
      id = R.id.allDiseaseLl;
      LinearLayout allDiseaseLl = rootView.findViewById(id);
      if (allDiseaseLl == null) {
        break missingId;
      }

      id = R.id.allDiseaseRv;
      RecyclerView allDiseaseRv = rootView.findViewById(id);
      if (allDiseaseRv == null) {
        break missingId;
      }

      id = R.id.allDiseaseSide;
      WaveSideBarView allDiseaseSide = rootView.findViewById(id);
      if (allDiseaseSide == null) {
        break missingId;
      }

      id = R.id.allDiseaseTypeRv;
      RecyclerView allDiseaseTypeRv = rootView.findViewById(id);
      if (allDiseaseTypeRv == null) {
        break missingId;
      }

      // All four lookups returned views by this point, so every field is non-null.
      return new FragmentAllDiseaseBinding((LinearLayout) rootView, allDiseaseLl, allDiseaseRv,
          allDiseaseSide, allDiseaseTypeRv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
