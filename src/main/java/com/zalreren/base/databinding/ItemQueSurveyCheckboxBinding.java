/*
 * Binds the item_que_survey_checkbox layout, giving typed access to its LinearLayout root, a
 * CheckBox and a TextView. inflate turns the layout into views and forwards the root to bind. bind
 * finds both children by ID and, rather than return a partial holder, throws a
 * NullPointerException naming the first missing one.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemQueSurveyCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView content;

  private ItemQueSurveyCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView content) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueSurveyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueSurveyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root, not the parent, as the return value, so bind
    // receives the layout's own root. Attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.item_que_survey_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueSurveyCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The root cast succeeds only if the layout's top element is a LinearLayout.
      return new ItemQueSurveyCheckboxBinding((LinearLayout) rootView, checkbox, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
