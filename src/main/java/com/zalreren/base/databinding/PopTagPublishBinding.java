/*
 * Holds typed references to the pop_tag_publish layout, a LinearLayout root with four TextViews.
 * This layout has a single noteTv where pop_publish has two note views. Inflation routes through
 * bind, which requires all four children and reports the first one missing.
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

import com.zalreren.base.R;

public final class PopTagPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView articleTv;

  @NonNull
  public final TextView dyTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView questTv;

  private PopTagPublishBinding(@NonNull LinearLayout root, @NonNull TextView articleTv,
      @NonNull TextView dyTv, @NonNull TextView noteTv, @NonNull TextView questTv) {
    this.root = root;
    this.articleTv = articleTv;
    this.dyTv = dyTv;
    this.noteTv = noteTv;
    this.questTv = questTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopTagPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTagPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; addView below attaches it when requested and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pop_tag_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTagPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run articleTv, dyTv, noteTv, questTv, with id reset before each. If
    // articleTv and dyTv are found but noteTv is not, the exception names noteTv.
    missingId: {
      id = R.id.articleTv;
      TextView articleTv = rootView.findViewById(id);
      if (articleTv == null) {
        break missingId;
      }

      id = R.id.dyTv;
      TextView dyTv = rootView.findViewById(id);
      if (dyTv == null) {
        break missingId;
      }

      id = R.id.noteTv;
      TextView noteTv = rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.questTv;
      TextView questTv = rootView.findViewById(id);
      if (questTv == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new PopTagPublishBinding((LinearLayout) rootView, articleTv, dyTv, noteTv, questTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
