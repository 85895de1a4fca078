/*
 * Binds item_topic_choose: a LinearLayout root with two required text views, where the root itself
 * is also exposed as topicChooseRoot. inflate creates the tree and delegates to bind. bind checks
 * the two children in order and throws, naming the first absent one.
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

public final class ItemTopicChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView topicChooseName;

  @NonNull
  public final LinearLayout topicChooseRoot;

  @NonNull
  public final TextView topicPartNumber;

  private ItemTopicChooseBinding(@NonNull LinearLayout root, @NonNull TextView topicChooseName,
      @NonNull LinearLayout topicChooseRoot, @NonNull TextView topicPartNumber) {
    this.root = root;
    this.topicChooseName = topicChooseName;
    this.topicChooseRoot = topicChooseRoot;
    this.topicPartNumber = topicPartNumber;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_choose, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicChooseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.topicChooseName;
      TextView topicChooseName = rootView.findViewById(id);
      if (topicChooseName == null) {
        break missingId;
      }

      // The root doubles as topicChooseRoot, so this step does no lookup and cannot fail.
      // getRoot() and topicChooseRoot return the same object.
      LinearLayout topicChooseRoot = (LinearLayout) rootView;

      // Only two IDs can ever be reported missing: topicChooseName and topicPartNumber.
      id = R.id.topicPartNumber;
      TextView topicPartNumber = rootView.findViewById(id);
      if (topicPartNumber == null) {
        break missingId;
      }

      return new ItemTopicChooseBinding((LinearLayout) rootView, topicChooseName, topicChooseRoot,
          topicPartNumber);
    }
    // If topicChooseName is found but topicPartNumber is not, id still holds topicPartNumber's ID,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
