/*
 * Gives typed, direct access to the seven views of the activity_health_history layout, whose root
 * is a LinearLayout. The inflate overloads create the layout and pass its top view to bind. bind
 * looks up each child by id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id. Fields are set once and never change.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityHealthHistoryBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; distinct from the public root field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView petRv;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Looked up by the healthRoot id, so it is the root view only if the root itself carries that
   * id; otherwise it is a descendant.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView test;

  @NonNull
  public final LinearLayout testRoot;

  private ActivityHealthHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView petRv, @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout root,
      @NonNull RecyclerView rv, @NonNull TextView test, @NonNull LinearLayout testRoot) {
    this.rootView = rootView;
    this.back = back;
    this.petRv = petRv;
    this.refresh = refresh;
    this.root = root;
    this.rv = rv;
    this.test = test;
    this.testRoot = testRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_health_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message below.
    int id;
    missingId: {
      // Views are checked in this order, and a miss breaks out at once, so only the first missing
      // id is reported.
      id = R.id.healthBack;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.healthPetRv;
      RecyclerView petRv = (RecyclerView) rootView.findViewById(id);
      if (petRv == null) {
        break missingId;
      }

      id = R.id.healthRefresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.healthRoot;
      LinearLayout root = (LinearLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.healthRv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.healthTest;
      TextView test = (TextView) rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.healthTestRoot;
      LinearLayout testRoot = (LinearLayout) rootView.findViewById(id);
      if (testRoot == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityHealthHistoryBinding((LinearLayout) rootView, back, petRv, refresh, root,
          rv, test, testRoot);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
