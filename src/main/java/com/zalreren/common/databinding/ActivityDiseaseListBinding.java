/*
 * Wraps the activity_disease_list layout so callers get its root LinearLayout, a
 * SmartRefreshLayout and a RecyclerView as typed final fields instead of repeated lookups. Both
 * inflate overloads build the view tree and hand its root to bind. bind resolves each id and
 * throws if any is absent, so a binding exists only with every field non-null.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityDiseaseListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout diseaseListRefresh;

  @NonNull
  public final RecyclerView diseaseListRv;

  private ActivityDiseaseListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout diseaseListRefresh, @NonNull RecyclerView diseaseListRv) {
    this.rootView = rootView;
    this.diseaseListRefresh = diseaseListRefresh;
    this.diseaseListRv = diseaseListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching is done
    // just below only when asked, and then parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_disease_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.diseaseListRefresh;
      SmartRefreshLayout diseaseListRefresh = rootView.findViewById(id);
      if (diseaseListRefresh == null) {
        break missingId;
      }

      id = R.id.diseaseListRv;
      RecyclerView diseaseListRv = rootView.findViewById(id);
      if (diseaseListRv == null) {
        break missingId;
      }

      return new ActivityDiseaseListBinding((LinearLayout) rootView, diseaseListRefresh,
          diseaseListRv);
    }
    // Turns the numeric id kept from the failed lookup into its resource name. If only
    // diseaseListRv is absent, the message ends with the qualified name of diseaseListRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
