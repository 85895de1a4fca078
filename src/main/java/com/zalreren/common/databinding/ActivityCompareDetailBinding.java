/*
 * Binds the activity_compare_detail layout, which needs just two children, a TitleBar and a
 * RecyclerView, under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * checks compareDetailBar and then compareDetailRv and throws a NullPointerException naming
 * whichever is missing first, so a returned binding never holds a null view.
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

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityCompareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar compareDetailBar;

  @NonNull
  public final RecyclerView compareDetailRv;

  private ActivityCompareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar compareDetailBar, @NonNull RecyclerView compareDetailRv) {
    this.rootView = rootView;
    this.compareDetailBar = compareDetailBar;
    this.compareDetailRv = compareDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is always false; attachment, if requested, happens through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_compare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView itself as well as its descendants, returning the first view
      // whose id matches.
      id = R.id.compareDetailBar;
      TitleBar compareDetailBar = rootView.findViewById(id);
      if (compareDetailBar == null) {
        break missingId;
      }

      id = R.id.compareDetailRv;
      RecyclerView compareDetailRv = rootView.findViewById(id);
      if (compareDetailRv == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new ActivityCompareDetailBinding((LinearLayout) rootView, compareDetailBar,
          compareDetailRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
