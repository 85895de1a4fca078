/*
 * Binds the proof publishing layout to typed view references. inflate builds
 * R.layout.activity_publish_proof and hands the tree to bind. bind finds six child views by id,
 * including two separate RecyclerViews, and passes them to the private constructor. Since bind is
 * the only way to create an instance, every field is non-null afterwards. The root must be a
 * LinearLayout, which getRoot returns.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityPublishProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar publishProofBar;

  @NonNull
  public final Button publishProofCommit;

  @NonNull
  public final EditText publishProofEdit;

  @NonNull
  public final TextView publishProofNum;

  @NonNull
  public final RecyclerView publishProofRv;

  @NonNull
  public final RecyclerView publishProofTypeRv;

  /**
   * Only bind calls this, after every argument has been checked for null, so it only stores
   * references.
   */
  private ActivityPublishProofBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar publishProofBar, @NonNull Button publishProofCommit,
      @NonNull EditText publishProofEdit, @NonNull TextView publishProofNum,
      @NonNull RecyclerView publishProofRv, @NonNull RecyclerView publishProofTypeRv) {
    this.rootView = rootView;
    this.publishProofBar = publishProofBar;
    this.publishProofCommit = publishProofCommit;
    this.publishProofEdit = publishProofEdit;
    this.publishProofNum = publishProofNum;
    this.publishProofRv = publishProofRv;
    this.publishProofTypeRv = publishProofTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishProofBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_publish_proof, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six ids in order and records each in id, so a failed lookup leaves the block with
   * that id. A view of the wrong class under a right id throws ClassCastException at its
   * assignment instead.
   */
  @NonNull
  public static ActivityPublishProofBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.publishProofBar;
      TitleBar publishProofBar = rootView.findViewById(id);
      if (publishProofBar == null) {
        break missingId;
      }

      id = R.id.publishProofCommit;
      Button publishProofCommit = rootView.findViewById(id);
      if (publishProofCommit == null) {
        break missingId;
      }

      id = R.id.publishProofEdit;
      EditText publishProofEdit = rootView.findViewById(id);
      if (publishProofEdit == null) {
        break missingId;
      }

      id = R.id.publishProofNum;
      TextView publishProofNum = rootView.findViewById(id);
      if (publishProofNum == null) {
        break missingId;
      }

      id = R.id.publishProofRv;
      RecyclerView publishProofRv = rootView.findViewById(id);
      if (publishProofRv == null) {
        break missingId;
      }

      // publishProofRv and publishProofTypeRv are separate ids, and each must be present for
      // binding to succeed.
      id = R.id.publishProofTypeRv;
      RecyclerView publishProofTypeRv = rootView.findViewById(id);
      if (publishProofTypeRv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityPublishProofBinding((LinearLayout) rootView, publishProofBar,
          publishProofCommit, publishProofEdit, publishProofNum, publishProofRv,
          publishProofTypeRv);
    }
    // Only the first missing id is named. If publishProofEdit and publishProofNum were both
    // absent, the message names publishProofEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
