/*
 * Binds the dialog_ques_praise layout, a LinearLayout root holding one ViewPager2, to typed
 * fields. Both inflate overloads lead into bind, which either returns a holder of the root and
 * pager or throws, naming the missing id.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.discover.R;

public final class DialogQuesPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewPager2 pager;

  private DialogQuesPraiseBinding(@NonNull LinearLayout root, @NonNull ViewPager2 pager) {
    this.root = root;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQuesPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuesPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes root the layout's own top
    // view rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_ques_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuesPraiseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cvP;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogQuesPraiseBinding((LinearLayout) rootView, pager);
    }
    // Reached only through the break, when the pager was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
