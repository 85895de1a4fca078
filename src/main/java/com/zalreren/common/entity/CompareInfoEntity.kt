/*
 * Mirrored data holder in which each l-prefixed field has an r-prefixed twin with the same type
 * and default.
 */
package com.zalreren.common.entity

data class CompareInfoEntity(
    var lSkuId: String = "",

    var lImgUrl: String = "",

    var lTitle: String = "",

    var lPraiseStatus: Int = 0,

    var lPerson: Long = 0,


    var rSkuId: String = "",

    var rImgUrl: String = "",

    var rTitle: String = "",

    var rPraiseStatus: Int = 0,

    var rPerson: Long = 0
)
