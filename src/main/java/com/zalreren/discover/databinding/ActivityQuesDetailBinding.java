/*
 * Binds the views of the activity_ques_detail layout to typed final fields, including one included
 * sub-layout that is wrapped in its own binding. The inflate methods build the tree and pass its
 * root to bind, or bind can be called on an existing tree. bind checks each required id under the
 * root in a fixed order and builds the object only after all are found. A missing id ends the
 * search and is reported by its resource name in a NullPointerException.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.databinding.LayoutPostEmbodyBinding;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;

/**
 * The constructor is private, so bind is the only way to get an instance and every field is
 * non-null once one exists.
 */
public final class ActivityQuesDetailBinding implements ViewBinding {
  /**
   * The tree's root, which bind casts to ConstraintLayout; a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout answerLl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final CoordinatorLayout csl;

  /**
   * Holds a binding for an included layout rather than a View. Its views are reached through that
   * binding, whose root is the view bind found under R.id.embodyCl.
   */
  @NonNull
  public final LayoutPostEmbodyBinding embodyCl;

  @NonNull
  public final LinearLayout inviteLl;

  @NonNull
  public final ImageView praise1Iv;

  @NonNull
  public final LinearLayout praise1Ll;

  @NonNull
  public final TextView praise1Tv;

  @NonNull
  public final LinearLayout praiseLl;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final RelativeLayout quesBar;

  @NonNull
  public final FrameLayout quesCommentContainer;

  @NonNull
  public final ExpandableTextView quesContentTv;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking this
   * up by id.
   */
  @NonNull
  public final ConstraintLayout quesDetailRoot;

  @NonNull
  public final RecyclerView quesFlagRv;

  @NonNull
  public final ImageNice9Layout quesImgLayout;

  @NonNull
  public final ExpandableTextView quesTitle;

  @NonNull
  public final LinearLayout quesVideoAuditFailLl;

  @NonNull
  public final TextView quesVideoCount;

  @NonNull
  public final ImageView quesVideoCover;


  @NonNull
  public final RelativeLayout quesVideoRoot;

  @NonNull
  public final TextView quesVideoTime;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareLl;

  /**
   * Stores references only, with no checks. Several parameters share a type, so the argument order
   * used by bind must match this list or views land in the wrong fields without a compile error.
   */
  private ActivityQuesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout answerLl, @NonNull ImageView backIv, @NonNull ImageView collectIv,
      @NonNull LinearLayout collectLl, @NonNull TextView collectTv, @NonNull CoordinatorLayout csl,
      @NonNull LayoutPostEmbodyBinding embodyCl, @NonNull LinearLayout inviteLl,
      @NonNull ImageView praise1Iv, @NonNull LinearLayout praise1Ll, @NonNull TextView praise1Tv,
      @NonNull LinearLayout praiseLl, @NonNull TextView praiseTv, @NonNull RelativeLayout quesBar,
      @NonNull FrameLayout quesCommentContainer,
      @NonNull ExpandableTextView quesContentTv, @NonNull ConstraintLayout quesDetailRoot,
      @NonNull RecyclerView quesFlagRv,
      @NonNull ImageNice9Layout quesImgLayout,
      @NonNull ExpandableTextView quesTitle, @NonNull LinearLayout quesVideoAuditFailLl,
      @NonNull TextView quesVideoCount, @NonNull ImageView quesVideoCover,
      @NonNull RelativeLayout quesVideoRoot,
      @NonNull TextView quesVideoTime, @NonNull TextView scanTv, @NonNull ImageView shareIv,
      @NonNull LinearLayout shareLl) {
    this.rootView = rootView;
    this.answerLl = answerLl;
    this.backIv = backIv;
    this.collectIv = collectIv;
    this.collectLl = collectLl;
    this.collectTv = collectTv;
    this.csl = csl;
    this.embodyCl = embodyCl;
    this.inviteLl = inviteLl;
    this.praise1Iv = praise1Iv;
    this.praise1Ll = praise1Ll;
    this.praise1Tv = praise1Tv;
    this.praiseLl = praiseLl;
    this.praiseTv = praiseTv;
    this.quesBar = quesBar;
    this.quesCommentContainer = quesCommentContainer;
    this.quesContentTv = quesContentTv;
    this.quesDetailRoot = quesDetailRoot;
    this.quesFlagRv = quesFlagRv;
    this.quesImgLayout = quesImgLayout;
    this.quesTitle = quesTitle;
    this.quesVideoAuditFailLl = quesVideoAuditFailLl;
    this.quesVideoCount = quesVideoCount;
    this.quesVideoCover = quesVideoCover;
    this.quesVideoRoot = quesVideoRoot;
    this.quesVideoTime = quesVideoTime;
    this.scanTv = scanTv;
    this.shareIv = shareIv;
    this.shareLl = shareLl;
  }

  /**
   * Uses the narrower ConstraintLayout return type, which the ViewBinding View return allows, so
   * callers skip a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not applied against a container and
   * the tree is returned detached.
   */
  @NonNull
  public static ActivityQuesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually, so bind always gets the layout's own
   * root, never the parent. The parent only supplies layout params.
   */
  @NonNull
  public static ActivityQuesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ques_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuesDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // Any null check breaks out of this block past the return. Code after the block runs only on
    // failure, with id holding the first missing id in lookup order.
    missingId: {
      id = R.id.answerLl;
      LinearLayout answerLl = rootView.findViewById(id);
      if (answerLl == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectLl;
      LinearLayout collectLl = rootView.findViewById(id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = rootView.findViewById(id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.csl;
      CoordinatorLayout csl = rootView.findViewById(id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.embodyCl;
      // Found as a plain View because it only serves as the root handed to the included layout's
      // bind.
      View embodyCl = rootView.findViewById(id);
      if (embodyCl == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the included binding throws, it does so before
      // any later missing id here would be reported.
      LayoutPostEmbodyBinding binding_embodyCl = LayoutPostEmbodyBinding.bind(embodyCl);

      id = R.id.inviteLl;
      LinearLayout inviteLl = rootView.findViewById(id);
      if (inviteLl == null) {
        break missingId;
      }

      id = R.id.praise1Iv;
      ImageView praise1Iv = rootView.findViewById(id);
      if (praise1Iv == null) {
        break missingId;
      }

      id = R.id.praise1Ll;
      LinearLayout praise1Ll = rootView.findViewById(id);
      if (praise1Ll == null) {
        break missingId;
      }

      id = R.id.praise1Tv;
      TextView praise1Tv = rootView.findViewById(id);
      if (praise1Tv == null) {
        break missingId;
      }

      id = R.id.praiseLl;
      LinearLayout praiseLl = rootView.findViewById(id);
      if (praiseLl == null) {
        break missingId;
      }

      id = R.id.praiseTv;
      TextView praiseTv = rootView.findViewById(id);
      if (praiseTv == null) {
        break missingId;
      }

      id = R.id.quesBar;
      RelativeLayout quesBar = rootView.findViewById(id);
      if (quesBar == null) {
        break missingId;
      }

      id = R.id.quesCommentContainer;
      FrameLayout quesCommentContainer = rootView.findViewById(id);
      if (quesCommentContainer == null) {
        break missingId;
      }

      id = R.id.quesContentTv;
      ExpandableTextView quesContentTv = rootView.findViewById(id);
      if (quesContentTv == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so id keeps its previous value and no null check
      // is needed.
      ConstraintLayout quesDetailRoot = (ConstraintLayout) rootView;

      id = R.id.quesFlagRv;
      RecyclerView quesFlagRv = rootView.findViewById(id);
      if (quesFlagRv == null) {
        break missingId;
      }

      id = R.id.quesImgLayout;
      ImageNice9Layout quesImgLayout = rootView.findViewById(id);
      if (quesImgLayout == null) {
        break missingId;
      }

      id = R.id.quesTitle;
      ExpandableTextView quesTitle = rootView.findViewById(id);
      if (quesTitle == null) {
        break missingId;
      }

      id = R.id.quesVideoAuditFailLl;
      LinearLayout quesVideoAuditFailLl = rootView.findViewById(id);
      if (quesVideoAuditFailLl == null) {
        break missingId;
      }

      id = R.id.quesVideoCount;
      TextView quesVideoCount = rootView.findViewById(id);
      if (quesVideoCount == null) {
        break missingId;
      }

      id = R.id.quesVideoCover;
      ImageView quesVideoCover = rootView.findViewById(id);
      if (quesVideoCover == null) {
        break missingId;
      }

      id = R.id.quesVideoRoot;
      RelativeLayout quesVideoRoot = rootView.findViewById(id);
      if (quesVideoRoot == null) {
        break missingId;
      }

      id = R.id.quesVideoTime;
      TextView quesVideoTime = rootView.findViewById(id);
      if (quesVideoTime == null) {
        break missingId;
      }

      id = R.id.scanTv;
      TextView scanTv = rootView.findViewById(id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shareLl;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. rootView is cast again for the root field, so
      // getRoot and quesDetailRoot are the same view.
      return new ActivityQuesDetailBinding((ConstraintLayout) rootView, answerLl, backIv, collectIv,
          collectLl, collectTv, csl, binding_embodyCl, inviteLl, praise1Iv, praise1Ll, praise1Tv,
          praiseLl, praiseTv, quesBar, quesCommentContainer, quesContentTv, quesDetailRoot,
          quesFlagRv, quesImgLayout, quesTitle, quesVideoAuditFailLl,
          quesVideoCount, quesVideoCover, quesVideoRoot, quesVideoTime, scanTv, shareIv, shareLl);
    }
    // Example: with shareLl absent and all earlier ids present, id equals R.id.shareLl here, and
    // the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
