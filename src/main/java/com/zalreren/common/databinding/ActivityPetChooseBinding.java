/*
 * Binds the activity_pet_choose layout. The two inflate methods inflate it and call bind, and bind
 * finds five required views by id under the root in a fixed order. The first missing view ends the
 * search with a NullPointerException that names its resource. Otherwise the LinearLayout root and
 * the views are stored in final fields through the private constructor.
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
import com.zalreren.pethelper.view.WaveSideBarView;

public final class ActivityPetChooseBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; petChooseLl is a separate LinearLayout found by
   * id among its views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout petChooseLl;

  @NonNull
  public final RecyclerView petChooseRv;

  @NonNull
  public final WaveSideBarView petChooseSide;

  @NonNull
  public final TitleBar petChooseToolBar;

  @NonNull
  public final RecyclerView petChooseTypeRv;

  private ActivityPetChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout petChooseLl, @NonNull RecyclerView petChooseRv,
      @NonNull WaveSideBarView petChooseSide, @NonNull TitleBar petChooseToolBar,
      @NonNull RecyclerView petChooseTypeRv) {
    this.rootView = rootView;
    this.petChooseLl = petChooseLl;
    this.petChooseRv = petChooseRv;
    this.petChooseSide = petChooseSide;
    this.petChooseToolBar = petChooseToolBar;
    this.petChooseTypeRv = petChooseTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout parameters from a parent ViewGroup.
   */
  @NonNull
  public static ActivityPetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not parent, as the value passed to bind; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pet_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id tracks the lookup in progress: if petChooseRv is present but petChooseSide is not, id
      // still equals R.id.petChooseSide when the block exits.
      id = R.id.petChooseLl;
      LinearLayout petChooseLl = rootView.findViewById(id);
      if (petChooseLl == null) {
        break missingId;
      }

      id = R.id.petChooseRv;
      RecyclerView petChooseRv = rootView.findViewById(id);
      if (petChooseRv == null) {
        break missingId;
      }

      id = R.id.petChooseSide;
      // The generic findViewById result is cast to WaveSideBarView on assignment, so a different
      // view type under this id throws ClassCastException.
      WaveSideBarView petChooseSide = rootView.findViewById(id);
      if (petChooseSide == null) {
        break missingId;
      }

      id = R.id.petChooseToolBar;
      TitleBar petChooseToolBar = rootView.findViewById(id);
      if (petChooseToolBar == null) {
        break missingId;
      }

      id = R.id.petChooseTypeRv;
      RecyclerView petChooseTypeRv = rootView.findViewById(id);
      if (petChooseTypeRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups pass.
      return new ActivityPetChooseBinding((LinearLayout) rootView, petChooseLl, petChooseRv,
          petChooseSide, petChooseToolBar, petChooseTypeRv);
    }
    // Reports only the first missing view, as package:type/entry text from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
