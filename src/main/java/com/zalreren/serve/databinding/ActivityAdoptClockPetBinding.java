/*
 * Binds the title bar, refresh layout and RecyclerView of the activity_adopt_clock_pet layout to
 * typed fields on a LinearLayout root. The inflate overloads create the root view and delegate to
 * bind. bind resolves the three children by ID in declaration order and returns a binding only
 * when none is missing. The first absent ID ends the search with a NullPointerException.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.serve.R;

public final class ActivityAdoptClockPetBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar adoptClockPetBar;

  @NonNull
  public final SmartRefreshLayout adoptClockPetRefresh;

  @NonNull
  public final RecyclerView adoptClockPetRv;

  private ActivityAdoptClockPetBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar adoptClockPetBar, @NonNull SmartRefreshLayout adoptClockPetRefresh,
      @NonNull RecyclerView adoptClockPetRv) {
    this.rootView = rootView;
    this.adoptClockPetBar = adoptClockPetBar;
    this.adoptClockPetRefresh = adoptClockPetRefresh;
    this.adoptClockPetRv = adoptClockPetRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdoptClockPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptClockPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adopt_clock_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdoptClockPetBinding bind(@NonNull View rootView) {
    // The labeled block gives a single failure path. Any null lookup breaks out with id still set
    // to that view's ID, and getResourceName turns it into the name shown in the message.
    int id;
    missingId: {
      id = R.id.adoptClockPetBar;
      TitleBar adoptClockPetBar = rootView.findViewById(id);
      if (adoptClockPetBar == null) {
        break missingId;
      }

      id = R.id.adoptClockPetRefresh;
      SmartRefreshLayout adoptClockPetRefresh = rootView.findViewById(id);
      if (adoptClockPetRefresh == null) {
        break missingId;
      }

      id = R.id.adoptClockPetRv;
      RecyclerView adoptClockPetRv = rootView.findViewById(id);
      if (adoptClockPetRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the rootView field; a layout whose root has
      // another type fails here with ClassCastException.
      return new ActivityAdoptClockPetBinding((LinearLayout) rootView, adoptClockPetBar,
          adoptClockPetRefresh, adoptClockPetRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
