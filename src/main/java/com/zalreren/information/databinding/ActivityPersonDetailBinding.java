/*
 * Wraps the inflated person-detail layout and keeps a typed reference to its layout root and to
 * each of its nineteen required child views. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * every child by id before calling the private constructor. If any child is absent, no object is
 * built and a NullPointerException naming that id is thrown. Once built, the object holds fixed
 * references and performs no further lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout, and returned by getRoot. It cannot
   * be the same object as scrollRoot, because that field holds a NestedScrollView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView ageLine;

  @NonNull
  public final LinearLayout ageRoot;

  /**
   * A CustomAvatarImageView from the pethelper view package rather than a platform ImageView. Any
   * avatar-specific behaviour belongs to that class, not to this binding.
   */
  @NonNull
  public final CustomAvatarImageView avatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView cityLine;

  @NonNull
  public final LinearLayout cityRoot;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ExpandableTextView intro;

  @NonNull
  public final LinearLayout introRoot;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView petLine;

  @NonNull
  public final LinearLayout petRoot;

  /**
   * Only the reference is held here. No adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView petRecycler;

  @NonNull
  public final TextView petTimeText;

  @NonNull
  public final ImageView petTimeLine;

  @NonNull
  public final LinearLayout petTimeRoot;

  @NonNull
  public final NestedScrollView scrollRoot;

  /**
   * Each parameter is named after the layout id it was found under, while its field uses a shorter
   * name. For example, the view found under personDetailPetRv is stored in petRecycler, and the
   * one under personDetailRoot is stored in scrollRoot. Only bind calls this constructor, and only
   * after every lookup has returned a non-null view.
   */
  private ActivityPersonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView personDetailAge, @NonNull ImageView personDetailAgeLine,
      @NonNull LinearLayout personDetailAgeRoot, @NonNull CustomAvatarImageView personDetailAvatar,
      @NonNull TitleBar personDetailBar, @NonNull TextView personDetailCity,
      @NonNull ImageView personDetailCityLine, @NonNull LinearLayout personDetailCityRoot,
      @NonNull ImageView personDetailGender, @NonNull ExpandableTextView personDetailIntro,
      @NonNull LinearLayout personDetailIntroRoot, @NonNull TextView personDetailNickname,
      @NonNull ImageView personDetailPetLine, @NonNull LinearLayout personDetailPetRoot,
      @NonNull RecyclerView personDetailPetRv, @NonNull TextView personDetailPetTime,
      @NonNull ImageView personDetailPetTimeLine, @NonNull LinearLayout personDetailPetTimeRoot,
      @NonNull NestedScrollView personDetailRoot) {
    this.rootView = rootView;
    this.ageText = personDetailAge;
    this.ageLine = personDetailAgeLine;
    this.ageRoot = personDetailAgeRoot;
    this.avatar = personDetailAvatar;
    this.titleBar = personDetailBar;
    this.cityText = personDetailCity;
    this.cityLine = personDetailCityLine;
    this.cityRoot = personDetailCityRoot;
    this.gender = personDetailGender;
    this.intro = personDetailIntro;
    this.introRoot = personDetailIntroRoot;
    this.nicknameText = personDetailNickname;
    this.petLine = personDetailPetLine;
    this.petRoot = personDetailPetRoot;
    this.petRecycler = personDetailPetRv;
    this.petTimeText = personDetailPetTime;
    this.petTimeLine = personDetailPetTimeLine;
    this.petTimeRoot = personDetailPetTimeRoot;
    this.scrollRoot = personDetailRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere. The caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. A non-null parent is used only to build layout
    // params for the root. Attaching is done separately below so that bind always receives the
    // layout's own root rather than the parent, which inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves the id of the failed lookup in id.
    // Lookups follow the alphabetical order of the id names. If both personDetailCity and
    // personDetailGender are missing, only personDetailCity is reported.
    missingId: {
      id = R.id.personDetailAge;
      // findViewById checks rootView itself and then its descendants, so a child nested at any
      // depth is found.
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.personDetailAgeLine;
      ImageView ageLine = rootView.findViewById(id);
      if (ageLine == null) {
        break missingId;
      }

      id = R.id.personDetailAgeRoot;
      LinearLayout ageRoot = rootView.findViewById(id);
      if (ageRoot == null) {
        break missingId;
      }

      id = R.id.personDetailAvatar;
      CustomAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.personDetailBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.personDetailCity;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.personDetailCityLine;
      ImageView cityLine = rootView.findViewById(id);
      if (cityLine == null) {
        break missingId;
      }

      id = R.id.personDetailCityRoot;
      LinearLayout cityRoot = rootView.findViewById(id);
      if (cityRoot == null) {
        break missingId;
      }

      id = R.id.personDetailGender;
      ImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.personDetailIntro;
      ExpandableTextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.personDetailIntroRoot;
      LinearLayout introRoot = rootView.findViewById(id);
      if (introRoot == null) {
        break missingId;
      }

      id = R.id.personDetailNickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.personDetailPetLine;
      ImageView petLine = rootView.findViewById(id);
      if (petLine == null) {
        break missingId;
      }

      id = R.id.personDetailPetRoot;
      LinearLayout petRoot = rootView.findViewById(id);
      if (petRoot == null) {
        break missingId;
      }

      id = R.id.personDetailPetRv;
      RecyclerView petRecycler = rootView.findViewById(id);
      if (petRecycler == null) {
        break missingId;
      }

      id = R.id.personDetailPetTime;
      TextView petTimeText = rootView.findViewById(id);
      if (petTimeText == null) {
        break missingId;
      }

      id = R.id.personDetailPetTimeLine;
      ImageView petTimeLine = rootView.findViewById(id);
      if (petTimeLine == null) {
        break missingId;
      }

      id = R.id.personDetailPetTimeRoot;
      LinearLayout petTimeRoot = rootView.findViewById(id);
      if (petTimeRoot == null) {
        break missingId;
      }

      id = R.id.personDetailRoot;
      NestedScrollView scrollRoot = rootView.findViewById(id);
      if (scrollRoot == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPersonDetailBinding((ConstraintLayout) rootView, ageText, ageLine,
          ageRoot, avatar, titleBar, cityText, cityLine, cityRoot, gender, intro, introRoot,
          nicknameText, petLine, petRoot, petRecycler, petTimeText, petTimeLine, petTimeRoot,
          scrollRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. The message
    // therefore ends in something like id/personDetailAge instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
