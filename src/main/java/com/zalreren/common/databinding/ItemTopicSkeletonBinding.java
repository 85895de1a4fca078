/*
 * Binds item_topic_skeleton, a LinearLayout root with four required text views, into a holder
 * whose fields are final and non-null once built. Both inflate overloads end in bind. bind runs
 * four findViewById lookups in a fixed order, leaves the labeled block on the first null, and
 * turns that ID into an exception message.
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

public final class ItemTopicSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView topicAtt;

  @NonNull
  public final TextView topicIntro;

  @NonNull
  public final TextView topicPerson;

  @NonNull
  public final TextView topicTitle;

  private ItemTopicSkeletonBinding(@NonNull LinearLayout root, @NonNull TextView topicAtt,
      @NonNull TextView topicIntro, @NonNull TextView topicPerson, @NonNull TextView topicTitle) {
    this.root = root;
    this.topicAtt = topicAtt;
    this.topicIntro = topicIntro;
    this.topicPerson = topicPerson;
    this.topicTitle = topicTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView. With false, parent may be null,
    // and the root then gets no layout params from a parent.
    View root = inflater.inflate(R.layout.item_topic_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSkeletonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.topicAtt;
      // The lookup order decides which ID is reported when several are missing. With topicAtt and
      // topicTitle both absent, only topicAtt is named.
      TextView topicAtt = rootView.findViewById(id);
      if (topicAtt == null) {
        break missingId;
      }

      id = R.id.topicIntro;
      TextView topicIntro = rootView.findViewById(id);
      if (topicIntro == null) {
        break missingId;
      }

      id = R.id.topicPerson;
      TextView topicPerson = rootView.findViewById(id);
      if (topicPerson == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new ItemTopicSkeletonBinding((LinearLayout) rootView, topicAtt, topicIntro,
          topicPerson, topicTitle);
    }
    // Resolves the failing integer ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
