/*
 * Gives typed, final access to thirty-two child views of the activity_pair_settle_second layout
 * and to its LinearLayout root. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each id in a fixed order, stops at the first one not found and throws, and otherwise
 * hands all views to the private constructor. The fields mix TextView, LinearLayout, EditText,
 * ImageView and RecyclerView types, and each field's type has to match the class declared for that
 * id in the layout.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.serve.R;

/**
 * Binding for activity_pair_settle_second.
 */
public final class ActivityPairSettleSecondBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final LinearLayout E;

  @NonNull
  public final TextView F;

  @NonNull
  public final LinearLayout G;

  @NonNull
  public final TextView H;

  @NonNull
  public final EditText I;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView M;

  @NonNull
  public final LinearLayout N;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final TextView m;

  @NonNull
  public final RecyclerView n;

  @NonNull
  public final RecyclerView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final RecyclerView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final RecyclerView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  /**
   * Parameters follow field order, uppercase names first and then lowercase; since most are
   * TextView, reordering the call in bind would still compile but wire each field to the wrong
   * view.
   */
  private ActivityPairSettleSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView A, @NonNull TextView B, @NonNull TextView C, @NonNull TextView D, @NonNull LinearLayout E, @NonNull TextView F, @NonNull LinearLayout G, @NonNull TextView H, @NonNull EditText I, @NonNull TextView K, @NonNull TextView L, @NonNull TextView M, @NonNull LinearLayout N, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull ImageView k, @NonNull LinearLayout l, @NonNull TextView m, @NonNull RecyclerView n, @NonNull RecyclerView o, @NonNull TextView p, @NonNull RecyclerView q, @NonNull TextView r, @NonNull RecyclerView s, @NonNull RecyclerView t, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w, @NonNull TextView x, @NonNull TextView y, @NonNull TextView z) {
    this.rootView = rootView;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.K = K;
    this.L = L;
    this.M = M;
    this.N = N;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairSettleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must place
    // getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairSettleSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent is used only to create
    // layout params for the root. Because attaching happens afterwards through addView, a null
    // parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_pair_settle_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPairSettleSecondBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Lookup order is A, B, C, D, E, F, G, H, I, K, L, M, N, then h through z. If k were absent,
    // the sixteen lookups before it would succeed, id would be R.id.k when the break fires, and
    // the lookups after it would never run.
    missingId: {
      id = R.id.A;
      // findViewById searches rootView and its descendants and returns the first view with this
      // id; the assignment casts it to TextView, so a different view class here throws
      // ClassCastException instead of reaching the break.
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      TextView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.D;
      TextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.E;
      LinearLayout E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.F;
      TextView F = rootView.findViewById(id);
      if (F == null) {
        break missingId;
      }

      id = R.id.G;
      LinearLayout G = rootView.findViewById(id);
      if (G == null) {
        break missingId;
      }

      id = R.id.H;
      TextView H = rootView.findViewById(id);
      if (H == null) {
        break missingId;
      }

      id = R.id.I;
      EditText I = rootView.findViewById(id);
      if (I == null) {
        break missingId;
      }

      id = R.id.K;
      TextView K = rootView.findViewById(id);
      if (K == null) {
        break missingId;
      }

      id = R.id.L;
      TextView L = rootView.findViewById(id);
      if (L == null) {
        break missingId;
      }

      id = R.id.M;
      TextView M = rootView.findViewById(id);
      if (M == null) {
        break missingId;
      }

      id = R.id.N;
      LinearLayout N = rootView.findViewById(id);
      if (N == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      RecyclerView n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      RecyclerView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      RecyclerView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      RecyclerView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      RecyclerView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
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
      TextView x = rootView.findViewById(id);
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

      // The unchecked cast requires the root passed to bind to be a LinearLayout; any other root
      // type throws ClassCastException after all lookups have already succeeded.
      return new ActivityPairSettleSecondBinding((LinearLayout) rootView, A, B, C, D, E, F, G, H, I, K, L, M, N, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z);
    }
    // The numeric id left by the break is turned into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
