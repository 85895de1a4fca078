/*
 * Binds the sale certificate layout to typed fields: a title bar, an ImageView, a WebProgress
 * view, a ConsecutiveScrollerLayout and a WebView. inflate creates the tree and passes the root to
 * bind, which checks the five ids in order before building the binding. A missing view shows up as
 * a NullPointerException naming its resource, not as a null field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.WebProgress;

public final class ActivitySaleCertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar saleCertBar;

  @NonNull
  public final ImageView saleCertBtn;

  @NonNull
  public final WebProgress saleCertProgress;

  @NonNull
  public final ConsecutiveScrollerLayout saleCertScroll;

  @NonNull
  public final WebView saleCertWeb;

  private ActivitySaleCertBinding(@NonNull LinearLayout rootView, @NonNull TitleBar saleCertBar,
      @NonNull ImageView saleCertBtn, @NonNull WebProgress saleCertProgress,
      @NonNull ConsecutiveScrollerLayout saleCertScroll, @NonNull WebView saleCertWeb) {
    this.rootView = rootView;
    this.saleCertBar = saleCertBar;
    this.saleCertBtn = saleCertBtn;
    this.saleCertProgress = saleCertProgress;
    this.saleCertScroll = saleCertScroll;
    this.saleCertWeb = saleCertWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleCertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. Attaching through
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleCertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.saleCertBar;
      TitleBar saleCertBar = (TitleBar) rootView.findViewById(id);
      if (saleCertBar == null) {
        break missingId;
      }

      id = R.id.saleCertBtn;
      ImageView saleCertBtn = (ImageView) rootView.findViewById(id);
      if (saleCertBtn == null) {
        break missingId;
      }

      id = R.id.saleCertProgress;
      // The cast requires the view declared under saleCertProgress to be a WebProgress or a
      // subclass, otherwise ClassCastException is thrown instead of the missing-view exception.
      WebProgress saleCertProgress = (WebProgress) rootView.findViewById(id);
      if (saleCertProgress == null) {
        break missingId;
      }

      id = R.id.saleCertScroll;
      ConsecutiveScrollerLayout saleCertScroll = (ConsecutiveScrollerLayout) rootView.findViewById(id);
      if (saleCertScroll == null) {
        break missingId;
      }

      id = R.id.saleCertWeb;
      WebView saleCertWeb = (WebView) rootView.findViewById(id);
      if (saleCertWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only after all five children were
      // found.
      return new ActivitySaleCertBinding((LinearLayout) rootView, saleCertBar, saleCertBtn,
          saleCertProgress, saleCertScroll, saleCertWeb);
    }
    // For example, if only saleCertWeb is missing, id holds R.id.saleCertWeb and its
    // package:id/saleCertWeb name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
