/*
 * Binds the article send screen's layout to typed fields. inflate builds the
 * activity_article_publish_send tree, and bind finds its title bar, the group, location, topic,
 * tag and reward rows, the pet and tag lists and the reward switch. Every lookup must succeed
 * before the private constructor runs, so a returned object never holds a null view reference. The
 * view fields are final and public, so callers read them directly; only getRoot exposes the root,
 * typed as LinearLayout.
 */
package com.zalreren.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.zalreren.publish.R;

public final class ActivityArticlePublishSendBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar articleSendToolBar;

  @NonNull
  public final ImageView publishGroupArrow;

  @NonNull
  public final TextView publishGroupName;

  /**
   * Row containers such as this one are looked up like any other view. findViewById searches the
   * whole tree under the root, so these ids need not belong to direct children of the
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout publishGroupRoot;

  @NonNull
  public final TextView publishLoc;

  @NonNull
  public final ImageView publishLocArrow;

  @NonNull
  public final ImageView publishLocIv;

  @NonNull
  public final ConstraintLayout publishLocRoot;

  @NonNull
  public final ImageView publishPetLine;

  @NonNull
  public final RecyclerView publishPetRv;

  @NonNull
  public final TextView publishPetTitle;

  @NonNull
  public final ImageView publishTagArrow;

  @NonNull
  public final ConstraintLayout publishTagRoot;

  @NonNull
  public final RecyclerView publishTagRv;

  @NonNull
  public final TextView publishTagTitle;

  @NonNull
  public final TextView publishTagType;

  @NonNull
  public final ImageView publishTopicArrow;

  @NonNull
  public final ImageView publishTopicIv;

  @NonNull
  public final TextView publishTopicName;

  @NonNull
  public final ConstraintLayout publishTopicRoot;

  @NonNull
  public final ImageView rewardLine;

  @NonNull
  public final ConstraintLayout rewardRoot;

  @NonNull
  public final JellyToggleButton rewardSwitch;

  /**
   * Takes the root plus 23 views by position. The argument order at the call in bind must match
   * this parameter list exactly, because neighbouring parameters often share a type, and a swap
   * would still compile.
   */
  private ActivityArticlePublishSendBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar articleSendToolBar, @NonNull ImageView publishGroupArrow,
      @NonNull TextView publishGroupName, @NonNull ConstraintLayout publishGroupRoot,
      @NonNull TextView publishLoc, @NonNull ImageView publishLocArrow,
      @NonNull ImageView publishLocIv, @NonNull ConstraintLayout publishLocRoot,
      @NonNull ImageView publishPetLine, @NonNull RecyclerView publishPetRv,
      @NonNull TextView publishPetTitle, @NonNull ImageView publishTagArrow,
      @NonNull ConstraintLayout publishTagRoot, @NonNull RecyclerView publishTagRv,
      @NonNull TextView publishTagTitle, @NonNull TextView publishTagType,
      @NonNull ImageView publishTopicArrow, @NonNull ImageView publishTopicIv,
      @NonNull TextView publishTopicName, @NonNull ConstraintLayout publishTopicRoot,
      @NonNull ImageView rewardLine, @NonNull ConstraintLayout rewardRoot,
      @NonNull JellyToggleButton rewardSwitch) {
    // Each field is assigned once here and never again, since all are final. The object is a fixed
    // snapshot of the views found at bind time.
    this.rootView = rootView;
    this.articleSendToolBar = articleSendToolBar;
    this.publishGroupArrow = publishGroupArrow;
    this.publishGroupName = publishGroupName;
    this.publishGroupRoot = publishGroupRoot;
    this.publishLoc = publishLoc;
    this.publishLocArrow = publishLocArrow;
    this.publishLocIv = publishLocIv;
    this.publishLocRoot = publishLocRoot;
    this.publishPetLine = publishPetLine;
    this.publishPetRv = publishPetRv;
    this.publishPetTitle = publishPetTitle;
    this.publishTagArrow = publishTagArrow;
    this.publishTagRoot = publishTagRoot;
    this.publishTagRv = publishTagRv;
    this.publishTagTitle = publishTagTitle;
    this.publishTagType = publishTagType;
    this.publishTopicArrow = publishTopicArrow;
    this.publishTopicIv = publishTopicIv;
    this.publishTopicName = publishTopicName;
    this.publishTopicRoot = publishTopicRoot;
    this.rewardLine = rewardLine;
    this.rewardRoot = rewardRoot;
    this.rewardSwitch = rewardSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePublishSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePublishSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives both cases one path. The parent still
    // supplies layout parameters during inflation, but when attachToParent is true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_publish_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads rely on bind for the lookups, so a layout missing any required id
    // fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePublishSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both publishLoc and
    // rewardSwitch were absent, the break happens at publishLoc and only that id is reported.
    missingId: {
      id = R.id.articleSendToolBar;
      // findViewById takes its return type from the assignment. A view with this id but of another
      // class therefore fails with ClassCastException here rather than returning null.
      TitleBar articleSendToolBar = rootView.findViewById(id);
      if (articleSendToolBar == null) {
        break missingId;
      }

      id = R.id.publishGroupArrow;
      ImageView publishGroupArrow = rootView.findViewById(id);
      if (publishGroupArrow == null) {
        break missingId;
      }

      id = R.id.publishGroupName;
      TextView publishGroupName = rootView.findViewById(id);
      if (publishGroupName == null) {
        break missingId;
      }

      id = R.id.publishGroupRoot;
      ConstraintLayout publishGroupRoot = rootView.findViewById(id);
      if (publishGroupRoot == null) {
        break missingId;
      }

      id = R.id.publishLoc;
      TextView publishLoc = rootView.findViewById(id);
      if (publishLoc == null) {
        break missingId;
      }

      id = R.id.publishLocArrow;
      ImageView publishLocArrow = rootView.findViewById(id);
      if (publishLocArrow == null) {
        break missingId;
      }

      id = R.id.publishLocIv;
      ImageView publishLocIv = rootView.findViewById(id);
      if (publishLocIv == null) {
        break missingId;
      }

      id = R.id.publishLocRoot;
      ConstraintLayout publishLocRoot = rootView.findViewById(id);
      if (publishLocRoot == null) {
        break missingId;
      }

      id = R.id.publishPetLine;
      ImageView publishPetLine = rootView.findViewById(id);
      if (publishPetLine == null) {
        break missingId;
      }

      id = R.id.publishPetRv;
      // If an id occurs more than once in the tree, the lookup returns whichever match the search
      // reaches first.
      RecyclerView publishPetRv = rootView.findViewById(id);
      if (publishPetRv == null) {
        break missingId;
      }

      id = R.id.publishPetTitle;
      TextView publishPetTitle = rootView.findViewById(id);
      if (publishPetTitle == null) {
        break missingId;
      }

      id = R.id.publishTagArrow;
      ImageView publishTagArrow = rootView.findViewById(id);
      if (publishTagArrow == null) {
        break missingId;
      }

      id = R.id.publishTagRoot;
      ConstraintLayout publishTagRoot = rootView.findViewById(id);
      if (publishTagRoot == null) {
        break missingId;
      }

      id = R.id.publishTagRv;
      RecyclerView publishTagRv = rootView.findViewById(id);
      if (publishTagRv == null) {
        break missingId;
      }

      id = R.id.publishTagTitle;
      TextView publishTagTitle = rootView.findViewById(id);
      if (publishTagTitle == null) {
        break missingId;
      }

      id = R.id.publishTagType;
      TextView publishTagType = rootView.findViewById(id);
      if (publishTagType == null) {
        break missingId;
      }

      id = R.id.publishTopicArrow;
      ImageView publishTopicArrow = rootView.findViewById(id);
      if (publishTopicArrow == null) {
        break missingId;
      }

      id = R.id.publishTopicIv;
      ImageView publishTopicIv = rootView.findViewById(id);
      if (publishTopicIv == null) {
        break missingId;
      }

      id = R.id.publishTopicName;
      TextView publishTopicName = rootView.findViewById(id);
      if (publishTopicName == null) {
        break missingId;
      }

      id = R.id.publishTopicRoot;
      ConstraintLayout publishTopicRoot = rootView.findViewById(id);
      if (publishTopicRoot == null) {
        break missingId;
      }

      id = R.id.rewardLine;
      ImageView rewardLine = rootView.findViewById(id);
      if (rewardLine == null) {
        break missingId;
      }

      id = R.id.rewardRoot;
      ConstraintLayout rewardRoot = rootView.findViewById(id);
      if (rewardRoot == null) {
        break missingId;
      }

      id = R.id.rewardSwitch;
      // This is the last lookup; getting past this check means all 23 views were found and
      // construction can go ahead.
      JellyToggleButton rewardSwitch = rootView.findViewById(id);
      if (rewardSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view with another root type throws
      // ClassCastException even after every lookup passes.
      return new ActivityArticlePublishSendBinding((LinearLayout) rootView, articleSendToolBar,
          publishGroupArrow, publishGroupName, publishGroupRoot, publishLoc, publishLocArrow,
          publishLocIv, publishLocRoot, publishPetLine, publishPetRv, publishPetTitle,
          publishTagArrow, publishTagRoot, publishTagRv, publishTagTitle, publishTagType,
          publishTopicArrow, publishTopicIv, publishTopicName, publishTopicRoot, rewardLine,
          rewardRoot, rewardSwitch);
    }
    // getResourceName turns the saved integer id into its package:type/entry name, such as the
    // id/rewardSwitch entry. The error is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
