/*
 * Wraps a header flag and an item of any type for sectioned lists.
 */
package com.zalreren.common.entity

import com.chad.library.adapter.base.entity.SectionEntity

class CertCategorySection(
  override val isHeader: Boolean,
  val certEntity: Any
) : SectionEntity
