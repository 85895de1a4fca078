/*
 * Binds the activity_promise_foster_enter layout, whose root is a CoordinatorLayout rather than a
 * LinearLayout. It holds twenty child views, including an AppBarLayout, a Toolbar, a FluViewPager,
 * an IndicatorView and a RecyclerView. As in the other bindings, inflate produces the tree and
 * always delegates to bind, and bind succeeds only if every id resolves to a view of the declared
 * field type.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.pethelper.view.viewPager.FluViewPager;
import com.zhpan.indicator.IndicatorView;
import com.zalreren.serve.R;

/**
 * Binding for activity_promise_foster_enter.
 */
public final class ActivityPromiseFosterEnterBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout, so getRoot returns that type and bind casts the incoming root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView D;

  @NonNull
  public final ImageView E;

  @NonNull
  public final IndicatorView h;

  @NonNull
  public final AppBarLayout i;

  @NonNull
  public final FluViewPager j;

  @NonNull
  public final Toolbar k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final RecyclerView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  /**
   * Argument order matches the lookup order in bind, A, B, D, E and then the lowercase names;
   * mixing up two arguments of the same type would compile but attach the wrong view to a field.
   */
  private ActivityPromiseFosterEnterBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView A, @NonNull TextView B, @NonNull TextView D, @NonNull ImageView E, @NonNull IndicatorView h, @NonNull AppBarLayout i, @NonNull FluViewPager j, @NonNull Toolbar k, @NonNull ImageView l, @NonNull LinearLayout m, @NonNull TextView o, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView v, @NonNull TextView w, @NonNull RecyclerView x, @NonNull TextView y, @NonNull TextView z) {
    this.rootView = rootView;
    this.A = A;
    this.B = B;
    this.D = D;
    this.E = E;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.o = o;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromiseFosterEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromiseFosterEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the CoordinatorLayout
    // itself; the parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_promise_foster_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a binding failure leaves the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPromiseFosterEnterBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Lookups run in field order; if E, the fourth, were missing, A, B and D would already be
    // found, id would hold R.id.E, and the sixteen later lookups would not run.
    missingId: {
      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.D;
      TextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.E;
      ImageView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.h;
      IndicatorView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      AppBarLayout i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      // The FluViewPager is checked like any other view; the assignment throws ClassCastException
      // unless the view under this id is that class or a subclass.
      FluViewPager j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      Toolbar k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      LinearLayout m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      RecyclerView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      // Returning from inside the block means the throw below can only be reached through a break.
      return new ActivityPromiseFosterEnterBinding((CoordinatorLayout) rootView, A, B, D, E, h, i, j, k, l, m, o, q, r, s, t, v, w, x, y, z);
    }
    // The id left by the break is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
