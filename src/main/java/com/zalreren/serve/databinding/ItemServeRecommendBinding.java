/*
 * Binds the item_serve_recommend layout: a CardView root holding a grade title, a city label, a
 * MaterialRatingBar and a PanoramaImageView. bind resolves the four children in a fixed order and
 * stops at the first one missing. The exception therefore names only that id, even if later ones
 * are absent too. inflate always inflates detached, optionally adds the root to parent, and then
 * binds.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.pethelper.view.panoramaImageView.PanoramaImageView;
import com.zalreren.serve.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemServeRecommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView serveGradeTitle;

  @NonNull
  public final TextView serveRecommendCity;

  /**
   * Rating bar from the materialratingbar library, looked up under R.id.serveRecommendGrade.
   */
  @NonNull
  public final MaterialRatingBar serveRecommendGrade;

  @NonNull
  public final PanoramaImageView serveRecommendImg;

  private ItemServeRecommendBinding(@NonNull CardView rootView, @NonNull TextView serveGradeTitle,
      @NonNull TextView serveRecommendCity, @NonNull MaterialRatingBar serveRecommendGrade,
      @NonNull PanoramaImageView serveRecommendImg) {
    this.rootView = rootView;
    this.serveGradeTitle = serveGradeTitle;
    this.serveRecommendCity = serveRecommendCity;
    this.serveRecommendGrade = serveRecommendGrade;
    this.serveRecommendImg = serveRecommendImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from parent's layout params even when it is
    // not attached. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_serve_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeRecommendBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.serveGradeTitle;
      TextView serveGradeTitle = rootView.findViewById(id);
      if (serveGradeTitle == null) {
        break missingId;
      }

      id = R.id.serveRecommendCity;
      TextView serveRecommendCity = rootView.findViewById(id);
      if (serveRecommendCity == null) {
        break missingId;
      }

      id = R.id.serveRecommendGrade;
      MaterialRatingBar serveRecommendGrade = rootView.findViewById(id);
      if (serveRecommendGrade == null) {
        break missingId;
      }

      // Checked last. If, for example, both serveRecommendCity and this view are missing, the
      // error reports serveRecommendCity, because the break happens there first.
      id = R.id.serveRecommendImg;
      PanoramaImageView serveRecommendImg = rootView.findViewById(id);
      if (serveRecommendImg == null) {
        break missingId;
      }

      // The root must really be a CardView. The cast is unchecked and runs only after all four
      // lookups pass.
      return new ItemServeRecommendBinding((CardView) rootView, serveGradeTitle,
          serveRecommendCity, serveRecommendGrade, serveRecommendImg);
    }
    // id still holds the value assigned just before the failed lookup. That value is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
