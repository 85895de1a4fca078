/*
 * Holds one image entry. Only width and height are var, so they can be filled in after the object
 * is built.
 */
package com.zalreren.home.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GirlBean(
    val _id: String,
    val createdAt: String,
    val desc: String,
    val publishedAt: String,
    val source: String,
    val type: String,
    val url: String,
    val used: Boolean,
    val who: String?,
    var width: Int,
    var height: Int
) : Parcelable
