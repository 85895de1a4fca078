/*
 * Binds the views of the activity_share_keyword layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate builds the view tree and delegates to bind, which resolves seven children
 * by id in order and takes one more field straight from the root itself. The instance is created
 * only when every lookup succeeds; otherwise bind throws with the resource name of the first id
 * that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityShareKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareKeywordDes;

  @NonNull
  public final TextView shareKeywordDismiss;

  @NonNull
  public final LinearLayout shareKeywordMsgRoot;

  @NonNull
  public final TextView shareKeywordName;

  @NonNull
  public final ImageView shareKeywordQr;

  /**
   * Holds the same object as rootView, because bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout shareKeywordRoot;

  @NonNull
  public final RecyclerView shareKeywordRv;

  @NonNull
  public final NestedScrollView shareKeywordShareRoot;

  /**
   * Reached only from bind after all lookups succeed, so rootView and shareKeywordRoot arrive as
   * the same object.
   */
  private ActivityShareKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareKeywordDes, @NonNull TextView shareKeywordDismiss,
      @NonNull LinearLayout shareKeywordMsgRoot, @NonNull TextView shareKeywordName,
      @NonNull ImageView shareKeywordQr, @NonNull ConstraintLayout shareKeywordRoot,
      @NonNull RecyclerView shareKeywordRv, @NonNull NestedScrollView shareKeywordShareRoot) {
    this.rootView = rootView;
    this.shareKeywordDes = shareKeywordDes;
    this.shareKeywordDismiss = shareKeywordDismiss;
    this.shareKeywordMsgRoot = shareKeywordMsgRoot;
    this.shareKeywordName = shareKeywordName;
    this.shareKeywordQr = shareKeywordQr;
    this.shareKeywordRoot = shareKeywordRoot;
    this.shareKeywordRv = shareKeywordRv;
    this.shareKeywordShareRoot = shareKeywordShareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, since the inflater is told not to attach; a true
   * attachToParent then calls addView on parent, so parent must not be null.
   */
  @NonNull
  public static ActivityShareKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast twice below, and its subtree must
   * contain the seven looked-up ids.
   */
  @NonNull
  public static ActivityShareKeywordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Before each lookup, id is set to the id being searched, so a break reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.shareKeywordDes;
      TextView shareKeywordDes = rootView.findViewById(id);
      if (shareKeywordDes == null) {
        break missingId;
      }

      id = R.id.shareKeywordDismiss;
      TextView shareKeywordDismiss = rootView.findViewById(id);
      if (shareKeywordDismiss == null) {
        break missingId;
      }

      id = R.id.shareKeywordMsgRoot;
      LinearLayout shareKeywordMsgRoot = rootView.findViewById(id);
      if (shareKeywordMsgRoot == null) {
        break missingId;
      }

      id = R.id.shareKeywordName;
      TextView shareKeywordName = rootView.findViewById(id);
      if (shareKeywordName == null) {
        break missingId;
      }

      id = R.id.shareKeywordQr;
      ImageView shareKeywordQr = rootView.findViewById(id);
      if (shareKeywordQr == null) {
        break missingId;
      }

      // This field is the root, cast directly with no findViewById call and no id assignment, so
      // it can never trigger the break. If shareKeywordRv is missing next, id is still
      // R.id.shareKeywordRv when the message is built.
      ConstraintLayout shareKeywordRoot = (ConstraintLayout) rootView;

      id = R.id.shareKeywordRv;
      RecyclerView shareKeywordRv = rootView.findViewById(id);
      if (shareKeywordRv == null) {
        break missingId;
      }

      id = R.id.shareKeywordShareRoot;
      NestedScrollView shareKeywordShareRoot = rootView.findViewById(id);
      if (shareKeywordShareRoot == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast once more for the rootView parameter.
      return new ActivityShareKeywordBinding((ConstraintLayout) rootView, shareKeywordDes,
          shareKeywordDismiss, shareKeywordMsgRoot, shareKeywordName, shareKeywordQr,
          shareKeywordRoot, shareKeywordRv, shareKeywordShareRoot);
    }
    // Produces a name of the form package:id/entry for the id that failed, for example one ending
    // in id/shareKeywordRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
