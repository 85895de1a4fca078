/*
 * Binds the activity_user_order_detail layout to typed view references. inflate builds the view
 * tree from that layout resource and passes its root to bind. bind looks up each required child by
 * ID and stops at the first one it cannot find; if all are found, it passes them to the private
 * constructor. Every field is set once there and read directly by callers afterwards, so one
 * instance stays tied to one inflated tree. The shopLine child is held as its own
 * ViewDividerLineBinding, and getRoot returns the LinearLayout that contains all the other views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityUserOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bzTv;

  @NonNull
  public final ImageView call;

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
  public final LinearLayout contactLl;

  @NonNull
  public final TextView customOrderTv;

  @NonNull
  public final TextView cwslTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RecyclerView fosterOrderRv;

  @NonNull
  public final TextView jycwTv;

  @NonNull
  public final ImageView letter;

  @NonNull
  public final TextView orderEndDateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final ExpandableTextView orderRemakeTv;

  @NonNull
  public final TextView orderStartDateTv;

  @NonNull
  public final ImageView orderStatusIv;

  @NonNull
  public final LinearLayout orderStatusLl;

  @NonNull
  public final TextView orderStatusTipTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView petsCountTv;

  @NonNull
  public final RecyclerView petsRv;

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
  public final ImageView shopAddrIv;

  @NonNull
  public final TextView shopAddrTv;

  @NonNull
  public final TextView shopDesTv;

  @NonNull
  public final ImageView shopIv;

  /**
   * Holds a nested binding, not a View. bind wraps the view found under the shopLine ID with
   * ViewDividerLineBinding.bind, so that layout's own views are reached through this field.
   */
  @NonNull
  public final ViewDividerLineBinding shopLine;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final RelativeLayout shopRl;

  @NonNull
  public final TextView shopScoreTv;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView ycrqTv;

  /**
   * Private so only bind can construct instances, after it has checked every view. The parameter
   * order must match the argument list in bind: many parameters share the type TextView, so a swap
   * would still compile but wire the wrong views.
   */
  private ActivityUserOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bzTv,
      @NonNull ImageView call, @NonNull RelativeLayout cancelRl, @NonNull TextView cancelTv,
      @NonNull TextView commentDateTv, @NonNull LinearLayout commentLl,
      @NonNull MaterialRatingBar commentScoreRating, @NonNull TextView commentTv,
      @NonNull CircleImageView commentUserIv, @NonNull TextView commentUserName,
      @NonNull LinearLayout contactLl, @NonNull TextView customOrderTv, @NonNull TextView cwslTv,
      @NonNull TextView dateTv, @NonNull RecyclerView fosterOrderRv, @NonNull TextView jycwTv,
      @NonNull ImageView letter, @NonNull TextView orderEndDateTv, @NonNull TextView orderNoTv,
      @NonNull ExpandableTextView orderRemakeTv, @NonNull TextView orderStartDateTv,
      @NonNull ImageView orderStatusIv, @NonNull LinearLayout orderStatusLl,
      @NonNull TextView orderStatusTipTv, @NonNull TextView orderStatusTv,
      @NonNull TextView petsCountTv, @NonNull RecyclerView petsRv, @NonNull TextView replyDateTv,
      @NonNull RelativeLayout replyRl, @NonNull TextView replyTv,
      @NonNull CircleImageView replyUserIv, @NonNull TextView replyUserName,
      @NonNull ScrollView scrollView, @NonNull ImageView shopAddrIv, @NonNull TextView shopAddrTv,
      @NonNull TextView shopDesTv, @NonNull ImageView shopIv,
      @NonNull ViewDividerLineBinding shopLine, @NonNull TextView shopNameTv,
      @NonNull RelativeLayout shopRl, @NonNull TextView shopScoreTv, @NonNull TitleBar tb,
      @NonNull TextView ycrqTv) {
    // Each argument is stored as given, with no checks here, because bind has already rejected any
    // lookup that returned null.
    this.rootView = rootView;
    this.bzTv = bzTv;
    this.call = call;
    this.cancelRl = cancelRl;
    this.cancelTv = cancelTv;
    this.commentDateTv = commentDateTv;
    this.commentLl = commentLl;
    this.commentScoreRating = commentScoreRating;
    this.commentTv = commentTv;
    this.commentUserIv = commentUserIv;
    this.commentUserName = commentUserName;
    this.contactLl = contactLl;
    this.customOrderTv = customOrderTv;
    this.cwslTv = cwslTv;
    this.dateTv = dateTv;
    this.fosterOrderRv = fosterOrderRv;
    this.jycwTv = jycwTv;
    this.letter = letter;
    this.orderEndDateTv = orderEndDateTv;
    this.orderNoTv = orderNoTv;
    this.orderRemakeTv = orderRemakeTv;
    this.orderStartDateTv = orderStartDateTv;
    this.orderStatusIv = orderStatusIv;
    this.orderStatusLl = orderStatusLl;
    this.orderStatusTipTv = orderStatusTipTv;
    this.orderStatusTv = orderStatusTv;
    this.petsCountTv = petsCountTv;
    this.petsRv = petsRv;
    this.replyDateTv = replyDateTv;
    this.replyRl = replyRl;
    this.replyTv = replyTv;
    this.replyUserIv = replyUserIv;
    this.replyUserName = replyUserName;
    this.scrollView = scrollView;
    this.shopAddrIv = shopAddrIv;
    this.shopAddrTv = shopAddrTv;
    this.shopDesTv = shopDesTv;
    this.shopIv = shopIv;
    this.shopLine = shopLine;
    this.shopNameTv = shopNameTv;
    this.shopRl = shopRl;
    this.shopScoreTv = shopScoreTv;
    this.tb = tb;
    this.ycrqTv = ycrqTv;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, which is the view passed to bind or
   * the root produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the root's layout_ attributes give it no LayoutParams and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent is given only so the
    // inflater can build LayoutParams for the root. Attaching is done separately below, so root
    // remains the layout's own root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_user_order_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup up front, so a layout lacking any required ID fails here rather than
    // later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityUserOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is read after the labelled block only when a
    // lookup returned null, so it always names the view that was missing.
    int id;
    // A labelled block used as a jump target: each break leaves it at once, skipping all later
    // lookups and the return, so only the first missing view in this order is reported. For
    // example, if bzTv, call and cancelRl are found but cancelTv is not, the break happens with id
    // equal to R.id.cancelTv and the three earlier locals are discarded.
    missingId: {
      id = R.id.bzTv;
      // findViewById searches rootView and all its descendants, so a view may sit anywhere in the
      // tree. The result is cast to the declared local type, so a view of another class under this
      // ID throws ClassCastException instead of reaching the null check.
      TextView bzTv = rootView.findViewById(id);
      if (bzTv == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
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

      id = R.id.contactLl;
      LinearLayout contactLl = rootView.findViewById(id);
      if (contactLl == null) {
        break missingId;
      }

      id = R.id.customOrderTv;
      TextView customOrderTv = rootView.findViewById(id);
      if (customOrderTv == null) {
        break missingId;
      }

      id = R.id.cwslTv;
      TextView cwslTv = rootView.findViewById(id);
      if (cwslTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.fosterOrderRv;
      RecyclerView fosterOrderRv = rootView.findViewById(id);
      if (fosterOrderRv == null) {
        break missingId;
      }

      id = R.id.jycwTv;
      TextView jycwTv = rootView.findViewById(id);
      if (jycwTv == null) {
        break missingId;
      }

      id = R.id.letter;
      ImageView letter = rootView.findViewById(id);
      if (letter == null) {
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

      id = R.id.orderRemakeTv;
      ExpandableTextView orderRemakeTv = rootView.findViewById(id);
      if (orderRemakeTv == null) {
        break missingId;
      }

      id = R.id.orderStartDateTv;
      TextView orderStartDateTv = rootView.findViewById(id);
      if (orderStartDateTv == null) {
        break missingId;
      }

      id = R.id.orderStatusIv;
      ImageView orderStatusIv = rootView.findViewById(id);
      if (orderStatusIv == null) {
        break missingId;
      }

      id = R.id.orderStatusLl;
      LinearLayout orderStatusLl = rootView.findViewById(id);
      if (orderStatusLl == null) {
        break missingId;
      }

      id = R.id.orderStatusTipTv;
      TextView orderStatusTipTv = rootView.findViewById(id);
      if (orderStatusTipTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.petsCountTv;
      TextView petsCountTv = rootView.findViewById(id);
      if (petsCountTv == null) {
        break missingId;
      }

      id = R.id.petsRv;
      RecyclerView petsRv = rootView.findViewById(id);
      if (petsRv == null) {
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

      id = R.id.shopAddrIv;
      ImageView shopAddrIv = rootView.findViewById(id);
      if (shopAddrIv == null) {
        break missingId;
      }

      id = R.id.shopAddrTv;
      TextView shopAddrTv = rootView.findViewById(id);
      if (shopAddrTv == null) {
        break missingId;
      }

      id = R.id.shopDesTv;
      TextView shopDesTv = rootView.findViewById(id);
      if (shopDesTv == null) {
        break missingId;
      }

      id = R.id.shopIv;
      ImageView shopIv = rootView.findViewById(id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopLine;
      // Looked up as a plain View because the matching field holds a binding class, not a widget.
      View shopLine = rootView.findViewById(id);
      if (shopLine == null) {
        break missingId;
      }
      // Any exception thrown by ViewDividerLineBinding.bind propagates out of this method before
      // shopNameTv and the later IDs are looked up.
      ViewDividerLineBinding binding_shopLine = ViewDividerLineBinding.bind(shopLine);

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopRl;
      RelativeLayout shopRl = rootView.findViewById(id);
      if (shopRl == null) {
        break missingId;
      }

      id = R.id.shopScoreTv;
      TextView shopScoreTv = rootView.findViewById(id);
      if (shopScoreTv == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.ycrqTv;
      TextView ycrqTv = rootView.findViewById(id);
      // ycrqTv is the last lookup, so its ID appears in the message only when every earlier view
      // was found.
      if (ycrqTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root class
      // throws ClassCastException even when every child view is found.
      return new ActivityUserOrderDetailBinding((LinearLayout) rootView, bzTv, call, cancelRl,
          cancelTv, commentDateTv, commentLl, commentScoreRating, commentTv, commentUserIv,
          commentUserName, contactLl, customOrderTv, cwslTv, dateTv, fosterOrderRv, jycwTv, letter,
          orderEndDateTv, orderNoTv, orderRemakeTv, orderStartDateTv, orderStatusIv, orderStatusLl,
          orderStatusTipTv, orderStatusTv, petsCountTv, petsRv, replyDateTv, replyRl, replyTv,
          replyUserIv, replyUserName, scrollView, shopAddrIv, shopAddrTv, shopDesTv, shopIv,
          binding_shopLine, shopNameTv, shopRl, shopScoreTv, tb, ycrqTv);
    }
    // getResourceName turns the numeric ID into its resource name in package:type/entry form. In
    // the cancelTv case above, the message ends in id/cancelTv instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as an unchecked exception
    // whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
