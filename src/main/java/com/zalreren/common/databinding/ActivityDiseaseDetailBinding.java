/*
 * Gives typed access to the four child views of the activity_disease_detail layout, with a
 * LinearLayout as its root. The inflate overloads inflate the layout and hand the root to bind,
 * which checks each id in turn and throws at the first one missing, so a returned instance has
 * every field set.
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

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityDiseaseDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout there and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar diseaseDetailBar;

  @NonNull
  public final LinearLayout diseaseDetailLl;

  @NonNull
  public final RecyclerView diseaseDetailRv;

  @NonNull
  public final TabLayout diseaseDetailTab;

  private ActivityDiseaseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar diseaseDetailBar, @NonNull LinearLayout diseaseDetailLl,
      @NonNull RecyclerView diseaseDetailRv, @NonNull TabLayout diseaseDetailTab) {
    this.rootView = rootView;
    this.diseaseDetailBar = diseaseDetailBar;
    this.diseaseDetailLl = diseaseDetailLl;
    this.diseaseDetailRv = diseaseDetailRv;
    this.diseaseDetailTab = diseaseDetailTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is then added to it with
   * addView.
   */
  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_disease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.diseaseDetailBar;
      TitleBar diseaseDetailBar = rootView.findViewById(id);
      if (diseaseDetailBar == null) {
        break missingId;
      }

      id = R.id.diseaseDetailLl;
      LinearLayout diseaseDetailLl = rootView.findViewById(id);
      if (diseaseDetailLl == null) {
        break missingId;
      }

      id = R.id.diseaseDetailRv;
      RecyclerView diseaseDetailRv = rootView.findViewById(id);
      if (diseaseDetailRv == null) {
        break missingId;
      }

      id = R.id.diseaseDetailTab;
      TabLayout diseaseDetailTab = rootView.findViewById(id);
      if (diseaseDetailTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new ActivityDiseaseDetailBinding((LinearLayout) rootView, diseaseDetailBar,
          diseaseDetailLl, diseaseDetailRv, diseaseDetailTab);
    }
    // For example, if only diseaseDetailRv is absent, the first two lookups succeed, id holds
    // R.id.diseaseDetailRv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
