/*
 * Binds the activity_yz_web layout, a LinearLayout root containing a YouzanBrowser, two ImageViews
 * and a TextView, to typed final fields. inflate builds the tree and passes it to bind. bind looks
 * up the four views, throws if any is absent, and otherwise hands them to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class ActivityYzWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouzanBrowser yzWeb;

  @NonNull
  public final ImageView yzWebBack;

  @NonNull
  public final ImageView yzWebShare;

  @NonNull
  public final TextView yzWebTitle;

  private ActivityYzWebBinding(@NonNull LinearLayout rootView,
      @NonNull YouzanBrowser yzWeb, @NonNull ImageView yzWebBack, @NonNull ImageView yzWebShare, @NonNull TextView yzWebTitle) {
    this.rootView = rootView;
    this.yzWeb = yzWeb;
    this.yzWebBack = yzWebBack;
    this.yzWebShare = yzWebShare;
    this.yzWebTitle = yzWebTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYzWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYzWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yz_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYzWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order yzWeb, yzWebBack, yzWebShare, yzWebTitle. The first missing one
    // leaves its id in id and breaks out to the throw.
    missingId: {
      id = R.id.yzWeb;
      YouzanBrowser yzWeb = rootView.findViewById(id);
      if (yzWeb == null) {
        break missingId;
      }

      id = R.id.yzWebBack;
      ImageView yzWebBack = rootView.findViewById(id);
      if (yzWebBack == null) {
        break missingId;
      }

      id = R.id.yzWebShare;
      ImageView yzWebShare = rootView.findViewById(id);
      if (yzWebShare == null) {
        break missingId;
      }

      id = R.id.yzWebTitle;
      TextView yzWebTitle = rootView.findViewById(id);
      if (yzWebTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityYzWebBinding((LinearLayout) rootView, yzWeb, yzWebBack, yzWebShare,  yzWebTitle);
    }
    // Turns the numeric id into its resource name, so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
