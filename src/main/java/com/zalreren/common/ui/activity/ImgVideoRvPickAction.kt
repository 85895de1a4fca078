package com.zalreren.common.ui.activity

class ImgVideoRvPickAction(private val activity: BasePublishVIActivity<*>) : () -> Unit {
  override fun invoke() {
    // This undoes the limit of 1 that ImgVideoRvAddAction sets for video.
    activity.imageAdapter.setMaxImgCount(9)
    // pick only as many as still fit into the limit of 9
    activity.openImagePickerFor(9 - activity.imageAdapter.data.size)
  }
}
