/*
 * Holds typed references to the fourteen child views of the item_compare_info layout, seven on a
 * left side and seven mirrored on a right side, each side having two TextViews, two ImageViews,
 * two LinearLayouts and a ProgressBar. Callers either inflate, which builds the tree and passes
 * its root to bind, or call bind on a tree they already have. Bind finds every view before calling
 * the private constructor, so each public field is set once and is never null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCompareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Each left field has a right twin of the same type, and bind fills both from matching IDs.
   */
  @NonNull
  public final TextView leftContentIv;

  @NonNull
  public final ImageView leftPicIv;

  @NonNull
  public final ImageView leftPraiseIv;

  @NonNull
  public final LinearLayout leftPraiseLl;

  @NonNull
  public final TextView leftPraisePerson;

  @NonNull
  public final ProgressBar leftPraiseProgress;

  @NonNull
  public final LinearLayout leftSku;

  @NonNull
  public final TextView rightContentIv;

  @NonNull
  public final ImageView rightPicIv;

  @NonNull
  public final ImageView rightPraiseIv;

  @NonNull
  public final LinearLayout rightPraiseLl;

  @NonNull
  public final TextView rightPraisePerson;

  @NonNull
  public final ProgressBar rightPraiseProgress;

  @NonNull
  public final LinearLayout rightSku;

  /**
   * Private so that every instance passes through bind's null checks; it only stores references
   * and does no lookups.
   */
  private ItemCompareInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView leftContentIv,
      @NonNull ImageView leftPicIv, @NonNull ImageView leftPraiseIv,
      @NonNull LinearLayout leftPraiseLl, @NonNull TextView leftPraisePerson,
      @NonNull ProgressBar leftPraiseProgress, @NonNull LinearLayout leftSku,
      @NonNull TextView rightContentIv, @NonNull ImageView rightPicIv,
      @NonNull ImageView rightPraiseIv, @NonNull LinearLayout rightPraiseLl,
      @NonNull TextView rightPraisePerson, @NonNull ProgressBar rightPraiseProgress,
      @NonNull LinearLayout rightSku) {
    this.root = rootView;
    this.leftContentIv = leftContentIv;
    this.leftPicIv = leftPicIv;
    this.leftPraiseIv = leftPraiseIv;
    this.leftPraiseLl = leftPraiseLl;
    this.leftPraisePerson = leftPraisePerson;
    this.leftPraiseProgress = leftPraiseProgress;
    this.leftSku = leftSku;
    this.rightContentIv = rightContentIv;
    this.rightPicIv = rightPicIv;
    this.rightPraiseIv = rightPraiseIv;
    this.rightPraiseLl = rightPraiseLl;
    this.rightPraisePerson = rightPraisePerson;
    this.rightPraiseProgress = rightPraiseProgress;
    this.rightSku = rightSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no LayoutParams for the root from its own layout
    // attributes; they stay unset until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off here, even when attachToParent is true. Passing parent still
    // yields LayoutParams that fit it, and attaching by hand keeps the returned view the layout's
    // own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_compare_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view. So
    // only the first missing view is reported, and later IDs go unchecked.
    missingId: {
      id = R.id.leftContentIv;
      TextView leftContentIv = rootView.findViewById(id);
      if (leftContentIv == null) {
        break missingId;
      }

      id = R.id.leftPicIv;
      ImageView leftPicIv = rootView.findViewById(id);
      if (leftPicIv == null) {
        break missingId;
      }

      id = R.id.leftPraiseIv;
      ImageView leftPraiseIv = rootView.findViewById(id);
      if (leftPraiseIv == null) {
        break missingId;
      }

      id = R.id.leftPraiseLl;
      LinearLayout leftPraiseLl = rootView.findViewById(id);
      if (leftPraiseLl == null) {
        break missingId;
      }

      id = R.id.leftPraisePerson;
      TextView leftPraisePerson = rootView.findViewById(id);
      if (leftPraisePerson == null) {
        break missingId;
      }

      id = R.id.leftPraiseProgress;
      ProgressBar leftPraiseProgress = rootView.findViewById(id);
      if (leftPraiseProgress == null) {
        break missingId;
      }

      id = R.id.leftSku;
      LinearLayout leftSku = rootView.findViewById(id);
      if (leftSku == null) {
        break missingId;
      }

      id = R.id.rightContentIv;
      TextView rightContentIv = rootView.findViewById(id);
      if (rightContentIv == null) {
        break missingId;
      }

      id = R.id.rightPicIv;
      ImageView rightPicIv = rootView.findViewById(id);
      if (rightPicIv == null) {
        break missingId;
      }

      id = R.id.rightPraiseIv;
      ImageView rightPraiseIv = rootView.findViewById(id);
      if (rightPraiseIv == null) {
        break missingId;
      }

      id = R.id.rightPraiseLl;
      LinearLayout rightPraiseLl = rootView.findViewById(id);
      if (rightPraiseLl == null) {
        break missingId;
      }

      id = R.id.rightPraisePerson;
      TextView rightPraisePerson = rootView.findViewById(id);
      if (rightPraisePerson == null) {
        break missingId;
      }

      id = R.id.rightPraiseProgress;
      ProgressBar rightPraiseProgress = rootView.findViewById(id);
      if (rightPraiseProgress == null) {
        break missingId;
      }

      id = R.id.rightSku;
      LinearLayout rightSku = rootView.findViewById(id);
      if (rightSku == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemCompareInfoBinding((LinearLayout) rootView, leftContentIv, leftPicIv,
          leftPraiseIv, leftPraiseLl, leftPraisePerson, leftPraiseProgress, leftSku, rightContentIv,
          rightPicIv, rightPraiseIv, rightPraiseLl, rightPraisePerson, rightPraiseProgress,
          rightSku);
    }
    // Example: if leftPraiseLl is absent, id holds R.id.leftPraiseLl, and getResourceName yields a
    // name of the form package:id/leftPraiseLl, which ends the message. An ID unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
