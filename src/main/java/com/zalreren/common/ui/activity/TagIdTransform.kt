package com.zalreren.common.ui.activity

import com.zalreren.common.entity.PublishChooseEntity

/**
 * Yields each chosen entry's tagId as its text form.
 */
object TagIdTransform : (PublishChooseEntity) -> CharSequence {
  override fun invoke(it: PublishChooseEntity): CharSequence {
    return it.tagId
  }
}
