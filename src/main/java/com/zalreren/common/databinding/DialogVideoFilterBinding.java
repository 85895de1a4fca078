/*
 * Binds the video filter dialog layout: a LinearLayout root holding a TextView and a RecyclerView.
 * inflate creates the tree and passes it to bind. bind finds both children in order and throws,
 * naming the first missing one, if either is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class DialogVideoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView videoFilterQuit;

  @NonNull
  public final RecyclerView videoFilterRv;

  private DialogVideoFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoFilterQuit, @NonNull RecyclerView videoFilterRv) {
    this.rootLayout = rootView;
    this.videoFilterQuit = videoFilterQuit;
    this.videoFilterRv = videoFilterRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_filter, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so the break carries the failing id out. If videoFilterQuit is
    // present but videoFilterRv is not, id ends as R.id.videoFilterRv.
    missingId: {
      id = R.id.videoFilterQuit;
      TextView videoFilterQuit = rootView.findViewById(id);
      if (videoFilterQuit == null) {
        break missingId;
      }

      id = R.id.videoFilterRv;
      RecyclerView videoFilterRv = rootView.findViewById(id);
      if (videoFilterRv == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout.
      return new DialogVideoFilterBinding((LinearLayout) rootView, videoFilterQuit, videoFilterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
