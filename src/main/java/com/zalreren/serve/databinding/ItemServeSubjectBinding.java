/*
 * Binds item_serve_subject, whose LinearLayout root doubles as the commonChooseName field, with a
 * CircleImageView under id iv and a TextView under id name. inflate delegates to bind after
 * inflating detached. bind casts the root first and then looks up the two children, throwing on
 * the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemServeSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root to both fields instead of finding a child
   * by id.
   */
  @NonNull
  public final LinearLayout commonChooseName;

  /**
   * Looked up with R.id.iv. The field, constructor parameter and id all use different names.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView subjectName;

  private ItemServeSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChooseName, @NonNull CircleImageView iv,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.commonChooseName = commonChooseName;
    this.avatarImage = iv;
    this.subjectName = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serve_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeSubjectBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // This cast runs before any lookup. A non-LinearLayout root therefore throws
      // ClassCastException before a missing child could be reported.
      LinearLayout commonChooseName = (LinearLayout) rootView;

      id = R.id.iv;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // If iv was found but this view is missing, id now holds R.id.name, and that name is what
      // the exception reports.
      id = R.id.name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      return new ItemServeSubjectBinding((LinearLayout) rootView, commonChooseName, avatarImage,
          subjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
