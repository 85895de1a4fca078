/*
 * Delivers a preview page's result to an OnImagePreviewFinishListener. onResult forwards the
 * "FinishImages" list only when a listener exists, the result code is RESULT_OK and the intent
 * carries that extra; in every other case it does nothing.
 */
package com.zalreren.common.util

import android.app.Activity
import android.content.Intent
import com.zalreren.pethelper.entity.ImageEntity

/**
 *
 * describe : 预览结果回调，把返回的图片列表交给监听器
 *
 */
class ImagePreviewResultHandler private constructor(
    private val listener: OnImagePreviewFinishListener?
) : PreviewLauncher.Callback {

    override fun onResult(resultCode: Int, data: Intent?) {
        if (listener != null && resultCode == Activity.RESULT_OK && data != null
            && data.hasExtra("FinishImages")
        ) {
            // The extra is cast unchecked to List<ImageEntity>, so the page must put a
            // serializable list under that key.
            listener.onImagePickFinish(
                data.getSerializableExtra(
                    "FinishImages"
                ) as List<ImageEntity>
            )
        }
    }

    companion object {

        /**
         * The constructor is private, so this is the only way to build a handler, and it always
         * has a listener.
         */
        fun create(listener: OnImagePreviewFinishListener): ImagePreviewResultHandler {
            return ImagePreviewResultHandler(listener)
        }
    }
}
