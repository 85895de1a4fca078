package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.home.R;

/**
 * View binding for the layout {@code R.layout.item_thematic}.
 */
@SuppressWarnings("unused")
public final class ItemThematicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView desIv;

  @NonNull
  public final TextView titleTv;

  private ItemThematicBinding(@NonNull CardView rootView, @NonNull ImageView desIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.desIv = desIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.item_thematic} without a parent.
   */
  @NonNull
  public static ItemThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.item_thematic}, adding it to {@code parent} if requested.
   */
  @NonNull
  public static ItemThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred to the next step, so the view is
    // added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thematic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}, looking up all of its child views.
   */
  @NonNull
  public static ItemThematicBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // desIv is checked before titleTv; if both are missing only desIv is reported.
    missingId: {
      id = R.id.desIv;
      ImageView desIv = rootView.findViewById(id);
      if (desIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root to CardView last means a missing child is reported before a wrong root
      // type, which throws ClassCastException.
      return new ItemThematicBinding((CardView) rootView, desIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
