/*
 * Holds a typed reference to each view of the order detail layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the layout tree from
 * R.layout.activity_pair_business_order_detail and pass its root to bind. bind looks up every
 * required child id in a fixed order and wraps the divider include in its own binding. It then
 * creates the instance through the private constructor. If any lookup comes back null, bind throws
 * naming that id, so a layout edit that drops or renames one of these ids fails as soon as binding
 * runs, not later when a field is used.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityPairBusinessOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id checked in bind, so when several views are absent the error names this one ahead of
   * the rest.
   */
  @NonNull
  public final CheckBox agreementCk;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final LinearLayout cancelReasonLl;

  @NonNull
  public final TextView cancelReasonTv;

  @NonNull
  public final RelativeLayout cancelRl;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final MaterialRatingBar commentScoreRating;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final CircleImageView commentUserIv;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final RelativeLayout connectUserRl;

  @NonNull
  public final TextView customOrderTv;

  @NonNull
  public final TextView dateTv;

  /**
   * A nested binding rather than a view: bind finds the include's root by id and wraps it with
   * ViewDividerLineBinding.bind, so the divider's own children are reached through this object.
   */
  @NonNull
  public final ViewDividerLineBinding ddLine;

  @NonNull
  public final TextView orderEndDateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRemakeTv;

  @NonNull
  public final TextView orderStartDateTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView pdDesTv;

  @NonNull
  public final TextView pdcwTv;

  @NonNull
  public final TextView replyDateTv;

  @NonNull
  public final RelativeLayout replyRl;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final CircleImageView replyUserIv;

  @NonNull
  public final TextView replyUserName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CircleImageView userAvarTv;

  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView ycrqTv;

  @NonNull
  public final TextView yyDesTv;

  @NonNull
  public final TextView yycwTv;

  /**
   * Private, so bind is the only way to get an instance. Parameters are stored without checks
   * because bind has already rejected every null. The argument order here must match the call in
   * bind exactly; since most parameters share the type TextView, a swapped pair would still
   * compile but wire the wrong views to fields.
   */
  private ActivityPairBusinessOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCk, @NonNull LinearLayout agreementLl,
      @NonNull TextView agreementTv, @NonNull TextView cancelOrderTv,
      @NonNull LinearLayout cancelReasonLl, @NonNull TextView cancelReasonTv,
      @NonNull RelativeLayout cancelRl, @NonNull TextView commentDateTv,
      @NonNull LinearLayout commentLl, @NonNull MaterialRatingBar commentScoreRating,
      @NonNull TextView commentTv, @NonNull CircleImageView commentUserIv,
      @NonNull TextView commentUserName, @NonNull RelativeLayout connectUserRl,
      @NonNull TextView customOrderTv, @NonNull TextView dateTv, @NonNull ViewDividerLineBinding ddLine,
      @NonNull TextView orderEndDateTv, @NonNull TextView orderNoTv, @NonNull TextView orderRemakeTv,
      @NonNull TextView orderStartDateTv, @NonNull TextView orderStatusTv,
      @NonNull TextView pdDesTv, @NonNull TextView pdcwTv, @NonNull TextView replyDateTv,
      @NonNull RelativeLayout replyRl, @NonNull TextView replyTv,
      @NonNull CircleImageView replyUserIv, @NonNull TextView replyUserName,
      @NonNull ScrollView scrollView, @NonNull CircleImageView userAvarTv,
      @NonNull LinearLayout userLl, @NonNull TextView userNameTv, @NonNull TextView ycrqTv,
      @NonNull TextView yyDesTv, @NonNull TextView yycwTv) {
    this.rootView = rootView;
    this.agreementCk = agreementCk;
    this.agreementLl = agreementLl;
    this.agreementTv = agreementTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelReasonLl = cancelReasonLl;
    this.cancelReasonTv = cancelReasonTv;
    this.cancelRl = cancelRl;
    this.commentDateTv = commentDateTv;
    this.commentLl = commentLl;
    this.commentScoreRating = commentScoreRating;
    this.commentTv = commentTv;
    this.commentUserIv = commentUserIv;
    this.commentUserName = commentUserName;
    this.connectUserRl = connectUserRl;
    this.customOrderTv = customOrderTv;
    this.dateTv = dateTv;
    this.ddLine = ddLine;
    this.orderEndDateTv = orderEndDateTv;
    this.orderNoTv = orderNoTv;
    this.orderRemakeTv = orderRemakeTv;
    this.orderStartDateTv = orderStartDateTv;
    this.orderStatusTv = orderStatusTv;
    this.pdDesTv = pdDesTv;
    this.pdcwTv = pdcwTv;
    this.replyDateTv = replyDateTv;
    this.replyRl = replyRl;
    this.replyTv = replyTv;
    this.replyUserIv = replyUserIv;
    this.replyUserName = replyUserName;
    this.scrollView = scrollView;
    this.userAvarTv = userAvarTv;
    this.userLl = userLl;
    this.userNameTv = userNameTv;
    this.ycrqTv = ycrqTv;
    this.yyDesTv = yyDesTv;
    this.yycwTv = yycwTv;
  }

  /**
   * Required by ViewBinding; returns the LinearLayout that bind received as its argument, not a
   * newly found view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the layout's root element
   * have no parent to resolve against.
   */
  @NonNull
  public static ActivityPairBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent rather
    // than the new root, and bind would then search and cast the wrong view. The parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_pair_business_order_detail, parent, false);
    // Attaching is done by hand here; a true flag with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the view already added to the
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast at construction throws
   * ClassCastException, and only after every lookup has passed.
   */
  @NonNull
  public static ActivityPairBusinessOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if agreementCk and agreementLl resolve but agreementTv does not, the break happens
    // with id equal to R.id.agreementTv, and the later message names that resource, skipping every
    // lookup after it.
    missingId: {
      // id is set before each lookup so that at any break it still holds the id that failed.
      id = R.id.agreementCk;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type on assignment, so a view with this id but a different class throws ClassCastException
      // here, not the missing-view error.
      CheckBox agreementCk = rootView.findViewById(id);
      if (agreementCk == null) {
        break missingId;
      }

      id = R.id.agreementLl;
      LinearLayout agreementLl = rootView.findViewById(id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      TextView cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelReasonLl;
      LinearLayout cancelReasonLl = rootView.findViewById(id);
      if (cancelReasonLl == null) {
        break missingId;
      }

      id = R.id.cancelReasonTv;
      TextView cancelReasonTv = rootView.findViewById(id);
      if (cancelReasonTv == null) {
        break missingId;
      }

      id = R.id.cancelRl;
      RelativeLayout cancelRl = rootView.findViewById(id);
      if (cancelRl == null) {
        break missingId;
      }

      id = R.id.commentDateTv;
      TextView commentDateTv = rootView.findViewById(id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.commentScoreRating;
      // Same check as the others; the rating bar must be the library's MaterialRatingBar class for
      // the assignment cast to succeed.
      MaterialRatingBar commentScoreRating = rootView.findViewById(id);
      if (commentScoreRating == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commentUserIv;
      CircleImageView commentUserIv = rootView.findViewById(id);
      if (commentUserIv == null) {
        break missingId;
      }

      id = R.id.commentUserName;
      TextView commentUserName = rootView.findViewById(id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.connectUserRl;
      RelativeLayout connectUserRl = rootView.findViewById(id);
      if (connectUserRl == null) {
        break missingId;
      }

      id = R.id.customOrderTv;
      TextView customOrderTv = rootView.findViewById(id);
      if (customOrderTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.ddLine;
      // Taken as a plain View because it is the root of an included layout; only its presence is
      // checked here.
      View ddLine = rootView.findViewById(id);
      if (ddLine == null) {
        break missingId;
      }
      // Checking the include's children is left to ViewDividerLineBinding.bind; this binding keeps
      // the result, not the raw view.
      ViewDividerLineBinding binding_ddLine = ViewDividerLineBinding.bind(ddLine);

      id = R.id.orderEndDateTv;
      TextView orderEndDateTv = rootView.findViewById(id);
      if (orderEndDateTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRemakeTv;
      TextView orderRemakeTv = rootView.findViewById(id);
      if (orderRemakeTv == null) {
        break missingId;
      }

      id = R.id.orderStartDateTv;
      TextView orderStartDateTv = rootView.findViewById(id);
      if (orderStartDateTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.pdDesTv;
      TextView pdDesTv = rootView.findViewById(id);
      if (pdDesTv == null) {
        break missingId;
      }

      id = R.id.pdcwTv;
      TextView pdcwTv = rootView.findViewById(id);
      if (pdcwTv == null) {
        break missingId;
      }

      id = R.id.replyDateTv;
      TextView replyDateTv = rootView.findViewById(id);
      if (replyDateTv == null) {
        break missingId;
      }

      id = R.id.replyRl;
      RelativeLayout replyRl = rootView.findViewById(id);
      if (replyRl == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = rootView.findViewById(id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.replyUserIv;
      CircleImageView replyUserIv = rootView.findViewById(id);
      if (replyUserIv == null) {
        break missingId;
      }

      id = R.id.replyUserName;
      TextView replyUserName = rootView.findViewById(id);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userAvarTv;
      CircleImageView userAvarTv = rootView.findViewById(id);
      if (userAvarTv == null) {
        break missingId;
      }

      id = R.id.userLl;
      LinearLayout userLl = rootView.findViewById(id);
      if (userLl == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.ycrqTv;
      TextView ycrqTv = rootView.findViewById(id);
      if (ycrqTv == null) {
        break missingId;
      }

      id = R.id.yyDesTv;
      TextView yyDesTv = rootView.findViewById(id);
      if (yyDesTv == null) {
        break missingId;
      }

      // Last lookup; reaching the end of the block means all required views were found.
      id = R.id.yycwTv;
      TextView yycwTv = rootView.findViewById(id);
      if (yycwTv == null) {
        break missingId;
      }

      // The cast of rootView happens here, after every id check, and the nested divider binding is
      // passed in the ddLine position of the constructor.
      return new ActivityPairBusinessOrderDetailBinding((LinearLayout) rootView, agreementCk,
          agreementLl, agreementTv, cancelOrderTv, cancelReasonLl, cancelReasonTv, cancelRl,
          commentDateTv, commentLl, commentScoreRating, commentTv, commentUserIv, commentUserName,
          connectUserRl, customOrderTv, dateTv, binding_ddLine, orderEndDateTv, orderNoTv,
          orderRemakeTv, orderStartDateTv, orderStatusTv, pdDesTv, pdcwTv, replyDateTv, replyRl,
          replyTv, replyUserIv, replyUserName, scrollView, userAvarTv, userLl, userNameTv, ycrqTv,
          yyDesTv, yycwTv);
    }
    // Converts the integer id left by the break into its resource name, so the message carries a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so a layout missing any required id makes binding fail immediately,
    // whether reached through inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
