/*
 * Holds a disease list and a wiki post list, both empty by default.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.entity.PostDetailBean

data class DiseaseHomeEntity(
    var diseaseList: List<DiseaseEntryBean> = emptyList(),
    var wikiList: List<PostDetailBean> = emptyList()
)
