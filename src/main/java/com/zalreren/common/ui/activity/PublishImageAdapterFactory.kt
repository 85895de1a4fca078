/*
 * Each call creates a new PublishImageAdapter capped at nine items through setMaxImgCount(9).
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.ui.adapter.PublishImageAdapter

object PublishImageAdapterFactory : () -> PublishImageAdapter {
    override fun invoke(): PublishImageAdapter {
        return PublishImageAdapter().setMaxImgCount(9)
    }
}
