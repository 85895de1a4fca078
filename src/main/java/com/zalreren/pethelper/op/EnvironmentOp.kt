/*
 * Maps raising environment ids to descriptions, defaulting to indoor.
 */
package com.zalreren.pethelper.op

import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：饲养环境
 */
enum class EnvironmentOp(@NotNull val id: String, @NotNull val des: String) {
	OUTDOOR_ENCLOSURE("1", "室外散养"),
	INDOOR_ENCLOSURE("0", "室内圈养");

	companion object {
		fun typeOf(@NotNull id: String): EnvironmentOp {
			// Any id other than "1" or "0" yields INDOOR_ENCLOSURE.
			values().filter { it.id == id }.forEach { return it }
			return INDOOR_ENCLOSURE
		}
	}
}
