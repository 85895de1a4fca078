/*
 * Binds the activity_promise_foster layout: twenty-three child views, including a TitleBar, an
 * ExpandableTextView, an EditText and a RecyclerView, are found by id under a LinearLayout root
 * and stored in final fields. The inflate overloads create the view tree from the layout resource
 * and then always call bind. Binding an inflated tree and binding one built elsewhere therefore go
 * through the same checks. bind either returns a fully filled instance or throws, so no field is
 * ever left null.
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
import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.serve.R;

/**
 * Binding for activity_promise_foster.
 */
public final class ActivityPromiseFosterBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after it is cast to LinearLayout; getRoot hands back this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvContentEdit;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final ImageView promiseFosterAvatar;

  @NonNull
  public final TextView promiseFosterEnd;

  @NonNull
  public final TextView promiseFosterEndTitle;

  @NonNull
  public final RecyclerView promiseFosterPetRv;

  @NonNull
  public final EditText promiseFosterPhone;

  /**
   * Typed ExpandableTextView, so the view declared for this id must be that class or a subclass; a
   * plain TextView there fails the cast in bind.
   */
  @NonNull
  public final ExpandableTextView promiseFosterRemark;

  @NonNull
  public final TextView promiseFosterStart;

  @NonNull
  public final TextView promiseFosterStartTitle;

  /**
   * Uses the TitleBar class imported above; the layout must declare a TitleBar, or a subclass of
   * it, under the id toolbar.
   */
  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvEndMouth;

  @NonNull
  public final TextView tvEndWeek;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStartDay;

  @NonNull
  public final TextView tvStartMouth;

  @NonNull
  public final TextView tvStartWeek;

  /**
   * Invoked only from bind with views already checked for null; the twenty-three child arguments
   * are sorted by id name, the same order bind looks them up in.
   */
  private ActivityPromiseFosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvContentEdit, @NonNull LinearLayout llChooseTime, @NonNull ImageView promiseFosterAvatar, @NonNull TextView promiseFosterEnd, @NonNull TextView promiseFosterEndTitle, @NonNull RecyclerView promiseFosterPetRv, @NonNull EditText promiseFosterPhone, @NonNull ExpandableTextView promiseFosterRemark, @NonNull TextView promiseFosterStart, @NonNull TextView promiseFosterStartTitle, @NonNull TitleBar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvDay, @NonNull TextView tvEmptyHint, @NonNull TextView tvEndDay, @NonNull TextView tvEndMouth, @NonNull TextView tvEndWeek, @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvStartDay, @NonNull TextView tvStartMouth, @NonNull TextView tvStartWeek) {
    this.rootView = rootView;
    this.cvContentEdit = cvContentEdit;
    this.llChooseTime = llChooseTime;
    this.promiseFosterAvatar = promiseFosterAvatar;
    this.promiseFosterEnd = promiseFosterEnd;
    this.promiseFosterEndTitle = promiseFosterEndTitle;
    this.promiseFosterPetRv = promiseFosterPetRv;
    this.promiseFosterPhone = promiseFosterPhone;
    this.promiseFosterRemark = promiseFosterRemark;
    this.promiseFosterStart = promiseFosterStart;
    this.promiseFosterStartTitle = promiseFosterStartTitle;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDay = tvDay;
    this.tvEmptyHint = tvEmptyHint;
    this.tvEndDay = tvEndDay;
    this.tvEndMouth = tvEndMouth;
    this.tvEndWeek = tvEndWeek;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvStartDay = tvStartDay;
    this.tvStartMouth = tvStartMouth;
    this.tvStartWeek = tvStartWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromiseFosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromiseFosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps the returned view equal to the
    // layout's own top view; had the inflater attached it, inflate would have returned the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_promise_foster, parent, false);
    // A true flag requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromiseFosterBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // id is overwritten just before each lookup, so it always names the lookup that just ran; a
    // break from any step therefore carries the failing id out of the block to the throw below.
    missingId: {
      id = R.id.cvContentEdit;
      LinearLayout cvContentEdit = rootView.findViewById(id);
      if (cvContentEdit == null) {
        break missingId;
      }

      id = R.id.llChooseTime;
      LinearLayout llChooseTime = rootView.findViewById(id);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.promiseFosterAvatar;
      ImageView promiseFosterAvatar = rootView.findViewById(id);
      if (promiseFosterAvatar == null) {
        break missingId;
      }

      id = R.id.promiseFosterEnd;
      TextView promiseFosterEnd = rootView.findViewById(id);
      if (promiseFosterEnd == null) {
        break missingId;
      }

      id = R.id.promiseFosterEndTitle;
      TextView promiseFosterEndTitle = rootView.findViewById(id);
      if (promiseFosterEndTitle == null) {
        break missingId;
      }

      id = R.id.promiseFosterPetRv;
      RecyclerView promiseFosterPetRv = rootView.findViewById(id);
      if (promiseFosterPetRv == null) {
        break missingId;
      }

      id = R.id.promiseFosterPhone;
      EditText promiseFosterPhone = rootView.findViewById(id);
      if (promiseFosterPhone == null) {
        break missingId;
      }

      id = R.id.promiseFosterRemark;
      // For example, if promiseFosterRemark, the eighth lookup, is missing, the seven before it
      // succeed, id equals R.id.promiseFosterRemark at the break, and the fifteen after it are
      // skipped.
      ExpandableTextView promiseFosterRemark = rootView.findViewById(id);
      if (promiseFosterRemark == null) {
        break missingId;
      }

      id = R.id.promiseFosterStart;
      TextView promiseFosterStart = rootView.findViewById(id);
      if (promiseFosterStart == null) {
        break missingId;
      }

      id = R.id.promiseFosterStartTitle;
      TextView promiseFosterStartTitle = rootView.findViewById(id);
      if (promiseFosterStartTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tvEndDay;
      TextView tvEndDay = rootView.findViewById(id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tvEndMouth;
      TextView tvEndMouth = rootView.findViewById(id);
      if (tvEndMouth == null) {
        break missingId;
      }

      id = R.id.tvEndWeek;
      TextView tvEndWeek = rootView.findViewById(id);
      if (tvEndWeek == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStartDay;
      TextView tvStartDay = rootView.findViewById(id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tvStartMouth;
      TextView tvStartMouth = rootView.findViewById(id);
      if (tvStartMouth == null) {
        break missingId;
      }

      id = R.id.tvStartWeek;
      TextView tvStartWeek = rootView.findViewById(id);
      if (tvStartWeek == null) {
        break missingId;
      }

      // Only reached when all twenty-three lookups returned non-null views; the root cast fails
      // with ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityPromiseFosterBinding((LinearLayout) rootView, cvContentEdit, llChooseTime, promiseFosterAvatar, promiseFosterEnd, promiseFosterEndTitle, promiseFosterPetRv, promiseFosterPhone, promiseFosterRemark, promiseFosterStart, promiseFosterStartTitle, toolbar, tvAddress, tvDay, tvEmptyHint, tvEndDay, tvEndMouth, tvEndWeek, tvInfo, tvName, tvScore, tvStartDay, tvStartMouth, tvStartWeek);
    }
    // getResourceName reports the id as package:id/name; for the example above the message ends
    // with id/promiseFosterRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
