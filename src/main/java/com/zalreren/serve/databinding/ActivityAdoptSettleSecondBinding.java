/*
 * Binds the views of the activity_adopt_settle_second layout to typed, non-null fields, the same
 * way ActivityAdoptSettleFirstBinding does. inflate builds the tree from the layout and passes its
 * root to bind, or a caller passes an existing view to bind directly. bind looks up each of the
 * eighteen child IDs and stops at the first absent one with a NullPointerException that names it.
 * Otherwise it hands all the views to the private constructor. The root must be a LinearLayout,
 * which getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.serve.R;

/**
 * Every field is final and set once by the constructor, so an instance keeps pointing at the view
 * tree it was bound from.
 */
public final class ActivityAdoptSettleSecondBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view given to bind, not a child found by
   * ID.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView adoptSettleAddress;

  @NonNull
  public final LinearLayout adoptSettleAddressRoot;

  @NonNull
  public final TextView adoptSettleAddressTitle;

  @NonNull
  public final ImageView adoptSettleCheck;

  @NonNull
  public final LinearLayout adoptSettleCheckRoot;

  @NonNull
  public final ExpandableTextView adoptSettleExplain;

  @NonNull
  public final LinearLayout adoptSettleExplainRoot;

  @NonNull
  public final TextView adoptSettleExplainTitle;

  @NonNull
  public final RecyclerView adoptSettleImgRv;

  @NonNull
  public final TextView adoptSettleImgTitle;

  @NonNull
  public final LinearLayout adoptSettlePaidRoot;

  @NonNull
  public final RecyclerView adoptSettlePaidRv;

  @NonNull
  public final TextView adoptSettlePaidTitle;

  /**
   * The only EditText among the fields, so it is the one view here whose text the user can type.
   */
  @NonNull
  public final EditText adoptSettlePhone;

  @NonNull
  public final TextView adoptSettlePhoneTitle;

  @NonNull
  public final TextView adoptSettleProtocol;

  @NonNull
  public final TextView adoptSettlePublish;

  @NonNull
  public final TitleBar adoptSettleSecondBar;

  /**
   * Only bind calls this, and only after all eighteen lookups returned non-null views. The
   * parameter order matches both the field order and the argument list in bind, so adding a view
   * means changing all three together.
   */
  private ActivityAdoptSettleSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adoptSettleAddress, @NonNull LinearLayout adoptSettleAddressRoot,
      @NonNull TextView adoptSettleAddressTitle, @NonNull ImageView adoptSettleCheck,
      @NonNull LinearLayout adoptSettleCheckRoot, @NonNull ExpandableTextView adoptSettleExplain,
      @NonNull LinearLayout adoptSettleExplainRoot, @NonNull TextView adoptSettleExplainTitle,
      @NonNull RecyclerView adoptSettleImgRv, @NonNull TextView adoptSettleImgTitle,
      @NonNull LinearLayout adoptSettlePaidRoot, @NonNull RecyclerView adoptSettlePaidRv,
      @NonNull TextView adoptSettlePaidTitle, @NonNull EditText adoptSettlePhone,
      @NonNull TextView adoptSettlePhoneTitle, @NonNull TextView adoptSettleProtocol,
      @NonNull TextView adoptSettlePublish, @NonNull TitleBar adoptSettleSecondBar) {
    this.rootLayout = rootView;
    this.adoptSettleAddress = adoptSettleAddress;
    this.adoptSettleAddressRoot = adoptSettleAddressRoot;
    this.adoptSettleAddressTitle = adoptSettleAddressTitle;
    this.adoptSettleCheck = adoptSettleCheck;
    this.adoptSettleCheckRoot = adoptSettleCheckRoot;
    this.adoptSettleExplain = adoptSettleExplain;
    this.adoptSettleExplainRoot = adoptSettleExplainRoot;
    this.adoptSettleExplainTitle = adoptSettleExplainTitle;
    this.adoptSettleImgRv = adoptSettleImgRv;
    this.adoptSettleImgTitle = adoptSettleImgTitle;
    this.adoptSettlePaidRoot = adoptSettlePaidRoot;
    this.adoptSettlePaidRv = adoptSettlePaidRv;
    this.adoptSettlePaidTitle = adoptSettlePaidTitle;
    this.adoptSettlePhone = adoptSettlePhone;
    this.adoptSettlePhoneTitle = adoptSettlePhoneTitle;
    this.adoptSettleProtocol = adoptSettleProtocol;
    this.adoptSettlePublish = adoptSettlePublish;
    this.adoptSettleSecondBar = adoptSettleSecondBar;
  }

  /**
   * Returns the view bind received, typed as LinearLayout because of the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityAdoptSettleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step dereferences it.
   */
  @NonNull
  public static ActivityAdoptSettleSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. The call then returns the layout root
    // itself rather than the parent, and the root is attached afterwards by addView when asked.
    View root = inflater.inflate(R.layout.activity_adopt_settle_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root faces the same checks as any other view, so a layout missing a
    // required ID throws here.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast before the constructor call throws
   * ClassCastException. For example, if every view up to adoptSettlePhone is found but
   * adoptSettlePhoneTitle is not, id holds R.id.adoptSettlePhoneTitle at the break, and the
   * message names it.
   */
  @NonNull
  public static ActivityAdoptSettleSecondBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    // Each step stores its ID in id before the lookup, so whichever break fires leaves id naming
    // the absent view. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.adoptSettleAddress;
      TextView adoptSettleAddress = rootView.findViewById(id);
      if (adoptSettleAddress == null) {
        break missingId;
      }

      id = R.id.adoptSettleAddressRoot;
      LinearLayout adoptSettleAddressRoot = rootView.findViewById(id);
      if (adoptSettleAddressRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleAddressTitle;
      TextView adoptSettleAddressTitle = rootView.findViewById(id);
      if (adoptSettleAddressTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleCheck;
      ImageView adoptSettleCheck = rootView.findViewById(id);
      if (adoptSettleCheck == null) {
        break missingId;
      }

      id = R.id.adoptSettleCheckRoot;
      LinearLayout adoptSettleCheckRoot = rootView.findViewById(id);
      if (adoptSettleCheckRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleExplain;
      ExpandableTextView adoptSettleExplain = rootView.findViewById(id);
      if (adoptSettleExplain == null) {
        break missingId;
      }

      id = R.id.adoptSettleExplainRoot;
      LinearLayout adoptSettleExplainRoot = rootView.findViewById(id);
      if (adoptSettleExplainRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleExplainTitle;
      TextView adoptSettleExplainTitle = rootView.findViewById(id);
      if (adoptSettleExplainTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleImgRv;
      RecyclerView adoptSettleImgRv = rootView.findViewById(id);
      if (adoptSettleImgRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleImgTitle;
      TextView adoptSettleImgTitle = rootView.findViewById(id);
      if (adoptSettleImgTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettlePaidRoot;
      LinearLayout adoptSettlePaidRoot = rootView.findViewById(id);
      if (adoptSettlePaidRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettlePaidRv;
      RecyclerView adoptSettlePaidRv = rootView.findViewById(id);
      if (adoptSettlePaidRv == null) {
        break missingId;
      }

      id = R.id.adoptSettlePaidTitle;
      TextView adoptSettlePaidTitle = rootView.findViewById(id);
      if (adoptSettlePaidTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettlePhone;
      // The declared type fixes what the generic findViewById returns. A view of another type
      // under this ID causes a ClassCastException on assignment rather than a break.
      EditText adoptSettlePhone = rootView.findViewById(id);
      if (adoptSettlePhone == null) {
        break missingId;
      }

      id = R.id.adoptSettlePhoneTitle;
      TextView adoptSettlePhoneTitle = rootView.findViewById(id);
      if (adoptSettlePhoneTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleProtocol;
      TextView adoptSettleProtocol = rootView.findViewById(id);
      if (adoptSettleProtocol == null) {
        break missingId;
      }

      id = R.id.adoptSettlePublish;
      TextView adoptSettlePublish = rootView.findViewById(id);
      if (adoptSettlePublish == null) {
        break missingId;
      }

      id = R.id.adoptSettleSecondBar;
      TitleBar adoptSettleSecondBar = rootView.findViewById(id);
      if (adoptSettleSecondBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast narrows rootView for the
      // private rootLayout field.
      return new ActivityAdoptSettleSecondBinding((LinearLayout) rootView, adoptSettleAddress,
          adoptSettleAddressRoot, adoptSettleAddressTitle, adoptSettleCheck, adoptSettleCheckRoot,
          adoptSettleExplain, adoptSettleExplainRoot, adoptSettleExplainTitle, adoptSettleImgRv,
          adoptSettleImgTitle, adoptSettlePaidRoot, adoptSettlePaidRv, adoptSettlePaidTitle,
          adoptSettlePhone, adoptSettlePhoneTitle, adoptSettleProtocol, adoptSettlePublish,
          adoptSettleSecondBar);
    }
    // getResourceName gives the full package:type/entry name of the absent ID for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
