/*
 * Provides typed access to the dialog_date_choose layout: a CalendarView plus clear, enter and
 * month TextViews under a LinearLayout root. inflate builds the tree, and bind checks each of the
 * four ids before constructing the holder, so every public field is non-null once a binding
 * exists.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.zalreren.base.R;

public final class DialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is the CalendarView imported from com.haibin.calendarview, not
   * android.widget.CalendarView, so its API differs.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView clearView;

  @NonNull
  public final TextView enterView;

  @NonNull
  public final TextView monthView;

  private DialogDateChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView dateChooseCalendar, @NonNull TextView dateChooseClear,
      @NonNull TextView dateChooseEnter, @NonNull TextView dateChooseMonth) {
    this.root = rootView;
    this.calendarView = dateChooseCalendar;
    this.clearView = dateChooseClear;
    this.enterView = dateChooseEnter;
    this.monthView = dateChooseMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the return value is its own root. Attaching happens
    // afterwards only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateChooseBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    // The labeled block lets each failed lookup skip straight to the error path with id still set.
    // Reaching the return means all four views were found.
    missingId: {
      id = R.id.dateChooseCalendar;
      CalendarView dateChooseCalendar = rootView.findViewById(id);
      if (dateChooseCalendar == null) {
        break missingId;
      }

      id = R.id.dateChooseClear;
      TextView dateChooseClear = rootView.findViewById(id);
      if (dateChooseClear == null) {
        break missingId;
      }

      id = R.id.dateChooseEnter;
      TextView dateChooseEnter = rootView.findViewById(id);
      if (dateChooseEnter == null) {
        break missingId;
      }

      id = R.id.dateChooseMonth;
      TextView dateChooseMonth = rootView.findViewById(id);
      if (dateChooseMonth == null) {
        break missingId;
      }

      return new DialogDateChooseBinding((LinearLayout) rootView, dateChooseCalendar,
          dateChooseClear, dateChooseEnter, dateChooseMonth);
    }
    // Resolving the name is deferred until a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
