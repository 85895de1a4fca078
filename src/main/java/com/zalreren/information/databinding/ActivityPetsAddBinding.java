/*
 * Binds the activity_pets_add layout's TitleBar and ViewPager2 to public fields. An instance comes
 * from inflate, which passes the new tree to bind, or from bind called directly on an existing
 * tree. bind checks the two IDs in order and throws a NullPointerException naming the first one it
 * cannot find, so neither field is ever null.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

public final class ActivityPetsAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar addPetBar;

  @NonNull
  public final ViewPager2 addPetVp;

  private ActivityPetsAddBinding(@NonNull LinearLayout rootView, @NonNull TitleBar addPetBar,
      @NonNull ViewPager2 addPetVp) {
    this.rootView = rootView;
    this.addPetBar = addPetBar;
    this.addPetVp = addPetVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching, if asked for, is the separate addView
    // step, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_pets_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetsAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addPetBar;
      TitleBar addPetBar = (TitleBar) rootView.findViewById(id);
      if (addPetBar == null) {
        break missingId;
      }

      id = R.id.addPetVp;
      ViewPager2 addPetVp = (ViewPager2) rootView.findViewById(id);
      if (addPetVp == null) {
        break missingId;
      }

      return new ActivityPetsAddBinding((LinearLayout) rootView, addPetBar, addPetVp);
    }
    // For example, a tree with addPetBar but no addPetVp breaks out after the second lookup, so
    // the exception names addPetVp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
