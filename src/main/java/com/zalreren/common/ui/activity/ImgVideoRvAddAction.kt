/*
 * Caps the image adapter at one item, then loads video filters through the activity.
 */
package com.zalreren.common.ui.activity

class ImgVideoRvAddAction(private val activity: BasePublishVIActivity<*>) : () -> Unit {
  override fun invoke() {
    activity.imageAdapter.setMaxImgCount(1)
    activity.loadVideoFiltersFor()
  }
}
