/*
 * Wraps the head_attention layout in one object with typed fields: a LinearLayout root holding a
 * TextView, a RelativeLayout and a RecyclerViewForViewpager2. Callers either inflate the layout
 * through the two inflate methods or hand an existing tree to bind. Every path ends in bind, which
 * resolves the three children in declared order and throws NullPointerException naming the first
 * one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.RecyclerViewForViewpager2;

public final class HeadAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionTrans;

  @NonNull
  public final RelativeLayout attentionUserRoot;

  @NonNull
  public final RecyclerViewForViewpager2 attentionUserRv;

  private HeadAttentionBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionTrans,
      @NonNull RelativeLayout attentionUserRoot,
      @NonNull RecyclerViewForViewpager2 attentionUserRv) {
    this.rootView = rootView;
    this.attentionTrans = attentionTrans;
    this.attentionUserRoot = attentionUserRoot;
    this.attentionUserRv = attentionUserRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only supplies layout params here.
    // The addView below does the attaching, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.head_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadAttentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.attentionTrans;
      // findViewById searches rootView and its descendants, so a child nested at any depth is
      // found. With duplicate ids, the first match the search reaches is used.
      TextView attentionTrans = rootView.findViewById(id);
      if (attentionTrans == null) {
        break missingId;
      }

      id = R.id.attentionUserRoot;
      RelativeLayout attentionUserRoot = rootView.findViewById(id);
      if (attentionUserRoot == null) {
        break missingId;
      }

      id = R.id.attentionUserRv;
      RecyclerViewForViewpager2 attentionUserRv = rootView.findViewById(id);
      if (attentionUserRv == null) {
        break missingId;
      }

      return new HeadAttentionBinding((LinearLayout) rootView, attentionTrans, attentionUserRoot,
          attentionUserRv);
    }
    // getResourceName turns the stored id into a package:type/entry string, so the message names
    // the view. For example, it ends in id/attentionUserRv when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
