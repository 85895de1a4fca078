/*
 * Gives typed access to the activity_art_creator_req layout: a LinearLayout root with an inner
 * LinearLayout, an EditText, two TextViews, a RecyclerView and an ImageView. Either inflate
 * overload creates the tree and hands its root to bind. bind looks each view up in a fixed order
 * and builds the binding only if all six are present. The fields are final and set once by the
 * private constructor, so a binding never refers to a partly found layout.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binding for activity_art_creator_req.
 */
public final class ActivityArtCreatorReqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout artCreatorAddRoot;

  @NonNull
  public final EditText creatorEdit;

  @NonNull
  public final TextView creatorEnter;

  @NonNull
  public final RecyclerView creatorImgRv;

  @NonNull
  public final TextView creatorTips;

  @NonNull
  public final ImageView itemPublishDynamicImg;

  private ActivityArtCreatorReqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout artCreatorAddRoot, @NonNull EditText creatorEdit, @NonNull TextView creatorEnter, @NonNull RecyclerView creatorImgRv, @NonNull TextView creatorTips, @NonNull ImageView itemPublishDynamicImg) {
    this.rootView = rootView;
    this.artCreatorAddRoot = artCreatorAddRoot;
    this.creatorEdit = creatorEdit;
    this.creatorEnter = creatorEnter;
    this.creatorImgRv = creatorImgRv;
    this.creatorTips = creatorTips;
    this.itemPublishDynamicImg = itemPublishDynamicImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtCreatorReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtCreatorReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params; the view is added
    // below when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_art_creator_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtCreatorReqBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the missing view's id. For
    // example, if creatorEnter is absent, the two earlier lookups succeed, the last three never
    // run, and the exception names creatorEnter's resource.
    missingId: {
      id = R.id.artCreatorAddRoot;
      LinearLayout artCreatorAddRoot = rootView.findViewById(id);
      if (artCreatorAddRoot == null) {
        break missingId;
      }

      id = R.id.creatorEdit;
      EditText creatorEdit = rootView.findViewById(id);
      if (creatorEdit == null) {
        break missingId;
      }

      id = R.id.creatorEnter;
      TextView creatorEnter = rootView.findViewById(id);
      if (creatorEnter == null) {
        break missingId;
      }

      id = R.id.creatorImgRv;
      RecyclerView creatorImgRv = rootView.findViewById(id);
      if (creatorImgRv == null) {
        break missingId;
      }

      id = R.id.creatorTips;
      TextView creatorTips = rootView.findViewById(id);
      if (creatorTips == null) {
        break missingId;
      }

      id = R.id.itemPublishDynamicImg;
      ImageView itemPublishDynamicImg = rootView.findViewById(id);
      if (itemPublishDynamicImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityArtCreatorReqBinding((LinearLayout) rootView, artCreatorAddRoot, creatorEdit, creatorEnter, creatorImgRv, creatorTips, itemPublishDynamicImg);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
