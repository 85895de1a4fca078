/*
 * Serializable wrapper around a single LevelOp, which defaults to LevelOp.LV1 when none is given.
 */
package com.zalreren.pethelper.view.popWindow.entity

import com.zalreren.pethelper.op.LevelOp
import java.io.Serializable

data class LevelDetailEntity(val levelOp: LevelOp = LevelOp.LV1) : Serializable
