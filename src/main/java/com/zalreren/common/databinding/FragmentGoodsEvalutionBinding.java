/*
 * Exposes the one RecyclerView, evaluationRv, of the fragment_goods_evalution layout under a
 * ConsecutiveScrollerLayout root. Both inflate overloads inflate the tree and hand it to bind,
 * which looks the list up by id and builds the binding, or throws if the list is absent. bind also
 * accepts a root inflated by other code that carries the same id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.common.R;

public final class FragmentGoodsEvalutionBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout root;

  @NonNull
  public final RecyclerView evaluationRv;

  private FragmentGoodsEvalutionBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView evaluationRv) {
    this.root = rootView;
    this.evaluationRv = evaluationRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGoodsEvalutionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout params from the XML are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsEvalutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the layout params, and attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_goods_evalution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsEvalutionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.evaluationRv;
      RecyclerView evaluationRv = rootView.findViewById(id);
      if (evaluationRv == null) {
        break missingId;
      }

      // Binding a root that is not a ConsecutiveScrollerLayout throws a ClassCastException here.
      return new FragmentGoodsEvalutionBinding((ConsecutiveScrollerLayout) rootView, evaluationRv);
    }
    // Reached only when evaluationRv is missing, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
