/*
 * Binds the root LinearLayout of activity_exp and five of its children: a DiscreteScrollView, two
 * RecyclerViews, a NestedScrollView and a TextView. inflate inflates the layout detached, adds it
 * to a parent when asked, and hands the root to bind. bind finds each child by id and builds the
 * binding only if all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityExpBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscreteScrollView expCardRv;

  @NonNull
  public final RecyclerView expEquityRv;

  @NonNull
  public final NestedScrollView expScroll;

  @NonNull
  public final RecyclerView expTaskRv;

  @NonNull
  public final TextView expTaskTitle;

  private ActivityExpBinding(@NonNull LinearLayout rootView,
      @NonNull DiscreteScrollView expCardRv, @NonNull RecyclerView expEquityRv,
      @NonNull NestedScrollView expScroll, @NonNull RecyclerView expTaskRv,
      @NonNull TextView expTaskTitle) {
    this.rootView = rootView;
    this.expCardRv = expCardRv;
    this.expEquityRv = expEquityRv;
    this.expScroll = expScroll;
    this.expTaskRv = expTaskRv;
    this.expTaskTitle = expTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the inflated layout. Attaching then goes
    // through parent.addView, which needs parent non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, with id still set to the id just looked up.
    missingId: {
      id = R.id.expCardRv;
      // If the layout puts a view of another type under this id, the cast throws
      // ClassCastException instead of the missing-view error.
      DiscreteScrollView expCardRv = (DiscreteScrollView) rootView.findViewById(id);
      if (expCardRv == null) {
        break missingId;
      }

      id = R.id.expEquityRv;
      RecyclerView expEquityRv = (RecyclerView) rootView.findViewById(id);
      if (expEquityRv == null) {
        break missingId;
      }

      id = R.id.expScroll;
      NestedScrollView expScroll = (NestedScrollView) rootView.findViewById(id);
      if (expScroll == null) {
        break missingId;
      }

      id = R.id.expTaskRv;
      RecyclerView expTaskRv = (RecyclerView) rootView.findViewById(id);
      if (expTaskRv == null) {
        break missingId;
      }

      id = R.id.expTaskTitle;
      TextView expTaskTitle = (TextView) rootView.findViewById(id);
      if (expTaskTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast requires a LinearLayout root.
      return new ActivityExpBinding((LinearLayout) rootView, expCardRv, expEquityRv, expScroll,
          expTaskRv, expTaskTitle);
    }
    // For instance, when expScroll is absent, id equals R.id.expScroll, the message ends in
    // id/expScroll, and expTaskRv and expTaskTitle are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
