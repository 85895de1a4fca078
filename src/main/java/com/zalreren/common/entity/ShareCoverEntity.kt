/*
 * Holds one image URL together with a flag for whether it is selected.
 */
package com.zalreren.common.entity

data class ShareCoverEntity(
    var imageUrl:String="",
    var isSelected:Boolean=false,
)
