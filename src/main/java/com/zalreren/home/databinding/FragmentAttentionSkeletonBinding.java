/*
 * Binds the views of the fragment_attention_skeleton layout to typed fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing view tree to bind. Both paths end in bind, which finds each
 * required view by id under the root and passes them all to the private constructor. The layout
 * holds three parallel groups of views, one unsuffixed and two suffixed 1 and 2. Each group has an
 * Att text, a CircleImageView avatar, a Del frame, an Intro text and a Nickname text, and the
 * layout also has one RelativeLayout named attentionUserRoot. A binding holds only final
 * references, so each instance stays tied to the view tree it was built from.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAttentionSkeletonBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout because bind casts the passed view to that class;
   * getRoot hands back this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once, by the constructor, from bind's lookups. After a successful
   * bind none of them is null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final TextView attentionUserAtt;

  @NonNull
  public final TextView attentionUserAtt1;

  @NonNull
  public final TextView attentionUserAtt2;

  @NonNull
  public final CircleImageView attentionUserAvatar;

  @NonNull
  public final CircleImageView attentionUserAvatar1;

  @NonNull
  public final CircleImageView attentionUserAvatar2;

  @NonNull
  public final FrameLayout attentionUserDel;

  @NonNull
  public final FrameLayout attentionUserDel1;

  @NonNull
  public final FrameLayout attentionUserDel2;

  @NonNull
  public final TextView attentionUserIntro;

  @NonNull
  public final TextView attentionUserIntro1;

  @NonNull
  public final TextView attentionUserIntro2;

  @NonNull
  public final TextView attentionUserNickname;

  @NonNull
  public final TextView attentionUserNickname1;

  @NonNull
  public final TextView attentionUserNickname2;

  @NonNull
  public final RelativeLayout attentionUserRoot;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references.
   */
  private FragmentAttentionSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attentionUserAtt, @NonNull TextView attentionUserAtt1,
      @NonNull TextView attentionUserAtt2, @NonNull CircleImageView attentionUserAvatar,
      @NonNull CircleImageView attentionUserAvatar1, @NonNull CircleImageView attentionUserAvatar2,
      @NonNull FrameLayout attentionUserDel, @NonNull FrameLayout attentionUserDel1,
      @NonNull FrameLayout attentionUserDel2, @NonNull TextView attentionUserIntro,
      @NonNull TextView attentionUserIntro1, @NonNull TextView attentionUserIntro2,
      @NonNull TextView attentionUserNickname, @NonNull TextView attentionUserNickname1,
      @NonNull TextView attentionUserNickname2, @NonNull RelativeLayout attentionUserRoot) {
    this.rootView = rootView;
    this.attentionUserAtt = attentionUserAtt;
    this.attentionUserAtt1 = attentionUserAtt1;
    this.attentionUserAtt2 = attentionUserAtt2;
    this.attentionUserAvatar = attentionUserAvatar;
    this.attentionUserAvatar1 = attentionUserAvatar1;
    this.attentionUserAvatar2 = attentionUserAvatar2;
    this.attentionUserDel = attentionUserDel;
    this.attentionUserDel1 = attentionUserDel1;
    this.attentionUserDel2 = attentionUserDel2;
    this.attentionUserIntro = attentionUserIntro;
    this.attentionUserIntro1 = attentionUserIntro1;
    this.attentionUserIntro2 = attentionUserIntro2;
    this.attentionUserNickname = attentionUserNickname;
    this.attentionUserNickname1 = attentionUserNickname1;
    this.attentionUserNickname2 = attentionUserNickname2;
    this.attentionUserRoot = attentionUserRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes do not become params until some parent later adds the view.
   */
  @NonNull
  public static FragmentAttentionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent is passed only so it can build matching
   * layout params. When attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentAttentionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attention_skeleton, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root is
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up sixteen child views in a fixed order: the Att, Avatar, Del, Intro and Nickname
   * groups, then attentionUserRoot. The first null result breaks out of the labeled block with id
   * still holding that lookup's id, so only the first missing view is reported. For example, if
   * the layout lacks attentionUserAvatar1, the three Att lookups and attentionUserAvatar pass, id
   * becomes R.id.attentionUserAvatar1, the break skips the rest, and the exception names that
   * resource.
   */
  @NonNull
  public static FragmentAttentionSkeletonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.attentionUserAtt;
      TextView attentionUserAtt = rootView.findViewById(id);
      if (attentionUserAtt == null) {
        break missingId;
      }

      id = R.id.attentionUserAtt1;
      TextView attentionUserAtt1 = rootView.findViewById(id);
      if (attentionUserAtt1 == null) {
        break missingId;
      }

      id = R.id.attentionUserAtt2;
      TextView attentionUserAtt2 = rootView.findViewById(id);
      if (attentionUserAtt2 == null) {
        break missingId;
      }

      id = R.id.attentionUserAvatar;
      CircleImageView attentionUserAvatar = rootView.findViewById(id);
      if (attentionUserAvatar == null) {
        break missingId;
      }

      id = R.id.attentionUserAvatar1;
      CircleImageView attentionUserAvatar1 = rootView.findViewById(id);
      if (attentionUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.attentionUserAvatar2;
      CircleImageView attentionUserAvatar2 = rootView.findViewById(id);
      if (attentionUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.attentionUserDel;
      FrameLayout attentionUserDel = rootView.findViewById(id);
      if (attentionUserDel == null) {
        break missingId;
      }

      id = R.id.attentionUserDel1;
      FrameLayout attentionUserDel1 = rootView.findViewById(id);
      if (attentionUserDel1 == null) {
        break missingId;
      }

      id = R.id.attentionUserDel2;
      FrameLayout attentionUserDel2 = rootView.findViewById(id);
      if (attentionUserDel2 == null) {
        break missingId;
      }

      id = R.id.attentionUserIntro;
      TextView attentionUserIntro = rootView.findViewById(id);
      if (attentionUserIntro == null) {
        break missingId;
      }

      id = R.id.attentionUserIntro1;
      TextView attentionUserIntro1 = rootView.findViewById(id);
      if (attentionUserIntro1 == null) {
        break missingId;
      }

      id = R.id.attentionUserIntro2;
      TextView attentionUserIntro2 = rootView.findViewById(id);
      if (attentionUserIntro2 == null) {
        break missingId;
      }

      id = R.id.attentionUserNickname;
      TextView attentionUserNickname = rootView.findViewById(id);
      if (attentionUserNickname == null) {
        break missingId;
      }

      id = R.id.attentionUserNickname1;
      TextView attentionUserNickname1 = rootView.findViewById(id);
      if (attentionUserNickname1 == null) {
        break missingId;
      }

      id = R.id.attentionUserNickname2;
      TextView attentionUserNickname2 = rootView.findViewById(id);
      if (attentionUserNickname2 == null) {
        break missingId;
      }

      id = R.id.attentionUserRoot;
      RelativeLayout attentionUserRoot = rootView.findViewById(id);
      if (attentionUserRoot == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is not a LinearLayout, so bind also requires the layout's root to be one.
      return new FragmentAttentionSkeletonBinding((LinearLayout) rootView, attentionUserAtt,
          attentionUserAtt1, attentionUserAtt2, attentionUserAvatar, attentionUserAvatar1,
          attentionUserAvatar2, attentionUserDel, attentionUserDel1, attentionUserDel2,
          attentionUserIntro, attentionUserIntro1, attentionUserIntro2, attentionUserNickname,
          attentionUserNickname1, attentionUserNickname2, attentionUserRoot);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
