/*
 * Binds the views of the activity_promise_foster_success layout to typed final fields, so callers
 * reach each widget without doing their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up sixteen child ids in a fixed order, then either
 * constructs the binding or throws, naming the first id it could not find. The child with id view
 * is not kept as a plain View but wrapped in a ViewServeSafeTipBinding. getRoot hands back the top
 * ConstraintLayout.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewServeSafeTipBinding;
import com.zalreren.serve.R;

public final class ActivityPromiseFosterSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from the
   * interface's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView promiseFosterSucAv;

  @NonNull
  public final TitleBar promiseFosterSucBar;

  @NonNull
  public final LinearLayout promiseFosterSucBot;

  @NonNull
  public final TextView promiseFosterSucFinish;

  @NonNull
  public final TextView promiseFosterSucPetNum;

  @NonNull
  public final RecyclerView promiseFosterSucPetRv;

  @NonNull
  public final TextView promiseFosterSucStatus;

  @NonNull
  public final TextView promiseFosterSucTime;

  @NonNull
  public final TextView promiseFosterSucToDetail;

  @NonNull
  public final TextView promisePlaceAddress;

  @NonNull
  public final ImageView promisePlaceAvatar;

  @NonNull
  public final TextView promisePlaceInfo;

  @NonNull
  public final ImageView promisePlaceLine;

  @NonNull
  public final TextView promisePlaceName;

  @NonNull
  public final TextView promisePlaceScore;

  /**
   * Holds a ViewServeSafeTipBinding built from the child with id view, not that child itself, so
   * code reaches its contents through the nested binding.
   */
  @NonNull
  public final ViewServeSafeTipBinding view;

  /**
   * Private, so in this code instances come only from bind, which has checked every view argument
   * for null before calling; each field is assigned once and is final.
   */
  private ActivityPromiseFosterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView promiseFosterSucAv, @NonNull TitleBar promiseFosterSucBar,
      @NonNull LinearLayout promiseFosterSucBot, @NonNull TextView promiseFosterSucFinish,
      @NonNull TextView promiseFosterSucPetNum, @NonNull RecyclerView promiseFosterSucPetRv,
      @NonNull TextView promiseFosterSucStatus, @NonNull TextView promiseFosterSucTime,
      @NonNull TextView promiseFosterSucToDetail, @NonNull TextView promisePlaceAddress,
      @NonNull ImageView promisePlaceAvatar, @NonNull TextView promisePlaceInfo,
      @NonNull ImageView promisePlaceLine, @NonNull TextView promisePlaceName,
      @NonNull TextView promisePlaceScore, @NonNull ViewServeSafeTipBinding view) {
    this.rootView = rootView;
    this.promiseFosterSucAv = promiseFosterSucAv;
    this.promiseFosterSucBar = promiseFosterSucBar;
    this.promiseFosterSucBot = promiseFosterSucBot;
    this.promiseFosterSucFinish = promiseFosterSucFinish;
    this.promiseFosterSucPetNum = promiseFosterSucPetNum;
    this.promiseFosterSucPetRv = promiseFosterSucPetRv;
    this.promiseFosterSucStatus = promiseFosterSucStatus;
    this.promiseFosterSucTime = promiseFosterSucTime;
    this.promiseFosterSucToDetail = promiseFosterSucToDetail;
    this.promisePlaceAddress = promisePlaceAddress;
    this.promisePlaceAvatar = promisePlaceAvatar;
    this.promisePlaceInfo = promisePlaceInfo;
    this.promisePlaceLine = promisePlaceLine;
    this.promisePlaceName = promisePlaceName;
    this.promisePlaceScore = promisePlaceScore;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromiseFosterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromiseFosterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching LayoutParams for the root.
    // attachToRoot stays false and attaching is done by hand below, so the returned root is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_promise_foster_success, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup in bind fails, the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPromiseFosterSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps past the return to the throw below while id still holds that
    // lookup's resource id. For example, if promiseFosterSucAv is found but promiseFosterSucBar is
    // null, id equals R.id.promiseFosterSucBar when the throw runs, and the views already found
    // are discarded. findViewById searches rootView and its descendants.
    missingId: {
      id = R.id.promiseFosterSucAv;
      LottieAnimationView promiseFosterSucAv = rootView.findViewById(id);
      if (promiseFosterSucAv == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucBar;
      TitleBar promiseFosterSucBar = rootView.findViewById(id);
      if (promiseFosterSucBar == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucBot;
      LinearLayout promiseFosterSucBot = rootView.findViewById(id);
      if (promiseFosterSucBot == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucFinish;
      TextView promiseFosterSucFinish = rootView.findViewById(id);
      if (promiseFosterSucFinish == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucPetNum;
      TextView promiseFosterSucPetNum = rootView.findViewById(id);
      if (promiseFosterSucPetNum == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucPetRv;
      RecyclerView promiseFosterSucPetRv = rootView.findViewById(id);
      if (promiseFosterSucPetRv == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucStatus;
      TextView promiseFosterSucStatus = rootView.findViewById(id);
      if (promiseFosterSucStatus == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucTime;
      TextView promiseFosterSucTime = rootView.findViewById(id);
      if (promiseFosterSucTime == null) {
        break missingId;
      }

      id = R.id.promiseFosterSucToDetail;
      TextView promiseFosterSucToDetail = rootView.findViewById(id);
      if (promiseFosterSucToDetail == null) {
        break missingId;
      }

      id = R.id.promisePlaceAddress;
      TextView promisePlaceAddress = rootView.findViewById(id);
      if (promisePlaceAddress == null) {
        break missingId;
      }

      id = R.id.promisePlaceAvatar;
      ImageView promisePlaceAvatar = rootView.findViewById(id);
      if (promisePlaceAvatar == null) {
        break missingId;
      }

      id = R.id.promisePlaceInfo;
      TextView promisePlaceInfo = rootView.findViewById(id);
      if (promisePlaceInfo == null) {
        break missingId;
      }

      id = R.id.promisePlaceLine;
      ImageView promisePlaceLine = rootView.findViewById(id);
      if (promisePlaceLine == null) {
        break missingId;
      }

      id = R.id.promisePlaceName;
      TextView promisePlaceName = rootView.findViewById(id);
      if (promisePlaceName == null) {
        break missingId;
      }

      id = R.id.promisePlaceScore;
      TextView promisePlaceScore = rootView.findViewById(id);
      if (promisePlaceScore == null) {
        break missingId;
      }

      id = R.id.view;
      // Fetched as a plain View because only the nested binding's bind consumes it; an exception
      // thrown inside ViewServeSafeTipBinding.bind is not caught here and does not produce this
      // method's message.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      ViewServeSafeTipBinding viewBinding = ViewServeSafeTipBinding.bind(view);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException, and only after all sixteen lookups succeed.
      return new ActivityPromiseFosterSuccessBinding((ConstraintLayout) rootView,
          promiseFosterSucAv, promiseFosterSucBar, promiseFosterSucBot, promiseFosterSucFinish,
          promiseFosterSucPetNum, promiseFosterSucPetRv, promiseFosterSucStatus,
          promiseFosterSucTime, promiseFosterSucToDetail, promisePlaceAddress, promisePlaceAvatar,
          promisePlaceInfo, promisePlaceLine, promisePlaceName, promisePlaceScore, viewBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
