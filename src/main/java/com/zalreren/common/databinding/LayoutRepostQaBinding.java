/*
 * Holds typed references to the views of the layout_repost_qa layout, so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout unattached, adds it
 * to the parent if asked, and hands the root to bind. bind finds each required child by id and
 * builds a holder whose fields never change. bind throws NullPointerException naming the first id
 * it cannot find, and the root itself must be a LinearLayout or the cast fails.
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
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class LayoutRepostQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView repostQaName;

  @NonNull
  public final LinearLayout repostQaRealRoot;

  @NonNull
  public final ExpandableTextView repostQaRealTitle;

  private LayoutRepostQaBinding(@NonNull LinearLayout rootView, @NonNull TextView repostQaName,
      @NonNull LinearLayout repostQaRealRoot, @NonNull ExpandableTextView repostQaRealTitle) {
    this.rootView = rootView;
    this.repostQaName = repostQaName;
    this.repostQaRealRoot = repostQaRealRoot;
    this.repostQaRealTitle = repostQaRealTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepostQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepostQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when a parent is given, so the parent only supplies layout params
    // and the returned view is the layout's own root. When attachToParent is true the parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_repost_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepostQaBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id in "id".
    int id;
    missingId: {
      id = R.id.repostQaName;
      TextView repostQaName = rootView.findViewById(id);
      if (repostQaName == null) {
        break missingId;
      }

      // The root view itself serves as repostQaRealRoot, so no lookup is done here. A root that is
      // not a LinearLayout throws ClassCastException at this cast.
      LinearLayout repostQaRealRoot = (LinearLayout) rootView;

      id = R.id.repostQaRealTitle;
      ExpandableTextView repostQaRealTitle = rootView.findViewById(id);
      if (repostQaRealTitle == null) {
        break missingId;
      }

      return new LayoutRepostQaBinding((LinearLayout) rootView, repostQaName, repostQaRealRoot,
          repostQaRealTitle);
    }
    // getResourceName turns the saved id back into its resource name for the message. For example,
    // a layout lacking repostQaRealTitle reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
