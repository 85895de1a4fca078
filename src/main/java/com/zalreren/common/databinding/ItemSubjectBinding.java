/*
 * Binds the item_subject layout: a LinearLayout root holding a CircleImageView and a TextView.
 * inflate produces the tree and calls bind. bind finds subjectIv and then subjectName by id, and
 * constructs the holder only when both exist.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView subjectIv;

  @NonNull
  public final TextView subjectName;

  private ItemSubjectBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView subjectIv,
      @NonNull TextView subjectName) {
    this.root = rootView;
    this.subjectIv = subjectIv;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional addView afterward requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subjectIv;
      CircleImageView subjectIv = rootView.findViewById(id);
      if (subjectIv == null) {
        break missingId;
      }

      // Searched only once subjectIv was found. If subjectName is missing, id is left at
      // R.id.subjectName and the exception names it; a missing subjectIv stops the block one step
      // earlier.
      id = R.id.subjectName;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      return new ItemSubjectBinding((LinearLayout) rootView, subjectIv, subjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
