/*
 * Holds typed references to the views of the question publishing layout, including two
 * EmojiEditText fields, two EmojiView fields and two nested bindings for included sections.
 * inflate builds R.layout.activity_question_publish and passes its root to bind, which looks up
 * each id in a fixed order. For the toolbar and bottom sections, bind finds the include's root
 * view and wraps it in the nested binding type before moving on. Any absent id stops the lookups
 * and ends in an exception naming that id; otherwise a fully populated holder with final fields is
 * returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.view.EmojiView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;
import com.zalreren.publish.R;

public final class ActivityQuestionPublishBinding implements ViewBinding {

  @NonNull
  private final LinearLayout __rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final EmojiView emojiViewContent;

  /**
   * The title and content edits each have their own EmojiView, matched by ids emojiViewTitle and
   * emojiViewContent.
   */
  @NonNull
  public final EmojiView emojiViewTitle;

  @NonNull
  public final KeyboardLayout panel;

  @NonNull
  public final LinearLayout publishNoteBottomLl;

  /**
   * This is a nested binding rather than a View, so reach the included toolbar through this holder
   * and not through findViewById on the root.
   */
  @NonNull
  public final CommonPublishToolbarBinding publishQuestionBar;

  @NonNull
  public final CommonPublishBottomBinding publishQuestionBottom;

  @NonNull
  public final EmojiEditText publishQuestionContentEdit;

  @NonNull
  public final EmojiEditText publishQuestionEdit;

  @NonNull
  public final RecyclerView publishQuestionImgVideoRv;

  @NonNull
  public final TextView publishQuestionNum;

  @NonNull
  public final ImageView switchIv;

  /**
   * Parameters keep the layout id names (commentLl, completeTv, panelRoot), while fields use
   * longer names. The argument order in bind must match this list exactly.
   */
  private ActivityQuestionPublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView completeTv,
      @NonNull EmojiView emojiViewContent, @NonNull EmojiView emojiViewTitle,
      @NonNull KeyboardLayout panelRoot, @NonNull LinearLayout publishNoteBottomLl,
      @NonNull CommonPublishToolbarBinding publishQuestionBar,
      @NonNull CommonPublishBottomBinding publishQuestionBottom,
      @NonNull EmojiEditText publishQuestionContentEdit, @NonNull EmojiEditText publishQuestionEdit,
      @NonNull RecyclerView publishQuestionImgVideoRv, @NonNull TextView publishQuestionNum,
      @NonNull ImageView switchIv) {
    this.__rootView = rootView;
    this.commentLayout = commentLl;
    this.completeText = completeTv;
    this.emojiViewContent = emojiViewContent;
    this.emojiViewTitle = emojiViewTitle;
    this.panel = panelRoot;
    this.publishNoteBottomLl = publishNoteBottomLl;
    this.publishQuestionBar = publishQuestionBar;
    this.publishQuestionBottom = publishQuestionBottom;
    this.publishQuestionContentEdit = publishQuestionContentEdit;
    this.publishQuestionEdit = publishQuestionEdit;
    this.publishQuestionImgVideoRv = publishQuestionImgVideoRv;
    this.publishQuestionNum = publishQuestionNum;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return __rootView;
  }

  @NonNull
  public static ActivityQuestionPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, so
    // bind works on the expected hierarchy even when a parent is given.
    View root = inflater.inflate(R.layout.activity_question_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any check below jumps past the return to the exception with id still set to the
    // failing id; later ids are never looked up.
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

      id = R.id.emojiViewContent;
      EmojiView emojiViewContent = rootView.findViewById(id);
      if (emojiViewContent == null) {
        break missingId;
      }

      id = R.id.emojiViewTitle;
      EmojiView emojiViewTitle = rootView.findViewById(id);
      if (emojiViewTitle == null) {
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

      id = R.id.publishQuestionBar;
      // Fetched as a plain View because only its presence is checked here; the typed wrapping is
      // left to CommonPublishToolbarBinding.bind on the next line.
      View publishQuestionBar = rootView.findViewById(id);
      if (publishQuestionBar == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups for publishQuestionBottom and every later id never
      // run.
      CommonPublishToolbarBinding binding_publishQuestionBar = CommonPublishToolbarBinding.bind(publishQuestionBar);

      id = R.id.publishQuestionBottom;
      View publishQuestionBottom = rootView.findViewById(id);
      if (publishQuestionBottom == null) {
        break missingId;
      }
      // The bottom include follows the same rule: it must exist under publishQuestionBottom before
      // it is wrapped.
      CommonPublishBottomBinding binding_publishQuestionBottom = CommonPublishBottomBinding.bind(publishQuestionBottom);

      id = R.id.publishQuestionContentEdit;
      EmojiEditText publishQuestionContentEdit = rootView.findViewById(id);
      if (publishQuestionContentEdit == null) {
        break missingId;
      }

      id = R.id.publishQuestionEdit;
      EmojiEditText publishQuestionEdit = rootView.findViewById(id);
      if (publishQuestionEdit == null) {
        break missingId;
      }

      id = R.id.publishQuestionImgVideoRv;
      RecyclerView publishQuestionImgVideoRv = rootView.findViewById(id);
      if (publishQuestionImgVideoRv == null) {
        break missingId;
      }

      id = R.id.publishQuestionNum;
      TextView publishQuestionNum = rootView.findViewById(id);
      if (publishQuestionNum == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new ActivityQuestionPublishBinding((LinearLayout) rootView, commentLayout,
          completeText, emojiViewContent, emojiViewTitle, panel, publishNoteBottomLl,
          binding_publishQuestionBar, binding_publishQuestionBottom, publishQuestionContentEdit,
          publishQuestionEdit, publishQuestionImgVideoRv, publishQuestionNum, switchIv);
    }
    // Reached only through a break, so id names the first view found missing, converted to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
