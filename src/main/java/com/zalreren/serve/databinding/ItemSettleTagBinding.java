/*
 * Binds item_settle_tag, a layout whose root is a single TextView, exposed both through getRoot
 * and as settleTagName. inflate feeds the inflated root to bind, which only casts it.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

import java.util.Objects;

public final class ItemSettleTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView settleTagName;

  private ItemSettleTagBinding(@NonNull TextView rootView, @NonNull TextView settleTagName) {
    this.rootView = rootView;
    this.settleTagName = settleTagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settle_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleTagBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would fail on null. Without this check, a null root
    // would pass the casts and produce a binding full of nulls.
    Objects.requireNonNull(rootView, "rootView");

    // There is no child lookup: the root itself is the tag text. A non-TextView root throws
    // ClassCastException, and there is no missing-id path.
    TextView textView = (TextView) rootView;

    return new ItemSettleTagBinding((TextView) rootView, textView);
  }
}
