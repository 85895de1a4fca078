/*
 * Callback that receives the image list when a preview finishes. It extends Serializable, so an
 * instance can go into a Bundle or Intent extra.
 */
package com.zalreren.common.util

import com.zalreren.pethelper.entity.ImageEntity
import java.io.Serializable

interface OnImagePreviewFinishListener:Serializable {
    fun onImagePickFinish(images: List<ImageEntity>)
}
