/*
 * Binds item_topic_type: a LinearLayout root with one required text view, with the root also
 * exposed as topicChooseTypeRoot. inflate creates the tree and delegates to bind. In bind, the
 * single lookup is the only step that can raise the missing-view exception.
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

public final class ItemTopicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView topicChooseTypeName;

  @NonNull
  public final LinearLayout topicChooseTypeRoot;

  private ItemTopicTypeBinding(@NonNull LinearLayout root, @NonNull TextView topicChooseTypeName,
      @NonNull LinearLayout topicChooseTypeRoot) {
    this.root = root;
    this.topicChooseTypeName = topicChooseTypeName;
    this.topicChooseTypeRoot = topicChooseTypeRoot;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; attaching is done below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // This is the one lookup that can break. If neither rootView nor any descendant has this ID,
      // the block is left and the error below names it.
      id = R.id.topicChooseTypeName;
      TextView topicChooseTypeName = rootView.findViewById(id);
      if (topicChooseTypeName == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is the topicChooseTypeRoot field, so it and
      // getRoot() return the same LinearLayout.
      LinearLayout topicChooseTypeRoot = (LinearLayout) rootView;

      return new ItemTopicTypeBinding((LinearLayout) rootView, topicChooseTypeName,
          topicChooseTypeRoot);
    }
    // id can only hold topicChooseTypeName's ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
