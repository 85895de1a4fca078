/*
 * Holds a reference name and its range, with isTitle marking a heading entry.
 */
package com.zalreren.common.entity

data class PetReferenceEntity constructor(
    var referenceName: String = "",
    var referenceRange: String = "",
    var isTitle: Boolean = false
)
