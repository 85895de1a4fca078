/*
 * Binds the business order detail layout, whose root is a LinearLayout, to one typed public field
 * per view that bind looks up by id. Callers get an instance from inflate, which builds the view
 * tree and passes it to bind, or by calling bind on a tree inflated elsewhere. bind resolves each
 * required child in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names that resource. Otherwise it passes every resolved view to the
 * private constructor. All fields are final and set once, so a binding stays tied to the single
 * view tree it was built from.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Instances come only from bind, because the constructor is private. The fields are public so a
 * screen can reach its views directly, with no further findViewById calls.
 */
public final class ActivityBusinessOrderDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it was given to LinearLayout, but only after
   * every child lookup has succeeded, so a root of another type fails with ClassCastException at
   * that last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCk;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView callUserIv;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final RelativeLayout cancelRl;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final LinearLayout commentLl;

  /**
   * A rating bar from the MaterialRatingBar library. Like the other fields, it is stored exactly
   * as found in the layout, with no value set here.
   */
  @NonNull
  public final MaterialRatingBar commentScoreRating;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final CircleImageView commentUserIv;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final ImageView connectUserIv;

  @NonNull
  public final LinearLayout contactLl;

  @NonNull
  public final TextView customOrderTv;

  @NonNull
  public final TextView cwslTv;

  @NonNull
  public final TextView dateTv;

  /**
   * The binding only stores this list. It sets no adapter or layout manager, so callers must
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView fosterOrderRv;

  @NonNull
  public final TextView jycwTv;

  @NonNull
  public final TextView orderEndDateTv;

  @NonNull
  public final TextView orderNoTv;

  /**
   * An ExpandableTextView from another module, typed so that callers can use its own API without
   * casting.
   */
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

  /**
   * Like fosterOrderRv, this list is stored without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView petsRv;

  @NonNull
  public final TextView placeNameTv;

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
  public final TextView rzjtTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final CircleImageView userAvarTv;

  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView ycrqTv;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields, and
   * performs no checks of its own. Keeping it private ensures that every instance comes from bind.
   */
  private ActivityBusinessOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCk, @NonNull LinearLayout agreementLl,
      @NonNull TextView agreementTv, @NonNull ImageView callUserIv, @NonNull TextView cancelOrderTv,
      @NonNull RelativeLayout cancelRl, @NonNull TextView commentDateTv,
      @NonNull LinearLayout commentLl, @NonNull MaterialRatingBar commentScoreRating,
      @NonNull TextView commentTv, @NonNull CircleImageView commentUserIv,
      @NonNull TextView commentUserName, @NonNull ImageView connectUserIv,
      @NonNull LinearLayout contactLl, @NonNull TextView customOrderTv, @NonNull TextView cwslTv,
      @NonNull TextView dateTv, @NonNull RecyclerView fosterOrderRv, @NonNull TextView jycwTv,
      @NonNull TextView orderEndDateTv, @NonNull TextView orderNoTv,
      @NonNull ExpandableTextView orderRemakeTv, @NonNull TextView orderStartDateTv,
      @NonNull ImageView orderStatusIv, @NonNull LinearLayout orderStatusLl,
      @NonNull TextView orderStatusTipTv, @NonNull TextView orderStatusTv,
      @NonNull TextView petsCountTv, @NonNull RecyclerView petsRv, @NonNull TextView placeNameTv,
      @NonNull TextView replyDateTv, @NonNull RelativeLayout replyRl, @NonNull TextView replyTv,
      @NonNull CircleImageView replyUserIv, @NonNull TextView replyUserName,
      @NonNull TextView rzjtTv, @NonNull ScrollView scrollView, @NonNull TitleBar tb,
      @NonNull CircleImageView userAvarTv, @NonNull LinearLayout userLl,
      @NonNull TextView userNameTv, @NonNull TextView ycrqTv) {
    this.rootView = rootView;
    this.agreementCk = agreementCk;
    this.agreementLl = agreementLl;
    this.agreementTv = agreementTv;
    this.callUserIv = callUserIv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRl = cancelRl;
    this.commentDateTv = commentDateTv;
    this.commentLl = commentLl;
    this.commentScoreRating = commentScoreRating;
    this.commentTv = commentTv;
    this.commentUserIv = commentUserIv;
    this.commentUserName = commentUserName;
    this.connectUserIv = connectUserIv;
    this.contactLl = contactLl;
    this.customOrderTv = customOrderTv;
    this.cwslTv = cwslTv;
    this.dateTv = dateTv;
    this.fosterOrderRv = fosterOrderRv;
    this.jycwTv = jycwTv;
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
    this.placeNameTv = placeNameTv;
    this.replyDateTv = replyDateTv;
    this.replyRl = replyRl;
    this.replyTv = replyTv;
    this.replyUserIv = replyUserIv;
    this.replyUserName = replyUserName;
    this.rzjtTv = rzjtTv;
    this.scrollView = scrollView;
    this.tb = tb;
    this.userAvarTv = userAvarTv;
    this.userLl = userLl;
    this.userNameTv = userNameTv;
    this.ycrqTv = ycrqTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that was passed to bind. For both inflate paths this is the freshly inflated
    // layout root, never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout_ attributes on the XML root because no
    // container exists to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds LayoutParams suited to
    // the parent's type. Attaching separately below keeps the returned root equal to the inflated
    // view. With attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_business_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, wherever it came from. findViewById searches
   * rootView and its descendants, so views may sit at any depth.
   */
  @NonNull
  public static ActivityBusinessOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw, so the return inside is the only successful exit. For example, if
    // orderNoTv is absent, id holds R.id.orderNoTv when the break happens, and the views after it
    // are never looked up.
    missingId: {
      id = R.id.agreementCk;
      // findViewById is generic, so its result is cast to the declared type. A view that has this
      // id but a different class raises ClassCastException, not the missing-view error.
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

      id = R.id.callUserIv;
      ImageView callUserIv = rootView.findViewById(id);
      if (callUserIv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      TextView cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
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
      // The lookup order follows the field order. So when several views are absent, only the first
      // of them in this sequence is reported.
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

      id = R.id.connectUserIv;
      ImageView connectUserIv = rootView.findViewById(id);
      if (connectUserIv == null) {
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

      id = R.id.placeNameTv;
      TextView placeNameTv = rootView.findViewById(id);
      if (placeNameTv == null) {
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

      id = R.id.rzjtTv;
      TextView rzjtTv = rootView.findViewById(id);
      if (rzjtTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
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

      // Every child here is known to be non-null. The cast is the only check on the root's type.
      return new ActivityBusinessOrderDetailBinding((LinearLayout) rootView, agreementCk,
          agreementLl, agreementTv, callUserIv, cancelOrderTv, cancelRl, commentDateTv, commentLl,
          commentScoreRating, commentTv, commentUserIv, commentUserName, connectUserIv, contactLl,
          customOrderTv, cwslTv, dateTv, fosterOrderRv, jycwTv, orderEndDateTv, orderNoTv,
          orderRemakeTv, orderStartDateTv, orderStatusIv, orderStatusLl, orderStatusTipTv,
          orderStatusTv, petsCountTv, petsRv, placeNameTv, replyDateTv, replyRl, replyTv,
          replyUserIv, replyUserName, rzjtTv, scrollView, tb, userAvarTv, userLl, userNameTv,
          ycrqTv);
    }
    // id still holds the id that failed, because the break happened right after it was assigned.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time. The alternative
    // would be a null field that fails only later, at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
