/*
 * Holds typed references to the views of the dialog_main_publish layout, so callers reach its five
 * LinearLayout rows and its ConstraintLayout root without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each required id in turn and either
 * returns a filled instance or throws, naming the first id it could not find. Instances hold no
 * state beyond these final view references, fixed at construction.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogMainPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainPublishArticle;

  @NonNull
  public final LinearLayout mainPublishClose;

  @NonNull
  public final LinearLayout mainPublishNote;

  @NonNull
  public final LinearLayout mainPublishQa;

  /**
   * Same object as the root returned by getRoot, since bind fills it by casting rootView rather
   * than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mainPublishRoot;

  @NonNull
  public final LinearLayout mainPublishTweet;

  private DialogMainPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainPublishArticle, @NonNull LinearLayout mainPublishClose,
      @NonNull LinearLayout mainPublishNote, @NonNull LinearLayout mainPublishQa,
      @NonNull ConstraintLayout mainPublishRoot, @NonNull LinearLayout mainPublishTweet) {
    this.rootView = rootView;
    this.mainPublishArticle = mainPublishArticle;
    this.mainPublishClose = mainPublishClose;
    this.mainPublishNote = mainPublishNote;
    this.mainPublishQa = mainPublishQa;
    this.mainPublishRoot = mainPublishRoot;
    this.mainPublishTweet = mainPublishTweet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is left false
    // here and done below by hand; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.mainPublishArticle;
      LinearLayout mainPublishArticle = rootView.findViewById(id);
      if (mainPublishArticle == null) {
        break missingId;
      }

      id = R.id.mainPublishClose;
      LinearLayout mainPublishClose = rootView.findViewById(id);
      if (mainPublishClose == null) {
        break missingId;
      }

      id = R.id.mainPublishNote;
      LinearLayout mainPublishNote = rootView.findViewById(id);
      if (mainPublishNote == null) {
        break missingId;
      }

      id = R.id.mainPublishQa;
      LinearLayout mainPublishQa = rootView.findViewById(id);
      if (mainPublishQa == null) {
        break missingId;
      }

      // No lookup here: the root view itself becomes this field. If the layout root is not a
      // ConstraintLayout, the cast throws ClassCastException before mainPublishTweet is checked.
      ConstraintLayout mainPublishRoot = (ConstraintLayout) rootView;

      id = R.id.mainPublishTweet;
      LinearLayout mainPublishTweet = rootView.findViewById(id);
      if (mainPublishTweet == null) {
        break missingId;
      }

      return new DialogMainPublishBinding((ConstraintLayout) rootView, mainPublishArticle,
          mainPublishClose, mainPublishNote, mainPublishQa, mainPublishRoot, mainPublishTweet);
    }
    // getResourceName turns the int id into its full resource name. A layout missing only
    // mainPublishNote fails with that name, after article and close were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
