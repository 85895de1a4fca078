package com.zalreren.pethelper.view

import net.mikaelzero.mojito.impl.a_2

class PreviewConfig : a_2() {
    /**
     * Only the duration is changed here. Everything else comes from the parent class.
     */
    override fun duration(): Long {
        return 200
    }
}
