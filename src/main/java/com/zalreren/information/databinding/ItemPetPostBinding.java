/*
 * Binds the item_pet_post layout so its thirteen child views are available as typed final fields
 * on one object. Among them are a FrameLayout, a RelativeLayout, an AutoGridView and an
 * ExpandableTextView from the pethelper view package, and bind requires every one of them to exist
 * in the inflated layout. inflate builds the layout and delegates to bind, which checks each id in
 * a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;
import com.zalreren.pethelper.view.autoGrid.AutoGridView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemPetPostBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts rootView to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AutoGridView imageGrid;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final TextView yearText;

  /**
   * Private: only bind calls it, and only with views it has already checked, which keeps every
   * field non-null.
   */
  private ItemPetPostBinding(@NonNull LinearLayout rootView, @NonNull TextView cityText,
      @NonNull ExpandableTextView contentText, @NonNull ImageView coverImage,
      @NonNull TextView dayText, @NonNull FrameLayout imageContainer,
      @NonNull AutoGridView imageGrid, @NonNull TextView monthText, @NonNull ImageView playImage,
      @NonNull ImageView shadowImage, @NonNull ImageView singleImage, @NonNull TextView timeText,
      @NonNull RelativeLayout videoContainer, @NonNull TextView yearText) {
    this.root = rootView;
    this.cityText = cityText;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.dayText = dayText;
    this.imageContainer = imageContainer;
    this.imageGrid = imageGrid;
    this.monthText = monthText;
    this.playImage = playImage;
    this.shadowImage = shadowImage;
    this.singleImage = singleImage;
    this.timeText = timeText;
    this.videoContainer = videoContainer;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and nothing
   * is attached.
   */
  @NonNull
  public static ItemPetPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because the inflater would return parent when attaching. bind needs the new
    // root, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_pet_post, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPostBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so its value at the labeled block's exit is the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.petPostCity;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.petPostContent;
      // The view at petPostContent must be an ExpandableTextView. The generic findViewById result
      // is cast on assignment, so a view of another class there throws ClassCastException.
      ExpandableTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.petPostCover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.petPostDay;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.petPostImageRoot;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.petPostImages;
      AutoGridView imageGrid = rootView.findViewById(id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.petPostMonth;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.petPostPlay;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.petPostShadow;
      ImageView shadowImage = rootView.findViewById(id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.petPostSingle;
      ImageView singleImage = rootView.findViewById(id);
      if (singleImage == null) {
        break missingId;
      }

      // Order matters for error reporting: if both petPostTime and petPostYear are missing, the
      // break at petPostTime leaves id pointing at it.
      id = R.id.petPostTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.petPostVideoRoot;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.petPostYear;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast comes after them.
      return new ItemPetPostBinding((LinearLayout) rootView, cityText, contentText, coverImage,
          dayText, imageContainer, imageGrid, monthText, playImage, shadowImage, singleImage,
          timeText, videoContainer, yearText);
    }
    // getResourceName maps the int back to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
