/*
 * Holds typed references to the views of the activity_pair_user_order_detail layout, whose root is
 * a LinearLayout, plus a nested ViewDividerLineBinding for the view under the shopLine id. The two
 * inflate methods inflate the layout and hand the new root to bind, which is also the entry point
 * for a root inflated elsewhere. bind resolves 39 child ids one after another, in the same order
 * as the fields, and calls the private constructor only when all are found, so none of the view
 * references it stores is null. The first missing id ends the lookups and becomes a
 * NullPointerException naming that id.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding stays tied to the root it was built from.
 */
public final class ActivityPairUserOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelReasonLl;

  @NonNull
  public final TextView cancelReasonTv;

  @NonNull
  public final RelativeLayout cancelRl;

  @NonNull
  public final TextView cancelTv;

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
  public final TextView customOrderTv;

  @NonNull
  public final TextView identifyTv;

  @NonNull
  public final TextView orderEndDateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStartDateTv;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final ImageView pairAddrIv;

  @NonNull
  public final TextView pairAddrTv;

  @NonNull
  public final CircleImageView pairBusIv;

  @NonNull
  public final ImageView pairBusLetter;

  @NonNull
  public final TextView pairBusNameTv;

  @NonNull
  public final ImageView pairCall;

  @NonNull
  public final TextView pairDesTv;

  @NonNull
  public final ImageView pairIv;

  @NonNull
  public final TextView pairNameTv;

  @NonNull
  public final RelativeLayout pairRl;

  @NonNull
  public final RelativeLayout pairShopRl;

  @NonNull
  public final TextView petDesTv;

  @NonNull
  public final TextView remarkTv;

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

  /**
   * Not a view but the binding built in bind from the view found under R.id.shopLine, so code
   * reaches that part of the layout through this object rather than through a raw View.
   */
  @NonNull
  public final ViewDividerLineBinding shopLine;

  @NonNull
  public final TextView telTv;

  @NonNull
  public final TextView yyDateTv;

  /**
   * Stores references that bind has already checked, in the order bind passes them; this parameter
   * list and bind's call must change together, because many parameters share the TextView type and
   * a swapped pair would still compile.
   */
  private ActivityPairUserOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelReasonLl, @NonNull TextView cancelReasonTv,
      @NonNull RelativeLayout cancelRl, @NonNull TextView cancelTv,
      @NonNull TextView commentDateTv, @NonNull LinearLayout commentLl,
      @NonNull MaterialRatingBar commentScoreRating, @NonNull TextView commentTv,
      @NonNull CircleImageView commentUserIv, @NonNull TextView commentUserName,
      @NonNull TextView customOrderTv, @NonNull TextView identifyTv,
      @NonNull TextView orderEndDateTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderStartDateTv, @NonNull TextView orderStatus,
      @NonNull TextView orderStatusTv, @NonNull ImageView pairAddrIv,
      @NonNull TextView pairAddrTv, @NonNull CircleImageView pairBusIv,
      @NonNull ImageView pairBusLetter, @NonNull TextView pairBusNameTv, @NonNull ImageView pairCall,
      @NonNull TextView pairDesTv, @NonNull ImageView pairIv, @NonNull TextView pairNameTv,
      @NonNull RelativeLayout pairRl, @NonNull RelativeLayout pairShopRl,
      @NonNull TextView petDesTv, @NonNull TextView remarkTv, @NonNull TextView replyDateTv,
      @NonNull RelativeLayout replyRl, @NonNull TextView replyTv,
      @NonNull CircleImageView replyUserIv, @NonNull TextView replyUserName,
      @NonNull ScrollView scrollView, @NonNull ViewDividerLineBinding shopLine,
      @NonNull TextView telTv, @NonNull TextView yyDateTv) {
    this.rootView = rootView;
    this.cancelReasonLl = cancelReasonLl;
    this.cancelReasonTv = cancelReasonTv;
    this.cancelRl = cancelRl;
    this.cancelTv = cancelTv;
    this.commentDateTv = commentDateTv;
    this.commentLl = commentLl;
    this.commentScoreRating = commentScoreRating;
    this.commentTv = commentTv;
    this.commentUserIv = commentUserIv;
    this.commentUserName = commentUserName;
    this.customOrderTv = customOrderTv;
    this.identifyTv = identifyTv;
    this.orderEndDateTv = orderEndDateTv;
    this.orderNoTv = orderNoTv;
    this.orderStartDateTv = orderStartDateTv;
    this.orderStatus = orderStatus;
    this.orderStatusTv = orderStatusTv;
    this.pairAddrIv = pairAddrIv;
    this.pairAddrTv = pairAddrTv;
    this.pairBusIv = pairBusIv;
    this.pairBusLetter = pairBusLetter;
    this.pairBusNameTv = pairBusNameTv;
    this.pairCall = pairCall;
    this.pairDesTv = pairDesTv;
    this.pairIv = pairIv;
    this.pairNameTv = pairNameTv;
    this.pairRl = pairRl;
    this.pairShopRl = pairShopRl;
    this.petDesTv = petDesTv;
    this.remarkTv = remarkTv;
    this.replyDateTv = replyDateTv;
    this.replyRl = replyRl;
    this.replyTv = replyTv;
    this.replyUserIv = replyUserIv;
    this.replyUserName = replyUserName;
    this.scrollView = scrollView;
    this.shopLine = shopLine;
    this.telTv = telTv;
    this.yyDateTv = yyDateTv;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root element are not turned into
   * layout params and the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityPairUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is then
   * dereferenced.
   */
  @NonNull
  public static ActivityPairUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false makes
    // inflate return the inflated root instead of the parent, so the right view reaches bind.
    View root = inflater.inflate(R.layout.activity_pair_user_order_detail, parent, false);
    // addView adds the root as the last child of parent, keeping the layout params built during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Takes any view, but it must be a LinearLayout and every required id must occur in its subtree,
   * since findViewById searches the view itself and all its descendants.
   */
  @NonNull
  public static ActivityPairUserOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if only cancelRl is absent, the first two lookups succeed, this third id's lookup
      // returns null, and the message ends with the resource name of that id, such as
      // <package>:id/cancelRl.
      id = R.id.cancelReasonLl;
      // The generic findViewById casts to the declared type on assignment, so a view with the
      // right id but another class, say a TextView where a LinearLayout is expected, throws
      // ClassCastException instead of breaking out.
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

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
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
      // Library widget types follow the same rule: the layout must declare this class or a
      // subclass under this id, or the assignment throws.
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

      id = R.id.customOrderTv;
      TextView customOrderTv = rootView.findViewById(id);
      if (customOrderTv == null) {
        break missingId;
      }

      id = R.id.identifyTv;
      TextView identifyTv = rootView.findViewById(id);
      if (identifyTv == null) {
        break missingId;
      }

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

      id = R.id.orderStartDateTv;
      TextView orderStartDateTv = rootView.findViewById(id);
      if (orderStartDateTv == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.pairAddrIv;
      ImageView pairAddrIv = rootView.findViewById(id);
      if (pairAddrIv == null) {
        break missingId;
      }

      id = R.id.pairAddrTv;
      TextView pairAddrTv = rootView.findViewById(id);
      if (pairAddrTv == null) {
        break missingId;
      }

      id = R.id.pairBusIv;
      CircleImageView pairBusIv = rootView.findViewById(id);
      if (pairBusIv == null) {
        break missingId;
      }

      id = R.id.pairBusLetter;
      ImageView pairBusLetter = rootView.findViewById(id);
      if (pairBusLetter == null) {
        break missingId;
      }

      id = R.id.pairBusNameTv;
      TextView pairBusNameTv = rootView.findViewById(id);
      if (pairBusNameTv == null) {
        break missingId;
      }

      id = R.id.pairCall;
      ImageView pairCall = rootView.findViewById(id);
      if (pairCall == null) {
        break missingId;
      }

      id = R.id.pairDesTv;
      TextView pairDesTv = rootView.findViewById(id);
      if (pairDesTv == null) {
        break missingId;
      }

      // If the layout repeats an id, findViewById returns only the first match in its traversal,
      // so another view with the same id gets no field.
      id = R.id.pairIv;
      ImageView pairIv = rootView.findViewById(id);
      if (pairIv == null) {
        break missingId;
      }

      id = R.id.pairNameTv;
      TextView pairNameTv = rootView.findViewById(id);
      if (pairNameTv == null) {
        break missingId;
      }

      id = R.id.pairRl;
      RelativeLayout pairRl = rootView.findViewById(id);
      if (pairRl == null) {
        break missingId;
      }

      id = R.id.pairShopRl;
      RelativeLayout pairShopRl = rootView.findViewById(id);
      if (pairShopRl == null) {
        break missingId;
      }

      id = R.id.petDesTv;
      TextView petDesTv = rootView.findViewById(id);
      if (petDesTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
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

      id = R.id.shopLine;
      // Looked up as a plain View, since its own structure is handled by ViewDividerLineBinding;
      // this null check only confirms that a view with this id exists.
      View shopLine = rootView.findViewById(id);
      if (shopLine == null) {
        break missingId;
      }
      // The nested binding is built before telTv and yyDateTv are checked, so if either is missing
      // this object is created and then dropped when the exception is thrown.
      ViewDividerLineBinding binding_shopLine = ViewDividerLineBinding.bind(shopLine);

      id = R.id.telTv;
      TextView telTv = rootView.findViewById(id);
      if (telTv == null) {
        break missingId;
      }

      id = R.id.yyDateTv;
      TextView yyDateTv = rootView.findViewById(id);
      if (yyDateTv == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded; the root is cast here, after the child checks,
      // so a missing child is reported before a wrong root type would be.
      return new ActivityPairUserOrderDetailBinding((LinearLayout) rootView, cancelReasonLl,
          cancelReasonTv, cancelRl, cancelTv, commentDateTv, commentLl, commentScoreRating,
          commentTv, commentUserIv, commentUserName, customOrderTv, identifyTv, orderEndDateTv,
          orderNoTv, orderStartDateTv, orderStatus, orderStatusTv, pairAddrIv, pairAddrTv,
          pairBusIv, pairBusLetter, pairBusNameTv, pairCall, pairDesTv, pairIv, pairNameTv, pairRl,
          pairShopRl, petDesTv, remarkTv, replyDateTv, replyRl, replyTv, replyUserIv, replyUserName,
          scrollView, binding_shopLine, telTv, yyDateTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an exception, never a partial binding, for a layout lacking a required view, so
    // every field can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
