/*
 * Wraps the layout_mine_card layout in typed, non-null references to its views, so callers avoid
 * repeated id lookups. Callers either call an inflate method, which inflates the layout and hands
 * its root to bind, or call bind directly on a view they already have. bind finds each of the 47
 * views by id under the root and stops at the first one that is absent. Only when all are found
 * does it pass them to the private constructor, which stores them in final fields. After that the
 * object is read-only, and getRoot exposes the root so it can be placed on screen or attached to a
 * parent.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

/**
 * Every field is final and set only by the constructor, and the constructor is reached only
 * through bind after each view has been found, so code holding an instance can dereference any
 * field without a null check.
 */
public final class LayoutMineCardBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it is kept private and read only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven CardView fields. Each of the prefixes adopt, approve, foster, invite, shop,
   * shopOrder and wallet has a CardView, two ImageViews and a DesTv TextView, but the binding
   * keeps them as independent fields and records no link between them.
   */
  @NonNull
  public final CardView adoptCv;

  @NonNull
  public final ImageView adoptDesIv;

  @NonNull
  public final TextView adoptDesTv;

  @NonNull
  public final ImageView adoptIv;

  @NonNull
  public final CardView approveCv;

  @NonNull
  public final ImageView approveDesIv;

  @NonNull
  public final TextView approveDesTv;

  @NonNull
  public final ImageView approveIv;

  @NonNull
  public final CardView fosterCv;

  @NonNull
  public final ImageView fosterDesIv;

  @NonNull
  public final TextView fosterDesTv;

  @NonNull
  public final ImageView fosterIv;

  @NonNull
  public final CardView inviteCv;

  @NonNull
  public final ImageView inviteDesIv;

  @NonNull
  public final TextView inviteDesTv;

  @NonNull
  public final ImageView inviteIv;

  @NonNull
  public final TextView inviteRuleTv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final ImageView myAdoptIv;

  /**
   * bind assigns the result of findViewById to this RelativeLayout type, so the view with this id
   * in the layout must be a RelativeLayout, or bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final RelativeLayout myAdoptLl;

  /**
   * One of four TextViews whose names end in RedCountTv (myAdopt, myFoster, sendAdopt,
   * sendFoster); the binding only exposes them and never sets their text.
   */
  @NonNull
  public final TextView myAdoptRedCountTv;

  @NonNull
  public final LinearLayout myBindOrderLl;

  @NonNull
  public final LinearLayout myConvertLl;

  @NonNull
  public final ImageView myFosterIv;

  @NonNull
  public final RelativeLayout myFosterLl;

  @NonNull
  public final TextView myFosterRedCountTv;

  @NonNull
  public final LinearLayout myRebateLl;

  @NonNull
  public final ImageView mySendAdoptIv;

  @NonNull
  public final RelativeLayout mySendAdoptLl;

  @NonNull
  public final ImageView mySendFosterIv;

  @NonNull
  public final RelativeLayout mySendFosterLl;

  @NonNull
  public final LinearLayout mySweetBeanLl;

  @NonNull
  public final TextView sendAdoptRedCountTv;

  @NonNull
  public final TextView sendFosterRedCountTv;

  @NonNull
  public final CardView shopCv;

  @NonNull
  public final ImageView shopDesIv;

  @NonNull
  public final TextView shopDesTv;

  @NonNull
  public final ImageView shopIv;

  @NonNull
  public final CardView shopOrderCv;

  @NonNull
  public final ImageView shopOrderDesIv;

  @NonNull
  public final TextView shopOrderDesTv;

  @NonNull
  public final ImageView shopOrderIv;

  @NonNull
  public final TextView shopOrderTv;

  @NonNull
  public final CardView walletCv;

  @NonNull
  public final ImageView walletDesIv;

  @NonNull
  public final TextView walletDesTv;

  @NonNull
  public final ImageView walletIv;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind having rejected nulls. Parameters are positional and many share a type
   * such as ImageView, so two arguments swapped in bind would still compile and silently bind the
   * wrong view.
   */
  private LayoutMineCardBinding(@NonNull LinearLayout rootView, @NonNull CardView adoptCv,
      @NonNull ImageView adoptDesIv, @NonNull TextView adoptDesTv, @NonNull ImageView adoptIv,
      @NonNull CardView approveCv, @NonNull ImageView approveDesIv, @NonNull TextView approveDesTv,
      @NonNull ImageView approveIv, @NonNull CardView fosterCv, @NonNull ImageView fosterDesIv,
      @NonNull TextView fosterDesTv, @NonNull ImageView fosterIv, @NonNull CardView inviteCv,
      @NonNull ImageView inviteDesIv, @NonNull TextView inviteDesTv, @NonNull ImageView inviteIv,
      @NonNull TextView inviteRuleTv, @NonNull TextView inviteTv, @NonNull ImageView myAdoptIv,
      @NonNull RelativeLayout myAdoptLl, @NonNull TextView myAdoptRedCountTv,
      @NonNull LinearLayout myBindOrderLl, @NonNull LinearLayout myConvertLl,
      @NonNull ImageView myFosterIv, @NonNull RelativeLayout myFosterLl,
      @NonNull TextView myFosterRedCountTv, @NonNull LinearLayout myRebateLl,
      @NonNull ImageView mySendAdoptIv, @NonNull RelativeLayout mySendAdoptLl,
      @NonNull ImageView mySendFosterIv, @NonNull RelativeLayout mySendFosterLl,
      @NonNull LinearLayout mySweetBeanLl, @NonNull TextView sendAdoptRedCountTv,
      @NonNull TextView sendFosterRedCountTv, @NonNull CardView shopCv,
      @NonNull ImageView shopDesIv, @NonNull TextView shopDesTv, @NonNull ImageView shopIv,
      @NonNull CardView shopOrderCv, @NonNull ImageView shopOrderDesIv,
      @NonNull TextView shopOrderDesTv, @NonNull ImageView shopOrderIv,
      @NonNull TextView shopOrderTv, @NonNull CardView walletCv, @NonNull ImageView walletDesIv,
      @NonNull TextView walletDesTv, @NonNull ImageView walletIv) {
    this.rootView = rootView;
    this.adoptCv = adoptCv;
    this.adoptDesIv = adoptDesIv;
    this.adoptDesTv = adoptDesTv;
    this.adoptIv = adoptIv;
    this.approveCv = approveCv;
    this.approveDesIv = approveDesIv;
    this.approveDesTv = approveDesTv;
    this.approveIv = approveIv;
    this.fosterCv = fosterCv;
    this.fosterDesIv = fosterDesIv;
    this.fosterDesTv = fosterDesTv;
    this.fosterIv = fosterIv;
    this.inviteCv = inviteCv;
    this.inviteDesIv = inviteDesIv;
    this.inviteDesTv = inviteDesTv;
    this.inviteIv = inviteIv;
    this.inviteRuleTv = inviteRuleTv;
    this.inviteTv = inviteTv;
    this.myAdoptIv = myAdoptIv;
    this.myAdoptLl = myAdoptLl;
    this.myAdoptRedCountTv = myAdoptRedCountTv;
    this.myBindOrderLl = myBindOrderLl;
    this.myConvertLl = myConvertLl;
    this.myFosterIv = myFosterIv;
    this.myFosterLl = myFosterLl;
    this.myFosterRedCountTv = myFosterRedCountTv;
    this.myRebateLl = myRebateLl;
    this.mySendAdoptIv = mySendAdoptIv;
    this.mySendAdoptLl = mySendAdoptLl;
    this.mySendFosterIv = mySendFosterIv;
    this.mySendFosterLl = mySendFosterLl;
    this.mySweetBeanLl = mySweetBeanLl;
    this.sendAdoptRedCountTv = sendAdoptRedCountTv;
    this.sendFosterRedCountTv = sendFosterRedCountTv;
    this.shopCv = shopCv;
    this.shopDesIv = shopDesIv;
    this.shopDesTv = shopDesTv;
    this.shopIv = shopIv;
    this.shopOrderCv = shopOrderCv;
    this.shopOrderDesIv = shopOrderDesIv;
    this.shopOrderDesTv = shopOrderDesTv;
    this.shopOrderIv = shopOrderIv;
    this.shopOrderTv = shopOrderTv;
    this.walletCv = walletCv;
    this.walletDesIv = walletDesIv;
    this.walletDesTv = walletDesTv;
    this.walletIv = walletIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind. After inflate, that is the newly inflated
    // layout root, not the parent, whether or not it was attached.
    return rootView;
  }

  @NonNull
  public static LayoutMineCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no LayoutParams derived from a
    // parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams for the root from the parent's type, and inflating
    // unattached makes inflate return the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_mine_card, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, a null parent throws
    // NullPointerException at addView, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required view, so an inflated layout that lacks one of them fails here
    // rather than later, when the field is used.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. findViewById searches rootView
   * itself and all its descendants, so if an id occurs more than once under rootView, whichever
   * match findViewById returns first is the one bound.
   */
  @NonNull
  public static LayoutMineCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. The block
    // ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups run in alphabetical field order, so with both adoptCv and walletIv absent the
      // error names adoptCv. Only the first missing view is ever reported, and fixing it may
      // reveal the next one.
      id = R.id.adoptCv;
      CardView adoptCv = rootView.findViewById(id);
      if (adoptCv == null) {
        break missingId;
      }

      id = R.id.adoptDesIv;
      ImageView adoptDesIv = rootView.findViewById(id);
      if (adoptDesIv == null) {
        break missingId;
      }

      id = R.id.adoptDesTv;
      TextView adoptDesTv = rootView.findViewById(id);
      if (adoptDesTv == null) {
        break missingId;
      }

      id = R.id.adoptIv;
      ImageView adoptIv = rootView.findViewById(id);
      if (adoptIv == null) {
        break missingId;
      }

      id = R.id.approveCv;
      CardView approveCv = rootView.findViewById(id);
      if (approveCv == null) {
        break missingId;
      }

      id = R.id.approveDesIv;
      ImageView approveDesIv = rootView.findViewById(id);
      if (approveDesIv == null) {
        break missingId;
      }

      id = R.id.approveDesTv;
      TextView approveDesTv = rootView.findViewById(id);
      if (approveDesTv == null) {
        break missingId;
      }

      id = R.id.approveIv;
      ImageView approveIv = rootView.findViewById(id);
      if (approveIv == null) {
        break missingId;
      }

      id = R.id.fosterCv;
      CardView fosterCv = rootView.findViewById(id);
      if (fosterCv == null) {
        break missingId;
      }

      id = R.id.fosterDesIv;
      ImageView fosterDesIv = rootView.findViewById(id);
      if (fosterDesIv == null) {
        break missingId;
      }

      id = R.id.fosterDesTv;
      TextView fosterDesTv = rootView.findViewById(id);
      if (fosterDesTv == null) {
        break missingId;
      }

      id = R.id.fosterIv;
      ImageView fosterIv = rootView.findViewById(id);
      if (fosterIv == null) {
        break missingId;
      }

      id = R.id.inviteCv;
      CardView inviteCv = rootView.findViewById(id);
      if (inviteCv == null) {
        break missingId;
      }

      id = R.id.inviteDesIv;
      ImageView inviteDesIv = rootView.findViewById(id);
      if (inviteDesIv == null) {
        break missingId;
      }

      id = R.id.inviteDesTv;
      TextView inviteDesTv = rootView.findViewById(id);
      if (inviteDesTv == null) {
        break missingId;
      }

      id = R.id.inviteIv;
      ImageView inviteIv = rootView.findViewById(id);
      if (inviteIv == null) {
        break missingId;
      }

      id = R.id.inviteRuleTv;
      TextView inviteRuleTv = rootView.findViewById(id);
      if (inviteRuleTv == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      TextView inviteTv = rootView.findViewById(id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.myAdoptIv;
      ImageView myAdoptIv = rootView.findViewById(id);
      if (myAdoptIv == null) {
        break missingId;
      }

      id = R.id.myAdoptLl;
      RelativeLayout myAdoptLl = rootView.findViewById(id);
      if (myAdoptLl == null) {
        break missingId;
      }

      id = R.id.myAdoptRedCountTv;
      TextView myAdoptRedCountTv = rootView.findViewById(id);
      if (myAdoptRedCountTv == null) {
        break missingId;
      }

      id = R.id.myBindOrderLl;
      LinearLayout myBindOrderLl = rootView.findViewById(id);
      if (myBindOrderLl == null) {
        break missingId;
      }

      id = R.id.myConvertLl;
      LinearLayout myConvertLl = rootView.findViewById(id);
      if (myConvertLl == null) {
        break missingId;
      }

      id = R.id.myFosterIv;
      ImageView myFosterIv = rootView.findViewById(id);
      if (myFosterIv == null) {
        break missingId;
      }

      id = R.id.myFosterLl;
      RelativeLayout myFosterLl = rootView.findViewById(id);
      if (myFosterLl == null) {
        break missingId;
      }

      id = R.id.myFosterRedCountTv;
      TextView myFosterRedCountTv = rootView.findViewById(id);
      if (myFosterRedCountTv == null) {
        break missingId;
      }

      id = R.id.myRebateLl;
      LinearLayout myRebateLl = rootView.findViewById(id);
      if (myRebateLl == null) {
        break missingId;
      }

      id = R.id.mySendAdoptIv;
      ImageView mySendAdoptIv = rootView.findViewById(id);
      if (mySendAdoptIv == null) {
        break missingId;
      }

      id = R.id.mySendAdoptLl;
      RelativeLayout mySendAdoptLl = rootView.findViewById(id);
      if (mySendAdoptLl == null) {
        break missingId;
      }

      id = R.id.mySendFosterIv;
      ImageView mySendFosterIv = rootView.findViewById(id);
      if (mySendFosterIv == null) {
        break missingId;
      }

      id = R.id.mySendFosterLl;
      RelativeLayout mySendFosterLl = rootView.findViewById(id);
      if (mySendFosterLl == null) {
        break missingId;
      }

      id = R.id.mySweetBeanLl;
      LinearLayout mySweetBeanLl = rootView.findViewById(id);
      if (mySweetBeanLl == null) {
        break missingId;
      }

      id = R.id.sendAdoptRedCountTv;
      TextView sendAdoptRedCountTv = rootView.findViewById(id);
      if (sendAdoptRedCountTv == null) {
        break missingId;
      }

      id = R.id.sendFosterRedCountTv;
      TextView sendFosterRedCountTv = rootView.findViewById(id);
      if (sendFosterRedCountTv == null) {
        break missingId;
      }

      id = R.id.shopCv;
      CardView shopCv = rootView.findViewById(id);
      if (shopCv == null) {
        break missingId;
      }

      id = R.id.shopDesIv;
      ImageView shopDesIv = rootView.findViewById(id);
      if (shopDesIv == null) {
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

      id = R.id.shopOrderCv;
      CardView shopOrderCv = rootView.findViewById(id);
      if (shopOrderCv == null) {
        break missingId;
      }

      id = R.id.shopOrderDesIv;
      ImageView shopOrderDesIv = rootView.findViewById(id);
      if (shopOrderDesIv == null) {
        break missingId;
      }

      id = R.id.shopOrderDesTv;
      TextView shopOrderDesTv = rootView.findViewById(id);
      if (shopOrderDesTv == null) {
        break missingId;
      }

      id = R.id.shopOrderIv;
      ImageView shopOrderIv = rootView.findViewById(id);
      if (shopOrderIv == null) {
        break missingId;
      }

      id = R.id.shopOrderTv;
      TextView shopOrderTv = rootView.findViewById(id);
      if (shopOrderTv == null) {
        break missingId;
      }

      id = R.id.walletCv;
      CardView walletCv = rootView.findViewById(id);
      if (walletCv == null) {
        break missingId;
      }

      id = R.id.walletDesIv;
      ImageView walletDesIv = rootView.findViewById(id);
      if (walletDesIv == null) {
        break missingId;
      }

      id = R.id.walletDesTv;
      TextView walletDesTv = rootView.findViewById(id);
      if (walletDesTv == null) {
        break missingId;
      }

      id = R.id.walletIv;
      ImageView walletIv = rootView.findViewById(id);
      if (walletIv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException,
      // even after all 47 lookups have succeeded.
      return new LayoutMineCardBinding((LinearLayout) rootView, adoptCv, adoptDesIv, adoptDesTv,
          adoptIv, approveCv, approveDesIv, approveDesTv, approveIv, fosterCv, fosterDesIv,
          fosterDesTv, fosterIv, inviteCv, inviteDesIv, inviteDesTv, inviteIv, inviteRuleTv,
          inviteTv, myAdoptIv, myAdoptLl, myAdoptRedCountTv, myBindOrderLl, myConvertLl, myFosterIv,
          myFosterLl, myFosterRedCountTv, myRebateLl, mySendAdoptIv, mySendAdoptLl, mySendFosterIv,
          mySendFosterLl, mySweetBeanLl, sendAdoptRedCountTv, sendFosterRedCountTv, shopCv,
          shopDesIv, shopDesTv, shopIv, shopOrderCv, shopOrderDesIv, shopOrderDesTv, shopOrderIv,
          shopOrderTv, walletCv, walletDesIv, walletDesTv, walletIv);
    }
    // getResourceName returns the package:type/entry form, so a missing adoptDesIv gives a message
    // ending in id/adoptDesIv after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; callers must either catch
    // the exception or make sure the layout carries every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
