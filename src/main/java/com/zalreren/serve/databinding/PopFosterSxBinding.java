/*
 * Binds R.layout.pop_foster_sx to a LinearLayout root and eleven child views, all declared as
 * TextView. The inflate overloads create the tree and call bind, and bind can also be given an
 * existing tree. bind checks the IDs one by one in alphabetical order of their names and throws a
 * NullPointerException naming the first one absent. Only a complete set reaches the private
 * constructor, which stores each reference in a final field.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

/**
 * Binding for pop_foster_sx.
 */
public final class PopFosterSxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageOneTv;

  @NonNull
  public final TextView ageTwoTv;

  @NonNull
  public final TextView ageZeroTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView genderOneTv;

  @NonNull
  public final TextView genderZeroTv;

  @NonNull
  public final TextView hasWindowTv;

  @NonNull
  public final TextView noWindowTv;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final TextView sizeOneTv;

  @NonNull
  public final TextView sizeZeroTv;

  /**
   * All eleven child parameters are TextViews, so the compiler cannot catch a swapped argument;
   * bind passes them in the same alphabetical order as the parameter list.
   */
  private PopFosterSxBinding(@NonNull LinearLayout rootView, @NonNull TextView ageOneTv, @NonNull TextView ageTwoTv, @NonNull TextView ageZeroTv, @NonNull TextView confirmBtn, @NonNull TextView genderOneTv, @NonNull TextView genderZeroTv, @NonNull TextView hasWindowTv, @NonNull TextView noWindowTv, @NonNull TextView resetBtn, @NonNull TextView sizeOneTv, @NonNull TextView sizeZeroTv) {
    this.rootView = rootView;
    this.ageOneTv = ageOneTv;
    this.ageTwoTv = ageTwoTv;
    this.ageZeroTv = ageZeroTv;
    this.confirmBtn = confirmBtn;
    this.genderOneTv = genderOneTv;
    this.genderZeroTv = genderZeroTv;
    this.hasWindowTv = hasWindowTv;
    this.noWindowTv = noWindowTv;
    this.resetBtn = resetBtn;
    this.sizeOneTv = sizeOneTv;
    this.sizeZeroTv = sizeZeroTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFosterSxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, which leaves the root without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFosterSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's own root, which bind casts to LinearLayout; parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.pop_foster_sx, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFosterSxBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // The checks do not follow the field declarations but the alphabetical order of the names. For
    // example, if genderZeroTv and ageTwoTv are both absent, the check for ageTwoTv comes first,
    // so only ageTwoTv is named in the message.
    missingId: {
      id = R.id.ageOneTv;
      // The result is cast to TextView on assignment, so a view of another class under this ID
      // throws ClassCastException rather than breaking out of the block.
      TextView ageOneTv = rootView.findViewById(id);
      if (ageOneTv == null) {
        break missingId;
      }

      id = R.id.ageTwoTv;
      TextView ageTwoTv = rootView.findViewById(id);
      if (ageTwoTv == null) {
        break missingId;
      }

      id = R.id.ageZeroTv;
      TextView ageZeroTv = rootView.findViewById(id);
      if (ageZeroTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.genderOneTv;
      TextView genderOneTv = rootView.findViewById(id);
      if (genderOneTv == null) {
        break missingId;
      }

      id = R.id.genderZeroTv;
      TextView genderZeroTv = rootView.findViewById(id);
      if (genderZeroTv == null) {
        break missingId;
      }

      id = R.id.hasWindowTv;
      TextView hasWindowTv = rootView.findViewById(id);
      if (hasWindowTv == null) {
        break missingId;
      }

      id = R.id.noWindowTv;
      TextView noWindowTv = rootView.findViewById(id);
      if (noWindowTv == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sizeOneTv;
      TextView sizeOneTv = rootView.findViewById(id);
      if (sizeOneTv == null) {
        break missingId;
      }

      id = R.id.sizeZeroTv;
      TextView sizeZeroTv = rootView.findViewById(id);
      if (sizeZeroTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PopFosterSxBinding((LinearLayout) rootView, ageOneTv, ageTwoTv, ageZeroTv, confirmBtn, genderOneTv, genderZeroTv, hasWindowTv, noWindowTv, resetBtn, sizeOneTv, sizeZeroTv);
    }
    // Turns the ID left in id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
