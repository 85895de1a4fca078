/*
 * Binds the views of the activity_web layout, whose root is a RelativeLayout, to six typed public
 * fields. inflate builds the tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root has no public field and is reachable
 * only through getRoot.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.WebProgress;

import wendu.dsbridge.DWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView contentRcv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final TitleBar protocolBar;

  @NonNull
  public final DWebView protocolWeb;

  @NonNull
  public final WebProgress webProgress;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull RecyclerView contentRcv, @NonNull TextView dismissTv,
      @NonNull TitleBar protocolBar, @NonNull DWebView protocolWeb,
      @NonNull WebProgress webProgress) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentRcv = contentRcv;
    this.dismissTv = dismissTv;
    this.protocolBar = protocolBar;
    this.protocolWeb = protocolWeb;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's root and not parent; parent only
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set and skips construction; for example, a tree
    // lacking protocolWeb stops there, and webProgress is never searched.
    missingId: {
      id = R.id.contentLl;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.contentRcv;
      RecyclerView contentRcv = rootView.findViewById(id);
      if (contentRcv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.protocolBar;
      TitleBar protocolBar = rootView.findViewById(id);
      if (protocolBar == null) {
        break missingId;
      }

      id = R.id.protocolWeb;
      DWebView protocolWeb = rootView.findViewById(id);
      if (protocolWeb == null) {
        break missingId;
      }

      id = R.id.webProgress;
      WebProgress webProgress = rootView.findViewById(id);
      if (webProgress == null) {
        break missingId;
      }

      // The cast is not checked and throws ClassCastException if the given root is not a
      // RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, contentLl, contentRcv, dismissTv,
          protocolBar, protocolWeb, webProgress);
    }
    // The resource name is resolved only on failure, using the view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
