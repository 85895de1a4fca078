/*
 * Binds the note publishing screen's layout to typed fields. inflate builds the
 * activity_note_publish tree, and bind finds its edit fields, counters, emoji panels, keyboard
 * panel, lists and two included sections. The included toolbar and bottom section are wrapped in
 * their own binding objects, while every other entry is a plain view. bind checks each of the
 * fifteen ids in turn and constructs the object only once all are found; otherwise it throws,
 * naming the first missing id.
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

public final class ActivityNotePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final EmojiView emojiViewContent;

  @NonNull
  public final EmojiView emojiViewTitle;

  @NonNull
  public final KeyboardLayout panelRoot;

  /**
   * Nested binding for the included toolbar, built by CommonPublishToolbarBinding.bind from the
   * view found under publishNoteBar.
   */
  @NonNull
  public final CommonPublishToolbarBinding publishNoteBar;

  /**
   * Likewise a nested binding, for the included bottom section found under publishNoteBottom.
   */
  @NonNull
  public final CommonPublishBottomBinding publishNoteBottom;

  @NonNull
  public final LinearLayout publishNoteBottomLl;

  @NonNull
  public final EmojiEditText publishNoteContentEdit;

  @NonNull
  public final TextView publishNoteContentNum;

  @NonNull
  public final RecyclerView publishNoteGoodsRv;

  @NonNull
  public final RecyclerView publishNoteImgVideoRv;

  @NonNull
  public final EmojiEditText publishNoteTitleEdit;

  @NonNull
  public final TextView publishNoteTitleNum;

  @NonNull
  public final ImageView switchIv;

  /**
   * The parameter order mirrors the call at the end of bind. Two EmojiView, two EmojiEditText, two
   * RecyclerView, two LinearLayout and three TextView parameters appear in the list, so a swapped
   * argument would compile and bind the wrong view without any error.
   */
  private ActivityNotePublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView completeTv,
      @NonNull EmojiView emojiViewContent, @NonNull EmojiView emojiViewTitle,
      @NonNull KeyboardLayout panelRoot, @NonNull CommonPublishToolbarBinding publishNoteBar,
      @NonNull CommonPublishBottomBinding publishNoteBottom,
      @NonNull LinearLayout publishNoteBottomLl, @NonNull EmojiEditText publishNoteContentEdit,
      @NonNull TextView publishNoteContentNum, @NonNull RecyclerView publishNoteGoodsRv,
      @NonNull RecyclerView publishNoteImgVideoRv, @NonNull EmojiEditText publishNoteTitleEdit,
      @NonNull TextView publishNoteTitleNum, @NonNull ImageView switchIv) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.completeTv = completeTv;
    this.emojiViewContent = emojiViewContent;
    this.emojiViewTitle = emojiViewTitle;
    this.panelRoot = panelRoot;
    this.publishNoteBar = publishNoteBar;
    this.publishNoteBottom = publishNoteBottom;
    this.publishNoteBottomLl = publishNoteBottomLl;
    this.publishNoteContentEdit = publishNoteContentEdit;
    this.publishNoteContentNum = publishNoteContentNum;
    this.publishNoteGoodsRv = publishNoteGoodsRv;
    this.publishNoteImgVideoRv = publishNoteImgVideoRv;
    this.publishNoteTitleEdit = publishNoteTitleEdit;
    this.publishNoteTitleNum = publishNoteTitleNum;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. Attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_note_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotePublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. With both panelRoot and switchIv missing, the
    // break fires at panelRoot and switchIv is never searched.
    missingId: {
      id = R.id.commentLl;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeTv = rootView.findViewById(id);
      if (completeTv == null) {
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
      KeyboardLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.publishNoteBar;
      // Fetched as a plain View because the included layout is handed to its own binding's bind
      // rather than stored directly.
      View publishNoteBar = rootView.findViewById(id);
      if (publishNoteBar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. It is built even when a later
      // id in this layout turns out to be missing, and is then dropped when the break skips the
      // constructor.
      CommonPublishToolbarBinding binding_publishNoteBar = CommonPublishToolbarBinding.bind(publishNoteBar);

      id = R.id.publishNoteBottom;
      View publishNoteBottom = rootView.findViewById(id);
      if (publishNoteBottom == null) {
        break missingId;
      }
      CommonPublishBottomBinding binding_publishNoteBottom = CommonPublishBottomBinding.bind(publishNoteBottom);

      id = R.id.publishNoteBottomLl;
      LinearLayout publishNoteBottomLl = rootView.findViewById(id);
      if (publishNoteBottomLl == null) {
        break missingId;
      }

      id = R.id.publishNoteContentEdit;
      // As with every lookup, the declared type drives an unchecked cast. A view with this id but
      // of another class throws ClassCastException rather than causing a break.
      EmojiEditText publishNoteContentEdit = rootView.findViewById(id);
      if (publishNoteContentEdit == null) {
        break missingId;
      }

      id = R.id.publishNoteContentNum;
      TextView publishNoteContentNum = rootView.findViewById(id);
      if (publishNoteContentNum == null) {
        break missingId;
      }

      id = R.id.publishNoteGoodsRv;
      RecyclerView publishNoteGoodsRv = rootView.findViewById(id);
      if (publishNoteGoodsRv == null) {
        break missingId;
      }

      id = R.id.publishNoteImgVideoRv;
      RecyclerView publishNoteImgVideoRv = rootView.findViewById(id);
      if (publishNoteImgVideoRv == null) {
        break missingId;
      }

      id = R.id.publishNoteTitleEdit;
      EmojiEditText publishNoteTitleEdit = rootView.findViewById(id);
      if (publishNoteTitleEdit == null) {
        break missingId;
      }

      id = R.id.publishNoteTitleNum;
      TextView publishNoteTitleNum = rootView.findViewById(id);
      if (publishNoteTitleNum == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; bind on any other root throws
      // ClassCastException.
      return new ActivityNotePublishBinding((LinearLayout) rootView, commentLl, completeTv,
          emojiViewContent, emojiViewTitle, panelRoot, binding_publishNoteBar,
          binding_publishNoteBottom, publishNoteBottomLl, publishNoteContentEdit,
          publishNoteContentNum, publishNoteGoodsRv, publishNoteImgVideoRv, publishNoteTitleEdit,
          publishNoteTitleNum, switchIv);
    }
    // The saved id is turned into its resource name, such as the id/switchIv entry if that lookup
    // was the one that failed. It is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
