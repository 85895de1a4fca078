/*
 * Pairs a CluReferenceBean with a CluGuideBean list, and both have defaults.
 */
package com.zalreren.common.entity

data class CultivateSecondEntity (
    var cluReferenceBean: CluReferenceBean = CluReferenceBean(),
    var cluGuideList: List<CluGuideBean> = emptyList()
)
