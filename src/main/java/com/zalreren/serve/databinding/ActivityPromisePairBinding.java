/*
 * Binds the views of the activity_promise_pair layout to typed final fields. Both inflate
 * overloads create the tree and pass its root to bind. bind checks fourteen child ids in a fixed
 * order, then either builds the binding or throws with the name of the first one absent. Each
 * field holds its widget directly, and getRoot returns the top LinearLayout.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.serve.R;

public final class ActivityPromisePairBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promisePairAddPet;

  @NonNull
  public final TextView promisePairAddress;

  @NonNull
  public final TitleBar promisePairBar;

  @NonNull
  public final ImageView promisePairPetAvatar;

  @NonNull
  public final TextView promisePairPetInfo;

  @NonNull
  public final TextView promisePairPetName;

  @NonNull
  public final RecyclerView promisePairPetRv;

  @NonNull
  public final TextView promisePairPetTitle;

  /**
   * The one editable widget in this binding; it stores the widget, not its text, so the current
   * input is read from the view at the time of use.
   */
  @NonNull
  public final EditText promisePairPhone;

  @NonNull
  public final LinearLayout promisePairPhoneRoot;

  @NonNull
  public final TextView promisePairRemark;

  @NonNull
  public final LinearLayout promisePairRemarkRoot;

  @NonNull
  public final TextView promisePairTime;

  @NonNull
  public final LinearLayout promisePairTimeRoot;

  /**
   * Private, so instances come only from bind after every view argument has been found non-null;
   * the argument order must match the call in bind.
   */
  private ActivityPromisePairBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promisePairAddPet, @NonNull TextView promisePairAddress,
      @NonNull TitleBar promisePairBar, @NonNull ImageView promisePairPetAvatar,
      @NonNull TextView promisePairPetInfo, @NonNull TextView promisePairPetName,
      @NonNull RecyclerView promisePairPetRv, @NonNull TextView promisePairPetTitle,
      @NonNull EditText promisePairPhone, @NonNull LinearLayout promisePairPhoneRoot,
      @NonNull TextView promisePairRemark, @NonNull LinearLayout promisePairRemarkRoot,
      @NonNull TextView promisePairTime, @NonNull LinearLayout promisePairTimeRoot) {
    this.rootView = rootView;
    this.promisePairAddPet = promisePairAddPet;
    this.promisePairAddress = promisePairAddress;
    this.promisePairBar = promisePairBar;
    this.promisePairPetAvatar = promisePairPetAvatar;
    this.promisePairPetInfo = promisePairPetInfo;
    this.promisePairPetName = promisePairPetName;
    this.promisePairPetRv = promisePairPetRv;
    this.promisePairPetTitle = promisePairPetTitle;
    this.promisePairPhone = promisePairPhone;
    this.promisePairPhoneRoot = promisePairPhoneRoot;
    this.promisePairRemark = promisePairRemark;
    this.promisePairRemarkRoot = promisePairRemarkRoot;
    this.promisePairTime = promisePairTime;
    this.promisePairTimeRoot = promisePairTimeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromisePairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container LayoutParams and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromisePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachToRoot is false, so the inflater
    // returns the layout's own root, and attaching happens manually below.
    View root = inflater.inflate(R.layout.activity_promise_pair, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it; otherwise
    // this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so a missing-view failure leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPromisePairBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A null lookup exits the block with id still set to that lookup's id. Example: if
    // promisePairAddPet and promisePairAddress are found but promisePairBar is null, the throw
    // reports R.id.promisePairBar, and the two views already found are dropped.
    missingId: {
      id = R.id.promisePairAddPet;
      LinearLayout promisePairAddPet = rootView.findViewById(id);
      if (promisePairAddPet == null) {
        break missingId;
      }

      id = R.id.promisePairAddress;
      TextView promisePairAddress = rootView.findViewById(id);
      if (promisePairAddress == null) {
        break missingId;
      }

      id = R.id.promisePairBar;
      TitleBar promisePairBar = rootView.findViewById(id);
      if (promisePairBar == null) {
        break missingId;
      }

      id = R.id.promisePairPetAvatar;
      ImageView promisePairPetAvatar = rootView.findViewById(id);
      if (promisePairPetAvatar == null) {
        break missingId;
      }

      id = R.id.promisePairPetInfo;
      TextView promisePairPetInfo = rootView.findViewById(id);
      if (promisePairPetInfo == null) {
        break missingId;
      }

      id = R.id.promisePairPetName;
      TextView promisePairPetName = rootView.findViewById(id);
      if (promisePairPetName == null) {
        break missingId;
      }

      id = R.id.promisePairPetRv;
      RecyclerView promisePairPetRv = rootView.findViewById(id);
      if (promisePairPetRv == null) {
        break missingId;
      }

      id = R.id.promisePairPetTitle;
      TextView promisePairPetTitle = rootView.findViewById(id);
      if (promisePairPetTitle == null) {
        break missingId;
      }

      id = R.id.promisePairPhone;
      // The generic findViewById result is cast on assignment, so if this id belongs to a view
      // that is not an EditText, a ClassCastException is thrown instead of the missing-view
      // message.
      EditText promisePairPhone = rootView.findViewById(id);
      if (promisePairPhone == null) {
        break missingId;
      }

      id = R.id.promisePairPhoneRoot;
      LinearLayout promisePairPhoneRoot = rootView.findViewById(id);
      if (promisePairPhoneRoot == null) {
        break missingId;
      }

      id = R.id.promisePairRemark;
      TextView promisePairRemark = rootView.findViewById(id);
      if (promisePairRemark == null) {
        break missingId;
      }

      id = R.id.promisePairRemarkRoot;
      LinearLayout promisePairRemarkRoot = rootView.findViewById(id);
      if (promisePairRemarkRoot == null) {
        break missingId;
      }

      id = R.id.promisePairTime;
      TextView promisePairTime = rootView.findViewById(id);
      if (promisePairTime == null) {
        break missingId;
      }

      id = R.id.promisePairTimeRoot;
      LinearLayout promisePairTimeRoot = rootView.findViewById(id);
      if (promisePairTimeRoot == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException after every lookup has passed.
      return new ActivityPromisePairBinding((LinearLayout) rootView, promisePairAddPet,
          promisePairAddress, promisePairBar, promisePairPetAvatar, promisePairPetInfo,
          promisePairPetName, promisePairPetRv, promisePairPetTitle, promisePairPhone,
          promisePairPhoneRoot, promisePairRemark, promisePairRemarkRoot, promisePairTime,
          promisePairTimeRoot);
    }
    // Converts the failing numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
