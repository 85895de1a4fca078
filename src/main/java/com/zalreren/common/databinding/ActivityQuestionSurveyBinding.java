/*
 * Binds the question survey layout to typed view references. inflate builds
 * R.layout.activity_question_survey and passes the tree to bind. bind finds four child views by id
 * and passes them, with the root, to the private constructor. The root must be a LinearLayout, and
 * getRoot returns it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.survey.QueSurveyView;

public final class ActivityQuestionSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QueSurveyView qsv;

  @NonNull
  public final AppCompatSeekBar sb;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private and called only from bind once all four lookups have returned non-null views.
   */
  private ActivityQuestionSurveyBinding(@NonNull LinearLayout rootView, @NonNull QueSurveyView qsv,
      @NonNull AppCompatSeekBar sb, @NonNull TitleBar tb, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.qsv = qsv;
    this.sb = sb;
    this.tb = tb;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_question_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries qsv, sb, tb and tvProgress in that order. The first null result stops the block, so if
   * sb and tvProgress were both missing, only sb is reported. A view of the wrong class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityQuestionSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.qsv;
      QueSurveyView qsv = rootView.findViewById(id);
      if (qsv == null) {
        break missingId;
      }

      id = R.id.sb;
      AppCompatSeekBar sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityQuestionSurveyBinding((LinearLayout) rootView, qsv, sb, tb, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
