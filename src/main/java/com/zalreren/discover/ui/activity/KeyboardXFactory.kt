/*
 * Supplies a new KeyboardX instance on every invocation.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.view.keyboard.KeyboardX

private object KeyboardXFactory : () -> KeyboardX {
    override fun invoke(): KeyboardX {
        return KeyboardX()
    }

}
