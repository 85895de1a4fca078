/*
 * Holds one string constant, TRACK_POINT, whose value is the same as its name.
 */
package com.zalreren.pethelper.constant

object WorkManagerConstants {
    const val TRACK_POINT = "TRACK_POINT"
}
