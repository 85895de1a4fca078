/*
 * Holds typed references to the views of the repost publishing layout, so callers can reach them
 * without repeated lookups. inflate builds R.layout.activity_publish_repost and passes its root to
 * bind, and bind can also be called directly on a view that already holds that layout. bind looks
 * up thirteen child views by id in a fixed order. It either builds the holder or throws on the
 * first id it cannot find, and every field is final, so a holder never changes after construction.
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
import com.zalreren.common.view.EmojiView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;
import com.zalreren.publish.R;

public final class ActivityPublishRepostBinding implements ViewBinding {

  /**
   * Layout root exactly as passed to bind, cast to LinearLayout, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout __rootView;

  /**
   * Bound from R.id.commentLl. Several fields here are named differently from their ids, such as
   * completeText from completeTv and panel from panelRoot, so match them to the layout by id.
   */
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final KeyboardLayout panel;

  @NonNull
  public final TitleBar publishRepostBar;

  @NonNull
  public final TextView publishRepostContent;

  @NonNull
  public final EmojiEditText publishRepostEdit;

  @NonNull
  public final TextView publishRepostNum;

  @NonNull
  public final ConstraintLayout publishRepostNumRoot;

  @NonNull
  public final RecyclerView publishRepostRv;

  @NonNull
  public final ImageView publishRepostSelIv;

  @NonNull
  public final LinearLayout publishRepostSelRoot;

  @NonNull
  public final ImageView switchIv;

  /**
   * Private so that instances come only from bind, after every view has been found non-null; the
   * constructor itself checks nothing.
   */
  private ActivityPublishRepostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView completeTv,
      @NonNull EmojiView emojiView, @NonNull KeyboardLayout panelRoot,
      @NonNull TitleBar publishRepostBar, @NonNull TextView publishRepostContent,
      @NonNull EmojiEditText publishRepostEdit, @NonNull TextView publishRepostNum,
      @NonNull ConstraintLayout publishRepostNumRoot, @NonNull RecyclerView publishRepostRv,
      @NonNull ImageView publishRepostSelIv, @NonNull LinearLayout publishRepostSelRoot,
      @NonNull ImageView switchIv) {
    this.__rootView = rootView;
    this.commentLayout = commentLl;
    this.completeText = completeTv;
    this.emojiView = emojiView;
    this.panel = panelRoot;
    this.publishRepostBar = publishRepostBar;
    this.publishRepostContent = publishRepostContent;
    this.publishRepostEdit = publishRepostEdit;
    this.publishRepostNum = publishRepostNum;
    this.publishRepostNumRoot = publishRepostNumRoot;
    this.publishRepostRv = publishRepostRv;
    this.publishRepostSelIv = publishRepostSelIv;
    this.publishRepostSelRoot = publishRepostSelRoot;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return __rootView;
  }

  @NonNull
  public static ActivityPublishRepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. With attachToRoot false,
    // inflate returns the layout's own root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_publish_repost, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value handed to bind; a true flag
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishRepostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the exception below is
    // reached with id holding the first missing view. For example, if both completeTv and switchIv
    // are absent, id is R.id.completeTv when the break fires, and only that name is reported.
    missingId: {
      id = R.id.commentLl;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found.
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

      id = R.id.publishRepostBar;
      TitleBar publishRepostBar = rootView.findViewById(id);
      if (publishRepostBar == null) {
        break missingId;
      }

      id = R.id.publishRepostContent;
      TextView publishRepostContent = rootView.findViewById(id);
      if (publishRepostContent == null) {
        break missingId;
      }

      id = R.id.publishRepostEdit;
      EmojiEditText publishRepostEdit = rootView.findViewById(id);
      if (publishRepostEdit == null) {
        break missingId;
      }

      id = R.id.publishRepostNum;
      TextView publishRepostNum = rootView.findViewById(id);
      if (publishRepostNum == null) {
        break missingId;
      }

      id = R.id.publishRepostNumRoot;
      ConstraintLayout publishRepostNumRoot = rootView.findViewById(id);
      if (publishRepostNumRoot == null) {
        break missingId;
      }

      id = R.id.publishRepostRv;
      RecyclerView publishRepostRv = rootView.findViewById(id);
      if (publishRepostRv == null) {
        break missingId;
      }

      id = R.id.publishRepostSelIv;
      ImageView publishRepostSelIv = rootView.findViewById(id);
      if (publishRepostSelIv == null) {
        break missingId;
      }

      id = R.id.publishRepostSelRoot;
      LinearLayout publishRepostSelRoot = rootView.findViewById(id);
      if (publishRepostSelRoot == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException even after
      // all lookups succeed.
      return new ActivityPublishRepostBinding((LinearLayout) rootView, commentLayout, completeText,
          emojiView, panel, publishRepostBar, publishRepostContent, publishRepostEdit,
          publishRepostNum, publishRepostNumRoot, publishRepostRv, publishRepostSelIv,
          publishRepostSelRoot, switchIv);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
