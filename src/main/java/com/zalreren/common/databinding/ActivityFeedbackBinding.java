/*
 * Holds the views of activity_feedback: a TitleBar, three EditTexts, six TextViews including
 * feedbackCommit, and the RecyclerView feedbackRv. The inflate overloads inflate that layout and
 * delegate to bind. bind searches the root for eleven ids in a fixed order and returns a binding
 * only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final and public, so callers read them directly and the references
 * never change after construction.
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

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar feedbackBar;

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

  /**
   * Private so that instances exist only after bind has checked all eleven views. Argument order
   * must match the call in bind, because several TextView and EditText parameters share a type and
   * could be swapped without a compile error.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar feedbackBar, @NonNull TextView feedbackCommit,
      @NonNull EditText feedbackContactEdit, @NonNull EditText feedbackContentEdit,
      @NonNull TextView feedbackImgNum, @NonNull TextView feedbackImgTitle,
      @NonNull TextView feedbackMainTitle, @NonNull RecyclerView feedbackRv,
      @NonNull TextView feedbackTitle1, @NonNull TextView feedbackTitle2,
      @NonNull EditText feedbackTitleEdit) {
    this.rootView = rootView;
    this.feedbackBar = feedbackBar;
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
    // The same instance on every call, and the ancestor of every public field.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so root is the layout's own root when it reaches
    // bind. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the throw can read the id of whichever lookup broke out.
    int id;
    // Checks run in the order the fields are declared. The first absent view stops the search, so
    // later views are never examined.
    missingId: {
      id = R.id.feedbackBar;
      // If a view with this id is not a TitleBar, the cast throws ClassCastException instead of
      // taking the missing-id path.
      TitleBar feedbackBar = (TitleBar) rootView.findViewById(id);
      if (feedbackBar == null) {
        break missingId;
      }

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
      // bind only finds this RecyclerView; nothing in this class sets an adapter or a layout
      // manager on it.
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

      // Reached only after all eleven checks pass. The arguments follow the constructor's
      // parameter order exactly.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackBar, feedbackCommit,
          feedbackContactEdit, feedbackContentEdit, feedbackImgNum, feedbackImgTitle,
          feedbackMainTitle, feedbackRv, feedbackTitle1, feedbackTitle2, feedbackTitleEdit);
    }
    // Example: if feedbackImgNum is missing, the first four lookups succeed and id is
    // R.id.feedbackImgNum. The exception message then ends in id/feedbackImgNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
