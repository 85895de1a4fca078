/*
 * Binds the dialog_share layout. The inflate overloads inflate it and pass the root to bind, which
 * finds the six required children by id and builds a holder of final fields. The shareLine child
 * is wrapped in its own ViewDividerLineBinding rather than kept as a raw view, so callers reach it
 * through that nested binding. Lookup stops at the first missing id and throws, so a partly filled
 * binding is never returned.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final RecyclerView horizontalRcv;

  @NonNull
  public final RecyclerView otherRcv;

  @NonNull
  public final LinearLayout shareFirstLl;

  /**
   * A nested binding built from the shareLine child view during bind, not a view itself.
   */
  @NonNull
  public final ViewDividerLineBinding shareLine;

  @NonNull
  public final TextView shareTv;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView dismissTv,
      @NonNull RecyclerView horizontalRcv, @NonNull RecyclerView otherRcv,
      @NonNull LinearLayout shareFirstLl, @NonNull ViewDividerLineBinding shareLine,
      @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.dismissTv = dismissTv;
    this.horizontalRcv = horizontalRcv;
    this.otherRcv = otherRcv;
    this.shareFirstLl = shareFirstLl;
    this.shareLine = shareLine;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the false flag keeps inflate from attaching
    // the root.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break from this labeled block skips the constructor and lands on the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.horizontalRcv;
      RecyclerView horizontalRcv = rootView.findViewById(id);
      if (horizontalRcv == null) {
        break missingId;
      }

      id = R.id.otherRcv;
      RecyclerView otherRcv = rootView.findViewById(id);
      if (otherRcv == null) {
        break missingId;
      }

      id = R.id.shareFirstLl;
      LinearLayout shareFirstLl = rootView.findViewById(id);
      if (shareFirstLl == null) {
        break missingId;
      }

      id = R.id.shareLine;
      View shareLine = rootView.findViewById(id);
      if (shareLine == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view; any
      // exception it throws propagates before shareTv is checked.
      ViewDividerLineBinding binding_shareLine = ViewDividerLineBinding.bind(shareLine);

      id = R.id.shareTv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, dismissTv, horizontalRcv, otherRcv,
          shareFirstLl, binding_shareLine, shareTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
