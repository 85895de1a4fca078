/*
 * Gathers the views of the activity_mine_info layout into one object, so a caller can fill each
 * one and react to it without its own lookups. Many fields come in pairs: a container whose name
 * ends in Parent, and a widget field with the same stem, such as city and cityParent. inflate
 * creates the view tree and passes its root to bind. bind resolves every child by ID in
 * alphabetical order of the IDs and either builds the binding or throws for the first missing one.
 * Field names drop the info prefix that the IDs and constructor parameters carry.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ExpandableTextView address;

  @NonNull
  public final LinearLayout addressParent;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout ageParent;

  /**
   * Paired by name with authRv, though unlike the other containers its name ends in Root rather
   * than Parent.
   */
  @NonNull
  public final LinearLayout authRoot;

  @NonNull
  public final RecyclerView authRv;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView avatarArrow;

  @NonNull
  public final ConstraintLayout avatarParent;

  @NonNull
  public final ImageView backgroundArrow;

  @NonNull
  public final ConstraintLayout backgroundParent;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityParent;

  @NonNull
  public final LinearLayout genderParent;

  @NonNull
  public final RecyclerView genderRv;

  @NonNull
  public final ExpandableTextView intro;

  @NonNull
  public final LinearLayout introductionParent;

  @NonNull
  public final TextView likePet;

  @NonNull
  public final LinearLayout likePetParent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameParent;

  /**
   * This is the same object as root: bind casts rootView for it instead of looking it up, so
   * parent and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView petYear;

  @NonNull
  public final LinearLayout petYearParent;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView usernameArrow;

  @NonNull
  public final LinearLayout usernameParent;

  /**
   * Each info-prefixed parameter maps one to one, in the same order, onto an unprefixed field. A
   * new view must be added to the parameter list, the assignments and the call in bind together,
   * in matching positions, because neighbouring parameters often share a type and a swap would
   * still compile.
   */
  private ActivityMineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView infoAddress, @NonNull LinearLayout infoAddressParent,
      @NonNull TextView infoAge, @NonNull LinearLayout infoAgeParent,
      @NonNull LinearLayout infoAuthRoot, @NonNull RecyclerView infoAuthRv,
      @NonNull CircleImageView infoAvatar, @NonNull ImageView infoAvatarArrow,
      @NonNull ConstraintLayout infoAvatarParent, @NonNull ImageView infoBackgroundArrow,
      @NonNull ConstraintLayout infoBackgroundParent, @NonNull TextView infoCity,
      @NonNull LinearLayout infoCityParent, @NonNull LinearLayout infoGenderParent,
      @NonNull RecyclerView infoGenderRv, @NonNull ExpandableTextView infoIntro,
      @NonNull LinearLayout infoIntroductionParent, @NonNull TextView infoLikePet,
      @NonNull LinearLayout infoLikePetParent, @NonNull TextView infoNickname,
      @NonNull LinearLayout infoNicknameParent, @NonNull ConstraintLayout infoParent,
      @NonNull TextView infoPetYear, @NonNull LinearLayout infoPetYearParent,
      @NonNull TitleBar infoToolBar, @NonNull TextView infoUsername,
      @NonNull ImageView infoUsernameArrow, @NonNull LinearLayout infoUsernameParent) {
    this.root = rootView;
    this.address = infoAddress;
    this.addressParent = infoAddressParent;
    this.age = infoAge;
    this.ageParent = infoAgeParent;
    this.authRoot = infoAuthRoot;
    this.authRv = infoAuthRv;
    this.avatar = infoAvatar;
    this.avatarArrow = infoAvatarArrow;
    this.avatarParent = infoAvatarParent;
    this.backgroundArrow = infoBackgroundArrow;
    this.backgroundParent = infoBackgroundParent;
    this.city = infoCity;
    this.cityParent = infoCityParent;
    this.genderParent = infoGenderParent;
    this.genderRv = infoGenderRv;
    this.intro = infoIntro;
    this.introductionParent = infoIntroductionParent;
    this.likePet = infoLikePet;
    this.likePetParent = infoLikePetParent;
    this.nickname = infoNickname;
    this.nicknameParent = infoNicknameParent;
    this.parent = infoParent;
    this.petYear = infoPetYear;
    this.petYearParent = infoPetYearParent;
    this.toolBar = infoToolBar;
    this.username = infoUsername;
    this.usernameArrow = infoUsernameArrow;
    this.usernameParent = infoUsernameParent;
  }

  /**
   * Returns the same ConstraintLayout that is stored in parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout parameters, and bind
    // then searches this root. When attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Combined with the labelled block, only the first missing
    // ID is reported, so a layout missing several views shows the next one only after the first is
    // added.
    int id;
    missingId: {
      // Every lookup below follows the same pattern: assign id, call findViewById, break on null.
      // findViewById is generic, so assigning its result to a typed local casts it. A view of an
      // incompatible class under this ID therefore throws ClassCastException instead of breaking
      // out.
      id = R.id.infoAddress;
      ExpandableTextView infoAddress = rootView.findViewById(id);
      if (infoAddress == null) {
        break missingId;
      }

      id = R.id.infoAddressParent;
      LinearLayout infoAddressParent = rootView.findViewById(id);
      if (infoAddressParent == null) {
        break missingId;
      }

      id = R.id.infoAge;
      TextView infoAge = rootView.findViewById(id);
      if (infoAge == null) {
        break missingId;
      }

      id = R.id.infoAgeParent;
      LinearLayout infoAgeParent = rootView.findViewById(id);
      if (infoAgeParent == null) {
        break missingId;
      }

      id = R.id.infoAuthRoot;
      LinearLayout infoAuthRoot = rootView.findViewById(id);
      if (infoAuthRoot == null) {
        break missingId;
      }

      id = R.id.infoAuthRv;
      RecyclerView infoAuthRv = rootView.findViewById(id);
      if (infoAuthRv == null) {
        break missingId;
      }

      // CircleImageView is required here. If infoAvatar were declared as a plain ImageView in the
      // layout, the implicit cast would throw rather than report a missing ID.
      id = R.id.infoAvatar;
      CircleImageView infoAvatar = rootView.findViewById(id);
      if (infoAvatar == null) {
        break missingId;
      }

      id = R.id.infoAvatarArrow;
      ImageView infoAvatarArrow = rootView.findViewById(id);
      if (infoAvatarArrow == null) {
        break missingId;
      }

      id = R.id.infoAvatarParent;
      ConstraintLayout infoAvatarParent = rootView.findViewById(id);
      if (infoAvatarParent == null) {
        break missingId;
      }

      id = R.id.infoBackgroundArrow;
      ImageView infoBackgroundArrow = rootView.findViewById(id);
      if (infoBackgroundArrow == null) {
        break missingId;
      }

      id = R.id.infoBackgroundParent;
      ConstraintLayout infoBackgroundParent = rootView.findViewById(id);
      if (infoBackgroundParent == null) {
        break missingId;
      }

      id = R.id.infoCity;
      TextView infoCity = rootView.findViewById(id);
      if (infoCity == null) {
        break missingId;
      }

      id = R.id.infoCityParent;
      LinearLayout infoCityParent = rootView.findViewById(id);
      if (infoCityParent == null) {
        break missingId;
      }

      id = R.id.infoGenderParent;
      LinearLayout infoGenderParent = rootView.findViewById(id);
      if (infoGenderParent == null) {
        break missingId;
      }

      id = R.id.infoGenderRv;
      RecyclerView infoGenderRv = rootView.findViewById(id);
      if (infoGenderRv == null) {
        break missingId;
      }

      id = R.id.infoIntro;
      ExpandableTextView infoIntro = rootView.findViewById(id);
      if (infoIntro == null) {
        break missingId;
      }

      id = R.id.infoIntroductionParent;
      LinearLayout infoIntroductionParent = rootView.findViewById(id);
      if (infoIntroductionParent == null) {
        break missingId;
      }

      id = R.id.infoLikePet;
      TextView infoLikePet = rootView.findViewById(id);
      if (infoLikePet == null) {
        break missingId;
      }

      id = R.id.infoLikePetParent;
      LinearLayout infoLikePetParent = rootView.findViewById(id);
      if (infoLikePetParent == null) {
        break missingId;
      }

      id = R.id.infoNickname;
      TextView infoNickname = rootView.findViewById(id);
      if (infoNickname == null) {
        break missingId;
      }

      id = R.id.infoNicknameParent;
      LinearLayout infoNicknameParent = rootView.findViewById(id);
      if (infoNicknameParent == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as infoParent, so this step can never
      // break out. If the root is not a ConstraintLayout, the cast throws ClassCastException at
      // this point, before the infoPetYear to infoUsernameParent lookups run.
      ConstraintLayout infoParent = (ConstraintLayout) rootView;

      id = R.id.infoPetYear;
      TextView infoPetYear = rootView.findViewById(id);
      if (infoPetYear == null) {
        break missingId;
      }

      id = R.id.infoPetYearParent;
      LinearLayout infoPetYearParent = rootView.findViewById(id);
      if (infoPetYearParent == null) {
        break missingId;
      }

      id = R.id.infoToolBar;
      TitleBar infoToolBar = rootView.findViewById(id);
      if (infoToolBar == null) {
        break missingId;
      }

      id = R.id.infoUsername;
      TextView infoUsername = rootView.findViewById(id);
      if (infoUsername == null) {
        break missingId;
      }

      id = R.id.infoUsernameArrow;
      ImageView infoUsernameArrow = rootView.findViewById(id);
      if (infoUsernameArrow == null) {
        break missingId;
      }

      id = R.id.infoUsernameParent;
      LinearLayout infoUsernameParent = rootView.findViewById(id);
      if (infoUsernameParent == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The argument order must match the constructor's
      // parameter order; for example, swapping infoAddressParent and infoAgeParent would compile,
      // since both are LinearLayout, and silently mix the fields.
      return new ActivityMineInfoBinding((ConstraintLayout) rootView, infoAddress, infoAddressParent,
          infoAge, infoAgeParent, infoAuthRoot, infoAuthRv, infoAvatar, infoAvatarArrow,
          infoAvatarParent, infoBackgroundArrow, infoBackgroundParent, infoCity, infoCityParent,
          infoGenderParent, infoGenderRv, infoIntro, infoIntroductionParent, infoLikePet,
          infoLikePetParent, infoNickname, infoNicknameParent, infoParent, infoPetYear,
          infoPetYearParent, infoToolBar, infoUsername, infoUsernameArrow, infoUsernameParent);
    }
    // For example, a layout that has every earlier ID but lacks infoCity arrives here with id
    // equal to R.id.infoCity, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
