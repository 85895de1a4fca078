/*
 * Binds the insert post item. It has the same four included post sections as the article item,
 * plus an arrow image, a RecyclerViewForViewpager2, a type name and a ConstraintLayout for the
 * type row. inflate always funnels into bind, which resolves the sections through their own bind
 * methods and then the four direct views, all in a fixed order. The first id not found stops the
 * process and is named in a NullPointerException. getRoot returns the inflated LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.RecyclerViewForViewpager2;

public final class ItemPostInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPostEmbodyBinding commonPostEmbody;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostHeadBinding commonPostHead;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  @NonNull
  public final ImageView postInsertArrow1;

  @NonNull
  public final RecyclerViewForViewpager2 postInsertRv;

  @NonNull
  public final TextView postInsertTypeName;

  /**
   * Typed as a ConstraintLayout child of the root, unlike the root, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout postInsertTypeRoot;

  private ItemPostInsertBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostEmbodyBinding commonPostEmbody,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutPostTopicBinding commonPostTopic, @NonNull ImageView postInsertArrow1,
      @NonNull RecyclerViewForViewpager2 postInsertRv, @NonNull TextView postInsertTypeName,
      @NonNull ConstraintLayout postInsertTypeRoot) {
    this.rootView = rootView;
    this.commonPostEmbody = commonPostEmbody;
    this.commonPostFoot = commonPostFoot;
    this.commonPostHead = commonPostHead;
    this.commonPostTopic = commonPostTopic;
    this.postInsertArrow1 = postInsertArrow1;
    this.postInsertRv = postInsertRv;
    this.postInsertTypeName = postInsertTypeName;
    this.postInsertTypeRoot = postInsertTypeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent while root stays detached. The attach step below throws
    // if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostInsertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id on the failing lookup. If all four sections bind but postInsertRv is
    // absent, the message names postInsertRv and never checks postInsertTypeName.
    missingId: {
      id = R.id.commonPostEmbody;
      View commonPostEmbody = rootView.findViewById(id);
      if (commonPostEmbody == null) {
        break missingId;
      }
      // The included view is wrapped by LayoutPostEmbodyBinding.bind, and the returned binding,
      // not the view, becomes the field.
      LayoutPostEmbodyBinding binding_commonPostEmbody = LayoutPostEmbodyBinding.bind(commonPostEmbody);

      id = R.id.commonPostFoot;
      View commonPostFoot = rootView.findViewById(id);
      if (commonPostFoot == null) {
        break missingId;
      }
      LayoutPostFootBinding binding_commonPostFoot = LayoutPostFootBinding.bind(commonPostFoot);

      id = R.id.commonPostHead;
      View commonPostHead = rootView.findViewById(id);
      if (commonPostHead == null) {
        break missingId;
      }
      LayoutPostHeadBinding binding_commonPostHead = LayoutPostHeadBinding.bind(commonPostHead);

      id = R.id.commonPostTopic;
      View commonPostTopic = rootView.findViewById(id);
      if (commonPostTopic == null) {
        break missingId;
      }
      LayoutPostTopicBinding binding_commonPostTopic = LayoutPostTopicBinding.bind(commonPostTopic);

      id = R.id.postInsertArrow1;
      ImageView postInsertArrow1 = rootView.findViewById(id);
      if (postInsertArrow1 == null) {
        break missingId;
      }

      id = R.id.postInsertRv;
      // The found view is cast to RecyclerViewForViewpager2 on assignment. A plain RecyclerView
      // under this id throws ClassCastException, not the missing-view exception.
      RecyclerViewForViewpager2 postInsertRv = rootView.findViewById(id);
      if (postInsertRv == null) {
        break missingId;
      }

      id = R.id.postInsertTypeName;
      TextView postInsertTypeName = rootView.findViewById(id);
      if (postInsertTypeName == null) {
        break missingId;
      }

      id = R.id.postInsertTypeRoot;
      ConstraintLayout postInsertTypeRoot = rootView.findViewById(id);
      if (postInsertTypeRoot == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup has passed.
      return new ItemPostInsertBinding((LinearLayout) rootView, binding_commonPostEmbody,
          binding_commonPostFoot, binding_commonPostHead, binding_commonPostTopic, postInsertArrow1,
          postInsertRv, postInsertTypeName, postInsertTypeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
