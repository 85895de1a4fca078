/*
 * Holds typed references to the views of the activity_pet_record layout, so callers use fields
 * instead of repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind. bind resolves eight child views by ID and only then calls the private
 * constructor, so every instance carries a non-null reference in each field. The layout's top
 * element must be a LinearLayout, because bind casts the view it receives to that type for
 * rootView.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ActivityPetRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView petCustomLine;

  @NonNull
  public final RecyclerView petCustomRv;

  @NonNull
  public final LinearLayout petCustomTitleRoot;

  @NonNull
  public final TextView petRecordAddCustom;

  @NonNull
  public final LinearLayout petRecordBotRoot;

  @NonNull
  public final RecyclerView petRecordRv;

  @NonNull
  public final NestedScrollView petRecordScroll;

  @NonNull
  public final RecyclerView petRv;

  private ActivityPetRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView petCustomLine,
      @NonNull RecyclerView petCustomRv, @NonNull LinearLayout petCustomTitleRoot,
      @NonNull TextView petRecordAddCustom, @NonNull LinearLayout petRecordBotRoot,
      @NonNull RecyclerView petRecordRv, @NonNull NestedScrollView petRecordScroll,
      @NonNull RecyclerView petRv) {
    this.rootView = rootView;
    this.petCustomLine = petCustomLine;
    this.petCustomRv = petCustomRv;
    this.petCustomTitleRoot = petCustomTitleRoot;
    this.petRecordAddCustom = petRecordAddCustom;
    this.petRecordBotRoot = petRecordBotRoot;
    this.petRecordRv = petRecordRv;
    this.petRecordScroll = petRecordScroll;
    this.petRv = petRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into LayoutParams,
    // and the result stays detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true. A given parent is used only to
    // build the root's LayoutParams, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_pet_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the
    // exception below, with id still holding the ID of the view that was not found.
    missingId: {
      id = R.id.petCustomLine;
      ImageView petCustomLine = (ImageView) rootView.findViewById(id);
      if (petCustomLine == null) {
        break missingId;
      }

      id = R.id.petCustomRv;
      RecyclerView petCustomRv = (RecyclerView) rootView.findViewById(id);
      if (petCustomRv == null) {
        break missingId;
      }

      id = R.id.petCustomTitleRoot;
      LinearLayout petCustomTitleRoot = (LinearLayout) rootView.findViewById(id);
      if (petCustomTitleRoot == null) {
        break missingId;
      }

      id = R.id.petRecordAddCustom;
      TextView petRecordAddCustom = (TextView) rootView.findViewById(id);
      if (petRecordAddCustom == null) {
        break missingId;
      }

      id = R.id.petRecordBotRoot;
      LinearLayout petRecordBotRoot = (LinearLayout) rootView.findViewById(id);
      if (petRecordBotRoot == null) {
        break missingId;
      }

      id = R.id.petRecordRv;
      RecyclerView petRecordRv = (RecyclerView) rootView.findViewById(id);
      if (petRecordRv == null) {
        break missingId;
      }

      id = R.id.petRecordScroll;
      NestedScrollView petRecordScroll = (NestedScrollView) rootView.findViewById(id);
      if (petRecordScroll == null) {
        break missingId;
      }

      id = R.id.petRv;
      RecyclerView petRv = (RecyclerView) rootView.findViewById(id);
      if (petRv == null) {
        break missingId;
      }

      return new ActivityPetRecordBinding((LinearLayout) rootView, petCustomLine, petCustomRv,
          petCustomTitleRoot, petRecordAddCustom, petRecordBotRoot, petRecordRv, petRecordScroll,
          petRv);
    }
    // For example, if petCustomLine resolves but petCustomRv does not, the break comes while id is
    // R.id.petCustomRv, so its resource name is the one put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
