/*
 * Binds the item_search_tag layout, whose root is itself a TextView. bind does no id lookups: it
 * checks the view for null and stores the same object as both the root and searchTagName.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import java.util.Objects;

public final class ItemSearchTagBinding implements ViewBinding {
  /**
   * Same object as searchTagName, since bind passes the one cast view for both.
   */
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView searchTagName;

  private ItemSearchTagBinding(@NonNull TextView rootView, @NonNull TextView searchTagName) {
    this.root = rootView;
    this.searchTagName = searchTagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below when asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is "rootView", before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a TextView.
    TextView searchTagName = (TextView) rootView;

    return new ItemSearchTagBinding((TextView) rootView, searchTagName);
  }
}
