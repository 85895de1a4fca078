/*
 * Holds direct references to the views of the activity_eat_detail layout, so callers can reach its
 * thirteen child views without repeated lookups. Instances come only from bind, which each inflate
 * overload reaches after inflating the layout. bind resolves every child by id in a fixed order
 * and fails on the first one that is absent, so a constructed binding never holds a null view. The
 * root must be a LinearLayout, because both bind and getRoot treat it as one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityEatDetailBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot. Every other field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout catBgLl;

  @NonNull
  public final ImageView catEatIv;

  @NonNull
  public final TextView catEatTv;

  @NonNull
  public final LinearLayout catLl;

  @NonNull
  public final LinearLayout dogBgLl;

  @NonNull
  public final ImageView dogEatIv;

  @NonNull
  public final TextView dogEatTv;

  @NonNull
  public final LinearLayout dogLl;

  @NonNull
  public final NestedScrollView foodDetailNsv;

  @NonNull
  public final TitleBar foodDetailTB;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final TextView foodRemarkTv;

  @NonNull
  public final TextView foodTv;

  /**
   * Private so that only bind creates instances, after it has checked every argument for null. It
   * only stores the references and does no lookup of its own.
   */
  private ActivityEatDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout catBgLl,
      @NonNull ImageView catEatIv, @NonNull TextView catEatTv, @NonNull LinearLayout catLl,
      @NonNull LinearLayout dogBgLl, @NonNull ImageView dogEatIv, @NonNull TextView dogEatTv,
      @NonNull LinearLayout dogLl, @NonNull NestedScrollView foodDetailNsv,
      @NonNull TitleBar foodDetailTB, @NonNull ImageView foodIv, @NonNull TextView foodRemarkTv,
      @NonNull TextView foodTv) {
    this.rootView = rootView;
    this.catBgLl = catBgLl;
    this.catEatIv = catEatIv;
    this.catEatTv = catEatTv;
    this.catLl = catLl;
    this.dogBgLl = dogBgLl;
    this.dogEatIv = dogEatIv;
    this.dogEatTv = dogEatTv;
    this.dogLl = dogLl;
    this.foodDetailNsv = foodDetailNsv;
    this.foodDetailTB = foodDetailTB;
    this.foodIv = foodIv;
    this.foodRemarkTv = foodRemarkTv;
    this.foodTv = foodTv;
  }

  /**
   * Returns the same root instance on every call, which is the top of the hierarchy the public
   * fields belong to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams from parent
    // while leaving the root detached. That way bind receives the layout root rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_eat_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEatDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each break leaves this block and skips the return, falling through to the throw below. The
    // checks run in the order written, so only the first missing view is reported.
    missingId: {
      id = R.id.catBgLl;
      // findViewById searches rootView and its descendants. If a view with this id exists but is
      // not a LinearLayout, the cast throws ClassCastException, which never reaches the missing-id
      // path.
      LinearLayout catBgLl = (LinearLayout) rootView.findViewById(id);
      if (catBgLl == null) {
        break missingId;
      }

      id = R.id.catEatIv;
      ImageView catEatIv = (ImageView) rootView.findViewById(id);
      if (catEatIv == null) {
        break missingId;
      }

      id = R.id.catEatTv;
      TextView catEatTv = (TextView) rootView.findViewById(id);
      if (catEatTv == null) {
        break missingId;
      }

      id = R.id.catLl;
      LinearLayout catLl = (LinearLayout) rootView.findViewById(id);
      if (catLl == null) {
        break missingId;
      }

      id = R.id.dogBgLl;
      LinearLayout dogBgLl = (LinearLayout) rootView.findViewById(id);
      if (dogBgLl == null) {
        break missingId;
      }

      id = R.id.dogEatIv;
      ImageView dogEatIv = (ImageView) rootView.findViewById(id);
      if (dogEatIv == null) {
        break missingId;
      }

      id = R.id.dogEatTv;
      TextView dogEatTv = (TextView) rootView.findViewById(id);
      if (dogEatTv == null) {
        break missingId;
      }

      id = R.id.dogLl;
      LinearLayout dogLl = (LinearLayout) rootView.findViewById(id);
      if (dogLl == null) {
        break missingId;
      }

      id = R.id.foodDetailNsv;
      NestedScrollView foodDetailNsv = (NestedScrollView) rootView.findViewById(id);
      if (foodDetailNsv == null) {
        break missingId;
      }

      id = R.id.foodDetailTB;
      TitleBar foodDetailTB = (TitleBar) rootView.findViewById(id);
      if (foodDetailTB == null) {
        break missingId;
      }

      id = R.id.foodIv;
      ImageView foodIv = (ImageView) rootView.findViewById(id);
      if (foodIv == null) {
        break missingId;
      }

      id = R.id.foodRemarkTv;
      TextView foodRemarkTv = (TextView) rootView.findViewById(id);
      if (foodRemarkTv == null) {
        break missingId;
      }

      id = R.id.foodTv;
      TextView foodTv = (TextView) rootView.findViewById(id);
      if (foodTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Casting rootView requires the layout's
      // root to be a LinearLayout.
      return new ActivityEatDetailBinding((LinearLayout) rootView, catBgLl, catEatIv, catEatTv,
          catLl, dogBgLl, dogEatIv, dogEatTv, dogLl, foodDetailNsv, foodDetailTB, foodIv,
          foodRemarkTv, foodTv);
    }
    // Example: if catEatIv is the first view not found, id is R.id.catEatIv here, getResourceName
    // yields a name ending in id/catEatIv, and the message ends the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
