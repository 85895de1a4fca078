/*
 * Gives typed access to a row made of a nested attention head binding and five plain views: an
 * avatar image, a name, a description, a further text view and the attentionAttInfoRoot container.
 * Callers inflate the layout through inflate, or pass an existing root to bind. bind looks up the
 * five plain views by id and then the head container, which it wraps in the nested head binding.
 * Because that part comes last, every plain view has been checked before the nested bind runs. Any
 * failed lookup stops the sequence and throws, giving the resource name of that id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class ItemAttAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.attentionAttAtt.
   */
  @NonNull
  public final TextView attentionAtt;

  @NonNull
  public final TextView attentionAttDescription;

  /**
   * Looked up by R.id.attentionAttImg; it must be a CustomAvatarImageView, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomAvatarImageView attentionAttImage;

  @NonNull
  public final LinearLayout attentionAttInfoRoot;

  @NonNull
  public final TextView attentionAttName;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  /**
   * Private; only bind constructs an instance, after checking every argument against null.
   */
  private ItemAttAttentionBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionAtt,
      @NonNull TextView attentionAttDescription,
      @NonNull CustomAvatarImageView attentionAttImage,
      @NonNull LinearLayout attentionAttInfoRoot, @NonNull TextView attentionAttName,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead) {
    this.rootView = rootView;
    this.attentionAtt = attentionAtt;
    this.attentionAttDescription = attentionAttDescription;
    this.attentionAttImage = attentionAttImage;
    this.attentionAttInfoRoot = attentionAttInfoRoot;
    this.attentionAttName = attentionAttName;
    this.commonAttentionHead = commonAttentionHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_att_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttAttentionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order decides only which id gets reported: when several views are missing, the earliest
    // one in this sequence is named.
    missingId: {
      id = R.id.attentionAttAtt;
      TextView attentionAtt = rootView.findViewById(id);
      if (attentionAtt == null) {
        break missingId;
      }

      id = R.id.attentionAttDescription;
      TextView attentionAttDescription = rootView.findViewById(id);
      if (attentionAttDescription == null) {
        break missingId;
      }

      id = R.id.attentionAttImg;
      CustomAvatarImageView attentionAttImage = rootView.findViewById(id);
      if (attentionAttImage == null) {
        break missingId;
      }

      id = R.id.attentionAttInfoRoot;
      LinearLayout attentionAttInfoRoot = rootView.findViewById(id);
      if (attentionAttInfoRoot == null) {
        break missingId;
      }

      id = R.id.attentionAttName;
      TextView attentionAttName = rootView.findViewById(id);
      if (attentionAttName == null) {
        break missingId;
      }

      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The head container is wrapped last, so a problem inside the nested layout appears only
      // after all five plain views were found.
      LayoutAttentionHeadBinding binding_commonAttentionHead = LayoutAttentionHeadBinding.bind(commonAttentionHead);

      return new ItemAttAttentionBinding((LinearLayout) rootView, attentionAtt,
          attentionAttDescription, attentionAttImage, attentionAttInfoRoot, attentionAttName,
          binding_commonAttentionHead);
    }
    // Example: if attentionAttImg is absent, the first two lookups succeed, the third breaks, and
    // the message ends with the resource name for attentionAttImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
