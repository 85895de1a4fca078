/*
 * Binds the dialog_ques_comment layout to four view fields and a LinearLayout root. Both inflate
 * methods inflate the layout and hand its root to bind, which looks up cancel, cancelReasonEdit,
 * save and titleTv in that order and builds the object only when all four are found.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class DialogQuesCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText cancelReasonEdit;

  @NonNull
  public final TextView save;

  @NonNull
  public final ExpandableTextView titleTv;

  /**
   * Private, so instances come only from bind. cancel and save are both TextView, so swapping them
   * in the call would still compile.
   */
  private DialogQuesCommentBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
      @NonNull EditText cancelReasonEdit, @NonNull TextView save,
      @NonNull ExpandableTextView titleTv) {
    this.root = root;
    this.cancel = cancel;
    this.cancelReasonEdit = cancelReasonEdit;
    this.save = save;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQuesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it.
    // Attaching is done below, so that bind receives the root rather than parent.
    View root = inflater.inflate(R.layout.dialog_ques_comment, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuesCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelReasonEdit;
      EditText cancelReasonEdit = rootView.findViewById(id);
      if (cancelReasonEdit == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.titleTv;
      ExpandableTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new DialogQuesCommentBinding((LinearLayout) rootView, cancel, cancelReasonEdit, save,
          titleTv);
    }
    // Reached only through break, with id holding the first id that was not found. Any ids after
    // it were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
