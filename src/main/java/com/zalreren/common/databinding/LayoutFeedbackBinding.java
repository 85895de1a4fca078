/*
 * Binds the layout_feedback layout to final fields on one object rooted at a LinearLayout. Its ten
 * required children include three EditText inputs, a RecyclerView and several TextViews. Callers
 * either inflate the layout through one of the two inflate overloads or wrap an already inflated
 * view with bind. Both paths end in bind, which checks every id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class LayoutFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView feedbackCommit;

  @NonNull
  public final EditText feedbackContactEdit;

  @NonNull
  public final EditText feedbackContentEdit;

  @NonNull
  public final TextView feedbackImgNum;

  @NonNull
  public final TextView feedbackImgTitle;

  @NonNull
  public final TextView feedbackMainTitle;

  @NonNull
  public final RecyclerView feedbackRv;

  @NonNull
  public final TextView feedbackTitle1;

  @NonNull
  public final TextView feedbackTitle2;

  @NonNull
  public final EditText feedbackTitleEdit;

  private LayoutFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackCommit,
      @NonNull EditText feedbackContactEdit, @NonNull EditText feedbackContentEdit,
      @NonNull TextView feedbackImgNum, @NonNull TextView feedbackImgTitle,
      @NonNull TextView feedbackMainTitle, @NonNull RecyclerView feedbackRv,
      @NonNull TextView feedbackTitle1, @NonNull TextView feedbackTitle2,
      @NonNull EditText feedbackTitleEdit) {
    this.rootLayout = rootView;
    this.feedbackCommit = feedbackCommit;
    this.feedbackContactEdit = feedbackContactEdit;
    this.feedbackContentEdit = feedbackContentEdit;
    this.feedbackImgNum = feedbackImgNum;
    this.feedbackImgTitle = feedbackImgTitle;
    this.feedbackMainTitle = feedbackMainTitle;
    this.feedbackRv = feedbackRv;
    this.feedbackTitle1 = feedbackTitle1;
    this.feedbackTitle2 = feedbackTitle2;
    this.feedbackTitleEdit = feedbackTitleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, nothing is attached and no container LayoutParams are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects. Attaching happens afterwards and only when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // All ten lookups share one failure path through this label. Because id is set before each
    // search, a break leaves it at the failing id, so with feedbackImgNum absent the error names
    // feedbackImgNum after three successful lookups.
    missingId: {
      id = R.id.feedbackCommit;
      TextView feedbackCommit = (TextView) rootView.findViewById(id);
      if (feedbackCommit == null) {
        break missingId;
      }

      id = R.id.feedbackContactEdit;
      EditText feedbackContactEdit = (EditText) rootView.findViewById(id);
      if (feedbackContactEdit == null) {
        break missingId;
      }

      id = R.id.feedbackContentEdit;
      EditText feedbackContentEdit = (EditText) rootView.findViewById(id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      id = R.id.feedbackImgNum;
      TextView feedbackImgNum = (TextView) rootView.findViewById(id);
      if (feedbackImgNum == null) {
        break missingId;
      }

      id = R.id.feedbackImgTitle;
      TextView feedbackImgTitle = (TextView) rootView.findViewById(id);
      if (feedbackImgTitle == null) {
        break missingId;
      }

      id = R.id.feedbackMainTitle;
      TextView feedbackMainTitle = (TextView) rootView.findViewById(id);
      if (feedbackMainTitle == null) {
        break missingId;
      }

      id = R.id.feedbackRv;
      RecyclerView feedbackRv = (RecyclerView) rootView.findViewById(id);
      if (feedbackRv == null) {
        break missingId;
      }

      id = R.id.feedbackTitle1;
      TextView feedbackTitle1 = (TextView) rootView.findViewById(id);
      if (feedbackTitle1 == null) {
        break missingId;
      }

      id = R.id.feedbackTitle2;
      TextView feedbackTitle2 = (TextView) rootView.findViewById(id);
      if (feedbackTitle2 == null) {
        break missingId;
      }

      id = R.id.feedbackTitleEdit;
      EditText feedbackTitleEdit = (EditText) rootView.findViewById(id);
      if (feedbackTitleEdit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the returned binding is null; the
      // root must itself be a LinearLayout or the cast throws.
      return new LayoutFeedbackBinding((LinearLayout) rootView, feedbackCommit, feedbackContactEdit,
          feedbackContentEdit, feedbackImgNum, feedbackImgTitle, feedbackMainTitle, feedbackRv,
          feedbackTitle1, feedbackTitle2, feedbackTitleEdit);
    }
    // The numeric id is converted through the root's Resources into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
