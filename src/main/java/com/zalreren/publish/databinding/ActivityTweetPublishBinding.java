/*
 * Gives typed access to the views of the tweet publishing layout: an EmojiEditText, an EmojiView,
 * a RecyclerView, text and layout rows, and two nested bindings for included sections. inflate
 * builds R.layout.activity_tweet_publish and hands its root to bind. bind checks each required id
 * in turn and wraps the two includes in CommonPublishToolbarBinding and
 * CommonPublishBottomBinding. It then either returns a holder whose fields never change or throws
 * on the first id it cannot find.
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

import com.zalreren.common.view.EmojiView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;
import com.zalreren.publish.R;

public final class ActivityTweetPublishBinding implements ViewBinding {

  @NonNull
  private final LinearLayout __rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final KeyboardLayout panel;

  @NonNull
  public final LinearLayout publishNoteBottomLl;

  /**
   * Holds a nested binding rather than the include's View; the include's root must carry id
   * publishTweetBar for bind to succeed.
   */
  @NonNull
  public final CommonPublishToolbarBinding publishTweetBar;

  @NonNull
  public final CommonPublishBottomBinding publishTweetBottom;

  @NonNull
  public final EmojiEditText publishTweetEdit;

  @NonNull
  public final RecyclerView publishTweetImgVideoRv;

  @NonNull
  public final TextView publishTweetNum;

  @NonNull
  public final ConstraintLayout publishTweetNumRoot;

  @NonNull
  public final ImageView switchIv;

  private ActivityTweetPublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView completeTv,
      @NonNull EmojiView emojiView, @NonNull KeyboardLayout panelRoot,
      @NonNull LinearLayout publishNoteBottomLl, @NonNull CommonPublishToolbarBinding publishTweetBar,
      @NonNull CommonPublishBottomBinding publishTweetBottom,
      @NonNull EmojiEditText publishTweetEdit, @NonNull RecyclerView publishTweetImgVideoRv,
      @NonNull TextView publishTweetNum, @NonNull ConstraintLayout publishTweetNumRoot,
      @NonNull ImageView switchIv) {
    this.__rootView = rootView;
    this.commentLayout = commentLl;
    this.completeText = completeTv;
    this.emojiView = emojiView;
    this.panel = panelRoot;
    this.publishNoteBottomLl = publishNoteBottomLl;
    this.publishTweetBar = publishTweetBar;
    this.publishTweetBottom = publishTweetBottom;
    this.publishTweetEdit = publishTweetEdit;
    this.publishTweetImgVideoRv = publishTweetImgVideoRv;
    this.publishTweetNum = publishTweetNum;
    this.publishTweetNumRoot = publishTweetNumRoot;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return __rootView;
  }

  @NonNull
  public static ActivityTweetPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTweetPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while attachToRoot false makes inflate return the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_tweet_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTweetPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed check breaks here with id set to that view's id; the return is skipped and later
    // lookups never happen.
    missingId: {
      id = R.id.commentLl;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeText = rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.panelRoot;
      KeyboardLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.publishNoteBottomLl;
      LinearLayout publishNoteBottomLl = rootView.findViewById(id);
      if (publishNoteBottomLl == null) {
        break missingId;
      }

      id = R.id.publishTweetBar;
      // Fetched as a plain View because only its presence is checked before it is wrapped below.
      View publishTweetBar = rootView.findViewById(id);
      if (publishTweetBar == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups from publishTweetBottom onward never run.
      CommonPublishToolbarBinding binding_publishTweetBar = CommonPublishToolbarBinding.bind(publishTweetBar);

      id = R.id.publishTweetBottom;
      View publishTweetBottom = rootView.findViewById(id);
      if (publishTweetBottom == null) {
        break missingId;
      }
      CommonPublishBottomBinding binding_publishTweetBottom = CommonPublishBottomBinding.bind(publishTweetBottom);

      id = R.id.publishTweetEdit;
      EmojiEditText publishTweetEdit = rootView.findViewById(id);
      if (publishTweetEdit == null) {
        break missingId;
      }

      id = R.id.publishTweetImgVideoRv;
      RecyclerView publishTweetImgVideoRv = rootView.findViewById(id);
      if (publishTweetImgVideoRv == null) {
        break missingId;
      }

      id = R.id.publishTweetNum;
      TextView publishTweetNum = rootView.findViewById(id);
      if (publishTweetNum == null) {
        break missingId;
      }

      id = R.id.publishTweetNumRoot;
      ConstraintLayout publishTweetNumRoot = rootView.findViewById(id);
      if (publishTweetNumRoot == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityTweetPublishBinding((LinearLayout) rootView, commentLayout, completeText,
          emojiView, panel, publishNoteBottomLl, binding_publishTweetBar, binding_publishTweetBottom,
          publishTweetEdit, publishTweetImgVideoRv, publishTweetNum, publishTweetNumRoot, switchIv);
    }
    // Converts the failing numeric id to its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
