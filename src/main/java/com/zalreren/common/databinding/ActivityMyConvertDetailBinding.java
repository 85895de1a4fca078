/*
 * Binds the views of the activity_my_convert_detail layout to typed final fields, so callers reach
 * each one without repeated lookups. A binding comes either from inflate, which builds the view
 * tree and hands its root to bind, or from bind called directly on a tree that is already
 * inflated. bind looks up every required ID in a fixed order and builds the object only when all
 * of them are found. Otherwise it throws, naming the first missing ID. The confirmConvert entry is
 * an included layout, so it is exposed through its own ItemConvertBinding rather than as a plain
 * view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityMyConvertDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addrTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView completeTimeTv;

  /**
   * Holds the binding of the included layout, not a view itself; the views inside that include are
   * reached through its own fields.
   */
  @NonNull
  public final ItemConvertBinding confirmConvert;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TitleBar convertBar;

  @NonNull
  public final ConstraintLayout convertBot;

  @NonNull
  public final LinearLayout covertCancel;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout moneyPayLl;

  @NonNull
  public final TextView moneyPayTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final TextView payTypeTv;

  /**
   * A NestedScrollView found inside the tree; it is distinct from rootView, which is the
   * ConstraintLayout at the very top.
   */
  @NonNull
  public final NestedScrollView rootLl;

  @NonNull
  public final TextView shopCreateTimeTv;

  @NonNull
  public final TextView shopIdTv;

  @NonNull
  public final TextView shopTotalTv;

  @NonNull
  public final LinearLayout shopTrackLl;

  @NonNull
  public final TextView shopsPayTv;

  @NonNull
  public final TextView shopsTrackTv;

  @NonNull
  public final TextView sweetPayTv;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so each final field is set once and is never null.
   */
  private ActivityMyConvertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addrTv, @NonNull TextView cancelTv, @NonNull TextView completeTimeTv,
      @NonNull ItemConvertBinding confirmConvert, @NonNull TextView contactTv,
      @NonNull TitleBar convertBar, @NonNull ConstraintLayout convertBot,
      @NonNull LinearLayout covertCancel, @NonNull TextView desTv, @NonNull LinearLayout moneyPayLl,
      @NonNull TextView moneyPayTv, @NonNull TextView payTimeTv, @NonNull TextView payTv,
      @NonNull TextView payTypeTv, @NonNull NestedScrollView rootLl,
      @NonNull TextView shopCreateTimeTv, @NonNull TextView shopIdTv, @NonNull TextView shopTotalTv,
      @NonNull LinearLayout shopTrackLl, @NonNull TextView shopsPayTv,
      @NonNull TextView shopsTrackTv, @NonNull TextView sweetPayTv) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.cancelTv = cancelTv;
    this.completeTimeTv = completeTimeTv;
    this.confirmConvert = confirmConvert;
    this.contactTv = contactTv;
    this.convertBar = convertBar;
    this.convertBot = convertBot;
    this.covertCancel = covertCancel;
    this.desTv = desTv;
    this.moneyPayLl = moneyPayLl;
    this.moneyPayTv = moneyPayTv;
    this.payTimeTv = payTimeTv;
    this.payTv = payTv;
    this.payTypeTv = payTypeTv;
    this.rootLl = rootLl;
    this.shopCreateTimeTv = shopCreateTimeTv;
    this.shopIdTv = shopIdTv;
    this.shopTotalTv = shopTotalTv;
    this.shopTrackLl = shopTrackLl;
    this.shopsPayTv = shopsPayTv;
    this.shopsTrackTv = shopsTrackTv;
    this.sweetPayTv = sweetPayTv;
  }

  /**
   * Satisfies ViewBinding by returning the top view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: the layout is inflated with no parent, so its root gets no layout
   * params from one and is not attached anywhere.
   */
  @NonNull
  public static ActivityMyConvertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConvertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can supply layout params for the root, but always with attach set to
    // false. That makes inflate return the layout's own root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_my_convert_detail, parent, false);
    // Attaching happens here instead, after inflation; when attachToParent is true the caller must
    // supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConvertDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when a lookup fails, the break leaves it set to that
    // ID, and the error message reports it.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw below.
    missingId: {
      id = R.id.addrTv;
      TextView addrTv = rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.completeTimeTv;
      TextView completeTimeTv = rootView.findViewById(id);
      if (completeTimeTv == null) {
        break missingId;
      }

      // Looked up as a plain View and then wrapped by ItemConvertBinding.bind. That call runs
      // before the remaining lookups, so anything it throws surfaces ahead of a later missing ID.
      id = R.id.confirmConvert;
      View confirmConvert = rootView.findViewById(id);
      if (confirmConvert == null) {
        break missingId;
      }
      ItemConvertBinding binding_confirmConvert = ItemConvertBinding.bind(confirmConvert);

      id = R.id.contactTv;
      TextView contactTv = rootView.findViewById(id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.convertBar;
      TitleBar convertBar = rootView.findViewById(id);
      if (convertBar == null) {
        break missingId;
      }

      id = R.id.convertBot;
      ConstraintLayout convertBot = rootView.findViewById(id);
      if (convertBot == null) {
        break missingId;
      }

      id = R.id.covertCancel;
      LinearLayout covertCancel = rootView.findViewById(id);
      if (covertCancel == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.moneyPayLl;
      LinearLayout moneyPayLl = rootView.findViewById(id);
      if (moneyPayLl == null) {
        break missingId;
      }

      id = R.id.moneyPayTv;
      TextView moneyPayTv = rootView.findViewById(id);
      if (moneyPayTv == null) {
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

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.rootLl;
      NestedScrollView rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.shopCreateTimeTv;
      TextView shopCreateTimeTv = rootView.findViewById(id);
      if (shopCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.shopIdTv;
      TextView shopIdTv = rootView.findViewById(id);
      if (shopIdTv == null) {
        break missingId;
      }

      id = R.id.shopTotalTv;
      TextView shopTotalTv = rootView.findViewById(id);
      if (shopTotalTv == null) {
        break missingId;
      }

      id = R.id.shopTrackLl;
      LinearLayout shopTrackLl = rootView.findViewById(id);
      if (shopTrackLl == null) {
        break missingId;
      }

      id = R.id.shopsPayTv;
      TextView shopsPayTv = rootView.findViewById(id);
      if (shopsPayTv == null) {
        break missingId;
      }

      id = R.id.shopsTrackTv;
      TextView shopsTrackTv = rootView.findViewById(id);
      if (shopsTrackTv == null) {
        break missingId;
      }

      id = R.id.sweetPayTv;
      TextView sweetPayTv = rootView.findViewById(id);
      if (sweetPayTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here, even
      // after all lookups have succeeded.
      return new ActivityMyConvertDetailBinding((ConstraintLayout) rootView, addrTv, cancelTv,
          completeTimeTv, binding_confirmConvert, contactTv, convertBar, convertBot, covertCancel,
          desTv, moneyPayLl, moneyPayTv, payTimeTv, payTv, payTypeTv, rootLl, shopCreateTimeTv,
          shopIdTv, shopTotalTv, shopTrackLl, shopsPayTv, shopsTrackTv, sweetPayTv);
    }
    // Example: if desTv is absent, the first eight lookups pass, id holds the desTv ID, and
    // getResourceName turns it into a name of the form package:id/desTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
