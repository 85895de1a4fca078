/*
 * Holds typed references to the toggle switches and the scroll container in the
 * activity_set_notice layout, whose root is a LinearLayout. The inflate overloads produce the root
 * and pass it to bind, which looks up seven ids in a fixed order. bind builds the holder only when
 * all seven are found. Otherwise it throws on the first missing id, so each finished binding has
 * all six JellyToggleButton fields set, plus the NestedScrollView.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.zalreren.common.R;

public final class ActivitySetNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JellyToggleButton attentionPersonSwitch;

  @NonNull
  public final JellyToggleButton attentionSwitch;

  @NonNull
  public final JellyToggleButton collectSwitch;

  @NonNull
  public final JellyToggleButton commentSwitch;

  /**
   * The only non-switch view found by id; bind still requires it, so a layout without it fails
   * even if every switch is present.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final JellyToggleButton praiseSwitch;

  @NonNull
  public final JellyToggleButton replySwitch;

  private ActivitySetNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull JellyToggleButton attentionPersonSwitch,
      @NonNull JellyToggleButton attentionSwitch, @NonNull JellyToggleButton collectSwitch,
      @NonNull JellyToggleButton commentSwitch, @NonNull NestedScrollView nsv,
      @NonNull JellyToggleButton praiseSwitch, @NonNull JellyToggleButton replySwitch) {
    this.rootView = rootView;
    this.attentionPersonSwitch = attentionPersonSwitch;
    this.attentionSwitch = attentionSwitch;
    this.collectSwitch = collectSwitch;
    this.commentSwitch = commentSwitch;
    this.nsv = nsv;
    this.praiseSwitch = praiseSwitch;
    this.replySwitch = replySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens through addView
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // Lookups proceed in the order written, and the first null leaves the block with id naming
    // that view. Example: if collectSwitch is missing, the message names collectSwitch, and
    // commentSwitch, nsv and the later switches are skipped.
    missingId: {
      id = R.id.attentionPersonSwitch;
      JellyToggleButton attentionPersonSwitch = rootView.findViewById(id);
      if (attentionPersonSwitch == null) {
        break missingId;
      }

      id = R.id.attentionSwitch;
      JellyToggleButton attentionSwitch = rootView.findViewById(id);
      if (attentionSwitch == null) {
        break missingId;
      }

      id = R.id.collectSwitch;
      JellyToggleButton collectSwitch = rootView.findViewById(id);
      if (collectSwitch == null) {
        break missingId;
      }

      id = R.id.commentSwitch;
      JellyToggleButton commentSwitch = rootView.findViewById(id);
      if (commentSwitch == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.praiseSwitch;
      JellyToggleButton praiseSwitch = rootView.findViewById(id);
      if (praiseSwitch == null) {
        break missingId;
      }

      id = R.id.replySwitch;
      JellyToggleButton replySwitch = rootView.findViewById(id);
      if (replySwitch == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySetNoticeBinding((LinearLayout) rootView, attentionPersonSwitch,
          attentionSwitch, collectSwitch, commentSwitch, nsv, praiseSwitch, replySwitch);
    }
    // Converts the id left at the failing lookup into its resource name, so the message points to
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
