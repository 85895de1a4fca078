/*
 * Plain value holder pairing a map id with its display name.
 */
package com.zalreren.pethelper.view.popWindow

data class MapEntity(
    val id: String,
    val mapName: String
)
