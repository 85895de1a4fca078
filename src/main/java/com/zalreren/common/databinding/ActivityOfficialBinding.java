/*
 * Binds the title bar and the RecyclerView of the activity_official layout to typed fields.
 * inflate builds the tree and passes its root to bind, which checks both IDs in order and throws
 * with the first missing one.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar officialBar;

  @NonNull
  public final RecyclerView officialRv;

  private ActivityOfficialBinding(@NonNull LinearLayout rootView, @NonNull TitleBar officialBar,
      @NonNull RecyclerView officialRv) {
    this.rootView = rootView;
    this.officialBar = officialBar;
    this.officialRv = officialRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root comes back for bind; parent only
    // supplies layout params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block; id still holds the ID that failed.
    missingId: {
      id = R.id.officialBar;
      TitleBar officialBar = rootView.findViewById(id);
      if (officialBar == null) {
        break missingId;
      }

      id = R.id.officialRv;
      RecyclerView officialRv = rootView.findViewById(id);
      if (officialRv == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityOfficialBinding((LinearLayout) rootView, officialBar, officialRv);
    }
    // Example: if officialRv is absent, id holds its ID and the message shows its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
