/*
 * Binds the rookie-more layout, whose root is a ConstraintLayout, to typed fields. The fields
 * cover a title bar, a scroll view and three CardView and RecyclerView pairs. inflate creates the
 * tree and forwards its root to bind. bind resolves eight ids one after another and builds the
 * binding only when none is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityRookieMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar rookieBar;

  @NonNull
  public final CardView rookiePersonRoot;

  @NonNull
  public final RecyclerView rookiePersonRv;

  @NonNull
  public final CardView rookiePetRoot;

  @NonNull
  public final RecyclerView rookiePetRv;

  @NonNull
  public final CardView rookiePublishRoot;

  @NonNull
  public final RecyclerView rookiePublishRv;

  @NonNull
  public final NestedScrollView rookieScroll;

  /**
   * Arguments arrive in the same order bind looks the views up, which here is alphabetical by id
   * name.
   */
  private ActivityRookieMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar rookieBar, @NonNull CardView rookiePersonRoot,
      @NonNull RecyclerView rookiePersonRv, @NonNull CardView rookiePetRoot,
      @NonNull RecyclerView rookiePetRv, @NonNull CardView rookiePublishRoot,
      @NonNull RecyclerView rookiePublishRv, @NonNull NestedScrollView rookieScroll) {
    this.rootView = rootView;
    this.rookieBar = rookieBar;
    this.rookiePersonRoot = rookiePersonRoot;
    this.rookiePersonRv = rookiePersonRv;
    this.rookiePetRoot = rookiePetRoot;
    this.rookiePetRv = rookiePetRv;
    this.rookiePublishRoot = rookiePublishRoot;
    this.rookiePublishRv = rookiePublishRv;
    this.rookieScroll = rookieScroll;
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View, so callers get the narrowed
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRookieMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRookieMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself. The separate
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rookie_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRookieMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first failed lookup stops the chain and later ids are not checked. Fixing one missing
      // view can therefore expose the next one.
      id = R.id.rookieBar;
      TitleBar rookieBar = (TitleBar) rootView.findViewById(id);
      if (rookieBar == null) {
        break missingId;
      }

      id = R.id.rookiePersonRoot;
      CardView rookiePersonRoot = (CardView) rootView.findViewById(id);
      if (rookiePersonRoot == null) {
        break missingId;
      }

      id = R.id.rookiePersonRv;
      RecyclerView rookiePersonRv = (RecyclerView) rootView.findViewById(id);
      if (rookiePersonRv == null) {
        break missingId;
      }

      id = R.id.rookiePetRoot;
      CardView rookiePetRoot = (CardView) rootView.findViewById(id);
      if (rookiePetRoot == null) {
        break missingId;
      }

      id = R.id.rookiePetRv;
      RecyclerView rookiePetRv = (RecyclerView) rootView.findViewById(id);
      if (rookiePetRv == null) {
        break missingId;
      }

      id = R.id.rookiePublishRoot;
      CardView rookiePublishRoot = (CardView) rootView.findViewById(id);
      if (rookiePublishRoot == null) {
        break missingId;
      }

      id = R.id.rookiePublishRv;
      RecyclerView rookiePublishRv = (RecyclerView) rootView.findViewById(id);
      if (rookiePublishRv == null) {
        break missingId;
      }

      // rookieScroll is looked up under the root like the other children. It is not the root
      // itself, which is whatever view was passed to bind.
      id = R.id.rookieScroll;
      NestedScrollView rookieScroll = (NestedScrollView) rootView.findViewById(id);
      if (rookieScroll == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after all eight lookups succeeded.
      return new ActivityRookieMoreBinding((ConstraintLayout) rootView, rookieBar, rookiePersonRoot,
          rookiePersonRv, rookiePetRoot, rookiePetRv, rookiePublishRoot, rookiePublishRv,
          rookieScroll);
    }
    // For example, if the first five views exist but rookiePublishRoot does not, id holds
    // R.id.rookiePublishRoot and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
