/*
 * Binds item_serve_type: a ConstraintLayout root with an ImageView child and a TextView child.
 * bind looks up both children by id, failing on the first one missing. It exposes the root twice,
 * through getRoot and as serveTypeParent.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemServeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView serveTypeImg;

  @NonNull
  public final TextView serveTypeName;

  /**
   * Same instance as rootView. It is taken by casting the root in bind rather than through
   * findViewById, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout serveTypeParent;

  private ItemServeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView serveTypeImg, @NonNull TextView serveTypeName,
      @NonNull ConstraintLayout serveTypeParent) {
    this.rootView = rootView;
    this.serveTypeImg = serveTypeImg;
    this.serveTypeName = serveTypeName;
    this.serveTypeParent = serveTypeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only if attachToParent is set. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_serve_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeTypeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.serveTypeImg;
      ImageView serveTypeImg = rootView.findViewById(id);
      if (serveTypeImg == null) {
        break missingId;
      }

      id = R.id.serveTypeName;
      TextView serveTypeName = rootView.findViewById(id);
      if (serveTypeName == null) {
        break missingId;
      }

      // The cast comes after both lookups. A missing child is therefore reported before a wrong
      // root type would throw ClassCastException.
      ConstraintLayout serveTypeParent = (ConstraintLayout) rootView;

      return new ItemServeTypeBinding((ConstraintLayout) rootView, serveTypeImg, serveTypeName,
          serveTypeParent);
    }
    // Only R.id.serveTypeImg or R.id.serveTypeName can reach here, whichever was checked first and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
