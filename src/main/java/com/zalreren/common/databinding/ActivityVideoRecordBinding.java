/*
 * Binds the views of the activity_video_record layout to typed fields, so a caller can reach each
 * recorder control without doing its own lookups. The two inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind finds every required child by id,
 * checks each against null and passes them all to the private constructor. bind can also be called
 * directly on a tree that was inflated elsewhere. A binding is created only when every listed view
 * is found; the first missing id ends the lookups and is reported in a NullPointerException
 * instead.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.common.ui.activity.video.view.RecordTimelineView;
import com.zalreren.common.ui.activity.video.view.SeekWrapperLayout;

/**
 * Holds references only and runs no view logic; every field is final, so a binding reflects the
 * tree as it stood when bind ran.
 */
public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * The inflated tree's top view, kept private and exposed through getRoot; it is the same object
   * as recorderRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView recorderBack;

  @NonNull
  public final ConstraintLayout recorderBar;

  @NonNull
  public final ImageView recorderBeauty;

  @NonNull
  public final ImageView recorderBtn;

  @NonNull
  public final ImageView recorderCamera;

  @NonNull
  public final ImageView recorderChoose;

  @NonNull
  public final ImageView recorderComplete;

  @NonNull
  public final ImageView recorderDelete;

  @NonNull
  public final TextView recorderFilter;

  @NonNull
  public final ImageView recorderFlash;

  @NonNull
  public final SeekWrapperLayout recorderFocus;

  @NonNull
  public final ConstraintLayout recorderLayout;

  @NonNull
  public final SurfaceView recorderPreview;

  /**
   * Not searched for by id: bind fills it with the root view cast to RelativeLayout, so it
   * duplicates what getRoot returns.
   */
  @NonNull
  public final RelativeLayout recorderRoot;

  @NonNull
  public final TextView recorderTime;

  /**
   * The field type must match the widget declared in the layout, because findViewById's generic
   * result is cast at assignment and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final RecordTimelineView recorderTimeline;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityVideoRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recorderBack, @NonNull ConstraintLayout recorderBar,
      @NonNull ImageView recorderBeauty, @NonNull ImageView recorderBtn,
      @NonNull ImageView recorderCamera, @NonNull ImageView recorderChoose,
      @NonNull ImageView recorderComplete, @NonNull ImageView recorderDelete,
      @NonNull TextView recorderFilter, @NonNull ImageView recorderFlash,
      @NonNull SeekWrapperLayout recorderFocus, @NonNull ConstraintLayout recorderLayout,
      @NonNull SurfaceView recorderPreview, @NonNull RelativeLayout recorderRoot,
      @NonNull TextView recorderTime, @NonNull RecordTimelineView recorderTimeline) {
    this.rootView = rootView;
    this.recorderBack = recorderBack;
    this.recorderBar = recorderBar;
    this.recorderBeauty = recorderBeauty;
    this.recorderBtn = recorderBtn;
    this.recorderCamera = recorderCamera;
    this.recorderChoose = recorderChoose;
    this.recorderComplete = recorderComplete;
    this.recorderDelete = recorderDelete;
    this.recorderFilter = recorderFilter;
    this.recorderFlash = recorderFlash;
    this.recorderFocus = recorderFocus;
    this.recorderLayout = recorderLayout;
    this.recorderPreview = recorderPreview;
    this.recorderRoot = recorderRoot;
    this.recorderTime = recorderTime;
    this.recorderTimeline = recorderTimeline;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no LayoutParams for the root, so the caller must attach
   * getRoot() itself, for example as the activity's content view.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's root rather than
    // parent; parent only lets the inflater build the root's layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      // The root is added after inflation, carrying the layout params built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the failing resource id. For example, if recorderCamera is absent, the lookups stop
    // there, the message names recorderCamera, and the later views are never searched.
    missingId: {
      id = R.id.recorderBack;
      ImageView recorderBack = rootView.findViewById(id);
      if (recorderBack == null) {
        break missingId;
      }

      id = R.id.recorderBar;
      ConstraintLayout recorderBar = rootView.findViewById(id);
      if (recorderBar == null) {
        break missingId;
      }

      id = R.id.recorderBeauty;
      ImageView recorderBeauty = rootView.findViewById(id);
      if (recorderBeauty == null) {
        break missingId;
      }

      id = R.id.recorderBtn;
      ImageView recorderBtn = rootView.findViewById(id);
      if (recorderBtn == null) {
        break missingId;
      }

      id = R.id.recorderCamera;
      ImageView recorderCamera = rootView.findViewById(id);
      if (recorderCamera == null) {
        break missingId;
      }

      id = R.id.recorderChoose;
      ImageView recorderChoose = rootView.findViewById(id);
      if (recorderChoose == null) {
        break missingId;
      }

      id = R.id.recorderComplete;
      ImageView recorderComplete = rootView.findViewById(id);
      if (recorderComplete == null) {
        break missingId;
      }

      id = R.id.recorderDelete;
      ImageView recorderDelete = rootView.findViewById(id);
      if (recorderDelete == null) {
        break missingId;
      }

      id = R.id.recorderFilter;
      TextView recorderFilter = rootView.findViewById(id);
      if (recorderFilter == null) {
        break missingId;
      }

      id = R.id.recorderFlash;
      ImageView recorderFlash = rootView.findViewById(id);
      if (recorderFlash == null) {
        break missingId;
      }

      id = R.id.recorderFocus;
      SeekWrapperLayout recorderFocus = rootView.findViewById(id);
      if (recorderFocus == null) {
        break missingId;
      }

      id = R.id.recorderLayout;
      ConstraintLayout recorderLayout = rootView.findViewById(id);
      if (recorderLayout == null) {
        break missingId;
      }

      id = R.id.recorderPreview;
      SurfaceView recorderPreview = rootView.findViewById(id);
      if (recorderPreview == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, so it needs no null check; the cast
      // throws ClassCastException if bind receives a root that is not a RelativeLayout.
      RelativeLayout recorderRoot = (RelativeLayout) rootView;

      id = R.id.recorderTime;
      TextView recorderTime = rootView.findViewById(id);
      if (recorderTime == null) {
        break missingId;
      }

      id = R.id.recorderTimeline;
      RecordTimelineView recorderTimeline = rootView.findViewById(id);
      if (recorderTimeline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root cast is repeated for the private
      // rootView field.
      return new ActivityVideoRecordBinding((RelativeLayout) rootView, recorderBack, recorderBar,
          recorderBeauty, recorderBtn, recorderCamera, recorderChoose, recorderComplete,
          recorderDelete, recorderFilter, recorderFlash, recorderFocus, recorderLayout,
          recorderPreview, recorderRoot, recorderTime, recorderTimeline);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
