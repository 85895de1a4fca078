/*
 * Connects the activity_location layout to typed references for its three required children.
 * inflate builds the tree from that resource and passes the root to bind, which finds each child
 * by ID and hands them to the private constructor. Fields are final and set only there, and a
 * missing child stops the bind with an exception naming its ID.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locFinish;

  @NonNull
  public final RecyclerView locRv;

  @NonNull
  public final EditText locSearchEdit;

  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView locFinish,
      @NonNull RecyclerView locRv, @NonNull EditText locSearchEdit) {
    this.rootView = rootView;
    this.locFinish = locFinish;
    this.locRv = locRv;
    this.locSearchEdit = locSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies matching layout
    // params, and the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so after a break it names the first child not found; later
    // children are not checked.
    int id;
    missingId: {
      id = R.id.locFinish;
      TextView locFinish = rootView.findViewById(id);
      if (locFinish == null) {
        break missingId;
      }

      id = R.id.locRv;
      RecyclerView locRv = rootView.findViewById(id);
      if (locRv == null) {
        break missingId;
      }

      id = R.id.locSearchEdit;
      EditText locSearchEdit = rootView.findViewById(id);
      if (locSearchEdit == null) {
        break missingId;
      }

      return new ActivityLocationBinding((LinearLayout) rootView, locFinish, locRv,
          locSearchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
