/*
 * Holds typed references to the sixteen required views of the head_home_topic layout, whose root
 * is a LinearLayout. The inflate overloads create the layout and pass its root to bind. bind looks
 * the views up one at a time in a fixed order and either constructs the binding with every
 * reference filled or throws, naming the first absent ID. Each field is final and set once in the
 * private constructor, so the references keep pointing at the views found when bind ran, even if
 * the tree later changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadHomeTopicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeTopicArrow1;

  @NonNull
  public final ImageView homeTopicArrow2;

  @NonNull
  public final ConstraintLayout homeTopicAttAllRoot;

  @NonNull
  public final LinearLayout homeTopicAttRoot;

  @NonNull
  public final RecyclerView homeTopicAttRv;

  @NonNull
  public final ConstraintLayout homeTopicHot;

  @NonNull
  public final ConstraintLayout homeTopicHotAllRoot;

  @NonNull
  public final ImageView homeTopicHotLogo;

  @NonNull
  public final TextView homeTopicHotName;

  @NonNull
  public final LinearLayout homeTopicHotRoot;

  @NonNull
  public final RecyclerView homeTopicHotRv;

  @NonNull
  public final TextView homeTopicLogin;

  @NonNull
  public final LinearLayout homeTopicNoLoginRoot;

  @NonNull
  public final ConstraintLayout homeTopicSquare;

  @NonNull
  public final ImageView homeTopicSquareLogo;

  @NonNull
  public final TextView homeTopicSquareName;

  /**
   * Private, so within this class an instance comes only from bind, which has checked every
   * argument for null before calling it.
   */
  private HeadHomeTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeTopicArrow1, @NonNull ImageView homeTopicArrow2,
      @NonNull ConstraintLayout homeTopicAttAllRoot, @NonNull LinearLayout homeTopicAttRoot,
      @NonNull RecyclerView homeTopicAttRv, @NonNull ConstraintLayout homeTopicHot,
      @NonNull ConstraintLayout homeTopicHotAllRoot, @NonNull ImageView homeTopicHotLogo,
      @NonNull TextView homeTopicHotName, @NonNull LinearLayout homeTopicHotRoot,
      @NonNull RecyclerView homeTopicHotRv, @NonNull TextView homeTopicLogin,
      @NonNull LinearLayout homeTopicNoLoginRoot, @NonNull ConstraintLayout homeTopicSquare,
      @NonNull ImageView homeTopicSquareLogo, @NonNull TextView homeTopicSquareName) {
    this.rootView = rootView;
    this.homeTopicArrow1 = homeTopicArrow1;
    this.homeTopicArrow2 = homeTopicArrow2;
    this.homeTopicAttAllRoot = homeTopicAttAllRoot;
    this.homeTopicAttRoot = homeTopicAttRoot;
    this.homeTopicAttRv = homeTopicAttRv;
    this.homeTopicHot = homeTopicHot;
    this.homeTopicHotAllRoot = homeTopicHotAllRoot;
    this.homeTopicHotLogo = homeTopicHotLogo;
    this.homeTopicHotName = homeTopicHotName;
    this.homeTopicHotRoot = homeTopicHotRoot;
    this.homeTopicHotRv = homeTopicHotRv;
    this.homeTopicLogin = homeTopicLogin;
    this.homeTopicNoLoginRoot = homeTopicNoLoginRoot;
    this.homeTopicSquare = homeTopicSquare;
    this.homeTopicSquareLogo = homeTopicSquareLogo;
    this.homeTopicSquareName = homeTopicSquareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the layout is inflated with no parent, so its root gets no parent-derived
    // layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; with a false third argument, inflate
    // returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.head_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadHomeTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id holding the
    // ID that failed; the block ends either by the return or by a break that falls through to the
    // throw below.
    missingId: {
      id = R.id.homeTopicArrow1;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth, and an ID used twice yields the first match found.
      ImageView homeTopicArrow1 = rootView.findViewById(id);
      if (homeTopicArrow1 == null) {
        break missingId;
      }

      id = R.id.homeTopicArrow2;
      ImageView homeTopicArrow2 = rootView.findViewById(id);
      if (homeTopicArrow2 == null) {
        break missingId;
      }

      id = R.id.homeTopicAttAllRoot;
      ConstraintLayout homeTopicAttAllRoot = rootView.findViewById(id);
      if (homeTopicAttAllRoot == null) {
        break missingId;
      }

      id = R.id.homeTopicAttRoot;
      LinearLayout homeTopicAttRoot = rootView.findViewById(id);
      if (homeTopicAttRoot == null) {
        break missingId;
      }

      id = R.id.homeTopicAttRv;
      RecyclerView homeTopicAttRv = rootView.findViewById(id);
      if (homeTopicAttRv == null) {
        break missingId;
      }

      id = R.id.homeTopicHot;
      ConstraintLayout homeTopicHot = rootView.findViewById(id);
      if (homeTopicHot == null) {
        break missingId;
      }

      id = R.id.homeTopicHotAllRoot;
      ConstraintLayout homeTopicHotAllRoot = rootView.findViewById(id);
      if (homeTopicHotAllRoot == null) {
        break missingId;
      }

      id = R.id.homeTopicHotLogo;
      ImageView homeTopicHotLogo = rootView.findViewById(id);
      if (homeTopicHotLogo == null) {
        break missingId;
      }

      id = R.id.homeTopicHotName;
      TextView homeTopicHotName = rootView.findViewById(id);
      if (homeTopicHotName == null) {
        break missingId;
      }

      id = R.id.homeTopicHotRoot;
      LinearLayout homeTopicHotRoot = rootView.findViewById(id);
      if (homeTopicHotRoot == null) {
        break missingId;
      }

      id = R.id.homeTopicHotRv;
      RecyclerView homeTopicHotRv = rootView.findViewById(id);
      if (homeTopicHotRv == null) {
        break missingId;
      }

      id = R.id.homeTopicLogin;
      TextView homeTopicLogin = rootView.findViewById(id);
      if (homeTopicLogin == null) {
        break missingId;
      }

      id = R.id.homeTopicNoLoginRoot;
      LinearLayout homeTopicNoLoginRoot = rootView.findViewById(id);
      if (homeTopicNoLoginRoot == null) {
        break missingId;
      }

      id = R.id.homeTopicSquare;
      ConstraintLayout homeTopicSquare = rootView.findViewById(id);
      if (homeTopicSquare == null) {
        break missingId;
      }

      id = R.id.homeTopicSquareLogo;
      ImageView homeTopicSquareLogo = rootView.findViewById(id);
      if (homeTopicSquareLogo == null) {
        break missingId;
      }

      id = R.id.homeTopicSquareName;
      TextView homeTopicSquareName = rootView.findViewById(id);
      if (homeTopicSquareName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast assumes the bound view
      // is a LinearLayout and throws ClassCastException otherwise.
      return new HeadHomeTopicBinding((LinearLayout) rootView, homeTopicArrow1, homeTopicArrow2,
          homeTopicAttAllRoot, homeTopicAttRoot, homeTopicAttRv, homeTopicHot, homeTopicHotAllRoot,
          homeTopicHotLogo, homeTopicHotName, homeTopicHotRoot, homeTopicHotRv, homeTopicLogin,
          homeTopicNoLoginRoot, homeTopicSquare, homeTopicSquareLogo, homeTopicSquareName);
    }
    // Example: if only homeTopicLogin is missing, the eleven lookups before it succeed, id equals
    // R.id.homeTopicLogin, and the message ends with that ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so no caller sees a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
