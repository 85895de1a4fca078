/*
 * Wraps the inflated activity_mine_praise layout so callers reach its refresh layout, recycler
 * view and title bar as typed fields. Both inflate overloads end in bind, which looks up the three
 * children by ID in a fixed order. It builds the binding only when all three are found, and
 * otherwise throws naming the first absent ID.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class ActivityMinePraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMinePraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout minePraiseRefresh, @NonNull RecyclerView minePraiseRv,
      @NonNull TitleBar minePraiseToolBar) {
    this.root = rootView;
    this.refreshLayout = minePraiseRefresh;
    this.recyclerView = minePraiseRv;
    this.titleBar = minePraiseToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMinePraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it, and attaching is left to the flag
    // so both paths reach bind with the same root.
    View root = inflater.inflate(R.layout.activity_mine_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePraiseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor; for example, if
    // the RecyclerView is absent, id still holds minePraiseRv when the break falls through to the
    // throw.
    missingId: {
      id = R.id.minePraiseRefresh;
      SmartRefreshLayout minePraiseRefresh = rootView.findViewById(id);
      if (minePraiseRefresh == null) {
        break missingId;
      }

      id = R.id.minePraiseRv;
      RecyclerView minePraiseRv = rootView.findViewById(id);
      if (minePraiseRv == null) {
        break missingId;
      }

      id = R.id.minePraiseToolBar;
      TitleBar minePraiseToolBar = rootView.findViewById(id);
      if (minePraiseToolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type fails
      // here with ClassCastException.
      return new ActivityMinePraiseBinding((ConstraintLayout) rootView, minePraiseRefresh,
          minePraiseRv, minePraiseToolBar);
    }
    // Turns the numeric ID into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
