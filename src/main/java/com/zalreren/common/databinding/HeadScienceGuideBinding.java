/*
 * Binds the head_science_guide layout to an object holding its root LinearLayout and six children:
 * two LinearLayouts, a RecyclerView, two TextViews and a WebView. inflate creates the tree and
 * hands its root to bind. bind finds each child by id in declaration order and constructs the
 * binding only once all six are present. A failure stops at the first missing id and throws a
 * NullPointerException carrying that id's resource name, so no partly filled binding reaches the
 * caller.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadScienceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout scienceGuideHealth;

  @NonNull
  public final RecyclerView scienceGuideReferenceRv;

  @NonNull
  public final TextView scienceGuideReferenceTitle1;

  @NonNull
  public final TextView scienceGuideReferenceTitle2;

  /**
   * The WebView comes from the inflated tree like any other child; this binding holds a reference
   * to it and does no setup on it.
   */
  @NonNull
  public final WebView scienceGuideReferenceWeb;

  @NonNull
  public final LinearLayout scienceGuideReferenceWebRoot;

  /**
   * Private, so instances exist only after bind has confirmed all six children. Parameters of the
   * same type must stay in the order bind passes them.
   */
  private HeadScienceGuideBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout scienceGuideHealth, @NonNull RecyclerView scienceGuideReferenceRv,
      @NonNull TextView scienceGuideReferenceTitle1,
      @NonNull TextView scienceGuideReferenceTitle2, @NonNull WebView scienceGuideReferenceWeb,
      @NonNull LinearLayout scienceGuideReferenceWebRoot) {
    this.root = root;
    this.scienceGuideHealth = scienceGuideHealth;
    this.scienceGuideReferenceRv = scienceGuideReferenceRv;
    this.scienceGuideReferenceTitle1 = scienceGuideReferenceTitle1;
    this.scienceGuideReferenceTitle2 = scienceGuideReferenceTitle2;
    this.scienceGuideReferenceWeb = scienceGuideReferenceWeb;
    this.scienceGuideReferenceWebRoot = scienceGuideReferenceWebRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadScienceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadScienceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root the layout root for bind. A non-null parent
    // only supplies layout parameters, and addView attaches afterwards if requested.
    View root = inflater.inflate(R.layout.head_science_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadScienceGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If scienceGuideReferenceWeb is missing, id holds R.id.scienceGuideReferenceWeb at the break,
    // scienceGuideReferenceWebRoot is never searched, and the message names
    // scienceGuideReferenceWeb.
    missingId: {
      id = R.id.scienceGuideHealth;
      LinearLayout scienceGuideHealth = rootView.findViewById(id);
      if (scienceGuideHealth == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceRv;
      RecyclerView scienceGuideReferenceRv = rootView.findViewById(id);
      if (scienceGuideReferenceRv == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceTitle1;
      TextView scienceGuideReferenceTitle1 = rootView.findViewById(id);
      if (scienceGuideReferenceTitle1 == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceTitle2;
      TextView scienceGuideReferenceTitle2 = rootView.findViewById(id);
      if (scienceGuideReferenceTitle2 == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceWeb;
      WebView scienceGuideReferenceWeb = rootView.findViewById(id);
      if (scienceGuideReferenceWeb == null) {
        break missingId;
      }

      id = R.id.scienceGuideReferenceWebRoot;
      LinearLayout scienceGuideReferenceWebRoot = rootView.findViewById(id);
      if (scienceGuideReferenceWebRoot == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child lookup has succeeded.
      return new HeadScienceGuideBinding((LinearLayout) rootView, scienceGuideHealth,
          scienceGuideReferenceRv, scienceGuideReferenceTitle1, scienceGuideReferenceTitle2,
          scienceGuideReferenceWeb, scienceGuideReferenceWebRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example one ending in
    // id/scienceGuideHealth when that first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
