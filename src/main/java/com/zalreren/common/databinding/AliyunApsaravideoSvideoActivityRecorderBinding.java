/*
 * Binds the recorder screen layout to typed fields: a SurfaceView preview, recording controls,
 * toggle icons, a timeline view, a focus layout and two FrameLayout bars. inflate builds the view
 * tree, and bind resolves sixteen children by ID. bind then builds the binding with the root
 * passed twice, once as the private root and once as the public rootLayout field. A child that
 * cannot be found ends binding with a NullPointerException naming its ID, so the layout must keep
 * every ID that bind looks up.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.common.ui.activity.video.view.RecordTimelineView;
import com.zalreren.common.ui.activity.video.view.SeekWrapperLayout;

public final class AliyunApsaravideoSvideoActivityRecorderBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aliyunBack;

  @NonNull
  public final ImageView aliyunCompleteBtn;

  @NonNull
  public final ImageView aliyunDeleteBtn;

  @NonNull
  public final TextView aliyunFilterTxt;

  @NonNull
  public final ImageView aliyunIconDefault;

  @NonNull
  public final SurfaceView aliyunPreview;

  @NonNull
  public final ImageView aliyunRecordBtn;

  @NonNull
  public final FrameLayout aliyunRecordLayout;

  @NonNull
  public final TextView aliyunRecordTime;

  @NonNull
  public final RecordTimelineView aliyunRecordTimeline;

  @NonNull
  public final ImageView aliyunSwitchBeauty;

  @NonNull
  public final ImageView aliyunSwitchCamera;

  @NonNull
  public final ImageView aliyunSwitchFilter;

  @NonNull
  public final ImageView aliyunSwitchLight;

  @NonNull
  public final FrameLayout aliyunToolsBar;

  @NonNull
  public final SeekWrapperLayout recordFocusLayout;

  /**
   * Public alias of the root view: bind does no lookup for it and stores the cast rootView here.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The first parameter, rootView_, is the root that getRoot returns, and the last, named
   * rootView, fills rootLayout; bind passes the same view for both. ivRecordFocus fills
   * recordFocusLayout.
   */
  private AliyunApsaravideoSvideoActivityRecorderBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView aliyunBack, @NonNull ImageView aliyunCompleteBtn,
      @NonNull ImageView aliyunDeleteBtn, @NonNull TextView aliyunFilterTxt,
      @NonNull ImageView aliyunIconDefault, @NonNull SurfaceView aliyunPreview,
      @NonNull ImageView aliyunRecordBtn, @NonNull FrameLayout aliyunRecordLayout,
      @NonNull TextView aliyunRecordTime, @NonNull RecordTimelineView aliyunRecordTimeline,
      @NonNull ImageView aliyunSwitchBeauty, @NonNull ImageView aliyunSwitchCamera,
      @NonNull ImageView aliyunSwitchFilter, @NonNull ImageView aliyunSwitchLight,
      @NonNull FrameLayout aliyunToolsBar, @NonNull SeekWrapperLayout ivRecordFocus,
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView_;
    this.aliyunBack = aliyunBack;
    this.aliyunCompleteBtn = aliyunCompleteBtn;
    this.aliyunDeleteBtn = aliyunDeleteBtn;
    this.aliyunFilterTxt = aliyunFilterTxt;
    this.aliyunIconDefault = aliyunIconDefault;
    this.aliyunPreview = aliyunPreview;
    this.aliyunRecordBtn = aliyunRecordBtn;
    this.aliyunRecordLayout = aliyunRecordLayout;
    this.aliyunRecordTime = aliyunRecordTime;
    this.aliyunRecordTimeline = aliyunRecordTimeline;
    this.aliyunSwitchBeauty = aliyunSwitchBeauty;
    this.aliyunSwitchCamera = aliyunSwitchCamera;
    this.aliyunSwitchFilter = aliyunSwitchFilter;
    this.aliyunSwitchLight = aliyunSwitchLight;
    this.aliyunToolsBar = aliyunToolsBar;
    this.recordFocusLayout = ivRecordFocus;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunApsaravideoSvideoActivityRecorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand after inflating, so bind always receives the RelativeLayout root.
   * If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static AliyunApsaravideoSvideoActivityRecorderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params for the root element.
    View root = inflater.inflate(R.layout.aliyun_apsaravideo_svideo_activity_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves sixteen children in order, stopping at the first one missing. Both casts of rootView
   * require the root to be a RelativeLayout.
   */
  @NonNull
  public static AliyunApsaravideoSvideoActivityRecorderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always holds the ID being searched and, after a break,
    // the one that was not found.
    int id;
    missingId: {
      id = R.id.aliyun_back;
      ImageView aliyunBack = rootView.findViewById(id);
      if (aliyunBack == null) {
        break missingId;
      }

      id = R.id.aliyun_complete_btn;
      ImageView aliyunCompleteBtn = rootView.findViewById(id);
      if (aliyunCompleteBtn == null) {
        break missingId;
      }

      id = R.id.aliyun_delete_btn;
      ImageView aliyunDeleteBtn = rootView.findViewById(id);
      if (aliyunDeleteBtn == null) {
        break missingId;
      }

      id = R.id.aliyun_filter_txt;
      TextView aliyunFilterTxt = rootView.findViewById(id);
      if (aliyunFilterTxt == null) {
        break missingId;
      }

      id = R.id.aliyun_icon_default;
      ImageView aliyunIconDefault = rootView.findViewById(id);
      if (aliyunIconDefault == null) {
        break missingId;
      }

      id = R.id.aliyun_preview;
      SurfaceView aliyunPreview = rootView.findViewById(id);
      if (aliyunPreview == null) {
        break missingId;
      }

      id = R.id.aliyun_record_btn;
      ImageView aliyunRecordBtn = rootView.findViewById(id);
      if (aliyunRecordBtn == null) {
        break missingId;
      }

      id = R.id.aliyun_record_layout;
      FrameLayout aliyunRecordLayout = rootView.findViewById(id);
      if (aliyunRecordLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_record_time;
      TextView aliyunRecordTime = rootView.findViewById(id);
      if (aliyunRecordTime == null) {
        break missingId;
      }

      id = R.id.aliyun_record_timeline;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this ID of another class throws ClassCastException here.
      RecordTimelineView aliyunRecordTimeline = rootView.findViewById(id);
      if (aliyunRecordTimeline == null) {
        break missingId;
      }

      id = R.id.aliyun_switch_beauty;
      ImageView aliyunSwitchBeauty = rootView.findViewById(id);
      if (aliyunSwitchBeauty == null) {
        break missingId;
      }

      id = R.id.aliyun_switch_camera;
      ImageView aliyunSwitchCamera = rootView.findViewById(id);
      if (aliyunSwitchCamera == null) {
        break missingId;
      }

      id = R.id.aliyun_switch_filter;
      ImageView aliyunSwitchFilter = rootView.findViewById(id);
      if (aliyunSwitchFilter == null) {
        break missingId;
      }

      id = R.id.aliyun_switch_light;
      ImageView aliyunSwitchLight = rootView.findViewById(id);
      if (aliyunSwitchLight == null) {
        break missingId;
      }

      id = R.id.aliyun_tools_bar;
      FrameLayout aliyunToolsBar = rootView.findViewById(id);
      if (aliyunToolsBar == null) {
        break missingId;
      }

      // The ID is iv_record_focus, but the view is a SeekWrapperLayout stored as
      // recordFocusLayout.
      id = R.id.iv_record_focus;
      SeekWrapperLayout recordFocusLayout = rootView.findViewById(id);
      if (recordFocusLayout == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself. It is cast here and again in the
      // constructor call, so both fields always point at the same object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new AliyunApsaravideoSvideoActivityRecorderBinding((RelativeLayout) rootView,
          aliyunBack, aliyunCompleteBtn, aliyunDeleteBtn, aliyunFilterTxt, aliyunIconDefault,
          aliyunPreview, aliyunRecordBtn, aliyunRecordLayout, aliyunRecordTime, aliyunRecordTimeline,
          aliyunSwitchBeauty, aliyunSwitchCamera, aliyunSwitchFilter, aliyunSwitchLight,
          aliyunToolsBar, recordFocusLayout, rootLayout);
    }
    // Example: if aliyun_switch_light is missing, the thirteen lookups before it succeeded, id
    // holds R.id.aliyun_switch_light, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
