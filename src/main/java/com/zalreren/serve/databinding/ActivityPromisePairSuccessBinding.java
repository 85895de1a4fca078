/*
 * Wraps the view tree of R.layout.activity_promise_pair_success so callers get typed, non-null
 * references to its LinearLayout root and its ten child views. Both inflate overloads build the
 * tree and pass it to bind, and bind can also be called on a tree that is already inflated. Every
 * path ends in the private constructor, which only stores references. bind looks up each ID in a
 * fixed order and stops at the first miss, so an instance exists only when every view was found.
 * The fields are final, so a binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.zalreren.serve.R;

/**
 * Binding for activity_promise_pair_success.
 */
public final class ActivityPromisePairSuccessBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView breedText;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final CircleImageView promisePairSucPetAvatar;

  @NonNull
  public final TextView promisePetInfoText;

  @NonNull
  public final TextView promiseTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references and checks nothing.
   */
  private ActivityPromisePairSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull LottieAnimationView animationView, @NonNull TextView breedText, @NonNull ImageView closeView, @NonNull TextView detailView, @NonNull CircleImageView promisePairSucPetAvatar, @NonNull TextView promisePetInfoText, @NonNull TextView promiseTimeText, @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.animationView = animationView;
    this.breedText = breedText;
    this.closeView = closeView;
    this.detailView = detailView;
    this.promisePairSucPetAvatar = promisePairSucPetAvatar;
    this.promisePetInfoText = promisePetInfoText;
    this.promiseTimeText = promiseTimeText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromisePairSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromisePairSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent,
    // which the LinearLayout cast in bind depends on; parent is still used to build layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_promise_pair_success, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPromisePairSuccessBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Each step sets id before it calls findViewById, so after a break, id holds the missing
    // view's ID. findViewById searches rootView and its descendants, and the assignment casts the
    // result to the local's type, so a view of a different class under that ID throws
    // ClassCastException.
    missingId: {
      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.breedText;
      TextView breedText = rootView.findViewById(id);
      if (breedText == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.promisePairSucPetAvatar;
      CircleImageView promisePairSucPetAvatar = rootView.findViewById(id);
      if (promisePairSucPetAvatar == null) {
        break missingId;
      }

      id = R.id.promisePetInfoText;
      TextView promisePetInfoText = rootView.findViewById(id);
      if (promisePetInfoText == null) {
        break missingId;
      }

      id = R.id.promiseTimeText;
      TextView promiseTimeText = rootView.findViewById(id);
      if (promiseTimeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every
      // child was found.
      return new ActivityPromisePairSuccessBinding((LinearLayout) rootView, addressText, animationView, breedText, closeView, detailView, promisePairSucPetAvatar, promisePetInfoText, promiseTimeText, statusText, titleText);
    }
    // getResourceName turns the int ID into its full name, of the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
