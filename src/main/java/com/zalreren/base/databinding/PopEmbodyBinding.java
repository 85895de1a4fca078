/*
 * Binds the pop_embody layout, a LinearLayout root holding a MaxRecyclerView. bind needs only that
 * one child by id; the embodyLl field is not looked up but taken from the root view itself.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;
import com.zalreren.pethelper.view.MaxRecyclerView;

public final class PopEmbodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout embodyLl;

  @NonNull
  public final MaxRecyclerView embodyRv;

  private PopEmbodyBinding(@NonNull LinearLayout root, @NonNull LinearLayout embodyLl,
      @NonNull MaxRecyclerView embodyRv) {
    this.root = root;
    this.embodyLl = embodyLl;
    this.embodyRv = embodyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopEmbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below attaches when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_embody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEmbodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // embodyLl is the root view cast to LinearLayout, so it and the root field end up holding
      // the same object, and a root of another type throws ClassCastException here before any
      // lookup.
      LinearLayout embodyLl = (LinearLayout) rootView;
      id = R.id.embodyRv;
      // This is the only lookup, so a break always reports the embodyRv id.
      MaxRecyclerView embodyRv = rootView.findViewById(id);
      if (embodyRv == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as embodyLl.
      return new PopEmbodyBinding((LinearLayout) rootView, embodyLl, embodyRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
