/*
 * Holds typed references to four required views of the head_home_wiki layout, whose root is a
 * LinearLayout. inflate builds the layout and calls bind, which resolves the arrow image, two
 * container layouts and the RecyclerView by ID before the private constructor stores them. A
 * missing view aborts with an exception naming it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadHomeWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeWikiArrow2;

  @NonNull
  public final ConstraintLayout homeWikiHotAllRoot;

  @NonNull
  public final LinearLayout homeWikiHotRoot;

  @NonNull
  public final RecyclerView homeWikiHotRv;

  private HeadHomeWikiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeWikiArrow2, @NonNull ConstraintLayout homeWikiHotAllRoot,
      @NonNull LinearLayout homeWikiHotRoot, @NonNull RecyclerView homeWikiHotRv) {
    this.rootView = rootView;
    this.homeWikiArrow2 = homeWikiArrow2;
    this.homeWikiHotAllRoot = homeWikiHotAllRoot;
    this.homeWikiHotRoot = homeWikiHotRoot;
    this.homeWikiHotRv = homeWikiHotRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadHomeWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadHomeWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding happens through addView when
    // attachToParent is true, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.head_home_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadHomeWikiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id still naming that view;
    // e.g. a layout lacking homeWikiHotRoot stops after two successful lookups with id equal to
    // R.id.homeWikiHotRoot.
    missingId: {
      id = R.id.homeWikiArrow2;
      ImageView homeWikiArrow2 = rootView.findViewById(id);
      if (homeWikiArrow2 == null) {
        break missingId;
      }

      id = R.id.homeWikiHotAllRoot;
      ConstraintLayout homeWikiHotAllRoot = rootView.findViewById(id);
      if (homeWikiHotAllRoot == null) {
        break missingId;
      }

      id = R.id.homeWikiHotRoot;
      LinearLayout homeWikiHotRoot = rootView.findViewById(id);
      if (homeWikiHotRoot == null) {
        break missingId;
      }

      id = R.id.homeWikiHotRv;
      RecyclerView homeWikiHotRv = rootView.findViewById(id);
      if (homeWikiHotRv == null) {
        break missingId;
      }

      // The root cast succeeds only if the bound view is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new HeadHomeWikiBinding((LinearLayout) rootView, homeWikiArrow2, homeWikiHotAllRoot,
          homeWikiHotRoot, homeWikiHotRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
