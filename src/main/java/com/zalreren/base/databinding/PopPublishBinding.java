/*
 * Holds typed references to the pop_publish layout: a LinearLayout root and five TextViews. The
 * inflate overloads inflate and optionally attach the root, then bind finds the five children by
 * id in a fixed order and throws on the first that is absent.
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

public final class PopPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView articleTv;

  @NonNull
  public final TextView dyTv;

  @NonNull
  public final TextView noteExpTv;

  @NonNull
  public final TextView noteRecTv;

  @NonNull
  public final TextView questTv;

  private PopPublishBinding(@NonNull LinearLayout root, @NonNull TextView articleTv,
      @NonNull TextView dyTv, @NonNull TextView noteExpTv, @NonNull TextView noteRecTv,
      @NonNull TextView questTv) {
    this.root = root;
    this.articleTv = articleTv;
    this.dyTv = dyTv;
    this.noteExpTv = noteExpTv;
    this.noteRecTv = noteRecTv;
    this.questTv = questTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that attaching stays with the addView call below; asking for
    // attachment without a parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.pop_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go articleTv, dyTv, noteExpTv, noteRecTv, questTv. On a break, id still holds the id
    // of the view that came back null; for example, a missing noteRecTv after three hits reports
    // noteRecTv, and questTv is never searched.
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

      id = R.id.noteExpTv;
      TextView noteExpTv = rootView.findViewById(id);
      if (noteExpTv == null) {
        break missingId;
      }

      id = R.id.noteRecTv;
      TextView noteRecTv = rootView.findViewById(id);
      if (noteRecTv == null) {
        break missingId;
      }

      id = R.id.questTv;
      TextView questTv = rootView.findViewById(id);
      if (questTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopPublishBinding((LinearLayout) rootView, articleTv, dyTv, noteExpTv, noteRecTv,
          questTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
