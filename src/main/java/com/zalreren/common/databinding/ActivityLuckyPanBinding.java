/*
 * Wraps the layout activity_lucky_pan, exposing its views as final fields, including a
 * WheelSurfView and an XMarqueeView. Both inflate overloads end in bind, which looks up eleven
 * children by id in a fixed order and builds the instance only when all of them are present. The
 * first missing id aborts with a NullPointerException that names it. The root itself must be a
 * LinearLayout and is exposed through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.stx.xmarqueeview.XMarqueeView;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.pan.WheelSurfView;

public final class ActivityLuckyPanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView panEvery;

  @NonNull
  public final TextView panGetScore;

  /**
   * A custom view type from another package. bind only checks that a view with this id exists; if
   * the layout used a different type for this id, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final WheelSurfView panLuckyPan;

  @NonNull
  public final XMarqueeView panMarquee;

  @NonNull
  public final TextView panMinePrize;

  @NonNull
  public final TextView panMineScore;

  @NonNull
  public final TextView panNum;

  /**
   * Found by id inside the tree, unlike rootLayout, which is the root view itself.
   */
  @NonNull
  public final ConstraintLayout panRoot;

  @NonNull
  public final TextView panRule;

  @NonNull
  public final LinearLayout panTimesRoot;

  @NonNull
  public final ImageView panTop;

  /**
   * Called only from bind, after every lookup has succeeded; the argument order must follow the
   * field list, since most parameters are TextViews and a swap would still compile.
   */
  private ActivityLuckyPanBinding(@NonNull LinearLayout rootView, @NonNull TextView panEvery,
      @NonNull TextView panGetScore, @NonNull WheelSurfView panLuckyPan,
      @NonNull XMarqueeView panMarquee, @NonNull TextView panMinePrize,
      @NonNull TextView panMineScore, @NonNull TextView panNum, @NonNull ConstraintLayout panRoot,
      @NonNull TextView panRule, @NonNull LinearLayout panTimesRoot, @NonNull ImageView panTop) {
    this.rootLayout = rootView;
    this.panEvery = panEvery;
    this.panGetScore = panGetScore;
    this.panLuckyPan = panLuckyPan;
    this.panMarquee = panMarquee;
    this.panMinePrize = panMinePrize;
    this.panMineScore = panMineScore;
    this.panNum = panNum;
    this.panRoot = panRoot;
    this.panRule = panRule;
    this.panTimesRoot = panTimesRoot;
    this.panTop = panTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLuckyPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent
    // while bind still gets the layout's own root. Attaching is done by the next step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_lucky_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyPanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // A failed lookup breaks out with id naming the view it tried; the block otherwise ends in a
    // return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.panEvery;
      TextView panEvery = rootView.findViewById(id);
      if (panEvery == null) {
        break missingId;
      }

      id = R.id.panGetScore;
      TextView panGetScore = rootView.findViewById(id);
      if (panGetScore == null) {
        break missingId;
      }

      id = R.id.panLuckyPan;
      WheelSurfView panLuckyPan = rootView.findViewById(id);
      if (panLuckyPan == null) {
        break missingId;
      }

      id = R.id.panMarquee;
      XMarqueeView panMarquee = rootView.findViewById(id);
      if (panMarquee == null) {
        break missingId;
      }

      id = R.id.panMinePrize;
      TextView panMinePrize = rootView.findViewById(id);
      if (panMinePrize == null) {
        break missingId;
      }

      id = R.id.panMineScore;
      TextView panMineScore = rootView.findViewById(id);
      if (panMineScore == null) {
        break missingId;
      }

      id = R.id.panNum;
      TextView panNum = rootView.findViewById(id);
      if (panNum == null) {
        break missingId;
      }

      id = R.id.panRoot;
      ConstraintLayout panRoot = rootView.findViewById(id);
      if (panRoot == null) {
        break missingId;
      }

      id = R.id.panRule;
      TextView panRule = rootView.findViewById(id);
      if (panRule == null) {
        break missingId;
      }

      id = R.id.panTimesRoot;
      LinearLayout panTimesRoot = rootView.findViewById(id);
      if (panTimesRoot == null) {
        break missingId;
      }

      id = R.id.panTop;
      ImageView panTop = rootView.findViewById(id);
      if (panTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout; it is reached
      // only after all eleven lookups have passed.
      return new ActivityLuckyPanBinding((LinearLayout) rootView, panEvery, panGetScore,
          panLuckyPan, panMarquee, panMinePrize, panMineScore, panNum, panRoot, panRule,
          panTimesRoot, panTop);
    }
    // Converts the numeric id to its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
