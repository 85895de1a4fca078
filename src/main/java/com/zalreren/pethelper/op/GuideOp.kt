/*
 * Enumerates guide steps by integer type; typeOf maps any unknown type to ADD_AVATAR, so lookups
 * never fail.
 */
package com.zalreren.pethelper.op

enum class GuideOp(val type: Int) {

    ADD_AVATAR(0),
    ADD_NAME(1);

    companion object {
        fun typeOf(type: Int): GuideOp {
            val levels = GuideOp.values().filter { it.type == type }
            if (levels.isEmpty()) {
                return ADD_AVATAR
            }

            return levels[0]
        }
    }

}
