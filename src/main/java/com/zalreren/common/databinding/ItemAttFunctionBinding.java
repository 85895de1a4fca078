/*
 * Gives typed access to a row that holds two expandable text views and a nested attention head
 * binding. inflate loads the layout and passes its root to bind. bind checks the two text views
 * and then the head container, in that order, and wraps the container in the head's own binding. A
 * missing view stops the binding and raises an exception naming its resource id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemAttFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView attentionFunctionComment;

  @NonNull
  public final ExpandableTextView attentionFunctionContent;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  /**
   * Private; instances come only from bind, once all three parts have been resolved.
   */
  private ItemAttFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView attentionFunctionComment,
      @NonNull ExpandableTextView attentionFunctionContent,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead) {
    this.rootView = rootView;
    this.attentionFunctionComment = attentionFunctionComment;
    this.attentionFunctionContent = attentionFunctionContent;
    this.commonAttentionHead = commonAttentionHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_att_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The two text views are checked first, so the nested head bind runs only after both were
    // found.
    missingId: {
      id = R.id.attentionFunctionComment;
      ExpandableTextView attentionFunctionComment = rootView.findViewById(id);
      if (attentionFunctionComment == null) {
        break missingId;
      }

      id = R.id.attentionFunctionContent;
      ExpandableTextView attentionFunctionContent = rootView.findViewById(id);
      if (attentionFunctionContent == null) {
        break missingId;
      }

      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The found container becomes the root for the nested head binding; anything that binding
      // throws is not caught here.
      LayoutAttentionHeadBinding binding_commonAttentionHead = LayoutAttentionHeadBinding.bind(commonAttentionHead);

      return new ItemAttFunctionBinding((LinearLayout) rootView, attentionFunctionComment,
          attentionFunctionContent, binding_commonAttentionHead);
    }
    // Example: with attentionFunctionContent missing, the block breaks at the second check, and
    // the message ends with the resource name for attentionFunctionContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
