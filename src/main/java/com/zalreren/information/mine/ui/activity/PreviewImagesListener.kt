/*
 * Forwards a received image list unchanged to the activity's uploadImages method.
 */
package com.zalreren.information.mine.ui.activity

import com.zalreren.pethelper.entity.ImageEntity

private class PreviewImagesListener(
    private val activity: MineInfoActivity,
) : (List<ImageEntity>) -> Unit {
    override fun invoke(images: List<ImageEntity>) {
        activity.uploadImages(images)
    }
}
