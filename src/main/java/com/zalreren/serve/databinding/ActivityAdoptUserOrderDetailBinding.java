/*
 * Maps the activity_adopt_user_order_detail layout onto one immutable object with a typed,
 * non-null reference for each named view, so callers reach views through fields instead of
 * repeated lookups. Creation always funnels into bind: both inflate overloads build the tree from
 * the layout and pass its root there. bind resolves every ID in a fixed order before it calls the
 * private constructor. One child, found under R.id.line, is held as a nested
 * ViewDividerLineBinding rather than as a View. The object keeps no state beyond these references
 * and does nothing with the views itself.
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
import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAdoptUserOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot hands it out so the caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field below is final and set only by the constructor, and bind never calls that
   * constructor with a missing view, so these can be read without null checks for the life of the
   * object.
   */
  @NonNull
  public final ImageView adoptCall;

  @NonNull
  public final LinearLayout adoptCancelLl;

  @NonNull
  public final TextView adoptCancelTv;

  @NonNull
  public final LinearLayout adoptImgLl;

  @NonNull
  public final RecyclerView adoptImgRv;

  /**
   * Typed as the circle image library's view, so the element with ID adoptIv must be that class or
   * a subclass; otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView adoptIv;

  @NonNull
  public final ImageView adoptLetter;

  @NonNull
  public final TextView adoptNameTv;

  @NonNull
  public final RecyclerView adoptOrderRv;

  @NonNull
  public final TextView adoptPayTv;

  @NonNull
  public final RelativeLayout adoptPetRl;

  @NonNull
  public final TextView adoptPunchCardDetailTv;

  @NonNull
  public final LinearLayout adoptPunchCardLl;

  @NonNull
  public final RecyclerView adoptPunchCardStatusRv;

  @NonNull
  public final TextView adoptPunchCardStatusTv;

  @NonNull
  public final TextView adoptPunchCardTv;

  @NonNull
  public final RelativeLayout adoptRl;

  @NonNull
  public final RelativeLayout agreeDisagreeRl;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout contactLl;

  @NonNull
  public final RelativeLayout depositRefundRl;

  @NonNull
  public final TextView depositRefundTv;

  /**
   * Not a View but the binding of the included divider layout, whose own views are reached through
   * that object. Its root is the view bind found under R.id.line, not under an ID matching this
   * field's name.
   */
  @NonNull
  public final ViewDividerLineBinding dividerLine;

  @NonNull
  public final TextView noAgreeTv;

  @NonNull
  public final TextView orderCopyTv;

  @NonNull
  public final TextView orderDepositTv;

  @NonNull
  public final TextView orderEndDateTv;

  @NonNull
  public final TextView orderNoTv;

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
  public final LinearLayout payLl;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final LinearLayout payReasonLl;

  @NonNull
  public final TextView payTextTv;

  @NonNull
  public final LinearLayout payTimeLl;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final TextView petExTv;

  @NonNull
  public final RelativeLayout petHelStatusRl;

  @NonNull
  public final TextView petHelTv;

  @NonNull
  public final ImageView petIv;

  @NonNull
  public final TextView petNameTv;

  @NonNull
  public final RelativeLayout petRl;

  @NonNull
  public final TextView petSerTv;

  @NonNull
  public final TextView petSexTv;

  @NonNull
  public final ImageView pushCardTip;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView serveDetailRv;

  /**
   * Looked up under R.id.tb rather than an ID named after the field, so a rename on either side
   * has to keep that pairing in mind.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView uploadDocumentTip;

  @NonNull
  public final LinearLayout warmTipLl;

  /**
   * Private so that instances come only from bind, which supplies every argument after its null
   * check. Arguments are positional, and many share a type such as TextView. Adding a view means
   * keeping this list and the call at the end of bind in the same order, because a swap would
   * compile and only show as wrong widgets at runtime. The parameters line and tb are stored as
   * dividerLine and titleBar.
   */
  private ActivityAdoptUserOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adoptCall, @NonNull LinearLayout adoptCancelLl,
      @NonNull TextView adoptCancelTv, @NonNull LinearLayout adoptImgLl,
      @NonNull RecyclerView adoptImgRv, @NonNull CircleImageView adoptIv,
      @NonNull ImageView adoptLetter, @NonNull TextView adoptNameTv,
      @NonNull RecyclerView adoptOrderRv, @NonNull TextView adoptPayTv,
      @NonNull RelativeLayout adoptPetRl, @NonNull TextView adoptPunchCardDetailTv,
      @NonNull LinearLayout adoptPunchCardLl, @NonNull RecyclerView adoptPunchCardStatusRv,
      @NonNull TextView adoptPunchCardStatusTv, @NonNull TextView adoptPunchCardTv,
      @NonNull RelativeLayout adoptRl, @NonNull RelativeLayout agreeDisagreeRl,
      @NonNull TextView agreeTv, @NonNull LinearLayout contactLl,
      @NonNull RelativeLayout depositRefundRl, @NonNull TextView depositRefundTv,
      @NonNull ViewDividerLineBinding line, @NonNull TextView noAgreeTv,
      @NonNull TextView orderCopyTv, @NonNull TextView orderDepositTv,
      @NonNull TextView orderEndDateTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderStartDateTv, @NonNull ImageView orderStatusIv,
      @NonNull LinearLayout orderStatusLl, @NonNull TextView orderStatusTipTv,
      @NonNull TextView orderStatusTv, @NonNull LinearLayout payLl, @NonNull TextView payMoney,
      @NonNull TextView payMoneyTv, @NonNull LinearLayout payReasonLl,
      @NonNull TextView payTextTv, @NonNull LinearLayout payTimeLl, @NonNull TextView payTimeTv,
      @NonNull TextView payTv, @NonNull TextView petExTv, @NonNull RelativeLayout petHelStatusRl,
      @NonNull TextView petHelTv, @NonNull ImageView petIv, @NonNull TextView petNameTv,
      @NonNull RelativeLayout petRl, @NonNull TextView petSerTv, @NonNull TextView petSexTv,
      @NonNull ImageView pushCardTip, @NonNull TextView reasonTv, @NonNull ScrollView scrollView,
      @NonNull RecyclerView serveDetailRv, @NonNull TitleBar tb,
      @NonNull ImageView uploadDocumentTip, @NonNull LinearLayout warmTipLl) {
    this.root = rootView;
    this.adoptCall = adoptCall;
    this.adoptCancelLl = adoptCancelLl;
    this.adoptCancelTv = adoptCancelTv;
    this.adoptImgLl = adoptImgLl;
    this.adoptImgRv = adoptImgRv;
    this.adoptIv = adoptIv;
    this.adoptLetter = adoptLetter;
    this.adoptNameTv = adoptNameTv;
    this.adoptOrderRv = adoptOrderRv;
    this.adoptPayTv = adoptPayTv;
    this.adoptPetRl = adoptPetRl;
    this.adoptPunchCardDetailTv = adoptPunchCardDetailTv;
    this.adoptPunchCardLl = adoptPunchCardLl;
    this.adoptPunchCardStatusRv = adoptPunchCardStatusRv;
    this.adoptPunchCardStatusTv = adoptPunchCardStatusTv;
    this.adoptPunchCardTv = adoptPunchCardTv;
    this.adoptRl = adoptRl;
    this.agreeDisagreeRl = agreeDisagreeRl;
    this.agreeTv = agreeTv;
    this.contactLl = contactLl;
    this.depositRefundRl = depositRefundRl;
    this.depositRefundTv = depositRefundTv;
    // The include's binding arrives under the parameter name line but is kept as dividerLine.
    this.dividerLine = line;
    this.noAgreeTv = noAgreeTv;
    this.orderCopyTv = orderCopyTv;
    this.orderDepositTv = orderDepositTv;
    this.orderEndDateTv = orderEndDateTv;
    this.orderNoTv = orderNoTv;
    this.orderStartDateTv = orderStartDateTv;
    this.orderStatusIv = orderStatusIv;
    this.orderStatusLl = orderStatusLl;
    this.orderStatusTipTv = orderStatusTipTv;
    this.orderStatusTv = orderStatusTv;
    this.payLl = payLl;
    this.payMoney = payMoney;
    this.payMoneyTv = payMoneyTv;
    this.payReasonLl = payReasonLl;
    this.payTextTv = payTextTv;
    this.payTimeLl = payTimeLl;
    this.payTimeTv = payTimeTv;
    this.payTv = payTv;
    this.petExTv = petExTv;
    this.petHelStatusRl = petHelStatusRl;
    this.petHelTv = petHelTv;
    this.petIv = petIv;
    this.petNameTv = petNameTv;
    this.petRl = petRl;
    this.petSerTv = petSerTv;
    this.petSexTv = petSexTv;
    this.pushCardTip = pushCardTip;
    this.reasonTv = reasonTv;
    this.scrollView = scrollView;
    this.serveDetailRv = serveDetailRv;
    // The title bar arrives as tb, after its ID, and is stored as titleBar.
    this.titleBar = tb;
    this.uploadDocumentTip = uploadDocumentTip;
    this.warmTipLl = warmTipLl;
  }

  /**
   * Declared as LinearLayout rather than View, a covariant return that ViewBinding allows, so
   * callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent: the root is built without parent layout params and is not attached,
   * leaving placement to the caller.
   */
  @NonNull
  public static ActivityAdoptUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attachment is always false here and done
    // separately below, so inflate returns the layout root itself, which bind needs; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_adopt_user_order_detail, parent, false);
    // A true flag requires a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated elsewhere, as long as that root is a
   * LinearLayout containing every ID below. It fails on the first missing view rather than
   * returning a partial binding.
   */
  @NonNull
  public static ActivityAdoptUserOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in field order, and when several views are absent only the first in this
      // sequence is reported. For example, if adoptCall and warmTipLl are both missing, the
      // message names adoptCall.
      id = R.id.adoptCall;
      ImageView adoptCall = rootView.findViewById(id);
      if (adoptCall == null) {
        break missingId;
      }

      id = R.id.adoptCancelLl;
      LinearLayout adoptCancelLl = rootView.findViewById(id);
      if (adoptCancelLl == null) {
        break missingId;
      }

      id = R.id.adoptCancelTv;
      TextView adoptCancelTv = rootView.findViewById(id);
      if (adoptCancelTv == null) {
        break missingId;
      }

      id = R.id.adoptImgLl;
      LinearLayout adoptImgLl = rootView.findViewById(id);
      if (adoptImgLl == null) {
        break missingId;
      }

      id = R.id.adoptImgRv;
      RecyclerView adoptImgRv = rootView.findViewById(id);
      if (adoptImgRv == null) {
        break missingId;
      }

      id = R.id.adoptIv;
      // findViewById is generic, so the expected type comes from the variable. A view with the
      // right ID but a different class passes the null check it never reaches and fails at this
      // assignment with ClassCastException.
      CircleImageView adoptIv = rootView.findViewById(id);
      if (adoptIv == null) {
        break missingId;
      }

      id = R.id.adoptLetter;
      ImageView adoptLetter = rootView.findViewById(id);
      if (adoptLetter == null) {
        break missingId;
      }

      id = R.id.adoptNameTv;
      TextView adoptNameTv = rootView.findViewById(id);
      if (adoptNameTv == null) {
        break missingId;
      }

      id = R.id.adoptOrderRv;
      RecyclerView adoptOrderRv = rootView.findViewById(id);
      if (adoptOrderRv == null) {
        break missingId;
      }

      id = R.id.adoptPayTv;
      TextView adoptPayTv = rootView.findViewById(id);
      if (adoptPayTv == null) {
        break missingId;
      }

      id = R.id.adoptPetRl;
      RelativeLayout adoptPetRl = rootView.findViewById(id);
      if (adoptPetRl == null) {
        break missingId;
      }

      id = R.id.adoptPunchCardDetailTv;
      TextView adoptPunchCardDetailTv = rootView.findViewById(id);
      if (adoptPunchCardDetailTv == null) {
        break missingId;
      }

      id = R.id.adoptPunchCardLl;
      LinearLayout adoptPunchCardLl = rootView.findViewById(id);
      if (adoptPunchCardLl == null) {
        break missingId;
      }

      id = R.id.adoptPunchCardStatusRv;
      RecyclerView adoptPunchCardStatusRv = rootView.findViewById(id);
      if (adoptPunchCardStatusRv == null) {
        break missingId;
      }

      id = R.id.adoptPunchCardStatusTv;
      TextView adoptPunchCardStatusTv = rootView.findViewById(id);
      if (adoptPunchCardStatusTv == null) {
        break missingId;
      }

      id = R.id.adoptPunchCardTv;
      TextView adoptPunchCardTv = rootView.findViewById(id);
      if (adoptPunchCardTv == null) {
        break missingId;
      }

      id = R.id.adoptRl;
      RelativeLayout adoptRl = rootView.findViewById(id);
      if (adoptRl == null) {
        break missingId;
      }

      id = R.id.agreeDisagreeRl;
      RelativeLayout agreeDisagreeRl = rootView.findViewById(id);
      if (agreeDisagreeRl == null) {
        break missingId;
      }

      id = R.id.agreeTv;
      TextView agreeTv = rootView.findViewById(id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.contactLl;
      LinearLayout contactLl = rootView.findViewById(id);
      if (contactLl == null) {
        break missingId;
      }

      id = R.id.depositRefundRl;
      RelativeLayout depositRefundRl = rootView.findViewById(id);
      if (depositRefundRl == null) {
        break missingId;
      }

      id = R.id.depositRefundTv;
      TextView depositRefundTv = rootView.findViewById(id);
      if (depositRefundTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched as a plain View because the field holds a binding, not a widget. The null check
      // covers only the include's root; whatever ViewDividerLineBinding.bind requires inside it is
      // left to that method.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a view missing later in the sequence discards this
      // nested binding along with everything else.
      ViewDividerLineBinding binding_dividerLine = ViewDividerLineBinding.bind(line);

      id = R.id.noAgreeTv;
      TextView noAgreeTv = rootView.findViewById(id);
      if (noAgreeTv == null) {
        break missingId;
      }

      id = R.id.orderCopyTv;
      TextView orderCopyTv = rootView.findViewById(id);
      if (orderCopyTv == null) {
        break missingId;
      }

      id = R.id.orderDepositTv;
      TextView orderDepositTv = rootView.findViewById(id);
      if (orderDepositTv == null) {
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

      id = R.id.payLl;
      LinearLayout payLl = rootView.findViewById(id);
      if (payLl == null) {
        break missingId;
      }

      // payMoney and payMoneyTv are distinct IDs of the same type; only the positional order of
      // the constructor call keeps them in their own fields.
      id = R.id.payMoney;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.payMoneyTv;
      TextView payMoneyTv = rootView.findViewById(id);
      if (payMoneyTv == null) {
        break missingId;
      }

      id = R.id.payReasonLl;
      LinearLayout payReasonLl = rootView.findViewById(id);
      if (payReasonLl == null) {
        break missingId;
      }

      id = R.id.payTextTv;
      TextView payTextTv = rootView.findViewById(id);
      if (payTextTv == null) {
        break missingId;
      }

      id = R.id.payTimeLl;
      LinearLayout payTimeLl = rootView.findViewById(id);
      if (payTimeLl == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = rootView.findViewById(id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.petExTv;
      TextView petExTv = rootView.findViewById(id);
      if (petExTv == null) {
        break missingId;
      }

      id = R.id.petHelStatusRl;
      RelativeLayout petHelStatusRl = rootView.findViewById(id);
      if (petHelStatusRl == null) {
        break missingId;
      }

      id = R.id.petHelTv;
      TextView petHelTv = rootView.findViewById(id);
      if (petHelTv == null) {
        break missingId;
      }

      id = R.id.petIv;
      ImageView petIv = rootView.findViewById(id);
      if (petIv == null) {
        break missingId;
      }

      id = R.id.petNameTv;
      TextView petNameTv = rootView.findViewById(id);
      if (petNameTv == null) {
        break missingId;
      }

      id = R.id.petRl;
      RelativeLayout petRl = rootView.findViewById(id);
      if (petRl == null) {
        break missingId;
      }

      id = R.id.petSerTv;
      TextView petSerTv = rootView.findViewById(id);
      if (petSerTv == null) {
        break missingId;
      }

      id = R.id.petSexTv;
      TextView petSexTv = rootView.findViewById(id);
      if (petSexTv == null) {
        break missingId;
      }

      id = R.id.pushCardTip;
      ImageView pushCardTip = rootView.findViewById(id);
      if (pushCardTip == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serveDetailRv;
      RecyclerView serveDetailRv = rootView.findViewById(id);
      if (serveDetailRv == null) {
        break missingId;
      }

      id = R.id.tb;
      // The ID here is tb, so an error from this step names tb, not titleBar.
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.uploadDocumentTip;
      ImageView uploadDocumentTip = rootView.findViewById(id);
      if (uploadDocumentTip == null) {
        break missingId;
      }

      id = R.id.warmTipLl;
      LinearLayout warmTipLl = rootView.findViewById(id);
      if (warmTipLl == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose top element is not a LinearLayout passes
      // every lookup and then throws ClassCastException here instead of the missing-view error.
      return new ActivityAdoptUserOrderDetailBinding((LinearLayout) rootView, adoptCall,
          adoptCancelLl, adoptCancelTv, adoptImgLl, adoptImgRv, adoptIv, adoptLetter, adoptNameTv,
          adoptOrderRv, adoptPayTv, adoptPetRl, adoptPunchCardDetailTv, adoptPunchCardLl,
          adoptPunchCardStatusRv, adoptPunchCardStatusTv, adoptPunchCardTv, adoptRl,
          agreeDisagreeRl, agreeTv, contactLl, depositRefundRl, depositRefundTv,
          binding_dividerLine, noAgreeTv, orderCopyTv, orderDepositTv, orderEndDateTv, orderNoTv,
          orderStartDateTv, orderStatusIv, orderStatusLl, orderStatusTipTv, orderStatusTv, payLl,
          payMoney, payMoneyTv, payReasonLl, payTextTv, payTimeLl, payTimeTv, payTv, petExTv,
          petHelStatusRl, petHelTv, petIv, petNameTv, petRl, petSerTv, petSexTv, pushCardTip,
          reasonTv, scrollView, serveDetailRv, tb, uploadDocumentTip, warmTipLl);
    }
    // Reached only through a break. getResourceName turns the int ID into a readable name, for
    // example one ending in id/warmTipLl, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no catch. A layout and this binding that
    // are out of step therefore fail at the first bind rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
