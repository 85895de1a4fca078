/*
 * Pairs a mutable name with an Int identifier, compared by value.
 */
package com.zalreren.discover.entity

data class DiscoverType(

    var name: String,

    var resId: Int

)
