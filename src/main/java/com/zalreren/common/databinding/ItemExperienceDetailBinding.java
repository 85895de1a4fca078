/*
 * Binds the item_experience_detail layout, exposing three text views, the root itself under a
 * second name and an included divider wrapped in its own binding. bind reads the root as a
 * RelativeLayout, then finds each child by identifier, turning the divider view into a
 * ViewDividerLineBinding before it continues with the remaining text views.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ItemExperienceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout addPetRl;

  @NonNull
  public final TextView dateTv;

  /**
   * Nested binding for the included divider, built by ViewDividerLineBinding.bind on the view
   * found under the line identifier.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView sourceTv;

  private ItemExperienceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPetRl, @NonNull TextView dateTv,
      @NonNull ViewDividerLineBinding line, @NonNull TextView scoreTv,
      @NonNull TextView sourceTv) {
    this.rootView = rootView;
    this.addPetRl = addPetRl;
    this.dateTv = dateTv;
    this.line = line;
    this.scoreTv = scoreTv;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_experience_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here, so the root's type is the only check; a root that is not a
      // RelativeLayout throws ClassCastException before any id is set.
      RelativeLayout addPetRl = (RelativeLayout) rootView;

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Runs before scoreTv is looked up, so anything thrown from this call comes before a missing
      // scoreTv or sourceTv would be reported.
      ViewDividerLineBinding binding_line = ViewDividerLineBinding.bind(line);

      id = R.id.scoreTv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.sourceTv;
      TextView sourceTv = rootView.findViewById(id);
      if (sourceTv == null) {
        break missingId;
      }

      return new ItemExperienceDetailBinding((RelativeLayout) rootView, addPetRl, dateTv,
          binding_line, scoreTv, sourceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
