/*
 * Maps a PublishChooseEntity to its petId; the CharSequence return type fits joinToString's
 * transform parameter.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.entity.PublishChooseEntity

object PetIdTransform : (PublishChooseEntity) -> CharSequence {
  override fun invoke(it: PublishChooseEntity): CharSequence {
    return it.petId
  }
}
