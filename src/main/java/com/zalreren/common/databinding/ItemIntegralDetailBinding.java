/*
 * Binds item_integral_detail, whose RelativeLayout root also serves as the addPetRl field, to
 * typed references for its three text views and a nested divider binding. bind resolves the
 * children in order and wraps the divider view in ViewDividerLineBinding, so callers reach the
 * included layout's views through it. A missing child stops the sequence and is reported by
 * resource name; nothing is constructed until all of them are found.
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

public final class ItemIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout addPetRl;

  @NonNull
  public final TextView dateTv;

  /**
   * Nested binding for the view with id line, so the field name differs from the layout id.
   */
  @NonNull
  public final ViewDividerLineBinding dividerLine;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView sourceTv;

  /**
   * The line parameter is stored as dividerLine.
   */
  private ItemIntegralDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPetRl, @NonNull TextView dateTv,
      @NonNull ViewDividerLineBinding line, @NonNull TextView scoreTv,
      @NonNull TextView sourceTv) {
    this.rootView = rootView;
    this.addPetRl = addPetRl;
    this.dateTv = dateTv;
    this.dividerLine = line;
    this.scoreTv = scoreTv;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // No lookup happens here, so addPetRl cannot be missing, and id is first set by the dateTv
      // step.
      RelativeLayout addPetRl = (RelativeLayout) rootView;

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Found as a plain View because only the nested binding needs its concrete type.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Runs before scoreTv and sourceTv are checked, so the nested binding is built even when a
      // later lookup fails.
      ViewDividerLineBinding dividerLine = ViewDividerLineBinding.bind(line);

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

      return new ItemIntegralDetailBinding((RelativeLayout) rootView, addPetRl, dateTv, dividerLine,
          scoreTv, sourceTv);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
