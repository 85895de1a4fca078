/*
 * Binds the activity_preview layout. The inflate methods inflate it and call bind, which finds six
 * required views under the root by id, in declaration order. If any is absent, bind throws a
 * NullPointerException naming the first such id. Otherwise it casts the root to ConstraintLayout
 * and stores the views in final fields through the private constructor.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar previewBar;

  @NonNull
  public final LinearLayout previewBot;

  @NonNull
  public final TextView previewEdit;

  @NonNull
  public final TextView previewFinish;

  @NonNull
  public final RecyclerView previewRv;

  /**
   * Found by id like the rest; a view of another type under this id throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final ViewPager2 previewVp;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar previewBar, @NonNull LinearLayout previewBot, @NonNull TextView previewEdit,
      @NonNull TextView previewFinish, @NonNull RecyclerView previewRv,
      @NonNull ViewPager2 previewVp) {
    this.rootView = rootView;
    this.previewBar = previewBar;
    this.previewBot = previewBot;
    this.previewEdit = previewEdit;
    this.previewFinish = previewFinish;
    this.previewRv = previewRv;
    this.previewVp = previewVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout parameters are not built from any parent.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view so bind receives it; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With previewBar present but previewBot missing, id holds R.id.previewBot at the break, and
      // that name appears in the message.
      id = R.id.previewBar;
      TitleBar previewBar = rootView.findViewById(id);
      if (previewBar == null) {
        break missingId;
      }

      id = R.id.previewBot;
      LinearLayout previewBot = rootView.findViewById(id);
      if (previewBot == null) {
        break missingId;
      }

      id = R.id.previewEdit;
      TextView previewEdit = rootView.findViewById(id);
      if (previewEdit == null) {
        break missingId;
      }

      id = R.id.previewFinish;
      TextView previewFinish = rootView.findViewById(id);
      if (previewFinish == null) {
        break missingId;
      }

      id = R.id.previewRv;
      RecyclerView previewRv = rootView.findViewById(id);
      if (previewRv == null) {
        break missingId;
      }

      id = R.id.previewVp;
      ViewPager2 previewVp = rootView.findViewById(id);
      if (previewVp == null) {
        break missingId;
      }

      // previewEdit and previewFinish are both TextView, so exchanging them compiles but crosses
      // the fields; the root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, previewBar, previewBot,
          previewEdit, previewFinish, previewRv, previewVp);
    }
    // The message names only the first missing id, formatted by getResourceName as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
