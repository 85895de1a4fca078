/*
 * Gives typed access to the TitleBar, RecyclerView and TextView of the activity_change_service
 * layout. inflate produces the view tree and feeds its root to bind. bind resolves the three IDs
 * in order and either builds the binding around the LinearLayout root or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityChangeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar changeServiceBar;

  @NonNull
  public final RecyclerView changeServiceRv;

  @NonNull
  public final TextView changeServiceTv;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private ActivityChangeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar changeServiceBar, @NonNull RecyclerView changeServiceRv,
      @NonNull TextView changeServiceTv) {
    this.root = rootView;
    this.changeServiceBar = changeServiceBar;
    this.changeServiceRv = changeServiceRv;
    this.changeServiceTv = changeServiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_service, parent, false);
    // Attaching manually keeps the returned view the inflated root. Passing true with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds the failing ID. For example, a
    // missing changeServiceTv leaves id = R.id.changeServiceTv after the first two lookups
    // succeed.
    missingId: {
      id = R.id.changeServiceBar;
      TitleBar changeServiceBar = rootView.findViewById(id);
      if (changeServiceBar == null) {
        break missingId;
      }

      id = R.id.changeServiceRv;
      RecyclerView changeServiceRv = rootView.findViewById(id);
      if (changeServiceRv == null) {
        break missingId;
      }

      id = R.id.changeServiceTv;
      TextView changeServiceTv = rootView.findViewById(id);
      if (changeServiceTv == null) {
        break missingId;
      }

      return new ActivityChangeServiceBinding((LinearLayout) rootView, changeServiceBar,
          changeServiceRv, changeServiceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
