/*
 * Binds the layout_attention_head layout. inflate loads it and passes the root to bind, which
 * finds seven children by id, among them a CustomAvatarImageView and a MaterialRatingBar, and
 * stores them in public final fields next to the ConstraintLayout root. Lookups run in field
 * order, and the first id that returns null ends the search with a NullPointerException carrying
 * that id's resource name, so a partly bound object is never returned.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutAttentionHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAvatarImageView attentionAvatar;

  @NonNull
  public final TextView attentionDevice;

  @NonNull
  public final TextView attentionGenre;

  @NonNull
  public final TextView attentionName;

  @NonNull
  public final MaterialRatingBar attentionScore;

  @NonNull
  public final LinearLayout attentionScoreRoot;

  @NonNull
  public final TextView attentionTime;

  private LayoutAttentionHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAvatarImageView attentionAvatar, @NonNull TextView attentionDevice,
      @NonNull TextView attentionGenre, @NonNull TextView attentionName,
      @NonNull MaterialRatingBar attentionScore, @NonNull LinearLayout attentionScoreRoot,
      @NonNull TextView attentionTime) {
    this.rootView = rootView;
    this.attentionAvatar = attentionAvatar;
    this.attentionDevice = attentionDevice;
    this.attentionGenre = attentionGenre;
    this.attentionName = attentionName;
    this.attentionScore = attentionScore;
    this.attentionScoreRoot = attentionScoreRoot;
    this.attentionTime = attentionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttentionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; without a container, the root gets
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttentionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's LayoutParams. The explicit
    // addView does the attaching, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_attention_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttentionHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step records the id before searching, so breaking out reports exactly the lookup that
    // failed; if attentionName is absent, the first three views have already been found and the
    // error names attentionName.
    missingId: {
      id = R.id.attentionAvatar;
      CustomAvatarImageView attentionAvatar = (CustomAvatarImageView) rootView.findViewById(id);
      if (attentionAvatar == null) {
        break missingId;
      }

      id = R.id.attentionDevice;
      TextView attentionDevice = (TextView) rootView.findViewById(id);
      if (attentionDevice == null) {
        break missingId;
      }

      id = R.id.attentionGenre;
      TextView attentionGenre = (TextView) rootView.findViewById(id);
      if (attentionGenre == null) {
        break missingId;
      }

      id = R.id.attentionName;
      TextView attentionName = (TextView) rootView.findViewById(id);
      if (attentionName == null) {
        break missingId;
      }

      id = R.id.attentionScore;
      // The cast ties this id to the rating bar class; a view with this id of another type makes
      // bind throw ClassCastException rather than the missing-view error.
      MaterialRatingBar attentionScore = (MaterialRatingBar) rootView.findViewById(id);
      if (attentionScore == null) {
        break missingId;
      }

      id = R.id.attentionScoreRoot;
      LinearLayout attentionScoreRoot = (LinearLayout) rootView.findViewById(id);
      if (attentionScoreRoot == null) {
        break missingId;
      }

      id = R.id.attentionTime;
      TextView attentionTime = (TextView) rootView.findViewById(id);
      if (attentionTime == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new LayoutAttentionHeadBinding((ConstraintLayout) rootView, attentionAvatar,
          attentionDevice, attentionGenre, attentionName, attentionScore, attentionScoreRoot,
          attentionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
