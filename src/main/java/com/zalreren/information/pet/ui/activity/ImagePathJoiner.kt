/*
 * Transform for joinToString that turns each ImageEntity into its imagePath.
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.pethelper.entity.ImageEntity

internal object ImagePathJoiner : (ImageEntity) -> CharSequence {
  override fun invoke(imageEntity: ImageEntity): CharSequence = imageEntity.imagePath
}
