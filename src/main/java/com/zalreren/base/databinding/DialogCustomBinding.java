/*
 * Wraps the dialog_custom layout, an EditText and two notice TextViews under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves edit, notice1 and notice2 in that order and
 * throws at the first one missing.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText editView;

  /**
   * noticeOneView and noticeTwoView map to ids notice1 and notice2 respectively; keep that pairing
   * when renaming ids in the layout.
   */
  @NonNull
  public final TextView noticeOneView;

  @NonNull
  public final TextView noticeTwoView;

  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull TextView notice1, @NonNull TextView notice2) {
    this.root = rootView;
    this.editView = edit;
    this.noticeOneView = notice1;
    this.noticeTwoView = notice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent. The
    // single-argument overload passes null, so the root gets none and is not attached.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.notice1;
      TextView notice1 = rootView.findViewById(id);
      if (notice1 == null) {
        break missingId;
      }

      id = R.id.notice2;
      TextView notice2 = rootView.findViewById(id);
      if (notice2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogCustomBinding((LinearLayout) rootView, edit, notice1, notice2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
