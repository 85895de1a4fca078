/*
 * Binds item_topic, a LinearLayout root with seven required children: two image views and five
 * text views. Callers either inflate through the static overloads, which delegate to bind, or call
 * bind on an existing view. Either way the seven lookups run in a fixed order, and the first
 * missing one stops with an exception naming that ID, so a returned binding never holds a null
 * field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView noTopicImage;

  @NonNull
  public final TextView noTopicTitle;

  @NonNull
  public final TextView topicAtt;

  @NonNull
  public final TextView topicFlag;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final TextView topicPerson;

  @NonNull
  public final TextView topicTitle;

  private ItemTopicBinding(@NonNull LinearLayout root, @NonNull ImageView noTopicImage,
      @NonNull TextView noTopicTitle, @NonNull TextView topicAtt, @NonNull TextView topicFlag,
      @NonNull ImageView topicImage, @NonNull TextView topicPerson, @NonNull TextView topicTitle) {
    this.root = root;
    this.noTopicImage = noTopicImage;
    this.noTopicTitle = noTopicTitle;
    this.topicAtt = topicAtt;
    this.topicFlag = topicFlag;
    this.topicImage = topicImage;
    this.topicPerson = topicPerson;
    this.topicTitle = topicTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params suited to
    // that parent. Adding it to the parent is left to the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The field noTopicImage comes from the ID noTopicImg, and topicImage below comes from
      // topicImg. Field and ID names differ, so search by ID when editing the layout.
      id = R.id.noTopicImg;
      // findViewById searches rootView and its descendants. A view with this ID but a different
      // type throws ClassCastException on assignment instead of taking the missing-ID path.
      ImageView noTopicImage = rootView.findViewById(id);
      if (noTopicImage == null) {
        break missingId;
      }

      id = R.id.noTopicTitle;
      TextView noTopicTitle = rootView.findViewById(id);
      if (noTopicTitle == null) {
        break missingId;
      }

      id = R.id.topicAtt;
      TextView topicAtt = rootView.findViewById(id);
      if (topicAtt == null) {
        break missingId;
      }

      id = R.id.topicFlag;
      TextView topicFlag = rootView.findViewById(id);
      if (topicFlag == null) {
        break missingId;
      }

      id = R.id.topicImg;
      ImageView topicImage = rootView.findViewById(id);
      if (topicImage == null) {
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

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all lookups succeed.
      return new ItemTopicBinding((LinearLayout) rootView, noTopicImage, noTopicTitle, topicAtt,
          topicFlag, topicImage, topicPerson, topicTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // layout lacking topicPerson fails after five successful lookups and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
