/*
 * Binds the certification publishing layout to typed view references. inflate creates the tree
 * from R.layout.activity_publish_certification and passes it to bind. bind finds nine child views
 * by id and gives them, with the root, to the private constructor. Because bind is the only route
 * to an instance, every public field is non-null once one exists. The root must be a LinearLayout,
 * and getRoot returns it unchanged.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityPublishCertificationBinding implements ViewBinding {
  /**
   * The view bind was called with, kept so getRoot can return the same object each time.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once from the matching id lookup in bind; a missing
   * view prevents construction instead of leaving a null field.
   */
  @NonNull
  public final TitleBar publishCertBar;

  @NonNull
  public final Button publishCertCommit;

  @NonNull
  public final TextView publishCertContent;

  @NonNull
  public final EditText publishCertEdit;

  @NonNull
  public final ScrollView publishCertRoot;

  @NonNull
  public final RecyclerView publishCertRv;

  @NonNull
  public final TextView publishCertTip;

  @NonNull
  public final ImageView publishCertTipIv;

  @NonNull
  public final ConstraintLayout publishCertTipRoot;

  /**
   * Reached only from bind after all nine lookups succeeded, so it just copies the references.
   */
  private ActivityPublishCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar publishCertBar, @NonNull Button publishCertCommit,
      @NonNull TextView publishCertContent, @NonNull EditText publishCertEdit,
      @NonNull ScrollView publishCertRoot, @NonNull RecyclerView publishCertRv,
      @NonNull TextView publishCertTip, @NonNull ImageView publishCertTipIv,
      @NonNull ConstraintLayout publishCertTipRoot) {
    this.rootView = rootView;
    this.publishCertBar = publishCertBar;
    this.publishCertCommit = publishCertCommit;
    this.publishCertContent = publishCertContent;
    this.publishCertEdit = publishCertEdit;
    this.publishCertRoot = publishCertRoot;
    this.publishCertRv = publishCertRv;
    this.publishCertTip = publishCertTip;
    this.publishCertTipIv = publishCertTipIv;
    this.publishCertTipRoot = publishCertTipRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only shapes the root's LayoutParams; attaching happens in the
    // addView below when requested.
    View root = inflater.inflate(R.layout.activity_publish_certification, parent, false);
    // A null parent with attachToParent true fails on this call, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in a fixed order, recording each in id before its lookup. If a view exists
   * but has another class, for example publishCertEdit not being an EditText, the generic
   * findViewById assignment throws ClassCastException instead.
   */
  @NonNull
  public static ActivityPublishCertificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If publishCertBar and publishCertTip were both absent, the block is left at this first
      // check, so the message names publishCertBar only.
      id = R.id.publishCertBar;
      TitleBar publishCertBar = rootView.findViewById(id);
      if (publishCertBar == null) {
        break missingId;
      }

      id = R.id.publishCertCommit;
      Button publishCertCommit = rootView.findViewById(id);
      if (publishCertCommit == null) {
        break missingId;
      }

      id = R.id.publishCertContent;
      TextView publishCertContent = rootView.findViewById(id);
      if (publishCertContent == null) {
        break missingId;
      }

      id = R.id.publishCertEdit;
      EditText publishCertEdit = rootView.findViewById(id);
      if (publishCertEdit == null) {
        break missingId;
      }

      id = R.id.publishCertRoot;
      ScrollView publishCertRoot = rootView.findViewById(id);
      if (publishCertRoot == null) {
        break missingId;
      }

      id = R.id.publishCertRv;
      RecyclerView publishCertRv = rootView.findViewById(id);
      if (publishCertRv == null) {
        break missingId;
      }

      id = R.id.publishCertTip;
      TextView publishCertTip = rootView.findViewById(id);
      if (publishCertTip == null) {
        break missingId;
      }

      id = R.id.publishCertTipIv;
      ImageView publishCertTipIv = rootView.findViewById(id);
      if (publishCertTipIv == null) {
        break missingId;
      }

      id = R.id.publishCertTipRoot;
      ConstraintLayout publishCertTipRoot = rootView.findViewById(id);
      if (publishCertTipRoot == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPublishCertificationBinding((LinearLayout) rootView, publishCertBar,
          publishCertCommit, publishCertContent, publishCertEdit, publishCertRoot, publishCertRv,
          publishCertTip, publishCertTipIv, publishCertTipRoot);
    }
    // id still holds the id that returned null; getResourceName expands it to the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
