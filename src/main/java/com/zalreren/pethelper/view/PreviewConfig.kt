/*
 * Keeps DefaultMojitoConfig's viewer settings but returns 200 from duration().
 */
package com.zalreren.pethelper.view

import net.mikaelzero.mojito.impl.DefaultMojitoConfig

class PreviewConfig : DefaultMojitoConfig() {
    override fun duration(): Long {
        return 200
    }
}
