/*
 * Binds the views of the activity_integral_detail layout to typed final fields. Both inflate
 * overloads end in bind, which looks up six IDs in order and either returns an instance with every
 * field set or throws, naming the first missing ID. The root ConstraintLayout is reachable twice,
 * through getRoot and through rootContent, which hold the same object.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.NumberRunningTextView;

public final class ActivityIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NumberRunningTextView numberText;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Instances are created only by bind, after every lookup has returned non-null.
   */
  private ActivityIntegralDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull Toolbar toolbar, @NonNull NumberRunningTextView numberText,
      @NonNull ConstraintLayout rootContent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    this.numberText = numberText;
    this.rootContent = rootContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand below; attachToParent true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw while id still holds the failing ID; for example, with the
    // back icon and toolbar present but no integralDetailNum view, the third check breaks with id
    // equal to R.id.integralDetailNum.
    missingId: {
      id = R.id.integralDetailBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.integralDetailBar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.integralDetailNum;
      NumberRunningTextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      // This cast runs before the last three lookups, so a root that is not a ConstraintLayout
      // raises ClassCastException even if those later IDs are missing too.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.integralDetailRv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.integralDetailSrf;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.integralTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityIntegralDetailBinding((ConstraintLayout) rootView, backIcon, toolbar,
          numberText, rootContent, recyclerView, refreshLayout, titleText);
    }
    // Full resource name of the first missing ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
