/*
 * Holds one mutable follow status as a plain string.
 */
package com.zalreren.common.entity

data class FollowStatusBean(
    var followStatus: String
)
