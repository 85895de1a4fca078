/*
 * Gives typed access to the eighteen child views of the activity_create_center layout, kept as
 * public final fields for the screen that uses it. The inflate overloads build the tree and pass
 * its root to bind. bind resolves each id in a fixed order, alphabetical by field name here, and
 * gives up at the first one that is absent. Only when all eighteen are found does bind cast the
 * root to ConstraintLayout and hand everything to the private constructor, which just stores it. A
 * missing view is reported as a NullPointerException carrying the resource name of its id.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

public final class ActivityCreateCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast to ConstraintLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout artCtl;

  @NonNull
  public final TextView artDesTv;

  @NonNull
  public final TextView artNumTv;

  @NonNull
  public final ConstraintLayout dyCtl;

  @NonNull
  public final TextView dyDesTv;

  @NonNull
  public final TextView dyNumTv;

  @NonNull
  public final ConstraintLayout myDraftCtl;

  @NonNull
  public final TextView myDraftTv;

  @NonNull
  public final ConstraintLayout noteCtl;

  @NonNull
  public final TextView noteDesTv;

  @NonNull
  public final TextView noteNumTv;

  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final ConstraintLayout postNumCtl;

  @NonNull
  public final ConstraintLayout quesCtl;

  @NonNull
  public final TextView quesDesTv;

  @NonNull
  public final TextView quesNumTv;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TitleBar tb;

  /**
   * Called only from bind, once all lookups have returned non-null views; it performs no checks of
   * its own.
   */
  private ActivityCreateCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout artCtl, @NonNull TextView artDesTv, @NonNull TextView artNumTv,
      @NonNull ConstraintLayout dyCtl, @NonNull TextView dyDesTv, @NonNull TextView dyNumTv,
      @NonNull ConstraintLayout myDraftCtl, @NonNull TextView myDraftTv,
      @NonNull ConstraintLayout noteCtl, @NonNull TextView noteDesTv, @NonNull TextView noteNumTv,
      @NonNull NestedScrollView nsc, @NonNull ConstraintLayout postNumCtl,
      @NonNull ConstraintLayout quesCtl, @NonNull TextView quesDesTv, @NonNull TextView quesNumTv,
      @NonNull RecyclerView rcv, @NonNull TitleBar tb) {
    this.rootView = rootView;
    this.artCtl = artCtl;
    this.artDesTv = artDesTv;
    this.artNumTv = artNumTv;
    this.dyCtl = dyCtl;
    this.dyDesTv = dyDesTv;
    this.dyNumTv = dyNumTv;
    this.myDraftCtl = myDraftCtl;
    this.myDraftTv = myDraftTv;
    this.noteCtl = noteCtl;
    this.noteDesTv = noteDesTv;
    this.noteNumTv = noteNumTv;
    this.nsc = nsc;
    this.postNumCtl = postNumCtl;
    this.quesCtl = quesCtl;
    this.quesDesTv = quesDesTv;
    this.quesNumTv = quesNumTv;
    this.rcv = rcv;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the result's root is detached and left for the
   * caller to place, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityCreateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root itself while still using parent,
    // when given, to build its layout params; the optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_create_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere; lookups go through findViewById, which searches
   * rootView and everything beneath it.
   */
  @NonNull
  public static ActivityCreateCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Storing id before each lookup, rather than after, is what lets the code after the block
    // report the right view; with the order swapped it would name the previous view, which was
    // found.
    missingId: {
      id = R.id.artCtl;
      ConstraintLayout artCtl = rootView.findViewById(id);
      if (artCtl == null) {
        break missingId;
      }

      id = R.id.artDesTv;
      TextView artDesTv = rootView.findViewById(id);
      if (artDesTv == null) {
        break missingId;
      }

      id = R.id.artNumTv;
      TextView artNumTv = rootView.findViewById(id);
      if (artNumTv == null) {
        break missingId;
      }

      id = R.id.dyCtl;
      ConstraintLayout dyCtl = rootView.findViewById(id);
      if (dyCtl == null) {
        break missingId;
      }

      id = R.id.dyDesTv;
      TextView dyDesTv = rootView.findViewById(id);
      if (dyDesTv == null) {
        break missingId;
      }

      id = R.id.dyNumTv;
      TextView dyNumTv = rootView.findViewById(id);
      if (dyNumTv == null) {
        break missingId;
      }

      id = R.id.myDraftCtl;
      ConstraintLayout myDraftCtl = rootView.findViewById(id);
      if (myDraftCtl == null) {
        break missingId;
      }

      id = R.id.myDraftTv;
      TextView myDraftTv = rootView.findViewById(id);
      if (myDraftTv == null) {
        break missingId;
      }

      id = R.id.noteCtl;
      ConstraintLayout noteCtl = rootView.findViewById(id);
      if (noteCtl == null) {
        break missingId;
      }

      id = R.id.noteDesTv;
      TextView noteDesTv = rootView.findViewById(id);
      if (noteDesTv == null) {
        break missingId;
      }

      id = R.id.noteNumTv;
      TextView noteNumTv = rootView.findViewById(id);
      if (noteNumTv == null) {
        break missingId;
      }

      id = R.id.nsc;
      NestedScrollView nsc = rootView.findViewById(id);
      if (nsc == null) {
        break missingId;
      }

      id = R.id.postNumCtl;
      ConstraintLayout postNumCtl = rootView.findViewById(id);
      if (postNumCtl == null) {
        break missingId;
      }

      id = R.id.quesCtl;
      ConstraintLayout quesCtl = rootView.findViewById(id);
      if (quesCtl == null) {
        break missingId;
      }

      id = R.id.quesDesTv;
      TextView quesDesTv = rootView.findViewById(id);
      if (quesDesTv == null) {
        break missingId;
      }

      id = R.id.quesNumTv;
      TextView quesNumTv = rootView.findViewById(id);
      if (quesNumTv == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      // The root cast is done only here, after all eighteen lookups; a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new ActivityCreateCenterBinding((ConstraintLayout) rootView, artCtl, artDesTv,
          artNumTv, dyCtl, dyDesTv, dyNumTv, myDraftCtl, myDraftTv, noteCtl, noteDesTv, noteNumTv,
          nsc, postNumCtl, quesCtl, quesDesTv, quesNumTv, rcv, tb);
    }
    // For example, if every view up to myDraftTv is found but noteCtl is not, id holds
    // R.id.noteCtl and the message ends with that id's resource name as getResourceName formats
    // it, package:id/noteCtl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
