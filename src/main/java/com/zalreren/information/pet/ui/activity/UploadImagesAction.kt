package com.zalreren.information.pet.ui.activity

import com.zalreren.pethelper.entity.ImageEntity

/**
 * Final callback for LubanUtil's compression on submit; forwards the list it receives, together
 * with the remote httpList, to activity.uploadImages.
 */
internal class UploadImagesAction(
  private val activity: PetPlanNormalActivity,
  private val httpList: List<ImageEntity>
) : (List<ImageEntity>) -> Unit {
  override fun invoke(it: List<ImageEntity>) {
    activity.uploadImages(it, httpList)
  }
}
