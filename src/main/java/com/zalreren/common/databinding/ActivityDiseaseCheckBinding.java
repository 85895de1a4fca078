/*
 * Gives typed access to the views of the activity_disease_check layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and delegate to bind, which also
 * works on an existing tree. bind looks up twelve ids in a fixed order and throws at the first one
 * missing, wrapping the divider view in a nested ViewDividerLineBinding. One field, diseaseRoot,
 * is not looked up at all: it is the root itself.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivityDiseaseCheckBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CoordinatorLayout; getRoot and diseaseRoot return this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout diseaseAppBar;

  @NonNull
  public final ImageView diseaseBack;

  @NonNull
  public final Toolbar diseaseBar;

  @NonNull
  public final ImageView diseaseCheckArrow;

  @NonNull
  public final ConstraintLayout diseaseCheckRoot;

  @NonNull
  public final RecyclerView diseaseCheckRv;

  /**
   * A nested binding built from the view with id diseaseLine, not that view itself.
   */
  @NonNull
  public final ViewDividerLineBinding diseaseLine;

  /**
   * Set from the root itself in bind, not found by id, so it always equals the value getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout diseaseRoot;

  @NonNull
  public final CardView diseaseSearchRoot;

  @NonNull
  public final TextView diseaseTitle;

  @NonNull
  public final ImageView diseaseWikiArrow;

  @NonNull
  public final ConstraintLayout diseaseWikiRoot;

  @NonNull
  public final RecyclerView diseaseWikiRv;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after all twelve
   * lookups pass.
   */
  private ActivityDiseaseCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout diseaseAppBar, @NonNull ImageView diseaseBack,
      @NonNull Toolbar diseaseBar, @NonNull ImageView diseaseCheckArrow,
      @NonNull ConstraintLayout diseaseCheckRoot, @NonNull RecyclerView diseaseCheckRv,
      @NonNull ViewDividerLineBinding diseaseLine, @NonNull CoordinatorLayout diseaseRoot,
      @NonNull CardView diseaseSearchRoot, @NonNull TextView diseaseTitle,
      @NonNull ImageView diseaseWikiArrow, @NonNull ConstraintLayout diseaseWikiRoot,
      @NonNull RecyclerView diseaseWikiRv) {
    this.rootView = rootView;
    this.diseaseAppBar = diseaseAppBar;
    this.diseaseBack = diseaseBack;
    this.diseaseBar = diseaseBar;
    this.diseaseCheckArrow = diseaseCheckArrow;
    this.diseaseCheckRoot = diseaseCheckRoot;
    this.diseaseCheckRv = diseaseCheckRv;
    this.diseaseLine = diseaseLine;
    this.diseaseRoot = diseaseRoot;
    this.diseaseSearchRoot = diseaseSearchRoot;
    this.diseaseTitle = diseaseTitle;
    this.diseaseWikiArrow = diseaseWikiArrow;
    this.diseaseWikiRoot = diseaseWikiRoot;
    this.diseaseWikiRv = diseaseWikiRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then passed to
   * parent.addView.
   */
  @NonNull
  public static ActivityDiseaseCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root, which bind needs; a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_disease_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseCheckBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the id that was being searched for.
    int id;
    // A null lookup breaks out of this block to the throwing code below.
    missingId: {
      id = R.id.diseaseAppBar;
      AppBarLayout diseaseAppBar = rootView.findViewById(id);
      if (diseaseAppBar == null) {
        break missingId;
      }

      id = R.id.diseaseBack;
      ImageView diseaseBack = rootView.findViewById(id);
      if (diseaseBack == null) {
        break missingId;
      }

      id = R.id.diseaseBar;
      Toolbar diseaseBar = rootView.findViewById(id);
      if (diseaseBar == null) {
        break missingId;
      }

      id = R.id.diseaseCheckArrow;
      ImageView diseaseCheckArrow = rootView.findViewById(id);
      if (diseaseCheckArrow == null) {
        break missingId;
      }

      id = R.id.diseaseCheckRoot;
      ConstraintLayout diseaseCheckRoot = rootView.findViewById(id);
      if (diseaseCheckRoot == null) {
        break missingId;
      }

      id = R.id.diseaseCheckRv;
      RecyclerView diseaseCheckRv = rootView.findViewById(id);
      if (diseaseCheckRv == null) {
        break missingId;
      }

      id = R.id.diseaseLine;
      // Kept as a plain View because it only feeds the nested binding's bind.
      View diseaseLine = rootView.findViewById(id);
      if (diseaseLine == null) {
        break missingId;
      }
      // Reached only when the divider view exists, so the nested bind never gets null.
      ViewDividerLineBinding binding_diseaseLine = ViewDividerLineBinding.bind(diseaseLine);

      // No lookup and no null check: the layout's root is taken to be the view with this id, so
      // the cast fails if the root is not a CoordinatorLayout.
      CoordinatorLayout diseaseRoot = (CoordinatorLayout) rootView;

      id = R.id.diseaseSearchRoot;
      CardView diseaseSearchRoot = rootView.findViewById(id);
      if (diseaseSearchRoot == null) {
        break missingId;
      }

      id = R.id.diseaseTitle;
      TextView diseaseTitle = rootView.findViewById(id);
      if (diseaseTitle == null) {
        break missingId;
      }

      id = R.id.diseaseWikiArrow;
      ImageView diseaseWikiArrow = rootView.findViewById(id);
      if (diseaseWikiArrow == null) {
        break missingId;
      }

      id = R.id.diseaseWikiRoot;
      ConstraintLayout diseaseWikiRoot = rootView.findViewById(id);
      if (diseaseWikiRoot == null) {
        break missingId;
      }

      id = R.id.diseaseWikiRv;
      RecyclerView diseaseWikiRv = rootView.findViewById(id);
      if (diseaseWikiRv == null) {
        break missingId;
      }

      // The root is cast again for the private field; if the cast at diseaseRoot succeeded, this
      // one does too.
      return new ActivityDiseaseCheckBinding((CoordinatorLayout) rootView, diseaseAppBar,
          diseaseBack, diseaseBar, diseaseCheckArrow, diseaseCheckRoot, diseaseCheckRv,
          binding_diseaseLine, diseaseRoot, diseaseSearchRoot, diseaseTitle, diseaseWikiArrow,
          diseaseWikiRoot, diseaseWikiRv);
    }
    // For example, if diseaseSearchRoot is the first missing view, the seven lookups before it
    // succeed, id holds R.id.diseaseSearchRoot, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
