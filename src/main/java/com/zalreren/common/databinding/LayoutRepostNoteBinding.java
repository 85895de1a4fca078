/*
 * Binds the repost note layout: a name text, a GIF image and a still image, the CardView that
 * holds them, and the title as the app's ExpandableTextView. The LinearLayout root is also exposed
 * as realRoot. inflate builds the tree and passes it to bind, which checks the children in a fixed
 * order and throws naming the first one missing. A returned binding therefore holds every view.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class LayoutRepostNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout realRoot;

  @NonNull
  public final ImageView soloGif;

  @NonNull
  public final ImageView soloImg;

  @NonNull
  public final CardView soloLayout;

  @NonNull
  public final ExpandableTextView title;

  private LayoutRepostNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout realRoot, @NonNull ImageView soloGif, @NonNull ImageView soloImg,
      @NonNull CardView soloLayout, @NonNull ExpandableTextView title) {
    this.rootView = rootView;
    this.name = name;
    this.realRoot = realRoot;
    this.soloGif = soloGif;
    this.soloImg = soloImg;
    this.soloLayout = soloLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepostNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepostNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout parameters. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_repost_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepostNoteBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup. With soloImg and title both absent, the message names
    // repostNoteRealSoloImg, since it is checked first.
    missingId: {
      id = R.id.repostNoteName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast sits between lookups. A non-LinearLayout root throws ClassCastException
      // after the name is found but before any solo view is checked.
      LinearLayout realRoot = (LinearLayout) rootView;

      id = R.id.repostNoteRealSoloGif;
      ImageView soloGif = (ImageView) rootView.findViewById(id);
      if (soloGif == null) {
        break missingId;
      }

      id = R.id.repostNoteRealSoloImg;
      ImageView soloImg = (ImageView) rootView.findViewById(id);
      if (soloImg == null) {
        break missingId;
      }

      id = R.id.repostNoteRealSoloLayout;
      // soloLayout must be a CardView in the layout, and title below an ExpandableTextView, or
      // these casts throw ClassCastException.
      CardView soloLayout = (CardView) rootView.findViewById(id);
      if (soloLayout == null) {
        break missingId;
      }

      id = R.id.repostNoteRealTitle;
      ExpandableTextView title = (ExpandableTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutRepostNoteBinding((LinearLayout) rootView, name, realRoot, soloGif, soloImg,
          soloLayout, title);
    }
    // The exception message carries the full resource name of the id that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
