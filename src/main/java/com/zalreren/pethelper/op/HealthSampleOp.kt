/*
 * Lists health sample kinds, each with a server id, a display name, a list position and an icon
 * drawable.
 */
package com.zalreren.pethelper.op

import com.zalreren.base.R

enum class HealthSampleOp(val id: Int, val sampleName: String, val position: Int, val res: Int) {

    /**
     * position follows declaration order, but id does not: POOP has id 2 at position 0.
     */
    POOP(2, "排便", 0, R.mipmap.ic_health_poop),
    URIC(1, "排尿", 1, R.mipmap.ic_health_uric),
    POOP_URIC(3, "排尿和排便", 2, R.mipmap.ic_health_poop_uric),
    VOMIT(4, "呕吐物", 3, R.mipmap.ic_health_vomit),
    EXTERIOR(5, "外表", 4, R.mipmap.ic_health_exterior);

    companion object {
        /**
         * The first entry with a matching id is returned; unknown ids map to POOP.
         */
        fun typeOf(id: Int): HealthSampleOp {
            val levels = HealthSampleOp.values().filter { it.id == id }
            if (levels.isEmpty()) {
                return POOP
            }

            return levels[0]
        }
    }

}
