/*
 * Binds fragment_mine_normal, a ConsecutiveScrollerLayout root holding one required RecyclerView.
 * The inflate overloads build the tree and defer to bind, which returns a complete binding or
 * throws naming the missing id.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.information.R;

public final class FragmentMineNormalBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView mineNormalRv;

  private FragmentMineNormalBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView mineNormalRv) {
    this.rootView = rootView;
    this.mineNormalRv = mineNormalRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own root; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_mine_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.mineNormalRv;
      RecyclerView mineNormalRv = rootView.findViewById(id);
      if (mineNormalRv == null) {
        break missingId;
      }

      return new FragmentMineNormalBinding((ConsecutiveScrollerLayout) rootView, mineNormalRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
