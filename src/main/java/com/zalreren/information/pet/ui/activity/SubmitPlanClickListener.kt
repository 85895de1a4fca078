/*
 * Handles the submit click by hiding the keyboard and then saving the plan. Only plans whose
 * petServeTypeId equals RemindOp.EXAM.remindType take photos from adapterImg. Local images go
 * through LubanUtil compression, which gets the loading callbacks; UploadImagesAction then passes
 * the result and the remote images to uploadImages. When every image is remote, their paths are
 * joined into remindPlanPhoto and savePlan runs at once. Other plan types show the loading dialog
 * and save directly.
 */
package com.zalreren.information.pet.ui.activity

import android.view.View
import com.zalreren.information.databinding.ActivityPetPlanNormalBinding
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil

internal class SubmitPlanClickListener(
  private val binding: ActivityPetPlanNormalBinding,
  private val activity: PetPlanNormalActivity
) : (View) -> Unit {
  override fun invoke(it: View) {
    KeyboardHelper.hideKeyboard(binding.petExpelEdit)
    if (activity.petServeTypeId == RemindOp.EXAM.remindType) {
      if (activity.adapterImg.data.isNotEmpty()) {
        // Each image's adapter index is stored in originPosition before the split, so positions
        // survive separating and compressing them.
        activity.adapterImg.data.forEachIndexed { i, imageEntity ->
          imageEntity.originPosition = i
        }
        // Images with an http(s) path are already remote; the rest are local files
        val httpList = activity.adapterImg.data.filter { imageEntity ->
          imageEntity.imagePath.startsWith("http") || imageEntity.imagePath.startsWith("https")
        }.toList()
        // For example, images at 0 remote, 1 local and 2 remote give httpList [0, 2] and localList
        // [1].
        val localList = activity.adapterImg.data.filter { imageEntity ->
          !imageEntity.imagePath.startsWith("http") && !imageEntity.imagePath.startsWith("https")
        }.toList()
        if (localList.isNotEmpty()) {
          LubanUtil.compressImagesWHOriginPosition(activity,
                                                   localList,
                                                   LoadingPopupAction(activity),
                                                   DismissLoadingAction(activity),
                                                   UploadImagesAction(activity, httpList))
        } else {
          // For example, two remote paths A and B are stored as "A,B".
          activity.remindPlan.remindPlanPhoto =
                  httpList.joinToString(separator = ",", transform = ImagePathJoiner)
          activity.showLoadingDialog()
          activity.savePlan()
        }
      } else {
        activity.showLoadingDialog()
        // An empty image list stores an empty photo string before saving.
        activity.remindPlan.remindPlanPhoto = ""
        activity.savePlan()
      }
    } else {
      activity.showLoadingDialog()
      activity.savePlan()
    }
  }
}
