/*
 * Binds the activity_content_edit layout, whose LinearLayout root holds eight required views,
 * among them an EmojiEditText, an EmojiView, a KeyboardLayout and a TitleBar. inflate builds the
 * tree detached and passes its root to bind. bind resolves the eight ids one after another and
 * either constructs the binding with all of them or throws, naming the first absent id. Every view
 * field is public and final, assigned once in the private constructor and never null once an
 * instance exists.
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

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.common.view.EmojiView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

public final class ActivityContentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, this child LinearLayout is public; the root itself is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TitleBar contentBar;

  @NonNull
  public final EmojiEditText contentEdit;

  @NonNull
  public final TextView contentEditNum;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ImageView switchIv;

  private ActivityContentEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView completeTv,
      @NonNull TitleBar contentBar, @NonNull EmojiEditText contentEdit,
      @NonNull TextView contentEditNum, @NonNull EmojiView emojiView,
      @NonNull KeyboardLayout panelRoot, @NonNull ImageView switchIv) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.completeTv = completeTv;
    this.contentBar = contentBar;
    this.contentEdit = contentEdit;
    this.contentEditNum = contentEditNum;
    this.emojiView = emojiView;
    this.panelRoot = panelRoot;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root's layout_ attributes
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_edit, parent, false);
    // Attachment is done after inflating rather than through the inflater's own attach flag; a
    // null parent here throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The eight lookups run in field order. For example, if emojiView and switchIv are both
      // absent, the first five succeed and the sixth breaks out with id at emojiView, so only that
      // name reaches the message.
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

      id = R.id.contentBar;
      TitleBar contentBar = rootView.findViewById(id);
      if (contentBar == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EmojiEditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentEditNum;
      TextView contentEditNum = rootView.findViewById(id);
      if (contentEditNum == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.panelRoot;
      KeyboardLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout as the layout root; any other type throws
      // ClassCastException.
      return new ActivityContentEditBinding((LinearLayout) rootView, commentLl, completeTv,
          contentBar, contentEdit, contentEditNum, emojiView, panelRoot, switchIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
