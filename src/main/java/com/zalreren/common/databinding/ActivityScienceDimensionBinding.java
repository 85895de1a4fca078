/*
 * Holds typed references to the views of the activity_science_dimension layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * tree that is already inflated. bind looks up each required id in a fixed order and builds the
 * holder only when every one is found. The divider entry is an included layout, so it is kept as
 * its own ViewDividerLineBinding rather than as a plain view. After construction, the public final
 * fields point into the same view tree that getRoot returns.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivityScienceDimensionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout scienceDimAppBar;

  @NonNull
  public final ImageView scienceDimBack;

  @NonNull
  public final Toolbar scienceDimBar;

  @NonNull
  public final ImageView scienceDimBg;

  @NonNull
  public final CollapsingToolbarLayout scienceDimColl;

  @NonNull
  public final TextView scienceDimDes;

  /**
   * Wraps the included divider layout, so its inner views are reached through this nested binding,
   * not through this class.
   */
  @NonNull
  public final ViewDividerLineBinding scienceDimLine;

  @NonNull
  public final TextView scienceDimName;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so no
   * missing-view check covers it.
   */
  @NonNull
  public final CoordinatorLayout scienceDimRoot;

  @NonNull
  public final RecyclerView scienceDimRv;

  @NonNull
  public final TextView scienceDimTitle;

  private ActivityScienceDimensionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout scienceDimAppBar, @NonNull ImageView scienceDimBack,
      @NonNull Toolbar scienceDimBar, @NonNull ImageView scienceDimBg,
      @NonNull CollapsingToolbarLayout scienceDimColl, @NonNull TextView scienceDimDes,
      @NonNull ViewDividerLineBinding scienceDimLine, @NonNull TextView scienceDimName,
      @NonNull CoordinatorLayout scienceDimRoot, @NonNull RecyclerView scienceDimRv,
      @NonNull TextView scienceDimTitle) {
    this.rootView = rootView;
    this.scienceDimAppBar = scienceDimAppBar;
    this.scienceDimBack = scienceDimBack;
    this.scienceDimBar = scienceDimBar;
    this.scienceDimBg = scienceDimBg;
    this.scienceDimColl = scienceDimColl;
    this.scienceDimDes = scienceDimDes;
    this.scienceDimLine = scienceDimLine;
    this.scienceDimName = scienceDimName;
    this.scienceDimRoot = scienceDimRoot;
    this.scienceDimRv = scienceDimRv;
    this.scienceDimTitle = scienceDimTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // add getRoot() to whatever should hold it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params for the root from
    // that parent. Attaching is then done separately with addView. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_science_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceDimensionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // Each lookup below leaves this block at the first null, with id still set to the view that
    // failed; a full pass returns from inside and skips the throw. Example: if scienceDimBack is
    // absent, id stays R.id.scienceDimBack, the later lookups never run, and the exception names
    // that id.
    missingId: {
      id = R.id.scienceDimAppBar;
      AppBarLayout scienceDimAppBar = rootView.findViewById(id);
      if (scienceDimAppBar == null) {
        break missingId;
      }

      id = R.id.scienceDimBack;
      ImageView scienceDimBack = rootView.findViewById(id);
      if (scienceDimBack == null) {
        break missingId;
      }

      id = R.id.scienceDimBar;
      Toolbar scienceDimBar = rootView.findViewById(id);
      if (scienceDimBar == null) {
        break missingId;
      }

      id = R.id.scienceDimBg;
      ImageView scienceDimBg = rootView.findViewById(id);
      if (scienceDimBg == null) {
        break missingId;
      }

      id = R.id.scienceDimColl;
      CollapsingToolbarLayout scienceDimColl = rootView.findViewById(id);
      if (scienceDimColl == null) {
        break missingId;
      }

      id = R.id.scienceDimDes;
      TextView scienceDimDes = rootView.findViewById(id);
      if (scienceDimDes == null) {
        break missingId;
      }

      id = R.id.scienceDimLine;
      // Typed as a plain View because the included layout's root is handed to
      // ViewDividerLineBinding.bind, which finds that layout's own children.
      View scienceDimLine = rootView.findViewById(id);
      if (scienceDimLine == null) {
        break missingId;
      }
      ViewDividerLineBinding binding_scienceDimLine = ViewDividerLineBinding.bind(scienceDimLine);

      id = R.id.scienceDimName;
      TextView scienceDimName = rootView.findViewById(id);
      if (scienceDimName == null) {
        break missingId;
      }

      // The root is itself the scienceDimRoot view, so it is cast instead of searched for. A root
      // that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout scienceDimRoot = (CoordinatorLayout) rootView;

      id = R.id.scienceDimRv;
      RecyclerView scienceDimRv = rootView.findViewById(id);
      if (scienceDimRv == null) {
        break missingId;
      }

      id = R.id.scienceDimTitle;
      TextView scienceDimTitle = rootView.findViewById(id);
      if (scienceDimTitle == null) {
        break missingId;
      }

      // Reached only when all ten id lookups succeed. The same root object fills both rootView and
      // scienceDimRoot.
      return new ActivityScienceDimensionBinding((CoordinatorLayout) rootView, scienceDimAppBar,
          scienceDimBack, scienceDimBar, scienceDimBg, scienceDimColl, scienceDimDes,
          binding_scienceDimLine, scienceDimName, scienceDimRoot, scienceDimRv, scienceDimTitle);
    }
    // Turns the failing numeric id back into its full resource name, so the error message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
