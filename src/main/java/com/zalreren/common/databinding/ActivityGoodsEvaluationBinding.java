/*
 * Binds the three views of the activity_goods_evaluation layout, a title bar, a tab indicator and
 * a ViewPager2, to typed fields on a LinearLayout root. inflate passes the inflated root to bind.
 * bind looks up each id in turn and either builds the binding with all three views or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind; the evaluationBar, evaluationTab and evaluationVp
   * parameters map to titleBar, tabIndicator and viewPager.
   */
  private ActivityGoodsEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar evaluationBar, @NonNull MagicIndicator evaluationTab,
      @NonNull ViewPager2 evaluationVp) {
    this.rootView = rootView;
    this.titleBar = evaluationBar;
    this.tabIndicator = evaluationTab;
    this.viewPager = evaluationVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater here. With attachToParent true it
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_goods_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsEvaluationBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below. So if evaluationTab is missing, evaluationVp is
    // never looked up and the message names evaluationTab.
    missingId: {
      id = R.id.evaluationBar;
      TitleBar evaluationBar = (TitleBar) rootView.findViewById(id);
      if (evaluationBar == null) {
        break missingId;
      }

      id = R.id.evaluationTab;
      MagicIndicator evaluationTab = (MagicIndicator) rootView.findViewById(id);
      if (evaluationTab == null) {
        break missingId;
      }

      id = R.id.evaluationVp;
      ViewPager2 evaluationVp = (ViewPager2) rootView.findViewById(id);
      if (evaluationVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when all three children are present.
      return new ActivityGoodsEvaluationBinding((LinearLayout) rootView, evaluationBar,
          evaluationTab, evaluationVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
