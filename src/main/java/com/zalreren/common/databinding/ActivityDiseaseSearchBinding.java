/*
 * Wraps the activity_disease_search layout: a root LinearLayout holding ten typed views, including
 * two RecyclerViews, a Toolbar, a SmartRefreshLayout and an EditText. Callers reach it through
 * inflate or bind. inflate builds the view tree and passes its root to bind, which resolves each
 * id in turn and builds the binding only if all ten are present. The fields are final and set once
 * in the private constructor, so they keep pointing at the same views for the binding's life. A
 * missing view raises NullPointerException naming that id instead of leaving a null field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityDiseaseSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root must be
   * one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diseaseSearchArrow;

  @NonNull
  public final ImageView diseaseSearchBack;

  @NonNull
  public final Toolbar diseaseSearchBar;

  @NonNull
  public final RecyclerView diseaseSearchContentRv;

  @NonNull
  public final LinearLayout diseaseSearchDiseaseRoot;

  @NonNull
  public final RecyclerView diseaseSearchDiseaseRv;

  @NonNull
  public final TextView diseaseSearchMore;

  @NonNull
  public final SmartRefreshLayout diseaseSearchRefresh;

  /**
   * This ConstraintLayout cannot be the root, which bind requires to be a LinearLayout. It is
   * therefore a descendant and needs its own lookup and null check.
   */
  @NonNull
  public final ConstraintLayout diseaseSearchRoot;

  /**
   * The view under this id must be an EditText, because findViewById's result is cast to the type
   * of the variable it is assigned to. The lookup is scoped to this layout's root, so the same id
   * in other layouts does not clash.
   */
  @NonNull
  public final EditText searchEdit;

  private ActivityDiseaseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diseaseSearchArrow, @NonNull ImageView diseaseSearchBack,
      @NonNull Toolbar diseaseSearchBar, @NonNull RecyclerView diseaseSearchContentRv,
      @NonNull LinearLayout diseaseSearchDiseaseRoot,
      @NonNull RecyclerView diseaseSearchDiseaseRv, @NonNull TextView diseaseSearchMore,
      @NonNull SmartRefreshLayout diseaseSearchRefresh,
      @NonNull ConstraintLayout diseaseSearchRoot, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.diseaseSearchArrow = diseaseSearchArrow;
    this.diseaseSearchBack = diseaseSearchBack;
    this.diseaseSearchBar = diseaseSearchBar;
    this.diseaseSearchContentRv = diseaseSearchContentRv;
    this.diseaseSearchDiseaseRoot = diseaseSearchDiseaseRoot;
    this.diseaseSearchDiseaseRv = diseaseSearchDiseaseRv;
    this.diseaseSearchMore = diseaseSearchMore;
    this.diseaseSearchRefresh = diseaseSearchRefresh;
    this.diseaseSearchRoot = diseaseSearchRoot;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching happens
    // only when attachToParent is true, and then parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_disease_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order. If both diseaseSearchMore and searchEdit are absent, id still
    // holds diseaseSearchMore when the block is left, so only that name reaches the message.
    missingId: {
      id = R.id.diseaseSearchArrow;
      ImageView diseaseSearchArrow = rootView.findViewById(id);
      if (diseaseSearchArrow == null) {
        break missingId;
      }

      id = R.id.diseaseSearchBack;
      ImageView diseaseSearchBack = rootView.findViewById(id);
      if (diseaseSearchBack == null) {
        break missingId;
      }

      id = R.id.diseaseSearchBar;
      Toolbar diseaseSearchBar = rootView.findViewById(id);
      if (diseaseSearchBar == null) {
        break missingId;
      }

      id = R.id.diseaseSearchContentRv;
      RecyclerView diseaseSearchContentRv = rootView.findViewById(id);
      if (diseaseSearchContentRv == null) {
        break missingId;
      }

      id = R.id.diseaseSearchDiseaseRoot;
      LinearLayout diseaseSearchDiseaseRoot = rootView.findViewById(id);
      if (diseaseSearchDiseaseRoot == null) {
        break missingId;
      }

      id = R.id.diseaseSearchDiseaseRv;
      RecyclerView diseaseSearchDiseaseRv = rootView.findViewById(id);
      if (diseaseSearchDiseaseRv == null) {
        break missingId;
      }

      id = R.id.diseaseSearchMore;
      TextView diseaseSearchMore = rootView.findViewById(id);
      if (diseaseSearchMore == null) {
        break missingId;
      }

      id = R.id.diseaseSearchRefresh;
      SmartRefreshLayout diseaseSearchRefresh = rootView.findViewById(id);
      if (diseaseSearchRefresh == null) {
        break missingId;
      }

      id = R.id.diseaseSearchRoot;
      ConstraintLayout diseaseSearchRoot = rootView.findViewById(id);
      if (diseaseSearchRoot == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new ActivityDiseaseSearchBinding((LinearLayout) rootView, diseaseSearchArrow,
          diseaseSearchBack, diseaseSearchBar, diseaseSearchContentRv, diseaseSearchDiseaseRoot,
          diseaseSearchDiseaseRv, diseaseSearchMore, diseaseSearchRefresh, diseaseSearchRoot,
          searchEdit);
    }
    // The id here is always the one whose lookup just failed, because each step assigns id before
    // calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
