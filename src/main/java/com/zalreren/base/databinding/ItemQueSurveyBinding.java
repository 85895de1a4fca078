/*
 * Binds the item_que_survey layout and exposes its LinearLayout root plus two TextViews and a
 * RadioGroup as non-null fields. Construction goes only through bind, reached either directly with
 * an existing view or through inflate. bind refuses to build the holder unless every required
 * child is present.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemQueSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView title;

  private ItemQueSurveyBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
      @NonNull RadioGroup rg, @NonNull TextView title) {
    this.rootView = rootView;
    this.number = number;
    this.rg = rg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated root, not the parent, as the returned
    // view, which is what bind expects. Attaching is done afterwards by addView, which would throw
    // if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.item_que_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three IDs are checked in the order number, rg, title; a failure at any step leaves id
      // pointing at that child for the error below.
      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }
      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      return new ItemQueSurveyBinding((LinearLayout) rootView, number, rg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
