/*
 * Singleton factory that returns a new KeyboardX instance on every call.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.view.keyboard.KeyboardX

object KeyboardXFactory : () -> KeyboardX {
    override fun invoke(): KeyboardX {
        return KeyboardX()
    }
}
