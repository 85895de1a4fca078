/*
 * Binds the password-change layout's title bar, two EditText fields and confirm Button to final
 * fields. inflate creates the tree, and bind fills the fields by id lookup, checking the button,
 * the two text fields and the toolbar in that order. The constructor runs only when all four
 * exist. A missing child ends in a NullPointerException that names it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText confirmPassEt;

  @NonNull
  public final EditText inputPassEt;

  @NonNull
  public final TitleBar toolbar;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull EditText confirmPassEt, @NonNull EditText inputPassEt, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.confirmPassEt = confirmPassEt;
    this.inputPassEt = inputPassEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root that bind must wrap. The manual addView below
    // attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmPassEt;
      EditText confirmPassEt = rootView.findViewById(id);
      if (confirmPassEt == null) {
        break missingId;
      }

      id = R.id.inputPassEt;
      EditText inputPassEt = rootView.findViewById(id);
      if (inputPassEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, confirmBtn, confirmPassEt,
          inputPassEt, toolbar);
    }
    // id is whichever lookup failed. For example, if confirmBtn and confirmPassEt resolve but
    // inputPassEt does not, getResourceName returns that id's full name and toolbar is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
