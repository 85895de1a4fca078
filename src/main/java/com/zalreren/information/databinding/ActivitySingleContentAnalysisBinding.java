/*
 * Binds the activity_single_content_analysis layout to nine typed fields; the layout's root is a
 * NestedScrollView rather than a LinearLayout. The fields cover an MPAndroidChart LineChart, two
 * ExpandableTextView instances from the com.zalreren.pethelper package, three RecyclerViews, two
 * TextViews and a ConstraintLayout. Both inflate overloads build the tree from that layout and
 * pass it to bind. bind finds each view by ID in a fixed order, and it either constructs the
 * binding with all nine views or throws a NullPointerException naming the first ID it could not
 * resolve.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalreren.information.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ActivitySingleContentAnalysisBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns it without a cast, and bind must be given a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineChart singleContentChart;

  @NonNull
  public final TextView singleContentDateTv;

  @NonNull
  public final RecyclerView singleContentDayRv;

  @NonNull
  public final ExpandableTextView singleContentTitleTv;

  @NonNull
  public final ExpandableTextView singleContentTv;

  @NonNull
  public final RecyclerView singleContentTypeCheckRv;

  @NonNull
  public final RecyclerView singleContentTypeRv;

  @NonNull
  public final TextView singleContentTypeTv;

  @NonNull
  public final ConstraintLayout singleTopPost;

  /**
   * The two ExpandableTextView parameters sit side by side and share a type, so swapping
   * singleContentTitleTv and singleContentTv at a call site would still compile. bind passes them
   * in field order.
   */
  private ActivitySingleContentAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart singleContentChart, @NonNull TextView singleContentDateTv,
      @NonNull RecyclerView singleContentDayRv, @NonNull ExpandableTextView singleContentTitleTv,
      @NonNull ExpandableTextView singleContentTv, @NonNull RecyclerView singleContentTypeCheckRv,
      @NonNull RecyclerView singleContentTypeRv, @NonNull TextView singleContentTypeTv,
      @NonNull ConstraintLayout singleTopPost) {
    this.rootView = rootView;
    this.singleContentChart = singleContentChart;
    this.singleContentDateTv = singleContentDateTv;
    this.singleContentDayRv = singleContentDayRv;
    this.singleContentTitleTv = singleContentTitleTv;
    this.singleContentTv = singleContentTv;
    this.singleContentTypeCheckRv = singleContentTypeCheckRv;
    this.singleContentTypeRv = singleContentTypeRv;
    this.singleContentTypeTv = singleContentTypeTv;
    this.singleTopPost = singleTopPost;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleContentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleContentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, because attachToRoot is always false here; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_single_content_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleContentAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Nine checks follow, from singleContentChart to singleTopPost, and the constructor call after
    // them runs only if none of them breaks out.
    missingId: {
      id = R.id.singleContentChart;
      LineChart singleContentChart = (LineChart) rootView.findViewById(id);
      if (singleContentChart == null) {
        break missingId;
      }

      id = R.id.singleContentDateTv;
      TextView singleContentDateTv = (TextView) rootView.findViewById(id);
      if (singleContentDateTv == null) {
        break missingId;
      }

      id = R.id.singleContentDayRv;
      RecyclerView singleContentDayRv = (RecyclerView) rootView.findViewById(id);
      if (singleContentDayRv == null) {
        break missingId;
      }

      id = R.id.singleContentTitleTv;
      // The explicit cast decides the type. A view under this ID that is not an ExpandableTextView
      // throws ClassCastException instead of being reported as missing.
      ExpandableTextView singleContentTitleTv = (ExpandableTextView) rootView.findViewById(id);
      if (singleContentTitleTv == null) {
        break missingId;
      }

      id = R.id.singleContentTv;
      ExpandableTextView singleContentTv = (ExpandableTextView) rootView.findViewById(id);
      if (singleContentTv == null) {
        break missingId;
      }

      id = R.id.singleContentTypeCheckRv;
      RecyclerView singleContentTypeCheckRv = (RecyclerView) rootView.findViewById(id);
      if (singleContentTypeCheckRv == null) {
        break missingId;
      }

      id = R.id.singleContentTypeRv;
      RecyclerView singleContentTypeRv = (RecyclerView) rootView.findViewById(id);
      if (singleContentTypeRv == null) {
        break missingId;
      }

      id = R.id.singleContentTypeTv;
      TextView singleContentTypeTv = (TextView) rootView.findViewById(id);
      if (singleContentTypeTv == null) {
        break missingId;
      }

      id = R.id.singleTopPost;
      ConstraintLayout singleTopPost = (ConstraintLayout) rootView.findViewById(id);
      if (singleTopPost == null) {
        break missingId;
      }

      // This cast is where a root other than NestedScrollView fails, after all nine child lookups
      // have already succeeded.
      return new ActivitySingleContentAnalysisBinding((NestedScrollView) rootView,
          singleContentChart, singleContentDateTv, singleContentDayRv, singleContentTitleTv,
          singleContentTv, singleContentTypeCheckRv, singleContentTypeRv, singleContentTypeTv,
          singleTopPost);
    }
    // With, for instance, only singleTopPost absent, the ninth lookup breaks while id equals
    // R.id.singleTopPost, and getResourceName turns that ID into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
