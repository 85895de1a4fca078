/*
 * Factory that builds a new PublishImageAdapter on each call, configured with setMaxImgCount(9).
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.common.ui.adapter.PublishImageAdapter

internal object PublishImageAdapterInitializer : () -> PublishImageAdapter {
  override fun invoke(): PublishImageAdapter = PublishImageAdapter().setMaxImgCount(9)
}
