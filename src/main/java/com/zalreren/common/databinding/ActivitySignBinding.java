/*
 * Holds direct references to the views of the sign layout so callers use typed fields instead of
 * repeated findViewById calls. Callers obtain an instance through inflate, which builds the layout
 * and hands its root to bind, or call bind directly on a view tree that was already inflated. bind
 * looks up every required child by id in a fixed order and builds the binding only if all are
 * present; otherwise it throws, naming the first id that was not found. Once built, the binding's
 * fields never change, so the references stay valid as long as the tree itself is kept.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.NumberRunningTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, since the constructor is private; each public field is a view
 * found inside the root tree.
 */
public final class ActivitySignBinding implements ViewBinding {
  /**
   * Outer layout of the tree; returned by getRoot and the same object as signRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView integralAvatar;

  @NonNull
  public final CardView integralDailyRoot;

  @NonNull
  public final RecyclerView integralDailyRv;

  @NonNull
  public final TextView integralGo;

  @NonNull
  public final TextView integralGoodsMore;

  @NonNull
  public final CardView integralGoodsRoot;

  @NonNull
  public final RecyclerView integralGoodsRv;

  @NonNull
  public final TextView integralName;

  @NonNull
  public final TextView integralRookieMore;

  @NonNull
  public final CardView integralRookieRoot;

  @NonNull
  public final RecyclerView integralRookieRv;

  @NonNull
  public final TextView integralScore;

  @NonNull
  public final TitleBar signBar;

  @NonNull
  public final ImageView signBox;

  @NonNull
  public final TextView signDays;

  @NonNull
  public final LinearLayout signFreeze;

  @NonNull
  public final LinearLayout signMinePrize;

  @NonNull
  public final NumberRunningTextView signNum;

  @NonNull
  public final ImageView signPan;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it refers to the same
   * object as the private root.
   */
  @NonNull
  public final ConstraintLayout signRoot;

  @NonNull
  public final TextView signRule;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final ImageView signShop;

  @NonNull
  public final TextView signSign;

  @NonNull
  public final LinearLayout signSpread;

  @NonNull
  public final ImageView signSpreadIv;

  @NonNull
  public final TextView signSpreadTv;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final CardView sweetCv;

  /**
   * Stores references that bind has already checked for null; argument order must match the call
   * in bind, since many parameters share a type and a swap would still compile.
   */
  private ActivitySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView integralAvatar, @NonNull CardView integralDailyRoot,
      @NonNull RecyclerView integralDailyRv, @NonNull TextView integralGo,
      @NonNull TextView integralGoodsMore, @NonNull CardView integralGoodsRoot,
      @NonNull RecyclerView integralGoodsRv, @NonNull TextView integralName,
      @NonNull TextView integralRookieMore, @NonNull CardView integralRookieRoot,
      @NonNull RecyclerView integralRookieRv, @NonNull TextView integralScore,
      @NonNull TitleBar signBar, @NonNull ImageView signBox, @NonNull TextView signDays,
      @NonNull LinearLayout signFreeze, @NonNull LinearLayout signMinePrize,
      @NonNull NumberRunningTextView signNum, @NonNull ImageView signPan,
      @NonNull ConstraintLayout signRoot, @NonNull TextView signRule, @NonNull RecyclerView signRv,
      @NonNull ImageView signShop, @NonNull TextView signSign, @NonNull LinearLayout signSpread,
      @NonNull ImageView signSpreadIv, @NonNull TextView signSpreadTv, @NonNull TextView signTitle,
      @NonNull CardView sweetCv) {
    this.rootView = rootView;
    this.integralAvatar = integralAvatar;
    this.integralDailyRoot = integralDailyRoot;
    this.integralDailyRv = integralDailyRv;
    this.integralGo = integralGo;
    this.integralGoodsMore = integralGoodsMore;
    this.integralGoodsRoot = integralGoodsRoot;
    this.integralGoodsRv = integralGoodsRv;
    this.integralName = integralName;
    this.integralRookieMore = integralRookieMore;
    this.integralRookieRoot = integralRookieRoot;
    this.integralRookieRv = integralRookieRv;
    this.integralScore = integralScore;
    this.signBar = signBar;
    this.signBox = signBox;
    this.signDays = signDays;
    this.signFreeze = signFreeze;
    this.signMinePrize = signMinePrize;
    this.signNum = signNum;
    this.signPan = signPan;
    this.signRoot = signRoot;
    this.signRule = signRule;
    this.signRv = signRv;
    this.signShop = signShop;
    this.signSign = signSign;
    this.signSpread = signSpread;
    this.signSpreadIv = signSpreadIv;
    this.signSpreadTv = signSpreadTv;
    this.signTitle = signTitle;
    this.sweetCv = sweetCv;
  }

  /**
   * Returns the outermost view of the tree, the one that holds every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can produce matching layout
    // parameters; attaching is done separately below so that inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a layout lacking any required id fails here with
    // the same exception.
    return bind(root);
  }

  /**
   * Returns a binding only when all required views exist under rootView, which must itself be a
   * ConstraintLayout; there is no partial result.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the
    // throw, with id still naming the lookup that failed.
    missingId: {
      // Lookups run in field order; for example, if integralAvatar is found but integralDailyRoot
      // is not, id holds R.id.integralDailyRoot at the break and the later lookups never run.
      id = R.id.integralAvatar;
      CircleImageView integralAvatar = rootView.findViewById(id);
      if (integralAvatar == null) {
        break missingId;
      }

      id = R.id.integralDailyRoot;
      CardView integralDailyRoot = rootView.findViewById(id);
      if (integralDailyRoot == null) {
        break missingId;
      }

      id = R.id.integralDailyRv;
      RecyclerView integralDailyRv = rootView.findViewById(id);
      if (integralDailyRv == null) {
        break missingId;
      }

      id = R.id.integralGo;
      TextView integralGo = rootView.findViewById(id);
      if (integralGo == null) {
        break missingId;
      }

      id = R.id.integralGoodsMore;
      TextView integralGoodsMore = rootView.findViewById(id);
      if (integralGoodsMore == null) {
        break missingId;
      }

      id = R.id.integralGoodsRoot;
      CardView integralGoodsRoot = rootView.findViewById(id);
      if (integralGoodsRoot == null) {
        break missingId;
      }

      id = R.id.integralGoodsRv;
      RecyclerView integralGoodsRv = rootView.findViewById(id);
      if (integralGoodsRv == null) {
        break missingId;
      }

      id = R.id.integralName;
      TextView integralName = rootView.findViewById(id);
      if (integralName == null) {
        break missingId;
      }

      id = R.id.integralRookieMore;
      TextView integralRookieMore = rootView.findViewById(id);
      if (integralRookieMore == null) {
        break missingId;
      }

      id = R.id.integralRookieRoot;
      CardView integralRookieRoot = rootView.findViewById(id);
      if (integralRookieRoot == null) {
        break missingId;
      }

      id = R.id.integralRookieRv;
      RecyclerView integralRookieRv = rootView.findViewById(id);
      if (integralRookieRv == null) {
        break missingId;
      }

      id = R.id.integralScore;
      TextView integralScore = rootView.findViewById(id);
      if (integralScore == null) {
        break missingId;
      }

      id = R.id.signBar;
      TitleBar signBar = rootView.findViewById(id);
      if (signBar == null) {
        break missingId;
      }

      id = R.id.signBox;
      ImageView signBox = rootView.findViewById(id);
      if (signBox == null) {
        break missingId;
      }

      id = R.id.signDays;
      TextView signDays = rootView.findViewById(id);
      if (signDays == null) {
        break missingId;
      }

      id = R.id.signFreeze;
      LinearLayout signFreeze = rootView.findViewById(id);
      if (signFreeze == null) {
        break missingId;
      }

      id = R.id.signMinePrize;
      LinearLayout signMinePrize = rootView.findViewById(id);
      if (signMinePrize == null) {
        break missingId;
      }

      id = R.id.signNum;
      // The result of findViewById is cast to NumberRunningTextView on assignment, so a view with
      // this id of another class throws ClassCastException instead of reaching the null check.
      NumberRunningTextView signNum = rootView.findViewById(id);
      if (signNum == null) {
        break missingId;
      }

      id = R.id.signPan;
      ImageView signPan = rootView.findViewById(id);
      if (signPan == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the root passed to
      // bind is another layout type.
      ConstraintLayout signRoot = (ConstraintLayout) rootView;

      id = R.id.signRule;
      TextView signRule = rootView.findViewById(id);
      if (signRule == null) {
        break missingId;
      }

      id = R.id.signRv;
      RecyclerView signRv = rootView.findViewById(id);
      if (signRv == null) {
        break missingId;
      }

      id = R.id.signShop;
      ImageView signShop = rootView.findViewById(id);
      if (signShop == null) {
        break missingId;
      }

      id = R.id.signSign;
      TextView signSign = rootView.findViewById(id);
      if (signSign == null) {
        break missingId;
      }

      id = R.id.signSpread;
      LinearLayout signSpread = rootView.findViewById(id);
      if (signSpread == null) {
        break missingId;
      }

      id = R.id.signSpreadIv;
      ImageView signSpreadIv = rootView.findViewById(id);
      if (signSpreadIv == null) {
        break missingId;
      }

      id = R.id.signSpreadTv;
      TextView signSpreadTv = rootView.findViewById(id);
      if (signSpreadTv == null) {
        break missingId;
      }

      id = R.id.signTitle;
      TextView signTitle = rootView.findViewById(id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.sweetCv;
      CardView sweetCv = rootView.findViewById(id);
      if (sweetCv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds, so each argument here is non-null.
      return new ActivitySignBinding((ConstraintLayout) rootView, integralAvatar, integralDailyRoot,
          integralDailyRv, integralGo, integralGoodsMore, integralGoodsRoot, integralGoodsRv,
          integralName, integralRookieMore, integralRookieRoot, integralRookieRv, integralScore,
          signBar, signBox, signDays, signFreeze, signMinePrize, signNum, signPan, signRoot,
          signRule, signRv, signShop, signSign, signSpread, signSpreadIv, signSpreadTv, signTitle,
          sweetCv);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing sweetCv yields
    // a message ending in id/sweetCv.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException so callers never receive a binding holding a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
