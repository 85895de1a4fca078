/*
 * Gives typed access to the item_video_play_rv layout, whose root is a FrameLayout. bind looks up
 * eighteen child views by ID in a fixed order, from attBtn to videoProgressRoot, and stops at the
 * first one missing by throwing an exception that names its ID. The nineteenth field,
 * viewRootLayout, is not looked up but is the root itself. inflate creates the layout, optionally
 * adds it to a parent and then defers to bind, so both entry points yield an instance whose public
 * fields are all set.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemVideoPlayRvBinding implements ViewBinding {
  /**
   * Same object as viewRootLayout; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the ID attBtn but typed RelativeLayout; the assignment in bind casts the lookup
   * result, so a view of another class under that ID raises ClassCastException there.
   */
  @NonNull
  public final RelativeLayout attLayout;

  @NonNull
  public final CustomAvatarImageView avatarView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final Button playButton;

  @NonNull
  public final FrameLayout playerRootLayout;

  @NonNull
  public final ImageView praiseImage;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ExpandableTextView titleText;

  @NonNull
  public final TextView videoNicknameText;

  @NonNull
  public final TextView videoProcessText;

  @NonNull
  public final LinearLayout videoProgressLayout;

  /**
   * Not found by ID: bind sets it to the root view cast to FrameLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout viewRootLayout;

  /**
   * Each parameter goes into the field of the same name. Several share a type (five LinearLayouts,
   * four TextViews, three ImageViews, three FrameLayouts), so a swapped argument would still
   * compile and bind the wrong view.
   */
  private ItemVideoPlayRvBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout attLayout,
      @NonNull CustomAvatarImageView avatarView, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentText, @NonNull ImageView guideImage, @NonNull Button playButton,
      @NonNull FrameLayout playerRootLayout, @NonNull ImageView praiseImage,
      @NonNull LinearLayout praiseLayout, @NonNull TextView praiseText,
      @NonNull AppCompatSeekBar seekBar, @NonNull LinearLayout seekBarLayout,
      @NonNull LinearLayout shareLayout, @NonNull ImageView thumbImage,
      @NonNull ExpandableTextView titleText, @NonNull TextView videoNicknameText,
      @NonNull TextView videoProcessText, @NonNull LinearLayout videoProgressLayout,
      @NonNull FrameLayout viewRootLayout) {
    this.rootView = rootView;
    this.attLayout = attLayout;
    this.avatarView = avatarView;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.guideImage = guideImage;
    this.playButton = playButton;
    this.playerRootLayout = playerRootLayout;
    this.praiseImage = praiseImage;
    this.praiseLayout = praiseLayout;
    this.praiseText = praiseText;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.shareLayout = shareLayout;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.videoNicknameText = videoNicknameText;
    this.videoProcessText = videoProcessText;
    this.videoProgressLayout = videoProgressLayout;
    this.viewRootLayout = viewRootLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ItemVideoPlayRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new FrameLayout rather than the parent;
    // bind needs that root, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_video_play_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayRvBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can report it; since lookups run in a
    // fixed order, only the first missing view is named, e.g. a root without praiseLl reports
    // praiseLl even if seekBarLl is also absent.
    int id;
    missingId: {
      id = R.id.attBtn;
      RelativeLayout attLayout = rootView.findViewById(id);
      if (attLayout == null) {
        break missingId;
      }

      id = R.id.avatarCIV;
      CustomAvatarImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.guideIv;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.playBtn;
      Button playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playerRoot;
      FrameLayout playerRootLayout = rootView.findViewById(id);
      if (playerRootLayout == null) {
        break missingId;
      }

      id = R.id.praiseIv;
      ImageView praiseImage = rootView.findViewById(id);
      if (praiseImage == null) {
        break missingId;
      }

      id = R.id.praiseLl;
      LinearLayout praiseLayout = rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.praiseTv;
      TextView praiseText = rootView.findViewById(id);
      if (praiseText == null) {
        break missingId;
      }

      // Typed AppCompatSeekBar, so the view under this ID must be that class or a subclass.
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLl;
      LinearLayout seekBarLayout = rootView.findViewById(id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.shareLl;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.thumbIv;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      ExpandableTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoNickname;
      TextView videoNicknameText = rootView.findViewById(id);
      if (videoNicknameText == null) {
        break missingId;
      }

      id = R.id.videoProcessTv;
      TextView videoProcessText = rootView.findViewById(id);
      if (videoProcessText == null) {
        break missingId;
      }

      id = R.id.videoProgressRoot;
      LinearLayout videoProgressLayout = rootView.findViewById(id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as viewRootLayout, and the cast throws
      // ClassCastException if it is not a FrameLayout.
      FrameLayout viewRootLayout = (FrameLayout) rootView;

      // rootView and viewRootLayout are both this same root, cast once more here.
      return new ItemVideoPlayRvBinding((FrameLayout) rootView, attLayout, avatarView,
          commentLayout, commentText, guideImage, playButton, playerRootLayout, praiseImage,
          praiseLayout, praiseText, seekBar, seekBarLayout, shareLayout, thumbImage, titleText,
          videoNicknameText, videoProcessText, videoProgressLayout, viewRootLayout);
    }
    // getResourceName gives the package:type/entry name of the failed ID, e.g. one ending in
    // ':id/praiseLl' for the case above, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
