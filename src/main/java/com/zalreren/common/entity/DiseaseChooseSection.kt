/*
 * Wraps an untyped entry for a sectioned list and flags whether it is a header.
 */
package com.zalreren.common.entity

import com.chad.library.adapter.base.entity.SectionEntity

class DiseaseChooseSection(override val isHeader:Boolean,val diseaseEntryBean:Any):SectionEntity
