/*
 * Binds the views of the activity_id_card_camera layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads end in bind, and bind can also be given a
 * root that is already inflated. bind looks up fifteen IDs in a fixed order and either returns an
 * instance with every public field non-null or throws. An instance only holds these references,
 * fixed at construction.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.idCardCamera.camera.CameraPreview;
import com.zalreren.pethelper.view.idCardCamera.cropper.CropImageView;

public final class ActivityIdCardCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the root it was given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView cropIcon;

  @NonNull
  public final TextView cropBottomText;

  @NonNull
  public final LinearLayout cropContainer;

  @NonNull
  public final CropImageView cropHandView;

  @NonNull
  public final View cropLeftView;

  @NonNull
  public final View cropTopView;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView okIcon;

  @NonNull
  public final LinearLayout optionAfterLayout;

  @NonNull
  public final LinearLayout optionBeforeLayout;

  @NonNull
  public final FrameLayout optionRootLayout;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final ImageView takeIcon;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityIdCardCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull ImageView closeIcon, @NonNull ImageView cropIcon,
      @NonNull TextView cropBottomText, @NonNull LinearLayout cropContainer,
      @NonNull CropImageView cropHandView, @NonNull View cropLeftView, @NonNull View cropTopView,
      @NonNull ImageView flashIcon, @NonNull ImageView okIcon,
      @NonNull LinearLayout optionAfterLayout, @NonNull LinearLayout optionBeforeLayout,
      @NonNull FrameLayout optionRootLayout, @NonNull CameraPreview cameraPreview,
      @NonNull ImageView takeIcon) {
    this.rootLayout = rootView;
    this.cancelIcon = cancelIcon;
    this.closeIcon = closeIcon;
    this.cropIcon = cropIcon;
    this.cropBottomText = cropBottomText;
    this.cropContainer = cropContainer;
    this.cropHandView = cropHandView;
    this.cropLeftView = cropLeftView;
    this.cropTopView = cropTopView;
    this.flashIcon = flashIcon;
    this.okIcon = okIcon;
    this.optionAfterLayout = optionAfterLayout;
    this.optionBeforeLayout = optionBeforeLayout;
    this.optionRootLayout = optionRootLayout;
    this.cameraPreview = cameraPreview;
    this.takeIcon = takeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root gets no container layout params and is attached nowhere; the
   * caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityIdCardCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards, while passing
   * parent still lets the inflater build layout params for that container. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityIdCardCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_id_card_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardCameraBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it holds the ID of the lookup that failed.
    int id;
    // A null lookup breaks out of this labelled block to the throw below, and the return inside
    // runs only when all fifteen lookups succeed. For example, if the cancel and close views exist
    // but idCardCameraCrop does not, the third check breaks with id equal to
    // R.id.idCardCameraCrop.
    missingId: {
      id = R.id.idCardCameraCancel;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.idCardCameraClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.idCardCameraCrop;
      ImageView cropIcon = rootView.findViewById(id);
      if (cropIcon == null) {
        break missingId;
      }

      id = R.id.idCardCameraCropBot;
      TextView cropBottomText = rootView.findViewById(id);
      if (cropBottomText == null) {
        break missingId;
      }

      id = R.id.idCardCameraCropContainer;
      LinearLayout cropContainer = rootView.findViewById(id);
      if (cropContainer == null) {
        break missingId;
      }

      id = R.id.idCardCameraCropHand;
      CropImageView cropHandView = rootView.findViewById(id);
      if (cropHandView == null) {
        break missingId;
      }

      id = R.id.idCardCameraCropLeft;
      View cropLeftView = rootView.findViewById(id);
      if (cropLeftView == null) {
        break missingId;
      }

      id = R.id.idCardCameraCropTop;
      View cropTopView = rootView.findViewById(id);
      if (cropTopView == null) {
        break missingId;
      }

      id = R.id.idCardCameraFlash;
      ImageView flashIcon = rootView.findViewById(id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.idCardCameraOk;
      ImageView okIcon = rootView.findViewById(id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.idCardCameraOptionAfter;
      LinearLayout optionAfterLayout = rootView.findViewById(id);
      if (optionAfterLayout == null) {
        break missingId;
      }

      id = R.id.idCardCameraOptionBefore;
      LinearLayout optionBeforeLayout = rootView.findViewById(id);
      if (optionBeforeLayout == null) {
        break missingId;
      }

      id = R.id.idCardCameraOptionRoot;
      FrameLayout optionRootLayout = rootView.findViewById(id);
      if (optionRootLayout == null) {
        break missingId;
      }

      id = R.id.idCardCameraPreview;
      CameraPreview cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.idCardCameraTake;
      ImageView takeIcon = rootView.findViewById(id);
      if (takeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout, even when
      // every ID was found.
      return new ActivityIdCardCameraBinding((RelativeLayout) rootView, cancelIcon, closeIcon,
          cropIcon, cropBottomText, cropContainer, cropHandView, cropLeftView, cropTopView,
          flashIcon, okIcon, optionAfterLayout, optionBeforeLayout, optionRootLayout, cameraPreview,
          takeIcon);
    }
    // Converts the numeric ID into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
