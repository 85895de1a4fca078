/*
 * Lets a screen give a page flag, a bean that TrackManager fills in place, and extra event data.
 */
package com.zalreren.pethelper.track

import com.zalreren.pethelper.entity.TrackPointBean

interface ITrackRecord {
    fun getFlag(): String
    fun getPointBean(): TrackPointBean
    fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf()
    }
}
