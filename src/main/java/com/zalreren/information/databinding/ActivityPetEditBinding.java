/*
 * Wraps the inflated pet-edit layout and keeps a typed reference to its LinearLayout root and to
 * each of its twenty-six required child views. Both inflate overloads finish in bind, and an
 * already inflated view can also be given to bind directly. bind resolves every child by id and
 * passes all of them to the private constructor at once. A single missing child aborts the whole
 * binding with a NullPointerException that names the missing id. The finished object holds fixed
 * references and does no lookups afterwards.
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

public final class ActivityPetEditBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and returned by getRoot. It is looked up
   * separately from addRoot, which comes from the id petAddRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exampleText;

  /**
   * A CircleImageView from the hdodenhof library, not a plain ImageView. Code writing to it must
   * use that type's API.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView avatarArrow;

  /**
   * The only row container here typed as ConstraintLayout. Every other *Root field is a
   * LinearLayout, so code that casts these containers must not treat them all alike.
   */
  @NonNull
  public final ConstraintLayout avatarRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout birthdayRoot;

  @NonNull
  public final TextView breedText;

  @NonNull
  public final LinearLayout breedRoot;

  /**
   * Holds only the reference. This binding sets no adapter or layout manager, and
   * sterilizationRecycler is handled the same way.
   */
  @NonNull
  public final RecyclerView genderRecycler;

  @NonNull
  public final LinearLayout homeRoot;

  @NonNull
  public final TextView homeTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout nameRoot;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout numberRoot;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final LinearLayout profileRoot;

  /**
   * An ExpandableTextView from the pethelper view package. It sits under remarkRoot, just as the
   * TextView fields sit under their matching *Root containers.
   */
  @NonNull
  public final ExpandableTextView remarkText;

  @NonNull
  public final LinearLayout remarkRoot;

  @NonNull
  public final LinearLayout addRoot;

  @NonNull
  public final RecyclerView sterilizationRecycler;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView openMini;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final LinearLayout weightRoot;

  /**
   * Parameters carry the layout id names, while fields use shorter names. For example, the view
   * under exampleTv goes to exampleText, petDel goes to deleteText, and petWeight goes to
   * weightText. Only bind calls this constructor, and only once all twenty-six lookups have
   * returned non-null views.
   */
  private ActivityPetEditBinding(@NonNull LinearLayout rootView, @NonNull TextView exampleTv,
      @NonNull CircleImageView petAddAvatar, @NonNull ImageView petAddAvatarArrow,
      @NonNull ConstraintLayout petAddAvatarRoot, @NonNull TitleBar petAddBar,
      @NonNull TextView petAddBirthday, @NonNull LinearLayout petAddBirthdayRoot,
      @NonNull TextView petAddBreed, @NonNull LinearLayout petAddBreedRoot,
      @NonNull RecyclerView petAddGenderRv, @NonNull LinearLayout petAddHomeRoot,
      @NonNull TextView petAddHomeTime, @NonNull TextView petAddName,
      @NonNull LinearLayout petAddNameRoot, @NonNull TextView petAddNumber,
      @NonNull LinearLayout petAddNumberRoot, @NonNull TextView petAddProfile,
      @NonNull LinearLayout petAddProfileRoot, @NonNull ExpandableTextView petAddRemark,
      @NonNull LinearLayout petAddRemarkRoot, @NonNull LinearLayout petAddRoot,
      @NonNull RecyclerView petAddSterilizationRv, @NonNull TextView petDel,
      @NonNull ImageView petOpenMini, @NonNull TextView petWeight,
      @NonNull LinearLayout petWeightRoot) {
    this.rootView = rootView;
    this.exampleText = exampleTv;
    this.avatar = petAddAvatar;
    this.avatarArrow = petAddAvatarArrow;
    this.avatarRoot = petAddAvatarRoot;
    this.titleBar = petAddBar;
    this.birthdayText = petAddBirthday;
    this.birthdayRoot = petAddBirthdayRoot;
    this.breedText = petAddBreed;
    this.breedRoot = petAddBreedRoot;
    this.genderRecycler = petAddGenderRv;
    this.homeRoot = petAddHomeRoot;
    this.homeTimeText = petAddHomeTime;
    this.nameText = petAddName;
    this.nameRoot = petAddNameRoot;
    this.numberText = petAddNumber;
    this.numberRoot = petAddNumberRoot;
    this.profileText = petAddProfile;
    this.profileRoot = petAddProfileRoot;
    this.remarkText = petAddRemark;
    this.remarkRoot = petAddRemarkRoot;
    this.addRoot = petAddRoot;
    this.sterilizationRecycler = petAddSterilizationRv;
    this.deleteText = petDel;
    this.openMini = petOpenMini;
    this.weightText = petWeight;
    this.weightRoot = petWeightRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container. The caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. A non-null
    // parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_pet_edit, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the alphabetical order of the id names, and each one stores its id before
    // searching. If petAddBreed and petWeight are both missing, the break happens at petAddBreed
    // and only that id is reported.
    missingId: {
      id = R.id.exampleTv;
      // findViewById searches rootView itself and then every descendant, so nesting depth does not
      // matter.
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.petAddAvatar;
      CircleImageView petAddAvatar = rootView.findViewById(id);
      if (petAddAvatar == null) {
        break missingId;
      }

      id = R.id.petAddAvatarArrow;
      ImageView petAddAvatarArrow = rootView.findViewById(id);
      if (petAddAvatarArrow == null) {
        break missingId;
      }

      id = R.id.petAddAvatarRoot;
      ConstraintLayout petAddAvatarRoot = rootView.findViewById(id);
      if (petAddAvatarRoot == null) {
        break missingId;
      }

      id = R.id.petAddBar;
      TitleBar petAddBar = rootView.findViewById(id);
      if (petAddBar == null) {
        break missingId;
      }

      id = R.id.petAddBirthday;
      TextView petAddBirthday = rootView.findViewById(id);
      if (petAddBirthday == null) {
        break missingId;
      }

      id = R.id.petAddBirthdayRoot;
      LinearLayout petAddBirthdayRoot = rootView.findViewById(id);
      if (petAddBirthdayRoot == null) {
        break missingId;
      }

      id = R.id.petAddBreed;
      TextView petAddBreed = rootView.findViewById(id);
      if (petAddBreed == null) {
        break missingId;
      }

      id = R.id.petAddBreedRoot;
      LinearLayout petAddBreedRoot = rootView.findViewById(id);
      if (petAddBreedRoot == null) {
        break missingId;
      }

      id = R.id.petAddGenderRv;
      RecyclerView petAddGenderRv = rootView.findViewById(id);
      if (petAddGenderRv == null) {
        break missingId;
      }

      id = R.id.petAddHomeRoot;
      LinearLayout petAddHomeRoot = rootView.findViewById(id);
      if (petAddHomeRoot == null) {
        break missingId;
      }

      id = R.id.petAddHomeTime;
      TextView petAddHomeTime = rootView.findViewById(id);
      if (petAddHomeTime == null) {
        break missingId;
      }

      id = R.id.petAddName;
      TextView petAddName = rootView.findViewById(id);
      if (petAddName == null) {
        break missingId;
      }

      id = R.id.petAddNameRoot;
      LinearLayout petAddNameRoot = rootView.findViewById(id);
      if (petAddNameRoot == null) {
        break missingId;
      }

      id = R.id.petAddNumber;
      TextView petAddNumber = rootView.findViewById(id);
      if (petAddNumber == null) {
        break missingId;
      }

      id = R.id.petAddNumberRoot;
      LinearLayout petAddNumberRoot = rootView.findViewById(id);
      if (petAddNumberRoot == null) {
        break missingId;
      }

      id = R.id.petAddProfile;
      TextView petAddProfile = rootView.findViewById(id);
      if (petAddProfile == null) {
        break missingId;
      }

      id = R.id.petAddProfileRoot;
      LinearLayout petAddProfileRoot = rootView.findViewById(id);
      if (petAddProfileRoot == null) {
        break missingId;
      }

      id = R.id.petAddRemark;
      ExpandableTextView petAddRemark = rootView.findViewById(id);
      if (petAddRemark == null) {
        break missingId;
      }

      id = R.id.petAddRemarkRoot;
      LinearLayout petAddRemarkRoot = rootView.findViewById(id);
      if (petAddRemarkRoot == null) {
        break missingId;
      }

      id = R.id.petAddRoot;
      LinearLayout petAddRoot = rootView.findViewById(id);
      if (petAddRoot == null) {
        break missingId;
      }

      id = R.id.petAddSterilizationRv;
      RecyclerView petAddSterilizationRv = rootView.findViewById(id);
      if (petAddSterilizationRv == null) {
        break missingId;
      }

      id = R.id.petDel;
      TextView petDel = rootView.findViewById(id);
      if (petDel == null) {
        break missingId;
      }

      id = R.id.petOpenMini;
      ImageView petOpenMini = rootView.findViewById(id);
      if (petOpenMini == null) {
        break missingId;
      }

      id = R.id.petWeight;
      TextView petWeight = rootView.findViewById(id);
      if (petWeight == null) {
        break missingId;
      }

      id = R.id.petWeightRoot;
      LinearLayout petWeightRoot = rootView.findViewById(id);
      if (petWeightRoot == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds. The cast demands a LinearLayout root and throws
      // ClassCastException for any other root type.
      return new ActivityPetEditBinding((LinearLayout) rootView, exampleTv, petAddAvatar,
          petAddAvatarArrow, petAddAvatarRoot, petAddBar, petAddBirthday, petAddBirthdayRoot,
          petAddBreed, petAddBreedRoot, petAddGenderRv, petAddHomeRoot, petAddHomeTime, petAddName,
          petAddNameRoot, petAddNumber, petAddNumberRoot, petAddProfile, petAddProfileRoot,
          petAddRemark, petAddRemarkRoot, petAddRoot, petAddSterilizationRv, petDel, petOpenMini,
          petWeight, petWeightRoot);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the message
    // names the view, for example as id/petAddBreed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
